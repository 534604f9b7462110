// Stand-in for Aliyun OSS's com.alibaba.sdk.android.oss.model.PutObjectResult: the stored object's ETag
// (upper-case MD5 of its bytes) and the request id.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String eTag;
    private final String requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }
}
