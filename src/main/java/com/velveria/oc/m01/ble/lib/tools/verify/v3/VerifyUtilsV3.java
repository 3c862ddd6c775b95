/*
 * Builds byte payloads for BLE verification: fixed control bit patterns, a random value, and the
 * ASCII digits of a number. All methods are static. getRandomA and intToOcBytes first consult the
 * PatchProxy redirect, while getControlBytes does not. The shared SecureRandom and the crash
 * message format are used by getRandomA.
 */
package com.velveria.oc.m01.ble.lib.tools.verify.v3;

import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.security.SecureRandom;
import java.util.Random;

public class VerifyUtilsV3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "VerifyUtilsV3";
    /**
     * Format string with two placeholders, filled with an exception's cause and message when
     * getRandomA logs a failure.
     */
    static String crashMsg = "onCrash() === cause = %s ==== msg = %s";
    static Random random = new SecureRandom();

    private VerifyUtilsV3() {
    }

    /**
     * Maps codes 1 to 18 to fixed arrays of two to four bytes. Codes 1 to 5 set byte 0 (1, 2, 4,
     * 16, 64), codes 6 to 12 set byte 1, codes 13 to 16 set byte 2, and codes 17 and 18 set byte
     * 3. Any other code, including 0, returns null, so callers must check the result before use.
     */
    public static byte[] getControlBytes(int control) {
        byte[] bytes = null;
        switch (control) {
            case 1:
                bytes = new byte[]{1, 0};
                break;
            case 2:
                bytes = new byte[]{2, 0};
                break;
            case 3:
                bytes = new byte[]{4, 0};
                break;
            case 4:
                bytes = new byte[]{16, 0};
                break;
            case 5:
                bytes = new byte[]{64, 0};
                break;
            case 6:
                bytes = new byte[]{0, 1};
                break;
            case 7:
                bytes = new byte[]{0, 2};
                break;
            case 8:
                bytes = new byte[]{0, 3};
                break;
            case 9:
                bytes = new byte[]{0, 8};
                break;
            case 10:
                bytes = new byte[]{0, 16};
                break;
            case 11:
                bytes = new byte[]{0, 24};
                break;
            case 12:
                bytes = new byte[]{0, 64};
                break;
            case 13:
                bytes = new byte[]{0, 0, 1};
                break;
            case 14:
                bytes = new byte[]{0, 0, 2};
                break;
            case 15:
                bytes = new byte[]{0, 0, 8};
                break;
            case 16:
                bytes = new byte[]{0, 0, 16};
                break;
            case 17:
                bytes = new byte[]{0, 0, 0, 1};
                break;
            case 18:
                bytes = new byte[]{0, 0, 0, 2};
                break;
            default:
                break;
        }
        return bytes;
    }


    /**
     * Description: 生成 32 位十六进制随机数
     */
    public static byte[] getRandomA() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5016723, new Class[0], byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        try {
            StringBuilder sb = new StringBuilder();
            // Builds 32 hex characters, one per iteration, which hexStringToBytes turns into the
            // returned array.
            for (int i = 0; i < 32; i++) {
                int j = random.nextInt(8);
                sb.append(Integer.toHexString(j));
            }
            HexUtil.hexStringToBytes(sb.toString());
            String upperRandom = sb.toString().toUpperCase();
            AppLogger.debug(TAG, "getRandomA() upperRandom = :" + upperRandom);
            return HexUtil.hexStringToBytes(upperRandom);
        } catch (Exception e) {
            // Any exception is logged through the Disk writer and yields an empty array, never
            // null.
            AppLogger.errorConfigured(TAG, String.format(crashMsg, e.getCause(), e.getMessage()), Disk.getSingleton());
            return new byte[0];
        }
    }

    public static byte[] intToOcBytes(int control) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(control)}, null, changeQuickRedirect, true, 5016722, new Class[]{Integer.TYPE}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }

        String controlStr = String.valueOf(control);
        //不足四位的在第一个字符前面补0
        StringBuilder sb = new StringBuilder();
        // Pads with leading zeros to four characters, and text of four or more characters gets no
        // padding. Example: 12 gives "0012", while 12345 stays five characters.
        for (int i = 0; i < (4 - controlStr.length()); i++) {
            sb.append("0");
        }
        controlStr = sb.append(control).toString();
        sb = new StringBuilder();
        // Each character's code is written as two hex digits, so the result is the ASCII bytes of
        // the padded text. Example: "0012" becomes "30303132", which is the bytes 0x30 0x30 0x31
        // 0x32. A negative number keeps its minus sign: -5 pads to "00-5" and gives 0x30 0x30 0x2D
        // 0x35.
        for (int i = 0; i < controlStr.length(); i++) {
            char num = controlStr.charAt(i);
            sb.append(Integer.toHexString(num));
        }
        return HexUtil.hexStringToBytes(sb.toString());
    }
}
