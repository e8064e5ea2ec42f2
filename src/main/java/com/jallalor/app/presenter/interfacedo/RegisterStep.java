/*
 * No-argument trigger, implemented by UpToDateEnquiryImpl to start its request.
 */
package com.jallalor.app.presenter.interfacedo;

public interface RegisterStep {
     void reisgterStep();
}
