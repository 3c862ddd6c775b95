/*
 * Starts an activity and reports failure by returning false instead of throwing. The log message
 * tells an ActivityNotFoundException apart from any other exception.
 */
package com.huawei.hms.nearby;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    /**
     * Returns true only when startActivity returns normally.
     */
    public static boolean safeStartActivity(Context context, Intent intent) {
        String msg = "safeStartActivityForResult: Exception";
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            msg = "safeStartActivity: ActivityNotFoundException";
        } catch (Exception e) {
            // Intentionally blank
        }
        NearbyLog.i("IntentUtils", msg);
        return false;
    }
}
