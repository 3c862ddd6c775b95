/*
 * Builds two OkHttp clients from one chain. The restful client runs the caller's interceptors,
 * then HeaderInterceptor, then sign; the common client copies that chain and appends
 * ResponseStatusInterceptor. Services are made through Retrofit instances cached per client and
 * base url. sign reads the configured HttpHeaders first and falls back to the CredentialStore and
 * ApiConstants.HEADER_TOKEN on every request, so changed credentials take effect without
 * rebuilding a client. getInstance returns whatever setInstance last stored, and isAesKeyMissing
 * reads a fresh credential store when no instance is set.
 */
package com.jalsania.apigetway;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalsania.apigetway.convert.GsonConverterFactory2;
import com.jalsania.apigetway.convert.NullOnEmptyConverterFactory;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.listener.ApiListener;
import com.jalsania.apigetway.operation.KeySuiteOperation;
import com.jalsania.apigetway.interceptor.HeaderInterceptor;
import com.jalsania.apigetway.interceptor.ResponseStatusInterceptor;
import com.jalsania.apigetway.utils.CredentialStore;
import com.jalsania.apigetway.utils.MmkvCredentialStore;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.api.keysuite.KeySuiteApi;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The app's client of the API gateway. Every request gets the gateway headers (device, env,
 * version, key id, token, timestamp, nonce, Content-MD5) and an X-CHJ-Sign HMAC of them made with
 * the stored HAC key; the common params are sent as extra headers. createService parses the
 * {code, msg, data} envelope with any HTTP status reported as 200 unless it is a redirect or server
 * error (ResponseStatusInterceptor); createRestfulService keeps the real status.
 */
public class ApiGateway {
    /**
     * The shared gateway; it is assigned only in setInstance.
     */
    private static ApiGateway instance;

    private final String baseUrl;
    private final HttpHeaders httpHeaders;
    private final CredentialStore credentials;
    /**
     * Extra headers applied after signing; entries are added or replaced here but never removed.
     */
    private final Map<String, String> commonParams = new ConcurrentHashMap<>();
    private final OkHttpClient restfulClient;
    private final OkHttpClient commonClient;
    /**
     * Retrofit instances keyed by client tag and base url, so each pair is built once.
     */
    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    /**
     * interceptors and eventListenerFactory may be null, since both are optional.
     */
    public ApiGateway(String baseUrl, HttpHeaders httpHeaders, CredentialStore credentials,
                      List<Interceptor> interceptors, EventListener.Factory eventListenerFactory) {
        this.baseUrl = baseUrl;
        this.httpHeaders = httpHeaders;
        this.credentials = credentials;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        headerInterceptor.setHttpHeaders(httpHeaders);
        // Timeouts are 15 s to connect and 30 s each to read and write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Caller interceptors are added first, so they sit outermost: they see requests before the
        // gateway headers and signing, and they see responses last.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // sign comes after HeaderInterceptor, so it reads Accept, Content-Type and
        // Content-Language from the request HeaderInterceptor passes on.
        builder.addInterceptor(headerInterceptor).addInterceptor(this::sign);
        if (eventListenerFactory != null) {
            builder.eventListenerFactory(eventListenerFactory);
        }
        this.restfulClient = builder.build();
        ResponseStatusInterceptor statusInterceptor = new ResponseStatusInterceptor();
        statusInterceptor.setHeaders(httpHeaders);
        // newBuilder copies the interceptor list and shares the connection pool. The status
        // interceptor is appended innermost, so it rewrites the status before the outer
        // interceptors and Retrofit see the response.
        this.commonClient = restfulClient.newBuilder().addInterceptor(statusInterceptor).build();
    }

    /**
     * Null until BaseSdkManager.init has made the gateway (or setInstance was called).
     */
    public static ApiGateway getInstance() {
        return instance;
    }

    public static void setInstance(ApiGateway gateway) {
        instance = gateway;
    }

