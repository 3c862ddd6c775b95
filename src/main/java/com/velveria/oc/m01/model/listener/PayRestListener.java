/*
 * Turns RestApiBaseResponseV2 emissions and stream errors into two abstract outcomes: onSuccess
 * when data is present, onFailure otherwise. A null response, a response with neither data nor
 * errors, and a thrown error each get one synthetic error entry, so onFailure always receives a
 * non-null response. Along the way, unsupported-version codes and token errors go to a shared
 * ForwardingBizAction, and stream errors are reported to the tracker under
 * "android_network_error".
 */
package com.velveria.oc.m01.model.listener;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.base.net.proxy.BizActionImpl;
import com.jalsania.base.net.proxy.ForwardingBizAction;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.android.tracker.TrackerManager;

import apierror.ApiErrorUtils;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class PayRestListener<T> extends Subscriber<RestApiBaseResponseV2<T>> {
    private static final String TAG = "M01PayRestListener";

    /**
     * Static, so every listener instance shares one ForwardingBizAction for version and token
     * handling.
     */
    private static final ForwardingBizAction BIZ_ACTION = new ForwardingBizAction(new BizActionImpl());
    /**
     * Set to the raw emission before any substitution, so it stays null when onNext received null.
     */
    protected RestApiBaseResponseV2<T> lastResponse;
    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";


    public abstract void onSuccess(RestApiBaseResponseV2<T> response);

    public abstract void onFailure(RestApiBaseResponseV2<T> response);

    /**
     * Returns true only when the code counts as an unsupported-version code, after handing the
     * code to the biz action; a null response returns false.
     */
    public boolean handleSpecialCode(RestApiBaseResponseV2 response) {
        if (response == null) {
            return false;
        }
        int code = response.getCode();
        if (ApiErrorUtils.isUnsupportedVersionCode(code)) {
            BIZ_ACTION.onUnsupportedVersion(code, response.get_requestUrl(), response.getRequestMethod(), response.getMsg());
            return true;
        }
        return false;
    }

    @Override
    public void onNext(RestApiBaseResponseV2<T> resp) {
        lastResponse = resp;
        // Runs before the null check, and its result is ignored, so processing continues whether
        // or not a special code was found.
        handleSpecialCode(resp);
        // A null response is replaced by a fresh one holding a single server-error entry with the
        // localized server error text.
        if (resp == null) {
            resp = new RestApiBaseResponseV2<>();
            RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
            errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value()));
            errorsBean.setMessage(M01Application.getInstance().getResources().getString(R.string.server_error_tip));
            List<RestApiBaseResponseV2.ErrorsBean> errors = new ArrayList<>();
            errors.add(errorsBean);
            resp.setErrors(errors);
            onFailure(resp);
        } else {
            // Missing data decides failure even when errors were sent; non-null data goes to
            // onSuccess without looking at errors.
            if (resp.getData() == null) {
                if (resp.getErrors() != null) {
                    List<RestApiBaseResponseV2.ErrorsBean> errors = resp.getErrors();
                    RestApiBaseResponseV2.ErrorsBean errorsBean = null;
                    for (int i = 0; i < errors.size(); i++) {
                        errorsBean = errors.get(i);
                        final String errorCode = errorsBean.getErrorCode();
                        // A token error stops the scan at the first match, but unsupported-version
                        // entries do not, so two such entries call onUnsupportedVersion twice.
                        if (ApiErrorUtils.isTokenErrorReason(errorCode)) {
                            int httpStatusCode = ApiErrorUtils.toHttpStatusCode(errorCode, ApiGatewayHttpStatus.TOKEN_FORCE_EXIT.value());
                            BIZ_ACTION.onTokenLose(httpStatusCode, errorsBean.getMessage());
                            break;
                        } else if (ApiGatewayHttpStatus.UNSUPPORTED_VERSION.getReasonPhrase().equals(errorCode)) {
                            BIZ_ACTION.onUnsupportedVersion(ApiGatewayHttpStatus.UNSUPPORTED_VERSION.value(), resp.get_requestUrl(), resp.getRequestMethod(), errorsBean.getMessage());
                        }
                    }
                } else {
                    RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
                    errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value()));
                    errorsBean.setMessage(M01Application.getInstance().getResources().getString(R.string.server_error_tip));
                    List<RestApiBaseResponseV2.ErrorsBean> errors = new ArrayList<>();
                    errors.add(errorsBean);
                    resp.setErrors(errors);
                }
                // onFailure runs after any biz-action calls, for both the server's own errors and
                // the synthetic entry.
                onFailure(resp);
            } else {
                onSuccess(resp);
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A JSONException while building the tracker payload is printed and swallowed, so
        // onFailure below still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            jsonObject.put("msg", e.getMessage());
            TrackerManager.getInstance().trackJsonEvent("android_network_error", jsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RestApiBaseResponseV2<T> resp = new RestApiBaseResponseV2<>();
        RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
        // An HttpException keeps its HTTP status as the code, for example 500 becomes "500"; other
        // Exceptions are logged frame by frame and reported with the request-timeout code and
        // network error text; non-Exception Throwables get the server error code.
        if (e instanceof HttpException) {
            errorsBean.setErrorCode(String.valueOf(((HttpException) e).code()));
            errorsBean.setMessage(e.getMessage());
        } else if (e instanceof Exception) {
            StackTraceElement[] stackTraceElement = e.getStackTrace();
            for (int i = 0; i < stackTraceElement.length; i++) {
                AppLogger.e("M01PayRestListener", stackTraceElement[i].toString());
            }
            errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()));
            errorsBean.setMessage(M01Application.getInstance().getResources().getString(R.string.net_error_tip));
        } else {
            errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value()));
            errorsBean.setMessage(M01Application.getInstance().getResources().getString(R.string.server_error_tip));
        }
        // The entry is appended to the new response's own error list instead of being set through
        // setErrors as in onNext.
        resp.getErrors().add(errorsBean);
        onFailure(resp);
    }

}
