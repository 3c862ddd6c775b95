/*
 * Supplies platform services to the verification layer: leveled logging, lookup of key material
 * and device data, a hex-string cache, RSA, and forwarding of outgoing bytes and verification
 * results. Most lookups use the current VIN from BleBusinessData followed by a fixed suffix, and
 * read static Base64 fields of BleSecretKey or values from the BleDataHandler store. Failures and
 * unknown keys come back as empty arrays rather than null.
 */
package com.velveria.lib.ble.tools.verify.rust;

import android.text.TextUtils;

import com.velveria.lib.ble.java.utils.RsaUtils;
import com.velveria.lib.ble.model.BleSecretKey;
import com.velveria.lib.ble.tools.StandardSizeHelper;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.lib.ble.tools.track.TrackMessageManager;
import com.velveria.lib.ble.tools.verify.IPlatformCapable;
import com.velveria.lib.ble.tools.verify.IVerifyCallBack;
import com.velveria.lib.ble.tools.verify.v3.VerifyUtilsV3;
import com.prilania.encrypt.algorithm.Base64Utils;

import logging.Logger2;

import androidx.annotation.NonNull;

import codec.ByteHexUtils;

import track.TrackParamHelper;

/**
 * Platform symphony implementation.(rust callback)
 *
 */
public class PlatformCapable implements IPlatformCapable {

    private static final String TAG = "PlatformCapable";

    /**
     * Receives every frame passed to sendData and the verification type on success; it is fixed at
     * construction and is not null-checked before use.
     */
    private final IVerifyCallBack mSendDataCallBack;

    public PlatformCapable(IVerifyCallBack sendDataCallBack) {
        mSendDataCallBack = sendDataCallBack;
    }


    @Override
    public void d(@NonNull String tag, @NonNull String msg, boolean isDisk) {
        if (isDisk) {
            Logger2.debugToDisk(tag, msg, Disk.getSingleton());
        } else {
            Logger2.debug(tag, msg);
        }
    }

    @Override
    public void e(@NonNull String tag, @NonNull String msg, boolean isDisk) {
        if (isDisk) {
            Logger2.errorToDisk(tag, msg, Disk.getSingleton());
        } else {
            Logger2.error(tag, msg);
        }
    }

