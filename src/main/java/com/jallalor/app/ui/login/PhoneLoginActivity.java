/*
 * Declares an empty class with no fields, methods or explicit supertype.
 */
package com.jallalor.app.ui.login;

public class PhoneLoginActivity {
}
