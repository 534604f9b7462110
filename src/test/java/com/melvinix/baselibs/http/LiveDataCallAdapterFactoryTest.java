/*
 * Builds a Retrofit API whose LiveData<ApiResponse> results come from LiveDataCallAdapterFactory.
 * It checks three failures that must still deliver an ApiResponse with a non-null msg: a port with
 * nothing listening, a 200 body whose msg is null, and an HTTP 500 with no body. The call helper
 * turns the asynchronous LiveData into a plain return value.
 */
package com.melvinix.baselibs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class LiveDataCallAdapterFactoryTest {

    interface Api {
        @GET("info")
        LiveData<ApiResponse<String>> info();
    }

    /**
     * Builds a fresh Retrofit for the given base URL and observes the result forever. It then
     * polls up to 500 times at 10 ms each (about 5 s), idling the Robolectric main looper so
     * values posted there reach the observer. It returns null if nothing arrived in that time.
     */
    static ApiResponse<String> call(String baseUrl) throws InterruptedException {
        Api api = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build().create(Api.class);
        AtomicReference<ApiResponse<String>> result = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the value is delivered without an activity.
        api.info().observeForever(result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void unreachableServerStillDeliversAResponseWithAMessage() throws Exception {
        int port;
        // Opening and closing a ServerSocket on port 0 gives a port that was just free, so the
        // connection is expected to be refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The base URL ends in "/" as Retrofit requires, and "info" resolves against it to
        // /app/info.
        ApiResponse<String> response = call("http://127.0.0.1:" + port + "/app/");
        assertNotNull(response);
        // A failure with no HTTP answer is reported with the factory's own CODE_NETWORK_ERROR
        // rather than an HTTP status.
        assertEquals(LiveDataCallAdapterFactory.CODE_NETWORK_ERROR, response.code);
        assertNotNull(response.msg);
        assertTrue(response.code != ApiResponse.CODE_SUCCESS);
    }

    @Test
    public void httpErrorAndNullMessageStillGiveANonNullMessage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/info", exchange -> {
            // A 200 answer carrying business code 301 and msg null. The code must be kept and the
            // msg turned into "".
            byte[] body = "{\"code\":301,\"msg\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.createContext("/bad/info", exchange -> {
            // With no body to convert, the HTTP status 500 itself must become the code.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            ApiResponse<String> nullMsg = call(host + "/app/");
            assertEquals(301, nullMsg.code);
            assertEquals("", nullMsg.msg);
            ApiResponse<String> error = call(host + "/bad/");
            assertEquals(500, error.code);
            assertNotNull(error.msg);
        } finally {
            server.stop(0);
        }
    }
}
