/*
 * Takes a string map and a boolean; UpCommentImpl uses the boolean to pick its request.
 */
package com.jallalor.app.presenter.interfacedo;

import java.util.Map;

public interface RegisterSeries {
    void reisgterStepM(Map<String, String> map, boolean type);
}
