/*
 * Builds tracking records for the analytics SDK and reads labels and host screens from Android
 * views for click and page events. Each event builder fills a TrackLogBean from its arguments plus
 * shared state read from the LiTrack singleton, the database helper and the MD5 helper, then
 * passes it through saveNoInfo. A bean with an empty device id is written straight to the local
 * event table and the builder returns null. Otherwise the bean may be queued for real-time upload,
 * and checkoutJson decides whether its JSON is returned to the caller. The view helpers are
 * independent of the event builders.
 */
package com.prilania.fed.sdk.track.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import com.prilania.fed.sdk.track.FedTrackDBDataHelper;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;
import com.prilania.fed.sdk.track.bean.TrackLogBean;
import com.prilania.fed.sdk.track.config.ActionType;
import com.prilania.fed.sdk.track.config.LevelType;
import com.prilania.fed.sdk.track.config.PlatformType;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.db.DbParams;
import com.prilania.fed.sdk.track.detect.PerformanceDataManager;
import com.prilania.fed.sdk.track.network.utils.FedMd5Utils;
import com.prilania.fed.sdk.track.realtime.RealTimeUpload;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：事件类型参数拼装
 */
public class AssemblyDataUtils {


    /**
     * Log tag used by the event builders and checkRealTime when they report rejected input or
     * failures.
     */
    public static final String TAG = "AssemblyDataUtils";

    /**
     * Maps a view to a widget-type label, or null for a null view or a type not listed. The checks
     * go from subclass to superclass: CheckBox, SwitchCompat, RadioButton and ToggleButton are
     * Buttons, Button and CheckedTextView are TextViews, and ImageButton is an ImageView. Moving a
     * broader check earlier would hide the narrower label; for example, a CheckBox would then be
     * reported as "Button".
     */
    public static String getElementType(View view){
        String typeStr = null;
        if(view == null){
            return typeStr;
        }

        if(view instanceof CheckBox){
            typeStr = "CheckBox";
        }else if(view instanceof SwitchCompat){
            typeStr = "SwitchCompat";
        }else if(view instanceof RadioButton){
            typeStr = "RadioButton";
        }else if(view instanceof ToggleButton){
            typeStr = "ToggleButton";
        }else if(view instanceof Button){
            typeStr = "Button";
        }else if(view instanceof CheckedTextView){
            typeStr = "CheckedTextView";
        }else if(view instanceof TextView){
            typeStr = "TextView";
        }else if(view instanceof ImageButton){
            typeStr = "ImageButton";
        }else if(view instanceof ImageView){
            typeStr = "ImageView";
        }else if(view instanceof RatingBar){
            typeStr = "RatingBar";
        }else if(view instanceof SeekBar){
            typeStr = "SeekBar";
        }
        return typeStr;
    }

