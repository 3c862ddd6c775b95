/*
 * Connects the app's vehicle data and remote-control flow to the com.oplus.ocs.carlink SDK under
 * the vendor type "oppo". init() connects the SDK and registers a CarlinkListener. That listener's
 * onSdkInitComplete sets sdkInitialized and replays a startScan that was parked earlier. When the
 * vehicle config enables it, init() also installs a SessionCallback on ContextHolder that routes
 * control, verification and activation requests to statusListener. Data also flows the other way:
 * onVehicleInfo, onVehicleStatus and the BLE and verification callbacks build SDK model objects
 * and push them out through ContextHolder. sdkInitialized gates both startScan and isVinSupported,
 * so neither reaches the SDK before the init callback has fired.
 */
package com.velveria.oc.m01.vendor.color;

import android.app.Activity;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.config.ChjConfigHelper;
import com.velveria.car.utils.VehicleModelUtil;
import com.velveria.oc.m01.vendor.R;
import com.velveria.oc.m01.vendor.base.AbstractVendorHelper;
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo;
import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.velveria.oc.m01.vendor.bean.VehicleStatusBean;
import com.selvinor.ble.model.BleVendorTipsModel;
import com.google.gson.Gson;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.oplus.ocs.carlink.a_2;
import com.oplus.ocs.carlink.c_2;
import com.oplus.ocs.carlink.f_2;
import com.oplus.ocs.carlink.model.ActiveTask;
import com.oplus.ocs.carlink.model.CarInfo;
import com.oplus.ocs.carlink.model.CarStatus;
import com.oplus.ocs.carlink.model.ControlInstruction;
import com.oplus.ocs.carlink.model.ControlMessage;
import com.oplus.ocs.carlink.model.ControlTask;
import com.oplus.ocs.carlink.model.InstructionType;
import com.oplus.ocs.carlink.model.VerifyData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import nullness.MaybeNull;
import carcontrol.ContextHolder;
import carcontrol.SessionCallback;
import carlink.listener.CarlinkListener;
import logging3.AppLogger;
import app.util2.MaskUtil;

/**
 * State shared between the SDK callbacks and later calls lives here: sdkInitialized, the parked
 * vin with deletePending, and carModelId. vendorCallback and statusListener come from
 * AbstractVendorHelper, and every use of them in this class is guarded by a null check.
 */
public class OppoCarHelper extends AbstractVendorHelper {

    /**
     * Passed to the PatchProxy.proxy call that opens most methods here. When the returned result
     * reports isSupported, the method returns that result, or returns at once for void methods,
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "OppoCarHelper";


    /**
     * Set to true only inside onSdkInitComplete and never reset in this class. While it is false,
     * startScan parks its request and isVinSupported answers true without asking the SDK.
     */
    private boolean sdkInitialized = false;

    public OppoCarHelper(Context context) {
        super(context);
    }


    /**
     * Every key built here through a_2.b_2.i carries this value, and so do the c_2.a().i status
     * reports and the c_2.a().f call in reset.
     */
    public static final String COMPANY_ID = "200009";

    /**
     * Holds the request that startScan parks while the SDK is not yet initialized.
     * onSdkInitComplete clears deletePending and replays startScan with this vin. A second early
     * call overwrites vin, so only the latest parked vin is replayed.
     */
    private String vin;
    private boolean deletePending;

    /**
     * Starts empty and is replaced on each non-null onVehicleInfo. getBleState passes it to
     * VehicleModelUtil.isPlatformOne to choose the error-code table. Before any vehicle info
     * arrives, that check sees the empty initial id.
     */
    private String carModelId = "";


