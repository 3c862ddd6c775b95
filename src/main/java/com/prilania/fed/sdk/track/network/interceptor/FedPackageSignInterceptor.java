/*
 * OkHttp interceptor that stamps each outgoing request with signed gateway headers before passing
 * it on. Device id, key, token and HMAC key are read from the configured FedHttpHeaders, with the
 * preferences helper as fallback. The request body is hashed, and an HMAC signature is built over
 * the header values, timestamp and nonce through FedApiUtils and FedInternalStub. Both the headers
 * and the helper must be set before the first request. Only the headers are replaced; URL, method
 * and body go on unchanged.
 */
package com.prilania.fed.sdk.track.network.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.config.LiFedTrackConst;
import com.prilania.fed.sdk.track.network.api.FedHttpHeaders;
import com.prilania.fed.sdk.track.network.api.FedInternalStub;
import com.prilania.fed.sdk.track.network.utils.FedApiUtils;
import com.prilania.fed.sdk.track.network.utils.FedMd5Utils;
import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class FedPackageSignInterceptor implements Interceptor {

    private static final String TAG = "FedPackageSignInterceptor";
    private ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;
    private FedHttpHeaders mHttpHeaders;
    private String DELIMIT_QUESTION = "?";
    private Map<String, String> mExpendHeaders;

    public FedHttpHeaders getHttpHeaders() {
        return mHttpHeaders;
    }

    public ImplFedApiPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplFedApiPreferencesHelper;
    }

    /**
     * Writes the request body into an okio Buffer and returns the buffer's U0 result. A request
     * without a body gives an empty string, and a write failure gives the literal text did not
     * work, which is then hashed like any other body.
     */
    private static String bodyToString(final Request request) {
        try {
            final Request copy = request;
            final RequestBody body = copy.body();
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);
            else
                return "";
            return buffer.U0();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Adds each extra configured header through the builder's b method; a null or empty map leaves
     * the builder as it was.
     */
    private Headers.Builder expendHeader(Headers.Builder builder) {
        Map<String, String> expendHeaders = mExpendHeaders;
        if (expendHeaders != null && !expendHeaders.isEmpty()) {
            for (Map.Entry<String, String> entry : expendHeaders.entrySet()) {
                builder.b(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        FedLog.i(TAG, "---- start ----");
        // Missing configuration is rethrown as an IOException that wraps the RuntimeException, so
        // the caller sees it as a failed call.
        if (mHttpHeaders == null || mImplFedApiPreferencesHelper == null) {
            try {
                throw new RuntimeException("Please Set HttpHeaders And ImplApiGetWayPreferencesHelper");
            } catch (RuntimeException e) {
                e.printStackTrace();
                throw new IOException(e.getMessage(), e);
            }
        }
        //获取request
        Request request = chain.request();
        //从 request 中获取 method
        String method = request.method();
        String deviceid = mHttpHeaders.getX_CHJ_Deviceid();
        // The device id falls back to the helper when the configured value is null or empty. Key,
        // token and HMAC key fall back only when null, so an empty configured value is sent as it
        // is.
        if (TextUtils.isEmpty(deviceid)) {
            deviceid = null == mImplFedApiPreferencesHelper ? "" : mImplFedApiPreferencesHelper.getDeviceId();
        }
        String envid = mHttpHeaders.getX_CHJ_KEY() == null ? mImplFedApiPreferencesHelper.getKeyId() : mHttpHeaders.getX_CHJ_KEY();
        String token = mHttpHeaders.getX_CHJ_TOKEN() == null ? mImplFedApiPreferencesHelper.getHeadToken() : mHttpHeaders.getX_CHJ_TOKEN();
        String decKey = mHttpHeaders.getX_CHJ_HAC_KEY() == null ? mImplFedApiPreferencesHelper.getHacKEY() : mHttpHeaders.getX_CHJ_HAC_KEY();
        String appEnv = mHttpHeaders.getX_CHJ_Env();
        String appVersion = mHttpHeaders.getX_CHJ_Version();
        String contentLanguage = mHttpHeaders.getContent_Language();
        // A Content-Type already on the request wins over the configured default; accept stays
        // null when the request has none.
        String contentType = request.header("Content-Type") != null ? request.header("Content-Type") : mHttpHeaders.getContent_Type();
        String accept = request.header("accept") != null ? request.header("accept") : null;
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = FedApiUtils.getUUID();
        // The hash covers the text returned by bodyToString, so a request without a body is hashed
        // from the empty string.
        String bodyString = bodyToString(chain.request());
        String contentMd5 = FedMd5Utils.MD5(bodyString);
        String stringSign = "";

        // Without an HMAC key no signature is computed, and X-CHJ-Sign goes out as the empty
        // string.
        if (!TextUtils.isEmpty(decKey)) {
            String appSignStringToSign = FedApiUtils.packageSentStringToSign(appEnv, appVersion, envid, deviceid, method, accept, contentLanguage, contentMd5, contentType, timestamp, nonce);
            stringSign = FedInternalStub.hmacSign(decKey, appSignStringToSign);
        }

        String x_chj_app_version = mHttpHeaders.getX_CHJ_APP_Version();
        String x_chj_model_name = mHttpHeaders.getX_CHJ_ModelName() == null ? "ANDROID" : mHttpHeaders.getX_CHJ_ModelName();
        String x_chj_device_model = mHttpHeaders.getX_CHJ_DeviceModel() == null ? Build.MODEL : mHttpHeaders.getX_CHJ_DeviceModel();

        // Starts from the request's own headers, so the headers already on the request are kept
        // beside the added ones. Content-Type and User-Agent go through m, and the rest go through
        // b.
        Headers.Builder builder = request.headers().newBuilder();
        builder.b("X-CHJ-Deviceid", deviceid);
        builder.b("X-CHJ-APP-Version", x_chj_app_version);
        builder.b("X-CHJ-Env", appEnv);
        builder.b("X-CHJ-Version", appVersion);
        builder.b("X-CHJ-Key", envid);
        builder.b("X-CHJ-Timestamp", timestamp);
        builder.b("X-CHJ-Nonce", nonce);
        builder.m("Content-Type", contentType);
        builder.b("Content-Language", contentLanguage);
        builder.b("Content-MD5", contentMd5);
        builder.b("X-CHJ-Sign", stringSign);
        builder.b("X-CHJ-Token", token);
        builder.b("X-CHJ-DeviceType", "2");
        builder.b("X-CHJ-ModelName", x_chj_model_name);
        builder.b("X-CHJ-DeviceModel", x_chj_device_model);
        // The CAFC value is the MD5 of three parts joined together: the URL cut at the first ?,
        // the same timestamp sent in X-CHJ-Timestamp, and the decrypted salt. For a URL ending in
        // /p?a=1, the part from the ? on is dropped before hashing.
        if (request.url() != null) {
            String url = request.url().toString();
            int endIndex = url.indexOf(DELIMIT_QUESTION);
            url = endIndex >= 0 ? request.url().toString().substring(0, endIndex) : url;
            builder.b("X-CHJ-CAFC", FedMd5Utils.md5EncoderString(url + timestamp + FedInternalStub.decrypt(LiFedTrackConst.HEADER_SALT)));
        }
        // A fresh random trace id is made for each call, separate from the nonce used in the
        // signature.
        builder.b("X-CHJ-TraceId", UUID.randomUUID().toString());
        builder.m("User-Agent", mHttpHeaders.getX_CHJ_User_Agent());
        // Extra headers are applied after the signed ones.
        expendHeader(builder);
        // 将原始请求的url保留下
        Request newRequest = chain.request().newBuilder().headers(builder.build()).build();
        FedLog.i(TAG, "---- end ----");
        return chain.proceed(newRequest);
    }


    /**
     * The map itself is stored and read again on each request, so later changes to it show up in
     * later requests.
     */
    public void setExpendHeader(Map<String, String> expendHeader) {
        this.mExpendHeaders = expendHeader;
    }

    public void setHttpHeaders(FedHttpHeaders mHttpHeaders) {
        this.mHttpHeaders = mHttpHeaders;
    }

    public void setImplApiGetWayPreferencesHelper(ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper) {
        this.mImplFedApiPreferencesHelper = mImplFedApiPreferencesHelper;
    }
}
