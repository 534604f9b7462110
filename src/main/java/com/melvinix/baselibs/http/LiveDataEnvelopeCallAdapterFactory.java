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
 * Lets service methods return LiveData of one response envelope type E. The call runs once, when
 * the LiveData first gets an active observer. A failed call (no connection, HTTP error, empty body)
 * still delivers an envelope, with a non-null msg.
 */
abstract class LiveDataEnvelopeCallAdapterFactory<E> extends CallAdapter.Factory {
    /**
     * Code of the response delivered when the request did not reach the server or its reply was
     * unreadable.
     */
    public static final int CODE_NETWORK_ERROR = -1;

    private final Class<?> envelope;

    LiveDataEnvelopeCallAdapterFactory(Class<?> envelope) {
        this.envelope = envelope;
    }

    /** The envelope delivered for a failed call. */
    abstract E failure(int code, String msg);

    /** Replaces a null msg of a server reply with "". */
    abstract void keepMsgNonNull(E body);

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) != envelope) {
            return null;
        }
        return new CallAdapter<E, LiveData<E>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public LiveData<E> adapt(Call<E> call) {
                return new LiveData<E>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        if (!started.compareAndSet(false, true)) return;
                        call.enqueue(new Callback<E>() {
                            @Override
                            public void onResponse(Call<E> c, Response<E> response) {
                                E body = response.body();
                                if (response.isSuccessful() && body != null) {
                                    keepMsgNonNull(body);
                                    postValue(body);
                                } else {
                                    postValue(failure(response.code(), "请求失败(" + response.code() + ")"));
                                }
                            }

                            @Override
                            public void onFailure(Call<E> c, Throwable t) {
                                postValue(failure(CODE_NETWORK_ERROR, "网络请求失败: " + t));
                            }
                        });
                    }
                };
            }
        };
    }
}
