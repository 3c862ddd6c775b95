/*
 * Base listener for gateway REST responses that normalizes error payloads before handing them to
 * subclasses through onSuccess or onError5. Each overridden method first offers its call to
 * PatchProxy with a fixed number, and it stops there if the result is marked supported, returning
 * the proxy's result where there is one. Both callbacks run handleServerError first, which
 * forwards an unsupported-version code to the shared errorProxy. Failed responses are tracked, get
 * localized messages for known gateway codes, and are then passed to onSuccess. Successful ones go
 * to onSuccess only when they carry errors and no data, and to onError5 otherwise.
 */
package app.network3;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.R;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.proxy.BizActionImpl;
import com.jalsania.base.net.proxy.ForwardingBizAction;
import com.jalsania.base.utils.CollectionUtils;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import apierror.ApiErrorUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponseSubscriber<T> extends RestApiRequestListenerV2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same key strings as the event fields that onFailed writes for tracking.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";
    /**
     * One forwarding handler shared by every subscriber instance; it receives the token-loss and
     * unsupported-version notices.
     */
    private static final ForwardingBizAction errorProxy = new ForwardingBizAction(new BizActionImpl());

    @Override
    public void onFailed(RestApiBaseResponseV2 baseResponse) {
        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5020117, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs first; onFailed carries on whatever it returns.
        handleServerError(baseResponse);
        if (baseResponse.getErrors() != null && baseResponse.getErrors().size() > 0) {
            List<RestApiBaseResponseV2.ErrorsBean> errorsList = baseResponse.getErrors();
            RestApiBaseResponseV2.ErrorsBean error = errorsList.get(0);
            // A JSONException only skips the tracking event; the message rewriting below still
            // runs.
            try {
                JSONObject jsonEvent = new JSONObject();
                jsonEvent.put("code", error.getErrorCode());
                jsonEvent.put("msg", error.getMessage());
                TrackerManager.getInstance().trackJsonEvent("android_network_error", jsonEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // replace the first error's message with a localized one for known gateway codes
            String serverErrorCode = String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            String timeOutErrorCode = String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value());
            String unknownErrorCode = String.valueOf(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            // Error codes are strings, so each status value is compared in its decimal string
            // form; a null code matches none and keeps its message.
            if (error.getErrorCode() != null && error.getErrorCode().equals(serverErrorCode)) {
                error.setMessage(BaseApplication.getInstance().getResources().getString(R.string.base_server_error_tip));
                errorsList.set(0, error);
                baseResponse.setErrors(errorsList);
            } else if (error.getErrorCode() != null && error.getErrorCode().equals(timeOutErrorCode)) {
                error.setMessage(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
                errorsList.set(0, error);
                baseResponse.setErrors(errorsList);
            } else if (error.getErrorCode() != null && error.getErrorCode().equals(unknownErrorCode)) {
                // For the unknown-error code, both the first error's message and the response
                // message are cleared to null.
                error.setMessage(null);
                errorsList.set(0, error);
                baseResponse.setMsg(null);
                baseResponse.setErrors(errorsList);
            }
        }
        // Failures reach subclasses through onSuccess as well, with the rewritten errors in place.
        onSuccess(baseResponse);
    }

    @Override
    public void onSucceed(RestApiBaseResponseV2 response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5020116, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        handleServerError(response);
        List<RestApiBaseResponseV2.ErrorsBean> errorsList = response.getErrors();
        Object obj = response.getData();
        // Errors without data count as a handled result; any other combination, including data
        // with errors or no errors at all, goes to onError5.
        if (!CollectionUtils.isListEmpty(errorsList) && obj == null) {
            // Subclasses see the response before the global handlers below run.
            onSuccess(response);
            // token and version errors are forwarded to the global handler
            for (int i = 0; i < errorsList.size(); i++) {
                RestApiBaseResponseV2.ErrorsBean errorsBean = errorsList.get(i);
                String errorCode = errorsBean.getErrorCode();
                // Every matching error is forwarded, so several token errors raise several
                // onTokenLose calls.
                if (ApiErrorUtils.isTokenErrorReason(errorCode)) {
                    errorProxy.onTokenLose(ApiErrorUtils.toHttpStatusCode(errorCode, ApiGatewayHttpStatus.TOKEN_FORCE_EXIT.value()), errorsBean.getMessage());
                } else if (ApiGatewayHttpStatus.UNSUPPORTED_VERSION.getReasonPhrase().equals(errorCode)) {
                    errorProxy.onUnsupportedVersion(ApiGatewayHttpStatus.UNSUPPORTED_VERSION.value(), response.get_requestUrl(), response.getRequestMethod(), errorsBean.getMessage());
                }
            }
        } else {
            onError5(response);
        }
    }

    /**
     * Returns true only when the response's numeric code is an unsupported-version code, after
     * notifying errorProxy with the request URL, method and message; a null response returns
     * false.
     */
    public boolean handleServerError(RestApiBaseResponseV2 response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5020115, new Class[]{RestApiBaseResponseV2.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (response == null) return false;

        int code = response.getCode();

        if (ApiErrorUtils.isUnsupportedVersionCode(code)) {
            errorProxy.onUnsupportedVersion(code, response.get_requestUrl(), response.getRequestMethod(), response.getMsg());
            return true;
        }
        return false;
    }

    /**
     * Calls the parent's no-argument constructor implicitly; the other constructor passes an
     * HttpDisposableManager to the parent.
     */
    @Deprecated
    public BaseResponseSubscriber() {
    }

    @Override
    public void onCompleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCompleted();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    public BaseResponseSubscriber(HttpDisposableManager httpDisposableManager) {
        super(httpDisposableManager);
    }

    /**
     * Receives successful responses that carry errors and no data, and every failed response after
     * its errors are rewritten.
     */
    public abstract void onSuccess(RestApiBaseResponseV2<T> response);

    /**
     * Receives responses from onSucceed that have data or carry no errors.
     */
    public abstract void onError5(RestApiBaseResponseV2<T> response);

}
