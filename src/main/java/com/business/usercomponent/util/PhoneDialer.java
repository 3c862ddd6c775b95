/*
 * Opens the system dialer prefilled with a number, built as a tel: URI from the given string and
 * started from the application context held by AppContextHolder. A null or empty number does
 * nothing, as does a call the PatchProxy hook claims.
 */
package com.business.usercomponent.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class PhoneDialer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void dial(String phone){
        if (!PatchProxy.proxy(new Object[]{phone}, null, changeQuickRedirect, true, 5015493, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(phone)) {
            // ACTION_DIAL only shows the number; the user still has to place the call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(String.valueOf(phone))));
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(intent);
        }

    }
}
