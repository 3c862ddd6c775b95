/*
 * Runs the watch login. A tap checks Bluetooth and location permission, network and Bluetooth
 * state, then loads the user's vehicles. With no vehicles it calls presenter.connectWatch at once
 * with an empty vehicle; otherwise it routes to a vehicle selection screen and resumes when an
 * event tagged select_watch_success delivers the chosen vehicle. On a successful outcome,
 * onWatchResult stores the token in the HTTP headers and the credential store, then has
 * WatchBleKeyHelper send a payload to the named watch over BLE. The helper's callbacks are posted
 * to the UI thread, announce the outcome on EventBus and finish the screen on success.
 * initEventAndData must read the intent extras before any tap, since later steps use the BLE name,
 * passcode and app version.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.car.utils.VehicleModelUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.lib.tools.connect.BleKeyInitProperty;
import com.velveria.oc.m01.ble.tools.BleHandleDataHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleFeatureHelper;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.car.carselect.VehicleListLoader;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;

/**
 * @Description: 表盘登录激活界面
 */
public class WatchLoginActivity extends BaseActivity<WatchLoginPresenter> implements WatchContract.WatchView {

    private static final String TAG = "WatchLoginActivity";
    /**
     * Static hook read by PatchProxy.proxy at the start of each method; when the proxy reports the
     * call as supported, the method returns early, with the proxy's result where a value is
     * needed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(9408)
    TextView mTvScanOperation;

    /**
     * Pending vehicle list request; onDestroy unsubscribes it if it is still running.
     */
    private Subscription subscription;
    /**
     * Created only after a successful token exchange; released in onDestroy.
     */
    private WatchBleKeyHelper bleClient;
    private String bleName;
    private String passCode;
    private String appVersion;
    /**
     * Set before connectWatch runs, either to an empty bean when the user has no vehicles or to
     * the vehicle chosen on the selection screen; onWatchResult reads its model id, material code
     * and VIN.
     */
    private VehiclesBaseBean vehicle;

