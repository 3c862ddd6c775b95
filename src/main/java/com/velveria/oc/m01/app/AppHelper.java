package com.velveria.oc.m01.app;

import org.simple.eventbus.EventBus;

/**
 * Tells the open pages that the signed-in state changed (the SIGN_OUT tag they listen on).
 */
public class AppHelper {

    public static void refresh() {
        EventBus.getDefault().post("", "SIGN_OUT");
    }
}
