// Stand-in for Aliyun OSS's com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider: gives the
// access key pair that a request is signed with (the local stand-in only checks that there is one).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    String getAccessKeyId();

    String getAccessKeySecret();
}
