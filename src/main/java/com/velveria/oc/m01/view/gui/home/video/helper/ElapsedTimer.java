/*
 * Measures one interval at a time from a single static start time shared across the process:
 * markStart records the current time, and takeElapsedMillis returns the gap and resets it.
 */
package com.velveria.oc.m01.view.gui.home.video.helper;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ElapsedTimer {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static long startTimeMillis = 0;

    /**
     * 开始计时，重置上一次计时
     */
    public static void markStart() {
        if (PatchProxy.proxy(new Object[]{}, null,
                changeQuickRedirect, true, 5009194, new Class[]{}, Void.TYPE).isSupported)
            return;
        startTimeMillis = 0L;
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * 返回距开始计时的耗时并重置，未开始计时返回0
     */
    public static long takeElapsedMillis() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},
                null, changeQuickRedirect, true, 5009195, new Class[]{}, long.class);
        if (proxyResult.isSupported)
            return (long) proxyResult.result;
        // A zero start means no pending markStart; e.g. start at 1000, take at 1250 returns 250,
        // and a second take returns 0.
        if (startTimeMillis == 0) return 0L;
        long duration = System.currentTimeMillis() - startTimeMillis;
        startTimeMillis = 0L;
        return duration;
    }

}
