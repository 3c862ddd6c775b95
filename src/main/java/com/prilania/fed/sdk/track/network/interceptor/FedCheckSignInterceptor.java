/*
 * OkHttp interceptor that passes the request through unchanged and then rewrites the response
 * status. Codes 302, 303, 304 and 307, and any code of 500 or above, are returned as received,
 * with a pause before a 303 goes back. Every other code is replaced by 200 and the original body
 * is kept. The headers and credential store fields are only stored and read back through their
 * accessors, and intercept does not consult them.
 */
package com.prilania.fed.sdk.track.network.interceptor;

import com.jalsania.apigetway.interceptor.ResponseStatusInterceptor;
import com.jalsania.apigetway.HttpStatus;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class FedCheckSignInterceptor implements Interceptor {

    private static final String TAG = "FedCheckSignInterceptor";
    private MmkvCredentialStore mImplFedApiPreferencesHelper;
    private HttpHeaders mHttpHeaders;

    public HttpHeaders getHttpHeaders() {
        return mHttpHeaders;
    }

    public MmkvCredentialStore getImplFedApiPreferencesHelper() {
        return mImplFedApiPreferencesHelper;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        FedLog.i(TAG, "---- start ----");
        Response response = chain.proceed(chain.request());
        if (null == response) {
            FedLog.i(TAG, "---- start1 ----");
            return response;
        }

        // Example: 404 is neither listed nor at least 500, so it is rewritten to 200; 301 is
        // rewritten too, because 302, 303, 304 and 307 are the only redirects kept.
        if (response.code() == HttpStatus.FOUND.value()
                || response.code() == HttpStatus.SEE_OTHER.value()
                || response.code() == HttpStatus.NOT_MODIFIED.value()
                || response.code() == HttpStatus.TEMPORARY_REDIRECT.value()
                || response.code() >= HttpStatus.INTERNAL_SERVER_ERROR.value()
        ) {
            if (response.code() == HttpStatus.SEE_OTHER.value()) {
                FedLog.i(TAG, "---- start3 ----");
                try {
                    // Blocks the calling thread for the delay that
                    // ResponseStatusInterceptor.retryAfterMillis derives from the Retry-After
                    // header, then returns the 303 response.
                    Thread.sleep(ResponseStatusInterceptor.retryAfterMillis(response.header("Retry-After")));
                } catch (InterruptedException e) {
                    FedLog.i(TAG, "---- start4 ----");
                    e.printStackTrace();
                }
            }
        } else {
            // 其余响应统一改写为 200，保留原响应体
            FedLog.i(TAG, "start2:" + response.code() + "-------" + response.body().toString());
            // The same body object goes to the new response, and the log line above only prints
            // the body object's toString, so the content is still unread for the caller.
            response = response.newBuilder().code(HttpStatus.OK.value()).body(response.body()).build();
        }
        FedLog.i(TAG, "---- end ----");
        return response;
    }

    public void setHttpHeaders(HttpHeaders mHttpHeaders) {
        this.mHttpHeaders = mHttpHeaders;
    }

    public void setImplFedApiPreferencesHelper(MmkvCredentialStore mImplFedApiPreferencesHelper) {
        this.mImplFedApiPreferencesHelper = mImplFedApiPreferencesHelper;
    }
}
