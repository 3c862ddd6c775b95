/*
 * Tracking facade that keeps one instance per application context in sInstanceMap and falls back
 * to a fresh LiTrackEmptyImplementation whenever no usable instance exists. The usual order is
 * startWithConfigOptions first, which stores the static FTConfigOptions, creates or fetches the
 * instance, starts uploading and queues the device preset properties; after that, the no-argument
 * and context-only sharedInstance calls return that instance. Each track method builds a JSON
 * payload with AssemblyDataUtils and queues it through addTrackEvent to trackInternal at a numeric
 * level. Auto-track filtering is done with int bitmasks, and per-view settings are stored as View
 * tags under resource ids.
 */
package com.prilania.fed.sdk.track;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackManage;
import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;
import com.prilania.fed.sdk.track.config.ActionType;
import com.prilania.fed.sdk.track.config.FTConfigOptions;
import com.prilania.fed.sdk.track.config.LevelType;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.DeviceUtils;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.JSONUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Configuration is read through the static LiTrack.mFTConfigOptions, so every instance and every
 * setter here shares and changes one options object.
 */
public class LiTrack extends AbstractFedTrackDataAPI {
    public static final String VERSION = "5.8.1";

    public static final int VTRACK_SUPPORTED_MIN_API = 16;

    static String ANDROID_PLUGIN_VERSION = "";
    static final String MIN_PLUGIN_VERSION = "1.0.0";

    /**
     * The constructors are package-private, so callers get instances from the static factories
     * below.
     */
    LiTrack() {
        super();
    }

    LiTrack(Context context, String serverURL, DebugMode debugMode) {
        super(context, serverURL, debugMode);
    }

    /**
     * The URL and debug mode only matter when the first instance for an application context is
     * created. Later calls with other arguments return the stored instance unchanged. A null
     * context yields a new empty implementation that is never stored, so two such calls return
     * different objects.
     */
    private static LiTrack getInstance(Context context, String serverURL, DebugMode debugMode) {

        if (context == null) {
            return new LiTrackEmptyImplementation();
        }

        // The lookup and insert are done under the map lock, so two threads starting at once
        // cannot create two instances for one application context.
        synchronized (sInstanceMap) {
            // The application context is the map key, so calls from different activities of one
            // app resolve to the same instance.
            Context appContext = context.getApplicationContext();
            LiTrack instance = sInstanceMap.get(appContext);
            if (instance == null) {
                instance = new LiTrack(appContext, serverURL, debugMode);
                sInstanceMap.put(appContext, instance);
            }
            return instance;
        }
    }

    /**
     * Only looks an instance up; it never creates one. Without an earlier start call for this app,
     * it logs a hint and returns an empty implementation, so tracking calls made on it do not go
     * through a started instance.
     */
    public static LiTrack sharedInstance(Context context){

        if (isSDKDisabled()) {
            return new LiTrackEmptyImplementation();
        }

        if (context == null) {
            return new LiTrackEmptyImplementation();
        }
        synchronized (sInstanceMap) {
            LiTrack instance = sInstanceMap.get(context.getApplicationContext());
            if(null == instance){
                FedLog.i("CHJ.FedTrackDataAPI","The static method sharedInstance(context, serverURL, debugMode) should be called before calling sharedInstance()");

                return new LiTrackEmptyImplementation();
            } else {
                return instance;
            }
        }

    }
    @Deprecated
    public static LiTrack sharedInstance(Context context, String serverURL, DebugMode debugMode) {

        return getInstance(context, serverURL, debugMode);
    }

    @Deprecated
    public static LiTrack sharedInstance(Context context, String serverURL) {

        return getInstance(context, serverURL, DebugMode.DEBUG_OFF);
    }

