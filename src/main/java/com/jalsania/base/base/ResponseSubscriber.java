/*
 * RxJava 1 subscriber for API responses that turns every outcome into one of two subclass
 * callbacks, onSucceed or onFailed, each given a BaseResponse. A non-null item from onNext is
 * passed on as success without looking at its code; a null item or an error is converted into a
 * BaseResponse with a code and message and passed on as failure. Exceptions thrown by either
 * callback are caught and their messages logged, so they do not propagate to the stream. Each
 * method first offers the call to PatchProxy and skips its body when the result is supported.
 */
package com.jalsania.base.base;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 响应处理
 */

public abstract class ResponseSubscriber<T> extends Subscriber<BaseResponse<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 调用子类onSucceed接口,捕获异常
     */
    private void doSucceed(BaseResponse<T> baseResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5019850, new Class[]{BaseResponse.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
            onSucceed(baseResponse);
        } catch (Exception e) {
            // Only the message is logged; the exception is not rethrown.
            AppLogger.errorFormat(e.getMessage());
        }
    }

    /**
     * 处理错误消息结果
     */
    private void doFailed(BaseResponse<T> baseResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5019849, new Class[]{BaseResponse.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
            onFailed(baseResponse);
        } catch (Exception e) {
            AppLogger.errorFormat(e.getMessage());
        }

    }

    /**
     * 子类实现此方法，进行错误消息结果的处理
     */
    public abstract void onFailed(BaseResponse<T> baseResponse);

    /**
     * 子类实现此方法，进行成功结果的处理
     * 当该方法处理抛出异常时，由{@link #doSucceed}捕获，不向外抛出
     */
    public abstract void onSucceed(BaseResponse<T> baseResponse);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5019847, new Class[]{Throwable.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        BaseResponse<T> baseResponse = new BaseResponse<>();
        try {
            if (throwable instanceof HttpException) {
                // An HTTP error keeps its status code, so a 404 reply yields code 404 with the
                // exception's message; every other throwable gets UNKNOWN_ERROR.
                baseResponse.setCode(((HttpException) throwable).code());
                baseResponse.setMsg(throwable.getMessage());
            } else if (throwable instanceof Exception) {
                baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
                baseResponse.setMsg(throwable.getMessage());
            } else {
                baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
                baseResponse.setMsg(throwable.getMessage());
            }
        } catch (Exception e) {
            // If building the code or message throws, the failure is still reported, with
            // UNKNOWN_ERROR and an empty message.
            baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            baseResponse.setMsg("");
        }
        doFailed(baseResponse);
    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5019848, new Class[]{BaseResponse.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        if (baseResponse == null) {
            // A null item is reported as a failure with HTTP_INVALID_SERVER_ERROR and the
            // localized network-failure text from the application's resources.
            BaseResponse<T> data = new BaseResponse<>();
            data.setCode(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            data.setMsg(BaseApplication.getInstance().getResources().getString(R.string.base_http_network_fail));
            doFailed(data);
        } else {
            // Any non-null response counts as success here; checking its code is left to
            // onSucceed.
            doSucceed(baseResponse);
        }
    }
}
