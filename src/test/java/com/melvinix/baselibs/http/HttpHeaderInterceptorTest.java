/*
 * Starts a local HttpServer that records the "token" request header and sends requests through an
 * OkHttpClient that carries HttpHeaderInterceptor. It checks that the header equals the token
 * saved with AppConfig.setToken, and that no header is sent after SPUtil.clearSP.
 */
package com.melvinix.baselibs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melvinix.baselibs.mcl.SPUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HttpHeaderInterceptorTest {

    @Test
    public void sendsTheTokenTheAppStoredAndNoneAfterLogout() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back with getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestHeaders().getFirst("token"));
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpHeaderInterceptor()).build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/x").build();
        try {
            AppConfig.setToken("tok-123");
            // try-with-resources closes each response so its connection is released.
            try (Response ignored = client.newCall(request).execute()) {
                assertEquals("tok-123", received.get());
            }
            SPUtil.clearSP();
            // This value marks the second request: assertNull only passes if the handler ran again
            // and found no token header.
            received.set("not called");
            try (Response ignored = client.newCall(request).execute()) {
                assertNull(received.get());
            }
        } finally {
            // finally stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}
