/*
 * Creates a single shared Retrofit proxy for the GiphyApi interface, aimed at api.giphy.com over
 * OkHttp. create builds the instance once: the build type picks the URL scheme and the logging
 * level, and setUp then wires OkHttp, the Gson converter and Retrofit together. getInstance
 * returns whatever create stored.
 */
package com.zentafen.android.networklib.core;

import android.content.Context;
import android.os.Build;

import com.zentafen.android.networklib.util.FeatureToggle;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class GiphyClient {
    /**
     * Static and overwritten by each constructor run, so the scheme comes from the build type of
     * whichever instance was built last.
     */
    private static String baseUrl;
    private static GiphyClient instance;
    private String buildType;
    private final Context context;
    private com.zentafen.android.networklib.api.GiphyApi giphyApi;
    private Retrofit.Builder retrofitBuilder;
    private Retrofit retrofit;

    private GiphyClient(Context appContext, String buildType) {
        this.buildType = "release";
        this.context = appContext;
        this.buildType = buildType;
        // contains is case-sensitive: "debug" or "stagingdebug" select plain http, while "Debug"
        // keeps https.
        if (buildType.contains("debug")) {
            baseUrl = "http://";
        } else {
            baseUrl = "https://";
        }
        try {
            setUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        baseUrl = "https://";
    }

    public static GiphyClient getInstance() {
        return instance;
    }

    /**
     * Only the first call constructs; later calls ignore their arguments and return the same
     * instance.
     */
    public static GiphyClient create(Context appContext, String buildType) {
        if (instance == null) {
            instance = new GiphyClient(appContext, buildType);
        }
        return instance;
    }

    private void setUp() {
        // 10 s read and 90 s connect timeouts; TLS 1.2 compatibility is added only for regional
        // sites on API 16 through 20.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().readTimeout(10, TimeUnit.SECONDS).connectTimeout(90, TimeUnit.SECONDS);
        if (FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder = FeatureToggle.enableTls12Compat(builder);
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Debug builds log full request and response bodies; other builds log nothing.
        interceptor.setLevel(this.buildType.contains("debug") ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);

        this.retrofitBuilder = new Retrofit.Builder().baseUrl(getBaseUrl()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(builder.build());
        this.retrofit = this.retrofitBuilder.build();
        this.giphyApi = this.retrofit.create(com.zentafen.android.networklib.api.GiphyApi.class);
    }

    public com.zentafen.android.networklib.api.GiphyApi getGiphyApi() {
        return this.giphyApi;
    }

    public String getBaseUrl() {
        return baseUrl + "api.giphy.com";
    }
}
