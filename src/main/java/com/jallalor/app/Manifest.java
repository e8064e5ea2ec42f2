/*
 * Declares the app's single custom permission name as a string constant.
 */
package com.jallalor.app;

/** Permission declarations. */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.app.permission.JPUSH_MESSAGE";
  }
}
