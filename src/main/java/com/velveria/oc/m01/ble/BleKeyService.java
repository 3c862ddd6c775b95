/*
 * Runs a phone-as-key Bluetooth LE session with a vehicle as an Android service that shows status
 * notifications. The service scans for the vehicle, connects, enables notifications and then has
 * BleVerifyWrapper run verification. After that it relays heartbeats, control commands and data
 * from bound clients. All parts share the BleStatusData singleton: its integer status drives the
 * notification text, the broadcasts and the decisions about whether to rescan. The start order is
 * fixed: onCreate wires the helpers and posts a delayed start command, and onStartCommand builds
 * the verify wrapper and key helper before any scan; BleHelperListener callbacks then carry the
 * connect path forward. Most failures call resetBleState and rescanDevices, and most methods first
 * ask PatchProxy whether a replacement result should be returned instead of running the body.
 */
package com.velveria.oc.m01.ble;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.lib.ble.tools.verify.model.VehicleStatus;
import com.velveria.lib.ble.tools.verify.wrapper.BleVerifyWrapper;
import com.velveria.lib.ble.tools.verify.wrapper.IPlatformCapableWrapper;
import com.velveria.lib.vehicle.utils.LoopUtil;
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.lib.fastble.bluetooth.BleBluetooth;
import com.velveria.oc.m01.ble.lib.fastble.bluetooth.MultipleBluetoothController;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleRssiCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;
import com.velveria.oc.m01.ble.lib.fastble.utils.BleLog;
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil;
import com.velveria.oc.m01.ble.lib.java.utils.BleKeyStringUtil;
import com.velveria.oc.m01.ble.lib.java.utils.RSAEncrypt;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.model.BleSecretKey;
import com.velveria.oc.m01.ble.lib.tools.StandardSizeHelper;
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.check.BleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.tools.connect.BleKeyHelper;
import com.velveria.oc.m01.ble.lib.tools.connect.IBleHelperListener;
import com.velveria.oc.m01.ble.lib.tools.heartbeat.HeartbeatProducer;
import com.velveria.oc.m01.ble.lib.tools.idle.BleIdleStatusManager;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.AbsBleStatusChangedListener;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager;
import com.velveria.oc.m01.ble.lib.tools.verify.v3.VerifyUtilsV3;
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils;
import com.velveria.oc.m01.ble.lib.utils.BtUtils;
import com.velveria.oc.m01.ble.lib.utils.TrackUtils;
import com.velveria.oc.m01.ble.tools.BleConnectListener;
import com.velveria.oc.m01.ble.tools.BleDataHandlerImpl;
import com.velveria.oc.m01.ble.tools.BleHandleDataHelper;
import com.velveria.oc.m01.ble.tools.BroadcastHelper;
import com.velveria.oc.m01.ble.tools.NotificationHelper;
import com.velveria.oc.m01.ble.tools.track.ActionAnalysisHelper;
import com.velveria.oc.m01.ble.tools.track.TrackMessageSender;
import com.velveria.oc.m01.common.permissions.BluetoothPermissions;
import com.velveria.oc.m01.vendor.base.VendorOperations;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.encrypt.algorithm.Base64Utils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.blelog.BleLogger;
import logging3.AppLogger;
import vendor2.VendorFactory;

import kotlin.Unit;

public class BleKeyService extends Service {

    /**
     * Passed to PatchProxy.proxy at the top of each method of the outer class; when the returned
     * result is marked supported, that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "BleKeyService";

    static {
        // Runs once when the class is first loaded, before any lifecycle callback, and clears the
        // BleLog print flag for the whole process.
        BleLog.isPrint = false;
    }

    /**
     * Set to this service in initServices; onDestroy returns before the vendor scan and receiver
     * teardown while it is still null.
     */
    private Context context;

    private NotificationHelper notificationHelper;

    private BroadcastHelper broadcastHelper;

    /**
     * 蓝牙连接辅助类
     */
    private BleKeyHelper keyHelper;

    /**
     * 蓝牙业务辅助类
     */
    private BleVerifyWrapper verifyWrapper;

    /**
     * Holds the BleHandleDataHelper singleton; it reads the start intent, decides whether BLE is
     * opened and supplies the key helper's init property.
     */
    private BleHandleDataHelper bleToolManager;

    /**
     * 蓝牙状态临时储存类
     */
    private BleStatusData statusData;

    /**
     * 闲置状态管理器
     */
    private BleIdleStatusManager idleStatusManager;

    /**
     * Passed to showBleStatusNotification and then cleared, so only the first notification after
     * initServices is shown with the first-start flag.
     */
    private boolean firstStart = true;

    /**
     * 上次扫描错误码
     */
    private int scanErrorCode;

    /**
     * Every delayed task in this class runs on the main thread through this handler, and
     * resetBleState cancels all of them at once, including pending rescans and the delayed start
     * command.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as a single instance so that checkPermissionOrStop can cancel the delayed start posted
     * by initServices once the system delivers a real start request.
     */
    private final Runnable startCommandTask = this::startCommandDelayed;

