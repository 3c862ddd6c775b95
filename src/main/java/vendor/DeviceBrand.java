/*
 * Detects a Samsung device from build properties captured once when the class loads.
 */
package vendor;

import android.os.Build;

public class DeviceBrand {
    private static String brand = Build.BRAND;
    private static String manufacturer = Build.MANUFACTURER;


    private DeviceBrand() {
    }

    public static boolean isSamsung() {
        // If either field is null, the result is false even when the other field says Samsung.
        if (brand == null || manufacturer == null) {
            return false;
        }

        // The match is exact but ignores case, so brand "samsung" or manufacturer "SAMSUNG" each
        // return true.
        return brand.compareToIgnoreCase("Samsung") == 0 ||
                manufacturer.compareToIgnoreCase("Samsung") == 0;
    }
}
