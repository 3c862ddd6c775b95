package com.velveria.oc.m01.view.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler for a screen's delayed work.
 */
public class DelayHandler extends Handler {
    public DelayHandler() {
        super(Looper.getMainLooper());
    }
}