    /**
     * The extra keys must match those read in initEventAndData; the caller's onActivityResult
     * receives request code 1010.
     */
    public static void start(Activity context, String name, String passcode, String appVersion) {
        if (PatchProxy.proxy(new Object[]{context, name, passcode, appVersion}, null, changeQuickRedirect, true, 5003944, new Class[]{Activity.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, WatchLoginActivity.class);
        intent.putExtra("watch_ble_name", name);
        intent.putExtra("watch_ble_passcode", passcode);
        intent.putExtra("watch_app_version", appVersion);
        context.startActivityForResult(intent, 1010);
    }

    private void selectCar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The login needs API 26 or later, matching the @RequiresApi on onWatchResult; older
        // devices only get a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TrackerManager.getInstance().trackEventKey("OPPO_Watch_Android_Login");
            subscription = new VehicleListLoader().loadBasicVehicles(new VehicleListLoader.VehiclesListResult() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onVehiclesBeansLoaded(ArrayList<VehiclesBaseBean> vehiclesRes) {
                    if (PatchProxy.proxy(new Object[]{vehiclesRes}, this, changeQuickRedirect, false, 5003936, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (CollectionUtils.isListEmpty(vehiclesRes)) {
                        // 无车时跳过选车，直接登录
                        if (presenter != null) {
                            // With no vehicles there is nothing to select, so an empty bean is
                            // stored as the vehicle and the presenter connects at once; loading is
                            // shown here because no selection screen comes in between.
                            showLoading();
                            vehicle = new VehiclesBaseBean();
                            presenter.connectWatch();
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.server_error_tip));
                        }
                    } else {
                        // The list and appVersion go to the selection screen; the flow continues
                        // in selectCarSuccess when an event tagged select_watch_success arrives.
                        ARouter.getInstance().build("/vehicle/select/vehicle").withString("watch_app_version", appVersion).withSerializable("vehicles", vehiclesRes).navigation();
                    }
                }

                @Override
                public void onVehiclesLoaded(ArrayList<VehiclesRes.Data> vehiclesRes) {

                }
            });
        } else {
            ToastUtils.showShort(getResources().getString(R.string.ble_mb_not_support));
        }
    }

    @Override
    public WatchLoginPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003945, new Class[0], WatchLoginPresenter.class);
        if (proxy.isSupported) {
            return (WatchLoginPresenter) proxy.result;
        }
        return new WatchLoginPresenter();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onWatchResult(boolean status, String msg) {
        if (PatchProxy.proxy(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, 5003950, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On success msg carries the token; on failure it carries the text logged in the else
        // branch.
        if (status) {
            AppContext.getInstance().getGateway().getHttpHeaders().setX_CHJ_TOKEN(msg);
            AppContext.getInstance().getCredentialStore().setHeadToken(msg);
            // Despite its name, this variable holds the device id from the credential store.
            String mFaceStatus = AppContext.getInstance().getCredentialStore().getDeviceId();
            // The payload for a platform-two SKU is "token,deviceId,userId,true", with ",2"
            // appended when isWatchKeyV2 accepts the vehicle; for other vehicles it is
            // "token,deviceId".
            if (VehicleModelUtil.isPlatformTwoForSku(vehicle.getModelId(), vehicle.getMaterialCode())) {
                String plateNo = msg + "," + mFaceStatus + "," + AppContext.getInstance().getPreferenceStore().getUserId() + "," + VehicleModelUtil.isPlatformTwoForSku(vehicle.getModelId(), vehicle.getMaterialCode());
                if (VehicleFeatureHelper.Companion.isWatchKeyV2(vehicle)) {
                    plateNo = plateNo + ",2";
                }
                bleClient = new WatchBleKeyHelper(bleName, passCode, plateNo);
            } else {
                bleClient = new WatchBleKeyHelper(bleName, passCode, msg + "," + mFaceStatus);
            }
            // The VIN is handed over before startScan so the helper has it when scanning begins.
            bleClient.setVin(vehicle.getVin());
            bleClient.startScan();
            bleClient.setListener(new WatchBleKeyHelper.WatchBleKeyListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003937, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Each callback posts its handler through the view, so the UI work runs on the
                    // main thread whatever thread the helper calls from.
                    mTvScanOperation.post(() -> handleBleSuccess());
                }

                @Override
                public void onError3(int errorCode) {
                    if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5003939, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    mTvScanOperation.post(() -> handleBleError(errorCode));
                }

                @Override
                public void onDisconnected() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003938, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mTvScanOperation.post(() -> handleDisconnected());
                }

                private void handleDisconnected() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003941, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Disconnect and error both post select_watch_callback with an empty payload;
                    // only success posts select_watch_callback_success and finishes the screen.
                    EventBus.getDefault().post("", "select_watch_callback");
                    hideLoginLoading();
                }

                private void handleBleSuccess() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003942, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    hideLoginLoading();
                    EventBus.getDefault().post("", "select_watch_callback_success");
                    ToastUtils.showShort(getResources().getString(R.string.watch_login_success));
                    finish();
                }

                private void handleBleError(int errorCode) {
                    if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5003940, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    hideLoginLoading();
                    EventBus.getDefault().post("", "select_watch_callback");
                    TrackerModel model = new TrackerModel();
                    model.p1 = String.valueOf(errorCode);
                    TrackerManager.getInstance().trackModelEvent("Watch_Login_Error", model);
                    AppLogger.verboseConfigured(TAG, "bleFailed() code = " + errorCode, ErrorLogWriter.getInstance());
                    // The numeric error code appears in the toast only outside the release
                    // environment; it is tracked and logged in both.
                    if (!AppEnvUtils.isReleaseEnv()) {
                        ToastUtils.showShort(getResources().getString(R.string.watch_login_error) + ":" + errorCode);
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.watch_login_error));
                    }
                }
            });
        } else {
            // The token exchange failed, so no BLE client is created.
            hideLoginLoading();
            ToastUtils.showShort(getResources().getString(R.string.watch_login_error));
            AppLogger.verboseConfigured(TAG, "exchangeTokenResult() msg = " + msg, ErrorLogWriter.getInstance());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_scan_watch_login_activation;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // BleManager is initialised and configured from the key init property here, before any tap
        // can start a scan.
        BleManager.getInstance().init(getApplication());
        BleKeyInitProperty initProperty = BleHandleDataHelper.getInstance().createKeyInitProperty();
        BleManager.getInstance().enableLog(initProperty.isEnableLog())
                .setReConnectCount(initProperty.getReConnectCount())
                .setConnectOverTime(initProperty.getConnectOverTime())
                .setOperateTimeout(initProperty.getOperateTimeout());

        bleName = getIntent().getStringExtra("watch_ble_name");
        passCode = getIntent().getStringExtra("watch_ble_passcode");
        appVersion = getIntent().getStringExtra("watch_app_version");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops the vehicle list request so its callback cannot run on a destroyed screen;
        // BleManager is destroyed and the client released after super.onDestroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
        BleManager.getInstance().destroy();
        if (bleClient != null) {
            bleClient.release();
        }
    }

    @OnClick(9408)
    public void onWatchLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ClickUtils throttles repeated taps before the permission check starts.
        if (com.jalsania.base.utils.ClickUtils.isClickAllowed()) {
            new M01PermissionHelper(activity).checkBluetoothLocation(new M01PermissionHelper.PermissionCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003935, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (!NetworkUtils2.isNetworkAvailable(WatchLoginActivity.this)) {
                        ToastUtils.showShortCenteredRes(R.string.net_error_tip);
                    } else {
                        // When Bluetooth is off the app asks to enable it and stops; the user must
                        // tap again to continue.
                        if (!BleManager.getInstance().isBlueEnable()) {
                            ToastUtils.showShort(getResources().getString(R.string.app_ble_open));
                            BleManager.getInstance().enableBluetooth();
                            return;
                        }
                        selectCar();
                    }
                }

                @Override
                public void onPermissionDenied() {

                }
            });
        }
    }

    /**
     * Receives the vehicle picked on the selection screen. A null payload is ignored, and without
     * a presenter nothing connects; unlike the no-vehicle path, no loading is shown here.
     */
    @Subscriber(tag = "select_watch_success")
    public void selectCarSuccess(VehiclesBaseBean mVehiclesBaseBean) {
        if (PatchProxy.proxy(new Object[]{mVehiclesBaseBean}, this, changeQuickRedirect, false, 5003951, new Class[]{VehiclesBaseBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mVehiclesBaseBean != null) {
            vehicle = mVehiclesBaseBean;
            if (presenter != null) {
                presenter.connectWatch();
            }
        }
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);
    }
}
