/*
 * Checks a vehicle, identified by its VIN, against two remote endpoints and reports the outcome as
 * small integer codes. Each query method first lets PatchProxy.proxy short-circuit it. It then
 * returns null without sending a request when the callback is null or the VIN is empty. Otherwise
 * it subscribes on the io scheduler and delivers results on the Android main thread through an
 * HttpResponseSubscriber. queryVehicleStatusWithMsg also passes a message along with the code,
 * while queryVehicleStatus judges the returned vehicle data with isValidVehicleStatus.
 */
package com.velveria.oc.m01.model;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查车辆状态是否正常
 */
public class VehicleStatusFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Result codes for queryVehicleStatusWithMsg. The message is the response's getMsg() for
     * FAILED and SERVER_ERROR, an empty string for SUCCEED, and a string resource for EMPTY_VIN.
     */
    public interface MessageCallback2 {
        int RESULT_FAILED = 0;
        int RESULT_SUCCEED = 1;
        int RESULT_PENDING = 2;
        int RESULT_SERVER_ERROR = 3;
        int RESULT_EMPTY_VIN = 4;

        void onResult(int status, String message);
    }

    /**
     * Result codes for queryVehicleStatus. EMPTY_VIN has the same value 4 as in MessageCallback2,
     * and INVALID_STATUS covers both a nonzero response code and data that fails
     * isValidVehicleStatus.
     */
    public interface StatusCallback2 {
        int RESULT_FAILED = 0;
        int RESULT_SUCCEED = 1;
        int RESULT_INVALID_STATUS = 2;
        int RESULT_EMPTY_VIN = 4;

        void onResult(int status);
    }

    /**
     * 按VIN请求车辆，结果以状态码和提示信息回调
     **/
    public Subscription queryVehicleStatusWithMsg(String vin, final MessageCallback2 callback) {
        // When PatchProxy.proxy reports isSupported, its result is returned and none of the checks
        // or requests below run. The same pattern opens every method here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vin, callback}, this, this.changeQuickRedirect, false, 5006448, new Class[]{String.class, MessageCallback2.class}, Subscription.class);
        if (proxyResult.isSupported) {
            return (Subscription) proxyResult.result;
        }
        // With no callback there is nobody to notify, so no request is made and null is returned.
        // Callers must allow for a null Subscription before unsubscribing.
        if (callback == null) {
            return null;
        }
        // An empty or null VIN is reported at once on the calling thread, not on the main-thread
        // scheduler that network results use.
        if (TextUtils.isEmpty(vin)) {
            callback.onResult(MessageCallback2.RESULT_EMPTY_VIN, M01Application.getInstance3().getString(R.string.net_error_tip));
            return null;
        }
        // The request runs on the io scheduler and both callbacks run on the Android main thread.
        // The returned Subscription lets the caller cancel a request that is still in flight.
        return UserManager.getInstance().getUserApi().validateIwom(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        // This reads the subscriber's own static changeQuickRedirect, not the
                        // outer class's field.
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5006445, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        callback.onResult(MessageCallback2.RESULT_FAILED, baseResponse.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5006444, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Reaching onAmSucceed is not enough on its own. Code 0 gives
                        // RESULT_SUCCEED with an empty message, and any other code gives
                        // RESULT_SERVER_ERROR with getMsg().
                        if (baseResponse.getCode() == 0) {
                            callback.onResult(MessageCallback2.RESULT_SUCCEED, "");
                        } else {
                            callback.onResult(MessageCallback2.RESULT_SERVER_ERROR, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 可用状态查询
     **/
    public Subscription queryVehicleStatus(String vin, final StatusCallback2 callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vin, callback}, this, this.changeQuickRedirect, false, 5006449, new Class[]{String.class, StatusCallback2.class}, Subscription.class);
        if (proxyResult.isSupported) {
            return (Subscription) proxyResult.result;
        }
        if (callback == null) {
            return null;
        }
        if (TextUtils.isEmpty(vin)) {
            callback.onResult(StatusCallback2.RESULT_EMPTY_VIN);
            return null;
        }
        return UserManager.getInstance().getVehicleManager().getVehicleWithOta(vin, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehiclesInfoRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<VehiclesInfoRes> baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5006447, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        callback.onResult(StatusCallback2.RESULT_FAILED);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<VehiclesInfoRes> baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5006446, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Example: code 0 with vehicle status 2 gives RESULT_SUCCEED. Code 0 with
                        // status 5, or with null data, gives RESULT_INVALID_STATUS. A nonzero code
                        // also gives RESULT_INVALID_STATUS whatever the data.
                        boolean validStatus = isValidVehicleStatus(baseResponse.getData());
                        if (baseResponse.getCode() == 0 && validStatus) {
                            callback.onResult(StatusCallback2.RESULT_SUCCEED);
                        } else {
                            callback.onResult(StatusCallback2.RESULT_INVALID_STATUS);
                        }
                    }
                });
    }

    /**
     * Returns true only for a non-null response whose getVehicleStatus() is 1, 2 or 3. Every other
     * value, 0 included, gives false.
     */
    public boolean isValidVehicleStatus(VehiclesInfoRes vehiclesInfoRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vehiclesInfoRes}, this, this.changeQuickRedirect, false, 5006450, new Class[]{VehiclesInfoRes.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (vehiclesInfoRes == null) {
            return false;
        }
        return vehiclesInfoRes.getVehicleStatus() == 1
                || vehiclesInfoRes.getVehicleStatus() == 2
                || vehiclesInfoRes.getVehicleStatus() == 3;
    }
}
