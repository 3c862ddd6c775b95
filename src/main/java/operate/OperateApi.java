/*
 * Sends an operate request and returns an RxJava Subscription, reporting through a callback that
 * gets the result, an error with code, message and isInvalidOc flag, or the request itself.
 */
package operate;

import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.OperateRes;

import rx.Subscription;

public interface OperateApi {
    Subscription send(OperateReq req, OperateCallback callback);

    interface OperateCallback {
        void onResult(OperateRes res);

        void onError(int code, String message, boolean isInvalidOc);

        void onRequest(OperateReq req);
    }
}
