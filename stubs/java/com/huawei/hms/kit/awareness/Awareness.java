/*
 * Stand-in for the HMS Awareness kit (com.huawei.hms:awareness), not served and needing HMS Core,
 * which this host lacks: every barrier update fails as it does on a phone without HMS Core.
 */
package com.huawei.hms.kit.awareness;

import android.content.Context;

public class Awareness {
    private Awareness() {
    }

    public static BarrierClient getBarrierClient(Context context) {
        return new BarrierClient();
    }
}
