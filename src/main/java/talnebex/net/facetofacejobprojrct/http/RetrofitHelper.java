/*
 * Builds a fresh AppApi proxy on every call by handing the interface to BaseRetrofit.
 */
package talnebex.net.facetofacejobprojrct.http;

import com.melvinix.baselibs.http.BaseRetrofit;

/**
 * 描述：接口构造辅助类
 */
public class RetrofitHelper {

    public static AppApi getApi() {
        return new BaseRetrofit<>(AppApi.class).getService();
    }
}
