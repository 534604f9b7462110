// Stand-in for AndroidVideoCache (com.danikula:videocache, not served). The library runs a local
// caching proxy server; here there is none, so the proxy URL is the original URL and the player
// fetches it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
