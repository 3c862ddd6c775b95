/*
 * Answers whether the device runs at least a given Android API level. The methods for levels 11
 * through 24 return true without reading the device. Those for level 26 and up compare
 * Build.VERSION.SDK_INT, and the two newest checks chain to the previous check before comparing.
 * @ChecksSdkIntAtLeast lets lint treat each call as an SDK guard.
 */
package app.util4;

import android.os.Build;

import androidx.core.os.BuildCompat;

import androidx.annotation.ChecksSdkIntAtLeast;

import annotations2.KeepAnnotation;

@KeepAnnotation
public final class VersionUtils2 {

    /**
     * Has only static methods; the private constructor prevents instances.
     */
    private VersionUtils2() {
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isAtLeastApi11() {
        // Returns true unconditionally, so any branch guarded by it always runs; the same holds
        // for every method up to isAtLeastApi24.
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    public static boolean isAtLeastApi12() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean isAtLeastApi14() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public static boolean isAtLeastApi15() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isAtLeastApi16() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAtLeastApi17() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isAtLeastApi18() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT)
    public static boolean isAtLeastApi19() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean isAtLeastApi20() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isAtLeastApi21() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean isAtLeastApi22() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
    public static boolean isAtLeastApi23() {
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
    public static boolean isAtLeastApi24() {
        // Also constant true; from isAtLeastApi26 on, the results depend on the device.
        return true;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    public static boolean isAtLeastApi26() {
        // Reads Build.VERSION.SDK_INT on each call, so an API 25 device gets false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    public static boolean isAtLeastApi28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    public static boolean isAtLeastApi29() {
        // E.g. an API 30 device gets true here and from isAtLeastApi30, but false from
        // isAtLeastApi31.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static boolean isAtLeastApi30() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    public static boolean isAtLeastApi31() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S_V2)
    public static boolean isAtLeastApi32() {
        // S_V2 is level 32, the step between S and TIRAMISU.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    public static boolean isAtLeastApi33() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * The codename element is only a hint to lint; the body compares the numeric SDK_INT.
     */
    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU, codename = "UpsideDownCake")
    public static boolean isAtLeastUpsideDownCake() {
        // The API 33 check is implied by the UPSIDE_DOWN_CAKE comparison, so the result equals
        // that comparison alone; an API 33 device gets false.
        return
                isAtLeastApi33() &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    @KeepAnnotation
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE, codename = "VanillaIceCream")
    public static boolean isAtLeastVanillaIceCream() {
        // Chains through isAtLeastUpsideDownCake, so it returns true only when SDK_INT is at least
        // VANILLA_ICE_CREAM, which also satisfies every earlier check.
        return
                isAtLeastUpsideDownCake() &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

}
