// Stand-in for Huawei HMS's com.huawei.hms.common.ApiException (HMS Core is not served and needs a Huawei
// device): a failed HMS call and its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public static final int HMS_CORE_NOT_AVAILABLE = 907135000;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