    /**
     * Unlike startWithConfigOptions, this overload does not check for null, and it neither starts
     * uploading nor pushes the preset properties.
     */
    @Deprecated
    public static LiTrack sharedInstance(Context context, FTConfigOptions configOptions) {
        // The options are put into the static field before the instance is fetched, so
        // applyFTConfigOptions and the option getters later in this class read these options.
        LiTrack.mFTConfigOptions = configOptions;
        LiTrack instance = getInstance(context, configOptions.getmServerUrl(), DebugMode.DEBUG_OFF);
        if (instance.mSDKConfigInit == false) {
            instance.applyFTConfigOptions();
        }
        return instance;

    }
    /**
     * Delegates with DEBUG_OFF.
     */
    public static void startWithConfigOptions(Context context, FTConfigOptions configOptions) {
        startWithConfigOptions(context, configOptions, DebugMode.DEBUG_OFF);
    }
    /**
     * Throws NullPointerException on a null context or options before any state changes. Options
     * are applied only while mSDKConfigInit is false. initUpLoad and the preset-property push run
     * on every call, so a second start queues another device-variable event.
     */
    public static void startWithConfigOptions(Context context, FTConfigOptions configOptions, DebugMode debugMode) {

        if(context == null || configOptions == null) throw  new NullPointerException("Context、FTConfigOptions 不可以为 null");
        LiTrack.mFTConfigOptions = configOptions;
        LiTrack instance = getInstance(context, configOptions.getmServerUrl(), debugMode);
        if (instance.mSDKConfigInit == false) {
            instance.applyFTConfigOptions();
        }
        instance.initUpLoad();
        instance.pushFixedPresetProperties();

    }

    /**
     * Returns the property map saved by setCurrentProperty for the current URL. It returns null
     * when no URL is set, when the map is null or empty, or when that URL has no entry.
     */
    private Map<String,Object> getProperty(){
        if (!TextUtils.isEmpty(mCurrentUrl)&&(mFedProperty != null && !mFedProperty.isEmpty())){
            Map<String,Object> resultMap = mFedProperty.get(mCurrentUrl);
            return resultMap;
        }
        return null;
    }

    /**
     * With several instances registered, this returns whichever instance the map's iterator yields
     * first. With none, it returns a new empty implementation.
     */
    public static LiTrack sharedInstance() {

        if (isSDKDisabled()) {
            return new LiTrackEmptyImplementation();
        }
        synchronized (sInstanceMap) {
            if (sInstanceMap.size()>0){
                Iterator<LiTrack> iterator = sInstanceMap.values().iterator();
                if (iterator.hasNext())
                    return iterator.next();
            }

            return new LiTrackEmptyImplementation();
        }


    }

    @Override
    public boolean checkUserProperty(List<String> keyList) {
        return JSONUtils.checkUserPropertyKey(keyList);
    }

    @Override
    public void addVisualizedAutoTrackActivity(Class<?> activityClass) {

    }

