package com.melvinix.baselibs.http;

/**
 * Response envelope decoded by Gson; success here is code 0, unlike ApiResponseTwo which uses 200.
 */
public class ApiResponse<T> {
    public static final int CODE_SUCCESS = 0;	// 成功
    public static final int CODE_ERROR = 301;	    // 提示信息
    public static final int CODE_INVALID = 600;	// 失效
    /**
     * Base URL for both Retrofit wrappers; Retrofit requires it to end with "/" so relative
     * endpoint paths resolve beneath it. The system property "api.base.url" points it at another
     * server (the local API stand-in in tests and runs).
     */
    public static final String HOST = System.getProperty("api.base.url", "https://api.service.example/app/");

    /**
     * No-arg constructor lets Gson keep the field defaults, so msg stays "" when the JSON has no
     * msg field.
     */
    public ApiResponse() {
    }

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.data = null;
        this.rows = null;
    }

    public ApiResponse(int code, String msg, T data, T rows) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.rows = rows;
    }

    /**
     * 响应码
     */
    public int code;
    /**
     * 响应信息
     */
    public String msg = "";
    /**
     * 响应数据
     */
    public T data;
    /**
     * 分页数据
     */
    public T rows;
}
