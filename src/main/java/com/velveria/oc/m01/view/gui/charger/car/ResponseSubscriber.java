/*
 * An RxJava 1 Subscriber that turns a stream of BaseResponse<T> into a single onSucceed or
 * onFailed call. onNext only stores the latest response, and onCompleted hands it to onSucceed, or
 * hands a code 400 failure to onFailed when none arrived. onError builds a failure response from
 * the throwable: the HTTP status for HttpException, or -1 after logging the stack trace for other
 * exceptions.
 */
package com.velveria.oc.m01.view.gui.charger.car;

import com.jalsania.apigetway.response.BaseResponse;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

import logging3.AppLogger;

public abstract class ResponseSubscriber<T> extends Subscriber<BaseResponse<T>> {
    private static final String TAG = "error";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Overwritten by each onNext, so only the last item emitted reaches onSucceed.
     */
    protected BaseResponse<T> response;

    public abstract void onFailed(BaseResponse<T> baseResponse);

    public abstract void onSucceed(BaseResponse<T> baseResponse);

    @Override
    public void onCompleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stream completed without emitting any item.
        if (response == null) {
            BaseResponse<T> nullResponse = new BaseResponse<>();
            nullResponse.setCode(400);
            nullResponse.setMsg("Response is Null");
            onFailed(nullResponse);
            return;
        }
        // Success here means only that a response arrived; its own code is not checked.
        onSucceed(response);
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5007877, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseResponse<T> temp = new BaseResponse<>();
        if (e instanceof HttpException) {
            temp.setCode(((HttpException) e).code());
            temp.setMsg(e.getMessage());
        } else if (e instanceof Exception) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            AppLogger.error(TAG, e.toString());
            for (StackTraceElement element : stackTraceElements) {
                AppLogger.error(TAG, element.toString());
            }
            temp.setCode(-1);
            temp.setMsg(e.getMessage());
        }
        onFailed(temp);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        this.response = response;
    }
}
