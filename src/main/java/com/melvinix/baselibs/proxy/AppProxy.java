/*
 * Turns a RequestParams into an OkHttp request, sends it asynchronously on a shared client and
 * hands the decoded reply to typed callbacks. post, get and getArray differ only in the method and
 * the Success lambda they pass to send. send builds the request and treats a bad URL, transport
 * errors, bodies that are not JSON objects and a code other than ApiResponse.CODE_SUCCESS as
 * failures. Every callback, success or failure, runs on the main thread through handler.post, and
 * fail shows an optional toast of the message first.
 */
package com.melvinix.baselibs.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpHeaderInterceptor;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a RequestParams request (relative URLs against AppContext's base URL, with the stored
 * token) and decodes the {code, msg, data} reply; results arrive on the main thread.
 */
public class AppProxy {
    /**
     * One client for every AppProxy, so connections and dispatcher threads are pooled across
     * instances.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new HttpHeaderInterceptor()).build();
    private static final Gson GSON = new Gson();
    /**
     * All results pass through this handler, so callers may touch views in their callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public interface HttpRequestResult<T> {
        void onSuccess(T data);

        void onFailure(int code, String msg);
    }

    /**
     * total is the reply's "total" field, or the list size when it has none.
     */
    public interface HttpRequestArrayResult<T> {
        void onSuccess(List<T> list, int total);

        void onFailure(int code, String msg);
    }

    /**
     * @param context the calling screen; results are posted to the main thread, not to it
     */
    public AppProxy(Context context) {
    }

    public <T> void post(String url, RequestParams params, Class<T> type, HttpRequestResult<T> result,
                         boolean needToast, int logType) {
        // A missing or JSON-null "data" yields onSuccess(null); a "data" shape that does not fit
        // type throws in fromJson and is turned into onFailure by send.
        send(HttpRequest.HttpMethod.POST, url, params, needToast, logType, result::onFailure,
                root -> result.onSuccess(root.has("data") && !root.get("data").isJsonNull()
                        ? GSON.fromJson(root.get("data"), type) : null));
    }

    /**
     * Same as post but as GET, so body params are moved into the query string by buildRequest.
     */
    public <T> void get(String url, RequestParams params, Class<T> type, HttpRequestResult<T> result,
                        boolean needToast, int logType) {
        send(HttpRequest.HttpMethod.GET, url, params, needToast, logType, result::onFailure,
                root -> result.onSuccess(root.has("data") && !root.get("data").isJsonNull()
                        ? GSON.fromJson(root.get("data"), type) : null));
    }

    /**
     * The list is the reply's "data" array, else its "rows" array.
     */
    public <T> void getArray(HttpRequest.HttpMethod method, String url, RequestParams params, Class<T> type,
                             HttpRequestArrayResult<T> result, boolean needToast, int logType) {
        // The method is the caller's choice here, so a POST list request keeps a form body.
        send(method, url, params, needToast, logType, result::onFailure, root -> {
            JsonElement data = root.get("data");
            // Prefers a "data" array, then a "rows" array, and otherwise uses an empty list rather
            // than failing.
            JsonArray array = data != null && data.isJsonArray() ? data.getAsJsonArray()
                    : root.has("rows") && root.get("rows").isJsonArray() ? root.getAsJsonArray("rows") : new JsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement e : array) list.add(GSON.fromJson(e, type));
            // {"rows":[a,b],"total":57} gives 2 items and total 57; without "total" it would be 2,
            // and a non-numeric total throws and becomes a parse failure.
            int total = root.has("total") && root.get("total").isJsonPrimitive() ? root.get("total").getAsInt() : list.size();
            result.onSuccess(list, total);
        });
    }

    /**
     * Private adapters let send serve both result interfaces through method references and
     * lambdas.
     */
    private interface Failure {
        void onFailure(int code, String msg);
    }

    private interface Success {
        void onSuccess(JsonObject root);
    }

    private void send(HttpRequest.HttpMethod method, String url, RequestParams params, boolean needToast,
                      int logType, Failure failure, Success success) {
        Request request;
        try {
            // Null params are treated as an empty set.
            request = buildRequest(method, url, params == null ? new RequestParams() : params);
        } catch (IllegalArgumentException e) {
            // HttpUrl.get rejects a malformed address, which fails with code -1 before any network
            // call.
            fail(failure, needToast, -1, "请求地址错误: " + url);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors (no connection, timeout) use code -1 and include the exception
                // text.
                fail(failure, needToast, -1, "网络请求失败: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body consumes and closes it, so it is read once here and reused for
                // logging and parsing.
                String body = response.body() == null ? "" : response.body().string();
                // Any non-zero logType logs the full URL with the raw reply.
                if (logType != 0) LogUtil.d("AppProxy", request.url() + " -> " + body);
                JsonObject root;
                try {
                    // Parsing runs on OkHttp's worker thread; only the result reaches the main
                    // thread.
                    root = new JsonParser().parse(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    // A body that is not a JSON object reports the HTTP status, e.g. an HTML error
                    // page at 502 gives code 502 and "请求失败(502)".
                    fail(failure, needToast, response.code(), "请求失败(" + response.code() + ")");
                    return;
                }
                // The JSON "code" wins over the HTTP status, so a 200 reply with code 401 is a
                // failure with 401 and the server's msg.
                int code = root.has("code") ? root.get("code").getAsInt() : response.code();
                String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
                if (code != ApiResponse.CODE_SUCCESS) {
                    fail(failure, needToast, code, msg);
                    return;
                }
                // Decoding "data" and the caller's onSuccess both run inside this try, so an
                // exception from either becomes onFailure with the success code.
                handler.post(() -> {
                    try {
                        success.onSuccess(root);
                    } catch (RuntimeException e) {
                        // The failure message carries the exception text.
                        fail(failure, needToast, code, "数据解析失败: " + e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Toasts before the callback, both on the main thread, so the callback may replace what the
     * toast shows.
     */
    private void fail(Failure failure, boolean needToast, int code, String msg) {
        handler.post(() -> {
            if (needToast) ToastUtil.show(msg);
            failure.onFailure(code, msg);
        });
    }

    private Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        // Relative paths are appended as they are: base URL plus "user/info" with no slash added,
        // so one side must supply it.
        String full = url.startsWith("http://") || url.startsWith("https://") ? url : AppContext.getBaseUrl() + url;
        HttpUrl.Builder urlBuilder = HttpUrl.get(full).newBuilder();
        for (Map.Entry<String, String> e : params.getQueryStringParams()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        // Only POST and PUT get a body; other methods put body params into the query string after
        // the explicit query params.
        boolean hasBody = method == HttpRequest.HttpMethod.POST || method == HttpRequest.HttpMethod.PUT;
        if (!hasBody) {
            for (Map.Entry<String, String> e : params.getBodyParams()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            // A null body is what OkHttp expects for GET and similar methods.
            return new Request.Builder().url(urlBuilder.build()).method(method.name(), null).build();
        }
        RequestBody body;
        // Form encoding when there are no files, multipart as soon as one file is present.
        if (params.getFileParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.getBodyParams()) {
                // Null values become empty strings, because the form builders expect non-null
                // text.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.getBodyParams()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, File> e : params.getFileParams()) {
                File file = e.getValue();
                // Each file keeps its own name and is sent as a generic byte stream.
                multipart.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(urlBuilder.build()).method(method.name(), body).build();
    }
}
