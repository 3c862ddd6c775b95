/*
 * OkHttp interceptor that keeps header settings: an HttpHeaders object, a credential store, and a
 * map of extra headers that callers add through putHeaders. applyHeaders copies that map onto a
 * Headers.Builder, while intercept and bodyToString hand their work to x_2.l.
 */
package com.jalsania.apigetway.interceptor;

import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.security.inner.apk0000.x_2;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor2 implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String           KEY_CONTENT_TYPE_KEEP = "ContentType-Keep";
    public static final String           VALUE_TRUE            = "true";

    private HttpHeaders  headers;
    private Map<String, String> extraHeaders;

    private MmkvCredentialStore      helper;
    private String                       querySeparator        = "?";

    /**
     * Returns what x_2.l gives for this request, cast to String.
     */
    private static String bodyToString(Request request) {
        return (String) x_2.l(33554434, request);
    }

    private Headers.Builder applyHeaders(Headers.Builder requestBuilder) {
        // When the patch hook reports the call as supported, its result is returned and the extra
        // headers are not applied.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestBuilder}, this, changeQuickRedirect, false, 5021008, new Class[]{Headers.Builder.class}, Headers.Builder.class);
        if(proxyResult.isSupported) {
            return (Headers.Builder) proxyResult.result;
        }
            if (this.extraHeaders == null || this.extraHeaders.isEmpty()) {
                return requestBuilder;
            }
            for (Map.Entry<String, String> entry : this.extraHeaders.entrySet()) {
                // add appends rather than replaces, so a name already in the builder ends up with
                // two values.
                requestBuilder.add(entry.getKey(), entry.getValue());
            }
            return requestBuilder;
        }

    public HttpHeaders getHeaders() {
        return this.headers;
    }

    public MmkvCredentialStore getHelper() {
        return this.helper;
    }

    public void putHeaders(Map<String, String> headers) {
        if(PatchProxy.proxy(new Object[]{headers}, this, changeQuickRedirect, false, 5021007, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first call keeps the caller's map itself, so later calls putAll into that same map;
        // once a map is held, passing null throws NullPointerException.
        if (this.extraHeaders != null) {
            this.extraHeaders.putAll(headers);
        } else {
            this.extraHeaders = headers;
        }
    }

    public void setHeaders(HttpHeaders headers) {
        this.headers = headers;
    }

    public void setHelper(MmkvCredentialStore helper) {
        this.helper = helper;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // All request handling is whatever x_2.l returns for this interceptor and chain.
        return  (Response)x_2.l(33554435, this, chain);
    }
}
