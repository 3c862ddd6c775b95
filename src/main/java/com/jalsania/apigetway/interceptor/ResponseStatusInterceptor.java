/*
 * OkHttp interceptor that notes each request's URL and method in a per-thread map, passes the
 * request on, and rewrites the response status. Any exception on the way becomes an IOException
 * carrying a localized network error message.
 */
package com.jalsania.apigetway.interceptor;

import com.jalsania.apigetway.HttpStatus;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.utils.AppContextUtils;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.prilania.android.apigateway.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseStatusInterceptor implements Interceptor  {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String         KEY_URL            = "url";
    public static final String         KEY_REQUEST_METHOD = "request_method";

    /**
     * One map per thread, replaced by every request, so code on the same thread sees only the
     * latest request's URL and method.
     */
    public static ThreadLocal<Map<String, String>> requestInfo    = new ThreadLocal<>();

    private HttpHeaders headers;
    private MmkvCredentialStore      helper;

    private void recordRequest(Request request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5020994,
                new Class[]{Request.class}, Void.TYPE).isSupported) {
            return;
        }
        String url = request.url().toString();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(KEY_URL, request.url().toString());
        hashMap.put(KEY_REQUEST_METHOD, request.method());

        requestInfo.set(hashMap);
    }

    /**
     * Reads Retry-After as whole seconds and returns milliseconds. "3" gives 3000 and "-5" gives
     * 0, while null, dates or values beyond int range fall through to 10.
     */
    public static long retryAfterMillis(String value) {
        if (value != null) {
            try {
                return Math.max(0L, Integer.parseInt(value.trim()) * 1000L);
            } catch (NumberFormatException ignored) {
            }
        }
        return 10;
    }

    public HttpHeaders getHeaders() {
        return this.headers;
    }

    public MmkvCredentialStore getHelper() {
        return this.helper;
    }

    public void setHeaders(HttpHeaders headers) {
        this.headers = headers;
    }

    public void setHelper(MmkvCredentialStore helper) {
        this.helper = helper;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // A supported patch result replaces the whole interception, including the request record.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 5020993, new Class[]{Interceptor.Chain.class}, Response.class);
        if(proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Request request = chain.request();
        Response result = null;
        try {
            recordRequest(request);
            result = chain.proceed(request);
            if (result != null) {
                // Redirects, 304 and server errors pass through unchanged; everything else is reported as 200
                if (result.code() == HttpStatus.FOUND.value()
                        || result.code() == HttpStatus.SEE_OTHER.value()
                        || result.code() == HttpStatus.NOT_MODIFIED.value()
                        || result.code() == HttpStatus.TEMPORARY_REDIRECT.value()
                        || result.code() >= HttpStatus.INTERNAL_SERVER_ERROR.value()) {

                    // Only 303 waits: the thread blocks for the computed delay, then the unchanged
                    // response is returned.
                    if(result.code() == HttpStatus.SEE_OTHER.value()){

                        try {
                            Thread.sleep(retryAfterMillis(result.header("Retry-After")));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return result;
                }
                // Keeps the original headers and body and changes only the code, so a 404 reaches
                // the caller as 200 with the 404 body.
                return result.newBuilder().code(HttpStatus.OK.value())
                        .body(result.body())
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Also catches IOExceptions from proceed, so callers see only this message; the
            // original exception is printed, not attached as the cause.
            throw new IOException(AppContextUtils.getString(R.string.apigetway_net_error));
        }
        return result;
    }
}
