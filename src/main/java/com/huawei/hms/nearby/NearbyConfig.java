/*
 * ENABLED is a constant true, so checkMinApi returns without throwing.
 */
package com.huawei.hms.nearby;

public class NearbyConfig {
    public static final boolean ENABLED = true;

    public static void checkMinApi() {
        if (!ENABLED) {
            throw new IllegalArgumentException("Nearby Need Min API must be 21.");
        }
    }
}
