/*
 * Gives a LiTrack whose overrides do nothing. Each method either does nothing or returns a fixed
 * neutral value, so code that holds this object can call any method without a null check on the
 * tracker. Switches and "enabled" queries answer false, while "ignored" queries answer true, so
 * callers skip every auto-track path. The only override that keeps the parent's behaviour is
 * trackRNPage, which calls super.
 */
package com.prilania.fed.sdk.track;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 空实现
 */
public class LiTrackEmptyImplementation extends LiTrack {
    /**
     * Package-private, so only code in this package can create it.
     */
    LiTrackEmptyImplementation() {
    }

    @Override
    public List<Class> getIgnoredViewTypeList() {
        // Returns a new empty list on every call, so anything a caller adds to it is not kept.
        return new ArrayList<>();
    }

    @Override
    public void toActivityPageVariable(String pageName, Map<String, Object> pageParam) {
    }

    @Override
    public void toFragmentPageVariable(String pageName, Map<String, Object> pageParam) {
    }


    @Override
    public void eventTrack(String eventName, Map<String, Object> eventParam, Map<String, Object> preEvent, Map<String, Object> extraProperties) {
    }

    @Override
    public void pageTrack(String event, Map<String, Object> current, Map<String, Object> pre, Map<String, Object> extraProperties, int eventType) {
    }

    @Override
    public void enableDataCollect() {

    }

    @Override
    public String getServerUrl() {
        // Gives null rather than an empty string, unlike getCurrentUrl, so callers must handle
        // null here.
        return null;
    }


    @Override
    public void enableLog(boolean enableLog) {
    }

    @Override
    public void enableReactNativeAutoTrack() {
    }

    @Override
    public boolean isReactNativeAutoTrackEnabled() {
        return false;
    }

    @Override
    public void trackFeedback(String data, String udid) {
    }

    @Override
    public void appBecomeActive() {
    }

    @Override
    public void appUseFlow() {
    }


    @Override
    void enableAutoTrack(int eventTypeList) {
    }

    @Override
    @Deprecated
    public void ignoreAutoTrackEventType(AutoTrackEventType eventType) {
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(AutoTrackEventType eventType) {
        // Every "ignored" check answers true, so callers treat each event type, HTTP level and
        // activity as excluded from tracking.
        return true;
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(int autoTrackEventType) {
        return true;
    }

    @Override
    public boolean isAutoHttpLevelIgnored(int level) {
        return true;
    }

    @Override
    public boolean isAutoTrackEnabled() {
        // Every "enabled" check answers false, which matches the no-op enable methods above.
        return false;
    }

    @Override
    public boolean isVisualizedAutoTrackEnabled() {
        return false;
    }

    @Override
    public void enableVisualizedAutoTrack() {
    }


    @Override
    public void stopTrackThread() {
    }

    @Override
    public void startTrackThread() {
    }

    @Override
    public void appEnterBackground() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void flushSync() {
    }

    @Override
    public void ignoreView(View view) {
    }

    @Override
    public void ignoreView(View view, boolean isIgnored) {
    }

    @Override
    public void deleteAll() {
    }


    @Override
    public boolean checkUserProperty(List<String> userProperty) {
        // Always rejects the user property list.
        return false;
    }


    @Override
    public void enableVisualizedAutoTrackConfirmDialog(boolean enableAppHeatMapConfirmDialog) {
    }

    @Override
    public boolean isVisualizedAutoTrackConfirmDialogEnabled() {
        return false;
    }

    @Override
    public boolean isAppHeatMapConfirmDialogEnabled() {
        // Gives true here, while isVisualizedAutoTrackConfirmDialogEnabled above gives false.
        return true;
    }

    @Override
    public void appStartTrack(long time, int source) {
    }


    /**
     * Every track overload discards its arguments, including beans and raw strings, and nothing is
     * stored or sent.
     */
    @Override
    public void track(@NonNull String event, @NonNull String udid) {

    }

    @Override
    public void track(@NonNull int eventType, @NonNull String leval, @NonNull String logType, @NonNull int subType, @NonNull String data, String udid) {

    }

    public void trackInternal(String event, JSONObject properties) {
    }

    @Override
    public void track(String event) {

    }

    @Override
    public void track(@NonNull BehaviorTrackBean behaviorTrackBean) {

    }

    @Override
    public void track(@NonNull CurrentTrackBean currentTrackBean) {

    }

    @Override
    public void track(@NonNull ErrorTrackBean errorTrackBean) {

    }

    @Override
    public void track(@NonNull SystemTrackBean systemTrackBean) {

    }

    @Override
    public void setDebugMode(DebugMode debugMode) {
    }

    @Override
    public void clearReferrerWhenAppEnd() {
    }

    @Override
    public void setRealTrackList(String data) {
    }

    @Override
    public void ignoreViewType(Class viewType) {
    }

    @Override
    @Deprecated
    public void ignoreAutoTrackEventType(List<AutoTrackEventType> eventTypeList) {
    }

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
    }


    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        return true;
    }

    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {
    }

    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        return true;
    }


    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {
    }

    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {
    }

    @Override
    public void setViewProperties(View view, JSONObject properties) {
    }

    @Override
    public void setAccountIdSup(String accountIdSup) {

    }

    @Override
    @Deprecated
    public void showUpWebView(WebView webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean) {
    }

    @Override
    public void setOneId(String oneId) {

    }

    @Override
    public void showUpWebView(WebView webView, boolean enableVerify, boolean isSupportJellyBean) {
    }

    @Override
    public void setViewID(View view, String id) {
    }

    @Override
    public void setViewID(Object object, String id) {

    }

    @Override
    public void setViewID(Dialog dialog, String id) {
    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {
    }

    @Override
    public void setViewActivity(View view, Activity activity) {
    }

    /**
     * Identity setters such as login id, one id, device id and oaid store nothing, so the related
     * getters still return their fixed values.
     */
    @Override
    public void setLoginId(String loginId) {
    }


    @Override
    public void addVisualizedAutoTrackActivity(Class<?> activity) {
    }

    @Override
    public void addVisualizedAutoTrackActivities(List<Class<?>> activitiesList) {
    }


    @Override
    public boolean isVisualizedAutoTrackActivity(Class<?> activity) {
        return false;
    }

    @Override
    public String getCurrentUrl() {
        // Returns an empty string rather than null, like getLastCurrentUrl.
        return "";
    }

    @Override
    public String getLastCurrentUrl() {
        return "";
    }

    @Override
    public void trackRNPage(String screenName, Map<String, Object> properties) {
        // Delegates to LiTrack, so React Native page tracking follows the parent's behaviour even
        // on this tracker.
        super.trackRNPage(screenName, properties);
    }

    @Override
    public String getCookie(boolean encode) {
        // Gives null whatever the encode flag is; setCookie keeps nothing.
        return null;
    }

    @Override
    public void setCookie(String cookie, boolean encode) {
    }

    @Override
    public void setOaId(String oaid) {

    }

    @Override
    public void setUserProperty(Map<String, String> userProperty) {

    }

    @Override
    public void setDeviceId(String deviceId) {

    }

    /**
     * The WebView and X5 bridge methods leave the given view untouched.
     */
    @Override
    public void showUpWebView(WebView webView, boolean enableVerify) {
    }

    @Override
    @Deprecated
    public void showUpWebView(WebView webView, boolean enableVerify, JSONObject properties) {
    }

    @Override
    @Deprecated
    public void showUpX5WebView(Object webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean) {

    }

    @Override
    public void showUpX5WebView(Object webView) {

    }

    @Override
    public void showUpX5WebView(Object webView, boolean enableVerify) {

    }

}
