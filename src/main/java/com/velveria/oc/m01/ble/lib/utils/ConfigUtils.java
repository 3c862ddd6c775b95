/*
 * Persists and reads per-device BLE key material kept by BlePreferencesHelper, keyed by a
 * Bluetooth identifier. updateSpData writes a server response into storage, and clearKey blanks
 * the main fields. getBleKeyStatus reports 0 for a usable key and 1 otherwise, by checking that
 * the stored key is non-empty and that its end time lies in the future. Because clearKey sets the
 * key to empty and the end time to "0", a cleared key reads as 1 afterwards.
 */
package com.velveria.oc.m01.ble.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.InternalStub;
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.selvinor.ble.model.BleKeyInfoRes;
import com.selvinor.ble.model.BleKeyRes;
import com.selvinor.ble.model.NcuInfoRes;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.ArrayList;

public class ConfigUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ConfigUtils";

    private ConfigUtils() {
    }

    /**
     * Description: 清除钥匙
     */
    public static void clearKey(Context context, String bluetoothEuId) {
        // When the PatchProxy redirect reports isSupported, the patched code handles the call and
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[]{context, bluetoothEuId}, null, changeQuickRedirect, true, 5016733, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes empty strings to the seven key fields and "0" to both times. The signal data, key
        // index and NCU entries that updateSpData writes are not touched here.
        BlePreferencesHelper.getInstance(context).setSePub(bluetoothEuId, "");
        BlePreferencesHelper.getInstance(context).setPhonePri(bluetoothEuId, "");
        BlePreferencesHelper.getInstance(context).setPhonePub(bluetoothEuId, "");

        BlePreferencesHelper.getInstance(context).setBtKey(bluetoothEuId, "");
        BlePreferencesHelper.getInstance(context).setBtKeySign(bluetoothEuId, "");

        BlePreferencesHelper.getInstance(context).setPubKey(bluetoothEuId, "");
        BlePreferencesHelper.getInstance(context).setPubKeySign(bluetoothEuId, "");

        BlePreferencesHelper.getInstance(context).setKeyStartTime(bluetoothEuId, "0");
        BlePreferencesHelper.getInstance(context).setKeyEndTime(bluetoothEuId, "0");
    }



    public static int getBleKeyStatus(Context context, String bluetoothEuId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bluetoothEuId}, null, changeQuickRedirect, true, 5016734, new Class[]{Context.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (context == null) {
            // Without a context nothing can be read, so the key is reported invalid.
            return 1;
        } else {
            // Example: a non-empty stored key, an end time of 5000 and a current time of 4000 give
            // 0. At a current time of 5000 or later, or with an empty key, the result is 1.
            long endTime;
            String btKeyEndTime = BlePreferencesHelper.getInstance(context).getKeyEndTime(bluetoothEuId);
            long currentTime = System.currentTimeMillis();
            try {
                // A missing or non-numeric end time throws here. It is logged and treated as 0,
                // which is always in the past, so the key reads as invalid.
                endTime = Long.parseLong(btKeyEndTime);
            } catch (Exception e) {
                endTime = 0;
                AppLogger.errorConfigured(TAG, "getBleKeyStatus() error, endTime = " + btKeyEndTime, ErrorLogWriter.getInstance());
            }
            // 0：钥匙有效，1：钥匙无效
            return (!TextUtils.isEmpty(BlePreferencesHelper.getInstance(context).getBtKey(bluetoothEuId))
                    && endTime > currentTime) ? 0 : 1;
        }
    }


    /**
     * Description: 接口回调数据存储
     */
    public static boolean updateSpData(Context context, String bluetoothEuId, BleKeyRes bleKeyRes) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bluetoothEuId, bleKeyRes}, null, changeQuickRedirect, true, 5016732, new Class[]{Context.class, String.class, BleKeyRes.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(bluetoothEuId) || bleKeyRes == null) {
            return false;
        } else {
            // Reaching here means the identifier is non-empty and the response is non-null. Every
            // false return in this method comes before any write, so false means storage is
            // unchanged.
            ArrayList<BleKeyInfoRes> list = bleKeyRes.getAccountBleList();
            if (list == null || list.isEmpty()) {
                return false;
            } else {
                // Only the first entry in the account list is used, and any further entries are
                // ignored.
                BleKeyInfoRes bleKeyInfoRes = list.get(0);
                if (bleKeyInfoRes == null) {
                    return false;
                } else {
                    try {
                        //校验新返回的key startTime时间是否小于存储的startTime时间，如果是则不做任何处理
                        long localKeyStartTime = BlePreferencesHelper.getInstance(context).getKeyStartTime(bluetoothEuId);
                        long startTime = Long.parseLong(bleKeyInfoRes.getStartsTimestamp());
                        // Strictly older responses are dropped. A stored time of 2000 and a server
                        // time of 1500 return false, while equal times of 2000 and 2000 continue
                        // and overwrite the stored values.
                        if (startTime < localKeyStartTime) {
                            AppLogger.verboseConfigured(TAG, "hit startTime compare, serverStartTime = " + bleKeyInfoRes.getStartsTimestamp(),
                                    ErrorLogWriter.getInstance());
                            AppLogger.verboseConfigured(TAG, "hit startTime compare, localKeyStartTime = " + localKeyStartTime,
                                    ErrorLogWriter.getInstance());
                            return false;
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, so the comparison is skipped and the
                        // response is still stored.
                        e.printStackTrace();
                        AppLogger.errorConfigured(TAG, "updateSpData() compare startTime error, serverTime = "
                                + bleKeyInfoRes.getStartsTimestamp(), ErrorLogWriter.getInstance());
                    }

                    // Each key field passes through InternalStub.invokeSingle before it is stored,
                    // while the two timestamps and the signal data are stored as received.
                    BlePreferencesHelper.getInstance(context).setSePub(bluetoothEuId, InternalStub.invokeSingle(bleKeyInfoRes.getSePublicKey()));
                    BlePreferencesHelper.getInstance(context).setPhonePri(bluetoothEuId, InternalStub.invokeSingle(bleKeyInfoRes.getPhonePrivateKey()));
                    BlePreferencesHelper.getInstance(context).setPhonePub(bluetoothEuId, InternalStub.invokeSingle(bleKeyInfoRes.getPhonePublicKey()));

                    BlePreferencesHelper.getInstance(context).setBtKey(bluetoothEuId, InternalStub.invokeSingle(bleKeyInfoRes.getAppBleCipher()));
                    BlePreferencesHelper.getInstance(context).setBtKeySign(bluetoothEuId, InternalStub.invokeSingle(bleKeyInfoRes.getEncryptedKeySign()));

                    BlePreferencesHelper.getInstance(context).setPubKey(bluetoothEuId, InternalStub.invokeSingle(bleKeyInfoRes.getPublicKey()));
                    BlePreferencesHelper.getInstance(context).setPubKeySign(bluetoothEuId, InternalStub.invokeSingle(bleKeyInfoRes.getPublicKeySign()));

                    BlePreferencesHelper.getInstance(context).setKeyStartTime(bluetoothEuId, bleKeyInfoRes.getStartsTimestamp());
                    BlePreferencesHelper.getInstance(context).setKeyEndTime(bluetoothEuId, bleKeyInfoRes.getExpiresTimestamp());
                    //保存签名数据和公钥索引
                    BlePreferencesHelper.getInstance(context).setString(DigitalCacheKey.KEY_SIGNAL_DATA(bluetoothEuId), bleKeyInfoRes.getSignalData());
                    // The index is stored in its decimal string form.
                    BlePreferencesHelper.getInstance(context).setString(DigitalCacheKey.KEY_BT_KEY_INDEX(bluetoothEuId), String.valueOf(bleKeyInfoRes.getIndex()));

                    //蓝牙点火：保存 nonce 和 dk
                    NcuInfoRes ncuInfoRes = bleKeyInfoRes.getNcu();
                    // Without NCU info, the previously stored nonce and dk entries stay as they
                    // were.
                    if (ncuInfoRes != null) {
                        BlePreferencesHelper.getInstance(context).setString(DigitalCacheKey.KEY_NCU_KEY_NONCE(bluetoothEuId), ncuInfoRes.getNonce());
                        BlePreferencesHelper.getInstance(context).setString(DigitalCacheKey.KEY_NCU_DK(bluetoothEuId), ncuInfoRes.getDk());
                    }

                    return true;
                }
            }
        }
    }
}
