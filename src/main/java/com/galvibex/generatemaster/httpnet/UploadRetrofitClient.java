/*
 * Builds the one Retrofit instance used for the app server. Replies are parsed with Gson, and
 * calls may be returned as RxJava 3 types. Every request passes a logging interceptor and then a
 * header interceptor that adds the app's common headers. getInstance creates the instance lazily
 * under a class lock.
 */
package com.galvibex.generatemaster.httpnet;

import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvibex.generatemaster.MasterApp;
import com.galvibex.generatemaster.utils.AppUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadRetrofitClient {

    /**
     * In seconds, and used for connect, read and write alike.
     */
    private static final long TIMEOUT = 30;
    private static Retrofit retrofit;

    private static Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        return builder.create();
    }

    private static Interceptor getHeaderInterceptor() {
        return new Interceptor() {

            // 设置请求头参数
            @Override
            public Response intercept(Chain chain) throws IOException {
                return addHeaders(chain);
            }
        };
    }

    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (UploadRetrofitClient.class) {
                // This second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("generatemaster.api", "https://www.api-host.example"))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }
        return retrofit;
    }

    private static Interceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // FLAG_DEBUGGABLE comes from the installed app's manifest. Non-debuggable builds log
        // nothing, and debuggable ones log headers and bodies.
        boolean debuggable = (MasterApp.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? Level.BODY : Level.NONE);
        return loggingInterceptor;
    }

    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(getLoggingInterceptor());
        // Logging is added before the header interceptor, so the logged request does not yet show
        // the headers that addHeaders appends.
        builder.addInterceptor(getHeaderInterceptor());
        return new OkHttpClient(builder);
    }

    /**
     * The device user agent, then the package name, then the version code, joined with no
     * separator.
     */
    public static String getUserAgent() {
        return new StringBuilder(AppUtils.getUserAgent(MasterApp.instance))
                .append(MasterApp.instance.getPackageName())
                .append(AppUtils.getVersionCode(MasterApp.instance))
                .toString();
    }

    /**
     * Rebuilds the request with the same URL, method and body plus the common headers, then hands
     * it on down the chain.
     */
    private static Response addHeaders(Interceptor.Chain chain) throws IOException {
        // 1.获取当前请求对象
        Request request = chain.request();
        String method = request.method();
        RequestBody body = request.body();
        Map<Class<?>, Object> tags = request.getTags$okhttp();
        // The tags are copied into a mutable map so the rebuilt request keeps whatever tags the
        // original carried. With no tags, a fresh empty map is used.
        Map mutableMap = tags.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(tags);
        // 2.获取当前请求头的构建者
        Headers.Builder header = request.headers().newBuilder();
        // 3.添加通用的请求头
        header.add("Content-Type", "application/json;charset=utf-8");
        // Headers.Builder.add appends rather than replaces. A header of the same name already on
        // the request stays, so the server receives both values.
        header.add("appid", "1001");
        header.add("version", "1050");
        String channel = AppUtils.getChannel(MasterApp.instance);
        header.add("channel", channel);
        // 新的请求对象 添加上面处理好的请求头
        HttpUrl url = request.url();
        if (url != null) {
            Headers headers = header.build();
            // 4.执行请求流程
            return chain.proceed(new Request(url, method, headers, body, Util.toImmutableMap(mutableMap)));
        } else {
            throw new IllegalStateException("url == null".toString());
        }
    }
}
