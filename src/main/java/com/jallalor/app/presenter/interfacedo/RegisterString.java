/*
 * Single method taking one string, named token.
 */
package com.jallalor.app.presenter.interfacedo;

public interface RegisterString {
     void reisgterStepStr(String token);
}
