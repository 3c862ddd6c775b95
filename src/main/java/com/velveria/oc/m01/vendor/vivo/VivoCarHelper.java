/*
 * Connects the app's vendor-helper contract to the car-link SDK. init hands a BLE detector and a
 * control manager to CarLinkSDK, and their callbacks pass scan results, card visibility, readiness
 * checks and registration requests on to vendorCallback and statusListener. Card taps from both
 * objects reach onCardClick, which either answers with a jump URL or stores the SDK's result
 * object under a generated task id and forwards a request; onBleConnectionChanged later completes
 * that entry and removes it. Vehicle status is cached and, when it carries a timestamp, turned
 * into button codes and a custom-view JSON that are pushed to the SDK on an IO thread.
 */
package com.velveria.oc.m01.vendor.vivo;

import app.util2.DeviceInfo;
import app.util2.MaskUtil;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.jalsania.base.base.BaseApplication;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.velveria.oc.m01.vendor.R;
import com.velveria.oc.m01.vendor.base.AbstractVendorHelper;
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo;
import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.velveria.oc.m01.vendor.bean.VehicleStatusBean;
import com.velveria.oc.m01.vendor.bean.VivoCustomViewBean;
import com.selvinor.ble.model.BleVendorTipsModel;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.tracker.TrackerManager;
import com.vivo.car.networking.sdk.CarLinkSDK;
import com.vivo.car.networking.sdk.nearby.api.ICarCardRegistrable;
import com.vivo.car.networking.sdk.nearby.api.ICardOnClickListener;
import com.vivo.car.networking.sdk.nearby.api.VivoAuthorizationUtils;
import com.vivo.car.networking.sdk.nearby.api.ble.AbsBleDetector;
import com.vivo.car.networking.sdk.nearby.api.ble.BleConfig;
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManagerRegistrable;
import com.vivo.car.networking.sdk.util.CarAttributeBuilder;

import logging3.AppLogger;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import kotlin.Unit;

/**
 * Car registration is gated by carReady: a registration signal sets it, and the next onVehicleInfo
 * uses it once and clears it.
 */
public class VivoCarHelper extends AbstractVendorHelper {

    private static final String TAG = "VivoCarHelper";
    private static final String EMPTY_TEXT_A = "";
    private static final String PERCENT_UNIT = "%";
    private static final String EMPTY_TEXT_B = "";
    private static final String JUMP_URL = "carapp://app.example/vehicle/jump?source=vivo";

    /**
     * Set true by onCarCardRegister (only while a statusListener exists), by
     * registerCarFoundOption and by onCarCardReady; onVehicleInfo acts only while it is true and
     * then resets it.
     */
    private boolean carReady = false;
    /**
     * Pending card-tap results keyed by taskId, filled in onCardClick and drained in
     * onBleConnectionChanged; an id that never gets a reply stays in the map.
     */
    private final ArrayMap<String, ICardOnClickListener.IResult> resultMap = new ArrayMap<String, ICardOnClickListener.IResult>();
    private final VIVOSDkHelper sdkHelper = new VIVOSDkHelper();
    /**
     * Held from onCarCardRegister until the next onVehicleInfo clears it; onRegisterCarResult
     * reports through it, and registerBleConfig is only called while it is non-null.
     */
    private ICarCardRegistrable.IRegisterResult registerResult;
    /**
     * Stored by onCheckCarIsReady and answered from onBleStateChanged; it is never cleared, so
     * later state changes answer the same object again.
     */
    private ICarCardRegistrable.ICheckCarReadyResult checkReadyResult;
    /**
     * Last non-null status from onVehicleStatus, kept even when its timestamp is 0; onCardClick
     * reads it to check parking support.
     */
    private VehicleStatusBean vehicleStatus;

    /**
     * One listener is shared by the detector and the control manager, so taps from either path
     * reach onCardClick.
     */
    private final ICardOnClickListener cardClickListener = (carUUID, carTypeCode, operationCode, iResult) -> {
        onCardClick(carUUID, carTypeCode, operationCode, iResult);
    };

    private final AbsBleDetector bleDetector = new AbsBleDetector(cardClickListener) {
        @Override
        public void onBleDeviceFound(BluetoothDevice device, ScanResult scanResult, String scanData, String carUUID) throws RemoteException {
            log("onBleDeviceFound------------");
            // Scan results that arrive before a vendorCallback is set are dropped.
            if (vendorCallback == null) {
                return;
            }

            vendorCallback.onScanResult("vivo", scanResult, scanData);
        }

        @Override
        public void onBleCardVisible(String carUUID) {
            log("onBleCardVisible------------");
        }

    };

