/*
 * Holds a context, a KeySuiteApi request and an ApiListener, and starts an activation when start
 * is called. start stores the listener and then calls activationKeySuite, which passes the
 * operation itself to x_2.v. The nested KeySuiteCallback, a BaseResponseListener bound to one
 * operation, reports the result to that operation's listener field and then sets it to null. A
 * response counts as success only when it is non-null, has code 0, carries data and
 * ApiUtils.onKeySuiteData returns true for that data; every other outcome goes to onFailure.
 */
package com.jalsania.apigetway.operation;

import android.content.Context;

import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.listener.ApiListener;
import com.jalsania.apigetway.listener.BaseResponseListener;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.ApiUtils;
import app.api.keysuite.KeySuiteApi;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.security.inner.apk0000.x_2;

public class KeySuiteOperation {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its application context is what KeySuiteCallback passes to ApiUtils.onKeySuiteData.
     */
    private Context context;
    /**
     * Set to null by KeySuiteCallback after each notification, so a later callback on the same
     * operation reports nothing until start supplies a listener again.
     */
    private ApiListener listener;
    private KeySuiteApi request;

    /**
     * Only the request is stored here; no listener exists until start or setListener is called.
     */
    public KeySuiteOperation(Context context, KeySuiteApi request) {
        this.context = context;
        setRequest(request);
    }

    /**
     * The listener is set before activation so that it is in place when the callback looks for it.
     */
    public void start(ApiListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5021021, new Class[]{ApiListener.class}, Void.TYPE).isSupported) {
            setListener(listener);
            activationKeySuite();
        }
    }

    public void setListener(ApiListener listener) {
        this.listener = listener;
    }

    public void setRequest(KeySuiteApi request) {
        this.request = request;
    }

    private void activationKeySuite() {
        // The activation request is dispatched through the security library.
        x_2.v(33554436, this);
    }

    /**
     * Reads and clears the enclosing operation's private listener field; as a
     * BaseResponseListener, exceptions from these methods are caught by doFailed and doSucceed.
     */
    public static class KeySuiteCallback extends BaseResponseListener<KeySuiteRes> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final KeySuiteOperation operation;

        KeySuiteCallback(KeySuiteOperation operation) {
            this.operation = operation;
        }

        public void onFailed(BaseResponse<KeySuiteRes> response) {
            // Failures from onError or a null onNext item are forwarded unchanged, but only while
            // a listener is still set.
            if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021020, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && this.operation.listener != null) {
                this.operation.listener.onFailure(response);
                this.operation.listener = null;
            }
        }

        public void onSucceed(BaseResponse<KeySuiteRes> response) {
            if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021019, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                // Null response, non-zero code or missing data counts as failure. this.response is
                // the object BaseResponseListener.onNext stored just before calling here, so it is
                // the same as the response argument.
                if (response == null || response.getCode() != 0 || response.getData() == null) {
                    if (this.operation.listener != null) {
                        this.operation.listener.onFailure(this.response);
                        this.operation.listener = null;
                    }
                } else if (ApiUtils.onKeySuiteData(this.operation.context.getApplicationContext(), this.response.getData())) {
                    if (this.operation.listener != null) {
                        this.operation.listener.onSuccess(response);
                        this.operation.listener = null;
                    }
                } else if (this.operation.listener != null) {
                    this.operation.listener.onFailure(this.response);
                    this.operation.listener = null;
                }
            }
        }
    }
}
