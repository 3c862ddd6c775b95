/*
 * Keeps one shared copy of the current vehicle's real-time state, sends remote control commands,
 * and passes results to registered listeners. State arrives in four ways: a self-reposting task on
 * a main-thread Handler, fetchDynamicInfo, onDynamicInfoUpdated pushes, and polling after a
 * general command. Each of these merges the data through VehicleHelper.mergeDynamicInfo, hands it
 * to VehicleManager and notifies DynamicInfoListeners. onVehicleChanged switches the current
 * vehicle, replays its cached state and permissions, and starts a fresh fetch. The loop and result
 * polling do nothing for a tick until VehicleBasicDataManager holds a vehicle.
 */
package com.velveria.oc.vehicle.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.user.entity.responsebody.VehiclesPermissionsRes;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.OperateRes;
import com.velveria.car.utils.ResourceCacheManager;
import com.velveria.car.utils.VehicleModelUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.vehicle.helper.OperateRequestBuilder;
import com.velveria.oc.vehicle.helper.RemoteCommandHelper;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.velveria.oc.vehicle.manager.status.DoorStatus;
import com.velveria.oc.m01.vehicle.util.RemoteCommandUtils;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import logging3.AppLogger;
import cache.CacheKeys;
import operate.OperateApi;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleControlDockingDelegate2 {

    /**
     * Passed to every PatchProxy.proxy guard in this class. When a guard reports isSupported, the
     * method returns without running its own body, so all the logic below sits after that check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = VehicleControlDockingDelegate2.class.getSimpleName();
    // 车态（动态信息）轮询间隔
    private int loopInterval = 5 * 1000;
    // 查询车控操作执行结果的间隔（毫秒）
    private static final int STEP_MILLIS = 1000;
    // 查询车控操作执行结果的次数
    private static final int RETRY_COUNT = 30;
    // 车态轮询开启状态
    private boolean loopRunning;
    // 车态轮询任务
    private final Runnable loopTask = new Runnable() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013536, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            AppLogger.debugFormat("VehicleControlDockingDelegate loopTaskRunnable mLoopStatus = " + loopRunning);
            // The task reposts itself before any other check. A missing network, logged-out user,
            // absent vehicle or non-matching model therefore only skips this tick, and polling
            // continues until stopLoop. loopInterval is read on each run, so a new value applies
            // from the next post.
            handler.postDelayed(this, loopInterval);
            if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
                return;
            }
            if (!UserManager.getInstance().isLoggedIn()) {
                return;
            }
            if (VehicleBasicDataManager.getInstance().loadVehicle() == null) {
                return;
            }
            // Only vehicles that isPlatformOneForSku accepts for their model id and material code
            // are polled. onDynamicInfoUpdated instead tests isPlatformOne on the model id alone.
            if (!VehicleModelUtil.isPlatformOneForSku(VehicleBasicDataManager.getInstance().loadVehicle().getModelId(), VehicleBasicDataManager.getInstance().loadVehicle().getMaterialCode())) {
                return;
            }
            // checkHeaderVin only writes logs. The state request below is sent whether or not the
            // gateway VIN matches.
            checkHeaderVin(VehicleBasicDataManager.getInstance().loadVehicle().getVin());
            ServiceManager.getInstance().getAccountApi().getRealTimeState(VehicleBasicDataManager.getInstance().loadVehicle().getVin()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<DynamicinfoRes>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Failed polling ticks are dropped without notifying anyone. Listeners receive
                // errors only from fetchDynamicInfo.
                @Override
                public void onAmFailed(BaseResponse<DynamicinfoRes> httpResult) {
                }

                @Override
                public void onAmSucceed(BaseResponse<DynamicinfoRes> baseResponse) {
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5013535, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || baseResponse.getCode() != 0) {
                        return;
                    }
                    VehiclesBaseBean currentVehicle = VehicleBasicDataManager.getInstance().loadVehicle();
                    if (currentVehicle == null) {
                        return;
                    }
                    // The VIN here is read when the response arrives, so it can differ from the
                    // one the request was sent with if the vehicle changed in between.
                    DynamicinfoRes mergeDynamicInfo = VehicleHelper.mergeDynamicInfo(baseResponse.getData(), currentVehicle.getVin());
                    // The merged data replaces the payload so that cacheDynamicInfo stores the
                    // merged form. This path leaves the dynamicInfo field unchanged, so
                    // getDynamicInfo keeps the last value set elsewhere.
                    baseResponse.setData(mergeDynamicInfo);
                    VehicleHelper.cacheDynamicInfo(baseResponse, currentVehicle.getVin());
                    VehicleManager.getInstance().update(mergeDynamicInfo);
                    VehicleControlDockingDelegate2.this.notifyDynamicInfo(mergeDynamicInfo, false);
                }
            });
        }
    };
    /**
     * Bound to the main looper, so loopTask runs on the main thread. stopLoop clears everything
     * posted to this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 动态信息监听器容器
    private final List<DynamicInfoListener> infoListeners = new ArrayList<>();
    // 车控操作监听器容器
    private final List<OperateListener> operateListeners = new ArrayList<>();
    // 车辆所有动态信息
    private DynamicinfoRes dynamicInfo;
    // 车辆权限
    private VehiclesPermissionsRes permissions;

    /**
     * onDynamicInfoChanged receives fromCache true only for the cached copy replayed in
     * onVehicleChanged; network and pushed updates pass false. onDynamicInfoError is raised only
     * by fetchDynamicInfo, for a failed request or a non-zero response code.
     */
    public interface DynamicInfoListener {
        void onDynamicInfoChanged(DynamicinfoRes dynamicinfoRes, boolean fromCache);

        void onDynamicInfoError(int code, String msg);
    }

    /**
     * In executeOperate, onOperateFinish fires when the operation service calls onRequest, and
     * onOperateStart when it returns a result. onOperateResult fires with the code, message and
     * flag when the service reports an error. onOperateError fires only when result polling runs
     * out.
     */
    public interface OperateListener {
        void onOperateResult(int code, String msg, OperateReq operateReq, boolean flag);

        void onOperateError(int code, String msg, OperateReq operateReq);

        void onOperateStart(OperateReq operateReq);

        void onOperateFinish(OperateReq operateReq);
    }

    /**
     * fetchPermissions reports false with null for an empty VIN, no connection, a failed request
     * or a non-zero code. Otherwise it passes the returned permissions.
     */
    public interface PermissionsCallback {
        void onResult(boolean success, VehiclesPermissionsRes vehiclesPermissionsRes);
    }

    public interface DynamicInfoCallback {
        void onSuccess(DynamicinfoRes dynamicinfoRes);

        void onFailure(int code);
    }

    /**
     * Private so that the only instance is the one held by InstanceHolder.
     */
    private VehicleControlDockingDelegate2() {
    }

    public static VehicleControlDockingDelegate2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once, on
     * the first get call. Every caller therefore shares the same delegate, its listener lists and
     * its loop state.
     */
    public static class InstanceHolder {

        private static final VehicleControlDockingDelegate2 INSTANCE = new VehicleControlDockingDelegate2();

        private InstanceHolder() {
        }

        static VehicleControlDockingDelegate2 get() {
            return INSTANCE;
        }
    }

    /**
     * Only forwards to VehicleManager.update. It touches neither the dynamicInfo field nor the
     * cache, so callers that want those updated assign them separately.
     */
    private void saveDynamicInfo(DynamicinfoRes dynamicinfoRes) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes}, this, changeQuickRedirect, false, 5013545, new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        VehicleManager.getInstance().update(dynamicinfoRes);
    }

    private void notifyDynamicError(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 5013550, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener lists are iterated directly. A listener that adds or removes a listener
        // inside its callback makes the for-each throw ConcurrentModificationException.
        for (DynamicInfoListener dynamicInfoListener : this.infoListeners) {
            dynamicInfoListener.onDynamicInfoError(code, msg);
        }
    }

    private void notifyDynamicInfo(DynamicinfoRes dynamicinfoRes, boolean fromCache) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes, Byte.valueOf(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013549, new Class[]{DynamicinfoRes.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (DynamicInfoListener dynamicInfoListener : this.infoListeners) {
            dynamicInfoListener.onDynamicInfoChanged(dynamicinfoRes, fromCache);
        }
    }

    private void notifyOperateError(OperateReq operateReq, int code, String msg) {
        if (PatchProxy.proxy(new Object[]{operateReq, Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 5013556, new Class[]{OperateReq.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (OperateListener operateListener : this.operateListeners) {
            operateListener.onOperateError(code, msg, operateReq);
        }
    }

    private void notifyOperateStart(OperateReq operateReq) {
        if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5013555, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
            return;
        }
        for (OperateListener operateListener : this.operateListeners) {
            operateListener.onOperateStart(operateReq);
        }
    }

    private void notifyOperateResult(OperateReq operateReq, int code, String msg, boolean flag) {
        if (PatchProxy.proxy(new Object[]{operateReq, Integer.valueOf(code), msg, Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013554, new Class[]{OperateReq.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (OperateListener operateListener : this.operateListeners) {
            operateListener.onOperateResult(code, msg, operateReq, flag);
        }
    }

    private void notifyOperateFinish(OperateReq operateReq) {
        if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5013553, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
            return;
        }
        for (OperateListener operateListener : this.operateListeners) {
            operateListener.onOperateFinish(operateReq);
        }
    }

    /**
     * Removal matches by equals. The add methods reject duplicates, so at most one entry is
     * removed.
     */
    public void removeOperateListener(OperateListener operateListener) {
        if (PatchProxy.proxy(new Object[]{operateListener}, this, changeQuickRedirect, false, 5013552, new Class[]{OperateListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.operateListeners.remove(operateListener);
    }

    public void removeDynamicListener(DynamicInfoListener dynamicInfoListener) {
        if (PatchProxy.proxy(new Object[]{dynamicInfoListener}, this, changeQuickRedirect, false, 5013548, new Class[]{DynamicInfoListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.infoListeners.remove(dynamicInfoListener);
    }

    public void onVehicleChanged(VehiclesBaseBean vehiclesBaseBean) {
        // A null vehicle is ignored entirely. Any other vehicle is stored before the VIN check, so
        // a vehicle with an empty VIN still becomes current but gets no fetch, cache replay or
        // permission reload.
        if (PatchProxy.proxy(new Object[]{vehiclesBaseBean}, this, changeQuickRedirect, false, 5013543, new Class[]{VehiclesBaseBean.class}, Void.TYPE).isSupported || vehiclesBaseBean == null) {
            return;
        }
        VehicleBasicDataManager.getInstance().setVehiclesBaseBean(vehiclesBaseBean);
        if (TextUtils.isEmpty(vehiclesBaseBean.getVin())) {
            return;
        }
        // The fetch runs asynchronously and is delivered on the main thread. When this method runs
        // on the main thread, the cached replay below reaches listeners before the network result.
        if (NetworkUtils2.isNetworkAvailable(ServiceManager.getInstance().getContext())) {
            fetchDynamicInfo(vehiclesBaseBean.getVin());
        }
        // VehicleManager is reset before the cached state is applied, so the new vehicle's cached
        // data starts from a cleared state. The cache key is the VIN followed by
        // CacheKeys.DYNAMIC_INFO_SUFFIX.
        VehicleManager.getInstance().reset();
        BaseResponse<DynamicinfoRes> dynamicInfo = VehicleCache.getInstance().getDynamicInfo(VehicleBasicDataManager.getInstance().loadVehicle().getVin() + CacheKeys.DYNAMIC_INFO_SUFFIX);
        // Without a cached copy, the dynamicInfo field keeps its previous value until the fetch
        // above succeeds.
        if (dynamicInfo != null) {
            this.dynamicInfo = dynamicInfo.getData();
            saveDynamicInfo(this.dynamicInfo);
            notifyDynamicInfo(this.dynamicInfo, true);
        }
        // Permissions are replaced with whatever VehicleCache holds for the new VIN, with no
        // network request here.
        this.permissions = VehicleCache.getInstance().getVehiclesPermissions(VehicleBasicDataManager.getInstance().loadVehicle().getVin());
    }

    public void executeOperate(final OperateReq operateReq) {
        // A null request, or an empty command type or VIN, returns before anything is sent. In
        // these cases no listener event fires.
        if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5013541, new Class[]{OperateReq.class}, Void.TYPE).isSupported || operateReq == null) {
            return;
        }
        final String appendCommandType = RemoteCommandUtils.appendCommandType(operateReq.getCommandKey(), operateReq);
        final String vin = operateReq.getVin();
        if (TextUtils.isEmpty(appendCommandType) || TextUtils.isEmpty(vin)) {
            return;
        }
        // These local flags are set before sending. Window open and close mark the battery status
        // as operating, and the two remote_plg commands set flag D on the door status.
        if ("remote_window_close".equals(appendCommandType) || "remote_window_open".equals(appendCommandType)) {
            VehicleManager.getInstance().getBatteryStatus().setOperating(true);
        }
        if ("remote_plg_close".equals(appendCommandType) || "remote_plg_open".equals(appendCommandType)) {
            VehicleManager.getInstance().getDoorStatus().setFlagD(true);
        }
        // The callback compares the original operateReq's command key, not the request object
        // passed to onRequest.
        ServiceManager.getInstance().getCarOperation().send(operateReq, new OperateApi.OperateCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequest(OperateReq request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5013529, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
                    return;
                }
                notifyOperateFinish(operateReq);
            }

            @Override
            public void onResult(final OperateRes operateRes) {
                if (PatchProxy.proxy(new Object[]{operateRes}, this, changeQuickRedirect, false, 5013530, new Class[]{OperateRes.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Local status is updated as soon as the service returns a result, before polling
                // confirms it. Lock sets all doors locked, unlock clears that, and
                // remote_veh_search marks the car as searching.
                DoorStatus doorStatus = VehicleManager.getInstance().getDoorStatus();
                if ("remote_central_lock_lock".equals(operateReq.getCommandKey())) {
                    doorStatus.setAllDoorsLocked(true);
                }
                if ("remote_central_lock_unlock".equals(operateReq.getCommandKey())) {
                    doorStatus.setAllDoorsLocked(false);
                }
                if ("remote_veh_search".equals(operateReq.getCommandKey())) {
                    VehicleManager.getInstance().getSteeringWheelStatus().setCarSearching(true);
                }
                notifyOperateStart(operateReq);
                // Commands that isGeneralCommand rejects stop after onOperateStart. They get no
                // polling and no timeout error.
                if (!OperateRequestBuilder.isGeneralCommand(operateReq.getCommandKey())) {
                    return;
                }
                // The operation id keys the polling task and is used to cancel it in onComplete.
                final String operationId = operateRes.getOperationId();
                // 按间隔查询执行结果，次数用完后按超时处理
                ResourceCacheManager.getInstance().loadWithCallbacks(0L, 1000L, 30L, operationId, new ResourceCacheManager.ProgressListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onProgress(long progress) {
                        if (PatchProxy.proxy(new Object[]{new Long(progress)}, this, changeQuickRedirect, false, 5013527, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // When offline, a tick is skipped rather than retried. Each online tick
                        // fires a new real-time state request for the same operation id and
                        // execute time.
                        if (NetworkUtils2.isNetworkAvailable(ServiceManager.getInstance().getContext())) {
                            handleExecuteResult(vin, operateReq, operateRes.getOperationId(), operateRes.getExecuteTime());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013528, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The task is cancelled before the timeout is reported. Listeners receive
                        // error 65792 with the message for operation timeout for every polled
                        // command except remote_ac_ctrl_new, which ends with no error.
                        ResourceCacheManager.getInstance().cancelTask(operationId);
                        if (!"remote_ac_ctrl_new".equals(operateReq.getCommandKey())) {
                            notifyOperateError(operateReq, 65792, "操作超时");
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg, boolean flag) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg, Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013531, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The service's error code, message and flag go to onOperateResult rather than
                // onOperateError.
                notifyOperateResult(operateReq, code, msg, flag);
            }
        });
    }

    /**
     * Called once per polling tick. It fetches fresh state and lets RemoteCommandHelper compare it
     * against the command, its operation id and its execute time.
     */
    private void handleExecuteResult(String vin, final OperateReq operateReq, final String operationId, final long executeTime) {
        if (PatchProxy.proxy(new Object[]{vin, operateReq, operationId, Long.valueOf(executeTime)}, this, changeQuickRedirect, false, 5013542, new Class[]{String.class, OperateReq.class, String.class, Long.TYPE}, Void.TYPE).isSupported || operateReq == null) {
            return;
        }
        final String commandKey = operateReq.getCommandKey();
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(commandKey)) {
            return;
        }
        checkHeaderVin(vin);
        VehiclesBaseBean currentVehicle = VehicleBasicDataManager.getInstance().loadVehicle();
        // If the user has switched vehicles since the command was sent, the tick is dropped. This
        // keeps one vehicle's state from being applied to another.
        if (currentVehicle == null || !vin.equals(currentVehicle.getVin())) {
            AppLogger.warn(TAG, "executeResult() different vin return.");
            return;
        }
        ServiceManager.getInstance().getAccountApi().getRealTimeState(vin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<DynamicinfoRes>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // A failed tick is ignored. The next tick issues a new request until the poll count
            // runs out.
            @Override
            public void onAmFailed(BaseResponse<DynamicinfoRes> httpResult) {
            }

            @Override
            public void onAmSucceed(BaseResponse<DynamicinfoRes> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5013532, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || response == null || response.getCode() != 0) {
                    return;
                }
                // The door and window handlers run before the merged state reaches VehicleManager,
                // and the AC and remote-start handlers run after it. Unlike the other fetch paths,
                // this result is not written to VehicleCache.
                DynamicinfoRes mergeDynamicInfo = VehicleHelper.mergeDynamicInfo(response.getData(), vin);
                VehicleControlDockingDelegate2.this.dynamicInfo = mergeDynamicInfo;
                RemoteCommandHelper.handleDoorSwitchStatus(mergeDynamicInfo.getDoorSwitchStatus(), operateReq.getCommandKey(), operationId, executeTime);
                RemoteCommandHelper.handleWindowSwitchStatus(mergeDynamicInfo.getWindowSwitchStatus(), operateReq.getCommandKey(), operationId, executeTime);
                VehicleControlDockingDelegate2.this.saveDynamicInfo(mergeDynamicInfo);
                RemoteCommandHelper.handleAcStatus(mergeDynamicInfo, operateReq.getCommandKey(), operationId, executeTime);
                RemoteCommandHelper.handleRemoteStartStatus(mergeDynamicInfo.getRemoteStartStatus(), operateReq.getCommandKey(), operationId, executeTime);
                VehicleControlDockingDelegate2.this.notifyDynamicInfo(mergeDynamicInfo, false);
            }
        });
    }

    public void startLoop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The interval is reset to 5000 ms on every call, even when the loop is already running.
        // An earlier setLoopInterval value is lost here, and the first tick comes after 5 s rather
        // than immediately.
        this.loopInterval = 5000;
        AppLogger.debugFormat("VehicleControlDockingDelegate mLoopStatus = " + this.loopRunning);
        // loopRunning stops a second call from posting the task twice, which would double the
        // request rate.
        if (this.loopRunning) {
            return;
        }
        this.handler.postDelayed(this.loopTask, this.loopInterval);
        this.loopRunning = true;
    }

    public void stopLoop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("VehicleControlDockingDelegate mLoopStatus = " + this.loopRunning);
        // Passing null removes every callback and message on this handler. Requests already in
        // flight still complete and notify listeners.
        this.handler.removeCallbacksAndMessages(null);
        this.loopRunning = false;
    }

    public void onDynamicInfoUpdated(DynamicinfoRes dynamicinfoRes) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes}, this, changeQuickRedirect, false, 5013539, new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported || dynamicinfoRes == null) {
            return;
        }
        VehiclesBaseBean loadVehicle = VehicleBasicDataManager.getInstance().loadVehicle();
        // Pushed state is accepted only for a current vehicle that isPlatformOne accepts.
        // Otherwise it is dropped without caching or notifying.
        if (loadVehicle == null || !VehicleModelUtil.isPlatformOne(loadVehicle.getModelId())) {
            return;
        }
        DynamicinfoRes mergeDynamicInfo = VehicleHelper.mergeDynamicInfo(dynamicinfoRes, loadVehicle.getVin());
        // A response with code 0 is built around the merged data so that cacheDynamicInfo receives
        // the same shape as a network response.
        BaseResponse<DynamicinfoRes> baseResponse = new BaseResponse<>();
        baseResponse.setCode(0);
        baseResponse.setData(mergeDynamicInfo);
        VehicleHelper.cacheDynamicInfo(baseResponse, loadVehicle.getVin());
        this.dynamicInfo = mergeDynamicInfo;
        saveDynamicInfo(this.dynamicInfo);
        notifyDynamicInfo(this.dynamicInfo, false);
    }

    public void addOperateListener(OperateListener operateListener) {
        // A listener that is already registered is not added again, so each listener receives each
        // event at most once.
        if (PatchProxy.proxy(new Object[]{operateListener}, this, changeQuickRedirect, false, 5013551, new Class[]{OperateListener.class}, Void.TYPE).isSupported || this.operateListeners.contains(operateListener)) {
            return;
        }
        this.operateListeners.add(operateListener);
    }

    public void addDynamicListener(DynamicInfoListener dynamicInfoListener) {
        if (PatchProxy.proxy(new Object[]{dynamicInfoListener}, this, changeQuickRedirect, false, 5013547, new Class[]{DynamicInfoListener.class}, Void.TYPE).isSupported || this.infoListeners.contains(dynamicInfoListener)) {
            return;
        }
        this.infoListeners.add(dynamicInfoListener);
    }

    /**
     * Has no guard and no range check, and takes effect at the next repost. A value of 0 makes the
     * task repost with no delay on every run.
     */
    public void setLoopInterval(int interval) {
        this.loopInterval = interval;
    }

    public void clearVehicle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only permissions and the stored vehicle are cleared. The dynamicInfo field and a running
        // loop remain; loop ticks then stop at the vehicle null check.
        this.permissions = null;
        VehicleBasicDataManager.getInstance().clearVehicle();
    }

    public DynamicinfoRes getDynamicInfo() {
        // Returns the last state assigned by fetchDynamicInfo, result polling,
        // onDynamicInfoUpdated or the cache replay in onVehicleChanged. It is null until one of
        // these sets it.
        return this.dynamicInfo;
    }

    public void fetchPermissions(final String vin, final PermissionsCallback permissionsCallback) {
        if (PatchProxy.proxy(new Object[]{vin, permissionsCallback}, this, changeQuickRedirect, false, 5013544, new Class[]{String.class, PermissionsCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty VIN or no connection is reported synchronously, before any request. A null
        // callback is allowed on every path.
        if (TextUtils.isEmpty(vin)) {
            if (permissionsCallback != null) {
                permissionsCallback.onResult(false, null);
                return;
            }
            return;
        }
        // Both the ROLE and BUSINESS permission scopes are requested in one call.
        String[] strArr = {"ROLE", "BUSINESS"};
        if (!NetworkUtils2.isNetworkConnected(BaseApplication.getInstance(), true)) {
            if (permissionsCallback != null) {
                permissionsCallback.onResult(false, null);
                return;
            }
            return;
        }
        ServiceManager.getInstance().getUserApi().getVehiclePermissions(vin, strArr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<VehiclesPermissionsRes>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAmFailed(BaseResponse<VehiclesPermissionsRes> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 5013534, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                PermissionsCallback resultCallback = permissionsCallback;
                if (resultCallback != null) {
                    resultCallback.onResult(false, null);
                }
            }

            @Override
            public void onAmSucceed(BaseResponse<VehiclesPermissionsRes> baseResponse) {
                boolean success;
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5013533, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (baseResponse != null && baseResponse.getCode() == 0) {
                    // vin was already checked as non-empty above, so a zero-code response saves to
                    // the cache and reports success true.
                    if (!TextUtils.isEmpty(vin)) {
                        VehicleCache.getInstance().saveVehiclesPermissions(baseResponse.getData(), vin);
                        success = true;
                    } else {
                        success = false;
                    }
                    VehiclesBaseBean currentVehicle = VehicleBasicDataManager.getInstance().loadVehicle();
                    // The result is always cached and passed to the callback, but it becomes the
                    // delegate's permissions only when the VIN is still the current vehicle's.
                    if (!TextUtils.isEmpty(vin) && currentVehicle != null && vin.equals(currentVehicle.getVin())) {
                        VehicleControlDockingDelegate2.this.permissions = baseResponse.getData();
                    }
                    PermissionsCallback resultCallback = permissionsCallback;
                    if (resultCallback != null) {
                        resultCallback.onResult(success, baseResponse.getData());
                        return;
                    }
                    return;
                }
                PermissionsCallback resultCallback = permissionsCallback;
                if (resultCallback != null) {
                    resultCallback.onResult(false, null);
                }
            }
        });
    }

    public void fetchDynamicInfo(final String vin) {
        // An empty VIN returns silently, without an error notification.
        if (PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013540, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(vin)) {
            return;
        }
        checkHeaderVin(vin);
        ServiceManager.getInstance().getAccountApi().getRealTimeState(vin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<DynamicinfoRes>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAmFailed(BaseResponse<DynamicinfoRes> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 5013526, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || httpResult == null) {
                    return;
                }
                // When the device is offline, the server message is replaced by the localized
                // network error text before listeners see the error.
                if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
                    httpResult.setMsg(BaseApplication.getInstance().getString(R.string.net_error_tip));
                }
                VehicleControlDockingDelegate2.this.notifyDynamicError(httpResult.getCode(), httpResult.getMsg());
            }

            @Override
            public void onAmSucceed(BaseResponse<DynamicinfoRes> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5013525, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A zero code goes through the full path: merge, cache, store in the field, push
                // to VehicleManager, notify. Any other code becomes an error notification carrying
                // the server's code and message.
                if (baseResponse.getCode() == 0) {
                    DynamicinfoRes mergeDynamicInfo = VehicleHelper.mergeDynamicInfo(baseResponse.getData(), vin);
                    baseResponse.setData(mergeDynamicInfo);
                    VehicleHelper.cacheDynamicInfo(baseResponse, vin);
                    VehicleControlDockingDelegate2.this.dynamicInfo = mergeDynamicInfo;
                    VehicleControlDockingDelegate2.this.saveDynamicInfo(mergeDynamicInfo);
                    VehicleControlDockingDelegate2.this.notifyDynamicInfo(mergeDynamicInfo, false);
                } else {
                    VehicleControlDockingDelegate2.this.notifyDynamicError(baseResponse.getCode(), baseResponse.getMsg());
                }
            }
        });
    }

    public VehiclesPermissionsRes getPermissions() {
        return this.permissions;
    }

    // 校验请求头中的VIN与传入的VIN是否一致，不一致时记录调用栈
    private void checkHeaderVin(final String vin) {
        if (PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5013557, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (TextUtils.isEmpty(vin)) {
                AppLogger.errorConfigured(TAG, "checkHeaderVin() vin is empty.", ErrorLogWriter.getInstance());
                return;
            }
            // The VIN carried by the gateway utilities is compared with the VIN the caller is
            // about to use. Only the logs record the result.
            final String headerVin = ServiceManager.getInstance().getGatewayUtils().getVin();
            if (TextUtils.isEmpty(headerVin)) {
                AppLogger.errorConfigured(TAG, "checkHeaderVin() headerVin is empty.", ErrorLogWriter.getInstance());
            } else if (TextUtils.equals(vin, headerVin)) {
            } else {
                AppLogger.errorConfigured(TAG, "checkHeaderVin() different vin," + vin + "===" + headerVin, ErrorLogWriter.getInstance());
                // On a mismatch, the current thread's full stack is logged one frame per line,
                // which shows which caller was running with a different VIN.
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                final StringBuilder sb = new StringBuilder();
                for (StackTraceElement stackTraceElement : stackTrace) {
                    if (stackTraceElement != null) {
                        sb.append(stackTraceElement);
                        sb.append("\n");
                    }
                }
                AppLogger.errorConfigured(TAG, sb.toString(), ErrorLogWriter.getInstance());
            }
        } catch (Exception e) {
            // Any exception while checking is printed and swallowed, so this diagnostic cannot
            // interrupt the request that follows it.
            e.printStackTrace();
        }
    }
}
