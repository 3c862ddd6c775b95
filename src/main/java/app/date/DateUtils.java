package app.date;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.prilania.android.util.android.AppContextHolder;

/**
 * Install facts the home screen's first-launch tab choice reads.
 */
public class DateUtils {

    /** True when this package was installed before its current version (an update, not a fresh install). */
    public static boolean hasInstalledBefore() {
        Context context = AppContextHolder.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime != info.lastUpdateTime;
        } catch (Exception e) {
            return false;
        }
    }
}
