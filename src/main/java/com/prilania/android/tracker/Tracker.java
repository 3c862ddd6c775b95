/*
 * A single shared tracker whose many method names all end up at a few TrackerManager calls. Events
 * go to trackEventKey when they have no data and to trackEventWithData when they do. Page views go
 * to trackPage, and page variables are routed by whether the page object is a Fragment or a
 * FragmentActivity. toMap turns a params object of any kind into a map before it is sent.
 */
package com.prilania.android.tracker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.LiTrack;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 业务埋点入口：事件、点击、页面与页面变量，交给 TrackerManager 上报。
 * 事件参数可以是 Map、JSONObject、TrackerModel 或任意参数对象（取其非空字段）。
 */
public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * Flushing is static and goes straight to LiTrack, not through TrackerManager.
     */
    public static void flush() {
        LiTrack.sharedInstance().flush();
    }

    public static void onPageDataLoaded() {
        TrackerManager.pageDataLoaded();
    }

    public static void setUserAttributes(Map<String, String> attributes) {
        TrackerManager.setUserProperty2(attributes);
    }

    public void setStringAttribute(String key, String value) {
        TrackerManager.getInstance().setUserStringProperty(key, value);
    }

    public void trackEvent(String eventId) {
        TrackerManager.getInstance().trackEventKey(eventId);
    }

    public void trackEvent(String eventId, Object params) {
        // The data is null only when params is null. For example, trackEvent("e", null) is sent by
        // key alone, while any non-null object, even one with no usable fields, is sent with a
        // map.
        Map<String, Object> data = toMap(params);
        if (data == null) {
            TrackerManager.getInstance().trackEventKey(eventId);
        } else {
            TrackerManager.getInstance().trackEventWithData(eventId, data);
        }
    }

    /** pageType 为 TrackerManager.PAGE_TYPE_*，记在事件数据的 page_type 中。 */
    public void trackEvent(String eventId, Map<String, ?> params, int pageType) {
        // The params are copied so the caller's map is not changed. page_type overwrites any entry
        // already under that key: {page_type="x"} with pageType 2 is sent as page_type=2.
        Map<String, Object> data = params == null ? new HashMap<>() : new HashMap<>(params);
        data.put("page_type", pageType);
        TrackerManager.getInstance().trackEventWithData(eventId, data);
    }

    public void track(String eventId) {
        trackEvent(eventId);
    }

    public void track(String eventId, Object params) {
        trackEvent(eventId, params);
    }

    public void trackClick(String eventId) {
        trackEvent(eventId);
    }

    public void trackClick(String eventId, Object params) {
        trackEvent(eventId, params);
    }

    public void trackCustomEvent(String eventId) {
        trackEvent(eventId);
    }

    public void trackWithParams(String eventId, Map<String, ?> params) {
        // This goes to the two-argument Object overload, so the map is copied by toMap.
        trackEvent(eventId, params);
    }

    public void trackWithModel(String eventId, TrackerModel model) {
        // The model is flattened by toMap here, while trackModelEvent hands the model object
        // itself to TrackerManager.
        trackEvent(eventId, model);
    }

    public void trackModelEvent(String eventId, TrackerModel model) {
        TrackerManager.getInstance().trackModelEvent(eventId, model);
    }

    public void trackContent(String eventId, TrackerModel model) {
        trackEvent(eventId, model);
    }

    public void trackJsonEvent(String eventId, JSONObject data) {
        TrackerManager.getInstance().trackJsonEvent(eventId, data);
    }

    public void trackPage(String pageId) {
        trackPage(pageId, null, TrackerManager.PAGE_TYPE_NORMAL);
    }

    public void trackPage(String pageId, Map<String, ?> data) {
        trackPage(pageId, data, TrackerManager.PAGE_TYPE_NORMAL);
    }

    public void trackPage(String pageId, Map<String, ?> data, int pageType) {
        // The caller's data is copied before it is handed on, and null stays null.
        TrackerManager.getInstance().trackPage(pageId, data == null ? null : new HashMap<>(data), pageType);
    }

    public void trackPageEvent(String pageId, Map<String, ?> data, int pageType) {
        trackPage(pageId, data, pageType);
    }

    /** 页面对象（Activity / Fragment）的曝光：页面 id 取其类名，data 记为页面变量。 */
    public void trackPage(Object page, Map<String, ?> data) {
        // The same data is stored as page variables and also sent with the page view.
        if (data != null) {
            setPageVariables(page, new HashMap<>(data));
        }
        // The page must not be null here, because its class name is read directly to form the page
        // id.
        trackPage(page.getClass().getName(), data, TrackerManager.PAGE_TYPE_NORMAL);
    }

    public void trackPage(Object page, String key, String value) {
        setPageVariable(page, key, value);
        // The key and value are stored only as a page variable; the page view itself is sent
        // without data.
        trackPage(page.getClass().getName(), null, TrackerManager.PAGE_TYPE_NORMAL);
    }

    public void setPageVariable(Object page, String key, Object value) {
        Map<String, Object> vars = new HashMap<>();
        vars.put(key, value);
        setPageVariables(page, vars);
    }

    private void setPageVariables(Object page, Map<String, Object> vars) {
        // Fragment pages and FragmentActivity pages go to their own TrackerManager setters. Any
        // other non-null object has its variables set through LiTrack under its class name, and a
        // null page is ignored.
        if (page instanceof Fragment) {
            TrackerManager.getInstance().setFragmentVariables((Fragment) page, vars);
        } else if (page instanceof FragmentActivity) {
            TrackerManager.getInstance().setActivityVariables((FragmentActivity) page, vars);
        } else if (page != null) {
            LiTrack.sharedInstance().toActivityPageVariable(page.getClass().getName(), vars);
        }
    }

    /** 事件参数转成 Map：Map 原样，JSONObject 按键，其他对象取非空的公开与声明字段。 */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object params) {
        if (params == null) return null;
        // A Map is copied shallowly, and its keys are assumed to be strings without any check.
        if (params instanceof Map) return new HashMap<>((Map<String, Object>) params);
        Map<String, Object> map = new HashMap<>();
        if (params instanceof JSONObject) {
            JSONObject json = (JSONObject) params;
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                // opt returns each value as stored, so an explicit JSON null arrives as
                // JSONObject.NULL.
                map.put(key, json.opt(key));
            }
            return map;
        }
        // Only fields declared on the object's own class are read, of any visibility. Inherited
        // fields are not included.
        for (Field field : params.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                // This makes private fields readable. A field that still can't be read is skipped
                // by the catch below.
                field.setAccessible(true);
                Object value = field.get(params);
                // Values are stored as their toString text, and null or "" values are dropped. For
                // example, count=3 becomes "3", and name="" is left out.
                if (value != null && !"".equals(value.toString())) map.put(field.getName(), value.toString());
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
