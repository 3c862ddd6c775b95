package com.business.usercomponent.util;

import com.prilania.android.util.android.AppContextHolder;

/**
 * Copies text to the clipboard, or dials a number, from the application context.
 */
public class ClipboardUtils {

    public static void copy(String text) {
        com.prilania.android.util.android.ClipboardUtils.copyToClipboard(AppContextHolder.getContext(), null, text);
    }

    public static void callPhone(String phone) {
        PhoneDialer.dial(phone);
    }
}
