/*
 * Builds the Retrofit client that the app's HTTP services run on. Gson turns JSON bodies into the
 * bean classes, and service calls can return RxJava 2 types.
 */
package com.renvilor.earn_android.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DevMvpApi {

    /**
     * The server is Url.BASE_URL unless the setting earn.base_url names another.
     */
    public static Retrofit createApi() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("earn.base_url", Url.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
