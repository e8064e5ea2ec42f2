/*
 * Single method taking an OkHttp RequestBody, marked with Retrofit's @Body annotation.
 */
package com.jallalor.app.presenter.interfacedo;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface RegisterStepBody {
     void reisgterStepM(@Body RequestBody body);
}
