package subscriber;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;

/**
 * A v2 gateway reply in two outcomes, under the names its callers use: onSuccess for code 0,
 * onError for a failed call or any other code (RestApiRequestListenerV2 decides which).
 */
public abstract class ApiSubscriber<T> extends RestApiRequestListenerV2<T> {

    public ApiSubscriber() {
        super(null);
    }

    public abstract void onSuccess(RestApiBaseResponseV2<T> response);

    public abstract void onError(RestApiBaseResponseV2<T> response);

    @Override
    public void onSucceed(RestApiBaseResponseV2<T> response) {
        onSuccess(response);
    }

    @Override
    public void onFailed(RestApiBaseResponseV2<T> response) {
        onError(response);
    }
}
