/*
 * Runs ApiGateway against a local HttpServer with a single endpoint whose answer depends on the
 * request: an empty name gives HTTP 500, a token other than token-1 gives code TOKEN_IN_VALID, and
 * otherwise a greeting. The handler stores each request's headers, so a test can rebuild the
 * expected signature. InternalStub's interceptor answers the HMAC_SIGN call with the Java hmac
 * below. Credentials come from MemoryStore. Both the interceptor and ApiConstants.HEADER_TOKEN are
 * static, so they are set per test and reset in tearDown.
 */
package com.jalsania.apigetway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.apigetway.utils.CredentialStore;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * API-gateway client: the gateway signs
 * each request with the stored HAC key, sends the login token, and its subscriber turns the
 * {code, msg, data} envelope into onAmSucceed / onAmFailed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiGatewayTest {
    /** The native HMAC entry InternalStub dispatches to (FedInternalStub.hmacSign uses the same). */
    private static final String HMAC_SIGN = "ob1442c25d95552a50643bd0ecd85695b";

    /**
     * Both methods hit the same path; they differ only in the envelope type the response is parsed
     * into, which picks the subscriber style under test.
     */
    interface GreetingApi {
        @GET("greeting/v1-0/hello")
        Observable<BaseResponse<Map<String, String>>> hello(@Query("name") String name);

        @GET("greeting/v1-0/hello")
        Observable<RestApiBaseResponseV2<Map<String, String>>> helloV2(@Query("name") String name);
    }

    private HttpServer server;
    /**
     * Headers of the most recent request, written on the server's handler thread and read by the
     * test thread.
     */
    private final AtomicReference<Headers> received = new AtomicReference<>();
    private ApiGateway gateway;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/greeting/v1-0/hello", exchange -> {
            received.set(exchange.getRequestHeaders());
            String query = exchange.getRequestURI().getQuery();
            // Strips the parameter name, so "name=li" gives "li", while a missing query or "name="
            // gives the empty name.
            String name = query == null ? "" : query.replace("name=", "");
            String body;
            int status = 200;
            // An empty name is checked before the token, so it yields HTTP 500 whatever token was
            // sent.
            if (name.isEmpty()) {
                status = 500;
                body = "{}";
            } else if (!"token-1".equals(exchange.getRequestHeaders().getFirst("X-CHJ-Token"))) {
                // A rejected token still gets HTTP 200; only the envelope's code reports the
                // problem.
                body = "{\"code\":" + ApiGatewayHttpStatus.TOKEN_IN_VALID.value() + ",\"msg\":\"login again\"}";
            } else {
                body = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"greeting\":\"hello " + name + "\"}}";
            }
            // The response length is the UTF-8 byte count, not the character count, so the
            // declared length matches what is written.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Routes only the HMAC_SIGN method to the local hmac, with args[0] as the data and args[1]
        // as the key; any other native call gets null.
        InternalStub.setInterceptor((method, args) -> HMAC_SIGN.equals(method) ? hmac((String) args[0], (String) args[1]) : null);

        HttpHeaders headers = new HttpHeaders();
        headers.setX_CHJ_Env("test");
        headers.setX_CHJ_APP_Version("7.1.0");
        headers.setContent_Type("application/json;charset=UTF-8");
        // The base URL is built from the bound port; MemoryStore seeds the device id, key id and
        // HAC key the signing reads.
        gateway = new ApiGateway("http://127.0.0.1:" + server.getAddress().getPort(), headers, new MemoryStore(), null, null);
    }

    @After
    public void tearDown() {
        // Resets static state so a token or interceptor from this test cannot reach another test.
        InternalStub.setInterceptor(null);
        ApiConstants.HEADER_TOKEN = "";
        server.stop(0);
    }

    @Test
    public void signsRequestAndParsesEnvelope() {
        // Set before the call, since the server accepts only token-1 and would otherwise answer
        // TOKEN_IN_VALID.
        ApiConstants.HEADER_TOKEN = "token-1";
        GreetingApi api = gateway.createService(GreetingApi.class, gateway.getBaseUrl());

        BaseResponse<Map<String, String>> response = api.hello("li").toBlocking().first();

        assertTrue(response.isSucceed());
        assertEquals("hello li", response.getData().get("greeting"));
        assertTrue(response.get_requestUrl().endsWith("/greeting/v1-0/hello?name=li"));
        assertEquals("GET", response.getRequestMethod());
        Headers sent = received.get();
        assertEquals("device-9", sent.getFirst("X-CHJ-Deviceid"));
        assertEquals("key-3", sent.getFirst("X-CHJ-Key"));
        // Rebuilds the string to sign from the headers actually sent, in this order: env, app
        // version, key id, device id, method, Accept, Content-Language, Content-MD5, Content-Type,
        // timestamp and nonce, joined by newlines; only Accept and Content-Language become empty
        // when absent.
        String stringToSign = String.join("\n", "test", "7.1.0", "key-3", "device-9", "GET",
                nullToEmpty(sent.getFirst("Accept")), nullToEmpty(sent.getFirst("Content-Language")),
                sent.getFirst("Content-MD5"), sent.getFirst("Content-Type"),
                sent.getFirst("X-CHJ-Timestamp"), sent.getFirst("X-CHJ-Nonce"));
        // Matches only if the gateway used the same field order and the hac-secret key from
        // MemoryStore.
        assertEquals(hmac(stringToSign, "hac-secret"), sent.getFirst("X-CHJ-Sign"));
    }

    @Test
    public void subscriberReportsServerCodesAndHttpErrors() {
        // Makes the first call reach the token check and get TOKEN_IN_VALID in an HTTP 200 body.
        ApiConstants.HEADER_TOKEN = "expired";
        GreetingApi api = gateway.createService(GreetingApi.class, gateway.getBaseUrl());
        Map<String, BaseResponse<?>> outcome = new HashMap<>();

        // The assertions follow subscribe with no wait, so they rely on both callbacks having run
        // before subscribe returns.
        api.hello("li").subscribe(new HttpResponseSubscriber<Map<String, String>>() {
            @Override
            public void onAmSucceed(BaseResponse<Map<String, String>> response) {
                outcome.put("succeed", response);
            }

            @Override
            public void onAmFailed(BaseResponse<Map<String, String>> response) {
                outcome.put("failed", response);
            }
        });
        api.hello("").subscribe(new HttpResponseSubscriber<Map<String, String>>() {
            @Override
            public void onAmSucceed(BaseResponse<Map<String, String>> response) {
                outcome.put("succeed2", response);
            }

            @Override
            public void onAmFailed(BaseResponse<Map<String, String>> response) {
                outcome.put("failed2", response);
            }
        });

        // An HTTP 200 envelope reaches onAmSucceed even when its code reports a failure; the
        // caller must inspect getCode.
        assertNotNull(outcome.get("succeed"));
        assertEquals(ApiGatewayHttpStatus.TOKEN_IN_VALID.value(), outcome.get("succeed").getCode());
        assertEquals("login again", outcome.get("succeed").getMsg());
        // The HTTP 500 call reaches onAmFailed, with the HTTP status as its code.
        assertEquals(500, outcome.get("failed2").getCode());
        // Exactly two entries mean each call reported once, through one callback only.
        assertEquals(2, outcome.size());
    }

    @Test
    public void v2SubscriberPutsHttpErrorFirst() {
        // No token is set, but the empty name fails with 500 before any token check.
        GreetingApi api = gateway.createService(GreetingApi.class, gateway.getBaseUrl());
        AtomicReference<RestApiBaseResponseV2<Map<String, String>>> failed = new AtomicReference<>();

        api.helloV2("").subscribe(new RestApiRequestListenerV2<Map<String, String>>() {
            @Override
            public void onFailed(RestApiBaseResponseV2<Map<String, String>> response) {
                failed.set(response);
            }

            @Override
            public void onSucceed(RestApiBaseResponseV2<Map<String, String>> response) {
            }
        });

        // In the V2 envelope the HTTP status appears as the first error entry, as the string
        // "500".
        assertEquals("500", failed.get().getErrors().get(0).getErrorCode());
    }

    /**
     * Returns HMAC-SHA256 of the UTF-8 data as lowercase hex, two digits per byte, 64 characters
     * in all.
     */
    private static String hmac(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // Masking maps a negative byte into 0 to 255, so a byte of -1 prints as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Wraps the checked JCE exceptions so the method can be called from the interceptor
            // lambda.
            throw new IllegalStateException(e);
        }
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /** The credentials the key-suite activation would have stored. */
    private static final class MemoryStore implements CredentialStore {
        private final Map<String, String> values = new HashMap<>();

        /**
         * Only device, keyId and hac are seeded; aes, token and vin stay absent, so their getters
         * return null until set.
         */
        MemoryStore() {
            values.put("device", "device-9");
            values.put("keyId", "key-3");
            values.put("hac", "hac-secret");
        }

        /**
         * Clears the seeded credentials too, after which every getter returns null.
         */
        @Override public void clear() { values.clear(); }
        @Override public String getAesKEY() { return values.get("aes"); }
        @Override public void setAesKey(String aesKey) { values.put("aes", aesKey); }
        @Override public String getDeviceId() { return values.get("device"); }
        @Override public void setDeviceId(String deviceId) { values.put("device", deviceId); }
        @Override public String getHacKEY() { return values.get("hac"); }
        @Override public void setHacKey(String hacKey) { values.put("hac", hacKey); }
        @Override public String getHeadToken() { return values.get("token"); }
        @Override public void setHeadToken(String headToken) { values.put("token", headToken); }
        @Override public String getKeyId() { return values.get("keyId"); }
        @Override public void setKeyId(String keyId) { values.put("keyId", keyId); }
        @Override public String getVin() { return values.get("vin"); }
        @Override public void setVin(String vin) { values.put("vin", vin); }
    }
}
