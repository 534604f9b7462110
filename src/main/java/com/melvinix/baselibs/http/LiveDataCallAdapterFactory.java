package com.melvinix.baselibs.http;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return LiveData&lt;ApiResponse&lt;X&gt;&gt;. The call runs once, when the
 * LiveData first gets an active observer. A failed call (no connection, HTTP error, empty body)
 * still delivers an ApiResponse, with a non-null msg.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Code of the response delivered when the request did not reach the server or its reply was
     * unreadable.
     */
    public static final int CODE_NETWORK_ERROR = -1;

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) != ApiResponse.class) {
            return null;
        }
        return new CallAdapter<ApiResponse<Object>, LiveData<ApiResponse<Object>>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public LiveData<ApiResponse<Object>> adapt(Call<ApiResponse<Object>> call) {
                return new LiveData<ApiResponse<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        if (!started.compareAndSet(false, true)) return;
                        call.enqueue(new Callback<ApiResponse<Object>>() {
                            @Override
                            public void onResponse(Call<ApiResponse<Object>> c, Response<ApiResponse<Object>> response) {
                                ApiResponse<Object> body = response.body();
                                if (response.isSuccessful() && body != null) {
                                    if (body.msg == null) body.msg = "";
                                    postValue(body);
                                } else {
                                    postValue(new ApiResponse<>(response.code(), "请求失败(" + response.code() + ")"));
                                }
                            }

                            @Override
                            public void onFailure(Call<ApiResponse<Object>> c, Throwable t) {
                                postValue(new ApiResponse<>(CODE_NETWORK_ERROR, "网络请求失败: " + t));
                            }
                        });
                    }
                };
            }
        };
    }
}
