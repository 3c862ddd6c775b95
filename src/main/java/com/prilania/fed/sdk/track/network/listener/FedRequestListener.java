/*
 * Adapts an Rx subscription of a wrapped response into two callbacks. The last emitted response
 * goes to onSucceed on completion, and any error becomes a synthetic response for onFailed. Rx
 * ends a stream with either completion or error, so each subscription reaches one of the two.
 */
package com.prilania.fed.sdk.track.network.listener;

import com.prilania.fed.sdk.track.config.FedApiHttpStatus;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;

import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 请求结果订阅者：onNext 记下响应，完成时交给 onSucceed，出错时交给 onFailed。
 */
public abstract class FedRequestListener<T> extends Subscriber<FedBaseResponse<T>> {
    protected FedBaseResponse<T> response;

    public abstract void onSucceed(FedBaseResponse response);

    public abstract void onFailed(FedBaseResponse response);

    @Override
    public void onNext(FedBaseResponse<T> r) {
        response = r;
    }

    @Override
    public void onCompleted() {
        // Gets null if the stream completes without emitting anything.
        onSucceed(response);
    }

    @Override
    public void onError(Throwable e) {
        FedBaseResponse<T> error = new FedBaseResponse<>();
        // Only a socket timeout gets its own code; every other error maps to the unknown code, and
        // data stays null.
        error.setCode(e instanceof SocketTimeoutException ? FedApiHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()
                : FedApiHttpStatus.UNKNOWN_ERROR.value());
        error.setMsg(e.getMessage());
        onFailed(error);
    }
}
