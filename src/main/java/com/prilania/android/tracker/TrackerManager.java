/*
 * Wraps the LiTrack singleton so the app can set identity and user properties, report pages and
 * events, and read the current page, referrer page and session back. Event reports look up the
 * current and previous page URLs from LiTrack and send them as extras under page_id and
 * refer_page_id. The deprecated event paths first turn a JSONObject or a model object into a map,
 * then reuse sendEvent. Most calls catch exceptions and only print the stack trace, so a tracking
 * failure does not reach the caller. Setting the static debug flag adds AppLogger output before
 * each forwarded call.
 */
package com.prilania.android.tracker;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.tracker.bean.TrackerPageEx;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.fed.sdk.track.LiTrack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import logging3.AppLogger;

/**
 * 对 LiTrack 的封装：页面、事件与用户属性上报
 */
public class TrackerManager {
    /**
     * When true, the payloads are serialized with JsonUtils2 and logged before the call goes to
     * LiTrack; when false, that JSON conversion is skipped.
     */
    public static boolean debug;
    /**
     * Page type values are passed unchanged to LiTrack's pageTrack as its last argument; note that
     * the numbering is 0, 3, 1 rather than sequential.
     */
    public final static int PAGE_TYPE_NORMAL = 0;
    public final static int PAGE_TYPE_DIALOG = 3;
    public final static int PAGE_TYPE_FLOAT = 1;


