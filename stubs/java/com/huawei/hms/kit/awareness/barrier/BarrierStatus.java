/*
 * Stand-in for the HMS Awareness kit: the state of a barrier that the kit's broadcast carries
 * (label, present status 0 false / 1 true / 2 unknown), read from the intent's extras.
 */
package com.huawei.hms.kit.awareness.barrier;

import android.content.Intent;

public class BarrierStatus {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int UNKNOWN = 2;

    private final String barrierLabel;
    private final int presentStatus;

    private BarrierStatus(String barrierLabel, int presentStatus) {
        this.barrierLabel = barrierLabel;
        this.presentStatus = presentStatus;
    }

    public static BarrierStatus extract(Intent intent) {
        return new BarrierStatus(intent.getStringExtra("barrier_label"), intent.getIntExtra("present_status", UNKNOWN));
    }

    public String getBarrierLabel() {
        return barrierLabel;
    }

    public int getPresentStatus() {
        return presentStatus;
    }
}
