/*
 * Formats a byte array as upper-case two-digit hex values joined by colons, unless PatchProxy
 * reports it supplies the result itself.
 */
package app.pager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class HexUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String bytesToHex(byte[] bytes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 5000520, new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // 创建指定容量的StringBuilder
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The byte is widened to int first, so a negative one yields eight digits: -1 gives
            // "ffffffff", which the last-two-digits rule below cuts to "ff".
            String byteStr = Integer.toHexString(bytes[i]);
            int len = byteStr.length();
            // 必须是2位16进制
            if (len == 1) {
                // For example 10 gives "a", padded to "0a" and then upper-cased to "0A".
                byteStr = "0" + byteStr;
            }
            // 超过2位16进制则截取后2位
            if (len > 2) {
                byteStr = byteStr.substring(len - 2, len);
            }
            sb.append(byteStr.toUpperCase());
            // 字节之间添加分隔符
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

}
