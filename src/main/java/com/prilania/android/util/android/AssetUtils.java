/*
 * Opens a file from the app's assets by path and returns the stream, or null when opening fails.
 */
package com.prilania.android.util.android;

import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller owns the returned stream and must close it. A missing asset does not throw: its
     * stack trace is printed and null is returned.
     */
    public static InputStream openAsset(Context context, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 5025138, new Class[]{Context.class, String.class}, InputStream.class);
        if (result.isSupported) {
            return (InputStream) result.result;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(str);
            return inputStream;
        } catch (IOException e) {
            e.printStackTrace();
            // inputStream is still null here, because open threw before the assignment.
            return inputStream;
        }
    }
}
