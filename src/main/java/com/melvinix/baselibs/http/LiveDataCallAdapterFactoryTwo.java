package com.melvinix.baselibs.http;

/**
 * Lets service methods return LiveData&lt;ApiResponseTwo&lt;X&gt;&gt;; a failed call still delivers an
 * ApiResponseTwo, with a non-null msg.
 */
public class LiveDataCallAdapterFactoryTwo extends LiveDataEnvelopeCallAdapterFactory<ApiResponseTwo<Object>> {
    public LiveDataCallAdapterFactoryTwo() {
        super(ApiResponseTwo.class);
    }

    @Override
    ApiResponseTwo<Object> failure(int code, String msg) {
        return new ApiResponseTwo<>(code, msg);
    }

    @Override
    void keepMsgNonNull(ApiResponseTwo<Object> body) {
        if (body.msg == null) body.msg = "";
    }
}
