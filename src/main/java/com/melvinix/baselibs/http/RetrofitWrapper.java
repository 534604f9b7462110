/*
 * Contract: initRetrofit assembles a Retrofit client for an interface, and getService returns its
 * proxy.
 */
package com.melvinix.baselibs.http;

public interface RetrofitWrapper<T> {

    /**
     * 装配
     */
    void initRetrofit(Class<T> tAp);

    /**
     * 获取api
     */
    T getService();

}