    private final AbsControlManager controlManager = new AbsControlManagerRegistrable(cardClickListener) {
        @Override
        public void onCardVisible(String carUUID) {
            log("onCardVisible ---------");

            TrackerManager.getInstance().trackEventWithData("", new HashMap<>());

            // Once the card shows, the listener is told and is also asked for a status refresh.
            if (statusListener != null) {
                statusListener.onCardVisible("vivo");
                statusListener.requestVehicleStatus("vivo");
            }
        }

        @Override
        public void onCardInvisible(String carUUID) {
            log("onCardInvisible------------");
            if (statusListener != null) {
                statusListener.onCardInvisible("vivo");
            }
        }

        @Override
        public void onCheckCarIsReady(ICarCardRegistrable.ICheckCarReadyResult result) {
            log("");
            // The result is kept so onBleStateChanged can answer the SDK later; here the listener
            // is only notified.
            checkReadyResult = result;
            if (statusListener != null) {
                statusListener.onCheckCarReady("vivo");
            }
        }

        @Override
        public void onCarCardRegister(ICarCardRegistrable.IRegisterResult registerResult) {
            log("onCarCardRegister -------------------");
            // Qualified with VivoCarHelper.this because the parameter shadows the field.
            VivoCarHelper.this.registerResult = registerResult;
            if (statusListener != null) {
                carReady = true;
                statusListener.onCardRegistered("vivo");
            }
        }

        @Override
        public void updateStatus(String status) {
            AppLogger.e(TAG, "updateStatus-----------" + status);
        }
    };

    public VivoCarHelper(Context context) {
        super(context);
    }


    @Override
    public String getVendorType() {
        return "vivo";
    }

    @Override
    public void init() {
        // Registers both callback objects with the SDK singleton; the callbacks in this class are
        // wired up only through this call.
        CarLinkSDK.getInstance().initBleDetector(bleDetector);
        CarLinkSDK.getInstance().initControlManager(controlManager);
    }

    @Override
    public boolean hasBleKey() {
        // BLE key support is decided by DeviceInfo.isVivo alone, not by any vehicle data.
        return DeviceInfo.isVivo();
    }

    @Override
    public boolean isVinSupported(String vin) {
        // The vin goes through decodeVin first, the same form used as carUUID in buildCarInfo,
        // buildBleConfig and sendStatusToSdk.
        return sdkHelper.isRegistered(decodeVin(vin));
    }

    @Override
    public int getBleState(int state) {
        return 0;
    }

    @Override
    public void writeData(String vin, int area, int lastArea) {
        // Only logs the location data; nothing is sent.
        AppLogger.debug(TAG, String.format("ble location vin:%s area:%s lastArea:%s", vin, area, lastArea));
    }

    @Override
    public void sendCommand(String vin, int state, int sessionId) {
        log("sendBleConnectStatus-------------");
        // Only state 13 counts as connected; every other value is reported as not connected.
        boolean isConnected = (state == 13);
        sdkHelper.onBleCarFound(isConnected, decodeVin(vin));
    }

    @Override
    public void startScan(Context context, String vin) {
        // The vin is passed as given, without decodeVin.
        sdkHelper.unRegisterBleCarFoundOption(vin);
    }

    @Override
    public void onCommandResult(String taskId, int responseCode) {

    }

    @Override
    public void onDataReceived(int state, String taskId, String vin, long sessionId) {

    }

    @Override
    public void onBleConnectionChanged(boolean isSuccess, String taskId, int status, String retmsg) {
        log("sendControlMessage ----------  isSuccess: " + isSuccess + "   taskId:  " + taskId + " mIResultArrayMap: " + resultMap.toString());
        // Looks up the taskId created in onCardClick; an unknown or already finished id returns
        // with no effect.
        ICardOnClickListener.IResult result = resultMap.get(taskId);
        if (result == null) {
            return;
        }
        // Success maps to code 0 and failure to code 1; retmsg is passed through either way.
        if (isSuccess) {
            log("sendControlMessage-------isSuccess: " + taskId + "  msg: " + retmsg);
            result.onComplete(0, retmsg);
        } else {
            log("sendControlMessage-------FAILED: " + taskId + "  msg: " + retmsg);
            result.onComplete(1, retmsg);
        }
        // Removed after completion, so a repeated callback for the same id is ignored.
        resultMap.remove(taskId);
    }