    /**
     * Tags the dialog window's decor view so that the view id can be found from the dialog's root
     * view. Null or empty input is ignored, and exceptions are only logged.
     */
    @Override
    public void setViewID(Dialog dialog, String viewID) {
        try {
            if (dialog == null || TextUtils.isEmpty(viewID) || dialog.getWindow() == null) {
                return;
            }
            dialog.getWindow().getDecorView().setTag(R.id.track_analytics_tag_view_id, viewID);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /**
     * The AlertDialog classes are resolved by name through reflection, so this works when either
     * the support or the AndroidX library is on the classpath, or neither.
     */
    @Override
    public void setViewID(Object alertDialog, String viewID) {
        if (alertDialog == null) {
            return;
        }

        Class alertDialogClass = null;
        Class androidXAlertDialogClass = null;
        try {
            alertDialogClass = Class.forName("android.support.v7.app.AlertDialog");
        } catch (Exception e) {
            //ignored
        }

        try {
            androidXAlertDialogClass = Class.forName("androidx.appcompat.app.AlertDialog");
        } catch (Exception e) {
            // ignored
        }

        // The support class takes precedence. The AndroidX class is used only when the support
        // class cannot be loaded, so only instances of the chosen class get tagged.
        if (alertDialogClass == null) {
            alertDialogClass = androidXAlertDialogClass;
        }

        if (alertDialogClass == null) {
            return;
        }

        try {
            if (!alertDialogClass.isInstance(alertDialog)) {
                return;
            }
            if (!TextUtils.isEmpty(viewID)) {
                // getWindow is called reflectively because the dialog's type is not known at
                // compile time.
                Method method = alertDialog.getClass().getMethod("getWindow");
                if (method == null) {
                    return;
                }
                Window window = (Window) method.invoke(alertDialog);
                if (window != null) {
                    window.getDecorView().setTag(R.id.track_analytics_tag_view_id, viewID);
                }
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }
    @Override
    public void setLoginId(String loginId) {
        mLoginId.commit(loginId);

    }

    /**
     * The id is written both to mAndroidId, which getInternalId prefers, and to the persisted
     * mDeviceId before initDBData runs.
     */
    @Override
    public void setDeviceId(String deviceId) {
        mAndroidId = deviceId;
        mDeviceId.commit(deviceId);
        initDBData();
    }

    @Override
    public void showUpWebView(WebView webView, boolean enableVerify) {
        showUpWebView(webView, enableVerify, null);
    }

    @Override
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
        showUpWebView(webView, null, isSupportJellyBean, enableVerify);
    }

    @Override
    @Deprecated
    public void showUpWebView(WebView webView, boolean enableVerify, JSONObject properties) {
        showUpWebView(webView, properties, enableVerify, false);
    }



    @Override
    @Deprecated
    public void showUpWebView(WebView webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean) {

    }

    @Override
    public void showUpX5WebView(Object webView){
        showUpX5WebView(webView, false);
    }

    @Override
    public void showUpX5WebView(Object webView, boolean enableVerify){

    }

    @Override
    @Deprecated
    public void showUpX5WebView(Object webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean) {


    }

    /**
     * The URLs, page session id and session index are all read inside the queued task, so the
     * values are the ones current when it runs. This method logs at level 2000 through the
     * getters, while trackPageDataLoaded logs at level 1000 from the fields directly.
     */
    @Override
    public void trackPageLoaded() {

        addTrackEvent(()-> trackInternal(2000, AssemblyDataUtils.getPageDataLoaded(getInternalId(),getCurrentUrl(),getReferUrl(),getPageSessionId(),mSdkSessionIndex++)));

    }

    @Override
    public void trackPageDataLoaded() {

        addTrackEvent(()-> trackInternal(1000, AssemblyDataUtils.getPageDataLoaded(getInternalId(),mCurrentUrl,mReferUrl,mPageSessionId,mSdkSessionIndex++)));

    }

    /**
     * The database foreground flag acts as a one-shot guard. The second queued task sets it to
     * true, so later calls return at once until something else clears it.
     */
    @Override
    public void appStartTrack(long dataTime, int action) {


        if(FedTrackDatabaseHelper.getInstance().isAppOnForeground()) return;

        // This start record skips trackInternal and is written straight to mLogService as a
        // newline-terminated JSON line at level 2000. Nothing is written when the service or the
        // data is null.
        addTrackEvent(()-> {
            new StringBuilder().append("----").append(dataTime).append("---").append(action);
            JSONObject data = AssemblyDataUtils.getAppStartData(getInternalId(),dataTime,action,mSdkSessionIndex++);
            if (mLogService!=null&&data!=null ) {
                mLogService.putMessage(2000,data.toString()+"\n");
            }
        });

        // This task is queued after the start record. It reads mAppStartTime before resetting it
        // to 0, so the memory record carries the stored start time.
        addTrackEvent(()-> {
            long memory = DeviceUtils.getAppMemory(mContext);
            String data = AssemblyDataUtils.getAppMemory(String.valueOf(memory),mAppStartTime.get(),getInternalId(),mSdkSessionIndex++);
            if (!TextUtils.isEmpty(data) && mLogService!=null ) {
                mLogService.putMessage(2000,data+"\n");
            }
            mAppStartTime.commit(0L);
            FedTrackDatabaseHelper.getInstance().commitAppOnForeGroundState(true);

        });

    }

    @Override
    public void homeStartTrack() {

    }

    @Override
    public void appUseFlow() {

    }

    /**
     * Each track call increments mSdkSessionIndex inside its lambda, so each queued event takes
     * the next index when its task body runs.
     */
    @Override
    public void pageTrack(String pageName, Map<String, Object> pageData, Map<String, Object> webData, Map<String, Object> jsData, int requestCount) {

        addTrackEvent(()-> trackInternal(2000, AssemblyDataUtils.getUserPageTrackData(pageName,getInternalId(),pageData,webData,jsData,requestCount,mSdkSessionIndex++)));

    }

    @Override
    public void eventTrack(String eventName, Map<String, Object> pageData, Map<String, Object> webData, Map<String, Object> jsData) {
        addTrackEvent(()-> trackInternal(2000, AssemblyDataUtils.getUserEventTrackData(eventName,getInternalId(),pageData,webData,jsData,mSdkSessionIndex++)));
    }

    /**
     * The current URL is the key that getProperty uses to look up the properties saved by
     * setCurrentProperty.
     */
    @Override
    public void setCurrentUrl(String url) {
        mCurrentUrl = url;
    }

    @Override
    public void toActivityPageVariable(String className, Map<String, Object> paramMap) {
        FedDataAutoTrackManage.getSingleton().toPageVariable(className,paramMap);

    }

    @Override
    public void toFragmentPageVariable(String className, Map<String, Object> paramMap) {
        FedDataAutoTrackManage.getSingleton().toPageVariableFragment(className,paramMap);

    }

    /**
     * Parses the string into a list and replaces the write list on the shared static options,
     * which affects every instance.
     */
    @Override
    public void setRealTrackList(String realTrackList) {
        LiTrack.mFTConfigOptions.setWriteList(JSONUtils.stringToList(realTrackList));
    }

    public String getSDKVersion() {
        return new StringBuilder().append(VERSION).toString();

    }

    @Override
    public void enableVisualizedAutoTrack() {
        LiTrack.mFTConfigOptions.enableVisualizedAutoTrack(true);
    }

    @Override
    public boolean isVisualizedAutoTrackEnabled() {
        return LiTrack.mFTConfigOptions.ismVisualizedEnabled();
    }

    @Override
    public void enableVisualizedAutoTrackConfirmDialog(boolean enable) {
        LiTrack.mFTConfigOptions.enableVisualizedAutoTrackConfirmDialog(enable);
    }

    @Override
    public void enableReactNativeAutoTrack() {
        LiTrack.mFTConfigOptions.enableReactNativeAutoTrack(true);
    }

    @Override
    public boolean isReactNativeAutoTrackEnabled() {
        return LiTrack.mFTConfigOptions.ismRNAutoTrackEnabled();
    }

    /**
     * Before initialisation mFlushDataState is null, so both collect toggles only log and change
     * nothing.
     */
    @Override
    public void disableDataCollect() {
        if (mFlushDataState == null) {
            FedLog.d("CHJ.FedTrackDataAPI", "Please init FedTrack");
            return;
        }
        mFlushDataState.commit(false);
    }

    @Override
    public void enableDataCollect() {
        if (mFlushDataState == null) {
            FedLog.d("CHJ.FedTrackDataAPI", "Please init FedTrack");
            return;
        }
        mFlushDataState.commit(true);
    }

    @Override
    public void clearReferrerWhenAppEnd() {
        mClearReferrerWhenAppEnd = true;
    }

    /**
     * If encoding throws, mCookie keeps its previous value and the exception is only logged.
     */
    @Override
    public void setCookie(String cookie, boolean encode) {
        try {
            if (encode) {
                mCookie = URLEncoder.encode(cookie, "UTF-8");
            } else {
                mCookie = cookie;
            }

        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /**
     * Returns null if decoding throws, for example when no cookie has been set.
     */
    @Override
    public String getCookie(boolean decode) {
        try {
            if (decode) {
                return URLDecoder.decode(mCookie, "UTF-8");
            } else {
                return mCookie;
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return null;
    }

    @Override
    public void trackFeedback(String description,String feedbackID) {
        addTrackEvent(()-> trackInternal(1000,AssemblyDataUtils.getErrorFeedback(getInternalId(),description,feedbackID,mSdkSessionIndex++)));
    }

    @Override
    public void trackRNPage(String pageUrl, Map<String, Object> paramMap) {

        FedDataAutoTrackHelper.trackActivityOnStartForOut(pageUrl,paramMap);


    }

    /**
     * A new runnable and thread are created only when none exists or the previous one has stopped,
     * so repeated calls while it runs do nothing.
     */
    @Override
    public void startTrackThread() {
        if (mTrackTaskManagerThread == null || mTrackTaskManagerThread.isStopped()) {
            mTrackTaskManagerThread = new TrackTaskManagerThread();
            new Thread(mTrackTaskManagerThread).start();
            FedLog.i("CHJ.FedTrackDataAPI", "Data collection thread has been started");
        }
    }

    @Override
    public void stopTrackThread() {
        if (mTrackTaskManagerThread != null && !mTrackTaskManagerThread.isStopped()) {
            mTrackTaskManagerThread.stop();
            FedLog.i("CHJ.FedTrackDataAPI", "Data collection thread has been stopped");
        }
    }

    @Override
    public void enableLog(boolean enableLog) {
        FedLog.setEnableLog(enableLog);
    }

    /**
     * The ignored tag is the string "1". The two-argument overload writes "0" to undo it
     * explicitly.
     */
    @Override
    public void ignoreView(View view) {
        if (view != null) {
            view.setTag(R.id.track_analytics_tag_view_ignored, "1");
        }
    }

    @Override
    public  void ignoreView(View view,boolean ignore) {
        if (view != null) {
            view.setTag(R.id.track_analytics_tag_view_ignored, ignore?"1":"0");
        }
    }

    @Override
    public void ignoreViewType(Class viewType) {
    }


    /**
     * Activities are tracked by the Integer hash codes of their classes. The list is created
     * lazily, so it exists even if nothing was ignored before.
     */
    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {
        if (activitiesList == null || activitiesList.size() == 0) {
            return;
        }

        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }

        try {
            for (Class<?> activity : activitiesList) {
                if (activity != null) {
                    int hashCode = activity.hashCode();
                    if (mAutoTrackIgnoredActivities.contains(hashCode)) {
                        // Integer.valueOf makes this call List.remove(Object), which removes the
                        // value. A plain int would call remove(int index) and remove by position.
                        mAutoTrackIgnoredActivities.remove(Integer.valueOf(hashCode));
                    }
                }
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {
        if (activity == null) {
            return;
        }

        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }

        try {
            int hashCode = activity.hashCode();
            if (mAutoTrackIgnoredActivities.contains(hashCode)) {
                mAutoTrackIgnoredActivities.remove(Integer.valueOf(hashCode));
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }


    @Override
    public void setAccountIdSup(String accountIdSup) {
        mAccountIdSup.commit(accountIdSup);
    }

    /**
     * Prefers the id set through setDeviceId and falls back to the persisted mDeviceId. If reading
     * throws, it logs and returns an empty string.
     */
    public String getInternalId(){
        try {
            return TextUtils.isEmpty(mAndroidId)?mDeviceId.get():mAndroidId;
        } catch (Exception e) {
           FedLog.e("CHJ.FedTrackDataAPI",e.getMessage());
        }
        return "";
    }

    /**
     * Runs mMessages.flush on the caller's thread. flushSync instead queues the same call as a
     * task on mTrackTaskManager.
     */
    @Override
    public void flush() {
        mMessages.flush();
    }

    @Override
    public void flushSync() {
        mTrackTaskManager.addTrackEventTask(new Runnable() {
            @Override
            public void run() {
                mMessages.flush();
            }
        });
    }

    @Override
    public void deleteAll() {
        mMessages.deleteAll();
    }

    @Override
    public void flush(String env,String accessId,ArrayList<String> logList) {
        mMessages.flush(env,accessId,logList);
    }

    int getFlushNetworkPolicy() {
        return LiTrack.mFTConfigOptions.getmNetworkTypePolicy();
    }

    @Override
    public String getLastCurrentUrl() {
        return mLastCurrentUrl;
    }

    @Override
    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    @Override
    public void setReferUrl(String mReferUrl) {
        this.mReferUrl = mReferUrl;
    }


    public void setLastCurrentUrl(String mLastCurrentUrl) {
        this.mLastCurrentUrl = mLastCurrentUrl;
    }

    @Override
    public void setPageSessionId(long mPageSessionId) {
        this.mPageSessionId = mPageSessionId;
    }

    public void setSaveUploadFileKeyTime(long mSaveUploadFileKeyTime) {
        this.mSaveUploadFileKeyTime = mSaveUploadFileKeyTime;
    }

    @Override
    public void track(String eventName) {
        track(eventName, eventName);
    }

    /**
     * Post-increment returns the current index and then advances it: if the index is 5, this
     * returns 5 and leaves 6. This counter is the same one the track methods consume.
     */
    public int getSessionIndex() {
        return mSdkSessionIndex++;
    }

    /**
     * Uses a separate counter, mRealSessionIndex, which the tracking methods here do not touch.
     */
    public int getRealSessionIndex() {
        return mRealSessionIndex++;
    }

    /**
     * The event name and type are given separately here, while the one-argument track passes the
     * same string as both.
     */
    @Override
    public void track(@NonNull String eventType, @NonNull String eventName) {
        addTrackEvent(()-> trackInternal(2000,AssemblyDataUtils.getUserTrackData(eventType,eventName,getInternalId(),mSdkSessionIndex++)));
    }

    /**
     * The caller's level is passed straight to trackInternal, unlike the fixed 1000, 2000 or 3000
     * used by the bean overloads.
     */
    public void track(@NonNull int level, @NonNull String eventType, @NonNull String eventName, @NonNull int action, @NonNull String key, String value) {
        addTrackEvent(()-> trackInternal(level,AssemblyDataUtils.getUserTrackData(eventType,eventName,action,key,getInternalId(),value,mSdkSessionIndex++)));
    }

    /**
     * The map is serialised by JSONUtils and sent at level 2000 as a VARIABLE_APP behavior event
     * with value "autotrack". It is not stored in mUserProperty, which clearUserProperty resets to
     * an empty string.
     */
    @Override
    public void setUserProperty(Map<String, String> userProperty) {
        if (userProperty != null && userProperty.size() >= 0) {
            track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.VARIABLE_APP.getDescription(), ActionType.VARIABLE_APP.value(), JSONUtils.getUserProperty(userProperty),"autotrack");
        }
    }

    @Override
    public void clearUserProperty() {
        mUserProperty.commit("");
    }

    /**
     * A second call for the same URL replaces the earlier map.
     */
    @Override
    public void setCurrentProperty(String url, Map<String, Object> property) {

        mFedProperty.put(url,property);
    }

    /**
     * Error beans are logged at level 1000, behavior and current-page beans at 2000, and system
     * beans at 3000.
     */
    @Override
    public void track(@NonNull ErrorTrackBean bean) {
        addTrackEvent(()-> trackInternal(1000,AssemblyDataUtils.getErrorTrackData(getInternalId(),bean,mSdkSessionIndex++)));
    }

    @Override
    public void track(@NonNull BehaviorTrackBean bean) {
        addTrackEvent(()-> trackInternal(2000,AssemblyDataUtils.getUserTrackData(getInternalId(),bean,mSdkSessionIndex++)));
    }

    @Override
    public void track(@NonNull CurrentTrackBean bean) {
        addTrackEvent(()-> trackInternal(2000,AssemblyDataUtils.getCurrentTrackData(getInternalId(),bean,mSdkSessionIndex++)));
    }

    @Override
    public void track(@NonNull SystemTrackBean bean) {

        addTrackEvent(()-> trackInternal(3000,AssemblyDataUtils.getSystemTrackData(getInternalId(),bean,mSdkSessionIndex++)));
    }

    /**
     * Stores the class's hash code only when it is absent, so the list never holds duplicates.
     */
    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {
        if (activity == null) {
            return;
        }
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }

        try {
            int hashCode = activity.hashCode();
            if (!mAutoTrackIgnoredActivities.contains(hashCode)) {
                mAutoTrackIgnoredActivities.add(hashCode);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
        if (activitiesList == null || activitiesList.size() == 0) {
            return;
        }
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }
        for (Class<?> activity : activitiesList) {
            if (activity != null) {
                int hashCode = activity.hashCode();
                if (!mAutoTrackIgnoredActivities.contains(hashCode)) {
                    mAutoTrackIgnoredActivities.add(hashCode);
                }
            }
        }
    }

    /**
     * Sends the device's fixed preset properties as a VARIABLE_DEVICE behavior event at level
     * 2000. It runs at start and after setOneId or setOaId, so each change of these ids is
     * followed by a fresh device-variable event.
     */
    private void pushFixedPresetProperties() {
        track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.VARIABLE_DEVICE.getDescription(), ActionType.VARIABLE_DEVICE.value(), AssemblyDataUtils.getFixedPresetProperties(mContext).toString(),"autotrack");
    }

    @Override
    public void setViewID(View view, String id) {

        if (view != null && !TextUtils.isEmpty(id)) {
            view.setTag(R.id.track_analytics_tag_view_id, id);
        }
    }

    @Override
    public void setViewActivity(View view, Activity activity) {

        if (view != null && activity != null) {
            try {
                view.setTag(R.id.track_analytics_tag_view_activity, activity);
            } catch (Exception e) {
                FedLog.printStackTrace(e);
            }
        }
    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {

        try {
            if (view != null && !TextUtils.isEmpty(fragmentName)) {
                view.setTag(R.id.track_analytics_tag_view_fragment_name2, fragmentName);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    @Override
    public void setViewProperties(View view, JSONObject properties) {

        if (view != null && properties != null) {
            view.setTag(R.id.track_analytics_tag_view_properties, properties);
        }

    }

    /**
     * A level counts as ignored when it has any bit missing from the configured mask. With a mask
     * of 3, level 2 gives 2|3=3, which is kept, while level 4 gives 4|3=7, which is ignored.
     */
    @Override
    public boolean isAutoHttpLevelIgnored(int level) {
        return (level|LiTrack.mFTConfigOptions.getAutoHttpLevel())!=LiTrack.mFTConfigOptions.getAutoHttpLevel();
    }

    @Override
    public List<Class> getIgnoredViewTypeList() {
        if(mIgnoredViewTypeList == null) {
            mIgnoredViewTypeList = new ArrayList<>();
        }
        return mIgnoredViewTypeList;
    }
    /**
     * Clears each listed type's bit when it is set in the mask. With a mask of 15, APP_CLICK gives
     * 15|4=15, which matches, so the mask becomes 15^4=11.
     */
    @Override
    @Deprecated
    public void ignoreAutoTrackEventType(List<AutoTrackEventType> eventTypeList) {
        if (eventTypeList == null) {
            return;
        }
        // An empty mask returns early, so mAutoTrack is not changed here.
        if (LiTrack.mFTConfigOptions.getmAutoTrackEventType() == 0) {
            return;
        }
        for (AutoTrackEventType eventType : eventTypeList) {
            int value = LiTrack.mFTConfigOptions.getmAutoTrackEventType() | eventType.getEventValue();
            if (value == LiTrack.mFTConfigOptions.getmAutoTrackEventType()) {
                LiTrack.mFTConfigOptions.setAutoTrackEventType(LiTrack.mFTConfigOptions.getmAutoTrackEventType() ^ eventType.getEventValue());
            }
        }

        // Once every bit has been cleared, automatic tracking as a whole is switched off.
        if (LiTrack.mFTConfigOptions.getmAutoTrackEventType() == 0) {
            mAutoTrack = false;
        }
    }
    /**
     * With a mask of 4 and APP_CLICK, value 4 equals the event bit, so the mask becomes 0. With a
     * mask of 11, value 15 is XORed with 4, which gives 11. In both cases the type's bit ends up
     * cleared.
     */
    @Override
    @Deprecated
    public void ignoreAutoTrackEventType(AutoTrackEventType eventType) {
        if (eventType == null) {
            return;
        }
        if (LiTrack.mFTConfigOptions.getmAutoTrackEventType() == 0) {
            return;
        }
        int value = LiTrack.mFTConfigOptions.getmAutoTrackEventType() | eventType.getEventValue();
        if (value == eventType.getEventValue()) {
            LiTrack.mFTConfigOptions.setAutoTrackEventType(0);
        } else {
            LiTrack.mFTConfigOptions.setAutoTrackEventType(AutoTrackEventType.toEventValue(eventType) ^ value);
        }

        if (LiTrack.mFTConfigOptions.getmAutoTrackEventType() == 0) {
            mAutoTrack = false;
        }
    }
    /**
     * Bit test against the configured mask. With START|CLICK (5), APP_END (2) gives 2|5=7, which
     * is not 5, so it counts as ignored.
     */
    @Override
    public boolean isAutoTrackEventTypeIgnored(int eventType) {
        // With a remote manager present, no event type counts as ignored
        if (mRemoteManager != null) {
            return false;
        }
        return (eventType|LiTrack.mFTConfigOptions.getmAutoTrackEventType())!=LiTrack.mFTConfigOptions.getmAutoTrackEventType();
    }
    /**
     * The SDK-disabled check comes first and returns false.
     */
    @Override
    public boolean isAutoTrackEnabled() {
        if (isSDKDisabled()) {
            return false;
        }
        // With a remote manager present, auto tracking is reported as off
        if (mRemoteManager != null) {
            return false;
        }
        return mAutoTrack;
    }
    /**
     * A null type is never reported as ignored.
     */
    @Override
    public boolean isAutoTrackEventTypeIgnored(AutoTrackEventType eventType) {
        if (eventType == null) {
            return false;
        }
        return isAutoTrackEventTypeIgnored(AutoTrackEventType.toEventValue(eventType));
    }
    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        if (activity == null) {
            return false;
        }
        // Every non-null activity is treated as ignored
        if (mAutoTrackIgnoredActivities != null && mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
            return true;
        }
        return true;
    }
    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        if (activity == null) {
            return false;
        }
        // Every non-null activity is treated as ignored
        if (mAutoTrackIgnoredActivities != null && mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
            return true;
        }
        return true;
    }
    @Override
    public boolean isVisualizedAutoTrackActivity(Class<?> activity) {
        return false;
    }
    @Override
    public void addVisualizedAutoTrackActivities(List<Class<?>> activitiesList) {
    }

    /**
     * The id is committed before the push, so the preset event is queued after the new id has been
     * stored.
     */
    @Override
    public void setOneId(String oneId) {
        mOneId.commit(oneId);
        pushFixedPresetProperties();
    }

    @Override
    public void setOaId(String oaId) {
        mOaId.commit(oaId);
        pushFixedPresetProperties();
    }

    /**
     * Single-bit network flags that can be combined with OR. For example, TYPE_3G|TYPE_WIFI is
     * 2|8=10. TYPE_ALL sets the low eight bits, which covers every flag here.
     */
    public final class NetworkType {
        public static final int TYPE_NONE = 0;
        public static final int TYPE_2G = 1;
        public static final int TYPE_3G = 1 << 1;
        public static final int TYPE_4G = 1 << 2;
        public static final int TYPE_WIFI = 1 << 3;
        public static final int TYPE_5G = 1 << 4;
        public static final int TYPE_ALL = 0xFF;
    }

    /**
     * Each mode holds two independent flags: whether debug mode is on, and whether data is still
     * written in that mode.
     */
    public enum DebugMode {
        DEBUG_OFF(false, true),
        DEBUG_OFF_AND_TRACK(false, false),
        DEBUG_ONLY(true, false),
        DEBUG_AND_TRACK(true, true);
        private final boolean debugMode;
        private final boolean debugWriteData;

        DebugMode(boolean debugMode, boolean debugWriteData) {
            this.debugMode = debugMode;
            this.debugWriteData = debugWriteData;
        }

        public boolean isDebugMode() {
            return debugMode;
        }

        public boolean isDebugWriteData() {
            return debugWriteData;
        }
    }

    /**
     * Each type owns one bit, 1, 2, 4 or 8, so types can be combined in the configured mask.
     */
    public enum AutoTrackEventType {
        APP_START(1 << 0),
        APP_END(1 << 1),
        APP_CLICK(1 << 2),
        APP_VIEW_SCREEN(1 << 3);
        private final int eventValue;

        AutoTrackEventType(int eventValue) {
            this.eventValue = eventValue;
        }

        /**
         * Maps a single bit to its event name. Unknown values and combinations of bits return an
         * empty string, so 4 gives "$AppClick" and 5 gives "".
         */
        static String autoTrackEventName(int eventType) {
            switch (eventType) {
                case 1 << 0:
                    return "$AppStart";
                case 1 << 1:
                    return "$AppEnd";
                case 1 << 2:
                    return "$AppClick";
                case 1 << 3:
                    return "$AppViewScreen";
            }
            return "";
        }

        /**
         * Null or empty names return false, like any name outside the four listed.
         */
        static boolean isAutoTrackType(String eventName) {
            if (!TextUtils.isEmpty(eventName)) {
                switch (eventName) {
                    case "$AppStart":
                    case "$AppEnd":
                    case "$AppClick":
                    case "$AppViewScreen":
                        return true;
                }
            }
            return false;
        }

        /**
         * The inverse of autoTrackEventName. It returns null for empty or unknown names, so
         * callers must handle null.
         */
        static AutoTrackEventType autoTrackEventTypeFromEventName(String eventName) {
            if (TextUtils.isEmpty(eventName)) {
                return null;
            }

            switch (eventName) {
                case "$AppStart":
                    return AutoTrackEventType.APP_START;
                case "$AppEnd":
                    return AutoTrackEventType.APP_END;
                case "$AppClick":
                    return AutoTrackEventType.APP_CLICK;
                case "$AppViewScreen":
                    return AutoTrackEventType.APP_VIEW_SCREEN;
                default:
                    return null;
            }
        }

        int getEventValue() {
            return this.eventValue;
        }

        /**
         * Passing a null type throws NullPointerException, so callers check for null first, as
         * isAutoTrackEventTypeIgnored does.
         */
        static int toEventValue(AutoTrackEventType eventType) {
            return eventType.getEventValue();
        }

    }


}
