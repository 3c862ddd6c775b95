/*
 * Runs an Android 8+ Bluetooth LE scan and reports the first acceptable device to
 * mBleScanCallback. The scan is filtered either by advertised device name or by exact service
 * UUID, both read from BleBusinessData at each start. startScan checks the preconditions, starts
 * the platform scan through startScanCore and queues one restart after 15 s; startScanCore also
 * queues clearing of the shared BleStatusData scan-error flag after 5 s. The inner
 * OreoScanCallBack clears all pending handler work on any result or failure, drops weak or
 * rejected devices, stops the scan and passes a BleDevice on. Every method, but not the
 * constructors, first asks PatchProxy.proxy and returns its result instead when isSupported is
 * true.
 */
package com.velveria.lib.ble.tools.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import bluetooth.BtUtils;

import com.velveria.lib.ble.fastble.data.BleDevice;
import com.velveria.lib.ble.java.utils.BleByteUtils;
import com.velveria.lib.ble.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.lib.ble.tools.status.BleStatusData;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class OreoBleScanner extends AbstractBleScanner {

    private static final String TAG = "OreoBleScanner";

    private static final String LOG_PREFIX_SCAN_FAILED = "Oreo Scan defeat code = ";

    /**
     * Interval after which the scan is started again
     */
    private static final long SCAN_REPEAT_INTERVAL = 15000;

    /**
     * 重置 blStatus error定时器
     */
    private static final long SCAN_ERROR_RESET_DELAY = 5 * 1000L;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Singleton read on every start, so a changed name or UUID takes effect on the next
     * startScanCore.
     */
    private final BleBusinessData mBleBusinessData = BleBusinessData.getSingleton();

    private final Context mContext;
    /**
     * Bound to the main looper; the restart, the error reset and the delayed failure report all
     * run here, so removeCallbacksAndMessages(null) cancels all three.
     */
    private final Handler mHandler;
    /**
     * Holds the latest scan failure code and is reset to 0 when a result carries a device.
     */
    private int mLastDefeatCode = 0;
    /**
     * Kept so the delayed restart in runScan repeats the same filter mode as the last startScan.
     */
    private boolean mIsScanByName = false;
    /**
     * Set as a side effect of startScanPreCheck; startScanCore and stopScan rely on that value.
     */
    private BluetoothLeScanner mBluetoothLeScanner;
    /**
     * The callback currently registered with the platform scanner; it is replaced on each
     * startScanCore so the old one can be stopped first.
     */
    private OreoScanCallBack mOreoScanCallBack;

    public OreoBleScanner(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
        mContext = context;
    }

    private void runScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164029100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The runnable is not annotated for API 26, so the version is checked here before calling
        // the O-only startScanCore.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!startScanPreCheck()) {
                Logger2.info(TAG, "mScanRunnable return pre check not pass.", Disk.getSingleton());
            } else {
                // Does not post mScanRunnable again, so each startScan gives at most one automatic
                // restart.
                startScanCore(mIsScanByName);
            }
        }
    }

    private final Runnable mScanRunnable = () -> runScan();


    private static void resetScanError() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 164029099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the shared error flag that onScanFailed sets, letting other code treat scanning
        // as healthy again.
        BleStatusData.getSingleton().setCurrentScanError(false);
    }

    private final Runnable mResetErrorRunnable = () -> resetScanError();


    @RequiresApi(api = Build.VERSION_CODES.O)
    private List<ScanFilter> buildScanFiltersByName(String bleName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bleName}, this, changeQuickRedirect, false, 164029097, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter.Builder filter_builder = new ScanFilter.Builder();
        // Only devices whose advertised name equals bleName match.
        filter_builder.setDeviceName(bleName);
        filters.add(filter_builder.build());
        return filters;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private List<ScanFilter> buildScanFilters(String bleUuid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bleUuid}, this, changeQuickRedirect, false, 164029096, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter.Builder filter_builder = new ScanFilter.Builder();
        // An all-ones mask makes every bit of the service UUID significant, so only an exact UUID
        // match passes the filter.
        ParcelUuid mask = ParcelUuid.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF");
        // ParcelUuid.fromString throws on a malformed string; startScanCore catches that and only
        // logs it.
        filter_builder.setServiceUuid(ParcelUuid.fromString(bleUuid), mask);
        filters.add(filter_builder.build());
        return filters;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private ScanSettings buildScanSettings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164029098, new Class[0], ScanSettings.class);
        if (proxyResult.isSupported) {
            return (ScanSettings) proxyResult.result;
        }
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        // ALL_MATCHES delivers a callback for every matching advertisement, not just the first
        // sighting, until the scan is stopped.
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        return builder.build();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startScan(final boolean isScanByName) {
        if (PatchProxy.proxy(new Object[]{new Byte(isScanByName ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164029092, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the pre-check so a later runScan uses this mode even if this call returns
        // early.
        mIsScanByName = isScanByName;
        if (!startScanPreCheck()) {
            Logger2.info(TAG, "startScan return pre check not pass.", Disk.getSingleton());
            return;
        }
        startScanCore(isScanByName);

        // Removing first leaves at most one pending restart when startScan is called repeatedly.
        mHandler.removeCallbacks(mScanRunnable);
        mHandler.postDelayed(mScanRunnable, SCAN_REPEAT_INTERVAL);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startScanCore(boolean isScanByName) {
        if (PatchProxy.proxy(new Object[]{new Byte(isScanByName ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164029093, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The previous callback is stopped before being replaced so the platform does not keep
            // delivering to an old registration.
            if (mOreoScanCallBack != null) {
                if (BtUtils.hasBluetoothPermission(mContext)) {
                    mBluetoothLeScanner.stopScan(mOreoScanCallBack);
                }
            }
            // A new callback is created even without permission, so stopScan still has an object
            // to release later.
            mOreoScanCallBack = new OreoScanCallBack();
            if (BtUtils.hasBluetoothPermission(mContext)) {
                List<ScanFilter> filters;
                if (isScanByName) {
                    filters = buildScanFiltersByName(mBleBusinessData.getBleName());
                } else {
                    filters = buildScanFilters(mBleBusinessData.getBleUuid());
                }
                // Needs mBluetoothLeScanner, which startScanPreCheck must have set just before.
                mBluetoothLeScanner.startScan(filters, buildScanSettings(), mOreoScanCallBack);
                Logger2.debug(TAG, "startScanCore()", Disk.getSingleton());
            }
            // Posted even when permission is missing; a result or failure arriving within 5 s
            // cancels it.
            mHandler.removeCallbacks(mResetErrorRunnable);
            mHandler.postDelayed(mResetErrorRunnable, SCAN_ERROR_RESET_DELAY);
        } catch (Exception e) {
            Logger2.error(TAG, "startScan e:" + e);
        }
    }

    private boolean startScanPreCheck() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164029095, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A BleStatusData status above 2, or Bluetooth switched off, blocks the scan.
        if (BleStatusData.getSingleton().getBleStatus() > 2 || !BtUtils.isBluetoothEnable(mContext)) {
            Logger2.info(TAG, "OreoStartScan() return  BtUtils.isBluetoothEnable() = " + BtUtils.isBluetoothEnable(mContext), Disk.getSingleton());
            return false;
        }
        // The UUID is required even for a name scan, since this check does not look at
        // mIsScanByName.
        if (TextUtils.isEmpty(mBleBusinessData.getBleUuid())) {
            Logger2.info(TAG, "OreoStartScan() return  bleUuid is null", Disk.getSingleton());
            return false;
        }
        BluetoothAdapter bluetoothAdapter = BtUtils.getBluetoothAdapter(mContext);
        if (bluetoothAdapter == null) {
            Logger2.info(TAG, "OreoStartScan() return  bluetoothAdapter is null", Disk.getSingleton());
            return false;
        }
        // The scanner is fetched fresh on each check, so a new adapter instance after a Bluetooth
        // restart is picked up.
        mBluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (mBluetoothLeScanner == null) {
            Logger2.debug(TAG, "OreoStartScan() return  scanner is null", Disk.getSingleton());
            return false;
        }
        // Checked again because the adapter can be switched off while the earlier steps run.
        return BtUtils.isBluetoothEnable(mContext);
    }

    @Override
    public void stopScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164029094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, String.format("stop scan %s ", mBleBusinessData.getBleUuid()), Disk.getSingleton());

        //停止之前重制
        BleStatusData.getSingleton().setCurrentScanError(false);

        mHandler.removeCallbacks(mScanRunnable);
        // When Bluetooth is off or no scanner was obtained, mOreoScanCallBack stays set, and the
        // next startScanCore calls stopScan on it before replacing it.
        if (BtUtils.isBluetoothEnable(mContext) && mBluetoothLeScanner != null && mOreoScanCallBack != null) {
            if (BtUtils.hasBluetoothPermission(mContext)) {
                mBluetoothLeScanner.stopScan(mOreoScanCallBack);
            }
            mOreoScanCallBack = null;
        }
    }

    /**
     * Inner class so it can read the scanner, handler, context and mBleScanCallback of the
     * enclosing scanner.
     */
    public class OreoScanCallBack extends ScanCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OreoScanCallBack() {
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (PatchProxy.proxy(new Object[]{new Integer(callbackType), result}, this, changeQuickRedirect, false, 164029084, new Class[]{Integer.TYPE, ScanResult.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScanResult(callbackType, result);
            // Cancels the 15 s restart, the 5 s error reset and any delayed registration-failure
            // report, so any result counts as a working scan.
            mHandler.removeCallbacksAndMessages(null);
            //还需要重置一次
            BleStatusData.getSingleton().setCurrentScanError(false);
            if (mContext != null && BtUtils.isBluetoothEnable(mContext)) {
                handleScanResult(result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 164029085, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onBatchScanResults(results);
            if (results == null || results.isEmpty()) {
                Logger2.info(TAG, "Oreo onBatchScanResults() results is empty", Disk.getSingleton());
            } else {
                // Only the first result of a batch is used; the rest are dropped.
                onScanResult(ScanSettings.CALLBACK_TYPE_FIRST_MATCH, results.get(0));
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 164029086, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScanFailed(errorCode);
            Logger2.warn(TAG, String.format("scanFailed errorCode:%s ", errorCode), Disk.getSingleton());
            // The flag stays true until a result, stopScan or the reset queued by the next
            // startScanCore clears it, since the pending reset is cancelled on the next line.
            BleStatusData.getSingleton().setCurrentScanError(true);
            // Also cancels an earlier delayed registration-failure report, so at most one such
            // report is pending.
            mHandler.removeCallbacksAndMessages(null);
            if (mLastDefeatCode != errorCode) {
                mLastDefeatCode = errorCode;
            }

            // With no listener the failure is only logged and flagged.
            if (mBleScanCallback == null) {
                return;
            }

            handleScanFailed(errorCode);
        }

        private void handleScanFailed(int errorCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 164029087, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            switch (errorCode) {
                case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                    // Ignored: a scan with this callback is already running and results keep
                    // arriving.
                    break;
                case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                default:
                    mBleScanCallback.onScanFailed(new BleKeyException(errorCode, LOG_PREFIX_SCAN_FAILED + errorCode));
                    break;
                case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                    // Report the failure only after 30 s
                    mHandler.postDelayed(() -> notifyScanFailed(errorCode), 30000);
                    break;
            }
        }

        private void handleScanResult(ScanResult result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 164029088, new Class[]{ScanResult.class}, Void.TYPE).isSupported) {
                return;
            }
            BluetoothDevice device = result.getDevice();
            if (device != null) {
                mLastDefeatCode = 0;

                // RSSI is negative dBm, so a larger absolute value means a weaker signal; with a
                // threshold of 80, -85 gives 85 > 80 and is dropped while -70 passes. The scan
                // keeps running after a drop.
                if (Math.abs(result.getRssi()) > BtUtils.getRssiThreshold()) {
                    Logger2.info(TAG, String.format("scan success rssi return %s", result.getRssi()), Disk.getSingleton());
                    if (mBleScanCallback != null) {
                        mBleScanCallback.onScanUnConnectDevice(0, 0);
                    }
                    return;
                }

                // device.getName needs Bluetooth permission on recent Android versions, so without
                // it the log shows "null" instead.
                if (mContext != null && BtUtils.hasBluetoothPermission(mContext)) {
                    Logger2.info(TAG, String.format("scan success %s %s", device.getName(), result.getRssi()), Disk.getSingleton());
                } else {
                    Logger2.info(TAG, String.format("scan success %s %s", "null", result.getRssi()), Disk.getSingleton());
                }

                dispatchScanResult(result, device);
            } else {
                // A result without a device is reported as a failure with code 0, and the scan is
                // not stopped.
                Logger2.info(TAG, "Oreo onScanResult() result is null?", Disk.getSingleton());
                if (mBleScanCallback != null) {
                    mBleScanCallback.onScanFailed(new BleKeyException(0, "Oreo onScanResult() result is null?"));
                }
            }
        }

        private void dispatchScanResult(ScanResult result, BluetoothDevice device) {
            if (PatchProxy.proxy(new Object[]{result, device}, this, changeQuickRedirect, false, 164029089, new Class[]{ScanResult.class, BluetoothDevice.class}, Void.TYPE).isSupported) {
                return;
            }
            // Stays null when the result has no scan record; such a device skips checkDevice and
            // is accepted.
            byte[] scanRecord = null;
            if (result.getScanRecord() != null) {
                scanRecord = result.getScanRecord().getBytes();
                if (!checkDevice(result)) {
                    return;
                }
            }
            BleDevice bleDevice = new BleDevice(device);
            // The RSSI and the raw record bytes, possibly null, go into the BleDevice.
            bleDevice.h(result.getRssi());
            bleDevice.j(scanRecord);

            if (null != mBluetoothLeScanner && mContext != null && BtUtils.isBluetoothEnable(mContext)) {
                if (BtUtils.hasBluetoothPermission(mContext)) {
                    // Stops this callback's scan before reporting so further advertisements are no
                    // longer delivered; mOreoScanCallBack is not cleared here.
                    mBluetoothLeScanner.stopScan(OreoScanCallBack.this);
                }
            }
            if (mBleScanCallback != null) {
                mBleScanCallback.onScanSuccess(bleDevice);
            }
        }

        private boolean checkDevice(ScanResult result) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 164029090, new Class[]{ScanResult.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            if (result.getScanRecord() != null) {
                // The byte read here is only used in the log below.
                byte band = BleByteUtils.getByteAt(result.getScanRecord().getBytes(), 25, (byte) 0xff);

                boolean connectDevice = true;
                // StopBleStateAdapter decides only on API 26 and up; on older versions every
                // device with a record is accepted.
                if (Build.VERSION.SDK_INT >= 26) {
                    connectDevice = StopBleStateAdapter.isConnectDevice(result);
                }

                // Filter out devices rejected by StopBleStateAdapter
                if (!connectDevice) {
                    Logger2.debug(TAG, String.format("scan success connectDevice return %s %s", band, connectDevice), Disk.getSingleton());
                    if (mBleScanCallback != null) {
                        // First argument 1 here, unlike the 0 sent for the weak-signal drop; the
                        // scan keeps running.
                        mBleScanCallback.onScanUnConnectDevice(1, 0);
                    }
                    return false;
                }
            }
            return true;
        }

        private void notifyScanFailed(int errorCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 164029091, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Checked again because the listener can change during the 30 s delay before this
            // runs.
            if (mBleScanCallback != null) {
                mBleScanCallback.onScanFailed(new BleKeyException(errorCode, LOG_PREFIX_SCAN_FAILED + errorCode));
            }
        }
    }
}
