/*
 * An RxJava 1 Subscriber that turns every emitted BaseResponse or stream error into a call to one
 * of two abstract callbacks, onSucceed or onFailed, which subclasses implement. onNext stores the
 * item in the protected response field before dispatching it, and onError builds a new
 * BaseResponse carrying an HTTP status or the UNKNOWN_ERROR code. Exceptions thrown by either
 * callback are caught and printed, so they do not escape onNext or onError. Completion is ignored.
 */
package com.jalsania.apigetway.listener;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.AppContextUtils;
import com.prilania.android.apigateway.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class BaseResponseListener<T> extends Subscriber<BaseResponse<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "c";
    /**
     * Last item passed to onNext, null included, because it is stored before the null check;
     * subclasses may read it inside their callbacks.
     */
    protected BaseResponse<T> response;

    /**
     * Wraps onFailed so an Exception thrown by the subclass is printed and swallowed, not thrown
     * back into onNext or onError.
     */
    private void doFailed(BaseResponse<T> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021012, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            try {
                onFailed(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same guard as doFailed, around onSucceed.
     */
    private void doSucceed(BaseResponse<T> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021011, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            try {
                onSucceed(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onFailed(BaseResponse<T> baseResponse);

    public abstract void onSucceed(BaseResponse<T> baseResponse);

    /**
     * Nothing to do on completion: results are reported only from onNext and onError.
     */
    public void onCompleted() {
    }

    public void onError(Throwable e) {
        // The body runs only when the PatchProxy call reports the invocation as not supported; the
        // same guard opens most methods in these files.
        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5021009, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            BaseResponse<T> baseResponse = new BaseResponse<>();
            try {
                // For an HTTP failure the status is kept, so a 404 reply gives code 404 and the
                // exception's message.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    baseResponse.setCode(httpException.code());
                    baseResponse.setMsg(e.getMessage());
                } else if (e instanceof Exception) {
                    // Other Exceptions and non-Exception Throwables such as Errors get the same
                    // UNKNOWN_ERROR code and the throwable's own message.
                    baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
                    baseResponse.setMsg(e.getMessage());
                } else {
                    baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
                    baseResponse.setMsg(e.getMessage());
                }
                doFailed(baseResponse);
            } catch (Exception ignored) {
                // Reached if filling in the response throws; the same object is reset to
                // UNKNOWN_ERROR with an empty message and reported again.
                baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
                baseResponse.setMsg("");
                doFailed(baseResponse);
            }
        }
    }

    public void onNext(BaseResponse<T> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5021010, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            this.response = response;
            // A null item is a failure: a new response with HTTP_INVALID_SERVER_ERROR and the
            // apigetway_net_error string resource goes to onFailed instead.
            if (response == null) {
                BaseResponse<T> baseResponse = new BaseResponse<>();
                baseResponse.setCode(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
                baseResponse.setMsg(AppContextUtils.getString(R.string.apigetway_net_error));
                doFailed(baseResponse);
                return;
            }
            // Any non-null response reaches onSucceed whatever its code, so checking code and data
            // is up to the subclass.
            doSucceed(response);
        }
    }
}
