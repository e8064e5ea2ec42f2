/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.jallalor.app.bean;

public class ResponseAppChoose {
}