    /**
     * The order of calls matters. First b_2.f receives the context, 3, a connection listener and
     * false. Then the CarlinkListener is handed to c_2.a().m. Only after that is the ContextHolder
     * session callback considered.
     */
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.error(TAG, "init()");
        com.oplus.ocs.carlink.b_2.f(this.getContext(), 3, new f_2() {

            @Override
            public void m() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017384, new Class[0], Void.TYPE).isSupported) {

                    AppLogger.info(TAG, "蓝牙钥匙INIT：onServiceDisconnected", ErrorLogWriter.getInstance());

                    // The listener passes itself back to b_2.e, with the same context and the same
                    // 3 that init gave to b_2.f. r() does nothing, and onError only logs the
                    // message.
                    com.oplus.ocs.carlink.b_2.e(OppoCarHelper.this.getContext(), 3, this);
                }
            }

            @Override
            public void r() {

            }

            @Override
            public void onError(int code, String msg) {
                if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 5017385, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {

                    AppLogger.info(TAG, "蓝牙钥匙INIT：onError-" + msg, ErrorLogWriter.getInstance());
                }
            }
        }, false);


        // Of this listener's callbacks, only onSdkInitComplete changes helper state and only
        // onDeviceScanned forwards data. onStateChanged and onConnected just log.
        c_2.a().m(new CarlinkListener() {

            @Override
            public void onSdkInitComplete() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017386, new Class[0], Void.TYPE).isSupported) {
                    AppLogger.info(TAG, "蓝牙钥匙INIT：onSdkInitComplete", ErrorLogWriter.getInstance());
                    AppLogger.info(TAG, "蓝牙钥匙INIT：supportedBluetoothKey " + c_2.e(), ErrorLogWriter.getInstance());

                    // Set before the replay below so that the replayed startScan takes its
                    // initialized branch; otherwise it would park the same request again.
                    sdkInitialized = true;

                    // Run the card removal that was requested before the SDK was ready
                    if (deletePending) {
                        // Cleared before the replay, so the parked request runs at most once for
                        // each completion callback. The replay uses getContext() because startScan
                        // does not store the context it was given.
                        deletePending = false;
                        startScan(getContext(), OppoCarHelper.this.vin);
                    }


                }

            }

            @Override
            public void onStateChanged(a_2 keyInfo, int state) {
                if (!PatchProxy.proxy(new Object[]{keyInfo, Integer.valueOf(state)}, this, changeQuickRedirect, false, 5017388, new Class[]{a_2.class, Integer.TYPE}, Void.TYPE).isSupported) {

                    AppLogger.infoConfigured(TAG, "onGetBluetoothKeyState()", ErrorLogWriter.getInstance());
                }
            }

            @Override
            public void onConnected(a_2 keyInfo) {
                if (!PatchProxy.proxy(new Object[]{keyInfo}, this, changeQuickRedirect, false, 5017389, new Class[]{a_2.class}, Void.TYPE).isSupported) {

                    AppLogger.infoConfigured(TAG, "onUserConfirmedUnlock()", ErrorLogWriter.getInstance());
                }
            }

            @Override
            public void onDeviceScanned(ScanResult scanResult, a_2 keyInfo) {
                if (PatchProxy.proxy(new Object[]{scanResult, keyInfo}, this, changeQuickRedirect, false, 5017387, new Class[]{ScanResult.class, a_2.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Scan results are dropped, not queued, while vendorCallback is null. The third
                // argument is read through keyInfo.e(), so this line dereferences keyInfo.
                if (OppoCarHelper.this.vendorCallback != null) {
                    OppoCarHelper.this.vendorCallback.onScanResult("oppo", scanResult, keyInfo.e());
                }
            }
        });



        // When this config flag is off, no SessionCallback is set here, so callControl, callVerify
        // and callActivateCar are not reached through this path.
        if (ChjConfigHelper.getInstance().getChjVehicleConfigBean().isOPPOControlEnable_android()) {

            // Each callback below that forwards to statusListener checks it first, so session
            // events that arrive before a listener is attached are dropped without an error.
            ContextHolder.setCallback(new SessionCallback() {

                @Override
                public void onSessionStart() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017394, new Class[0], Void.TYPE).isSupported) {

                        if (OppoCarHelper.this.statusListener != null) {

                            OppoCarHelper.this.statusListener.onSessionStart("oppo");

                        }
                    }
                }

                @Override
                public ControlTask onControl(ControlInstruction controlInstruction) {

                    // The ControlTask from callControl, or null, goes straight back to the caller
                    // of onControl. sendControl returns null when there is no statusListener or
                    // when the listener returns something other than a ControlTask.
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controlInstruction}, this, changeQuickRedirect, false, 5017390, new Class[]{ControlInstruction.class}, ControlTask.class);
                    if (proxy.isSupported) {
                        return (ControlTask) proxy.result;
                    }

                    return callControl(OppoCarHelper.this, controlInstruction);
                }

                @Override
                public void onVerify(String verifyCode) {
                    // The verify code string is treated as JSON by submitVerifyCode, which parses
                    // it into VerifyData.
                    if (!PatchProxy.proxy(new Object[]{verifyCode}, this, changeQuickRedirect, false, 5017397, new Class[]{String.class}, Void.TYPE).isSupported) {
                        callVerify(OppoCarHelper.this, verifyCode);
                    }
                }

                @Override
                public void onHideCard() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017399, new Class[0], Void.TYPE).isSupported) {
                        AppLogger.info(TAG, "onHideCard------", ErrorLogWriter.getInstance());

                        if (OppoCarHelper.this.statusListener != null) {

                            OppoCarHelper.this.statusListener.onHideCard("oppo");

                        }
                    }
                }

                @Override
                public void onShowCard() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017398, new Class[0], Void.TYPE).isSupported) {
                        AppLogger.info(TAG, "onShowCard------", ErrorLogWriter.getInstance());
                        // The tracking event is recorded even when statusListener is null, so it
                        // counts every onShowCard the SDK delivers.
                        TrackerManager.getInstance().trackEventWithData("show_9mwadBF2z3", new HashMap());
                        if (OppoCarHelper.this.statusListener != null) {

                            OppoCarHelper.this.statusListener.onShowCard("oppo");

                        }
                    }
                }

                @Override
                public void onSessionEnd() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017393, new Class[0], Void.TYPE).isSupported) {


                        if (OppoCarHelper.this.statusListener != null) {

                            OppoCarHelper.this.statusListener.onSessionEnd("oppo");

                        }
                    }
                }

                @Override
                public ActiveTask onActivateCar(List<String> list) {
                    // The activation list goes to activateCar2, which uses only its first entry. A
                    // null or empty list yields a null ActiveTask.
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5017396, new Class[]{List.class}, ActiveTask.class);
                    if (proxy.isSupported) {
                        return (ActiveTask) proxy.result;
                    }

                    return callActivateCar(OppoCarHelper.this, list);
                }

                @Override
                public void onComplete() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017395, new Class[0], Void.TYPE).isSupported) {

                        AppLogger.debugConfigured(TAG, "4G车控：onComplete（）", ErrorLogWriter.getInstance());
                    }
                }

                @Override
                public void onSubscribeResult(int i) {
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 5017391, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {

                        AppLogger.info(TAG, "CarControlCallback：onSubscribeResult " + i, ErrorLogWriter.getInstance());
                    }
                }

                @Override
                public void onAuthResult(int i) {
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 5017392, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {

                        AppLogger.info(TAG, "CarControlCallback：onAuthResult " + i, ErrorLogWriter.getInstance());
                    }
                }

            });
        }
    }

    /**
     * The anonymous SessionCallback reaches the enclosing instance's private methods through these
     * static helpers. Each one passes its argument unchanged to the matching instance method.
     */
    private static ControlTask callControl(OppoCarHelper oppoCarHelper, ControlInstruction controlInstruction) {
        return oppoCarHelper.sendControl(controlInstruction);
    }

    private static void callVerify(OppoCarHelper oppoCarHelper, String verifyCode) {
        oppoCarHelper.submitVerifyCode(verifyCode);
    }

    private static ActiveTask callActivateCar(OppoCarHelper oppoCarHelper, List list) {
        return oppoCarHelper.activateCar2(list);
    }


    /**
     * The same literal is passed as the vendor tag in every statusListener and vendorCallback call
     * in this class, so the vendor type and those tags stay the same.
     */
    @Override
    public String getVendorType() {

        return "oppo";
    }

    /**
     * ContextHolder.release() runs before c_2.a().f(COMPANY_ID). sdkInitialized, deletePending and
     * vin are left as they are, so a later startScan still takes the initialized branch.
     */
    @Override
    public void reset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017406, new Class[0], Void.TYPE).isSupported) {

            ContextHolder.release();

            c_2.a().f(COMPANY_ID);


        }
    }

    /**
     * When sdkInitialized is true and isVinSupported(vin) holds, this builds a key from COMPANY_ID
     * and decodeVin(vin), passes it to c_2.a().j and logs the boolean result. When the SDK is not
     * yet initialized, only vin and the pending flag are stored.
     */
    @Override
    public void startScan(final Context context, final String vin) {
        if (!PatchProxy.proxy(new Object[]{context, vin}, this, changeQuickRedirect, false, 5017422, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {

            AppLogger.infoConfigured(TAG, String.format("unRegisterBleCarFoundOption() mSdkInitial:%s vin:%s", String.valueOf(this.sdkInitialized), vin), ErrorLogWriter.getInstance());
            if (this.sdkInitialized) {

                // isVinSupported is only called here after sdkInitialized is true, so its early
                // return for an uninitialized SDK never applies. It still returns true when
                // c_2.e() is false, which lets the builder call run. An empty vin returns false,
                // and nothing is sent.
                if (isVinSupported(vin)) {
                    a_2.b_2 builder = new a_2.b_2();
                    builder.i(COMPANY_ID);
                    builder.e(decodeVin(vin));

                    boolean deleted = c_2.a().j(builder.a());
                    AppLogger.info(TAG, "deleteCard() b = " + deleted, ErrorLogWriter.getInstance());
                    AppLogger.info(TAG, "deleteCard() vin = " + vin, ErrorLogWriter.getInstance());
                }
            } else {
                // SDK not ready yet: remember the request until initialization completes
                this.vin = vin;
                this.deletePending = true;
            }
        }
    }

    @Override
    public void clear() {

    }

    /**
     * A live top activity is required because a successful registration starts an activity from it
     * at once. Without one, or when createVehicleInfo yields null, this returns false without
     * touching the SDK. Otherwise it returns exactly the result of c_2.a().h(keyInfo, false).
     */
    @Override
    public boolean registerCarFoundOption(BleWalletCardInfo bleWalletCardInfo) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bleWalletCardInfo}, this, changeQuickRedirect, false, 5017421, new Class[]{BleWalletCardInfo.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        Activity activity = LXActivityStackManage.getInstance().getTopActivity();
        if (activity == null || activity.isDestroyed()) {
            AppLogger.info(TAG, "register ble topActivity null return", ErrorLogWriter.getInstance());
            return false;
        }
        // Only the vin, plate number and car image from the wallet card are passed on. Everything
        // else used below comes from the VehicleInfoBean that createVehicleInfo returns.
        VehicleInfoBean vehicleInfo = createVehicleInfo(bleWalletCardInfo.getVin(), bleWalletCardInfo.getPlatNumber(), bleWalletCardInfo.getCarImage());

        if (vehicleInfo == null) {
            AppLogger.info(TAG, "register ble vehicleInfoBean null return", ErrorLogWriter.getInstance());
            return false;
        }
        String bleKeyUuid = vehicleInfo.getBleKeyUuid();

        // ParcelUuid.fromString delegates to UUID.fromString. A malformed bleKeyUuid therefore
        // throws IllegalArgumentException, and a null one throws NullPointerException. Nothing in
        // this method catches either.
        ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(bleKeyUuid)).build();
        ArrayList<ScanFilter> scanFilters = new ArrayList<>();
        scanFilters.add(scanFilter);
        a_2.b_2 builder = new a_2.b_2();
        builder.h(vehicleInfo.getBleKeyName());
        builder.e(decodeVin(vehicleInfo.getVin()));
        builder.i(COMPANY_ID);
        builder.j(vehicleInfo.getPlatNumber());
        builder.f(vehicleInfo.getBleKeyCarImg());
        builder.g(vehicleInfo.getCarBrand());
        // The wall-clock time of this registration, in epoch milliseconds.
        builder.c(System.currentTimeMillis());
        builder.o(scanFilters);
        // k receives the masked form of the vin from MaskUtil.maskRange, while e above received
        // decodeVin of the same vin.
        builder.k(MaskUtil.maskRange(vehicleInfo.getVin()));

        a_2 keyInfo = builder.a();
        boolean registered = c_2.a().h(keyInfo, false);
        AppLogger.info(TAG, "registerCarInfo：" + registered, ErrorLogWriter.getInstance());

        if (registered) {
            // The intent carries decodeVin(vin) under KEY_CAR_ID, along with KEY_ACTION "add" and
            // CARD_TYPE "6". It is only started when registration returned true.
            activity.startActivity(buildWalletCardIntent(vehicleInfo.getVin()));

        }
        return registered;
    }

    /**
     * Returns true whenever the SDK is not initialized or c_2.e() is false. It returns false for
     * an empty or null vin. Otherwise it returns c_2.a().b on a key built from COMPANY_ID and
     * decodeVin(vin). Example: before onSdkInitComplete, isVinSupported("") returns true, because
     * the sdkInitialized check comes before the empty check.
     */
    @Override
    public boolean isVinSupported(String vin) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5017408, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        if (!this.sdkInitialized) {

            AppLogger.debugConfigured(TAG, "isBluetoothCarBind() mSdkInitial = false", ErrorLogWriter.getInstance());
            return true;
        } else if (!c_2.e()) {

            AppLogger.debugConfigured(TAG, "isBluetoothCarBind() supportedBluetoothKey = false", ErrorLogWriter.getInstance());
            return true;
        } else if (TextUtils.isEmpty(vin)) {

            AppLogger.debugConfigured(TAG, "isBluetoothCarBind() vin = " + vin, ErrorLogWriter.getInstance());
            return false;
        } else {
            a_2.b_2 builder = new a_2.b_2();
            builder.i(COMPANY_ID);
            builder.e(decodeVin(vin));

            boolean bound = c_2.a().b(builder.a());
            AppLogger.info(TAG, "isBluetoothCarBind：carBind " + bound, ErrorLogWriter.getInstance());
            return bound;
        }
    }

    /**
     * This is a constant, with no PatchProxy check and no dependence on the SDK state.
     */
    @Override
    public boolean isBleSupported() {

        return true;
    }

    /**
     * For controlPath "activate_car", the message type is 6 and the payload is the raw error as an
     * Integer. Every other path wraps controlPath, getBleState(error) and msg in a ControlData and
     * serializes it with Gson. That message has type 1 when connected and 2 when not. Example:
     * connected false, path "x" and error -1 on a platform-one model give ControlData("x", 6003,
     * msg) under type 2.
     */
    @Override
    public void onBleConnectionChanged(boolean connected, String controlPath, int error, String msg) {
        if (PatchProxy.proxy(new Object[]{Boolean.valueOf(connected), controlPath, Integer.valueOf(error), msg}, this, changeQuickRedirect, false, 5017413, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("activate_car".equals(controlPath)) {
            ContextHolder.sendMessage(new ControlMessage(6, msg, Integer.valueOf(error)));
        } else {
            ControlMessage.ControlData controlData = new ControlMessage.ControlData(controlPath, getBleState(error), msg);
            Gson gson = new Gson();
            ContextHolder.sendMessage(new ControlMessage((!connected ? 2 : 1), msg, gson.toJson(controlData)));
        }
    }

    @Override
    @MaybeNull
    public BleVendorTipsModel getTipsModel() {

        // A fresh model is built from string resources on every unproxied call. This path never
        // returns null; a null can only come back from the proxy branch.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017411, new Class[0], BleVendorTipsModel.class);
        if (proxy.isSupported) {
            return (BleVendorTipsModel) proxy.result;
        }

        return new BleVendorTipsModel(BaseApplication.getInstance().getString(R.string.ble_add_wallet_title),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet_protocol),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet_protocol),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet_pos),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet_nav),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet_content_m),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet_content_x),
                BaseApplication.getInstance().getString(R.string.ble_add_wallet_btn));
    }

    @Override
    public void onBleStateChanged(int i) {

        // The state value is not used; the method only logs.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 5017418, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppLogger.verbose(TAG, "showCheckCarResult() checkCode");
        }
    }

    /**
     * Picks the translation table by carModelId. Example: state 35 becomes 1022 when
     * isPlatformOne(carModelId) is true. On the other path 35 is not listed, so it falls through
     * to 1024. The result feeds the ControlData built in onBleConnectionChanged.
     */
    @Override
    public int getBleState(int state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 5017412, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }

        if (VehicleModelUtil.isPlatformOne(this.carModelId)) {
            return mapBleErrorCode(state);
        }

        return mapLegacyErrorCode(state);
    }

    @Override
    public boolean hasBleKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017423, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        // Reads the static c_2.c() directly and uses no instance state.
        return c_2.c();
    }

    @Override
    public boolean isBleReady() {
        // Every unproxied call logs and returns false. Neither sdkInitialized nor the SDK is
        // consulted.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017407, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();

        } else {
            AppLogger.verbose(TAG, "onChangeCar()");

            return false;
        }
    }


    /**
     * Stores carModelId first, so later getBleState calls pick their table from the latest
     * vehicle. A null bean is logged and leaves carModelId unchanged. The CarInfo is built from
     * the account id, decodeVin(vin) and alias, then filled in and handed to
     * ContextHolder.sendCarInfo.
     */
    @Override
    public void onVehicleInfo(VehicleInfoBean vehicleInfoBean) {
        if (PatchProxy.proxy(new Object[]{vehicleInfoBean}, this, changeQuickRedirect, false, 5017415, new Class[]{VehicleInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vehicleInfoBean == null) {
            AppLogger.infoConfigured(TAG, "sendCarInfo() vehicleInfoBean = null", ErrorLogWriter.getInstance());
            return;
        }
        this.carModelId = vehicleInfoBean.getCarModelId();
        CarInfo carInfo = new CarInfo(vehicleInfoBean.getAccountId(), decodeVin(vehicleInfoBean.getVin()), vehicleInfoBean.getAlias());
        carInfo.setPowerType(vehicleInfoBean.isBev() ? "2" : "3");
        carInfo.setBluetoothName(MaskUtil.toBtmCode(vehicleInfoBean.getVin()));
        carInfo.setLicense(vehicleInfoBean.getPlatNumber());

        carInfo.setTypeName(vehicleInfoBean.getCarModelName());
        carInfo.setTypeCode(vehicleInfoBean.getCarModelCode());
        // This later setPowerType replaces the "2" or "3" chosen from isBev above, so the CarInfo
        // that is sent carries whatever getPowerType returns.
        carInfo.setPowerType(vehicleInfoBean.getPowerType());
        // setVin receives the masked vin, while the CarInfo constructor received decodeVin of the
        // same vin.
        carInfo.setVin(MaskUtil.maskRange(vehicleInfoBean.getVin()));
        carInfo.setImage(vehicleInfoBean.getCarImg());
        carInfo.setEngineNumber(vehicleInfoBean.getPlatNumber());

        AppLogger.infoConfigured(TAG, "sendCarInfo() carInfo = " + carInfo, ErrorLogWriter.getInstance());
        ContextHolder.sendCarInfo(carInfo);
    }

    /**
     * Maps one status bean into a single CarStatus and sends it as a one-element list. A null bean
     * returns without sending anything.
     */
    @Override
    public void onVehicleStatus(VehicleStatusBean vehicleStatusBean) {
        if (PatchProxy.proxy(new Object[]{vehicleStatusBean}, this, changeQuickRedirect, false, 5017417, new Class[]{VehicleStatusBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vehicleStatusBean == null) {
            return;
        }
        CarStatus carStatus = new CarStatus(decodeVin(vehicleStatusBean.getVin()));
        carStatus.setLeftFrontDoorStatus(vehicleStatusBean.isLeftFrontDoorOpen());
        carStatus.setRightFrontDoorStatus(vehicleStatusBean.isRightFrontDoorOpen());
        carStatus.setLeftBehindDoorStatus(vehicleStatusBean.isLeftBehindDoorOpen());
        carStatus.setRightBehindDoorStatus(vehicleStatusBean.isRightBehindDoorOpen());

        carStatus.setAllDoorStatus(vehicleStatusBean.isDoorOpen());
        carStatus.setLeftFrontWindowStatus(vehicleStatusBean.isLeftFrontWindowOpen());
        carStatus.setRightFrontWindowStatus(vehicleStatusBean.isRightFrontWindowOpen());
        carStatus.setLeftBehindWindowStatus(vehicleStatusBean.isLeftBehindWindowOpen());
        carStatus.setRightBehindWindowStatus(vehicleStatusBean.isRightBehindWindowOpen());
        // getAirConditionStatus turns the two boolean flags into 0 (off), 1 (warm mode) or 2 (on
        // without warm mode).
        carStatus.setAirConditionerStatus(getAirConditionStatus(vehicleStatusBean));
        carStatus.setAirTemperature(String.valueOf(vehicleStatusBean.getTempValue()));
        // For battery-electric vehicles, the total range reported is the battery range. Other
        // vehicles use the bean's own total range.
        if (vehicleStatusBean.isBev()) {
            carStatus.setTotalEnduranceMileage(vehicleStatusBean.getBatteryEnduranceMileage());
        } else {
            carStatus.setTotalEnduranceMileage(vehicleStatusBean.getTotalEnduranceMileage());
        }
        carStatus.setBatteryEnduranceMileage(vehicleStatusBean.getBatteryEnduranceMileage());
        carStatus.setOilEnduranceMileage(vehicleStatusBean.getOilEnduranceMileage());
        // Divides by 100 into a float. Example: 85 becomes 0.85f.
        carStatus.setBatteryLeftPercent(((float) vehicleStatusBean.getCurrentBattery()) / 100.0f);
        // Charging is reported only when chargeStatus is exactly 50; any other value reports
        // false.
        carStatus.setCharging(vehicleStatusBean.getChargeStatus() == 50);
        // floatValue narrows the value to float, so digits beyond float precision are lost.
        // Example: 123456789 becomes 123456792.
        carStatus.setTotalMileage(BigDecimal.valueOf(vehicleStatusBean.getTotalMileage()).floatValue());
        carStatus.setActive(vehicleStatusBean.isOnLine());
        carStatus.setTimestamp(vehicleStatusBean.getTimestamp());
        // The same decoded vin used for the CarStatus constructor is also given to each available
        // instruction.
        carStatus.setAvailableControlInstructions(buildAvailableControls(decodeVin(vehicleStatusBean.getVin()), vehicleStatusBean.isDoorUnLock(), vehicleStatusBean.isWindowOpen(), vehicleStatusBean.isTempOpen()));
        ContextHolder.sendCarStatus(Collections.singletonList(carStatus));
        AppLogger.infoConfigured(TAG, "sendVehicleStatus() status = " + carStatus, ErrorLogWriter.getInstance());
    }

    /**
     * Reports only on the transition into state 6, that is, when lastState is not 6 and state is
     * 6. A repeated 6 after 6 sends nothing, so each entry into 6 is reported once, as
     * c_2.a().i(COMPANY_ID, decodeVin(vin), 2, 2).
     */
    @Override
    public void writeData(String vin, int state, int lastState) {
        if (PatchProxy.proxy(new Object[]{vin, Integer.valueOf(state), Integer.valueOf(lastState)}, this, changeQuickRedirect, false, 5017410, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (lastState != 6 && state == 6) {
            AppLogger.info(TAG, "sendBleLocationStatus() COMPANY_ID = " + COMPANY_ID, ErrorLogWriter.getInstance());
            AppLogger.info(TAG, "sendBleLocationStatus() carId = " + decodeVin(vin), ErrorLogWriter.getInstance());
            c_2.a().i(COMPANY_ID, decodeVin(vin), 2, 2);
        }
    }

    /**
     * A connectStatus of 13 always reports (1, 3). Any other status reports (1, 1) only when the
     * previous status was 13 or 0. Example: 5 after 13 sends (1, 1), 5 after 5 sends nothing, and
     * 13 after 13 sends (1, 3) again.
     */
    @Override
    public void sendCommand(String vin, int connectStatus, int lastConnectStatus) {
        if (PatchProxy.proxy(new Object[]{vin, Integer.valueOf(connectStatus), Integer.valueOf(lastConnectStatus)}, this, changeQuickRedirect, false, 5017409, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "sendBleConnectStatus() vin = " + vin, ErrorLogWriter.getInstance());
        AppLogger.info(TAG, "sendBleConnectStatus() connectStatus = " + connectStatus, ErrorLogWriter.getInstance());
        AppLogger.info(TAG, "sendBleConnectStatus() lastConnectStatus = " + lastConnectStatus, ErrorLogWriter.getInstance());

        if (connectStatus == 13) {
            c_2.a().i(COMPANY_ID, decodeVin(vin), 1, 3);
        } else if (lastConnectStatus == 13 || lastConnectStatus == 0) {
            c_2.a().i(COMPANY_ID, decodeVin(vin), 1, 1);
        }
    }


    /**
     * Only the first list entry is forwarded, as the address, together with 60, to
     * statusListener.sendCommand. A missing listener or a null or empty list returns null. A
     * return value that is not an ActiveTask is logged and also yields null.
     */
    private ActiveTask activateCar2(List<String> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5017402, new Class[]{List.class}, ActiveTask.class);
        if (proxy.isSupported) {
            return (ActiveTask) proxy.result;
        }
        if (this.statusListener != null && list != null && list.size() > 0) {
            String address = list.get(0);
            Object result = this.statusListener.sendCommand("oppo", address, 60);
            if (result instanceof ActiveTask) {
                return (ActiveTask) result;
            }
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("activateCar() invalid return value : ");
            sb.append(result != null ? result.toString() : "");

            AppLogger.error(tag, sb.toString());
        }
        return null;
    }

    /**
     * Gathers four values for statusListener.sendRequest: the instruction name stamped by
     * MaskUtil.withTimestamp, the type string from mapControlType, encodeVin of the car id and the
     * timeout from getControlTimeout. An empty map is passed alongside them. An unknown
     * instruction still reaches the listener, with type "" and timeout 0, because both mappers
     * fall through to those defaults.
     */
    private ControlTask sendControl(ControlInstruction controlInstruction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controlInstruction}, this, changeQuickRedirect, false, 5017403, new Class[]{ControlInstruction.class}, ControlTask.class);
        if (proxy.isSupported) {
            return (ControlTask) proxy.result;
        }
        if (this.statusListener == null) {
            return null;
        }
        String withTimestamp = MaskUtil.withTimestamp(controlInstruction.getInstruction());
        String encodeVin = encodeVin(controlInstruction.getCarId());
        HashMap hashMap = new HashMap();
        String mapControlType = mapControlType(controlInstruction);
        int controlTimeout = getControlTimeout(controlInstruction);
        Object result = this.statusListener.sendRequest("oppo", withTimestamp, mapControlType, encodeVin, hashMap, controlTimeout);
        if (result instanceof ControlTask) {
            return (ControlTask) result;
        }
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("onControl() invalid return value : ");
        sb.append(result != null ? result.toString() : "");

        AppLogger.error(tag, sb.toString());
        return null;
    }

    /**
     * Status 1 picks the unlock or open variant, and any other status picks the lock or close one.
     * Horn-plus-flash is matched against the two InstructionType names joined by "&&", and status
     * is ignored for it. Example: CAR_DOOR with status 0 gives "LXVehicleControlTypeDoorlock".
     */
    private String mapControlType(ControlInstruction controlInstruction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controlInstruction}, this, changeQuickRedirect, false, 5017404, new Class[]{ControlInstruction.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int status = controlInstruction.getStatus();

        if (InstructionType.CAR_DOOR.getName().equals(controlInstruction.getInstruction())) {
            return status == 1 ? "LXVehicleControlTypeDoorUnlock" : "LXVehicleControlTypeDoorlock";
        } else if (InstructionType.ALL_WINDOW.getName().equals(controlInstruction.getInstruction())) {
            return status == 1 ? "LXVehicleControlTypeOpenWindow" : "LXVehicleControlTypeCloseWindow";
        } else if ((InstructionType.CAR_HORN.getName() + "&&" + InstructionType.DOUBLE_FLASH.getName()).equals(controlInstruction.getInstruction())) {
            return "LXVehicleControlTypeLocation";
        } else if (InstructionType.AC_TEMP.getName().equals(controlInstruction.getInstruction())) {
            return status == 1 ? "LXVehicleControlTypeOpenAC" : "LXVehicleControlTypeCloseAC";
        }

        return "";
    }

    /**
     * Returns 30 for door, window and horn-plus-flash, 60 for air conditioning and 0 otherwise.
     * The instructions are tested in the same order as in mapControlType, so both methods agree on
     * which branch applies.
     */
    private int getControlTimeout(ControlInstruction controlInstruction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controlInstruction}, this, changeQuickRedirect, false, 5017405, new Class[]{ControlInstruction.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (InstructionType.CAR_DOOR.getName().equals(controlInstruction.getInstruction())) {
            return 30;
        } else if (InstructionType.ALL_WINDOW.getName().equals(controlInstruction.getInstruction())) {
            return 30;
        } else if ((InstructionType.CAR_HORN.getName() + "&&" + InstructionType.DOUBLE_FLASH.getName()).equals(controlInstruction.getInstruction())) {
            return 30;
        } else if (InstructionType.AC_TEMP.getName().equals(controlInstruction.getInstruction())) {
            return 60;
        }
        return 0;
    }


    // Maps carlink error codes to the app's error codes
    private int mapBleErrorCode(int state) {
        // Several inputs share an output: -12 and 1 both give 1216, 35 and 43 give 1022, 41 and 56
        // give 1030, 48 and 62 give 1225, and 65792 and 65793 give 1000. Any value not listed,
        // such as 2, returns 5000.
        switch (state) {
            case -14:
                return 1231;
            case -13:
                return 1014;
            case -12:
                return 1216;
            case -1:
                return 6003;
            case 0:
                return 0;
            case 1:
                return 1216;
            case 4:
                return 1043;
            case 31:
                return 1038;
            case 33:
                return 1210;
            case 34:
                return 1211;
            case 35:
                return 1022;
            case 37:
                return 1213;
            case 38:
                return 1230;
            case 39:
                return 1214;
            case 40:
                return 1215;
            case 41:
                return 1030;
            case 42:
                return 1202;
            case 43:
                return 1022;
            case 48:
                return 1225;
            case 49:
                return 1229;
            case 50:
                return 1063;
            case 51:
                return 1217;
            case 52:
                return 1218;
            case 53:
                return 1021;
            case 54:
                return 1212;
            case 55:
                return 1219;
            case 56:
                return 1030;
            case 57:
                return 1220;
            case 58:
                return 1221;
            case 59:
                return 1222;
            case 60:
                return 1223;
            case 61:
                return 1224;
            case 62:
                return 1225;
            case 63:
                return 1226;
            case 65792:
            case 65793:
                return 1000;
            case 65794:
                return 1227;
            case 65795:
                return 1228;
            case 122203:
                return 2001;
            case 122205:
                return 2002;
            case 122206:
                return 2003;
            case 122207:
                return 2004;
            case 122294:
                return 2005;
            case 122302:
                return 2006;
            case 122303:
                return 2007;
            case 122304:
                return 2008;
            case 122306:
                return 2028;
            case 122307:
                return 2009;
            case 122315:
                return 2010;
            case 122319:
                return 2011;
            case 122321:
                return 2029;
            case 122322:
                return 2030;
            case 122326:
                return 2012;
            case 122327:
                return 2013;
            case 122400:
                return 2014;
            case 122401:
                return 2031;
            case 122500:
                return 2015;
            case 122501:
                return 2016;
            case 122502:
                return 2017;
            case 122504:
                return 2018;
            case 122505:
                return 2019;
            case 122506:
                return 2020;
            case 122507:
                return 2021;
            case 122508:
                return 2022;
            case 122509:
                return 2023;
            case 122511:
                return 2024;
            case 122512:
                return 2025;
            case 122513:
                return 2026;
            case 122514:
                return 2027;
            case 122807:
                return 2032;
            case 122808:
                return 2033;
            case 122809:
                return 2034;
            case 122810:
                return 2035;
            default:
                return 5000;
        }
    }

    /**
     * Only eight inputs are listed here; every other value returns 1024. The same input can map
     * differently from mapBleErrorCode. For example, 4 gives 1223 here but 1043 there, so the
     * table chosen in getBleState changes the reported code.
     */
    private int mapLegacyErrorCode(int state) {
        switch (state) {
            case -12:
                return 1038;
            case -6:
                return 1030;
            case -5:
                return 1043;
            case -4:
                return 1022;
            case -1:
                return 400;
            case 0:
                return 0;
            case 3:
                return 1224;
            case 4:
                return 1223;
            default:
                return 1024;
        }
    }

    /**
     * Being static, this passes null as the instance and true to PatchProxy.proxy. It returns four
     * instructions in the order window, door, air conditioning, horn-plus-flash. The first three
     * carry 1 or 0 from their matching flag, and the last always carries 0. The horn-plus-flash
     * name is the literal "CAR-HORN&&DOUBLE-FLASH". mapControlType recognises it only when the
     * joined InstructionType names produce that same text.
     */
    private static List<ControlInstruction> buildAvailableControls(String carId, boolean isDoorUnLock, boolean isWindowOpen, boolean isTempOpen) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{carId, Boolean.valueOf(isDoorUnLock), Boolean.valueOf(isWindowOpen), Boolean.valueOf(isTempOpen)}, null, changeQuickRedirect, true, 5017420, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        AppLogger.debug(TAG, "isAllDoorUnLock = " + isDoorUnLock);
        AppLogger.debug(TAG, "isWindowOpen = " + isWindowOpen);
        AppLogger.debug(TAG, "isTempOpen = " + isTempOpen);
        ControlInstruction doorInstruction = new ControlInstruction(carId, InstructionType.CAR_DOOR.getName(), isDoorUnLock ? 1 : 0);
        ControlInstruction windowInstruction = new ControlInstruction(carId, InstructionType.ALL_WINDOW.getName(), isWindowOpen ? 1 : 0);
        ControlInstruction acInstruction = new ControlInstruction(carId, InstructionType.AC_TEMP.getName(), isTempOpen ? 1 : 0);
        ControlInstruction hornFlashInstruction = new ControlInstruction(carId, "CAR-HORN&&DOUBLE-FLASH", 0);
        ArrayList instructions = new ArrayList();
        instructions.add(windowInstruction);
        instructions.add(doorInstruction);
        instructions.add(acInstruction);
        instructions.add(hornFlashInstruction);
        return instructions;
    }

    /**
     * Returns null for an empty or null vin. Otherwise it returns an implicit intent with the
     * key-detail action and three string extras, where KEY_CAR_ID holds decodeVin(vin).
     */
    private Intent buildWalletCardIntent(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5017424, new Class[]{String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        Intent intent = new Intent();
        intent.setAction("com.nearme.wallet.key.KEY_DETAIL_ACTIVITY");
        intent.putExtra("KEY_CAR_ID", decodeVin(vin));
        intent.putExtra("KEY_ACTION", "add");
        intent.putExtra("CARD_TYPE", "6");
        return intent;
    }

    /**
     * Returns 0 when air conditioning is off. When it is on, returns 1 for warm mode and 2
     * otherwise. Example: tempOpen true with warm mode false gives 2.
     */
    private int getAirConditionStatus(VehicleStatusBean vehicleStatusBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vehicleStatusBean}, this, changeQuickRedirect, false, 5017419, new Class[]{VehicleStatusBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (!vehicleStatusBean.isTempOpen()) {
            return 0;
        }
        return vehicleStatusBean.isTempWarmMode() ? 1 : 2;
    }

    /**
     * The JSON is parsed into VerifyData. A code of -1 reports result 0, and any other code
     * reports 1. Type "2" is passed on as 2 and every other type as 1, together with taskId and
     * data. Without a listener the JSON is never parsed, because the listener check sits in the
     * same condition as the proxy check.
     */
    private void submitVerifyCode(String verifyJson) {
        int result = 1;
        if (!PatchProxy.proxy(new Object[]{verifyJson}, this, changeQuickRedirect, false, 5017401, new Class[]{String.class}, Void.TYPE).isSupported && this.statusListener != null) {
            VerifyData verifyData = new Gson().fromJson(verifyJson, VerifyData.class);
            boolean verified = verifyData.getCode() != -1;
            String taskId = verifyData.getTaskId();
            if (!verified) {
                result = 0;
            }
            this.statusListener.notifyStatus("oppo", taskId, result, "2".equals(verifyData.getType()) ? 2 : 1, verifyData.getData());
        }
    }

    /**
     * authType 2 becomes verify type "2", and anything else becomes "1". The security code length
     * is fixed at 6. The resulting VerifyData is sent as Gson JSON under message type 3 with a
     * fixed text.
     */
    @Override
    public void onCommandResult(String taskId, int authType) {
        if (PatchProxy.proxy(new Object[]{taskId, Integer.valueOf(authType)}, this, changeQuickRedirect, false, 5017414, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String verifyType = authType == 2 ? "2" : "1";
        VerifyData verifyData = new VerifyData(taskId, verifyType);
        verifyData.setSecurityCodeLength(6);
        Gson gson = new Gson();

        ContextHolder.sendMessage(new ControlMessage(3, "该指令需要安全认证", gson.toJson(verifyData)));
    }

    /**
     * type 1 sends message 4 with the bare taskId as payload. type 2 sends message 5 with an
     * enabled VerifyData. type 3 sends message 7 with a disabled VerifyData that also carries
     * freezeTimeSeconds. Any other type sends nothing. Example: type 3 with a freeze of 300 sends,
     * under message 7, a VerifyData with enable false and freezeTimeSeconds 300.
     */
    @Override
    public void onDataReceived(int type, String taskId, String msg, long freezeTimeSeconds) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), taskId, msg, Long.valueOf(freezeTimeSeconds)}, this, changeQuickRedirect, false, 5017416, new Class[]{Integer.TYPE, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VerifyData verifyData = new VerifyData(taskId);
        if (type == 1) {
            ContextHolder.sendMessage(new ControlMessage(4, msg, taskId));
        } else if (type != 2) {
            if (type != 3) {
                return;
            }
            verifyData.setEnable(false);
            verifyData.setMsg(msg);
            verifyData.setFreezeTimeSeconds(freezeTimeSeconds);
            ContextHolder.sendMessage(new ControlMessage(7, msg, new Gson().toJson(verifyData)));
        } else {
            verifyData.setEnable(true);
            verifyData.setMsg(msg);
            ContextHolder.sendMessage(new ControlMessage(5, msg, new Gson().toJson(verifyData)));
        }
    }
}
