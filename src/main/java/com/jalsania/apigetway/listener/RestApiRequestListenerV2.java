/*
 * An RxJava 1 Subscriber for RestApiBaseResponseV2 results that reports each outcome through the
 * abstract onFailed or onSucceed. When built with an HttpDisposableManager it registers itself in
 * onStart and hands itself to remoteHttpDisposable when the stream ends by onCompleted or onError.
 * onNext treats a null response or a non-zero code as failure and describes it with a single
 * ErrorsBean in the errors list; onError builds the same kind of response from the Throwable.
 * Callback exceptions are printed, logged and passed to AppContextHolder.check rather than
 * propagated.
 */
package com.jalsania.apigetway.listener;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RestApiRequestListenerV2<T> extends Subscriber<RestApiBaseResponseV2<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String ERROR_TAG = "error";
    /**
     * Optional manager; null after the deprecated no-argument constructor, in which case no
     * registration or handing back happens.
     */
    private HttpDisposableManager listener;
    /**
     * Last item given to onNext, null included, since it is stored before any check.
     */
    protected RestApiBaseResponseV2<T> response;

    public abstract void onFailed(RestApiBaseResponseV2<T> restApiBaseResponse);

    public abstract void onSucceed(RestApiBaseResponseV2<T> restApiBaseResponse);

    /**
     * Delegates with a null manager, so a subscriber built this way is never added to or handed to
     * any HttpDisposableManager.
     */
    @Deprecated
    public RestApiRequestListenerV2() {
        this(null);
    }

    /**
     * Calls onFailed and contains any Exception it throws: the trace is printed, an error line is
     * logged through AppLogger and the text goes to AppContextHolder.check. The logged text says
     * doFailed although the method is notifyFailed.
     */
    private void notifyFailed(RestApiBaseResponseV2<T> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021018, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            try {
                onFailed(response);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.errorFormat("RestApiRequestListenerV2 doFailed error=" + e);
                AppContextHolder.check(e.toString());
            }
        }
    }

    /**
     * Same containment as notifyFailed, around onSucceed.
     */
    private void notifySucceed(RestApiBaseResponseV2<T> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021017, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            try {
                onSucceed(response);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.errorFormat("RestApiRequestListenerV2 doSucceed error=" + e);
                AppContextHolder.check(e.toString());
            }
        }
    }

    public void onCompleted() {
        HttpDisposableManager httpDisposableManager;
        // The manager is read into a local inside the condition, so the call happens only when the
        // proxy does not take over and a manager was given.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021016, new Class[0], Void.TYPE).isSupported && (httpDisposableManager = this.listener) != null) {
            httpDisposableManager.remoteHttpDisposable(this);
        }
    }

    public void onError(Throwable e) {
        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5021014, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            // An Rx stream ends with either onError or onCompleted, not both, so each path hands
            // this subscriber to the manager itself before anything else happens here.
            HttpDisposableManager httpDisposableManager = this.listener;
            if (httpDisposableManager != null) {
                httpDisposableManager.remoteHttpDisposable(this);
            }
            RestApiBaseResponseV2<T> restApiBaseResponseV2 = new RestApiBaseResponseV2<>();
            RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
            // The HTTP status becomes text in errorCode, e.g. a 503 reply gives "503" with the
            // exception's message.
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                errorsBean.setErrorCode(String.valueOf(httpException.code()));
                errorsBean.setMessage(e.getMessage());
            } else if (e instanceof Exception) {
                // Non-HTTP Exceptions and other Throwables alike get UNKNOWN_ERROR as text.
                errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.UNKNOWN_ERROR.value()));
                errorsBean.setMessage(e.getMessage());
            } else {
                errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.UNKNOWN_ERROR.value()));
                errorsBean.setMessage(e.getMessage());
            }
            // A new response already holds one blank entry from its constructor. It is cleared
            // first, so errors holds only the filled entry.
            restApiBaseResponseV2.getErrors().clear();
            restApiBaseResponseV2.getErrors().add(errorsBean);
            notifyFailed(restApiBaseResponseV2);
        }
    }

    public void onNext(RestApiBaseResponseV2<T> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021015, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            this.response = response;
            // A null item becomes a new response whose single error has HTTP_INVALID_SERVER_ERROR
            // and the fixed message "Response is Null"; the blank entry from the constructor is
            // cleared first, as in onError.
            if (response == null) {
                RestApiBaseResponseV2<T> restApiBaseResponseV2 = new RestApiBaseResponseV2<>();
                RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
                errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value()));
                errorsBean.setMessage("Response is Null");
                restApiBaseResponseV2.getErrors().clear();
                restApiBaseResponseV2.getErrors().add(errorsBean);
                notifyFailed(restApiBaseResponseV2);
            } else if (response.getCode() != 0) {
                // A non-zero code is a failure even though a body arrived. The errors list is
                // replaced, dropping any entries it held, by one entry built from code and msg,
                // e.g. code 1001 with msg "bad" gives errorCode "1001". The original response,
                // data included, goes to onFailed.
                List<RestApiBaseResponseV2.ErrorsBean> errors = new ArrayList<>();
                RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
                errorsBean.setErrorCode(response.getCode() + "");
                errorsBean.setMessage(response.getMsg());
                errors.add(errorsBean);
                response.setErrors(errors);
                notifyFailed(response);
            } else {
                // Code 0 is the only success value, matching RestApiBaseResponseV2.isSuccess.
                notifySucceed(response);
            }
        }
    }

    /**
     * RxJava 1 calls onStart before any item arrives; after super.onStart, this subscriber is
     * registered as the same object later given to remoteHttpDisposable.
     */
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021013, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            HttpDisposableManager httpDisposableManager = this.listener;
            if (httpDisposableManager != null) {
                httpDisposableManager.addHttpDisposable(this);
            }
        }
    }

    /**
     * The manager may be null; it is kept for onStart, onCompleted and onError.
     */
    public RestApiRequestListenerV2(HttpDisposableManager disposableManager) {
        this.listener = disposableManager;
    }
}
