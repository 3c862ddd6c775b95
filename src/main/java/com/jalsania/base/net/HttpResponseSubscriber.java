package com.jalsania.base.net;

import apierror.ApiErrorUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.AppContext;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * Subscribes to a gateway call and ends in one of two callbacks. Every response the server sends
 * reaches onAmSucceed whatever its code, so subclasses check getCode(); a missing response and any
 * error reach onAmFailed with a code: the HTTP status, NO_NETWORK when the phone is offline,
 * HTTP_INVALID_REQUEST_TIME_OUT on a timeout, else UNKNOWN_ERROR. When a manager is given, the
 * subscription is registered with it while the request runs, so the owner can cancel it.
 */
public abstract class HttpResponseSubscriber<T> extends Subscriber<BaseResponse<T>> {
    private final HttpDisposableManager disposableManager;

    public HttpResponseSubscriber() {
        this(null);
    }

    public HttpResponseSubscriber(HttpDisposableManager disposableManager) {
        this.disposableManager = disposableManager;
    }

    public abstract void onAmSucceed(BaseResponse<T> response);

    public abstract void onAmFailed(BaseResponse<T> response);

    @Override
    public void onStart() {
        super.onStart();
        if (disposableManager != null) {
            disposableManager.addHttpDisposable(this);
        }
    }

    @Override
    public void onCompleted() {
        if (disposableManager != null) {
            disposableManager.remoteHttpDisposable(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (disposableManager != null) {
            disposableManager.remoteHttpDisposable(this);
        }
        BaseResponse<T> response = new BaseResponse<>();
        if (e instanceof HttpException) {
            response.setCode(((HttpException) e).code());
        } else if (!isNetworkAvailable()) {
            response.setCode(ApiGatewayHttpStatus.NO_NETWORK.value());
        } else if (e instanceof SocketTimeoutException) {
            response.setCode(ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value());
        } else {
            response.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
        }
        response.setMsg(e.getMessage());
        onFailed(response);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response == null) {
            BaseResponse<T> empty = new BaseResponse<>();
            empty.setCode(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            onFailed(empty);
            return;
        }
        onSucceed(response);
    }

    /**
     * Exceptions thrown by the subclass are printed and not passed back into the Rx chain.
     */
    public void onSucceed(BaseResponse<T> response) {
        try {
            onAmSucceed(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailed(BaseResponse<T> response) {
        try {
            onAmFailed(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A gateway code that means the session's token is gone (invalid, forced out, expired, pushed out). */
    public boolean isTokenError(int code) {
        return ApiErrorUtils.isTokenExpiredCode(code);
    }

    private static boolean isNetworkAvailable() {
        Context context = AppContext.getContext();
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