    /**
     * Gives the verify wrapper everything it needs from the platform: logging, key material and
     * cache lookups, RSA, broadcast and GATT writes, and vehicle status and verify results.
     */
    private final IPlatformCapableWrapper platformCapable = new IPlatformCapableWrapper() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void i(@NonNull String tag, @NonNull String message, boolean fileOut) {
            // The boolean is boxed as a Byte holding 1 or 0 so it fits the proxy's Object array.
            if (PatchProxy.proxy(new Object[]{tag, message, new Byte(fileOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016115, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // With fileOut set, the message also goes through the Disk-configured writer;
            // otherwise it goes only to the plain logger.
            if (fileOut) {
                AppLogger.infoConfigured(tag, message, Disk.getSingleton());
            } else {
                AppLogger.info(tag, message);
            }
        }

        @Override
        public void w(@NonNull String tag, @NonNull String message, boolean fileOut) {
            if (PatchProxy.proxy(new Object[]{tag, message, new Byte(fileOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016114, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (fileOut) {
                AppLogger.verboseConfigured(tag, message, Disk.getSingleton());
            } else {
                AppLogger.warn(tag, message);
            }
        }

        @Override
        public void e(@NonNull String tag, @NonNull String message, boolean fileOut) {
            if (PatchProxy.proxy(new Object[]{tag, message, new Byte(fileOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016113, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (fileOut) {
                AppLogger.errorConfigured(tag, message, Disk.getSingleton());
            } else {
                AppLogger.error(tag, message);
            }
        }

        @Override
        public void d(@NonNull String tag, @NonNull String message, boolean fileOut) {
            if (PatchProxy.proxy(new Object[]{tag, message, new Byte(fileOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016116, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (fileOut) {
                AppLogger.debugConfigured(tag, message, Disk.getSingleton());
            } else {
                AppLogger.debug(tag, message);
            }
        }

        @Override
        public void sendBroadcast(@NonNull byte[] broadData) {
            if (PatchProxy.proxy(new Object[]{broadData}, this, changeQuickRedirect, false, 5016112, new Class[]{byte[].class}, Void.TYPE).isSupported) {
                return;
            }
            // The data is stored before the GATT server is tried, so onStartBroadFailed can call
            // this method again with the same bytes.
            BleStatusData.getSingleton().setBroadcastData(broadData);
            // 发送广播指令
            if (initGattServer(broadData)) {
                // The broadcast is sent only after the GATT server has been set up with these
                // bytes as its uuid argument.
                keyHelper.sendBroadcastData();
            } else if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
                // A disabled adapter maps to status 17, the same value onStartCommand and
                // onScanStop use when Bluetooth is off.
                statusData.setBleStatus(17);
            } else {
                // With the adapter on, the GATT failure is recorded as connect failure type 2 and
                // the session is torn down; no rescan is started here.
                ActionAnalysisHelper.getInstance().onConnectFailure(2);
                // 初始化GattServer失败，重置蓝牙状态
                AppLogger.verboseConfigured(TAG, "checkBroadcast defeat", Disk.getSingleton());
                resetBleState();
            }
        }

        @Override
        public void sendData(@NonNull byte[] data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5016119, new Class[]{byte[].class}, Void.TYPE).isSupported) {
                return;
            }
            // Writes are dropped before the key helper exists and for empty payloads.
            if (keyHelper == null) {
                return;
            }
            if (data.length > 0) {
                keyHelper.startWrite(data);
            }
        }

        @Override
        public void vehicleStatusCallback(@NonNull VehicleStatus vehicleStatus) {
            if (PatchProxy.proxy(new Object[]{vehicleStatus}, this, changeQuickRedirect, false, 5016125, new Class[]{VehicleStatus.class}, Void.TYPE).isSupported) {
                return;
            }
            // APCtrlMode 3 and 4 both raise the leave-parking notification, with a last argument
            // of 0 or 1; any other mode cancels notification 4.
            if (vehicleStatus.getAPCtrlMode() == 3) {
                // The notification is raised only on a change into mode 3: when there is no stored
                // status or the stored mode differs. For example, stored 0 and new 3 shows it,
                // while stored 3 and new 3 does nothing.
                if (statusData.getCarStatus() == null || (statusData.getCarStatus() != null && statusData.getCarStatus().getAPCtrlMode() != 3)) {
                    // 显示离场提示
                    notificationHelper.showLeaveParkingNotification(context, BleBusinessData.getSingleton().getVin(), 0);
                }
            } else if (vehicleStatus.getAPCtrlMode() == 4) {
                if (statusData.getCarStatus() == null || (statusData.getCarStatus() != null && statusData.getCarStatus().getAPCtrlMode() != 4)) {
                    // 显示离场提示
                    notificationHelper.showLeaveParkingNotification(context, BleBusinessData.getSingleton().getVin(), 1);
                }
            } else {
                // 取消离场通知
                notificationHelper.cancelNotification(4);
            }

            // 透传心跳回调
            broadcastHelper.sendData(113, HexUtil.encodeHexStr(HexUtil.hexStringToBytes(vehicleStatus.getSourceHeartbeat())));

            // 上报车辆状态变化
            ActionAnalysisHelper.getInstance().onVehicleStatusChanged(context, vehicleStatus, statusData.getApplicationStatus());
            // The lock state is computed from the new status and compared with the saved flag; on
            // a change the connected notification is rebuilt so its action switches between lock
            // and unlock.
            if (isDoorLocked(vehicleStatus) != statusData.isCurrentLockStatus()) {
                statusData.setCurrentLockStatus(isDoorLocked(vehicleStatus));
                showConnectedNotification();
            }
            // 更新当前XCU车辆车子模式
            BleStatusData.getSingleton().setCurrentVehicleIdleStatus(vehicleStatus.getXCUParkingDisconnectState() == 1);
            // 更新当前区域
            BleStatusData.getSingleton().setCurrentArea(vehicleStatus.getBLE_VkeyLocation());
            // The new status is stored only after the checks above, because they compare against
            // the previous car status.
            BleStatusData.getSingleton().setCarStatus(vehicleStatus);
            final boolean isBackground = !AppBgActiveUtils.isAppActive(context);
            final boolean isOpenIdleLogic = BleBusinessData.getSingleton().isVehicleIdleLogic();
            // When the app is in the background and idle logic is on, an incoming heartbeat resets
            // the heartbeat timer with false.
            if (isBackground && isOpenIdleLogic) {
                AppLogger.infoConfigured(TAG, "background receive heartbeat back, no heartbeat.", Disk.getSingleton());
                if (verifyWrapper != null) {
                    verifyWrapper.resetHeartbeatTimer(false);
                }
            }
        }

        /**
         * 根据蓝牙版本判断门锁状态
         * @param vehicleStatus VehicleStatus
         */
        private boolean isDoorLocked(VehicleStatus vehicleStatus) {
            // The result depends on the BLE version stored for the current VIN, with different
            // door-status fields and values per version.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{vehicleStatus}, this, changeQuickRedirect, false, 5016126, new Class[]{VehicleStatus.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // For version 2, both the driver and passenger lock fields must equal 1. For other
            // versions the fields must equal 0, and the set of fields depends on the
            // passenger-valid flag.
            if (BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()) == 2) {
                // V2只检测主副驾的门锁
                return (vehicleStatus.getBCM_DriverDoorLockStatus() == 1)
                        && (vehicleStatus.getBCM_PassenDoorLockStatus() == 1);
            } else {
                // With the valid flag at 1, the driver, front-right, rear-left and rear-right
                // doors must all read 0; otherwise only the driver and passenger fields are
                // checked.
                if (vehicleStatus.getBCM_PassenLockValidFlg() == 1) {
                    return (vehicleStatus.getBCM_DriverDoorLockStatus() == 0)
                            && (vehicleStatus.getBCM_FRDoorLockStatus() == 0)
                            && (vehicleStatus.getBCM_RLDoorLockStatus() == 0)
                            && (vehicleStatus.getBCM_RRDoorLockStatus() == 0);
                } else {
                    return (vehicleStatus.getBCM_DriverDoorLockStatus() == 0)
                            && (vehicleStatus.getBCM_PassenDoorLockStatus() == 0);
                }
            }
        }

        @NonNull
        @Override
        public byte[] getBasicData(@NonNull String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016120, new Class[]{String.class}, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // Lookup keys are the current VIN followed by a suffix, except "current_vin". Any key
            // that matches no branch yields an empty array, so the method never returns null.
            String vin = BleBusinessData.getSingleton().getVin();
            if ("current_vin".equals(key)) {
                // Each VIN char is narrowed to its low 8 bits, so "AB" becomes {0x41, 0x42}.
                byte[] values = new byte[vin.length()];
                for (int i = 0; i < vin.length(); i++) {
                    values[i] = (byte) vin.charAt(i);
                }
                return values;
            } else if ((vin + "bt_key").equals(key)) {
                // Base64 keys held in BleSecretKey are decoded, and a null decode result becomes
                // an empty array; the other BleSecretKey branches below follow the same rule.
                byte[] pair = Base64Utils.decode(BleSecretKey.sBtKey);
                return pair == null ? new byte[]{} : pair;
            } else if ((vin + "bt_key_sign").equals(key)) {
                byte[] pair = Base64Utils.decode(BleSecretKey.sBtKeySign);
                return pair == null ? new byte[]{} : pair;
            } else if ((vin + "dk_iv").equals(key)) {
                // The dk_iv value comes straight from VerifyUtilsV3.getRandomA.
                return VerifyUtilsV3.getRandomA();
            } else if ((vin + "ncu_key_nonce").equals(key)) {
                // The nonce and dk are read from the encrypted store under their DigitalCacheKey
                // names and then Base64-decoded.
                String iv = BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(DigitalCacheKey.KEY_NCU_KEY_NONCE(vin));
                return Base64Utils.decode(iv);
            } else if ((vin + "ncu_dk").equals(key)) {
                String iv = BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(DigitalCacheKey.KEY_NCU_DK(vin));
                return Base64Utils.decode(iv);
            } else if ((vin + "bt_key_index").equals(key)) {
                // The stored key index is converted by intToOcBytes; a null result becomes an
                // empty array.
                byte[] sb = VerifyUtilsV3.intToOcBytes(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBtKeyIndex(vin));
                return sb == null ? new byte[]{} : sb;
            } else if ((vin + "ca_lib_data").equals(key)) {
                // This value is read with the plain getString, not the encrypted getter, and is
                // passed through StandardSizeHelper.
                return StandardSizeHelper.getStandardSize(BleBusinessData.getSingleton().getBleDataHandler().getString(DigitalCacheKey.KEY_SIGNAL_DATA(vin)));
            } else if ((vin + "phone_pub").equals(key)) {
                byte[] pair = Base64Utils.decode(BleSecretKey.sPhonePub);
                return pair == null ? new byte[]{} : pair;
            } else if ((vin + "se_pub").equals(key)) {
                byte[] pair = Base64Utils.decode(BleSecretKey.sSePub);
                return pair == null ? new byte[]{} : pair;
            } else if ((vin + "device_type").equals(key)) {
                // The device type is a fixed one-byte value.
                return new byte[]{2};
            } else if ((vin + "phone_pri").equals(key)) {
                byte[] pair = Base64Utils.decode(BleSecretKey.sPhonePri);
                return pair == null ? new byte[]{} : pair;
            } else if ((vin + "ble_version").equals(key)) {
                // The stored BLE version is narrowed to a single byte.
                byte bleVersion = (byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(vin);
                return new byte[]{bleVersion};
            } else if ((vin + "server_pub").equals(key)) {
                byte[] pair = Base64Utils.decode(BleSecretKey.sServerPub);
                return pair == null ? new byte[]{} : pair;
            } else if ((vin + "server_pub_sign").equals(key)) {
                byte[] pair = Base64Utils.decode(BleSecretKey.sServerPubSign);
                return pair == null ? new byte[]{} : pair;
            }
            return new byte[]{};
        }

        @NonNull
        @Override
        public byte[] rsa(boolean isEncrypt, @NonNull byte[] key, @NonNull byte[] data) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isEncrypt ? (byte) 1 : (byte) 0), key, data}, this, changeQuickRedirect, false, 5016117, new Class[]{Boolean.TYPE, byte[].class, byte[].class}, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // Encryption uses a public key built from the key bytes and the split encryptor;
            // decryption uses a private key loaded from the key bytes.
            if (isEncrypt) {
                try {
                    return RSAEncrypt.encryptSplit(data, RSAEncrypt.testCreatRsaWithPubKey(key));
                } catch (Exception ignore) {
                    return new byte[]{};
                }
            } else {
                try {
                    return RSAEncrypt.decrypt(data, RSAEncrypt.testLoadPrivateKeyByStr(key));
                } catch (Exception ignore) {
                    return new byte[]{};
                }
            }
        }

        @Override
        public void receiveCustomData(byte header, @NonNull byte[] data, @NonNull byte[] signData) {
            if (PatchProxy.proxy(new Object[]{new Byte(header), data, signData}, this, changeQuickRedirect, false, 5016124, new Class[]{Byte.TYPE, byte[].class, byte[].class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "receiveCustomData() tag:" + header);
            // Header 0x13 carries a failure code in its first byte, which is reported as 1300 plus
            // the signed byte. For example, data[0]=5 reports 1305, and 0xFF reads as -1 and
            // reports 1299.
            if (header == (byte) 0x13) {
                if (data.length < 1) {
                    AppLogger.verboseConfigured(TAG, "receiveCustomData defeat code length is 0", Disk.getSingleton());
                    return;
                }
                int defeatCode = data[0];
                reportConnectDefeat(1300 + defeatCode);
            } else {
                // Every other header is forwarded to the broadcast helper with the header byte put
                // in front of the data, together with the signature bytes.
                broadcastHelper.sendCustomData2(BleKeyStringUtil.appendBytes(new byte[] {header}, data), signData);
            }
        }

        @NonNull
        @Override
        public byte[] getCache(@NonNull String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016121, new Class[]{String.class}, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // An empty key returns an empty array without touching the store.
            if (TextUtils.isEmpty(key)) {
                return new byte[]{};
            }
            // A key ending in master_key is resolved in order: the encrypted entry
            // VIN+"master_key_encrypt", then the plain VIN+"MASTERKEY", then the plain global
            // "MASTERKEY"; the first non-empty value is hex-decoded.
            if (key.endsWith("master_key")) {
                String masterHex = BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(BleBusinessData.getSingleton().getVin() + "master_key_encrypt");
                if (TextUtils.isEmpty(masterHex)) {
                    masterHex = BleBusinessData.getSingleton().getBleDataHandler().getString(BleBusinessData.getSingleton().getVin() + "MASTERKEY");
                }
                byte[] bytes = HexUtil.hexStringToBytes(TextUtils.isEmpty(masterHex) ? BleBusinessData.getSingleton().getBleDataHandler().getString("MASTERKEY") : masterHex);
                return bytes == null ? new byte[]{} : bytes;
            } else {
                // Any other key is read from the encrypted store under its own name and
                // hex-decoded; a null decode becomes an empty array.
                byte[] bytes = HexUtil.hexStringToBytes(BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(key));
                if (bytes == null) {
                    bytes = new byte[]{};
                }
                AppLogger.infoFormat("getCache() key = " + key);
                return bytes;
            }
        }

        @Override
        public void putCache(@NonNull String key, @NonNull byte[] value) {
            if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5016122, new Class[]{String.class, byte[].class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoFormat("putCache() key = " + key);
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // Any key ending in master_key is written to the current VIN's encrypted master-key
            // slot, whatever prefix the key carries, which matches the first place getCache reads
            // from.
            if (key.endsWith("master_key")) {
                BleBusinessData.getSingleton().getBleDataHandler().setStringEncrypt(BleBusinessData.getSingleton().getVin() + "master_key_encrypt", HexUtil.encodeHexStr(value));
                return;
            }
            // Other values are stored hex-encoded in the encrypted store under the given key, so
            // getCache can decode them back.
            BleBusinessData.getSingleton().getBleDataHandler().setStringEncrypt(key, HexUtil.encodeHexStr(value));
        }

        @Override
        public void syncVerifyStatus(byte status, byte type) {
            if (PatchProxy.proxy(new Object[]{new Byte(status), new Byte(type)}, this, changeQuickRedirect, false, 5016118, new Class[]{Byte.TYPE, Byte.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoConfigured(TAG, String.format("syncVerifyStatus verifyStatus:%s verifyType:%s", status, type), Disk.getSingleton());
            // A status of 0 is ignored; any other value is treated as a finished verification.
            if (status == (byte) 0) {
                return;
            }
            // 认证完成
            BlePreferencesHelper.getInstance(context).setLastDefeatCode(BleBusinessData.getSingleton().getVin(), 0);
            // Clearing the counters and the stored defeat code lets reportConnectDefeat report the
            // next failure even if its code matches the last one.
            statusData.setBleUncommentTimes(0);
            statusData.setUnreceivedBleTimes(0);
            // 重置错误码
            statusData.setCurrentDefeatCode(0);
            // The car status is cleared, so the next vehicleStatusCallback sees no previous mode
            // and shows the leave-parking notification for mode 3 or 4.
            BleStatusData.getSingleton().setCarStatus(null);
            // Setting status 13 is what marks the session as verified: sendBleData, the
            // leave-parking loop and the failure callbacks all test for 13.
            statusData.setBleStatus(13);
            // 保存日志
            BleLogger.logVerifyFinish(BleBusinessData.getSingleton().getVin(), BleStatusData.getSingleton().getRssi(), BleStatusData.getSingleton().getApplicationStatus() > 0, type, Disk.getSingleton());
            // 记录打卡指标
            ActionAnalysisHelper.getInstance().getTrackStatus().setConnectVin(BleBusinessData.getSingleton().getVin());
            ActionAnalysisHelper.getInstance().onAuthSuccess(statusData.getApplicationStatus());
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendVerifyFinish(context, type, ActionAnalysisHelper.getInstance().getTrackStatus()));
            ActionAnalysisHelper.getInstance().getTrackStatus().setForegroundDisconnectFlag(false);
            // The foreground VIN is cleared and the VIN's auto-disconnect flag is set to "2"; idle
            // handling sets the same flag to "1".
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString("foreground_vehicle_vin", "");
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "2");
            ActionAnalysisHelper.getInstance().getTrackStatus().setBackgroundConnectError(false);
            // 车辆验证完成后，用户没点击打开互联功能，关闭蓝牙服务
            if (!TextUtils.isEmpty(BleBusinessData.getSingleton().getVin())
                    && !BlePreferencesHelper.getInstance(context).isBleOpen(BleBusinessData.getSingleton().getVin())
                    && !BleBusinessData.getSingleton().isBleAdjust()) {
                // This runs only when a VIN is set, BLE is not opened for it and no adjust is
                // active. On API 26 and later it removes the foreground notification; on earlier
                // versions it calls stopSelf.
                AppLogger.verboseConfigured(TAG, "verifyFinish stop ble service", Disk.getSingleton());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    BleKeyService.this.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    BleKeyService.this.stopSelf();
                }
            }
        }

        private boolean initGattServer(byte[] uuid) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{uuid}, this, changeQuickRedirect, false, 5016127, new Class[]{byte[].class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // The received broadcast bytes are passed through as the uuid argument of
            // initGATTServer.
            return keyHelper.initGATTServer(context, uuid, 2, 3);
        }

        @NonNull
        @Override
        public byte[] getHeartbeatRequest() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016123, new Class[]{}, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // A new producer builds each heartbeat, which is then wrapped as business data of type
            // 70 with the heartbeat flag set; this needs verifyWrapper, which onStartCommand
            // creates.
            HeartbeatProducer heartbeatProducer = new HeartbeatProducer();
            return verifyWrapper.wrapBusinessData(true, (byte) 70,
                    heartbeatProducer.generateHeartbeatData(BaseApplication.getInstance(), BleBusinessData.getSingleton().getVin()));
        }
    };

    /**
     * Setup runs in initServices, which posts the start task 1500 ms later; if the system calls
     * onStartCommand first, that posted task is cancelled.
     */
    @Override public void onCreate() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016175, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        AppLogger.infoFormat(TAG + " onCreate()");
        initServices();
    }

    /**
     * onStartCommand
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 5016177, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppLogger.infoFormat(TAG + " onStartCommand() ");

        // Cancels the delayed start so this request is the one that drives setup, and stops the
        // service when Bluetooth permissions are missing.
        checkPermissionOrStop();

        // If the log file cannot be set up, the method returns the base result without touching
        // the BLE state.
        try {
            Disk.getSingleton().initFile(context);
            logStartCommand(startId);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.infoFormat(TAG + " exception message = " + e.getMessage());
            return super.onStartCommand(intent, flags, startId);
        }
        try {
            // A status above 2, other than 10 and 17, means a session is already under way, for
            // example 3 after a scan hit or 13 after verification. The method then only refreshes
            // the notification and returns, which keeps the live connection. Statuses 10 and 17
            // fall through to a full restart.
            if (statusData.getBleStatus() > 2 && statusData.getBleStatus() != 10 && statusData.getBleStatus() != 17) {
                notificationHelper.showBleStatusNotification(context, firstStart);
                firstStart = false;
                return super.onStartCommand(intent, 3, startId);
            }
            // 启动参数
            bleToolManager.applyStartParams(intent);
            // 设置业务处理
            BleBusinessData.getSingleton().setBleDataHandler(new BleDataHandlerImpl());
            // 蓝牙开关：开 或者 车机切换
            boolean bleOpen = bleToolManager.isBleOpen2();
            boolean bleAdjust = BleBusinessData.getSingleton().isBleAdjust();
            // When BLE is neither opened nor being adjusted, the service drops its foreground
            // state and returns before any wrapper or scan is created.
            if (!bleOpen && !bleAdjust) {
                stopServiceForLoginSwitch();
                return super.onStartCommand(intent, 0, startId);
            }
            if (bleAdjust) {
                AppLogger.infoConfigured(TAG, "onStartCommand custom adjust", Disk.getSingleton());
            }
            notificationHelper.showBleStatusNotification(context, firstStart);
            firstStart = false;
            // 密钥初始化
            BleHandleDataHelper.initKeys(BleBusinessData.getSingleton().getVin());
            verifyWrapper = new BleVerifyWrapper();
            verifyWrapper.setPlatformCapable(platformCapable);
            verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()));
            // KeyHelper初始化
            keyHelper.initBle(getApplication(), bleToolManager.createKeyInitProperty());
            // 蓝牙扫描连接回调
            final BleHelperListener listener = new BleHelperListener();
            // The listener is attached only after initBle; onErrorCode checks for this listener to
            // tell whether setup has finished.
            keyHelper.setBleHelperListener(listener);
            final IdleStatusCallback idleStatusCallback = new IdleStatusCallback();
            idleStatusManager.setOnIdleStatusChangedCallback(idleStatusCallback);
            broadcastHelper.sendData(0, "success");

            // 开始扫描
            if (BtUtils.isBluetoothEnable(BaseApplication.getInstance()) && !statusData.isCurrentIdleStatus()) {
                // When the intent carries no device that can be parsed, a new scan runs; otherwise
                // the device from the intent is connected straight away.
                BleDevice bleDevice = BleHandleDataHelper.getInstance().parseDevice(intent);
                // Intent中没有设备时重新扫描
                if (bleDevice == null) {
                    rescanDevices();
                } else {
                    BleLogger.logScanSuccess(BleBusinessData.getSingleton().getVin(),
                            bleDevice.getRssi(),
                            BleStatusData.getSingleton().getApplicationStatus() > 0,
                            Disk.getSingleton());
                    // 停止现有扫描
                    keyHelper.stopScan();
                    // A status of 3 or higher is pushed back to 2, because onScanSuccess ignores
                    // devices once the status reaches 3. For example, status 10 becomes 2 and the
                    // device is accepted.
                    if (statusData.getBleStatus() >= 3) {
                        statusData.setBleStatus(2);
                    }
                    ActionAnalysisHelper.getInstance().recordBackgroundWakeup();
                    // 直接使用Intent中的设备
                    listener.onScanSuccess(bleDevice);
                }
            } else if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
                // Bluetooth off sets status 17; when Bluetooth is on but the service is idle,
                // nothing is scanned.
                statusData.setBleStatus(17);
            } else {
                AppLogger.infoConfigured(TAG, "is idle status return", Disk.getSingleton());
            }
            // Carlink is started only when BLE is opened, not for an adjust-only start.
            if (bleOpen) {
                bleToolManager.initCarlink();
            }
            AppLogger.infoFormat(TAG + " onStartCommand end");
        } catch (Exception ignored) {
            // Any failure during setup is logged and swallowed, and the method still returns the
            // base result.
            ignored.printStackTrace();
            AppLogger.infoFormat(TAG + " exception message = " + ignored.getMessage());
        }
        return super.onStartCommand(intent, 3, startId);
    }


    private void initServices() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016176, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Resets the one-time notification flag so that a recreated service again shows its first
        // notification as a first start.
        firstStart = true;
        // 初始化状态信息
        statusData = BleStatusData.getSingleton();
        bleToolManager = BleHandleDataHelper.getInstance();
        AppLogger.infoConfigured(TAG, "onCreate", Disk.getSingleton());
        // 初始化参数
        context = BleKeyService.this;
        notificationHelper = new NotificationHelper(this);
        // Old listeners are removed before a new BleStatusListener is added, so a recreated
        // service does not get each status change twice.
        statusData.clearBleStatusChangedListener();
        bleToolManager.setApplication(getApplication());
        Disk.getSingleton().initFile(context);
        // 初始化广播数据
        broadcastHelper = new BroadcastHelper(context);
        broadcastHelper.registerReceivers();
        // BleToolCallback receives the broadcast events: scan start and stop, refreshed keys,
        // control commands and app state.
        broadcastHelper.setBleEventCallback(new BleToolCallback());
        // 初始化蓝牙连接工具
        keyHelper = new BleKeyHelper(context);
        // 设置闲置状态监听
        idleStatusManager = new BleIdleStatusManager(context);
        // 初始化埋点消息
        TrackMessageManager.getSingleton().init(this, new TrackMessageSender());
        // 设置蓝牙状态改变监听
        statusData.addBleStatusChangedListener(new BleStatusListener());
        statusData.setBleStatus(0);
        statusData.setLastStatus(0);
        // The destroyed flag is cleared because rescanDevices refuses to scan while it is set, and
        // onDestroy sets it.
        statusData.setDestroyed(false);
        // 延迟执行启动命令
        handler.postDelayed(startCommandTask, 1500);
    }

    private void stopServiceForLoginSwitch() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016178, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Stops the foreground state on API 26 and later, and stops the service on older versions.
        AppLogger.infoConfigured(TAG, "onStartCommand switch login return", Disk.getSingleton());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            stopSelf();
        }
    }

    private void startCommandDelayed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016191, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Re-enters onStartCommand with a null intent, flags 1 and start id 0.
        onStartCommand(null, 1, 0);
    }

    private void checkPermissionOrStop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016179, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Removing the task first means the delayed start and a real start request cannot both run
        // setup.
        handler.removeCallbacks(startCommandTask);
        if (!BluetoothPermissions.hasPermissions(BaseApplication.getInstance())) {
            AppLogger.verboseConfigured(TAG, "stop self non permission", Disk.getSingleton());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } else {
                stopSelf();
            }
        }
    }

    /**
     * 重新扫描
     */
    synchronized private void rescanDevices() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016183, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // When idle, the method returns without changing the status. Otherwise the status becomes
        // 2 before the destroyed check, so a destroyed service still reports 2 but does not scan.
        AppLogger.infoConfigured(TAG, String.format("rescan isIdle = %s,bleStatus = %s,isGpsOpen = %s", statusData.isCurrentIdleStatus(), statusData.getBleStatus(), statusData.isGpsOpen()), Disk.getSingleton());
        if (statusData.isCurrentIdleStatus()) {
            return;
        }
        statusData.setBleStatus(2);
        if (statusData.isDestroyed()) {
            return;
        }
        // 蓝牙扫描开始
        final boolean supportServiceScan = BleBusinessData.getSingleton().isServiceScanAbleSupport();
        // The argument to startScan is true when service-based scanning is not supported, and
        // false when it is.
        if (!supportServiceScan) {
            keyHelper.startScan(true);
        } else {
            keyHelper.startScan(false);
        }
    }

    private void resetScanRegisterTimes() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016190, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the counter that onScanFailed increments and cancels notification 3.
        statusData.setScanCannotRegisterTimes(0);
        notificationHelper.cancelNotification(3);
    }

    // 重置检查状态
    private void resetBleState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016189, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Removes every pending task on the handler: delayed rescans, the start task, the
        // leave-loop stop and the idle disconnect. A caller that needs a rescan after a reset must
        // post it afterwards, as onExtrasReceived does.
        handler.removeCallbacksAndMessages(null);
        keyHelper.stopReadRssi();
        // Integer.MAX_VALUE marks the RSSI as unknown; reportConnectDefeat and sendDisconnectTrack
        // both test for it.
        statusData.setRssi(Integer.MAX_VALUE);
        statusData.setCurrentVehicleIdleStatus(false);
        if (idleStatusManager != null) {
            idleStatusManager.resetAutoDisconnectManager();
        }
        if (verifyWrapper != null) {
            // The verify wrapper and the key helper are cleared last, once reads and timers have
            // stopped.
            verifyWrapper.clear();
        }
        keyHelper.clear();
    }

    private void reportConnectDefeat(int currentDefeatCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentDefeatCode)}, this, changeQuickRedirect, false, 5016187, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The counters are reset and the code is kept as the current defeat code whether or not it
        // gets reported.
        statusData.setBleUncommentTimes(0);
        statusData.setUnreceivedBleTimes(0);
        statusData.setCurrentDefeatCode(currentDefeatCode);
        // 错误码与上次不同且信号强于-85时上报
        final int lastDefeatCode = BlePreferencesHelper.getInstance(context).getLastDefeatCode(BleBusinessData.getSingleton().getVin());
        final int absRssi = Math.abs(statusData.getRssi());
        // An application status below 1 marks the failure as a background connect error.
        if (BleStatusData.getSingleton().getApplicationStatus() < 1) {
            ActionAnalysisHelper.getInstance().getTrackStatus().setBackgroundConnectError(true);
        }
        AppLogger.verboseConfigured(TAG, String.format("report connect defeat %s %s %s", lastDefeatCode, currentDefeatCode, absRssi), Disk.getSingleton());
        // A fault is reported only when it differs from the stored code and the signal is stronger
        // than -85 dBm or unknown. For example, an RSSI of -70 gives 70 and is reported, -90 is
        // skipped, and MAX_VALUE is reported.
        if (lastDefeatCode != currentDefeatCode && (absRssi < 85 || absRssi == Integer.MAX_VALUE)) {
            TrackMessageManager.getSingleton().safetySendBleFaults(
                    TrackUtils.sendBleFault(
                            currentDefeatCode,
                            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()))
            );
            // Code 1001 is reported as a link failure; any other code is reported as a verify
            // failure carrying that code.
            if (1001 == currentDefeatCode) {
                TrackMessageManager.getSingleton().safetySendTrackParams(com.velveria.oc.m01.ble.lib.tools.track.TrackUtils.sendBleVerifyLinkFailed(1));
            } else {
                // 上报蓝牙认证失败
                TrackMessageManager.getSingleton().safetySendTrackParams(com.velveria.oc.m01.ble.lib.tools.track.TrackUtils.sendBleVerifyFailedCode(currentDefeatCode));
            }
        }
    }

    @Override public IBinder onBind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5016181, new Class[]{Intent.class}, IBinder.class);
        if (result.isSupported) {
            return (IBinder) result.result;
        }
        AppLogger.infoFormat(TAG + "  onBind");
        // A new binder is returned on each bind, and every binder works on this service's shared
        // wrapper and key helper.
        return new ParkingStatusBinder();
    }

    @Override public boolean onUnbind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5016182, new Class[]{Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppLogger.infoFormat(TAG + " onUnbind()");
        return super.onUnbind(intent);
    }

    @Override public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016184, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        AppLogger.infoFormat(TAG + " onDestroy() start");
        // The service is marked destroyed before the reset, so any rescan that runs during
        // teardown returns without scanning.
        statusData.setDestroyed(true);
        statusData.setBleStatus(0);
        resetBleState();
        stopForeground(Service.STOP_FOREGROUND_REMOVE);
        notificationHelper.cancelBleNotification();
        handler.removeCallbacksAndMessages(null);
        // Without a context the vendor scan, receiver unregistering and process exit are skipped.
        if (context == null) {
            return;
        }
        String vin = BleBusinessData.getSingleton().getVin();
        // A null or empty VIN is replaced by "" for the opened check, while the vendor scan still
        // gets the raw VIN.
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        // When BLE is not opened for this VIN, the vendor layer is asked to start its own scan, if
        // a vendor instance exists.
        if (!BlePreferencesHelper.getInstance(context).isBleOpen(vin)) {
            VendorOperations vendorOperations = VendorFactory.getInstance();
            if (vendorOperations != null) {
                vendorOperations.startScan(context, BleBusinessData.getSingleton().getVin());
            }
        }
        // 注销广播
        if (broadcastHelper != null) {
            broadcastHelper.unregisterReceivers();
        }
        TrackMessageManager.getSingleton().recycle();
        // 记录内存使用情况
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Memory figures are bytes divided by 1048576, giving MiB; for example, 268435456
            // bytes logs as 256.0.
            float max = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
            float total = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
            float free = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));
            AppLogger.infoConfigured(
                    TAG,
                    String.format("destroy %s %s %s", max, total, free),
                    Disk.getSingleton());
        }
        // Listeners are cleared just before the process ends, so no status callbacks reach this
        // destroyed instance.
        statusData.clearBleStatusChangedListener();
        AppLogger.infoFormat(TAG + " onDestroy() end");
        // The service ends by killing its own process and exiting, which drops every singleton and
        // pending task in that process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void logStartCommand(int startId) {
        if (PatchProxy.proxy(new Object[]{new Integer(startId)}, this, changeQuickRedirect, false, 5016180, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        boolean isMainProcessRunning = AppBgActiveUtils.isMainProcessRunning(BaseApplication.getInstance());
        // The app counts as foreground (1) only when the main process is running and the stored
        // background flag is false; in every other case it is 0.
        if (isMainProcessRunning) {
            boolean isBackground = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool("app_is_background_status");
            statusData.setApplicationStatus(isBackground ? 0 : 1);
        } else {
            statusData.setApplicationStatus(0);
        }
        AppLogger.infoConfigured(TAG, String.format("onStartCommand isMainProcessRunning:%s,isInteractive:%s,startId:%s,bleStatus:%s,versionName:%s",
                isMainProcessRunning, AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()),
                startId, statusData.getBleStatus(), bleToolManager.getAppVersionName()), Disk.getSingleton());
    }

    /**
     * 蓝牙服务连接状态监听
     */
    public class BleStatusListener extends AbsBleStatusChangedListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only this service creates the listener, in initServices.
         */
        private BleStatusListener() { }

        @Override
        public String getSimpleName() {
            return "BleKeyService.MyIBleStatusChangedListener";
        }

        @Override
        public void onBleStatusChanged(int status) {
            if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 5016164, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // handleBleStatus runs before lastStatus is updated below, so it can compare the new
            // status with the previous one.
            handleBleStatus(status, false);
            try {
                // 同步车机连接状态
                bleToolManager.syncVendorConnectStates(BleBusinessData.getSingleton().getVin(), status, statusData.getLastStatus());
            } catch (Exception e) {
                AppLogger.errorConfigured(TAG, "vendor error " + e, Disk.getSingleton());
            }

            // 取消离场通知
            if (status != 13) {
                // Any status other than 13 removes the leave-parking notification, because that
                // notification only applies to a verified session.
                notificationHelper.cancelNotification(4);
            }
            // Updated last, so that every step above sees the previous status.
            statusData.setLastStatus(status);
        }

        @Override
        public void onVehicleIdleStatusChanged(boolean isIdle) {
            if (PatchProxy.proxy(new Object[]{new Byte(isIdle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016165, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoConfigured(TAG, "vehicle idle status changed modify connect status, isVehicleIdle:" + isIdle, Disk.getSingleton());
            // The auto-disconnect flag is set to "1" for both values, but only an idle change
            // moves the status to 14.
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "1");
            if (isIdle) {
                BleStatusData.getSingleton().setBleStatus(14);
            }
        }
    }

    /**
     * 处理蓝牙连接状态
     */
    private void handleBleStatus(int status, boolean force) {
        if (PatchProxy.proxy(new Object[]{new Integer(status), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016185, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With the adapter off, the Bluetooth-closed prompt is shown every time. Otherwise the
        // text changes only when the status differs from the last one, and the status broadcast is
        // always sent along with the force flag.
        if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
            notificationHelper.showPromptNotification(context, BaseApplication.getInstance().getString(R.string.status_bluetooth_closed));
        } else if (statusData.getLastStatus() != status) {
            updateNotificationText(status);
        }
        broadcastHelper.sendServiceStatus(status, force);
    }

    /**
     * 更新通知
     */
    private void updateNotificationText(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 5016186, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Statuses 2 and 14 both show the disconnected text, in its scan-error form when a scan
        // error is current. Statuses not listed here, such as 6, leave the notification unchanged.
        if (status == 2 || status == 14) {
            if (BleStatusData.getSingleton().isCurrentScanError()) {
                notificationHelper.showPromptNotification(context, BaseApplication.getInstance().getString(R.string.status_disconnect_scan_error));
            } else {
                notificationHelper.showPromptNotification(context, BaseApplication.getInstance().getString(R.string.status_disconnect));
            }
        } else if (status == 3) {
            // Status 3 shows the connecting text and cancels notification 2.
            notificationHelper.showPromptNotification(context, BaseApplication.getInstance().getString(R.string.status_connecting));
            notificationHelper.cancelNotification(2);
        } else if (status == 10) {
            notificationHelper.showPromptNotification(context, BaseApplication.getInstance().getString(R.string.status_disconnect));
        } else if (status == 13) {
            // Status 13 shows the connected notification with its actions, cancels notification 2
            // and clears the scan failure counter.
            showConnectedNotification();
            notificationHelper.cancelNotification(2);
            resetScanRegisterTimes();
        } else if (status == 17) {
            notificationHelper.showPromptNotification(context, BaseApplication.getInstance().getString(R.string.status_bluetooth_closed));
        }
    }

    private void showConnectedNotification() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016188, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        String actionName = BaseApplication.getInstance().getString(R.string.notification_action_lock);
        // When the doors are locked, the primary action offers unlock with type 1; otherwise it
        // offers lock with type 2. The search action always uses type 3.
        int actionType = 2;
        if (statusData.isCurrentLockStatus()) {
            actionName = BaseApplication.getInstance().getString(R.string.notification_action_unlock);
            actionType = 1;
        }
        String searchName = BaseApplication.getInstance().getString(R.string.notification_action_search);
        notificationHelper.showActionNotification(
                context,
                BaseApplication.getInstance().getString(R.string.status_connected),
                notificationHelper.createAction(context, actionName, actionType),
                notificationHelper.createAction(context, searchName, 3)
        );
    }

    /**
     * 车机控制命令
     */
    public class BleToolCallback implements BleConnectListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 循环器
         */
        final LoopUtil loopUtil = new LoopUtil(500, this::sendLeaveParkingControl);

        /**
         * Start time of the current leave-parking loop, on the elapsedRealtime clock.
         */
        private long leaveLoopStartTime;

        BleToolCallback() { }

        @Override
        public void onConnectStart() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016141, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Each connect start begins a loop of leave-parking control writes that is bounded to
            // about 1100 ms.
            startLeaveLoop();
        }

        /**
         * 启动循环
         */
        private void startLeaveLoop() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016142, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            leaveLoopStartTime = SystemClock.elapsedRealtime();
            // The stop is posted on the handler, and sendLeaveParkingControl also checks the
            // elapsed time, so the loop ends even if resetBleState removes the posted stop.
            loopUtil.startLoop();
            handler.postDelayed(loopUtil::stopLoop, 1100);
        }

        private Unit sendLeaveParkingControl() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016144, new Class[]{}, Unit.class);
            if (result.isSupported) {
                return (Unit) result.result;
            }
            // Stops once 1100 ms have passed since the start time.
            if (SystemClock.elapsedRealtime() - leaveLoopStartTime >= 1100) {
                loopUtil.stopLoop();
                return null;
            }
            // A write happens only when the session is verified (13), a car status exists and
            // APCtrlMode is 4; otherwise the tick is logged and skipped.
            if (BleStatusData.getSingleton().getBleStatus() != 13) {
                AppLogger.warn(TAG, "leave parking lock control ble is not connect.");
                return null;
            }
            if (BleStatusData.getSingleton().getCarStatus() == null) {
                AppLogger.warn(TAG, "leave parking lock control vehicle status is null.");
                return null;
            }
            if (BleStatusData.getSingleton().getCarStatus().getAPCtrlMode() != 4) {
                AppLogger.warn(TAG, "leave parking lock control invalid apCtrlMode, apCtrlMode:" +
                        (int) BleStatusData.getSingleton().getCarStatus().getAPCtrlMode());
                return null;
            }
            byte[] data = buildLeaveParkingData();
            keyHelper.startWrite(data);
            return null;
        }

        private byte[] buildLeaveParkingData() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016143, new Class[]{}, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // The payload is 8 bytes with 0x10 first and zeros after it, wrapped as business type
            // 75; without a wrapper an empty array comes back.
            byte[] tmpData = new byte[8];
            tmpData[0] = (byte) 0x10;
            if (verifyWrapper != null) {
                return verifyWrapper.wrapBusinessData(true, (byte) 75, tmpData);
            }
            return new byte[0];
        }

        private static void rescanService(BleKeyService service) {
            if (PatchProxy.proxy(new Object[]{service}, null, changeQuickRedirect, true, 5016145, new Class[]{BleKeyService.class}, Void.TYPE).isSupported) {
                return;
            }
            // This static helper lets posted lambdas call rescanDevices on the given service.
            service.rescanDevices();
        }

        /**
         * 扫描开始
         */
        @Override
        public void onScanStart() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016132, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // A scan start clears the idle flag, the timeout count and the scan failure counter
            // and sets status 2 before rescanning, so rescanDevices does not return early on idle.
            statusData.setCurrentIdleStatus(false);
            // 连接状态超时次数
            statusData.setConnectTimeoutTimes(0);
            statusData.setBleStatus(2);
            // 重置扫描注册失败次数
            resetScanRegisterTimes();
            rescanDevices();
        }

        /**
         * 扫描停止
         */
        @Override
        public void onScanStop() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016133, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // 断开连接
            BleBluetooth bleBluetooth = BleManager.getInstance().getBleBluetooth(keyHelper.getBleDevice());
            // Removes the current device's connection from both the connected and the connecting
            // lists of the controller, then resets and marks Bluetooth as off (17).
            MultipleBluetoothController multipleBluetoothController = BleManager.getInstance().getMultipleBluetoothController();
            if (multipleBluetoothController != null) {
                multipleBluetoothController.removeBleBluetooth(bleBluetooth);
                multipleBluetoothController.removeConnectingBle(bleBluetooth);
            }
            resetBleState();
            statusData.setBleStatus(17);
        }

        @Override
        public void onExtrasReceived(Bundle extras) {
            if (PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 5016137, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                return;
            }
            // The VIN is read from preferences and applied before keys are loaded for it.
            String currentVin = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin();
            AppLogger.infoConfigured(
                    TAG,
                    String.format("refresh secret key ble_status:%s vin:%s",
                            statusData.getBleStatus(), currentVin),
                    Disk.getSingleton());
            // 更新VIN
            BleHandleDataHelper.getInstance().applyVin(currentVin);
            // 更新密钥
            BleHandleDataHelper.initKeys(currentVin);
            resetBleState();
            // The rescan is posted 500 ms after resetBleState, which has just cleared the handler,
            // so the reset cannot cancel it.
            handler.postDelayed(() -> rescanService(BleKeyService.this), 500);

            // Carlink is restarted only when BLE is opened.
            if (bleToolManager.isBleOpen2()) {
                bleToolManager.initCarlink();
            }
        }

        @Override
        public void onDisconnect2() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016139, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Only one problem check runs at a time, guarded by the checking flag.
            if (statusData.isCheckingProblem()) {
                return;
            }
            // A verified session only broadcasts a null problem. Otherwise the flag is set, the
            // session is reset and the checker runs; both outcomes clear the flag, reset and
            // rescan.
            if (statusData.getBleStatus() == 13) {
                broadcastHelper.sendBleProblem(null);
            } else {
                statusData.setCheckingProblem(true);
                statusData.setBleStatus(2);
                resetBleState();
                // 检查系统问题
                final BleProblemChecker checker = new BleProblemChecker(context);
                checker.check(new IBleProblemCheckListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCheckPassed(int totalCount) {
                        if (PatchProxy.proxy(new Object[]{new Integer(totalCount)}, this, changeQuickRedirect, false, 5016130, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A passed check is broadcast as a problem with code 0 and message
                        // "passed".
                        BleProblem problem = new BleProblem();
                        problem.setCode(0);
                        problem.setCheckerName(BleKeyService.this.getClass().getSimpleName());
                        problem.setMsg("passed");
                        broadcastHelper.sendBleProblem(problem);
                        statusData.setCheckingProblem(false);
                        resetBleState();
                        rescanDevices();
                    }

                    @Override
                    public void onCheckBlocked(BleProblem problem) {
                        if (PatchProxy.proxy(new Object[]{problem}, this, changeQuickRedirect, false, 5016131, new Class[]{BleProblem.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        broadcastHelper.sendBleProblem(problem);
                        statusData.setCheckingProblem(false);
                        resetBleState();
                        rescanDevices();
                    }
                });
            }
        }

        @Override
        public void onConnectResult(boolean isSuccess) {
            if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016138, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The current status is always broadcast with force set. A rescan follows only on
            // success, with status 2 or lower, the adapter on and no idle state.
            handleBleStatus(BleStatusData.getSingleton().getBleStatus(), true);
            if (!isSuccess) {
                return;
            }
            if (statusData.getBleStatus() > 2) {
                return;
            }
            if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance()) || statusData.isCurrentIdleStatus()) {
                return;
            }
            rescanDevices();
        }

        @Override
        public void onDataReceived(String outTopic, String jsonData) {
            if (PatchProxy.proxy(new Object[]{outTopic, jsonData}, this, changeQuickRedirect, false, 5016140, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            if ("send_control_with_key".equals(outTopic)) {
                // Only digit strings are accepted. A value beyond int range is ignored.
                // The value is then narrowed to a byte, so 256 sends 0 and 300 sends 44.
                if (StringUtils2.isDigitsOnly(jsonData)) {
                    if (verifyWrapper == null) {
                        AppLogger.errorConfigured(TAG, "onDataReceived mVerifyHelper is null.", ErrorLogWriter.getInstance());
                        return;
                    }
                    int cmd;
                    try {
                        cmd = Integer.parseInt(jsonData);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    verifyWrapper.sendControl((byte) cmd);
                    // Commands 1 and 2 are remembered as the last control, and command 5 is always
                    // followed by command 11.
                    if (cmd == 1 || cmd == 2) {
                        statusData.setLastControl(cmd);
                    }
                    if (cmd == 5) {
                        verifyWrapper.sendControl((byte) 11);
                    }
                }
            }
        }

        @Override
        public void onStatusChanged(int newStatus) {
            if (PatchProxy.proxy(new Object[]{new Integer(newStatus)}, this, changeQuickRedirect, false, 5016134, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (verifyWrapper == null) {
                AppLogger.errorConfigured(TAG, "onSendControl mVerifyHelper is null.", ErrorLogWriter.getInstance());
                return;
            }
            // The status change is sent as a control byte whenever a wrapper exists. Value 1 also
            // records the unlock timing, 5 is followed by command 11, and 12 resets the heartbeat
            // timer with true.
            verifyWrapper.sendControl((byte) newStatus);
            if (newStatus == 1 || newStatus == 2) {
                statusData.setLastControl(newStatus);
            }

            if (newStatus == 5) {
                verifyWrapper.sendControl((byte) 11);
            } else if (newStatus == 1) {
                ActionAnalysisHelper.getInstance().getTrackStatus().setBleUnlockStructTime(System.currentTimeMillis());
            } else if (newStatus == 12) {
                verifyWrapper.resetHeartbeatTimer(true);
            }
        }

        @Override public void onErrorCode(int errorCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5016136, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // 记录当前application状态
            statusData.setApplicationStatus(errorCode);
            // The error code is also stored as the application status, and 0 clears the
            // foreground-disconnect flag.
            if (errorCode == 0) {
                ActionAnalysisHelper.getInstance().getTrackStatus().setForegroundDisconnectFlag(false);
            }
            // A missing listener means onStartCommand has not finished setup, so the start task is
            // posted to run it now.
            if (keyHelper.getBleHelperListener() == null) {
                AppLogger.debugConfigured(TAG, "listener is null, execute command, mHandler == null " + (handler == null), Disk.getSingleton());
                handler.post(startCommandTask);
            }
        }

        @Override
        public void onReady() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016135, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Rebroadcasts the current status with force set.
            handleBleStatus(statusData.getBleStatus(), true);
        }
    }

    /**
     * 蓝牙连接监听
     */
    public class BleHelperListener implements IBleHelperListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private BleHelperListener() { }

        @Override
        public synchronized void onScanSuccess(BleDevice bleDevice) {
            if (PatchProxy.proxy(new Object[]{bleDevice}, this, changeQuickRedirect, false, 5016146, new Class[]{BleDevice.class}, Void.TYPE).isSupported) {
                return;
            }
            // The scan failure counter is cleared even when the device ends up ignored.
            resetScanRegisterTimes();
            // Once the status is 3 or higher, later scan hits are ignored; together with
            // synchronized, this means only the first device found is connected.
            if (statusData.getBleStatus() >= 3) {
                return;
            }
            // 扫描成功，记录埋点
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanResult(0));
            // Clearing this flag lets onScanUnConnectDevice report its scan result again.
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool("ble_has_support_scan_un_connect", false);
            keyHelper.setBleDevice(bleDevice);
            statusData.setBleStatus(3);
            ActionAnalysisHelper.getInstance().onScanSuccess();
            // If connect returns false, the session is reset and scanning restarts.
            final boolean isConnect = keyHelper.connect();
            if (!isConnect) {
                resetBleState();
                rescanDevices();
            }
        }

        @Override
        public void onStartConnect() {
        }

        @Override
        public void onConnectSuccess() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016154, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // 连接成功
            notificationHelper.cancelNotification(3);
            // A repeated connect success while the status is already 6 is ignored, so GATT
            // discovery starts only once.
            if (statusData.getBleStatus() == 6) {
                AppLogger.infoConfigured(TAG, "on connect success repeat.", Disk.getSingleton());
                return;
            }
            statusData.setBleStatus(6);
            keyHelper.initGattServiceAndCharacteristics();
        }

        @Override
        public void connectDefeatReport(int currentDefeatCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(currentDefeatCode)}, this, changeQuickRedirect, false, 5016152, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            reportConnectDefeat(currentDefeatCode);
        }

        @Override
        public void onDisconnectCodeReport(int currentDefeatCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(currentDefeatCode)}, this, changeQuickRedirect, false, 5016153, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Only stores the disconnect code for tracking; no state changes.
            ActionAnalysisHelper.getInstance().getTrackStatus().setDisconnectCode(currentDefeatCode);
        }

        private void sendDisconnectTrack() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016158, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Disconnects during foreground use are marked so they can be told apart from
            // background ones.
            if (BleStatusData.getSingleton().getApplicationStatus() > 0) {
                // 区分前后台连接中断记录
                ActionAnalysisHelper.getInstance().getTrackStatus().setForegroundDisconnectFlag(true);
            }
            ActionAnalysisHelper.getInstance().getTrackStatus().setDisconnectRssi(BleStatusData.getSingleton().getRssi());
            VehicleStatus vehicleStatus = BleStatusData.getSingleton().getCarStatus();
            if (vehicleStatus != null) {
                ActionAnalysisHelper.getInstance().getTrackStatus().setAPCtrlMode(vehicleStatus.getAPCtrlMode());
                ActionAnalysisHelper.getInstance().getTrackStatus().setDisconnectSummonState(vehicleStatus.getPhoneSummonState());
            }
            // 蓝牙闲置
            if (BleStatusData.getSingleton().isCurrentIdleStatus()) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(0));
            } else if (BleStatusData.getSingleton().getBleStatus() == 13 &&
                    BleStatusData.getSingleton().getRssi() < -85) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(1));
            } else if (BleStatusData.getSingleton().getRssi() == Integer.MAX_VALUE) {
                // 未知（未获取到蓝牙信号值）
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(11));
            } else if (BleStatusData.getSingleton().getBleStatus() != 13 &&
                    BleStatusData.getSingleton().getRssi() != Integer.MAX_VALUE) {
                // 验证未完成
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(12));
            } else if (BleStatusData.getSingleton().getBleStatus() == 13) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(13));
            } else {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(-1));
            }
        }

        @Override
        public void onConnectFailed(BleKeyException e) {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5016156, new Class[]{BleKeyException.class}, Void.TYPE).isSupported) {
                return;
            }
            // Failures after verification are only logged; before it they count as failure type 1
            // and trigger a reset and rescan.
            if (statusData.getBleStatus() == 13) {
                AppLogger.verboseConfigured(TAG, "connectFailed while verified ", Disk.getSingleton());
                return;
            }
            ActionAnalysisHelper.getInstance().onConnectFailure(1);
            resetBleState();
            rescanDevices();
        }

        @Override
        public void onStartNotifyFailed(BleKeyException e) {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5016160, new Class[]{BleKeyException.class}, Void.TYPE).isSupported) {
                return;
            }
            if (statusData.getBleStatus() == 13) {
                AppLogger.verboseConfigured(TAG, "notifyFailed while verified ", Disk.getSingleton());
                return;
            }
            // A notify failure counts as connect failure type 2 before the reset and rescan.
            ActionAnalysisHelper.getInstance().onConnectFailure(2);
            AppLogger.verboseConfigured(TAG, String.format("startNotifyFailed %s", e.toString()), Disk.getSingleton());
            resetBleState();
            rescanDevices();
        }

        @Override
        public void onStartNotifySuccess() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016159, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // 读取信号强度
            keyHelper.startReadRssi(new RssiCallback());
            // Keys are reloaded for the current VIN before verification.
            BleHandleDataHelper.initKeys(BleBusinessData.getSingleton().getVin());
            // Verification is requested 50 ms later on the main handler; a resetBleState before
            // then cancels it.
            handler.postDelayed(this::requestVerifyNow, 50);
        }

        @Override
        public void onDisconnect(BleKeyException e) {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5016157, new Class[]{BleKeyException.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.debugConfigured(TAG, String.format("disconnect %s", e.toString()), Disk.getSingleton());

            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "is_first_connect", "2");

            // The track is sent before the status changes to 10, so the reason reflects the state
            // at the moment of disconnect.
            sendDisconnectTrack();

            // Status 10 is one of the values that onStartCommand and onScanFailed treat as not
            // connected.
            statusData.setBleStatus(10);
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "is_receive_wakeup_background", "0");
            resetBleState();
            rescanDevices();
        }

        @Override
        public void onWriteFailed(BleKeyException e) {
        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] bytes) {
            if (PatchProxy.proxy(new Object[]{new Integer(current), new Integer(total), bytes}, this, changeQuickRedirect, false, 5016151, new Class[]{Integer.TYPE, Integer.TYPE, byte[].class}, Void.TYPE).isSupported) {
                return;
            }
            // 写操作成功
            AppLogger.info(TAG, "onWriteSuccess()");
        }

        @Override
        public void onStartBroadSuccess() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016149, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.info(TAG, "onStartBroadSuccess()");
        }

        @Override
        public void onStartBroadFailed(BleKeyException e) {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5016150, new Class[]{BleKeyException.class}, Void.TYPE).isSupported) {
                return;
            }
            // Retries through sendBroadcast with the stored broadcast data, which sets up the GATT
            // server again.
            platformCapable.sendBroadcast(BleStatusData.getSingleton().getBroadcastData());
        }

        @Override
        public void onScanFailed(BleKeyException e) {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5016147, new Class[]{BleKeyException.class}, Void.TYPE).isSupported) {
                return;
            }
            // Scan failures are ignored while a session is under way, meaning a status above 2
            // other than 10 and 17.
            if (statusData.getBleStatus() > 2 &&
                    statusData.getBleStatus() != 10 &&
                    statusData.getBleStatus() != 17) {
                AppLogger.info(TAG, "scanFailed status logic return");
                return;
            }

            // A failure code is tracked only when it differs from the last one, so repeats of the
            // same code are counted but not sent again.
            if (scanErrorCode != e.getCode()) {
                scanErrorCode = e.getCode();
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanFailedNew(e.getCode()));
            }

            statusData.setScanCannotRegisterTimes(statusData.getScanCannotRegisterTimes() + 1);
            AppLogger.verboseConfigured(TAG, String.format("scanFailed times:%s", statusData.getScanCannotRegisterTimes()), Disk.getSingleton());
            // Each counted failure schedules a rescan 500 ms later.
            handler.postDelayed(() -> triggerRescan(BleKeyService.this), 500);
        }


        private static void triggerRescan(BleKeyService bleKeyService) {
            if (PatchProxy.proxy(new Object[]{bleKeyService}, null, changeQuickRedirect, true, 5016163, new Class[]{BleKeyService.class}, Void.TYPE).isSupported) {
                return;
            }
            bleKeyService.rescanDevices();
        }

        private void requestVerifyNow() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016162, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // 记录开始验证认证使用时长
            ActionAnalysisHelper.getInstance().getTrackStatus().setAuthRequestTime(System.currentTimeMillis());
            // The wrapper is re-initialised with the stored BLE version before each verification
            // request.
            verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()));
            verifyWrapper.requestVerify();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5016161, new Class[]{byte[].class}, Void.TYPE).isSupported) {
                return;
            }
            // Raw notification data goes straight to the verify wrapper.
            verifyWrapper.onReceiveData(data);
        }

        @Override
        public void onScanUnConnectDevice(int type, int totalCount) {
            if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(totalCount)}, this, changeQuickRedirect, false, 5016148, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Type 1 stores the current time under the VIN's broadcast-connect upper-limit key.
            if (type == 1) {
                BlePreferencesHelper.getInstance(context).setLong(DigitalCacheKey.KEY_BLE_BROADCAST_CONNECT_UPPER_LIMIT_TIME(BleBusinessData.getSingleton().getVin()), System.currentTimeMillis());
            }
            // The flag keeps scan result 1 from being sent more than once, until onScanSuccess
            // clears it again.
            if (BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool("ble_has_support_scan_un_connect")) {
                return;
            }
            // 车机不支持超过限制的蓝牙连接，埋点
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanResult(1));
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool("ble_has_support_scan_un_connect", true);
        }

        @Override
        public void onServiceInitFinish() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016155, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Notifications are enabled only when GATT setup succeeded; otherwise the session is
            // reset and scanning restarts.
            if (keyHelper.isInitGattSuccess()) {
                AppLogger.debugConfigured(TAG, "startNotify", Disk.getSingleton());
                keyHelper.startBleNotifyService();
            } else {
                resetBleState();
                rescanDevices();
            }
        }
    }

    /**
     * 信号强度回调
     */
    public class RssiCallback extends BleRssiCallback {

        public static ChangeQuickRedirect changeQuickRedirect;

        private RssiCallback() { }

        @Override
        public void onRssiSuccess(int rssi) {
            if (PatchProxy.proxy(new Object[]{new Integer(rssi)}, this, changeQuickRedirect, false, 5016129, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Stores the latest RSSI, which reportConnectDefeat and sendDisconnectTrack read.
            statusData.setRssi(rssi);
        }

        @Override
        public void onRssiFailure(BleException exception) {
            if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 5016128, new Class[]{BleException.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.verboseConfigured(TAG, "rssiFailure" + exception.toString(), Disk.getSingleton());
            // After a failure, RSSI reads stop and the stored value stays as it was, or at
            // MAX_VALUE after a reset.
            keyHelper.stopReadRssi();
        }
    }

    /**
     * 节电改造状态监听
     */
    public class IdleStatusCallback implements BleIdleStatusManager.OnIdleStatusChangedCallback {

        public static ChangeQuickRedirect changeQuickRedirect;

        private IdleStatusCallback() { }

        private boolean isBackgroundRelease() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016170, new Class[]{}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Without a vendor instance, background release is treated as false.
            if (VendorFactory.getInstance() == null) {
                AppLogger.infoConfigured(TAG, String.format("isBackgroundRelease:%s", false), Disk.getSingleton());
                return false;
            }
            boolean isBackgroundRelease = VendorFactory.getInstance().isBleSupported();
            AppLogger.infoConfigured(TAG, String.format("isBackgroundRelease:%s", isBackgroundRelease), Disk.getSingleton());
            return isBackgroundRelease;
        }

        @Override
        public void onIdleStatusChanged(boolean idle) {
            if (PatchProxy.proxy(new Object[]{new Byte(idle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016166, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoConfigured(TAG, "on idle status changed, isIdle:" + idle, Disk.getSingleton());
            // Entering idle passes a delay of 0, which is the only value handleIdleEntered acts
            // on.
            if (idle) {
                // 模块发送闲置
                handleIdleEntered(0);
            } else {
                // 模块取消闲置
                onIdleRelease();
            }
        }

        /**
         * 闲置状态解除
         */
        private void onIdleRelease() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016169, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // 闲置退出
            statusData.setCurrentIdleStatus(false);
            // 记录开始上线时间
            ActionAnalysisHelper.getInstance().getTrackStatus().setOpenAppTime(System.currentTimeMillis());
            // Status 2 or lower, or 10, counts as disconnected.
            boolean isDisconnect = statusData.getBleStatus() <= 2 ||
                    statusData.getBleStatus() == 10;
            AppLogger.infoConfigured(TAG, String.format("on idle status release,bleStatus:%s isDisconnect:%S", statusData.getBleStatus(), isDisconnect), Disk.getSingleton());
            // On release the service rescans when disconnected, resets the heartbeat when verified
            // (13), and re-verifies on the existing link when paused (14).
            if (BtUtils.isBluetoothEnable(BaseApplication.getInstance()) && isDisconnect) {
                AppLogger.infoConfigured(TAG, "idle release rescan", Disk.getSingleton());
                rescanDevices();
            } else if (13 == statusData.getBleStatus()) {
                if (verifyWrapper != null) {
                    verifyWrapper.resetHeartbeatTimer(true);
                }
            } else if (14 == statusData.getBleStatus()) {
                // 重新验证
                statusData.setBleStatus(6);
                // Status 14 moves back to 6 and verification runs again over the existing
                // connection, without a new scan.
                ActionAnalysisHelper.getInstance().getTrackStatus().setAuthRequestTime(System.currentTimeMillis());
                verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()));
                verifyWrapper.requestVerify();
            } else {
                AppLogger.infoConfigured(TAG, String.format("idle release defeat btStatus:%s bleStatus:%s",
                                BtUtils.isBluetoothEnable(BaseApplication.getInstance()),
                                statusData.getBleStatus()),
                        Disk.getSingleton());
            }
            // The resulting status is rebroadcast with force set.
            handleBleStatus(statusData.getBleStatus(), true);
        }

        @Override
        public void onNeedRelease() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016167, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // The heartbeat timer is reset with false only when idle logic is on; scanning stops
            // only when the vendor reports BLE support.
            if (verifyWrapper != null && BleBusinessData.getSingleton().isVehicleIdleLogic()) {
                verifyWrapper.resetHeartbeatTimer(false);
            }
            if (isBackgroundRelease()) {
                if (keyHelper != null) {
                    keyHelper.stopScan();
                } else {
                    AppLogger.infoConfigured(TAG, "onNeedRelease() mBleKeyHelper is null ", Disk.getSingleton());
                }
            }
        }


        private void handleIdleEntered(int delay) {
            if (PatchProxy.proxy(new Object[]{new Integer(delay)}, this, changeQuickRedirect, false, 5016168, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The idle flag is set at once and the disconnect is posted 2000 ms later; a
            // resetBleState in the meantime cancels it.
            if (delay == 0) {
                statusData.setCurrentIdleStatus(true);
                BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "1");
                handler.postDelayed(this::disconnectActively, 2000);
            }
        }

        private void disconnectActively() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5016171, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            String vehicleName = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVehicleName(BleBusinessData.getSingleton().getVin());
            // Shows the idle-disconnect notification and sets status 2 before resetting. No rescan
            // follows, and rescanDevices returns early while idle anyway.
            notificationHelper.showIdleDisconnectNotification(context, vehicleName);
            statusData.setBleStatus(2);
            resetBleState();
            AppLogger.verboseConfigured(TAG, "active disconnect", Disk.getSingleton());
        }
    }

    /* binder start */

    /**
     * 客户端和BLE Service通信
     */
    public final class ParkingStatusBinder extends ParkingStatusInterface.ParkingStatusStub {

        /**
         * This TAG hides the service's TAG inside the binder.
         */
        private static final String TAG = "ParkingStatusBinder";
        public static ChangeQuickRedirect changeQuickRedirect;

        private ParkingStatusBinder() { }

        @Override public byte[] unwrapBusinessData(boolean isHeartbeat, byte[] businessData)
                throws RemoteException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isHeartbeat ? (byte) 1 : (byte) 0), businessData}, this, changeQuickRedirect, false, 5016174, new Class[]{Boolean.TYPE, byte[].class}, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // Both wrap calls go to the shared wrapper, which onStartCommand creates.
            return verifyWrapper.unwrapBusinessData(isHeartbeat, businessData);
        }

        @Override
        public byte[] wrapBusinessData(boolean isHeartbeat, byte type, byte[] businessData)
                throws RemoteException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isHeartbeat ? (byte) 1 : (byte) 0), new Byte(type), businessData}, this, changeQuickRedirect, false, 5016173, new Class[]{Boolean.TYPE, Byte.TYPE, byte[].class}, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            return verifyWrapper.wrapBusinessData(isHeartbeat, type, businessData);
        }

        @Override public void sendBleData(String hexData, int type) throws RemoteException {
            if (PatchProxy.proxy(new Object[]{hexData, new Integer(type)}, this, changeQuickRedirect, false, 5016172, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoConfigured(TAG, "sendBleData " + type, Disk.getSingleton());
            // Data is dropped when empty, when the session is not verified (13), or when the hex
            // cannot be decoded.
            if (TextUtils.isEmpty(hexData)) {
                return;
            }
            if (13 != statusData.getBleStatus()) {
                AppLogger.verboseConfigured(TAG, "sendBleData() unConnected", Disk.getSingleton());
                return;
            }
            byte[] data = HexUtil.hexStringToBytes(hexData);
            if (keyHelper == null || data == null) {
                return;
            }
            // Type 1 clears the write queue first, so this payload is sent ahead of any writes
            // still waiting.
            if (1 == type) {
                keyHelper.clearWriteQueue();
                keyHelper.startWrite(data);
            } else {
                keyHelper.startWrite(data);
            }
        }
    }
    /* binder end */

}
