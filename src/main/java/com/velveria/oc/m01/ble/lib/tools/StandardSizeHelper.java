/*
 * Turns a "0x"-prefixed hex string into the byte buffer used as standard size data. It right-pads
 * the hex with zeros so that a short value still fills 60 bytes.
 */
package com.velveria.oc.m01.ble.lib.tools;

import android.text.TextUtils;

import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;

import logging3.AppLogger;

public class StandardSizeHelper {
    private final static String TAG = "StandardSizeHelper";
    public static final String OCT_PREFIX = "0x";

    public static byte[] getStandardSize(String bleSignalData) {
        AppLogger.infoConfigured(TAG, "getStandardSize() bleSignalData:" + bleSignalData, Disk.getSingleton());
        // Only input that starts with "0x" is parsed. Null, empty or unprefixed input falls
        // through to the zero buffer below.
        if (!TextUtils.isEmpty(bleSignalData) && bleSignalData.length() >= 2 && bleSignalData.indexOf(OCT_PREFIX) == 0) {
            bleSignalData = bleSignalData.substring(2);
            StringBuilder stringBuilder = new StringBuilder(bleSignalData);
            // pad the hex string with zeros up to 120 characters (60 bytes)
            for(int i = bleSignalData.length(); i < 120; i++){
                stringBuilder.append("0");
            }
            return HexUtil.hexStringToBytes(stringBuilder.toString());
        }else{
            // Fallback result is a 60-byte buffer of zeros, the same length as the padded
            // 120-character hex case.
            byte[] bytes=new byte[60];
            for (int i=0;i<60;i++){
                bytes[i]=0x00;
            }
            return bytes;
        }
    }
}