    @NonNull
    @Override
    public byte[] getBasicData(@NonNull String type) {
        String vin = BleBusinessData.getSingleton().getVin();
        // Each character is narrowed to its low 8 bits, giving one byte per character; for
        // example, a VIN of "AB" yields {0x41, 0x42}.
        if ("current_vin".equals(type)) {
            byte[] bytes = new byte[vin.length()];
            for (int i = 0; i < vin.length(); i++) {
                bytes[i] = (byte) vin.charAt(i);
            }
            return bytes;
        }
        if ((vin + "bt_key").equals(type)) {
            byte[] decode = Base64Utils.decode(BleSecretKey.sBtKey);
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "bt_key_sign").equals(type)) {
            byte[] decode = Base64Utils.decode(BleSecretKey.sBtKeySign);
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "dk_iv").equals(type)) {
            return VerifyUtilsV3.getRandomA();
        }
        if ((vin + "ncu_key_nonce").equals(type)) {
            byte[] decode = Base64Utils.decode(BleBusinessData.getSingleton().getBleDataHandler().getString(vin + "ncu_key_nonce"));
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "ncu_dk").equals(type)) {
            byte[] decode = Base64Utils.decode(BleBusinessData.getSingleton().getBleDataHandler().getString(vin + "ncu_dk"));
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "bt_key_index").equals(type)) {
            // The per-VIN index is preferred; a stored value of -1 counts as absent, and the
            // shared BleIndex entry is read instead.
            int bleIndex = BleBusinessData.getSingleton().getBleDataHandler().getInt("BleIndex" + BleBusinessData.getSingleton().getVin());
            if (bleIndex == -1)
                bleIndex = BleBusinessData.getSingleton().getBleDataHandler().getInt("BleIndex");
            byte[] ints = VerifyUtilsV3.intToOcBytes(bleIndex);
            return ints == null ? new byte[0] : ints;
        }
        if ((vin + "ca_lib_data").equals(type)) {
            return StandardSizeHelper.getStandardSize(
                    BleBusinessData.getSingleton().getBleDataHandler().getString(
                            "BleSignalData" + BleBusinessData.getSingleton().getVin()));
        }
        if ((vin + "phone_pub").equals(type)) {
            byte[] decode = Base64Utils.decode(BleSecretKey.sPhonePub);
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "se_pub").equals(type)) {
            byte[] decode = Base64Utils.decode(BleSecretKey.sSePub);
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "device_type").equals(type)) {
            return new byte[]{(byte) 2};
        }
        if ((vin + "phone_pri").equals(type)) {
            byte[] decode = Base64Utils.decode(BleSecretKey.sPhonePri);
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "ble_version").equals(type)) {
            // The cast keeps only the low 8 bits of the stored int, so for example 258 becomes 2.
            return new byte[]{(byte) BleBusinessData.getSingleton().getBleDataHandler().getInt("BleVersion" + BleBusinessData.getSingleton().getVin())};
        }
        if ((vin + "server_pub").equals(type)) {
            byte[] decode = Base64Utils.decode(BleSecretKey.sServerPub);
            return decode == null ? new byte[0] : decode;
        }
        if ((vin + "server_pub_sign").equals(type)) {
            byte[] decode = Base64Utils.decode(BleSecretKey.sServerPubSign);
            return decode == null ? new byte[0] : decode;
        }
        return new byte[0];
    }

    @Override
    @NonNull
    public byte[] getCache(@NonNull String key) {
        if (TextUtils.isEmpty(key)) return new byte[0];
        // Any key ending in master_key, whatever its prefix, is redirected to the current VIN's
        // master_key_encrypt entry, matching what putCache writes.
        if (key.endsWith("master_key")) {
            String stringEncrypt = BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(BleBusinessData.getSingleton().getVin() + "master_key_encrypt");
            // When no encrypted entry exists, the per-VIN MASTERKEY string is tried, then the
            // shared MASTERKEY string; the chosen string is decoded from hex.
            if (TextUtils.isEmpty(stringEncrypt))
                stringEncrypt = BleBusinessData.getSingleton().getBleDataHandler().getString(BleBusinessData.getSingleton().getVin() + "MASTERKEY");
            byte[] bytes = ByteHexUtils.hexToBytes(TextUtils.isEmpty(stringEncrypt) ? BleBusinessData.getSingleton().getBleDataHandler().getString("MASTERKEY") : stringEncrypt);
            return bytes == null ? new byte[0] : bytes;
        } else {
            // Other keys are read as hex strings from the encrypted store under the key itself,
            // and a null decode becomes an empty array.
            byte[] bytes = ByteHexUtils.hexToBytes(BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(key));
            if (bytes == null) bytes = new byte[0];
            Logger2.log("getCache() key = " + key);
            return bytes;
        }
    }

    @Override
    public void i(@NonNull String tag, @NonNull String msg, boolean isDisk) {
        if (isDisk) {
            Logger2.infoToDisk(tag, msg, Disk.getSingleton());
        } else {
            Logger2.info(tag, msg);
        }
    }

    @Override
    public void putCache(@NonNull String key, @NonNull byte[] value) {
        // The key is logged before the empty-key check. Values are stored as hex strings so that
        // getCache can decode them back.
        Logger2.log("putCache() key = " + key);
        if (TextUtils.isEmpty(key)) return;
        // Master keys are written only to the current VIN's encrypted entry; the plaintext
        // MASTERKEY entries that getCache falls back to are not written here.
        if (key.endsWith("master_key")) {
            BleBusinessData.getSingleton().getBleDataHandler()
                    .setStringEncrypt(
                            BleBusinessData.getSingleton().getVin() + "master_key_encrypt",
                            ByteHexUtils.bytesToHex(value));
        } else {
            BleBusinessData.getSingleton().getBleDataHandler().setStringEncrypt(key, ByteHexUtils.bytesToHex(value));
        }
    }

    @Override
    @NonNull
    public byte[] rsa(boolean encrypt, @NonNull byte[] key, @NonNull byte[] data) {
        // Any exception is logged and turned into an empty array, so callers can only detect a
        // failure by the length of the result.
        if (encrypt) {
            try {
                return RsaUtils.encrypt(data, RsaUtils.parseEncryptKey(key));
            } catch (Exception e) {
                Logger2.error(TAG, "rsa() encrypt failed: " + e);
                return new byte[0];
            }
        } else {
            try {
                return RsaUtils.decrypt(data, RsaUtils.parseDecryptKey(key));
            } catch (Exception e) {
                Logger2.error(TAG, "rsa() decrypt failed: " + e);
                return new byte[0];
            }
        }
    }

    @Override
    public void sendData(@NonNull byte[] data) {
        new StringBuilder().append("sendData() ").append(ByteHexUtils.bytesToHex(data));
        mSendDataCallBack.sendData(data);
    }

    @Override
    public void syncVerifyStatus(byte verifyStatus, byte verifyType) {
        new StringBuilder().append("syncVerifyStatus() verifyStatus:").append(verifyStatus).append(" verifyType:").append(verifyType);
        if (verifyStatus == 0x01) {
            mSendDataCallBack.verifyFinish(verifyType);
        } else {
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackParamHelper.buildVerifyStatusParams(verifyStatus));
        }
    }

    @Override
    public void w(@NonNull String tag, @NonNull String msg, boolean isDisk) {
        if (isDisk) {
            Logger2.warnToDisk(tag, msg, Disk.getSingleton());
        } else {
            Logger2.warn(tag, msg);
        }
    }
}
