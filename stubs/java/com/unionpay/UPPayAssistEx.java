/*
 * Stand-in for the UnionPay payment SDK (com.unionpay, not served): only the entry point the app calls.
 * No UnionPay payment app runs here, so no payment is started and nothing is paid.
 */
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    /** The SDK's "payment plugin not available" answer. */
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
