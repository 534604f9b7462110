// Stand-in for Aliyun OSS's com.alibaba.sdk.android.oss.ClientException: a failure on the client side
// (missing file, bad request, local write error).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