    /**
     * Source retention means lint checks that trackPage receives one of the three constants, but
     * the annotation is gone at runtime.
     */
    @IntDef({PAGE_TYPE_NORMAL, PAGE_TYPE_DIALOG, PAGE_TYPE_FLOAT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackerMarker {
    }

    /**
     * Holds one payload in two forms; sendEvent forwards only map, and json is carried along
     * unused by the shown callers. It is an inner class, so instances are created from
     * TrackerManager instance methods.
     */
    public class TrackerData {
        public Map<String, Object> map;
        public JSONObject json;

        public TrackerData(JSONObject json, Map<String, Object> map) {
            this.json = json;
            this.map = map;
        }
    }

    private static TrackerManager instance;
    private boolean initialized = false;

    private TrackerManager() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing threads from
     * each creating an instance.
     */
    public static TrackerManager getInstance() {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                if (instance == null) {
                    instance = new TrackerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only sets the flag; a null application logs and leaves it false, so a later call with a real
     * application can still succeed, while repeated successful calls return at once.
     */
    public void init(Application application) {
        if (initialized) {
            return;
        }
        if (application == null) {
            AppLogger.errorFormat("TrackerManger application is null");
            return;
        }
        initialized = true;
    }

    public void setDeviceId(String deviceId) {
        if (debug) {
            AppLogger.debugFormat("TrackerManger setDeviceId:" + deviceId);
        }
        try {
            TrackInitializer.setDeviceId3(deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        try {
            LiTrack.sharedInstance().setAccountIdSup(accountId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否可以采集
     */
    public void setDataCollectEnabled(final boolean enabled) {
        // Unlike most methods here, this has no try block, so exceptions from LiTrack reach the
        // caller.
        if (enabled) {
            LiTrack.sharedInstance().enableDataCollect();
        } else {
            LiTrack.sharedInstance().disableDataCollect();
        }
    }

    public void setOaId2(String oaId) {
        LiTrack.sharedInstance().setOaId(oaId);
    }

    public void setOneId(String oneId) {
        if (debug) {
            AppLogger.debugFormat("TrackerManger setOneId:" + oneId);
        }
        try {
            TrackInitializer.setOneId2(oneId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so null clears the account and user properties
     * too, then is still passed on to setLoginId2.
     */
    public void setUserId(String userId) {
        if (debug) {
            AppLogger.debugFormat("TrackerManger setUserId:" + userId);
        }
        try {
            // 空 userId 时清除账号和用户属性
            if (TextUtils.isEmpty(userId)) {
                setAccountId(null);
                LiTrack.sharedInstance().clearUserProperty();
            }
            TrackInitializer.setLoginId2(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserProperty2(Map<String, String> data) {
        try {
            LiTrack.sharedInstance().setUserProperty(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The number is stored as text via String.valueOf, e.g. 3.5 becomes "3.5" and a null value
     * becomes the string "null".
     */
    public void setUserNumberProperty(String key, Number value) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put(key, String.valueOf(value));
            setUserProperty2(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the number variant, a null value stays null in the single-entry map.
     */
    public void setUserStringProperty(String key, String value) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put(key, value);
            setUserProperty2(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可以不填写
     */
    @Deprecated
    public void bindFragment(Fragment fragment, String pageId, String pageType) {
    }

    /**
     * Empty, like bindFragment; calling either has no effect.
     */
    @Deprecated
    public void bindActivity(FragmentActivity activity, String pageId, String pageType) {
    }

    public void trackHomeStart() {
        try {
            LiTrack.sharedInstance().homeStartTrack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackRNPage2(String pageID, Map<String, Object> jsonObject) {
        try {
            if (debug) {
                AppLogger.debugFormat(String.format("TrackerManger pageId:%s, data:%s"
                        , pageID, JsonUtils2.toJsonString(jsonObject)));
            }
            LiTrack.sharedInstance().trackRNPage(pageID, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 带参数的事件上报
     */

    private void sendEvent(String eventKey, TrackerData data) {
        // data.map may be null (null JSON, or a failed reflection in fromObject), in which case
        // the event is sent without properties; String.valueOf turns a null eventKey into "null".
        try {
            Map<String, Object> pageEx = new HashMap<>();
            pageEx.put("page_id", getPageId());
            pageEx.put("refer_page_id", getReferPageId());
            if (debug) {
                AppLogger.debugFormat(String.format("TrackerManger toEventTracker: eventKey:%s, data:%s ,page:%s"
                        , eventKey, JsonUtils2.toJsonString(data.map), JsonUtils2.toJsonString(pageEx)));
            }
            LiTrack.sharedInstance().eventTrack(String.valueOf(eventKey), data.map, null, pageEx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pageTrack2(String pageId, String referId, Map<String, Object> properties, int pageType) {
        try {
            // The page extras come from TrackerPageEx built on the referrer id, not from the
            // page_id/refer_page_id map used for events.
            Map<String, Object> map = new TrackerPageEx(referId).toMap();
            if (debug) {
                AppLogger.debugFormat(String.format("TrackerManger pageId:%s, data:%s, pageEx:%s, pageType:%s"
                        , pageId, JsonUtils2.toJsonString(properties), JsonUtils2.toJsonString(map), pageType));
            }
            LiTrack.sharedInstance().pageTrack(pageId, properties, null, map, pageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same page extras as sendEvent, but with no event properties.
     */
    public void trackEventKey(String eventKey) {
        try {
            Map<String, Object> pageEx = new HashMap<>();
            pageEx.put("page_id", getPageId());
            pageEx.put("refer_page_id", getReferPageId());
            if (debug) {
                AppLogger.debugFormat(String.format("TrackerManger toEventTracker: eventKey:%s, data:%s ,page:%s"
                        , eventKey, null, JsonUtils2.toJsonString(pageEx)));
            }
            LiTrack.sharedInstance().eventTrack(eventKey, null, null, pageEx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackEventWithData(String eventKey, Map<String, ?> data) {
        try {
            Map<String, Object> pageEx = new HashMap<>();
            pageEx.put("page_id", getPageId());
            pageEx.put("refer_page_id", getReferPageId());
            if (debug) {
                AppLogger.debugFormat(String.format("TrackerManger toEventTracker: eventKey:%s, data:%s ,page:%s"
                        , eventKey, JsonUtils2.toJsonString(data), JsonUtils2.toJsonString(pageEx)));
            }
            // The raw cast lets a map of any value type be handed to eventTrack without copying
            // it.
            LiTrack.sharedInstance().eventTrack(eventKey, (Map) data, null, pageEx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackPage(String pageId, Map<String, Object> data, @TrackerMarker int pageType) {
        // The referrer is whatever LiTrack currently reports as the last URL, so it is read before
        // this page is tracked.
        pageTrack2(pageId, getReferPageId(), data, pageType);
    }


    /**
     * 获取页面名称
     */
    public String getPageId() {
        // Returns an empty string on failure, so event extras carry "" rather than missing a key.
        try {
            return LiTrack.sharedInstance().getCurrentUrl();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getReferPageId() {
        try {
            return LiTrack.sharedInstance().getLastCurrentUrl();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private Map<String, Object> toMap2(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        // Round-trips through the JSON string, so nested objects become whatever map and list
        // types JsonUtils2 produces.
        return JsonUtils2.fromJsonString(jsonObject.toString(), Map.class);
    }

    @Deprecated
    public void trackJsonEvent(String eventKey, JSONObject data) {
        try {
            Map<String, Object> map = toMap2(data);
            TrackerData trackerData = new TrackerData(data, map);
            sendEvent(eventKey, trackerData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面展示得数据上报完毕
     */
    public static void pageDataLoaded() {
        try {
            LiTrack.sharedInstance().trackPageDataLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //当前跟踪用户是否改变
    public static boolean checkUserProperty2(List<String> property) {
        // An exception is reported as false, the same as LiTrack answering false.
        try {
            return LiTrack.sharedInstance().checkUserProperty(property);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取组件的sessionId
     */
    public String getSessionId2() {
        // Empty string on failure, matching getPageId and getReferPageId.
        try {
            return LiTrack.sharedInstance().getSessionId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Deprecated
    public void trackGioEvent(String eventId, TrackGioModel trackModel) {
        try {
            TrackerData data = fromObject(trackModel);
            sendEvent(eventId, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only fields declared on the runtime class itself, not inherited ones; any null
     * trackModel or reflection error yields TrackerData(null, null).
     */
    private TrackerData fromObject(Object trackModel) {
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> map = new HashMap<>();
        try {
            Field[] fieldArr = trackModel.getClass().getDeclaredFields();
            for (Field field : fieldArr) {
                field.setAccessible(true);
                // Skips fields that are null or whose text is empty and stores the rest as
                // strings, e.g. an Integer field holding 0 is kept as "0", while a null String
                // field is left out.
                if (field.get(trackModel) != null && !"".equals(field.get(trackModel).toString())) {
                    jsonObject.put(field.getName(), field.get(trackModel).toString());
                    map.put(field.getName(), field.get(trackModel).toString());
                }
            }

            return new TrackerData(jsonObject, map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new TrackerData(null, null);
    }

    @Deprecated
    public void trackModelEvent(String eventId, TrackerModel trackModel) {
        try {
            TrackerData data = fromObject(trackModel);
            sendEvent(eventId, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置页面中间变量
     */

    public void setFragmentVariables(Fragment fragment, Map<String, Object> data) {
        try {
            // Variables are keyed by the fragment's fully qualified class name, so all instances
            // of one fragment class share the same key; a null fragment throws inside the try and
            // is only printed.
            String name = fragment.getClass().getName();
            LiTrack.sharedInstance().toFragmentPageVariable(name, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivityVariables(FragmentActivity activity, Map<String, Object> data) {
        try {
            // Same keying as setFragmentVariables, using the activity's class name.
            String name = activity.getClass().getName();
            LiTrack.sharedInstance().toActivityPageVariable(name, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
