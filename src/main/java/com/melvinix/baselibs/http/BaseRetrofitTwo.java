/*
 * Same client setup as BaseRetrofit, against ApiResponse.HOST with 60-second timeouts and a
 * dispatcher limit of 10, but with no logging interceptor and with LiveDataCallAdapterFactoryTwo
 * as the call adapter. The constructor stores url and tClass before initRetrofit uses them.
 */
package com.melvinix.baselibs.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofitTwo<T> implements RetrofitWrapper<T> {
    private static final String TAG = "BaseRetrofit";
    private static int DEFAULT_TIME = 60 * 1000;
    private String url;
    private Class<T> tClass;
    private Retrofit retrofit;
    private T service;

    public BaseRetrofitTwo(Class<T> tClass) {
        this.url = ApiResponse.HOST;
        this.tClass = tClass;
        this.initRetrofit(tClass);
    }

    @Override
    public void initRetrofit(Class<T> tClass) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(10);
        // With one host both limits of 10 coincide; further asynchronous calls queue.
        dispatcher.setMaxRequestsPerHost(10);

        // 请求头处理
        HttpHeaderInterceptor headerInterceptor = new HttpHeaderInterceptor();// 自己实现的Interceptor


        // Only the header interceptor is added, so requests and responses are not logged here.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIME, TimeUnit.MILLISECONDS)
                .addInterceptor(headerInterceptor)
                .dispatcher(dispatcher);
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactoryTwo())
                .baseUrl(url).build();
        this.service = retrofit.create(tClass);
    }

    /**
     * 获取接口服务
     */
    @Override
    public T getService() {
        // Normally already set by initRetrofit; rebuilt from retrofit only when null.
        if (service == null) {
            service = retrofit.create(tClass);
        }
        return service;
    }

}
