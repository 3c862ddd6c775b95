/*
 * Builds X01 payloads from a prefix chosen by key and a 60-byte body, and frames them like the
 * base class but without encryption, under its own business id. Each getStandardBytes call records
 * its key, which isUpload later reads.
 */
package com.velveria.lib.ble.tools.standard;

import android.text.TextUtils;

import com.velveria.lib.ble.java.utils.ByteArrayUtils;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.encrypt.algorithm.CRC8;

import logging.Logger2;

import codec.ByteHexUtils;

/**
 * X01 standard data handling.
 *
 */
public class X01StandardHelper extends BaseStandardHelper {

    private static final String TAG = "X01StandardHelper";

    private int mCurrentKey;

    @Override
    public byte getBusinessId() {
        return 0x30;
    }

    @Override
    public byte[] getStandardBytes(int key, int data) {
        // Recorded so that isUpload reports true only after a key-1 payload has been built.
        mCurrentKey = key;
        byte[] keyBytes = null;
        switch (key) {
            case 0:
                keyBytes = ByteHexUtils.hexToBytes("E301");
                break;
            case 1:
                keyBytes = ByteHexUtils.hexToBytes("E302");
                break;
            default:
                keyBytes = new byte[]{};
                break;
        }
        // The body is always 60 bytes and stays zero-filled unless stored data is copied in. Keys
        // 0 and 1 give 62 bytes with their two-byte prefix, and any other key gives 60.
        byte[] returnBytes = new byte[60];
        // Without a callback set, no stored data is read.
        String bytesStr = mStandardCallback == null ? null : mStandardCallback.getX01TempStandardData();
        // Only key 1 uses stored data, and only up to 120 hex characters, which fits the 60-byte
        // body at two characters per byte. Shorter data leaves trailing zeros, and an exception is
        // logged with the body left zeroed.
        if (key == 1 && !TextUtils.isEmpty(bytesStr) && bytesStr.length() <= 120) {
            try {
                byte[] bytes = ByteHexUtils.hexToBytes(bytesStr);
                System.arraycopy(bytes, 0, returnBytes, 0, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.errorToDisk(TAG, e.getMessage(), Disk.getSingleton());
            }
        }

        return ByteArrayUtils.concat(keyBytes, returnBytes);
    }

    @Override
    public byte[] getStandardContent(byte[] bytes, byte[] masterKey) {
        byte businessId = getBusinessId();
        bytes = ByteArrayUtils.concat(new byte[]{businessId}, bytes);
        Logger2.debugToDisk(TAG, "getStandardContent -----> bytes:" + ByteHexUtils.bytesToHex(bytes), Disk.getSingleton());
        byte crc8 = CRC8.calcCrc8(bytes);
        String hex = "5aa5" + ByteArrayUtils.intToHex(bytes.length);
        Logger2.debugToDisk(TAG, "getStandardContent -----> hex:" + hex, Disk.getSingleton());
        byte[] bytes1 = ByteArrayUtils.concat(ByteHexUtils.hexToBytes(hex), bytes);
        Logger2.debugToDisk(TAG, "getStandardContent -----> bytes1:" + ByteHexUtils.bytesToHex(bytes1), Disk.getSingleton());
        return ByteArrayUtils.concat(bytes1, new byte[]{crc8});
    }

    @Override
    public boolean isUpload() {
        return mCurrentKey == 1;
    }
}