    /**
     * Finds the Activity behind a view's context, or null when there is none. A context that is
     * not itself an Activity is unwrapped through getBaseContext while it is a ContextWrapper. If
     * the chain ends in a non-wrapper that is not an Activity, as an application context does, the
     * result is null. Any exception on the way is printed and also gives null.
     */
    public static Activity getActivityFromView(View view){
        Activity activityFromView = null;
        if(view == null){
            return activityFromView;
        }
        try{
            Context context = view.getContext();
            if (context != null) {
                if (context instanceof Activity) {
                    activityFromView = (Activity) context;
                } else if (context instanceof ContextWrapper) {
                    // Each step moves one wrapper inward. The loop stops at the first Activity or
                    // at the first context that is not a wrapper.
                    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        activityFromView = (Activity) context;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return activityFromView;
    }

    /**
     * Same unwrapping as getActivityFromView, starting from a given context instead of a view's
     * context: an Activity is returned as is, wrappers are peeled through getBaseContext, and
     * null, a non-Activity end of the chain or an exception gives null.
     */
    public static Activity getActivityFromContext(Context context){
        Activity activityFromContext = null;
        if(context == null){
            return activityFromContext;
        }
        try{
            if (context != null) {
                if (context instanceof Activity) {
                    activityFromContext = (Activity) context;
                } else if (context instanceof ContextWrapper) {
                    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        activityFromContext = (Activity) context;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return activityFromContext;
    }

    /**
     * Returns the resource entry name of the view's id (the part after "id/"), or null when the
     * view has no id. Any exception, including one from a null view or an id with no matching
     * resource, is swallowed and also gives null.
     */
    public static String getViewId(View view){
        String viewId = null;
        try {
            if (view.getId() != View.NO_ID) {
                viewId = view.getContext().getResources()
                        .getResourceEntryName(view.getId());
            }
        } catch (Exception ignored) {
        }
        return viewId;
    }

    /**
     * Reads the visible label of a view for an event's content field, using the same
     * subclass-first order as getElementType. SwitchCompat always reports its "on" text whatever
     * its state, while ToggleButton reports the text for its current state. SeekBar and RatingBar
     * give their progress or rating as a string; for example, a rating of 3.5 becomes "3.5". Image
     * views and unlisted types give null.
     */
    public static String getElementContent(View view){
        CharSequence viewText = null;
        if(view == null){
            return null;
        }
        if(view instanceof CheckBox){
            viewText = ((CheckBox)view).getText();
        }else if(view instanceof SwitchCompat){
            viewText = ((SwitchCompat)view).getTextOn();
        }else if(view instanceof RadioButton){
            viewText = ((RadioButton)view).getText();
        }else if(view instanceof ToggleButton){
            if(((ToggleButton)view).isChecked()){
                viewText = ((ToggleButton)view).getTextOn();
            }else{
                viewText = ((ToggleButton)view).getTextOff();
            }
        }else if(view instanceof Button){
            viewText = ((Button)view).getText();
        }else if(view instanceof CheckedTextView){
            viewText = ((CheckedTextView)view).getText();
        }else if(view instanceof TextView){
            viewText = ((TextView)view).getText();
        }else if(view instanceof SeekBar){
            viewText = String.valueOf(((SeekBar)view).getProgress());
        }else if(view instanceof RatingBar){
            viewText = String.valueOf(((RatingBar)view).getRating());
        }
        // The widget getters return a CharSequence, so it is turned into a String here; null stays
        // null.
        return viewText != null ? viewText.toString() : null;
    }

    /**
     * 便利view内容
     */
    public static String traverseViewContent(StringBuilder allText, ViewGroup viewParent) {
        try {
            if (viewParent == null)
                return allText.toString();
            for (int i = 0; i < viewParent.getChildCount(); ++i) {
                View child = viewParent.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    if (child instanceof ViewGroup) {
                        // The nested call writes into the shared builder, so its return value is
                        // not needed.
                        traverseViewContent(allText, (ViewGroup) child);
                    } else {
                        CharSequence text = null;
                        if (child instanceof CheckBox) {
                            text = ((CheckBox) child).getText();
                        } else if (child instanceof SwitchCompat) {
                            text = ((SwitchCompat) child).getTextOn();
                        }else if (child instanceof RadioButton) {
                            text = ((RadioButton) child).getText();
                        } else if (child instanceof ToggleButton) {
                            if (((ToggleButton) child).isChecked()) {
                                text = ((ToggleButton) child).getTextOn();
                            }else{
                                text = ((ToggleButton) child).getTextOff();
                            }
                        } else if (child instanceof Button) {
                            text = ((Button) child).getText();
                        } else if (child instanceof CheckedTextView) {
                            text = ((CheckedTextView) child).getText();
                        }else if (child instanceof TextView) {
                            text = ((TextView) child).getText();
                        }else if (child instanceof ImageView) {
                            if (!TextUtils.isEmpty(((ImageView) child).getContentDescription())) {
                                text = ((ImageView) child).getContentDescription().toString();
                            }
                        }
                        if (!TextUtils.isEmpty(text)) {
                            allText.append(text.toString());
                            allText.append("-");
                        }
                    }
                }
            }
            return allText.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allText.toString();
    }

    /**
     * 构造启动类型事件
     *
     * @param startTime     启动时长
     * @param startType     启动类型
     * @return JSONObject
     */
    public static JSONObject getAppStartData(String deviceId, long startTime, int startType, int sessionType) {
        if (startTime <= 0) {
            return null;
        }
        String value = getAppStartTime(startTime, startType);
        value = String.valueOf(value);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.BEHAVIOR_LEVEL.value(), deviceId,
                0, ActionType.APPSTAET_ACTION_TYPE.getDescription(),
                LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                value, LiTrack.sharedInstance().getConfigOptions().getProjectId(), LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "autotrack", FedMd5Utils.getFedMD5(), sessionType);
        // Logs the full assembled record at error level before any storage decision is made.
        FedLog.e("getAppStartData", trackLogBean.toJSON().toString());
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Concatenates the two numbers into the JSON text by hand, so the result is a fixed two-field
     * object with no escaping needed.
     */
    private static String getAppStartTime(long startTime, int startType) {
        String value = "";
        try {
            value = "{\"type\":" + startType + ",\"time\":" + startTime + '}';
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Wraps the given memory text in a JSON object whose type is 0 when free is positive and 1
     * otherwise. The text is inserted as is, so it must already be valid JSON; for example, "512"
     * with free 10 gives {"type":0,"memory":512}. The event goes through getUserTrackData, and a
     * null result is returned as an empty string.
     */
    public static String getAppMemory(String value, long free, String deviceId, int sessionType) {
        if (free > 0) {
            value = "{\"type\":0,\"memory\":" + value + "}";
        } else {
            value = "{\"type\":1,\"memory\":" + value + '}';
        }

        JSONObject jsonObject = getUserTrackData(LevelType.BEHAVIOR_LEVEL.value(), ActionType.MEMORY_ACTION_TYPE.getDescription(),
                ActionType.MEMORY_ACTION_TYPE.value(), value, deviceId, "autotrack", sessionType);
        if (jsonObject == null) {
            return "";
        }
        return jsonObject.toString();
    }


    /**
     * Builds an error-level crash record from ready-made data text. Unlike the behavior builders,
     * it attaches getAllDeviceInfo rather than getDeviceInfo.
     */
    public static JSONObject getErrorTrackData(String value, String deviceId, int sessionType) {
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.ERROR_LEVEL.value(), deviceId, 0,
                ActionType.ERROR_ACTION_TYPE.getDescription(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getAllDeviceInfo(),
                value, LiTrack.sharedInstance().getConfigOptions().getProjectId(), LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "autotrack", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean))
            return null;
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Builds a feedback error record whose data is the title and content combined by
     * JSONUtils.feedbackString. It uses the shorter getDeviceInfo set and the shared
     * store-or-upload path.
     */
    public static JSONObject getErrorFeedback(String deviceId, String title, String content, int sessionType) {
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.ERROR_LEVEL.value(), deviceId, 0,
                ActionType.FEEDBACK_ERROR.getDescription(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                JSONUtils.feedbackString(title, content), LiTrack.sharedInstance().getConfigOptions().getProjectId(), LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "autotrack", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean))
            return null;
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Builds an error record from a caller-supplied bean, taking level, event id, data and event
     * class from it. An empty event id is logged and rejected with null before anything is stored.
     */
    public static JSONObject getErrorTrackData(String deviceId, ErrorTrackBean errorTrackBean, int sessionType) {
        if (TextUtils.isEmpty(errorTrackBean.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 200000");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), errorTrackBean.getLevel(), deviceId, 0,
                errorTrackBean.getEvent_id(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                errorTrackBean.getData(), LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(),
                errorTrackBean.getEvent_class(), FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean))
            return null;
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Builds a native-crash record with the same level, event id, device-info set and event class
     * as the string form of getErrorTrackData. Only the data text differs.
     */
    public static JSONObject getNativeErrorTrackData(String value, String deviceId, int sessionType) {
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.ERROR_LEVEL.value(), deviceId, 0,
                ActionType.ERROR_ACTION_TYPE.getDescription(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getAllDeviceInfo(),
                value, LiTrack.sharedInstance().getConfigOptions().getProjectId(), LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "autotrack", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Builds an ANR record at error level, with the full device-info set and the ANR event id.
     */
    public static JSONObject getANRTrackData(String value, String deviceId, int sessionType) {
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.ERROR_LEVEL.value(), deviceId, 0,
                ActionType.ANR_ERROR.getDescription(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getAllDeviceInfo(),
                value, LiTrack.sharedInstance().getConfigOptions().getProjectId(), LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "autotrack", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Generic builder used by getAppMemory and other callers that supply level, event id and event
     * class directly. The actionType argument does not appear in the record.
     */
    public static JSONObject getUserTrackData(String level, String event_id, int actionType, String value, String deviceId, String event_class, int sessionType) {
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), level, deviceId, 0,
                event_id, LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                value, LiTrack.sharedInstance().getConfigOptions().getProjectId(), LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), event_class, FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Builds a behavior record from a bean and rejects an empty bean event id with null. The first
     * argument is passed in the position the other builders fill with the device id, so it is the
     * value saveNoInfo checks. The event class is fixed to "event".
     */
    public static JSONObject getUserTrackData(String event_id, BehaviorTrackBean behaviorTrackBean, int sessionType) {
        if (TextUtils.isEmpty(behaviorTrackBean.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 300000");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), behaviorTrackBean.getLevel(), event_id, 0,
                behaviorTrackBean.getEvent_id(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                behaviorTrackBean.getData(), LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "event", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean))
            return null;
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Builds a page-loaded record whose data is produced by JSONUtils.getLoadedJson from the URL,
     * title and load time.
     */
    public static JSONObject getPageDataLoaded(String deviceId, String currentUrl, String title, long loadTime, int sessionType) {
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.BEHAVIOR_LEVEL.value(), deviceId, 0,
                ActionType.PAGE_DATA_LOADED.getDescription(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                JSONUtils.getLoadedJson(currentUrl, title, loadTime), LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(),
                "autotrack", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        return upLoadRealTime(trackLogBean);
    }

    /**
     * Builds a system record from a bean, taking level, event id, data and class from it. An empty
     * event id is logged and returns null.
     */
    public static JSONObject getSystemTrackData(String deviceId, SystemTrackBean systemTrackBean, int sessionType) {
        if (TextUtils.isEmpty(systemTrackBean.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 100000");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), systemTrackBean.getLevel(), deviceId, 0,
                systemTrackBean.getEvent_id(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                systemTrackBean.getData(), LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), systemTrackBean.getEvent_class(), FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean))
            return null;
        return upLoadRealTime(trackLogBean);
    }


    /**
     * Same bean-driven assembly as getSystemTrackData, for CurrentTrackBean; an empty event id
     * returns null.
     */
    public static JSONObject getCurrentTrackData(String deviceId, CurrentTrackBean currentTrackBean, int sessionType) {
        if (TextUtils.isEmpty(currentTrackBean.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 400000");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), currentTrackBean.getLevel(), deviceId, 0,
                currentTrackBean.getEvent_id(), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                currentTrackBean.getData(), LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), currentTrackBean.getEvent_class(), FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean))
            return null;
        return upLoadRealTime(trackLogBean);
    }


    /**
     * Collects device properties that do not change while the app runs: maker, model, CPU, brand,
     * ids and carrier. All puts share one try block, so a failure keeps the keys already added and
     * skips the rest. For example, if the CPU ABI array is empty, only product, model and
     * orientation remain.
     */
    public static JSONObject getFixedPresetProperties(Context context) {
        JSONObject presetProperties = new JSONObject();
        try {
            presetProperties.put("product", DeviceUtils.getManufacturer());
            presetProperties.put("model", DeviceUtils.getModel());
            presetProperties.put("orientation", DeviceUtils.isScreenOriatationPortrait(context));
            presetProperties.put("cpu", DeviceUtils.getCpu_ABI()[0]);
            presetProperties.put("cpu_name", DeviceUtils.getCpuName());
            presetProperties.put("brand", DeviceUtils.getBrand());
            presetProperties.put("oneid", LiTrack.sharedInstance().getOneId());
            presetProperties.put("oaid", LiTrack.sharedInstance().getOaId());
            presetProperties.put("operators", FedTrackDataUtils.getCarrier(context));
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return presetProperties;
    }

    /**
     * Collects properties that can change between events, such as battery, network, memory, free
     * RAM and ROM, and CPU usage, together with fixed SDK and OS labels. As in
     * getFixedPresetProperties, one failure drops every later key but still returns the object.
     */
    public static JSONObject getPresetProperties(Context context) {
        JSONObject presetProperties = new JSONObject();
        try {
            //状态相关
            presetProperties.put("lib", "FedTrackSDK");
            presetProperties.put("lib_version", "5.8.1");
            presetProperties.put("os", "Android");
            presetProperties.put("os_version", DeviceUtils.getOS());
            presetProperties.put("battery", DeviceUtils.getBattery_Capacity(context));
            presetProperties.put("network_type", NetworkUtils.networkType(context));
            presetProperties.put("memory", DeviceUtils.getAppMemory(context));
            presetProperties.put("app_version", AppInfoUtils.getAppVersionName(context));
            presetProperties.put("app_versionCode", AppInfoUtils.getVersionCode(context));
            presetProperties.put("RAM", DeviceUtils.getRamFreeSpace(context));
            presetProperties.put("ROM", DeviceUtils.getRomFreeSpace());
            // The CPU figure is turned into text with a percent sign appended, so the value is a
            // string rather than a number.
            presetProperties.put("cpu_rate", PerformanceDataManager.getInstance().getCpuData() + "%");
            presetProperties.put("sdk_data_channel", "1");
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return presetProperties;
    }


    /**
     * 实时传输、满足条件判断
     */
    private static JSONObject upLoadRealTime(TrackLogBean trackLogBean) {
        // Without the singleton there is no config to consult, so the JSON is returned with no
        // upload queued.
        if (LiTrack.sharedInstance() == null) {
            return trackLogBean.toJSON();
        }
        // 类型 2 仅对白名单内的 aid/did 实时上传，类型 1 和 3 全部实时上传
        int type = LiTrack.sharedInstance().getInternalConfig().getAutoTrackerType();
        if (type == 2) {
            if (checkRealTime()) {
                LiTrack.sharedInstance().addRealTimeTrackEvent(() -> RealTimeUpload.getInstance().realTimeUp(trackLogBean.toJSON()));
            }
        } else if (type == 1 || type == 3) {
            LiTrack.sharedInstance().addRealTimeTrackEvent(() -> RealTimeUpload.getInstance().realTimeUp(trackLogBean.toJSON()));
        }
        return checkoutJson(trackLogBean);

    }


    /**
     * Returns the record's JSON to the caller unless the channel type is 3, in which case it
     * returns null. In that mode the caller gets nothing to keep, and the real-time queue, if
     * used, is the only outlet.
     */
    private static JSONObject checkoutJson(TrackLogBean trackLogBean) {
        if (LiTrack.sharedInstance() == null) {
            return trackLogBean.toJSON();
        }
        int channelType = LiTrack.sharedInstance().getInternalConfig().getChannelType();
        if (channelType == 3) {
            return null;
        }
        return trackLogBean.toJSON();
    }

    /**
     * 页面相关
     */
    public static JSONObject getUserPageTrackData(String activityName, String deviceId, Map<String, Object> data, Map<String, Object> dataInts, Map<String, Object> eventExInts, int pageType, int sessionType) {
        if (TextUtils.isEmpty(activityName)) {
            FedLog.e(TAG, "This String must be not null");
            return null;
        }

        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.PAGE_LEVEL.value(), deviceId, 0,
                activityName.substring(0, activityName.length() > 200 ? 200 : activityName.length()), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                JSONUtils.mapToJsonString(data, dataInts, JSONUtils.getPageMap(eventExInts, LiTrack.sharedInstance().getCurrentUrl())), LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "page", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean)) {
            // saveNoInfo has already stored the record locally, so this only logs the name and
            // device id that caused the early return.
            FedLog.e(TAG, "This deviceid must be not null" + activityName + "----" + deviceId);
            return null;
        }
        FedLog.d(TAG, String.format("pageId:%s, data:%s, pageEx:%s, pageType:%s", activityName, JSONUtils.toJSONString(data), JSONUtils.toJSONString(eventExInts), pageType));

        // Page type 1 also reports a fragment start with the refer URL taken from the extra map.
        // This happens before the record is queued.
        if (pageType == 1) {
            FedDataAutoTrackHelper.trackFragmentOnStartForOut(activityName, JSONUtils.getReferUrl(eventExInts));
        }
        LiTrack.sharedInstance().addRealTimeTrackEvent(() -> RealTimeUpload.getInstance().realTimeUp(trackLogBean.toJSON()));
        return checkoutJson(trackLogBean);
    }

    /**
     * 自定义事件相关
     */
    public static JSONObject getUserEventTrackData(String eventName, String deviceId, Map<String, Object> data, Map<String, Object> ints, Map<String, Object> strings, int sessionType) {
        if (TextUtils.isEmpty(eventName)) {
            FedLog.e(TAG, "This String must be not null");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.EVENT_LEVEL.value(), deviceId, 0,
                eventName.substring(0, (eventName.length() > 200 ? 200 : eventName.length())), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                JSONUtils.mapToJsonString(data, ints, strings), LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "event", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        FedLog.d(TAG, String.format("EventTracker: eventKey:%s, data:%s ,eventEx:%s", eventName, JSONUtils.toJSONString(data), JSONUtils.toJSONString(ints)));
        LiTrack.sharedInstance().addRealTimeTrackEvent(() -> RealTimeUpload.getInstance().realTimeUp(trackLogBean.toJSON()));
        return checkoutJson(trackLogBean);
    }

    /**
     * 业务 report 上报事件
     */
    public static JSONObject getUserTrackData(String eventName, String data, String deviceId, int sessionType) {
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(data)) {
            FedLog.e(TAG, "This String must be not null");
            return null;
        }

        TrackLogBean trackLogBean = new TrackLogBean(PlatformType.ANDROID_APP.value(), LevelType.BUSINESS_LEVEL.value(), deviceId, 0,
                eventName.substring(0, (eventName.length() > 200 ? 200 : eventName.length())), LiTrack.sharedInstance().getSessionId(), FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                data, LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(), LiTrack.sharedInstance().getAppGeo().get(), LiTrack.sharedInstance().getAccountIdSup(), "", FedMd5Utils.getFedMD5(), sessionType);
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        LiTrack.sharedInstance().addRealTimeTrackEvent(() -> RealTimeUpload.getInstance().realTimeUp(trackLogBean.toJSON()));
        return checkoutJson(trackLogBean);
    }


    /**
     * Gatekeeper called by every builder before upload. True means the caller must return null. A
     * null bean gives true and stores nothing. A bean with an empty device id is saved to the
     * local event table with created_at 0 and also gives true, so it never reaches the real-time
     * queue. Only a bean with a device id gives false.
     */
    private static boolean saveNoInfo(TrackLogBean trackLogBean) {
        if (trackLogBean == null) {
            return true;
        }
        if (TextUtils.isEmpty(trackLogBean.getDevice_id())) {
            ContentValues cv = new ContentValues();
            cv.put("data", trackLogBean.toJSON().toString());
            cv.put("created_at", 0);
            FedTrackDBDataHelper.getInstance().insert(DbParams.getInstance().getEventUri(), cv);
            return true;
        }
        return false;
    }

    /**
     * Whitelist test used only by the auto-tracker type 2 path. It returns true when the login id
     * matches an entry of the aid list, and otherwise checks the internal id against the did list.
     * Empty or missing lists match nothing. An exception anywhere in the lookup is logged and
     * gives false, so the event is not queued.
     */
    private static boolean checkRealTime() {
        try {
            if (LiTrack.sharedInstance() == null) {
                return false;
            }
            String aid = LiTrack.sharedInstance().getLoginId();
            String did = LiTrack.sharedInstance().getInternalId();
            List<String> listAid = LiTrack.sharedInstance().getInternalConfig().getNetWorkAid();
            if (listAid != null && listAid.size() > 0) {
                for (int i = 0; i < listAid.size(); i++) {
                    String aidT = listAid.get(i);
                    if (aid != null && aid.equals(aidT)) {
                        return true;
                    }
                }
            }
            List<String> listDid = LiTrack.sharedInstance().getInternalConfig().getNetWorkDid();
            if (listDid != null && listDid.size() > 0) {
                for (int i = 0; i < listDid.size(); i++) {
                    String didT = listDid.get(i);
                    if (did.equals(didT)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            FedLog.i(TAG, ("checkTempCollection fail"));
        }
        return false;
    }
}
