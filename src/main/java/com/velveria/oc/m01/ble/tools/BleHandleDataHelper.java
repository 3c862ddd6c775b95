/*
 * Process-wide singleton that prepares a BLE vehicle-key session. It loads key material into the
 * static BleSecretKey fields, turns wakeup intents into a BleDevice for the bound vehicle, and
 * records the vin and OTA-based feature flags in BleBusinessData. Vendor wakeups arrive through
 * the VendorFactory callback in onCarFound, which starts BleKeyService at most once per five
 * seconds. setApplication must run before any method that reads the application field, while
 * initKeys and applyVin use BaseApplication instead. Most methods first call PatchProxy.proxy and,
 * when it reports isSupported, return its result in place of their own body.
 */
package com.velveria.oc.m01.ble.tools;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.jalsania.apigetway.InternalStub;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DeviceUtils3;
import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.entrance.BleParams;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.java.utils.VersionUtils;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.model.BleSecretKey;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.connect.BleKeyInitProperty;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.ble.lib.utils.BtUtils;
import com.velveria.oc.m01.ble.lib.utils.StartForegroundServiceUtils;
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.oplus.ocs.carlink.b_2;
import com.oplus.ocs.carlink.c_2;
import com.oplus.ocs.carlink.f_2;

import app.blelog.BleLogger;
import logging3.AppLogger;
import app.util2.DeviceInfo;
import app.util2.MaskUtil;
import com.velveria.oc.m01.vehicle.callalia.helper.FeatureSupportHelper;
import vendor2.VendorFactory;

public class BleHandleDataHelper {
    /**
     * Minimum gap between two BleKeyService starts, compared against System.currentTimeMillis
     * differences in onCarFound. A wakeup 3000 ms after the last start is dropped and one 5001 ms
     * after goes through; exactly 5000 is also dropped because the test is strictly greater.
     */
    private static final long SERVICE_START_INTERVAL = 5000L;
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method number; this
     * class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "HandleDataHelper";

    /**
     * Holds the single instance. The JVM builds it when getInstance first loads this class, and
     * class initialization runs only once even if several threads call getInstance together.
     */
    public static class SingletonHolder {
        public static final BleHandleDataHelper INSTANCE = new BleHandleDataHelper();

        private SingletonHolder() {
        }
    }

