/*
 * Sends a charge appointment setting for one vehicle and reports a true or false outcome through
 * ChargeSettingListener. submit turns a React Native map into JSON, has Gson map it onto an
 * AcAppointmentUpdateReq, and checks that the network is up. It then asks VehicleConnectHelper to
 * connect, and updateAcAppointment is called only after a successful connect. A returned
 * transaction id starts repeated calls to queryChargeStatus, which ask getChargeSettingResult
 * until the status is final, a request fails, or the count passes 19. A loading dialog follows
 * each stage, and release clears the activity so that late callbacks return early.
 */
package com.velveria.oc.vehicle.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.car.entity.requestbody.AcAppointmentUpdateReq;
import com.velveria.car.entity.responsebody.ChargeStatusLoopRes;
import com.velveria.car.entity.responsebody.ChargeStatusSettingRes;
import com.velveria.car.utils.ResourceCacheManager;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.vehicle.R;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargeSettingHelper {
    /**
     * Set to null by release; the callbacks and dialog helpers check it before touching the UI.
     */
    private Activity activity;
    /**
     * Holds only the dialog most recently built by showDialog.
     */
    public LoadingDialog dialog;
    protected LoadingDialog.Builder dialogBuilder;
    private final String vin;
    private ChargeSettingListener listener;
    /**
     * Kept so the failure handlers can ask it to show a connect dialog for an error code, and so
     * release can release it.
     */
    private VehicleConnectHelper task;

    public ChargeSettingHelper(Activity activity, String vin) {
        this.activity = activity;
        this.vin = vin;
    }

    /**
     * Converts the array element by element and recurses for nested maps and arrays. Null elements
     * are skipped, so [1, null, 2] becomes [1.0, 2.0]. Numbers are read as doubles, so 3 becomes
     * 3.0.
     */
    private JSONArray toJsonArray(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(readableArray.getDouble(i));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(toJsonObject(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(toJsonArray(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }

    /**
     * Unlike toJsonArray, a null value is kept as JSONObject.NULL, so its key stays present.
     */
    private JSONObject toJsonObject(ReadableMap readableMap) throws JSONException {
        JSONObject object = new JSONObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    object.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    object.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    object.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    object.put(key, readableMap.getString(key));
                    break;
                case Map:
                    object.put(key, toJsonObject(readableMap.getMap(key)));
                    break;
                case Array:
                    object.put(key, toJsonArray(readableMap.getArray(key)));
                    break;
            }
        }
        return object;
    }


    /**
     * With no listener set, the outcome is dropped silently.
     */
    private void notifyCallback(boolean state) {
        if (listener != null) {
            listener.onResult(state);
        }
    }

    /**
     * Every early exit below reports false. The request only goes out after the vehicle connects,
     * and the final answer arrives later from the polling.
     */
    public void submit(ReadableMap readableMap) {

        JSONObject jsonObject = null;
        try {
            jsonObject = toJsonObject(readableMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // jsonObject is null only when the conversion threw.
        if (jsonObject == null) {
            notifyCallback(false);
            return;
        }
        Gson gson = new Gson();

        // Round-trips through a JSON string so Gson can map the keys by name onto the request
        // class.
        final AcAppointmentUpdateReq acAppointmentUpdateReq = gson.fromJson(jsonObject.toString(), AcAppointmentUpdateReq.class);
        if (acAppointmentUpdateReq == null || activity == null || TextUtils.isEmpty(vin)) {
            notifyCallback(false);
            return;
        }
        // Shows a network error toast and reports false without attempting to connect.
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showLong(BaseApplication.getInstance().getString(R.string.net_error_tip));
            notifyCallback(false);
            return;
        }

        // The connect helper drives the connecting dialog through onLoadingChanged and hands over
        // control through onConnectResult.
        task = new VehicleConnectHelper(activity, vin, new VehicleConnectHelper.ConnectCallback2() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (isLoading) {
                    showDialog(R.string.vehicle_connecting);
                } else {
                    dismissDialog();
                }
            }

            @Override
            public void onConnectResult(boolean success) {
                // A failed connect reports false here without a toast.
                if (!success) {
                    notifyCallback(false);
                    return;
                }
                // Reuses the builder, so only the message changes from the connecting text.
                showDialog(R.string.vehicle_set_setting);
                ServiceManager.getInstance().getAccountApi().updateAcAppointment(acAppointmentUpdateReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResponseSubscriber<ChargeStatusSettingRes>() {
                            @Override
                            public void onAmSucceed(BaseResponse<ChargeStatusSettingRes> response) {
                                // If the screen is gone, the handler stops without a callback or a
                                // dismiss.
                                if (activity == null || activity.isDestroyed()) {
                                    return;
                                }
                                if (response.getCode() == 0) {
                                    // A success code without a transaction id counts as failure,
                                    // because there is nothing to poll.
                                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getTxId())) {
                                        startPolling(response.getData().getTxId());
                                    } else {
                                        dismissDialog();
                                        ToastUtils.showShortCentered(activity.getString(R.string.execute_failure));
                                        notifyCallback(false);
                                    }
                                } else {
                                    // A nonzero code takes the same path as a failed request.
                                    onAmFailed(response);
                                }
                            }

                            @Override
                            public void onAmFailed(BaseResponse<ChargeStatusSettingRes> response) {
                                // When showConnectDialog returns true, it handles the error
                                // itself; the loading dialog stays up and no result is reported.
                                if (task != null && task.showConnectDialog(response.getCode())) {
                                    return;
                                }
                                dismissDialog();
                                ToastUtils.showShortCentered(response.getMsg());
                                notifyCallback(false);
                            }
                        });
            }
        });

        // Runs after task is assigned, because onAmFailed reads task.
        task.connectVehicle();
    }

    /**
     * An empty id starts nothing, but submit only calls this with a non-empty id.
     */
    private void startPolling(final String txId) {
        if (TextUtils.isEmpty(txId)) {
            return;
        }
        // Registers the callback under the tag "time_tag17", the same tag that every stop path
        // cancels. Each call passes a count that queryChargeStatus checks.
        ResourceCacheManager.getInstance().loadFrom(1000L, "time_tag17", times -> queryChargeStatus(txId, times));
    }

    /**
     * Makes one status query for the transaction. The count i comes from the task registered in
     * startPolling.
     */
    private void queryChargeStatus(String txId, long i) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Give up once the poll count exceeds 19
        if (i > 19) {
            // Stops the task as well as reporting, so no further queries run.
            dismissDialog();
            ResourceCacheManager.getInstance().cancelTask("time_tag17");
            ToastUtils.showShortCentered(activity.getString(R.string.operation_timeout));
            notifyCallback(false);
            return;
        }

        ServiceManager.getInstance().getAccountApi().getChargeSettingResult(vin, txId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ChargeStatusLoopRes>() {


                    @Override
                    public void onAmSucceed(BaseResponse<ChargeStatusLoopRes> response) {
                        if (activity == null) {
                            return;
                        }
                        if (response.getCode() == 0) {

                            // Statuses "0" and "1" return early and leave the task running, so the
                            // next count queries again. "2" reports success. Any other value
                            // reports failure. Only the final statuses reach the cancel and
                            // dismiss below.
                            String status = response.getData().getStatus();
                            if ("0".equals(status) || "1".equals(status)) {
                                return;
                            } else if ("2".equals(status)) {
                                notifyCallback(true);
                            } else {
                                notifyCallback(false);
                                ToastUtils.showShortCentered(activity.getResources().getString(R.string.setting_defeat));
                            }

                            // Runs for both final outcomes, so no query follows a reported result.
                            ResourceCacheManager.getInstance().cancelTask("time_tag17");
                            dismissDialog();
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ChargeStatusLoopRes> response) {
                        // This branch stops polling when there is no task or when
                        // showConnectDialog returns true. If it returns false, nothing happens
                        // here and the next count queries again.
                        if (task == null || task.showConnectDialog(response.getCode())) {
                            ToastUtils.showShortCentered(response.getMsg());
                            dismissDialog();
                            ResourceCacheManager.getInstance().cancelTask("time_tag17");
                            notifyCallback(false);
                        }
                    }

                });
    }

    /**
     * The builder is created once with settings that keep the dialog from being cancelled. Later
     * calls only change its message. A new dialog is created on every call and replaces the field.
     */
    private void showDialog(int msg) {
        if (activity == null) {
            return;
        }
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(msg))
                    .setCancelable(false)
                    .enableFinishOnBack()
                    .setCanceledOnTouchOutside(false);
        } else {
            dialogBuilder.setMessage(activity.getResources().getString(msg));
        }

        dialog = dialogBuilder.create();

        // The dialog is still created when the activity is finishing, but it is not shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is showing while the activity is not finishing.
     */
    private void dismissDialog() {
        if (activity == null) {
            return;
        }
        if (null != dialog) {
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Cancels the tagged polling and releases the connect helper. Nulling activity makes pending
     * network callbacks exit at their checks.
     */
    public void release() {
        if (task != null) {
            task.release();
        }
        ResourceCacheManager.getInstance().cancelTask("time_tag17");
        activity = null;
    }

    public ChargeSettingListener getListener() {
        return listener;
    }

    /**
     * Only one listener is held, and a new one replaces the old.
     */
    public void setListener(ChargeSettingListener listener) {
        this.listener = listener;
    }
}
