/*
 * Turns instrumented clicks and page lifecycle calls into behavior records. Page entry first rolls
 * LiTrack's URLs forward and then records PAGE_START, so the record's refer_url is the page that
 * was left. A click record combines view tags with values that AssemblyDataUtils derives, and
 * putPage adds the page fields. Every record passes through trackBehavior with level 2000 and
 * source "autotrack"; errors while one is built are logged and swallowed, so the host's code never
 * sees them.
 */
package com.prilania.fed.sdk.track.auto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.track.config.ActionType;
import com.prilania.fed.sdk.track.config.LevelType;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.FedLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 自动采集入口（由插桩插入点击监听与页面生命周期）：点击、页面进入与离开记为行为事件，交给 LiTrack 的事件管线。
 */
public class FedDataAutoTrackHelper {
    private static final String TAG = "FedDataAutoTrackHelper";

    /** 视图点击。 */
    public static void fedTrackViewOnClick(View view) {
        // A view whose ignore tag holds the string "1" is skipped; clicks are also skipped unless
        // auto tracking is on and APP_CLICK is not ignored.
        if (view == null || !clickTrackEnabled() || "1".equals(view.getTag(R.id.track_analytics_tag_view_ignored))) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            Object customId = view.getTag(R.id.track_analytics_tag_view_id);
            // An id tagged on the view wins over the one derived from the view.
            data.put("element_id", customId != null ? customId : AssemblyDataUtils.getViewId(view));
            data.put("element_type", AssemblyDataUtils.getElementType(view));
            data.put("element_content", AssemblyDataUtils.getElementContent(view));
            Object fragment = view.getTag(R.id.track_analytics_tag_view_fragment_name2);
            if (fragment != null) data.put("fragment_name", fragment);
            Activity activity = AssemblyDataUtils.getActivityFromView(view);
            putPage(data, activity);
            Object properties = view.getTag(R.id.track_analytics_tag_view_properties);
            // Properties are attached only when the tag holds a JSONObject; other types are
            // ignored.
            if (properties instanceof JSONObject) data.put("properties", properties);
            trackBehavior(ActionType.CLICK_ACTION_TYPE, data);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /** 对话框按钮点击。 */
    public static void fedTrackViewOnClick(DialogInterface dialogInterface, int which) {
        // Only Dialog instances are handled, since the fallback needs the dialog's context to find
        // the page.
        if (!clickTrackEnabled() || !(dialogInterface instanceof Dialog)) {
            return;
        }
        View button = null;
        if (dialogInterface instanceof AlertDialog) {
            button = ((AlertDialog) dialogInterface).getButton(which);
        } else if (dialogInterface instanceof androidx.appcompat.app.AlertDialog) {
            button = ((androidx.appcompat.app.AlertDialog) dialogInterface).getButton(which);
        }
        // When a framework or AppCompat AlertDialog yields a real button, it is tracked as an
        // ordinary view click, which also applies that view's ignore tag and custom id.
        if (button != null) {
            fedTrackViewOnClick(button);
            return;
        }
        // Fallback for other dialogs, or for a which with no button: records only the element type
        // and the which value passed to the listener.
        try {
            JSONObject data = new JSONObject();
            data.put("element_type", "Dialog");
            data.put("element_position", which);
            putPage(data, AssemblyDataUtils.getActivityFromContext(((Dialog) dialogInterface).getContext()));
            trackBehavior(ActionType.CLICK_ACTION_TYPE, data);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    public static void trackActivityOnCreate(Activity activity) {
        if (activity == null) return;
        LiTrack track = LiTrack.sharedInstance();
        // Order matters: last and refer are read from the current URL before it is overwritten, so
        // going from page A to B leaves last=A, refer=A, current=B.
        track.setLastCurrentUrl(track.getCurrentUrl());
        track.setReferUrl(track.getCurrentUrl());
        track.setCurrentUrl(pageId(activity));
        // The page session id is the time since boot, in milliseconds, at which the page was
        // entered.
        track.setPageSessionId(SystemClock.elapsedRealtime());
        trackPage(ActionType.PAGE_START, activity.getClass().getName(), pageId(activity), null);
    }

    public static void trackActivityOnPause(Activity activity) {
        if (activity == null) return;
        // Pause records PAGE_END with the same page id but leaves the URLs untouched.
        trackPage(ActionType.PAGE_END, activity.getClass().getName(), pageId(activity), null);
    }

    public static void trackActivityOnDestroy(Activity activity) {
        if (activity == null) return;
        // Drops the page variables stored for this activity class.
        FedDataAutoTrackManage.getSingleton().clear(activity.getClass().getName());
    }

    /** 非 Activity 页面（RN 页面等）进入。 */
    public static void trackActivityOnStartForOut(String pageUrl, Map<String, Object> paramMap) {
        if (TextUtils.isEmpty(pageUrl)) return;
        LiTrack track = LiTrack.sharedInstance();
        track.setLastCurrentUrl(track.getCurrentUrl());
        track.setReferUrl(track.getCurrentUrl());
        track.setCurrentUrl(pageUrl);
        track.setPageSessionId(SystemClock.elapsedRealtime());
        // The page URL serves as both screen name and page id, and paramMap is merged into the
        // page variables.
        trackPage(ActionType.PAGE_START, pageUrl, pageUrl, paramMap);
    }

    /** Fragment 页面进入，referUrl 为来源页面。 */
    public static void trackFragmentOnStartForOut(String pageName, String referUrl) {
        if (TextUtils.isEmpty(pageName)) return;
        LiTrack track = LiTrack.sharedInstance();
        track.setLastCurrentUrl(track.getCurrentUrl());
        // A non-empty referUrl replaces the current URL as the referrer; unlike the activity and
        // RN paths, this one does not reset the page session id.
        track.setReferUrl(TextUtils.isEmpty(referUrl) ? track.getCurrentUrl() : referUrl);
        track.setCurrentUrl(pageName);
        trackPage(ActionType.PAGE_START, pageName, pageName, null);
    }

    private static boolean clickTrackEnabled() {
        LiTrack track = LiTrack.sharedInstance();
        return track.isAutoTrackEnabled() && !track.isAutoTrackEventTypeIgnored(LiTrack.AutoTrackEventType.APP_CLICK);
    }

    /** 页面 id：类上 @TrackerPageVariable 的 pageId，没有时为类名。 */
    private static String pageId(Object page) {
        TrackerPageVariable variable = page.getClass().getAnnotation(TrackerPageVariable.class);
        // Only the class annotation is read; a missing or empty pageId falls back to the fully
        // qualified class name.
        return variable != null && !TextUtils.isEmpty(variable.pageId()) ? variable.pageId() : page.getClass().getName();
    }

    private static void putPage(JSONObject data, Activity activity) throws JSONException {
        LiTrack track = LiTrack.sharedInstance();
        // Without an activity, the page id falls back to the current URL, and the screen name and
        // page variables are left out.
        data.put("page_id", activity != null ? pageId(activity) : track.getCurrentUrl());
        data.put("refer_url", track.getReferUrl());
        if (activity != null) {
            data.put("screen_name", activity.getClass().getName());
            Map<String, Object> vars = FedDataAutoTrackManage.getSingleton().getPageVariable(activity.getClass().getName());
            if (!vars.isEmpty()) data.put("page_variable", new JSONObject(vars));
        }
    }

    private static void trackPage(ActionType type, String className, String pageId, Map<String, Object> params) {
        try {
            JSONObject data = new JSONObject();
            data.put("page_id", pageId);
            data.put("screen_name", className);
            data.put("refer_url", LiTrack.sharedInstance().getReferUrl());
            Map<String, Object> vars = FedDataAutoTrackManage.getSingleton().getPageVariable(className);
            // Explicit params override stored page variables that share a key.
            if (params != null) vars.putAll(params);
            if (!vars.isEmpty()) data.put("page_variable", new JSONObject(vars));
            trackBehavior(type, data);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    private static void trackBehavior(ActionType type, JSONObject data) {
        // 2000 matches the behavior level listed for trackInternal; the action's description and
        // value, the JSON text and the source "autotrack" go with it.
        LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), type.getDescription(), type.value(),
                data.toString(), "autotrack");
        FedLog.d(TAG, type.getDescription() + " " + data);
    }
}
