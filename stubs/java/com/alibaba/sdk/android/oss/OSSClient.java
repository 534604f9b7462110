// Stand-in for Aliyun OSS's com.alibaba.sdk.android.oss.OSSClient (the real one uploads to the endpoint's
// public host). It calls no host: putObject copies the file's bytes to <dir>/<bucket>/<objectKey>, where
// dir is system property "oss.dir", else "oss" in the app's cache dir, else in java.io.tmpdir. Requests
// without an access key pair are refused as the service would; asyncPutObject runs on a worker thread and
// reports there, like the real client.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient {
    /**
     * Uploads are queued on a single daemon thread, so they run one at a time. The real client
     * runs several requests at once on a pool.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "oss-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final File root;
    private final OSSCredentialProvider credentialProvider;

    /**
     * endpoint is never used. The real client builds every request URL from it.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        String dir = System.getProperty("oss.dir");
        if (dir != null && !dir.isEmpty()) {
            root = new File(dir);
        } else if (context != null && context.getCacheDir() != null) {
            root = new File(context.getCacheDir(), "oss");
        } else {
            root = new File(System.getProperty("java.io.tmpdir"), "oss");
        }
        this.credentialProvider = credentialProvider;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        if (credentialProvider == null || isEmpty(credentialProvider.getAccessKeyId())
                || isEmpty(credentialProvider.getAccessKeySecret())) {
            throw new ServiceException(403, "InvalidAccessKeyId", "no access key pair");
        }
        String bucket = request.getBucketName();
        String key = request.getObjectKey();
        if (isEmpty(bucket) || bucket.contains("/") || bucket.contains("..")
                || isEmpty(key) || key.startsWith("/") || ("/" + key + "/").contains("/../")) {
            throw new ClientException("invalid bucket name or object key");
        }
        File source = new File(request.getUploadFilePath() == null ? "" : request.getUploadFilePath());
        if (!source.isFile()) {
            throw new ClientException("file not found: " + source.getPath());
        }
        File target = new File(new File(root, bucket), key);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new ClientException("cannot create " + parent);
        }
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        long total = source.length();
        long done = 0;
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new ClientException("MD5 unavailable", e);
        }
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                md5.update(buffer, 0, n);
                done += n;
                if (progress != null) progress.onProgress(request, done, total);
            }
        } catch (IOException e) {
            throw new ClientException("write failed: " + target, e);
        }
        StringBuilder eTag = new StringBuilder();
        for (byte b : md5.digest()) eTag.append(String.format("%02X", b));
        // The request id is a fresh random value. The real client returns the id the service sends
        // with its response.
        return new PutObjectResult(eTag.toString(), UUID.randomUUID().toString().replace("-", "").toUpperCase());
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(EXECUTOR.submit(() -> {
            PutObjectResult result;
            try {
                result = putObject(request);
            } catch (ClientException e) {
                if (callback != null) callback.onFailure(request, e, null);
                return;
            } catch (ServiceException e) {
                if (callback != null) callback.onFailure(request, null, e);
                return;
            }
            if (callback != null) callback.onSuccess(request, result);
        }));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
