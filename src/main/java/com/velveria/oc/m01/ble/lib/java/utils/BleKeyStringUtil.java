/*
 * Formats integers as zero-padded hexadecimal text and joins two byte arrays end to end. Both
 * static methods first defer to PatchProxy and return its result when it reports the call as
 * supported.
 */
package com.velveria.oc.m01.ble.lib.java.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class BleKeyStringUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String intToHex(int value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 5016541, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // Zero is handled separately, though padding would give the same "0000". Other values are
        // left-padded to four lowercase digits, so 26 gives "1a" and then "001a". Values above
        // 0xFFFF keep all their digits, and negative values yield eight digits from their
        // two's-complement form.
        switch (value) {
            case 0:
                return "0000";
            default:
                String hex = Integer.toHexString(value);
                switch (hex.length()) {
                    case 1:
                        hex = "000" + hex;
                        break;
                    case 2:
                        hex = "00" + hex;
                        break;
                    case 3:
                        hex = "0" + hex;
                }

                return hex;
        }
    }

    public static byte[] appendBytes(byte[] first, byte[] last) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, last}, null, changeQuickRedirect, true, 5016542, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }

        // If either array is null, the result is an empty array rather than the other input.
        // Otherwise the bytes of first come before those of last, so {1,2} and {3} give {1,2,3}.
        byte[] app = new byte[0];
        if (first != null && last != null) {
            app = new byte[first.length + last.length];
            System.arraycopy(first, 0, app, 0, first.length);
            System.arraycopy(last, 0, app, first.length, last.length);
        }
        return app;
    }
}
