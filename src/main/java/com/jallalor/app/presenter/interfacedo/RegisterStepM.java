/*
 * Takes a string map; SeriesSearchNumImpl and SeriesWithPriceImpl implement it.
 */
package com.jallalor.app.presenter.interfacedo;

import java.util.Map;

public interface RegisterStepM {
     void reisgterStepM(Map<String, String> map);
}
