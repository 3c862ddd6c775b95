package com.velveria.oc.m01.common.util;

import android.net.Uri;

/**
 * Route parameters that carry JSON (a cart's products, a preset request) come URL-encoded; this gives them back as
 * written. Null stays null.
 */
public final class ParamDecoder {
    private ParamDecoder() {
    }

    public static String decode(String param) {
        return param == null ? null : Uri.decode(param);
    }
}
