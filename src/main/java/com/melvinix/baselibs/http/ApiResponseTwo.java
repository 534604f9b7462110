/*
 * Response envelope with a code, a message and a rows payload; unlike ApiResponse it has no data
 * field and counts 200, not 0, as success.
 */
package com.melvinix.baselibs.http;

public class ApiResponseTwo<T> {
    public static final int CODE_SUCCESS = 200;	// 成功
    public static final int CODE_ERROR = 301;	    // 提示信息
    public static final int CODE_INVALID = 600;	// 失效

    public ApiResponseTwo() {
    }

    public ApiResponseTwo(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.rows = null;
    }

    public ApiResponseTwo(int code, String msg, T data, T rows) {
        this.code = code;
        this.msg = msg;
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
    public T rows;
}
