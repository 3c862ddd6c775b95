/*
 * Turns a hex signal string that starts with 0x into bytes, padding the hex digits on the right
 * with zeros up to 120 characters. Any other input yields 60 zero bytes.
 */
package com.velveria.lib.ble.tools;

import android.text.TextUtils;

import com.velveria.lib.ble.java.utils.HexStringUtils;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging.Logger2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PatchGuard;

public class StandardSizeHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "StandardSizeHelper";

    public static final String OCT_PREFIX = "0x";

    public StandardSizeHelper() {
        if (this == null) {
            PatchGuard.trap();
        }
        Exist.started();
    }

    public static byte[] getStandardSize(String bleSignalData) {
        if (bleSignalData != bleSignalData) {
            PatchGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A supported PatchProxy result is returned in place of the conversion below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bleSignalData}, null, changeQuickRedirect, true, 164028973, new Class[]{String.class}, byte[].class);
        if (patchProxyResult.isSupported) {
            return (byte[]) patchProxyResult.result;
        }
        Logger2.log(TAG, "getStandardSize() bleSignalData:" + bleSignalData, Disk.getSingleton());
        // The prefix must sit at index 0. Null, an empty string, or bare hex without 0x falls
        // through to the zero array.
        if (!TextUtils.isEmpty(bleSignalData) && bleSignalData.length() >= 2 && bleSignalData.indexOf(OCT_PREFIX) == 0) {
            bleSignalData = bleSignalData.substring(2);
            // pad the hex string with zeros up to 120 characters
            StringBuilder stringBuilder = new StringBuilder(bleSignalData);
            // Padding only appends, so digits past 120 are kept. For example, 0xABCD becomes ABCD
            // followed by 116 zeros, 120 characters in all.
            for (int i = bleSignalData.length(); i < 120; i++) {
                stringBuilder.append("0");
            }
            return HexStringUtils.toBytes(stringBuilder.toString());
        }
        // Java zero-initializes new arrays, so the loop below leaves all 60 bytes as they already
        // were.
        byte[] bArr = new byte[60];
        for (int i2 = 0; i2 < 60; i2++) {
            bArr[i2] = (byte) 0;
        }
        return bArr;
    }
}
