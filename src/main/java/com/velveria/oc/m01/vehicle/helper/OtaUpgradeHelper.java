/*
 * Wakes one vehicle through the account API and reports whether it answered to one kind of caller,
 * picked by the public constructor used. start cancels any earlier request, shows loading, sends
 * the wakeup on an IO thread and takes the answer on the main thread. finish then hides loading
 * and hands the result on. Callers should call release when their screen goes away, so a late
 * answer does not reach them.
 */
package com.velveria.oc.m01.vehicle.helper;

import android.content.Context;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.requestbody.CarReq;
import com.velveria.oc.m01.common.manager.ServiceManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车控前的车辆在线检查：先唤醒车辆（显示“车辆连接中”），车辆可达后再回调调用方发送指令（OTA 升级、充电上限等）。
 * 指令因车辆休眠被拒（{@link #CODE_VEHICLE_ASLEEP}）时，handleErrorCode 重新唤醒并再次回调，调用方随之重发。
 */
public class OtaUpgradeHelper {

    /** 网关对“车辆休眠/不在线”的应答码 */
    public static final int CODE_VEHICLE_ASLEEP = 240505;

    /** 充电设置类调用方：结果与加载框 */
    public interface Callback {
        void onThresholdUpdated(boolean success);

        void onLoadingVisibilityChanged(boolean visible);
    }

    /** OTA 类调用方：结果与加载框 */
    public interface ChargeCommandCallback {
        void onCommandResult(boolean success);

        void onLoadingChanged(boolean showLoading);
    }

    /** 只关心车辆是否在线 */
    public interface OnCheckResultListener {
        void onResult(boolean isOnline);
    }

    private final Context context;
    private final String vin;
    /**
     * Each public constructor sets just one of these three; the other two stay null, and finish
     * and loading skip them.
     */
    private Callback callback;
    private ChargeCommandCallback commandCallback;
    private OnCheckResultListener checkListener;
    private Subscription subscription;

    public OtaUpgradeHelper(Context context, String vin, Callback callback) {
        this(context, vin);
        this.callback = callback;
    }

    public OtaUpgradeHelper(Context context, String vin, ChargeCommandCallback callback) {
        this(context, vin);
        this.commandCallback = callback;
    }

    public OtaUpgradeHelper(Context context, String vin, OnCheckResultListener listener) {
        this(context, vin);
        this.checkListener = listener;
    }

    private OtaUpgradeHelper(Context context, String vin) {
        this.context = context;
        this.vin = vin;
    }

    /** 唤醒车辆，结果交给回调 */
    public void start() {
        // Cancelling first keeps a single wakeup in flight, so a repeated start, such as one from
        // handleErrorCode, yields one result rather than two.
        release();
        loading(true);
        CarReq req = new CarReq();
        req.vin = vin;
        subscription = ServiceManager.getInstance().getAccountApi().wakeupCar(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Only code 0 counts as online; a null response or any other code reports
                        // false.
                        finish(response != null && response.getCode() == 0);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        finish(false);
                    }
                });
    }

    /** 车辆休眠导致的失败由本类处理（重新唤醒后再回调），返回 true；其它错误交回调用方 */
    public boolean handleErrorCode(int code) {
        if (code != CODE_VEHICLE_ASLEEP) {
            return false;
        }
        start();
        return true;
    }

    public void release() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    private void finish(boolean online) {
        // The finished request needs no unsubscribe. Loading is hidden before the result goes out,
        // so a callback that calls start again ends with its own loading shown.
        subscription = null;
        loading(false);
        if (callback != null) callback.onThresholdUpdated(online);
        if (commandCallback != null) commandCallback.onCommandResult(online);
        if (checkListener != null) checkListener.onResult(online);
    }

    private void loading(boolean show) {
        // A check-only listener has no loading hook, so that caller gets no loading state.
        if (callback != null) callback.onLoadingVisibilityChanged(show);
        if (commandCallback != null) commandCallback.onLoadingChanged(show);
    }
}
