/*
 * Creates a NearbyEngineApiImpl and prefers an Activity. It takes the context itself if it is one,
 * then the current activity from ActivityMgr, and otherwise the plain context. A null context
 * returns null.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.support.common.ActivityMgr;

public class NearbyClientFactory {

    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity)context;
        }
        // Because of this fallback, a non-Activity context may still yield an Activity-based
        // client.
        Activity foregroundActivity = ActivityMgr.INST.getCurrentActivity();
        if (foregroundActivity != null) {
            return foregroundActivity;
        }
        NearbyLog.i("NearbyClientFactory", "use normal context init API");
        return null;
    }

    public static NearbyEngineApi createClient(Context context) {
        if (context != null) {
            Activity activity = getActivity(context);
            if (activity != null) {
                return new NearbyEngineApiImpl(activity);
            } else {
                return new NearbyEngineApiImpl(context);
            }
        }
        return null;
    }


}
