/*
 * Each getter passes its cached client to build. build rereads the backend property and resets
 * both URL fields. It returns the cached client while its base URL still matches, and otherwise
 * builds a new client that replaces the cached one. The token client differs only by an
 * interceptor that reads the stored login on every request. Both getters are static synchronized,
 * so they share one lock on the class.
 */
package com.jallalor.app.notwork;

import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit clients (Gson + RxJava 1). Every base URL is the backend named by the system
 * property "jallalor.backend" (no trailing slash); the app's own paths start with "/", the H5
 * pages are built as BASE_URL_M + "/pages/...".
 */
public class CareRetrofit {

    /**
     * Set when the class loads, and set again on every getter call through build.
     */
    public static String BASE_URL = backend();
    /** The "m." host: the /api/user/enquiry calls and the enquiry H5 pages. */
    public static String BASE_URL_M = BASE_URL;

    /**
     * These cache the two clients: plain and token-adding. Each is rebuilt only when the backend
     * URL changes.
     */
    private static Retrofit retrofit;
    private static Retrofit retrofitByM;

    /** Read when used, so a test may set the property before the first request. */
    private static String backend() {
        // Falls back to a local address when the property is unset.
        return System.getProperty("jallalor.backend", "http://127.0.0.1:8089");
    }

    private static Retrofit build(Retrofit old, boolean withToken) {
        BASE_URL = backend();
        BASE_URL_M = BASE_URL;
        if (old != null && old.baseUrl().toString().equals(BASE_URL + "/")) {
            return old;
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (withToken) {
            client.addInterceptor(chain -> {
                Request request = chain.request();
                // The token is read on each request, so a login or logout takes effect without a
                // rebuild. With no stored member, or no token, the request goes out unchanged.
                MemberLoginBean member = GsonUtils.fromJson(SharePCach.loadStringCach("MINE_USERINFO"), MemberLoginBean.class);
                if (member != null && member.getToken() != null) {
                    // header() replaces any "token" header the request already had.
                    request = request.newBuilder().header("token", member.getToken()).build();
                }
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(BASE_URL + "/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized Retrofit getRetrofit() {
        // The lock keeps concurrent callers from building two clients and overwriting the cache.
        retrofit = build(retrofit, false);
        return retrofit;
    }

    /** The client of the legacy lead submit, whose calls carry absolute URLs. */
    public static Retrofit getRetrofits() {
        // Returns the same shared client as getRetrofit.
        return getRetrofit();
    }

    /**
     * The enquiry calls send no member id: this client adds the logged-in member's token as the
     * header "token" on each request.
     */
    public static synchronized Retrofit getRetrofitByM() {
        // Shares the class lock with getRetrofit, so neither getter runs while the other is
        // building.
        retrofitByM = build(retrofitByM, true);
        return retrofitByM;
    }
}
