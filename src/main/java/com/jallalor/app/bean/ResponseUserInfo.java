/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jallalor.app.bean;

public class ResponseUserInfo {
}
