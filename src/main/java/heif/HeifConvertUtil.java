package heif;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.prilania.android.util.android.AppContextHolder;

import upgrade.AppUpgradeHelper;

/**
 * Finds out once per process whether the app was upgraded since its last launch (the version
 * name that launch ran is kept in preferences) and tells each added listener about the change.
 */
public final class HeifConvertUtil {
    private static final String PREFS = "app_version_record";
    private static final String KEY_VERSION = "last_version_name";

    private static String oldVersion;
    private static String newVersion;

    private HeifConvertUtil() {
    }

    /**
     * Calls listener.onVersionChanged(old, new) at once when this launch runs another version than
     * the last one; a first install (no version recorded) tells nothing.
     */
    public static void addListener(AppUpgradeHelper.OnVersionChangeListener listener) {
        synchronized (HeifConvertUtil.class) {
            if (newVersion == null) {
                Context context = AppContextHolder.getContext();
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                oldVersion = prefs.getString(KEY_VERSION, null);
                newVersion = versionName(context);
                prefs.edit().putString(KEY_VERSION, newVersion).apply();
            }
        }
        if (listener != null && oldVersion != null && !oldVersion.equals(newVersion)) {
            listener.onVersionChanged(oldVersion, newVersion);
        }
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
