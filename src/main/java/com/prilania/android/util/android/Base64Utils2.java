/*
 * Encodes a string as Base64 of its UTF-8 bytes, after a PatchProxy check that may return a result
 * instead.
 */
package com.prilania.android.util.android;

import android.text.TextUtils;
import android.util.Base64;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.nio.charset.StandardCharsets;

public class Base64Utils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String encodeBase64(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5025139, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            // The output is padded and wrapped with line breaks, including a trailing newline.
            return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        }
    }
}
