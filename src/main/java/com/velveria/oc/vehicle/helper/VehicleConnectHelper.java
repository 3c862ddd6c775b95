/*
 * Drives the steps for getting a vehicle online before a control action and reports the outcome
 * through ConnectCallback2. connectVehicle either fetches dynamic info once for authorized drivers
 * or goes straight to checkVehicleConnection, which reports success if the shared status is
 * online, polls if it is connecting, and otherwise shows a confirm dialog. Confirming that dialog,
 * or the one showConnectDialog shows for two API error codes, calls bindVehicle, which sends a
 * connect request for the vin and then polls through fetchDynamicInfo until the status reads
 * online or connect-failed. Status lives in the VehicleManager and VehicleControlDockingDelegate2
 * singletons, and release() drops references and stops polling.
 */
package com.velveria.oc.vehicle.helper;

import android.app.Activity;
import android.view.View;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.CommonDialog;
import com.velveria.car.entity.requestbody.CarReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.m01.common.manager.ApiManager;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2;
import com.velveria.oc.vehicle.manager.VehicleManager;
import com.velveria.oc.vehicle.manager.status.OnlineStatus2;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车控-连接车辆
 */
public class VehicleConnectHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used for string resources, dialogs, toasts and network checks; release() sets it to null.
     */
    private Activity activity;
    /**
     * 车架号
     */
    private String vin;
    /**
     * Holds the confirm dialog shown last so release() can dismiss it; showing a second dialog
     * overwrites the reference.
     */
    private CommonDialog dialog;
    /**
     * Receives every result and loading change; most listeners below check it for null first, so
     * responses arriving after release() are not reported through those paths.
     */
    private ConnectCallback2 callback;

    /**
     * 车控-连接车辆
     */
    public VehicleConnectHelper(Activity activity, String vin, ConnectCallback2 callback) {
        // Only stores references; nothing is requested until connectVehicle or showConnectDialog
        // is called.
        this.activity = activity;
        this.vin = vin;
        this.callback = callback;
    }

    /**
     * 连接回调
     */
    public interface ConnectCallback2 {
        /**
         * 连接结果
         *
         * @param isSuccess 是否成功
         */
        void onConnectResult(boolean isSuccess);

        /**
         * loading 状态变化
         *
         * @param isLoading 是否 loading
         */
        void onLoadingChanged(boolean isLoading);
    }

    /**
     * 根据当前在线状态回调结果、继续等待连接，或弹出连接确认框
     */
    private void checkVehicleConnection() {
        // Three-way branch on the shared window status from VehicleManager: online reports success
        // at once, connecting turns loading on and starts polling, and any other state asks the
        // user through a dialog.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013440, new Class[0], Void.TYPE).isSupported) {
            if (VehicleManager.getInstance().getWindowStatus().isOnline()) {
                if (this.callback != null) {
                    this.callback.onConnectResult(true);
                    return;
                }
                return;
            } else if (VehicleManager.getInstance().getWindowStatus().isConnecting()) {
                if (this.callback != null) {
                    this.callback.onLoadingChanged(true);
                }
                fetchDynamicInfo();
                return;
            } else {
                // Confirming leads to bindVehicle(false), which checks the online status again
                // before sending a request; cancelling reports failure.
                this.dialog = VehicleHelper.showConfirmDialogWithCancel(this.activity, this.activity.getResources().getString(R.string.vehicle_need_connect_is_execute), this.activity.getResources().getString(R.string.vehicle_need_connect_is_execute_confirm), this.activity.getResources().getString(R.string.cancel), new View.OnClickListener() {

                    public final void onClick(View view) {
                        VehicleConnectHelper.this.onConfirmConnectClick(view);
                    }
                }, new View.OnClickListener() {

                    public final void onClick(View view) {
                        VehicleConnectHelper.this.onCancelConnectClick(view);
                    }
                });
                return;
            }
        }
    }

    /**
     * Click tracking runs before the patch check, so it fires even when a patch replaces the
     * handler.
     */
    private void onConfirmConnectClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013444, new Class[]{View.class}, Void.TYPE).isSupported) {
            // false makes bindVehicle skip the connect request if the vehicle came online while
            // the dialog was open.
            bindVehicle(false);
        }
    }

    private void onCancelConnectClick(View view) {
        ConnectCallback2 connectCallback;
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Cancelling the connect dialog is reported as a failed connection.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013443, new Class[]{View.class}, Void.TYPE).isSupported && (connectCallback = this.callback) != null) {
            connectCallback.onConnectResult(false);
        }
    }

    private void onConfirmBindClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013446, new Class[]{View.class}, Void.TYPE).isSupported) {
            // true makes bindVehicle send the connect request even if the status already reads
            // online.
            bindVehicle(true);
        }
    }

    private void onCancelBindClick(View view) {
        ConnectCallback2 connectCallback;
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Cancelling the bind dialog is reported as a failed connection.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013445, new Class[]{View.class}, Void.TYPE).isSupported && (connectCallback = this.callback) != null) {
            connectCallback.onConnectResult(false);
        }
    }

    /**
     * 轮询动态信息，直到车辆在线或连接失败
     */
    private void fetchDynamicInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013442, new Class[0], Void.TYPE).isSupported) {
            // Without a network, polling is never started, and a toast plus a failed result end
            // the attempt.
            if (!NetworkUtils.isNetworkAvailable(this.activity)) {
                ToastUtils.showShortCenteredRes(R.string.net_error_tip);
                if (this.callback != null) {
                    this.callback.onConnectResult(false);
                }
            } else {
                // startLoop begins repeated dynamic-info fetches on the shared delegate; they end
                // when the listener added next stops the loop or when release() calls stopLoop.
                VehicleControlDockingDelegate2.getInstance().startLoop();
                VehicleControlDockingDelegate2.getInstance().addDynamicListener(new VehicleControlDockingDelegate2.DynamicInfoListener() {

                    @Override
                    public void onDynamicError(int code, String msg) {
                        // An error ends the wait: loading goes off, the listener detaches itself,
                        // and then failure is reported.
                        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 5013436, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported && VehicleConnectHelper.this.callback != null) {
                            ToastUtils.showShort(msg);
                            VehicleConnectHelper.this.callback.onLoadingChanged(false);
                            VehicleControlDockingDelegate2.getInstance().removeDynamicListener(this);
                            VehicleConnectHelper.this.callback.onConnectResult(false);
                        }
                    }

                    @Override
                    public void onDynamicInfo(DynamicinfoRes res, boolean isTboxNetConnected) {
                        if (!PatchProxy.proxy(new Object[]{res, new Byte(isTboxNetConnected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013435, new Class[]{DynamicinfoRes.class, Boolean.TYPE}, Void.TYPE).isSupported && VehicleConnectHelper.this.callback != null) {
                            // Status is examined only when isTboxNetConnected is false; a true
                            // value leaves the listener attached and the loop running.
                            if (!isTboxNetConnected) {
                                // The decision uses the shared VehicleManager status, not the res
                                // payload.
                                OnlineStatus2 wm = VehicleManager.getInstance().getWindowStatus();
                                // Online or connect-failed both detach the listener and stop the
                                // loop; any other state, such as still connecting, waits for the
                                // next poll.
                                if (wm.isOnline()) {
                                    VehicleConnectHelper.this.callback.onLoadingChanged(false);
                                    VehicleConnectHelper.this.callback.onConnectResult(true);
                                    VehicleControlDockingDelegate2.getInstance().removeDynamicListener(this);
                                    VehicleControlDockingDelegate2.getInstance().stopLoop();
                                } else if (wm.isConnectFailed()) {
                                    ToastUtils.showShort(VehicleConnectHelper.this.activity.getString(R.string.vehicle_connect_failed));
                                    VehicleConnectHelper.this.callback.onLoadingChanged(false);
                                    VehicleControlDockingDelegate2.getInstance().removeDynamicListener(this);
                                    VehicleConnectHelper.this.callback.onConnectResult(false);
                                    VehicleControlDockingDelegate2.getInstance().stopLoop();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * showCheckDialog true, from the bind dialog, always sends the connect request; false, from
     * the connect dialog, first returns success if the status is already online.
     */
    private void bindVehicle(boolean showCheckDialog) {
        if (!PatchProxy.proxy(new Object[]{new Byte(showCheckDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013441, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!NetworkUtils.isNetworkAvailable(this.activity)) {
                ToastUtils.showShortCenteredRes(R.string.net_error_tip);
                if (this.callback != null) {
                    this.callback.onConnectResult(false);
                    return;
                }
                return;
            }
            if (!showCheckDialog) {
                if (VehicleManager.getInstance().getWindowStatus().isOnline()) {
                    if (this.callback != null) {
                        this.callback.onConnectResult(true);
                        return;
                    }
                    return;
                }
            }
            // Loading is turned on just before the request, and each outcome below either turns it
            // off or hands over to fetchDynamicInfo.
            if (this.callback != null) {
                this.callback.onLoadingChanged(true);
            }
            CarReq req = new CarReq();
            req.vin = this.vin;
            // The request runs on the IO scheduler and its result is delivered on the Android main
            // thread, so the callbacks below can touch the UI.
            ApiManager.getInstance().getCarApi().requestConnect(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5013434, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && VehicleConnectHelper.this.callback != null) {
                        VehicleConnectHelper.this.callback.onLoadingChanged(false);
                        VehicleConnectHelper.this.callback.onConnectResult(false);
                    }
                }

                @Override
                public void onAmSucceed(BaseResponse<Object> data) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013433, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && VehicleConnectHelper.this.callback != null) {
                        // Only code 0 moves on to polling, and the connection is then confirmed by
                        // the polled status rather than by this response; any other code is
                        // reported as failure.
                        if (data.getCode() == 0) {
                            VehicleConnectHelper.this.fetchDynamicInfo();
                            return;
                        }
                        VehicleConnectHelper.this.callback.onLoadingChanged(false);
                        VehicleConnectHelper.this.callback.onConnectResult(false);
                    }
                }
            });
        }
    }

    /**
     * 对需要先连接车辆的错误码弹出连接确认框
     *
     * @param code API code
     * @return true if the connect dialog was shown, otherwise false
     */
    public boolean showConnectDialog(int code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, 5013438, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the two API codes checked here show the dialog; for any other code no dialog
        // appears and false is returned.
        if (code != 122518 && code != 122326) {
            return false;
        }
        // Confirming goes to bindVehicle(true), which sends the connect request without checking
        // the current status; cancelling reports failure.
        this.dialog = VehicleHelper.showConfirmDialogWithCancel(this.activity, this.activity.getResources().getString(R.string.vehicle_need_connect_is_execute), this.activity.getResources().getString(R.string.vehicle_need_connect_is_execute_confirm), this.activity.getResources().getString(R.string.cancel), new View.OnClickListener() {

            public final void onClick(View view) {
                VehicleConnectHelper.this.onConfirmBindClick(view);
            }
        }, new View.OnClickListener() {

            public final void onClick(View view) {
                VehicleConnectHelper.this.onCancelBindClick(view);
            }
        });
        return true;
    }

    public void connectVehicle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013439, new Class[0], Void.TYPE).isSupported) {
            // Authorized drivers get one dynamic-info fetch before checkVehicleConnection runs;
            // other users go to the status check directly.
            if (VehicleSelector.isAuthorizedDriver(VehicleBasicDataManager.getInstance().loadVehicle())) {
                // callback is not null-checked on this path, so it must still be set (not
                // released) when connectVehicle is called.
                this.callback.onLoadingChanged(true);
                VehicleControlDockingDelegate2.getInstance().fetchDynamicInfo(this.vin);
                VehicleControlDockingDelegate2.getInstance().addDynamicListener(new VehicleControlDockingDelegate2.DynamicInfoListener() {

                    @Override
                    public void onDynamicInfo(DynamicinfoRes res, boolean isTboxNetConnected) {
                        if (!PatchProxy.proxy(new Object[]{res, new Byte(isTboxNetConnected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013431, new Class[]{DynamicinfoRes.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            // The listener removes itself on the first result, which makes this a
                            // one-shot fetch, and then hands over to checkVehicleConnection.
                            VehicleControlDockingDelegate2.getInstance().removeDynamicListener(this);
                            VehicleConnectHelper.this.checkVehicleConnection();
                        }
                    }

                    @Override
                    public void onDynamicError(int code, String msg) {
                        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 5013432, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            // On error, loading is turned off and the message is shown, but no
                            // connect result is sent to the callback.
                            VehicleControlDockingDelegate2.getInstance().removeDynamicListener(this);
                            VehicleConnectHelper.this.callback.onLoadingChanged(false);
                            ToastUtils.showShort(msg);
                        }
                    }
                });
            } else {
                checkVehicleConnection();
            }
        }
    }

    /**
     * Drops the activity, vin and callback, closes any open dialog and stops the shared polling
     * loop; connectVehicle must not be called afterwards because callback is null.
     */
    public void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013437, new Class[0], Void.TYPE).isSupported) {
            this.activity = null;
            this.vin = null;
            this.callback = null;
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            this.dialog = null;
            // stopLoop is called even if this helper never started polling.
            VehicleControlDockingDelegate2.getInstance().stopLoop();
        }
    }
}
