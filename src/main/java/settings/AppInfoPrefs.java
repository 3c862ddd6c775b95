/*
 * Stores int values in the private SharedPreferences file named app_info, which each method opens
 * by name on every call.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AppInfoPrefs {
  private static final String APP_INFO_NAME = "app_info";

  public static int getInt2(Context context, String key, int defaultValue) {
    SharedPreferences pref = context.getSharedPreferences(
            APP_INFO_NAME,
            Context.MODE_PRIVATE
    );

    // Returns defaultValue when the key is absent.
    return pref.getInt(key, defaultValue);
  }

  public static void putInt(Context context, String key, int value) {
    SharedPreferences.Editor edit = context.getSharedPreferences(APP_INFO_NAME, Context.MODE_PRIVATE).edit();

    edit.putInt(key, value);

    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following getInt2 already sees the value.
    edit.apply();
  }
}