    @Override
    public void clear() {
        // clear and reset both call clearAllConfig with no callback.
        log("clear-----------");
        sdkHelper.clearAllConfig();
    }

    @Override
    public void reset() {
        log("onLoginLose-----------");
        sdkHelper.clearAllConfig();
    }

    @Override
    public void onVehicleStatus(VehicleStatusBean vehicleStatusBean) {
        // A null status is logged and leaves the cached vehicleStatus unchanged.
        if (vehicleStatusBean == null) {
            AppLogger.warn(TAG, "sendVehicleStatus: 车辆状态为空", ErrorLogWriter.getInstance());
            return;
        }

        log("sendVehicleStatus vehicleStatusBean == " + JsonExpandKt.toJson(vehicleStatusBean));

        // Cached before the timestamp check, so onCardClick sees it even when nothing is pushed.
        vehicleStatus = vehicleStatusBean;

        // A zero timestamp stops the push; otherwise the timestamp travels on to pushBtnStatus.
        if (vehicleStatusBean.getTimestamp() == 0) {
            return;
        }
        try {
            // Conversion and the SDK calls are handed to sdkHelper.runOnIoThread with the captured
            // bean.
            sdkHelper.runOnIoThread(() -> sendStatusToSdk(vehicleStatusBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseSdk() {
        // Only asks sdkHelper to query card info.
        sdkHelper.queryCardInfo();
    }

    @Override
    public void onVehicleInfo(VehicleInfoBean info) {
        log("sendCarInfo----------" + JsonExpandKt.toJson(info));
        // Ignored unless a registration signal has set carReady.
        if (!carReady) {
            return;
        }
        // The CarInfo is built once and captured, so the result callback logs the same object that
        // was registered.
        AbsControlManager.CarInfo carInfo = buildCarInfo(info);
        sdkHelper.registerCar(getContext(), carInfo, res -> onRegisterCarResult(carInfo, res));
        // The BLE config is registered only when the SDK asked for registration (registerResult
        // present) and the vehicle reports BLE open.
        if (registerResult != null && info.isOpenBle()) {
            sdkHelper.registerBleConfig(info.getVin(), info.getCarModelId());
        }

        // Both are reset after one attempt, so another onVehicleInfo without a new registration
        // signal is ignored.
        carReady = false;
        registerResult = null;
    }

    @Override
    public void onBleStateChanged(int vendorState) {
        // Nothing happens until onCheckCarIsReady supplies a result. State 0 answers ready, and
        // 10001, 10002 and 10003 answer not-ready with error types 1, 2 and 3 plus the jump URL
        // tagged from=notReadyInfo. Any other value, for example 10004, sends no answer.
        if (checkReadyResult != null) {
            if (vendorState == 0) {
                checkReadyResult.onCarReady();
            } else if (10001 == vendorState) {
                checkReadyResult.onCarNotReady(new ICarCardRegistrable.NotReadyErrorInfo(1, JUMP_URL + "&from=notReadyInfo"));
            } else if (10002 == vendorState) {
                checkReadyResult.onCarNotReady(new ICarCardRegistrable.NotReadyErrorInfo(2, JUMP_URL + "&from=notReadyInfo"));
            } else if (10003 == vendorState) {
                checkReadyResult.onCarNotReady(new ICarCardRegistrable.NotReadyErrorInfo(3, JUMP_URL + "&from=notReadyInfo"));
            }
        }
    }

    @Override
    public boolean isBleReady() {
        log("");
        // Devices failing hasBleKey return at once. Otherwise clearAllConfig gets onCarCardReady
        // as its callback, which sets carReady and notifies the listener. Both branches return
        // false, so readiness is signalled through that callback and not through the return value.
        if (!hasBleKey()) {
            return false;
        }
        sdkHelper.clearAllConfig(this::onCarCardReady);
        return false;
    }

    @Override
    public boolean isBleSupported() {
        return true;
    }

    @Override
    public boolean registerCarFoundOption(BleWalletCardInfo cardInfo) {
        // The wallet-card registration result decides the outcome; on true, carReady is set and
        // the listener is told, as in onCarCardRegister.
        boolean writeEnable = sdkHelper.registerWalletCard(cardInfo);
        if (writeEnable) {
            carReady = true;
            statusListener.onCardRegistered("vivo");
        }
        return writeEnable;
    }

    @Override
    @Nullable
    public BleVendorTipsModel getTipsModel() {
        // Builds a new model on each call from nine string resources, with the protocol string
        // passed in two positions.
        return new BleVendorTipsModel(
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_title),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_protocol),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_protocol),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_pos),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_nav),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_content_m),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_content_x),
                BaseApplication.getInstance().getString(R.string.ble_vendor_vivo_btn));
    }

    /**
     * An empty vin returns an unconfigured BleConfig. Otherwise carTypeCode is set only when
     * sdkModelCode is non-empty, and min_rssi takes the lowest int value. The scan filter's
     * service UUID is parsed from MaskUtil.toHexSerial(vin), and UUID.fromString throws
     * IllegalArgumentException if that text is not in UUID form.
     */
    private BleConfig buildBleConfig(String vin, String sdkModelCode) {
        log("getBleConfig    vin: " + vin);
        BleConfig bleConfig = new BleConfig();
        if (TextUtils.isEmpty(vin)) {
            return bleConfig;
        }

        bleConfig.carUUID = decodeVin(vin);
        bleConfig.custom = EMPTY_TEXT_B;
        if (!TextUtils.isEmpty(sdkModelCode)) {
            bleConfig.carTypeCode = toCarTypeCode(sdkModelCode);
        }
        bleConfig.min_rssi = Integer.MIN_VALUE;
        AppLogger.e(TAG, "getBleConfig   " + MaskUtil.toHexSerial(vin));
        ParcelUuid bleUUID = new ParcelUuid(UUID.fromString(MaskUtil.toHexSerial(vin)));
        bleConfig.scanFilter = new ScanFilter.Builder().setServiceUuid(bleUUID).build();
        return bleConfig;
    }

    private AbsControlManager.CarInfo buildCarInfo(VehicleInfoBean info) {
        // The model id is turned into the SDK type code through toCarTypeCode.
        String modelCode = toCarTypeCode(info.getCarModelId());
        AbsControlManager.CarInfo carInfo = new AbsControlManager.CarInfo();
        carInfo.carUUID = decodeVin(info.getVin());
        carInfo.carTypeCode = modelCode;
        CarAttributeBuilder builder = new CarAttributeBuilder();
        // The colour attribute is set only when both codes are present, as their concatenation:
        // colour "A1" and wheel "W2" give "A1W2". The builder is attached even when nothing was
        // set.
        if (!TextUtils.isEmpty(info.getColorCode()) && !TextUtils.isEmpty(info.getWheelCode())) {
            log("getCarInfo----------" + info.getColorCode() + info.getWheelCode());
            builder.carColor(info.getColorCode() + info.getWheelCode());
        }
        carInfo.carAttributeBuilder = builder;
        return carInfo;
    }

    private String toCarTypeCode(String matchKey) {
        return MaskUtil.getVivoModelCode(matchKey);
    }

    /**
     * Button codes are added in a fixed order (lock, temperature, window, trunk), and each slot
     * picks one of two codes that match the operation codes handled in onCardClick. An unlocked
     * door, temperature off, window open and trunk state 1 give ["2002","6006","3006","4002"]; any
     * trunk state other than 1 gives 4001. The lock field is the inverse of isDoorUnLock.
     */
    private AbsControlManager.ControlStatus buildControlStatus(VehicleStatusBean bean) {
        AbsControlManager.ControlStatus controlStatus = new AbsControlManager.ControlStatus();
        String lockStatus = bean.isDoorUnLock() ? "2002" : "2001";
        controlStatus.lock = !bean.isDoorUnLock();

        // A BEV reports battery endurance; every other vehicle reports total endurance.
        if (bean.isBev()) {
            controlStatus.enduranceMileage = (double) bean.getBatteryEnduranceMileage();
        } else {
            controlStatus.enduranceMileage = (double) bean.getTotalEnduranceMileage();
        }
        ArrayList<String> buttonStatus = new ArrayList<>();
        buttonStatus.add(lockStatus);

        String tempStatus = bean.isTempOpen() ? "6007" : "6006";
        buttonStatus.add(tempStatus);

        String widowStatus = bean.isVehicleWindowOpen() ? "3006" : "3005";
        buttonStatus.add(widowStatus);

        String trunkStatus = bean.getTrunkState() == 1 ? "4002" : "4001";
        buttonStatus.add(trunkStatus);
        controlStatus.buttonStatus = buttonStatus;
        return controlStatus;
    }

    private String buildCustomViewJson(VehicleStatusBean bean) {
        // Mapped status 1 shows endurance mileages with no unit, and a BEV replaces the electric
        // entry with remaining battery in percent. Every other status shows battery and fuel in
        // percent, with the charge time from formatChargeTime, which mapped status 4 replaces with
        // EMPTY_TEXT_A.
        int mappedChargeStatus = mapChargeStatus(bean.getChargeStatus());
        VivoCustomViewBean.ValueUnitPair chargeEnduranceBean = null;
        VivoCustomViewBean.ValueUnitPair oilEnduranceBean = null;
        if (mappedChargeStatus == 1) {
            // The values are cast to int before they become text.
            String bat = String.valueOf((int) bean.getBatteryEnduranceMileage());
            String gas = String.valueOf((int) bean.getOilEnduranceMileage());
            chargeEnduranceBean = new VivoCustomViewBean.ValueUnitPair(bat, EMPTY_TEXT_A, EMPTY_TEXT_A);
            oilEnduranceBean = new VivoCustomViewBean.ValueUnitPair(gas, EMPTY_TEXT_A, EMPTY_TEXT_A);
            if (bean.isBev()) {
                chargeEnduranceBean = new VivoCustomViewBean.ValueUnitPair(String.valueOf(bean.getResidueBattery()), PERCENT_UNIT, EMPTY_TEXT_A);
            }
        } else {

            String predictChargeTimeText = formatChargeTime(bean.getChargeSurplusTime());
            if (mappedChargeStatus == 4) {
                predictChargeTimeText = EMPTY_TEXT_A;
            }
            chargeEnduranceBean = new VivoCustomViewBean.ValueUnitPair(String.valueOf(bean.getResidueBattery()), PERCENT_UNIT, predictChargeTimeText);
            oilEnduranceBean = new VivoCustomViewBean.ValueUnitPair(String.valueOf(bean.getResidueFuel()), PERCENT_UNIT, EMPTY_TEXT_A);
        }

        VivoCustomViewBean.CarConditionBean carConditionBean = null;
        // A BEV uses battery endurance as the total and has no oil entry; other vehicles use total
        // endurance and add the oil entry.
        if (bean.isBev()) {
            carConditionBean = new VivoCustomViewBean.CarConditionBean.Builder()
                    .withTotalBatteryLife((int) bean.getBatteryEnduranceMileage())
                    .withChargeState(mappedChargeStatus)
                    .withPureElectric(chargeEnduranceBean)
                    .build();
        } else {
            carConditionBean = new VivoCustomViewBean.CarConditionBean.Builder()
                    .withTotalBatteryLife((int) bean.getTotalEnduranceMileage())
                    .withChargeState(mappedChargeStatus)
                    .withPureElectric(chargeEnduranceBean)
                    .withPureOil(oilEnduranceBean)
                    .build();
        }
        VivoCustomViewBean causeBean = new VivoCustomViewBean(carConditionBean);
        return JsonExpandKt.toJson(causeBean);
    }

    /**
     * Zero minutes returns the charge_time_desc resource. Otherwise 135 splits into hours 2 and
     * minutes 15, both appended with the unit literals; under one hour only the minutes are
     * appended. A negative value such as -30 gives hours 0 and minutes -30, so it takes the
     * minutes-only branch.
     */
    private String formatChargeTime(int isSurplusTime) {
        if (isSurplusTime == 0) {
            return BaseApplication.getInstance().getString(R.string.charge_time_desc);
        }

        int hours = isSurplusTime / 60;
        int minutes = isSurplusTime % 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append("").append(minutes).append("");
        } else {
            text.append(minutes).append("");
        }
        return text.toString();
    }

    private int mapChargeStatus(int chargeStatus) {
        // 10 maps to 1, 50 to 2, 111 to 3 and 60 to 4; every other code also maps to 1 and renders
        // like status 10.
        if (chargeStatus == 10) {
            return 1;
        } else if (chargeStatus == 50) {
            return 2;
        } else if (chargeStatus == 111) {
            return 3;
        } else if (chargeStatus == 60) {
            return 4;
        }
        return 1;
    }

    /**
     * The SDK's carUUID is turned back into a vin with encodeVin. Codes 7002 and 9005 answer with
     * a jump URL that has the code and the vin appended directly after it. All other codes become
     * a request whose result object waits in resultMap. The expand map is always sent empty.
     */
    private void onCardClick(String carUUID, String carTypeCode, String operationCode, ICardOnClickListener.IResult iResult) {
        log("onClick  carUUID:" + carUUID + " carTypeCode: " + carTypeCode + " operationCode: " + operationCode);

        String vin = encodeVin(carUUID);
        HashMap<String, String> expand = new HashMap<>();

        if ("7002".equals(operationCode)) {
            iResult.sendUrl(JUMP_URL + "&from=operationCode" + "&code="+operationCode+""+ vin);
            return;
        }
        if ("9005".equals(operationCode)) { // 一键泊车
            // Before the first onVehicleStatus the tap is refused with a loading message.
            if (vehicleStatus == null) {
                iResult.onComplete(1, BaseApplication.getInstance().getString(R.string.vivo_data_loading));
                return;
            }
            // A vehicle without parking support is refused with code 1 instead of getting the URL.
            if (!vehicleStatus.isSupportParking()) {
                iResult.onComplete(1, BaseApplication.getInstance().getString(R.string.no_support_feature));
                return;
            }
            iResult.sendUrl(JUMP_URL + "&from=operationCode" + "&code="+operationCode+""+ vin);
            return;
        }
        String value = "";
        switch (operationCode) {
            case "2001":
                value = "";
                break;
            case "2002":
                value = "";
                break;
            case "3006":
                value = "";
                break;
            case "3005":
                value = "";
                break;
            case "4002":
                value = "";
                break;
            case "4001":
                value = "";
                break;
            case "6007":
                value = "";
                break;
            case "6006":
                value = "";
                break;
            case "9001":
                break;
        }
        // The taskId is derived from value through MaskUtil.withTimestamp; it is the key that
        // onBleConnectionChanged later receives.
        String taskId = MaskUtil.withTimestamp(value);
        log("onClick   taskId: " + taskId + "   iResult:  " + iResult);
        // Stored before sendRequest so the reply path can find it by taskId.
        resultMap.put(taskId, iResult);
        statusListener.sendRequest("vivo", taskId, value, vin, expand, 30);
    }


    /**
     * Callback passed to clearAllConfig from isBleReady; it has the same effect as a card
     * registration through registerCarFoundOption.
     */
    private Unit onCarCardReady() {
        carReady = true;
        statusListener.onCardRegistered("vivo");
        return null;
    }

    /**
     * Returns quietly if the SDK version is unsupported or authorization is off. Otherwise it
     * pushes the custom view JSON first and then the button status with the bean's timestamp, both
     * keyed by decodeVin of the bean's vin. The JSON is built a second time only for the log line.
     */
    private Unit sendStatusToSdk(VehicleStatusBean vehicleStatusBean) {
        if (!sdkHelper.isSupportedVersion(getContext())) {
            return null;
        }
        boolean authorizationOpen = VivoAuthorizationUtils.getAuthorizationStatus(getContext());
        if (!authorizationOpen) {
            return null;
        }
        AbsControlManager.ControlStatus controlStatus = buildControlStatus(vehicleStatusBean);
        String customInfo = buildCustomViewJson(vehicleStatusBean);
        boolean isCustom = controlManager.updateCardCustomViewJson(getContext(), decodeVin(vehicleStatusBean.getVin()), customInfo);
        boolean pushBtnStatus = controlManager.pushBtnStatus(getContext(), decodeVin(vehicleStatusBean.getVin()), controlStatus, vehicleStatusBean.getTimestamp());
        log("sendVehicleStatus  getCustomInfo:    " + buildCustomViewJson(vehicleStatusBean));
        log("sendVehicleStatus    pushBtnStatus-----------" + JsonExpandKt.toJson(controlStatus) + "  isSuccess: " + pushBtnStatus + "  time: " + vehicleStatusBean.getTimestamp() + " isCustom:  " + isCustom);
        return null;
    }

    /**
     * The result is reported only while registerResult is still held; false reports
     * FAILED_ON_REGISTER_CAR.
     */
    private Unit onRegisterCarResult(AbsControlManager.CarInfo carInfo, Boolean result) {
        log("" + result + "" + JsonExpandKt.toJson(carInfo));
        if (registerResult != null) {
            if (result) {
                registerResult.onRegisterSuccess();
            } else {
                registerResult.onRegisterFailed(ICarCardRegistrable.RegisterResultType.FAILED_ON_REGISTER_CAR);
            }
        }
        return null;
    }

    /**
     * Every info log goes through AppLogger with ErrorLogWriter attached.
     */
    private void log(String message) {
        AppLogger.info(TAG, message, ErrorLogWriter.getInstance());
    }
}
