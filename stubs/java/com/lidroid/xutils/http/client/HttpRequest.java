// Stand-in for xUtils 2 (com.lidroid.xutils, never on Maven): the HTTP method of a request.
package com.lidroid.xutils.http.client;

public final class HttpRequest {
    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST, PUT, DELETE, HEAD
    }
}
