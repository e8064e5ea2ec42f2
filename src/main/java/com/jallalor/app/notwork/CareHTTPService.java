/*
 * Creates Retrofit implementations of a service interface. Each method differs only in which of
 * CareRetrofit's three Retrofit instances it uses.
 */
package com.jallalor.app.notwork;

public class CareHTTPService {

    /**
     * 获取Service
     */
    public static <T> T getService(Class<T> service) {
        return CareRetrofit.getRetrofit().create(service);
    }
    /**
     * 获取Service
     */
    public static <T> T getServices(Class<T> service) {
        return CareRetrofit.getRetrofits().create(service);
    }

    /**
     * 获取m Service
     */
    public static <T> T getServiceByM(Class<T> service) {
        return CareRetrofit.getRetrofitByM().create(service);
    }
}
