// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served). Off a supported phone the SDK has
// no device ids: InitSdk answers 1008612 ("device not supported") and InitCert refuses.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20250830;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return 1008612;
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }
}