    /**
     * True while no AES key is stored; the key suite has to be fetched before secured calls.
     */
    public static boolean isAesKeyMissing(Context context) {
        // Uses the live gateway's store when there is one; otherwise it builds a store on context
        // just to read the key.
        CredentialStore store = instance != null ? instance.credentials : new MmkvCredentialStore(context);
        return TextUtils.isEmpty(store.getAesKEY());
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getCommonClient() {
        return commonClient;
    }

    public HttpHeaders getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * Adds headers sent with every later request; a later value for a name replaces the earlier.
     */
    public void setCommonParams(Map<String, String> params) {
        // A null map is ignored. ConcurrentHashMap rejects null keys and values, so a null inside
        // params makes putAll throw NullPointerException.
        if (params != null) {
            commonParams.putAll(params);
        }
    }

    /**
     * Goes through commonClient and the cached Retrofit for this base url.
     */
    public <T> T createService(Class<T> service, String baseUrl) {
        return retrofit(commonClient, baseUrl).create(service);
    }

    /**
     * Fetches this device's key suite (KeySuiteApi, through KeySuiteOperation); the listener hears
     * the outcome once.
     */
    public void requestKeySuite(ApiListener<KeySuiteRes> listener) {
        // Always targets the gateway's own baseUrl, never a url supplied by the caller.
        new KeySuiteOperation(AppContext.getContext(), createService(KeySuiteApi.class, baseUrl)).start(listener);
    }

    public <T> T createRestfulService(Class<T> service, String baseUrl) {
        return retrofit(restfulClient, baseUrl).create(service);
    }

    private Retrofit retrofit(OkHttpClient client, String url) {
        // Retrofit needs a base url that ends in '/', so one is added when missing: 'api/v1'
        // becomes 'api/v1/', and both spellings share one cache entry.
        String base = url.endsWith("/") ? url : url + "/";
        // The 'c:' or 'r:' prefix keeps the two clients' Retrofits apart for the same url, and
        // computeIfAbsent builds each one at most once. Retrofit asks converter factories in the
        // order they were added, so NullOnEmptyConverterFactory gets the first chance at each
        // body, ahead of GsonConverterFactory2.
        return retrofits.computeIfAbsent((client == commonClient ? "c:" : "r:") + base, key -> new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(NullOnEmptyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build());
    }

    private Response sign(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Each value prefers the HttpHeaders setting and falls back to the stored credential or
        // HEADER_TOKEN. For example, an empty configured token with HEADER_TOKEN set sends
        // HEADER_TOKEN.
        String deviceId = firstNonEmpty(httpHeaders.getX_CHJ_Deviceid(), credentials.getDeviceId());
        String keyId = firstNonEmpty(httpHeaders.getX_CHJ_KEY(), credentials.getKeyId());
        String token = firstNonEmpty(httpHeaders.getX_CHJ_TOKEN(), ApiConstants.HEADER_TOKEN);
        String hacKey = firstNonEmpty(httpHeaders.getX_CHJ_HAC_KEY(), credentials.getHacKEY());
        // A body's own media type is what OkHttp sends, so that one is signed.
        String bodyType = request.body() != null && request.body().contentType() != null ? request.body().contentType().toString() : null;
        // The content type is the body's own type, else the request header, else the configured
        // default.
        String contentType = firstNonEmpty(bodyType, firstNonEmpty(request.header("Content-Type"), httpHeaders.getContent_Type()));
        // For language the configured value wins over the request's header, which is the reverse
        // of the content-type order.
        String language = firstNonEmpty(httpHeaders.getContent_Language(), request.header("Content-Language"));
        // The timestamp and nonce are created fresh each time sign runs.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString();
        String contentMd5 = md5(request);
        String sign = "";
        // Without a HAC key no signature is computed, and X-CHJ-Sign is sent empty.
        if (!TextUtils.isEmpty(hacKey)) {
            // Joins eleven fields with newlines in a fixed order: env, app version, key id, device
            // id, method, Accept, language, body MD5, content type, timestamp and nonce. Missing
            // values become empty strings, so there are always eleven fields; reordering them
            // changes every signature.
            String stringToSign = TextUtils.join("\n", new String[]{nullToEmpty(httpHeaders.getX_CHJ_Env()),
                    nullToEmpty(httpHeaders.getX_CHJ_APP_Version()), keyId, deviceId, request.method(),
                    nullToEmpty(request.header("Accept")), language, contentMd5, contentType, timestamp, nonce});
            // A null result from InternalStub.invokeStringPairC becomes an empty sign.
            sign = nullToEmpty(InternalStub.invokeStringPairC(stringToSign, hacKey));
        }
        // header() replaces any existing value of the same name, so these override what earlier
        // interceptors set. The timestamp, nonce and MD5 sent here are the same values that went
        // into the signed string.
        Request.Builder builder = request.newBuilder()
                .header("X-CHJ-Deviceid", deviceId)
                .header("X-CHJ-APP-Version", nullToEmpty(httpHeaders.getX_CHJ_APP_Version()))
                .header("X-CHJ-Env", nullToEmpty(httpHeaders.getX_CHJ_Env()))
                .header("X-CHJ-Key", keyId)
                .header("X-CHJ-Timestamp", timestamp)
                .header("X-CHJ-Nonce", nonce)
                .header("Content-MD5", contentMd5)
                .header("X-CHJ-Sign", sign)
                .header("X-CHJ-Token", token)
                .header("X-CHJ-DeviceType", "2")
                .header("X-CHJ-ModelName", firstNonEmpty(httpHeaders.getX_CHJ_ModelName(), "ANDROID"))
                .header("X-CHJ-DeviceModel", firstNonEmpty(httpHeaders.getX_CHJ_DeviceModel(), nullToEmpty(Build.MODEL)))
                .header("X-CHJ-TraceId", UUID.randomUUID().toString());
        // Content-Type and Content-Language are set only when non-empty, unlike the X-CHJ headers,
        // which are always sent, even when empty.
        if (!TextUtils.isEmpty(contentType)) {
            builder.header("Content-Type", contentType);
        }
        if (!TextUtils.isEmpty(language)) {
            builder.header("Content-Language", language);
        }
        // Common params are applied last and also replace headers of the same name, including the
        // signed ones; they are not part of the signed string.
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    /**
     * Hashes the exact bytes of the body as written to a buffer; with no body, the digest is taken
     * over zero bytes.
     */
    private static String md5(Request request) throws IOException {
        Buffer buffer = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer.readByteArray());
            StringBuilder hex = new StringBuilder();
            // Each byte is masked to 0..255 and printed as two lowercase hex digits, so -1 gives
            // 'ff' and 10 gives '0a'. The 16-byte digest therefore always becomes 32 characters.
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Wrapped as IOException because that is the only checked exception an interceptor may
            // throw.
            throw new IOException(e);
        }
    }

    /**
     * Returns value unless it is null or empty; otherwise returns fallback, with null turned into
     * an empty string, so the result is never null.
     */
    private static String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? nullToEmpty(fallback) : value;
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
