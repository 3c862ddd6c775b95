/*
 * OkHttp interceptor that reports each HTTP exchange to ExceptionUtils.httpException once the
 * request has completed. It reads the request body into a string before sending. For non-200
 * responses whose type contains application/json it also reads the response body, unzipping it
 * when the response is gzip-encoded, without draining what the caller will read. The last
 * argument, from checkTempCollection, tells whether the URL or the current ids match the lists
 * DeviceIpManager stores in the internal config.
 */
package com.prilania.fed.sdk.track.network;

import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.exceptions.ExceptionUtils;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class HttpLogInterceptor implements Interceptor {
    private static final String TAG = HttpLogInterceptor.class.getSimpleName();

    /**
     * Used when a request or response content type names no charset.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        final Request request = chain.request();
        String requestBodyStr = null;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // The body is written into a local buffer only to build the report string; the request
            // passed to proceed is the unchanged original.
            requestBody.writeTo(requestBuffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(UTF8) returns UTF-8 when the media type has no charset parameter.
                charset = contentType.charset(UTF8);
            }
            requestBodyStr = (requestBuffer.readString(charset));
        }
        response = chain.proceed(request);
        // Stays empty for 200 responses and for non-JSON or untyped bodies, so those are reported
        // without a response body.
        String responseBodyStr = "";

        Headers headers = response.headers();
        ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            if (response.code() != 200) {
                if (mediaType.toString().indexOf("application/json") != -1) {
                    try {
                        Charset charset = mediaType.charset(UTF8);
                        BufferedSource source = body.source();
                        // Pulls the whole body into the source's buffer so it can be read here as
                        // a copy, leaving the body itself unread for the caller.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                            GzipSource gzippedResponseBody = null;
                            try {
                                // Decompresses a clone, so the compressed bytes stay in the body
                                // buffer and the new buffer holds only the decoded text.
                                gzippedResponseBody = new GzipSource(buffer.clone());
                                buffer = new Buffer();
                                buffer.writeAll(gzippedResponseBody);
                            } finally {
                                if (gzippedResponseBody != null) {
                                    gzippedResponseBody.close();
                                }
                            }
                        }
                        // Reading a clone keeps the buffer shared with the response body from
                        // being drained.
                        responseBodyStr = buffer.clone().readString(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Called for every response, 200 included; trace id and timestamp come from the request as
        // finally sent, and the host comes from the request this interceptor received.
        ExceptionUtils.httpException(response.code(),
                response.request().header(TRACE_ID),
                responseBodyStr,
                requestBodyStr,
                "" + response.request().url(),
                request.header(DOMAIN),
                response.request().header(TIMES_TAMP),
                "" + response.receivedResponseAtMillis(),
                response.request().method(),
                checkTempCollection("" + response.request().url()));
        return response;
    }

    private static final String TRACE_ID = "X-CHJ-TraceId";
    private static final String TIMES_TAMP = "X-CHJ-Timestamp";
    private static final String DOMAIN = "Host";

    /**
     * Returns true if the URL contains any configured URL fragment as a substring, if the login id
     * is in the aid list, or if the internal id is in the did list. A null login id skips the aid
     * list; a null internal id throws, the exception is caught and the method returns false.
     */
    private boolean checkTempCollection(String url) {
        try {
            if (LiTrack.sharedInstance() == null) {
                return false;
            }
            String Did = LiTrack.sharedInstance().getLoginId();
            String mAnonymousId = LiTrack.sharedInstance().getInternalId();
            List<String> urlList = LiTrack.sharedInstance().getInternalConfig().getNetWordUrl();
            if (urlList != null && urlList.size() > 0 && !TextUtils.isEmpty(url)) {
                for (int i = 0; i < urlList.size(); i++) {
                    // A substring test, not a prefix test: a fragment "report" matches the path
                    // "/v1/report/upload" wherever it occurs.
                    if (url.indexOf(urlList.get(i)) != -1) {
                        return true;
                    }
                }
            }
            List<String> aidList = LiTrack.sharedInstance().getInternalConfig().getNetWorkAid();
            if (aidList != null && aidList.size() > 0) {
                for (int i = 0; i < aidList.size(); i++) {
                    if (Did != null && Did.equals(aidList.get(i))) {
                        return true;
                    }

                }
            }
            List<String> didList = LiTrack.sharedInstance().getInternalConfig().getNetWorkDid();
            if (didList != null && didList.size() > 0) {
                for (int i = 0; i < didList.size(); i++) {
                    if (mAnonymousId.equals(didList.get(i))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            FedLog.i(TAG, "checkTempCollection fail");
        }
        // Reached when no list matches, when LiTrack has no instance, or after a caught exception.
        return false;
    }


    private boolean checkoutUrl(String url) {
        try {
            if (LiTrack.sharedInstance() == null) {
                return false;
            }
            List<String> urlList = LiTrack.sharedInstance().getInternalConfig().getNetWordUrl();
            if (urlList != null && urlList.size() > 0 && !TextUtils.isEmpty(url)) {
                for (int i = 0; i < urlList.size(); i++) {
                    if (url.indexOf(urlList.get(i)) != -1) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            FedLog.i(TAG, "checkTempCollection fail");
        }
        return false;
    }
}
