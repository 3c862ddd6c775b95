/*
 * Caches the car link app's version code and the result of CarLinkUtils.hasFeature(2). init fills
 * both eagerly, and each getter fills its value on first use if init has not run.
 */
package com.oplus.ocs.carlink.inner;

import com.oplus.ocs.carlink.utils.CarLinkUtils;

public final class CarLinkVersion {
    private static Boolean sFeatureSupported;
    /**
     * -1 marks the value as not yet read, so isVersionSupported looks it up again.
     */
    public static int sVersionCode = -1;

    public static void init() {
        sVersionCode = CarLinkUtils.getVersionCode("com.heytap.opluscarlink");
        sFeatureSupported = CarLinkUtils.hasFeature(2);
    }

    public static boolean isVersionSupported() {
        if (sVersionCode == -1) {
            sVersionCode = CarLinkUtils.getVersionCode("com.heytap.opluscarlink");
        }

        return sVersionCode >= 130000;
    }

    public static boolean isFeatureSupported() {
        if (sFeatureSupported == null) {
            sFeatureSupported = CarLinkUtils.hasFeature(2);
        }

        return sFeatureSupported;
    }
}
