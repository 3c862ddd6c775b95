/*
 * Builds framed, AES-encrypted packets for a business id and sends payloads that subclasses build
 * in getStandardBytes, through a caller-supplied wrapper and callback. Subclasses may override the
 * business id, the upload flag and the framing. setCallback must be called before
 * sendStandardStruct or nothing is sent.
 */
package com.velveria.lib.ble.tools.standard;

import com.velveria.lib.ble.java.utils.AesUtils;
import com.velveria.lib.ble.java.utils.ByteArrayUtils;
import com.velveria.lib.ble.java.utils.HexStringUtils;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.encrypt.algorithm.CRC8;

import logging.Logger2;

/**
 * Standard data helper.
 *
 */
public abstract class BaseStandardHelper implements IStandardHelper {

    private static final String TAG = "BaseStandardHelper";

    protected IStandardCallback mStandardCallback;
    @Override
    public byte getBusinessId() {
        return 0x47;
    }

    @Override
    public boolean isUpload() {
        return true;
    }

    @Override
    public byte[] getStandardContent(byte[] bytes, byte[] masterKey) {
        Logger2.debugToDisk(TAG, "getStandardContent -----> bytes:" + HexStringUtils.bytesToHex(bytes), Disk.getSingleton());
        try {
            bytes = AesUtils.encrypt(bytes, masterKey);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("encryption failed", e);
        }
        // The ciphertext is decrypted again only so the plaintext can be logged; a failure here is
        // printed and the frame is still built.
        try {
            Logger2.debugToDisk(TAG, "getStandardContent -----> decrypt:"
                    + HexStringUtils.bytesToHex(AesUtils.decrypt(bytes, masterKey)), Disk.getSingleton());
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte businessId = getBusinessId();
        bytes = ByteArrayUtils.concat(new byte[]{businessId}, bytes);
        Logger2.debugToDisk(TAG, "getStandardContent -----> bytes:" + HexStringUtils.bytesToHex(bytes), Disk.getSingleton());
        byte crc8 = CRC8.calcCrc8(bytes);
        String hex = "5aa5" + ByteArrayUtils.intToHex(bytes.length);
        Logger2.debugToDisk(TAG, "getStandardContent -----> hex:" + hex, Disk.getSingleton());
        byte[] bytes1 = ByteArrayUtils.concat(HexStringUtils.hexToBytes(hex), bytes);
        Logger2.debugToDisk(TAG, "getStandardContent -----> bytes1:" + HexStringUtils.bytesToHex(bytes1), Disk.getSingleton());
        return ByteArrayUtils.concat(bytes1, new byte[]{crc8});
    }

    @Override
    public void sendStandardStruct(int key, int data, IPackageWrapper packageWrapper) {
        // Without a callback the wrapped bytes are built and then dropped.
        byte[] bytes = packageWrapper.wrapPackage(getStandardBytes(key, data));
        if (null != mStandardCallback)
            mStandardCallback.sendData(bytes);
    }

    public abstract byte[] getStandardBytes(int key, int data);

    @Override
    public void setCallback(IStandardCallback standardCallback) {
        if (null != standardCallback)
            mStandardCallback = standardCallback;
    }
}