    /**
     * Loads the seven key values for vin from BlePreferencesHelper and stores them in the static
     * BleSecretKey fields, replacing whatever an earlier call left there. Only sePub, phonePub and
     * phonePri have fallbacks; the server key, bt key and their signatures come solely from
     * per-vin storage. It is static and does not depend on setApplication.
     */
    public static void initKeys(String vin) {
        if (PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5016772, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BlePreferencesHelper preferencesHelper = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        String sePub = preferencesHelper.getSePub(vin);
        String phonePub = preferencesHelper.getPhonePub(vin);
        String phonePri = preferencesHelper.getPhonePri(vin);
        // fall back to the platform-encrypted keys when no per-vehicle key is stored
        if (TextUtils.isEmpty(sePub)) {
            sePub = preferencesHelper.getString("se_pub_platform_encrypt");
        }
        if (TextUtils.isEmpty(phonePub)) {
            phonePub = preferencesHelper.getString("phone_pub_platform_encrypt");
        }
        if (TextUtils.isEmpty(phonePri)) {
            phonePri = preferencesHelper.getString("phone_pri_platform_encrypt");
        }
        // Each stored string goes through InternalStub.invokeString first, and the validity check
        // below judges these processed values, not the raw preference strings.
        BleSecretKey.sSePub = InternalStub.invokeString(sePub);
        BleSecretKey.sPhonePub = InternalStub.invokeString(phonePub);
        BleSecretKey.sPhonePri = InternalStub.invokeString(phonePri);
        BleSecretKey.sServerPub = InternalStub.invokeString(preferencesHelper.getPubKey(vin));
        BleSecretKey.sServerPubSign = InternalStub.invokeString(preferencesHelper.getPubKeySign(vin));
        BleSecretKey.sBtKey = InternalStub.invokeString(preferencesHelper.getBtKey(vin));
        BleSecretKey.sBtKeySign = InternalStub.invokeString(preferencesHelper.getBtKeySign(vin));
        // Keys count as valid only when all seven processed values are non-empty; a single empty
        // or null value is enough to take the invalid-key logging path.
        boolean keyInvalid = true;
        if (!TextUtils.isEmpty(BleSecretKey.sSePub) && !TextUtils.isEmpty(BleSecretKey.sPhonePub) && !TextUtils.isEmpty(BleSecretKey.sPhonePri) && !TextUtils.isEmpty(BleSecretKey.sServerPub) && !TextUtils.isEmpty(BleSecretKey.sServerPubSign) && !TextUtils.isEmpty(BleSecretKey.sBtKey) && !TextUtils.isEmpty(BleSecretKey.sBtKeySign)) {
            keyInvalid = false;
        }
        if (keyInvalid) {
            logInvalidKey(vin);
        } else {
            AppLogger.infoConfigured(TAG, "key valid", Disk.getSingleton());
        }
        AppLogger.infoConfigured(TAG, vin, Disk.getSingleton());
    }

    /**
     * Filters a candidate by signal and name. It returns null when the absolute RSSI exceeds
     * BtUtils.getAllowLowestAbsRssi(); otherwise it returns the device if the device has no name
     * or its name equals BleBusinessData's bleName, and null for any other name. With a limit of
     * 80, rssi -85 gives 85 > 80 and is dropped, while -70 passes; the -1 default some parsers use
     * gives 1 and passes unless the limit is below 1.
     */
    private BleDevice checkDevice(BleDevice bleDevice) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bleDevice}, this, changeQuickRedirect, false, 5016782, new Class[]{BleDevice.class}, BleDevice.class);
        if (proxy.isSupported) {
            return (BleDevice) proxy.result;
        }
        if (Math.abs(bleDevice.getRssi()) > BtUtils.getAllowLowestAbsRssi()) {
            AppLogger.debugConfigured(TAG, "checkDevice rssi return", Disk.getSingleton());
            return null;
        } else if (TextUtils.isEmpty(bleDevice.getName())) {
            AppLogger.infoConfigured(TAG, "checkDevice different vehicle bleDevice.getName is null.", Disk.getSingleton());
            return bleDevice;
        } else if (!TextUtils.isEmpty(BleBusinessData.getSingleton().getBleName()) && BleBusinessData.getSingleton().getBleName().equals(bleDevice.getName())) {
            return bleDevice;
        } else {
            AppLogger.debugConfigured(TAG, "checkDevice different vehicle " + bleDevice.getName() + " " + BleBusinessData.getSingleton().getBleName(), Disk.getSingleton());
            return null;
        }
    }

    public static BleHandleDataHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads a BluetoothDevice extra and an int Rssi extra (default -1), logs the pull-alive event,
     * then applies checkDevice; it returns null when the device extra is missing.
     */
    private BleDevice parseBluetoothDeviceIntent(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5016780, new Class[]{Intent.class}, BleDevice.class);
        if (proxy.isSupported) {
            return (BleDevice) proxy.result;
        }
        BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("BluetoothDevice");
        if (bluetoothDevice == null) {
            return null;
        }
        int rssi = intent.getIntExtra("Rssi", -1);
        BleLogger.logVendorPullAlive(BleBusinessData.getSingleton().getVin(), rssi, BleStatusData.getSingleton().getApplicationStatus() > 0, Disk.getSingleton());
        BleDevice bleDevice = new BleDevice(bluetoothDevice);
        bleDevice.setRssi(rssi);
        return checkDevice(bleDevice);
    }

    /**
     * Accepts a ScanResult stored under either scan_result or ScanResult and uses the RSSI carried
     * inside it; null comes back when neither key holds a result or the result has no device.
     */
    private BleDevice parseConnectableScanIntent(Intent intent) {
        BluetoothDevice device;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5016779, new Class[]{Intent.class}, BleDevice.class);
        if (proxy.isSupported) {
            return (BleDevice) proxy.result;
        }
        ScanResult scanResult = (ScanResult) intent.getParcelableExtra("scan_result");
        if (scanResult == null) {
            scanResult = (ScanResult) intent.getParcelableExtra("ScanResult");
        }
        if (scanResult == null || (device = scanResult.getDevice()) == null) {
            return null;
        }
        // The pull-alive log is written before the connectable and checkDevice tests, so devices
        // that are then rejected are logged too.
        BleLogger.logVendorPullAlive(BleBusinessData.getSingleton().getVin(), scanResult.getRssi(), BleStatusData.getSingleton().getApplicationStatus() > 0, Disk.getSingleton());
        BleDevice bleDevice = new BleDevice(device);
        bleDevice.setRssi(scanResult.getRssi());
        // isConnectable exists only from Android O, so older releases skip this test and go
        // straight to checkDevice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !scanResult.isConnectable()) {
            AppLogger.debugConfigured(TAG, "miStartDevice connectable return.", Disk.getSingleton());
            return null;
        }
        return checkDevice(bleDevice);
    }

    /**
     * Reads a ScanResult under the key scanResult. The RSSI stored on the device comes from the
     * separate Rssi int extra (default -1), while the log line uses the ScanResult's own RSSI.
     */
    private BleDevice parseScanResultIntent(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5016781, new Class[]{Intent.class}, BleDevice.class);
        if (proxy.isSupported) {
            return (BleDevice) proxy.result;
        }
        ScanResult scanResult = (ScanResult) intent.getParcelableExtra("scanResult");
        if (scanResult == null) {
            return null;
        }
        int rssi = intent.getIntExtra("Rssi", -1);
        BleLogger.logVendorPullAlive(BleBusinessData.getSingleton().getVin(), scanResult.getRssi(), BleStatusData.getSingleton().getApplicationStatus() > 0, Disk.getSingleton());
        BleDevice bleDevice = new BleDevice(scanResult.getDevice());
        bleDevice.setRssi(rssi);
        return checkDevice(bleDevice);
    }

    /**
     * Logs the vin at error level and, at debug level, only the length of each BleSecretKey value,
     * with -1 standing for null; any exception raised while logging is caught and printed.
     */
    private static void logInvalidKey(String vin) {
        if (PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5016773, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            AppLogger.errorConfigured(TAG, "invalid key,vin:" + vin, Disk.getSingleton());
            AppLogger.debugConfigured(TAG, "sePub = " + (BleSecretKey.sSePub == null ? -1 : BleSecretKey.sSePub.length()), Disk.getSingleton());
            AppLogger.debugConfigured(TAG, "phonePub = " + (BleSecretKey.sPhonePub == null ? -1 : BleSecretKey.sPhonePub.length()), Disk.getSingleton());
            AppLogger.debugConfigured(TAG, "phonePri = " + (BleSecretKey.sPhonePri == null ? -1 : BleSecretKey.sPhonePri.length()), Disk.getSingleton());
            AppLogger.debugConfigured(TAG, "pubKey = " + (BleSecretKey.sServerPub == null ? -1 : BleSecretKey.sServerPub.length()), Disk.getSingleton());
            AppLogger.debugConfigured(TAG, "pubKeySign = " + (BleSecretKey.sServerPubSign == null ? -1 : BleSecretKey.sServerPubSign.length()), Disk.getSingleton());
            AppLogger.debugConfigured(TAG, "btKey = " + (BleSecretKey.sBtKey == null ? -1 : BleSecretKey.sBtKey.length()), Disk.getSingleton());
            AppLogger.debugConfigured(TAG, "btKeySign = " + (BleSecretKey.sBtKeySign == null ? -1 : BleSecretKey.sBtKeySign.length()), Disk.getSingleton());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new BleKeyInitProperty on each call. Logging follows
     * AppContextHolder.isDebugMode(), the reconnect count is zero, and the connect and operate
     * timeouts are fixed values.
     */
    public BleKeyInitProperty createKeyInitProperty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016774, new Class[0], BleKeyInitProperty.class);
        if (proxy.isSupported) {
            return (BleKeyInitProperty) proxy.result;
        }
        BleKeyInitProperty bleKeyInitProperty = new BleKeyInitProperty();
        bleKeyInitProperty.setEnableLog(AppContextHolder.isDebugMode());
        bleKeyInitProperty.setConnectOverTime(60000);
        bleKeyInitProperty.setReConnectCount(0);
        bleKeyInitProperty.setOperateTimeout(5000);
        return bleKeyInitProperty;
    }

    /**
     * Tries three intent layouts in a fixed order and returns the first device that survives
     * checkDevice; a null intent, or no match, returns null.
     */
    public BleDevice parseDevice(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5016783, new Class[]{Intent.class}, BleDevice.class);
        if (proxy.isSupported) {
            return (BleDevice) proxy.result;
        } else if (intent == null) {
            return null;
        } else {
            // A layout whose extras are present but fail checkDevice also returns null, so the
            // next parser still gets a turn on the same intent, and each parser that finds extras
            // writes its own pull-alive log.
            BleDevice parseConnectableScanIntent = parseConnectableScanIntent(intent);
            if (parseConnectableScanIntent != null) {
                return parseConnectableScanIntent;
            }
            BleDevice parseBluetoothDeviceIntent = parseBluetoothDeviceIntent(intent);
            if (parseBluetoothDeviceIntent != null) {
                return parseBluetoothDeviceIntent;
            }
            return parseScanResultIntent(intent);
        }
    }

    /**
     * Private, so only SingletonHolder creates the instance. A zero lastServiceStartTime makes the
     * first onCarFound gap equal to the current epoch milliseconds, far above the interval.
     */
    private BleHandleDataHelper() {
        this.lastServiceStartTime = 0;
    }

    /**
     * Set only through setApplication. It is read for preferences, package info, the service start
     * and the vendor or b_2 setup.
     */
    private Application application;
    /**
     * Wall-clock milliseconds of the last BleKeyService start, read and written only in
     * onCarFound.
     */
    private long lastServiceStartTime;

    /**
     * Copies start parameters from the intent into BleBusinessData, syncs the vin with stored
     * preferences, recomputes the two OTA feature flags and logs the outcome. A null intent keeps
     * origin as orphan and startType as -1, and runs only the vin sync and flag steps.
     */
    public void applyStartParams(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5016776, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        BlePreferencesHelper preferencesHelper = BlePreferencesHelper.getInstance(application);
        String origin = "orphan";
        int startType = -1;
        if (intent != null) {
            BleParams bleParams = (BleParams) intent.getParcelableExtra("ble_params");
            // The vin from ble_params replaces the business vin only when that extra is present;
            // otherwise the earlier value stays.
            if (bleParams != null) {
                BleBusinessData.getSingleton().setVin(bleParams.getVin());
            }
            // The adjust flag is computed only while it is still false. The intent extra is used
            // first, and failing that the stored key_is_adjust_state string compared
            // case-insensitively with true; once true, it is never recomputed here.
            if (!BleBusinessData.getSingleton().isBleAdjust()) {
                boolean isAdjust = intent.getBooleanExtra("ble_params_is_adjust", false);
                if (!isAdjust) {
                    isAdjust = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString("key_is_adjust_state", "false").equalsIgnoreCase("true");
                }
                BleBusinessData.getSingleton().setBleAdjust(isAdjust);
            }
            // Origin comes from ble_params_origin, else from BleParamsOrigin. When both are
            // missing, origin becomes null rather than orphan and is logged as null.
            String originExtra = intent.getStringExtra("ble_params_origin");
            if (TextUtils.isEmpty(originExtra)) {
                originExtra = intent.getStringExtra("BleParamsOrigin");
            }
            startType = intent.getIntExtra("StartType", -1);
            origin = originExtra;
        }
        // An empty business vin is filled from preferences, and a non-empty one is written back,
        // so the stored vin follows the latest one set here.
        if (TextUtils.isEmpty(BleBusinessData.getSingleton().getVin())) {
            BleBusinessData.getSingleton().setVin(preferencesHelper.getVin());
        } else {
            preferencesHelper.setVin(BleBusinessData.getSingleton().getVin());
        }
        // Each feature flag is set when the stored OTA baseline for this vin compares at zero or
        // more against the version FeatureSupportHelper gives for that feature name. Both flags
        // are recomputed on every call, so a changed vin can flip them.
        String currentOTABaseLine = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getCurrentOTABaseLine(BleBusinessData.getSingleton().getVin());
        boolean vehicleIdleSupport = VersionUtils.comparatorVersionName(currentOTABaseLine, FeatureSupportHelper.Companion.getSupportVersion("vehicleIdle")) >= 0;
        BleBusinessData.getSingleton().setVehicleIdleLogic(vehicleIdleSupport);
        boolean serviceScanAbleSupport = VersionUtils.comparatorVersionName(currentOTABaseLine, FeatureSupportHelper.Companion.getSupportVersion("serviceScanAble")) >= 0;
        BleBusinessData.getSingleton().setServiceScanAbleSupport(serviceScanAbleSupport);
        // The trailing %d slot takes startType. All BleBusinessData values are read after the
        // updates above.
        AppLogger.infoConfigured(TAG, String.format("startParams = bleName:%s,bleUuid:%s,vin:%s,otaBaseLine:%s,isVehicleIdleSupport:%s,isServiceScanAbleSupport:%s,origin:%s,phoneModel:%s %d", BleBusinessData.getSingleton().getBleName(), BleBusinessData.getSingleton().getBleUuid(), BleBusinessData.getSingleton().getVin(), currentOTABaseLine, Boolean.valueOf(vehicleIdleSupport), Boolean.valueOf(serviceScanAbleSupport), origin, DeviceUtils3.getModel(), Integer.valueOf(startType)), Disk.getSingleton());
    }

    /**
     * Returns the installed versionName from the package manager, or the string default when the
     * lookup throws NameNotFoundException; application must be set first.
     */
    public String getAppVersionName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016775, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "default";
        }
    }

    /**
     * Sets the vin and recomputes the two feature flags exactly as applyStartParams does. Unlike
     * applyStartParams, it does not write the vin to preferences, and it logs origin as handle
     * with startType -1.
     */
    public void applyVin(String vin) {
        if (PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5016777, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BleBusinessData.getSingleton().setVin(vin);
        String currentOTABaseLine = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getCurrentOTABaseLine(BleBusinessData.getSingleton().getVin());
        boolean vehicleIdleSupport = VersionUtils.comparatorVersionName(currentOTABaseLine, FeatureSupportHelper.Companion.getSupportVersion("vehicleIdle")) >= 0;
        BleBusinessData.getSingleton().setVehicleIdleLogic(vehicleIdleSupport);
        boolean serviceScanAbleSupport = VersionUtils.comparatorVersionName(currentOTABaseLine, FeatureSupportHelper.Companion.getSupportVersion("serviceScanAble")) >= 0;
        BleBusinessData.getSingleton().setServiceScanAbleSupport(serviceScanAbleSupport);
        AppLogger.infoConfigured(TAG, String.format("startParams = bleName:%s,bleUuid:%s,vin:%s,otaBaseLine:%s,isVehicleIdleSupport:%s,isServiceScanAbleSupport:%s,origin:%s,phoneModel:%s %d", BleBusinessData.getSingleton().getBleName(), BleBusinessData.getSingleton().getBleUuid(), BleBusinessData.getSingleton().getVin(), currentOTABaseLine, Boolean.valueOf(vehicleIdleSupport), Boolean.valueOf(serviceScanAbleSupport), "handle", DeviceUtils3.getModel(), -1), Disk.getSingleton());
    }

    /**
     * Must be called before applyStartParams, getAppVersionName, isBleOpen2, initCarlink and any
     * vendor wakeup, since each of these reads this field.
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Forwards a connect-status change. It goes to the vendor instance when VendorFactory has one;
     * otherwise it goes through c_2, and only when isCarlinkSupported holds, with the vin masked
     * by MaskUtil.maskRange.
     */
    public void syncVendorConnectStates(String vin, int connectStatus, int lastConnectStatus) {
        if (PatchProxy.proxy(new Object[]{vin, Integer.valueOf(connectStatus), Integer.valueOf(lastConnectStatus)}, this, changeQuickRedirect, false, 5016784, new Class[]{String.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoConfigured(TAG, "syncVendorConnectStates vin = " + vin + ", connectStatus = " + connectStatus + ", lastConnectStatus = " + lastConnectStatus, Disk.getSingleton());
        if (VendorFactory.getInstance() != null) {
            VendorFactory.getInstance().sendCommand(vin, connectStatus, lastConnectStatus);
        } else if (isCarlinkSupported()) {
            // For c_2 the last argument is 3 when the new status is 13, and 1 when the previous
            // status was 13 or 0. For example, (13, 0) sends 3, (5, 13) sends 1, and (5, 7) sends
            // nothing.
            if (connectStatus == 13) {
                c_2.a().i("200009", MaskUtil.maskRange(vin), 1, 3);
            } else if (lastConnectStatus == 13 || lastConnectStatus == 0) {
                c_2.a().i("200009", MaskUtil.maskRange(vin), 1, 1);
            }
        }
    }

    /**
     * Vendor callback for a found vehicle. It rejects a null scan result, or one that is not
     * connectable on API 26 and above, decodes the vin from vendorKey and logs pull-alive. It
     * starts BleKeyService only when the BLE status is not 13, BLE is open for that vin, and more
     * than SERVICE_START_INTERVAL has passed since the last start.
     */
    private void onCarFound(final String origin, ScanResult scanResult, final String vendorKey) {
        if (PatchProxy.proxy(new Object[]{origin, scanResult, vendorKey}, this, changeQuickRedirect, false, 5016788, new Class[]{String.class, ScanResult.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (scanResult == null) {
            AppLogger.errorConfigured(TAG, "register vendor wakeup scanResult is null", Disk.getSingleton());
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !scanResult.isConnectable()) {
            AppLogger.infoConfigured(TAG, "onCarFound connectable return.", Disk.getSingleton());
            return;
        }
        // The vin is decoded from vendorKey rather than read from BleBusinessData, so the open
        // check uses the vehicle the vendor reported.
        final String ppqVin = VendorFactory.getInstance().decodeVin(vendorKey);
        boolean isBleOpen = BlePreferencesHelper.getInstance(this.application).isBleOpen(ppqVin);
        long elapsed = System.currentTimeMillis() - this.lastServiceStartTime;
        BleLogger.logVendorPullAlive(ppqVin, scanResult.getRssi(), BleStatusData.getSingleton().getApplicationStatus() > 0, Disk.getSingleton());
        // Status 13 takes precedence over the other checks: no service start and no timestamp
        // update.
        if (BleStatusData.getSingleton().getBleStatus() == 13) {
            AppLogger.infoConfigured(TAG, "vendor wakeup with verify ed, do nothing", Disk.getSingleton());
        } else if (isBleOpen && elapsed > SERVICE_START_INTERVAL) {
            AppLogger.infoFormat("HandleDataHelper BleKeyService start");
            Intent intent = new Intent(this.application, BleKeyService.class);
            // The extras use the scan_result and ble_params_origin keys that parseDevice and
            // applyStartParams read.
            intent.putExtra("scan_result", scanResult);
            intent.putExtra("ble_params_origin", origin);
            StartForegroundServiceUtils.startForegroundService(this.application, intent);
            AppLogger.infoFormat("HandleDataHelper BleKeyService end");
            // The timestamp is taken after the start call and only on this branch, so skipped
            // wakeups do not push the throttle window forward.
            this.lastServiceStartTime = System.currentTimeMillis();
        }
    }

    /**
     * True only when a business vin is set and the stored open flag for that vin is true; an empty
     * vin short-circuits before preferences are read.
     */
    public boolean isBleOpen2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016778, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !TextUtils.isEmpty(BleBusinessData.getSingleton().getVin()) && BlePreferencesHelper.getInstance(this.application).isBleOpen(BleBusinessData.getSingleton().getVin());
    }

    /**
     * Chooses one wakeup source. Devices matched by the two DeviceInfo brand checks register with
     * VendorFactory; others call b_2.f with a listener only when isCarlinkSupported holds; the
     * rest set up nothing.
     */
    public void initCarlink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (DeviceInfo.isXiaomi() || DeviceInfo.isHonor()) {
            registerVendorWakeup();
        } else if (isCarlinkSupported()) {
            // In this listener r does nothing and onError only logs the message.
            b_2.f(this.application, 1, new f_2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void r() {
                }

                // Logs an error, then passes this same listener back to b_2.e with the application
                // and the argument 1 used in the b_2.f call.
                @Override
                public void m() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016770, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.errorConfigured(BleHandleDataHelper.TAG, "蓝牙钥匙INIT：onServiceDisconnected", Disk.getSingleton());
                    b_2.e(BleHandleDataHelper.this.application, 1, this);
                }

                @Override
                public void onError(int code, String msg) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 5016771, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.errorConfigured(BleHandleDataHelper.TAG, "蓝牙钥匙INIT：onError-" + msg, Disk.getSingleton());
                }
            }, false);
        }
    }

    /**
     * Returns c_2.c() unless PatchProxy supplies the answer.
     */
    private boolean isCarlinkSupported() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016787, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : c_2.c();
    }

    /**
     * Creates and initializes the vendor instance, which has to happen before any getInstance call
     * below. If the vendor already holds a BLE key, it returns before registering anything, so no
     * onCarFound callback is set.
     */
    private void registerVendorWakeup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VendorFactory.createVendor(this.application);
        VendorFactory.getInstance().init();
        if (VendorFactory.getInstance().hasBleKey()) {
            AppLogger.infoConfigured(TAG, "register vendor wakeup add wallet return", Disk.getSingleton());
            return;
        }
        // Registers the current business vin, with empty strings for the six remaining card
        // fields; an empty vin is passed as it is.
        BleWalletCardInfo bleWalletCardInfo = new BleWalletCardInfo(BleBusinessData.getSingleton().getVin(), "", "", "", "", "", "");
        VendorFactory.getInstance().registerCarFoundOption(bleWalletCardInfo);
        // Routes every vendor car-found event to onCarFound, which then needs the application
        // field already set.
        VendorFactory.getInstance().setCallback((origin, scanResult, vendorKey) -> onCarFound(origin, scanResult, vendorKey));
    }
}
