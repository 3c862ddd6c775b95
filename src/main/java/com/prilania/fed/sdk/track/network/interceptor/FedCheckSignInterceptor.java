package com.prilania.fed.sdk.track.network.interceptor;

import com.prilania.fed.sdk.track.config.FedHttpStatus;
import com.prilania.fed.sdk.track.network.api.FedHttpHeaders;
import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the request unchanged and only changes the response status code.
 */
public class FedCheckSignInterceptor implements Interceptor {

    private static final String TAG = "FedCheckSignInterceptor";
    private ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;
    private FedHttpHeaders mHttpHeaders;

    public FedHttpHeaders getHttpHeaders() {
        return mHttpHeaders;
    }

    public ImplFedApiPreferencesHelper getImplFedApiPreferencesHelper() {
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

        // Found, See Other, Not Modified, Temporary Redirect and every status at or above Internal
        // Server Error keep their own code.
        if (response.code() == FedHttpStatus.FOUND.value()
                || response.code() == FedHttpStatus.SEE_OTHER.value()
                || response.code() == FedHttpStatus.NOT_MODIFIED.value()
                || response.code() == FedHttpStatus.TEMPORARY_REDIRECT.value()
                || response.code() >= FedHttpStatus.INTERNAL_SERVER_ERROR.value()
        ) {
            // Only See Other waits, and the wait blocks the thread that runs this chain.
            if (response.code() == FedHttpStatus.SEE_OTHER.value()) {
                FedLog.i(TAG, "---- start3 ----");
                try {
                    Thread.sleep(Integer.getInteger(response.header("Retry-After"), 10));
                } catch (InterruptedException e) {
                    FedLog.i(TAG, "---- start4 ----");
                    e.printStackTrace();
                }
            }
        } else {
            // 其余响应统一改写为 200，保留原响应体
            FedLog.i(TAG, "start2:" + response.code() + "-------" + response.body().toString());
            // Callers see OK for every other status, including client errors, so errors in these
            // responses must be detected from the body.
            response = response.newBuilder().code(FedHttpStatus.OK.value()).body(response.body()).build();
        }
        FedLog.i(TAG, "---- end ----");
        return response;
    }

    public void setHttpHeaders(FedHttpHeaders mHttpHeaders) {
        this.mHttpHeaders = mHttpHeaders;
    }

    public void setImplFedApiPreferencesHelper(ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper) {
        this.mImplFedApiPreferencesHelper = mImplFedApiPreferencesHelper;
    }
}
