package com.melvinix.baselibs.http;

/**
 * Lets service methods return LiveData&lt;ApiResponse&lt;X&gt;&gt;; a failed call still delivers an
 * ApiResponse, with a non-null msg.
 */
public class LiveDataCallAdapterFactory extends LiveDataEnvelopeCallAdapterFactory<ApiResponse<Object>> {
    public LiveDataCallAdapterFactory() {
        super(ApiResponse.class);
    }

    @Override
    ApiResponse<Object> failure(int code, String msg) {
        return new ApiResponse<>(code, msg);
    }

    @Override
    void keepMsgNonNull(ApiResponse<Object> body) {
        if (body.msg == null) body.msg = "";
    }
}
