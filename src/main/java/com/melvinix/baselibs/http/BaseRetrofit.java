/*
 * Builds one Retrofit client aimed at ApiResponse.HOST and exposes a proxy for the interface class
 * given to the constructor. Each instance gets its own OkHttpClient with 60-second timeouts, a
 * dispatcher limit of 10, the header interceptor followed by a logging interceptor, Gson
 * conversion and a LiveData call adapter factory. The proxy is created once in initRetrofit and
 * handed out by getService.
 */
package com.melvinix.baselibs.http;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofit<T> implements RetrofitWrapper<T> {
    private static final String TAG = "BaseRetrofit";
    private static int DEFAULT_TIME = 60 * 1000;
    private String url;
    private Class<T> tClass;
    private Retrofit retrofit;
    private T service;

    public BaseRetrofit(Class<T> tClass) {
        this.url = ApiResponse.HOST;
        this.tClass = tClass;
        // Called last because initRetrofit reads url and tClass, which must already be set.
        this.initRetrofit(tClass);
    }

    @Override
    public void initRetrofit(Class<T> tClass) {
        Dispatcher dispatcher = new Dispatcher();
        // Both limits are 10 and only one host is used, so at most 10 asynchronous calls run at
        // once and the rest wait in the queue.
        dispatcher.setMaxRequests(10);
        dispatcher.setMaxRequestsPerHost(10);

        // 请求头处理
        HttpHeaderInterceptor headerInterceptor = new HttpHeaderInterceptor();// 自己实现的Interceptor

        // Body logging is on only if Log.isLoggable(TAG, DEBUG) holds when the client is built;
        // the level is not rechecked afterwards.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("RetrofitLog","retrofitBack = "+message);
            }
        });
        //Log等级
        httpLoggingInterceptor.setLevel(Log.isLoggable(TAG, Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .dispatcher(dispatcher);
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .baseUrl(url).build();
        this.service = retrofit.create(tClass);
    }

    /**
     * 获取接口服务
     */
    @Override
    public T getService() {
        // The proxy is made in initRetrofit, so this branch only rebuilds it from retrofit if
        // service is null.
        if (service == null) {
            service = retrofit.create(tClass);
        }
        return service;
    }

}
