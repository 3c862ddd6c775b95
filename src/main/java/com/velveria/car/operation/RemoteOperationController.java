/*
 * Sends remote vehicle commands through a Retrofit service and tracks each accepted command until
 * a final result arrives. send posts the request and hands the reply to OperateResponseListener.
 * That listener either reports a result at once or registers the operation id as unfinished and
 * starts a ResourceCacheManager polling task keyed by operation id plus command key. Each tick
 * calls executeResult2, which queries the result and, on a terminal answer, marks the id finished
 * in completedOperations and cancels the task. The class also relays playback and remote-control
 * calls to an optional RemoteControlListener view. Most methods first ask PatchProxy and use its
 * result instead of the body when it reports isSupported.
 */
package com.velveria.car.operation;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.listener.BaseResponseListener;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.ExecuteResultRes;
import com.velveria.car.entity.responsebody.OperateRes;
import com.velveria.car.utils.InstallationId;
import com.velveria.car.utils.ResourceCacheManager;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleStateHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.amine.com.chj_car_android.R;

import logging3.AppLogger;

import okhttp3.OkHttpClient;

import operate.OperateApi;
import operate.RemoteControl;
import operate.RemoteControlListener;
import operate.VehicleService2;

import playback.PlaybackCallback;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoteOperationController implements OperateApi, RemoteControl, PlaybackCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "a";
    private Context context;
    /**
     * Maps each polled operation id to whether its outcome has been handled. Polling starts with
     * false, and every terminal branch stores true, so later ticks and late responses for that id
     * are dropped. ConcurrentHashMap allows concurrent puts and gets.
     */
    private ConcurrentHashMap<String, Boolean> completedOperations = new ConcurrentHashMap();
    private RemoteControlListener view;
    /**
     * Safety token of the most recent send request. onStop hands it to the view, so it is null
     * until send has run once.
     */
    private String safetyToken;
    private VehicleService2 api;
    /**
     * Set to true when an exact remote_ac_ctrl_new command starts polling. While it stays true,
     * executeResult2 skips its extra cancel for that key. Only setRemoteAcCtrlPending changes it.
     */
    private boolean remoteAcCtrlPending = false;

    /**
     * The Retrofit service is built once here, so api is ready before any send or poll.
     */
    public RemoteOperationController(Context context, OkHttpClient client, String baseUrl) {
        this.context = context;
        this.api = (VehicleService2)this.createService(client, baseUrl);
    }

    /**
     * Records the request's safety token, then posts the request on the io scheduler. The reply is
     * delivered on the Android main thread to an OperateResponseListener that holds this callback
     * and request. The returned Subscription lets the caller unsubscribe.
     */
    @Override
    public Subscription send(OperateReq request, OperateApi.OperateCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request, callback}, this, changeQuickRedirect, false, 5019297, new Class[]{OperateReq.class, OperateApi.OperateCallback.class}, Subscription.class);
        if (result.isSupported) {
            return (Subscription)result.result;
        } else {
            this.safetyToken = request.getSafetyToken();
            return this.api.sendRemoteCommand(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OperateResponseListener(callback, request));
        }
    }

    public <T> T createService(OkHttpClient client, String baseUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{client, baseUrl}, this, changeQuickRedirect, false, 5019292, new Class[]{OkHttpClient.class, String.class}, Object.class);
        // Builds Retrofit with Gson conversion and the RxJava call adapter, and always creates a
        // VehicleService2 whatever T the caller names. The constructor casts the result back to
        // VehicleService2.
        return result.isSupported ? (T)result.result : (T)new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(VehicleService2.class);
    }

    /**
     * Queries the execution result of one accepted command and settles it through callback. It
     * runs on each poll tick while the operation is unfinished. A response that is not terminal
     * leaves the map entry false, so the next tick asks again.
     */
    public void executeResult2(final BaseResponse<OperateRes> response, String vin, final String operationId, final String commandKey, final OperateApi.OperateCallback callback) {
        if (PatchProxy.proxy(new Object[]{response, vin, operationId, commandKey, callback}, this, changeQuickRedirect, false, 5019298, new Class[]{BaseResponse.class, String.class, String.class, String.class, OperateApi.OperateCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the vin is empty or differs from the currently selected vehicle, this tick sends no
        // query.
        if (TextUtils.isEmpty(vin)) {
            AppLogger.warn(TAG, "executeResult() vin empty return.");
            return;
        }
        if (!vin.equals(VehicleStateHelper.getCurrentVehicle().getVin())) {
            AppLogger.warn(TAG, "executeResult() different vin return.");
            return;
        }
        // The listener's own response field would hide the parameter inside it.
        final BaseResponse<OperateRes> sendResponse = response;
        this.api.getRemoteCommandResult(vin, operationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseListener<ExecuteResultRes>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSucceed(BaseResponse<ExecuteResultRes> response2) {
                String message;
                int code;
                if (PatchProxy.proxy(new Object[]{response2}, this, changeQuickRedirect, false, 5019289, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Another tick may already have settled this operation, and a settled operation is
                // not reported again from here.
                if (RemoteOperationController.this.completedOperations.get(operationId).booleanValue()) {
                    return;
                }
                // A failed query ends polling. The error uses the result's code and message when
                // data is present, and otherwise -1 with the net_error_tip text. Without a
                // callback, polling is cancelled but the id stays unfinished.
                if (response2 == null || response2.getCode() != 0) {
                    ResourceCacheManager.getInstance().cancelTask(operationId + commandKey);
                    if (callback != null) {
                        RemoteOperationController.this.completedOperations.put(operationId, true);
                        if (response2 != null && response2.getData() != null) {
                            message = response2.getData().getRespMessage();
                            code = response2.getData().getRespCode();
                        } else {
                            message = BaseApplication.getInstance().getString(R.string.net_error_tip);
                            code = -1;
                        }
                        callback.onError(code, message, true);
                    }
                } else if (response2.getData() != null && (response2.getData().getRespCode() == 48 || response2.getData().getRespCode() == 55 || response2.getData().getRespCode() == 62)) {
                    if (commandKey.contains("remote_ac_ctrl_new") && !commandKey.equals("remote_ac_ctrl_new20")) {
                        int code2;
                        if (response2.getData() != null) {
                            message = response2.getData().getRespMessage();
                            code2 = response2.getData().getRespCode();
                        } else {
                            message = BaseApplication.getInstance().getString(R.string.net_error_tip);
                            code2 = -1;
                        }
                        callback.onError(code2, message, false);
                    }
                    RemoteOperationController.this.completedOperations.put(operationId, true);
                    ResourceCacheManager.getInstance().cancelTask(operationId + commandKey);
                } else if (response2.getData() != null && response2.getData().getState() == 5) {
                    ResourceCacheManager.getInstance().cancelTask(operationId + commandKey);
                    RemoteOperationController.this.completedOperations.put(operationId, true);
                    sendResponse.getData().setExecuteTime(response2.getData().getExecuteTime());
                    callback.onResult(sendResponse.getData());
                } else if (response2.getData() != null && response2.getData().getState() == 7) {
                    ResourceCacheManager.getInstance().cancelTask(operationId + commandKey);
                    RemoteOperationController.this.completedOperations.put(operationId, true);
                    callback.onError(response2.getData().getRespCode(), response2.getData().getRespMessage(), true);
                }
                // Whatever branch ran above, an exact remote_ac_ctrl_new key cancels polling
                // whenever the pending flag is false. send sets the flag to true before polling,
                // so this applies only after setRemoteAcCtrlPending(false).
                if ("remote_ac_ctrl_new".equals(commandKey) && !remoteAcCtrlPending) {
                    ResourceCacheManager.getInstance().cancelTask(operationId + commandKey);
                }
            }

            // A failed query with a callback settles the operation as a notified error. It uses
            // the response's code and message when available, and otherwise -1 with net_error_tip.
            @Override
            public void onFailed(BaseResponse<ExecuteResultRes> response2) {
                String message;
                int code;
                if (PatchProxy.proxy(new Object[]{response2}, this, changeQuickRedirect, false, 5019290, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (callback != null) {
                    RemoteOperationController.this.completedOperations.put(operationId, true);
                    ResourceCacheManager.getInstance().cancelTask(operationId + commandKey);
                    if (response2 != null && response2.getData() != null) {
                        code = response2.getData().getRespCode();
                        message = response2.getData().getRespMessage();
                    } else {
                        message = BaseApplication.getInstance().getString(R.string.net_error_tip);
                        code = -1;
                    }
                    callback.onError(code, message, true);
                }
            }
        });
    }

    /**
     * Ends an operation from outside. The id is marked finished so that pending ticks and
     * responses are ignored, and the task under the same operationId + commandKey key is
     * cancelled.
     */
    public void markOperationDone(String operationId, String commandKey) {
        if (!PatchProxy.proxy(new Object[]{operationId, commandKey}, this, changeQuickRedirect, false, 5019299, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if (this.completedOperations != null) {
                this.completedOperations.put(operationId, true);
            }

            ResourceCacheManager.getInstance().cancelTask(operationId + commandKey);
        }
    }

    /**
     * This and the view-forwarding methods below do nothing while no view has been set through
     * setView.
     */
    @Override
    public void start() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019304, new Class[0], Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.start();
            }

        }
    }

    @Override
    public void setMode(int mode) {
        if (!PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 5019301, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.setMode(mode);
            }

        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!PatchProxy.proxy(new Object[]{enabled ? (byte)1 : 0}, this, changeQuickRedirect, false, 5019303, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.setEnabled(enabled);
            }

        }
    }

    @Override
    public void stop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019302, new Class[0], Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.stop();
            }

        }
    }

    @Override
    public void request(String token, String vin, RemoteControlListener.EnabledCallback callback) {
        if (!PatchProxy.proxy(new Object[]{token, vin, callback}, this, changeQuickRedirect, false, 5019296, new Class[]{String.class, String.class, RemoteControlListener.EnabledCallback.class}, Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.request(token, vin, callback);
            }

        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{visible ? (byte)1 : 0}, this, changeQuickRedirect, false, 5019294, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.setVisible(visible);
            }

        }
    }

    @Override
    public void fetch(String token, String vin, RemoteControlListener.StatusCallback2 callback) {
        if (!PatchProxy.proxy(new Object[]{token, vin, callback}, this, changeQuickRedirect, false, 5019295, new Class[]{String.class, String.class, RemoteControlListener.StatusCallback2.class}, Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.fetch(token, vin, callback);
            }

        }
    }

    /**
     * Without a view, the controller reports not ready.
     */
    @Override
    public boolean isReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019293, new Class[0], Boolean.TYPE);
        return result.isSupported ? (Boolean)result.result : this.view != null ? this.view.isReady() : false;
    }

    /**
     * Asks the view whether it is enabled, passing the id from InstallationId.loadOrCreateId and
     * the safety token from the last send. An enabled answer stops the view; otherwise the view is
     * hidden.
     */
    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019300, new Class[0], Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.request(InstallationId.loadOrCreateId(this.context), this.safetyToken, new RemoteControlListener.EnabledCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onEnabled(boolean enabled) {
                        if (!PatchProxy.proxy(new Object[]{enabled ? (byte)1 : 0}, this, changeQuickRedirect, false, 5019291, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            if (enabled) {
                                RemoteOperationController.this.view.stop();
                            } else {
                                RemoteOperationController.this.view.setVisible(false);
                            }

                        }
                    }
                });
            }

        }
    }

    /**
     * Hides the view when one is set.
     */
    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019305, new Class[0], Void.TYPE).isSupported) {
            if (this.view != null) {
                this.view.setVisible(false);
            }

        }
    }

    public void setView(RemoteControlListener view) {
        this.view = view;
    }

    /**
     * Setting this to false lets the next result query for an exact remote_ac_ctrl_new key cancel
     * its polling.
     */
    public void setRemoteAcCtrlPending(boolean pending) {
        this.remoteAcCtrlPending = pending;
    }

    /**
     * Handles the reply to one send. It reports acceptance, may deliver an immediate result, and
     * starts polling when the server returns an operation id.
     */
    class OperateResponseListener extends BaseResponseListener<OperateRes> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final OperateApi.OperateCallback callback;
        final OperateReq request;
        /**
         * Set to true once an immediate result has been delivered. The poll callback's onComplete
         * reads it to end a timed-out operation without an error.
         */
        boolean immediateResultSent = false;

        OperateResponseListener(OperateApi.OperateCallback callback, OperateReq request) {
            this.callback = callback;
            this.request = request;
        }

        @Override
        public void onSucceed(BaseResponse<OperateRes> baseResponse) {
            if (!PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5019287, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                boolean isExecuteResult = false;
                // Only code 0 with data counts as accepted, and the callback hears onRequest
                // before any result.
                if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                    if (this.callback != null) {
                        this.callback.onRequest(this.request);
                    }

                    // remote_ai_temp_ctrl_ex_on always gets an immediate result.
                    // remote_ac_ctrl_new gets one only when its Type entry parses to one of the
                    // listed values: Type "14" gives 14 and qualifies, while Type "3" does not.
                    if ("remote_ai_temp_ctrl_ex_on".equals(this.request.getCommandKey())) {
                        isExecuteResult = true;
                    } else if ("remote_ac_ctrl_new".equals(this.request.getCommandKey())) {
                        if (this.request.getCommandData() != null && this.request.getCommandData().containsKey("Type")) {
                            String commandTypeStr = this.request.getCommandData().get("Type");
                            if (commandTypeStr != null) {
                                int commandType = Integer.parseInt(commandTypeStr);
                                if ((commandType == 2 || commandType == 6 || commandType == 10 || commandType == 14 || commandType == 18 || commandType == 19 || commandType == 20)) {
                                    isExecuteResult = true;
                                }
                            }
                        }
                    }

                    // An immediate result is stamped with the current time in milliseconds.
                    // Polling still starts below when an operation id exists, and onComplete then
                    // ends it quietly.
                    if (isExecuteResult) {
                        this.immediateResultSent = true;
                        baseResponse.getData().setExecuteTime(System.currentTimeMillis());
                        callback.onResult(baseResponse.getData());
                    }

                    final String operationId = baseResponse.getData().getOperationId();
                    final String commandKey = this.request.getCommandKey();
                    // An empty operation id leaves nothing to poll, so the response data is
                    // delivered as the result.
                    if (!TextUtils.isEmpty(operationId)) {
                        if ("remote_ac_ctrl_new".equals(commandKey)) {
                            RemoteOperationController.this.setRemoteAcCtrlPending(true);
                        }
                        // executeResult2 and onComplete both check this false entry. The task key
                        // operationId + commandKey must match every cancelTask call: "op1" with
                        // "remote_ac_ctrl_new" gives "op1remote_ac_ctrl_new".
                        completedOperations.put(operationId, false);
                        // poll the command result until it completes or times out
                        ResourceCacheManager.getInstance().loadWithCallbacks(0L, 1000L, 60L, operationId + commandKey, new OperationPollCallback(this, baseResponse, commandKey, operationId));
                    } else {
                        // This is the direct result for a reply with no operation id.
                        this.callback.onResult(baseResponse.getData());
                    }
                } else if (baseResponse == null) {
                    this.callback.onError(-1, BaseApplication.getInstance().getString(R.string.net_error_tip), true);
                } else {
                    // Other rejections report the server code and message. Codes 242062 and 242053
                    // pass notify false, and all others pass true.
                    boolean notify = baseResponse.getCode() != 242062 && baseResponse.getCode() != 242053;
                    this.callback.onError(baseResponse.getCode(), baseResponse.getMsg(), notify);
                }

            }
        }

        /**
         * Transport failures follow the same notify rule as rejected replies.
         */
        @Override
        public void onFailed(BaseResponse<OperateRes> baseResponse) {
            if (!PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5019288, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                boolean notify = baseResponse.getCode() != 242062 && baseResponse.getCode() != 242053;
                this.callback.onError(baseResponse.getCode(), baseResponse.getMsg(), notify);
            }
        }

        /**
         * Receives the ticks and the completion of the polling task started for one operation.
         */
        class OperationPollCallback implements ResourceCacheManager.ProgressListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            final String commandKey;
            final BaseResponse response;
            final String operationId;
            final OperateResponseListener responseListener;

            OperationPollCallback(OperateResponseListener listener, BaseResponse response, String commandKey, String operationId) {
                this.responseListener = listener;
                this.response = response;
                this.commandKey = commandKey;
                this.operationId = operationId;
            }

            /**
             * Each tick queries the result again while the operation is unfinished. The operation
             * id comes from the stored response data, and the vin and callback come from the
             * enclosing listener.
             */
            @Override
            public void onProgress(long progress) {
                if (!PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 5019285, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    if (completedOperations == null) {
                        return;
                    }

                    OperateRes data = ((OperateRes)this.response.getData());
                    if (!completedOperations.get(data.getOperationId())) {
                        executeResult2(this.response, this.responseListener.request.getVin(), ((OperateRes)this.response.getData()).getOperationId(), this.commandKey, this.responseListener.callback);
                    }

                }
            }

            /**
             * Runs when polling ends. An id that was never registered, or one already settled,
             * produces nothing.
             */
            @Override
            public void onComplete() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019286, new Class[0], Void.TYPE).isSupported) {
                    if (completedOperations != null) {
                        if (completedOperations.containsKey(this.operationId)) {
                            // A command that already got its immediate result ends silently. Any
                            // other reports 65792 with the operation_timeout text.
                            if (!completedOperations.get(this.operationId)) {
                                boolean isExecuteResult = this.responseListener.immediateResultSent;
                                if (isExecuteResult) {
                                    completedOperations.put(operationId, true);
                                } else if (this.responseListener.callback != null) {
                                    this.responseListener.callback.onError(65792, context.getString(R.string.operation_timeout), true);
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
