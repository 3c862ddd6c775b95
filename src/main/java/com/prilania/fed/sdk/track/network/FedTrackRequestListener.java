/*
 * Turns raw network callbacks into two outcomes for subclasses, onAmSucceed and onAmFailed,
 * normalizing error codes on the way. onCompleted screens the inherited response field and sends
 * token and secret codes into onFailed. onFailed picks the code and message the subclass sees.
 * onSucceed forwards only non-token responses.
 */
package com.prilania.fed.sdk.track.network;

import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.config.FedApiHttpStatus;
import com.prilania.fed.sdk.track.network.listener.FedRequestListener;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.NetworkUtils;

public abstract class FedTrackRequestListener<T> extends FedRequestListener<T> {

    private static final String SSL_ERROR = "SSL handshake";
    private static final String TIME_OUT = "Connection timed out";

    public static final String TOKEN_LOSE = "TOKEN_LOSE";


    public abstract void onAmSucceed(FedBaseResponse<T> response);

    public abstract void onAmFailed(FedBaseResponse<T> response);

    public FedTrackRequestListener() {
    }

    public FedTrackRequestListener(String tag) {
    }

    /**
     * Treats the three secret-related statuses alike; both onCompleted and onFailed use this check
     * to short-circuit.
     */
    public boolean isSecretError(int code) {
        return code == FedApiHttpStatus.SECRET_INVALID.value() || code == FedApiHttpStatus.SECRET_MISMATCH.value() || code == FedApiHttpStatus.SECRET_FOUND.value();
    }
    public boolean isTokenError(int code) {
        return code == FedApiHttpStatus.TOKEN_OUT_PUSH.value() || code == FedApiHttpStatus.TOKEN_OUT_PUSH_TYPE_TWO.value();
    }

    @Override
    public void onCompleted() {
        final FedBaseResponse<T> fedBaseResponse = new FedBaseResponse<>();
        // A missing response is reported as a server error instead of being passed to the parent.
        if (response == null) {
            fedBaseResponse.setCode(FedApiHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            onFailed(fedBaseResponse);
            return;
        }
        final int code = response.getCode();
        // Token and secret codes are handled here and never reach super.onCompleted. The token
        // message is blanked, so the subclass sees an empty one.
        if (isTokenError(code)) {
            fedBaseResponse.setCode(code);
            fedBaseResponse.setMsg("");
            onFailed(fedBaseResponse);
            return;
        }
        if (isSecretError(code)) {
            fedBaseResponse.setCode(code);
            onFailed(fedBaseResponse);
            return;
        }
        super.onCompleted();
    }

    @Override
    public void onFailed(final FedBaseResponse fedBaseResponse) {

        if (fedBaseResponse == null) {
            FedBaseResponse<T> consumerCenterError = new FedBaseResponse<>();
            consumerCenterError.setCode(FedApiHttpStatus.UNKNOWN_ERROR.value());
            onAmFailed(consumerCenterError);
            return;
        }
        // Network loss is checked before the code, so with no connection every failure, even a
        // token error, is reported as NO_NETWORK.
        if (!NetworkUtils.isNetworkAvailable(LiTrack.sharedInstance().getContext())) {
            FedBaseResponse<T> consumerCenterError = new FedBaseResponse<>();
            consumerCenterError.setCode(FedApiHttpStatus.NO_NETWORK.value());
            onAmFailed(consumerCenterError);
            return;
        }
        final int code = fedBaseResponse.getCode();
        final String msg = fedBaseResponse.getMsg();
        if (isSecretError(code)) {
            onAmFailed(fedBaseResponse);
            return;
        }
        if (isTokenError(code)) {
            fedBaseResponse.setMsg("");
            onAmFailed(fedBaseResponse);
            return;
        }
        // Timeout and server-error codes pass through with their message unchanged.
        if (code == FedApiHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
            onAmFailed(fedBaseResponse);
            return;
        }
        if (code == FedApiHttpStatus.HTTP_INVALID_SERVER_ERROR.value()) {
            onAmFailed(fedBaseResponse);
            return;
        }
        if (code == FedApiHttpStatus.UNKNOWN_ERROR.value()) {
            // The message is nulled, so an UNKNOWN_ERROR response never carries server text.
            fedBaseResponse.setMsg(null);
            onAmFailed(fedBaseResponse);
            return;
        }

        // Any unmatched code with an empty message is replaced by a fresh UNKNOWN_ERROR response,
        // so the original code is lost.
        if (TextUtils.isEmpty(msg)) {
            FedBaseResponse<T> consumerCenterError = new FedBaseResponse<>();
            consumerCenterError.setCode(FedApiHttpStatus.UNKNOWN_ERROR.value());
            onAmFailed(consumerCenterError);
            return;
        }
        if (msg.contains(SSL_ERROR)) {

        } else if (msg.contains(TIME_OUT)) {
        }
        // Remaining failures go to the subclass unchanged, code and message included.
        onAmFailed(fedBaseResponse);

    }

    @Override
    public void onSucceed(FedBaseResponse response) {
        if (response != null) {
            int code = response.getCode();
            FedLog.i("FedTrackRequestListener","code--"+code);
            // Token codes are dropped silently here, as is a null response, so the subclass gets
            // neither callback.
            if (!isTokenError(code)) {
                onAmSucceed(response);
            }
        }
    }
}
