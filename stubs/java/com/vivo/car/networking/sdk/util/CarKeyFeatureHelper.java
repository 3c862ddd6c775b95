// Stand-in for the vivo car networking SDK: which car-key features the phone's vivo service offers.
// Only a vivo phone with the car networking service has them.
package com.vivo.car.networking.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CarKeyFeatureHelper {
    static final String SERVICE_PACKAGE = "com.vivo.car.networking";

    private CarKeyFeatureHelper() {
    }

    private static boolean hasService(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSupportResetLockState(Context context) {
        return context != null && hasService(context);
    }

    public static boolean isSupportCloudCar(Context context) {
        return context != null && hasService(context);
    }
}
