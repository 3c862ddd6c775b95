/*
 * Holds the SDK's shared state and the ingestion path that subclasses build on. The context
 * constructor must run first: it sets logging, detects the main process, opens both databases,
 * binds the persisted ids and starts the task thread. applyFTConfigOptions and enableAutoTrack
 * then read the static mFTConfigOptions, so it must already be set. Tracking work is queued with
 * addTrackEvent or addRealTimeTrackEvent and ends in trackInternal. trackInternal writes to the
 * LogService file once initUpLoad has created it, and to the local database before that. Uploads
 * use a Retrofit client built lazily from the server URL.
 */
package com.prilania.fed.sdk.track;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;
import com.prilania.fed.sdk.track.collection.PersistentValue;
import com.prilania.fed.sdk.track.config.FTConfigOptions;
import com.prilania.fed.sdk.track.config.FedInternalConfig;
import com.prilania.fed.sdk.track.crash.FedCrashTrack;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.LogService;
import com.prilania.fed.sdk.track.data.save.db.DbParams;
import com.prilania.fed.sdk.track.network.api.FedLogUpApi;
import com.prilania.fed.sdk.track.thread.FedThread;
import com.prilania.fed.sdk.track.util.AppInfoUtils;
import com.prilania.fed.sdk.track.util.FedLog;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * LiTrack 的基类：SDK 的状态（配置、持久化的 id、会话、页面地址）与事件管线。
 * 事件经 addTrackEvent 进入 TrackTaskManager 队列，由 TrackTaskManagerThread 执行；
 * trackInternal 把组装好的记录交给 LogService 写入日志文件，LogService 未建立时暂存到本地库。
 */
public abstract class AbstractFedTrackDataAPI {
    /**
     * Process-wide map from Context to instance; each entry holds its Context strongly for as long
     * as it stays in the map.
     */
    protected static final Map<Context, LiTrack> sInstanceMap = new HashMap<>();
    /**
     * Static and shared by all instances; applyFTConfigOptions and enableAutoTrack dereference it
     * without a null check, so it must be assigned before either is called, while initUpLoad
     * tolerates null.
     */
    static FTConfigOptions mFTConfigOptions;
    /**
     * Recomputed by the context constructor; if only the no-arg constructor runs, it stays true.
     */
    static boolean mIsMainProcess = true;
    private static volatile boolean sSDKDisabled = false;

    protected Context mContext;
    protected String mServerUrl;
    protected boolean mSDKConfigInit;
    protected boolean mAutoTrack;
    protected boolean mClearReferrerWhenAppEnd;
    protected Object mRemoteManager;
    protected String mAndroidId;
    protected String mCookie;
    protected String mCurrentUrl;
    protected String mLastCurrentUrl;
    protected String mReferUrl;
    protected long mPageSessionId;
    protected long mSaveUploadFileKeyTime;
    protected int mSdkSessionIndex;
    protected int mRealSessionIndex;
    /**
     * A fresh random UUID per instance and not among the persisted values, so each new instance,
     * and so each process start, gets a new session id.
     */
    protected final String mSessionId = UUID.randomUUID().toString();
    protected List<Integer> mAutoTrackIgnoredActivities;
    protected List<Class> mIgnoredViewTypeList;
    protected final Map<String, Map<String, Object>> mFedProperty = new HashMap<>();

    protected AnalyticsMessages mMessages;
    protected LogService mLogService;
    protected TrackTaskManager mTrackTaskManager;
    protected TrackTaskManagerThread mTrackTaskManagerThread;
    /**
     * A single worker thread, so real-time tasks run one at a time in submission order, apart from
     * the shared TrackTaskManager queue.
     */
    private final ExecutorService mRealTimePool = Executors.newSingleThreadExecutor();
    private FedThread mFedThread;
    private FedLogUpApi mLogUpApi;

    protected PersistentValue<String> mDeviceId;
    protected PersistentValue<String> mLoginId;
    protected PersistentValue<String> mAccountIdSup;
    protected PersistentValue<String> mOneId;
    protected PersistentValue<String> mOaId;
    protected PersistentValue<String> mUserProperty;
    protected PersistentValue<String> mAppGeo;
    protected PersistentValue<Long> mAppStartTime;
    /**
     * trackInternal checks this first, so while it reads false every record is dropped; the
     * constructor gives it a default of true.
     */
    protected PersistentValue<Boolean> mFlushDataState;

    /**
     * Leaves the persisted values, the task queue, mMessages and mContext null, so any method that
     * uses them needs the context constructor to have run.
     */
    AbstractFedTrackDataAPI() {
    }

    AbstractFedTrackDataAPI(Context context, String serverURL, LiTrack.DebugMode debugMode) {
        mContext = context;
        mServerUrl = serverURL;
        // Logging is enabled only for a non-null debug mode whose isDebugMode is true.
        FedLog.setEnableLog(debugMode != null && debugMode.isDebugMode());
        // Compares the current process with the main process name, so an instance created in
        // another process records mIsMainProcess as false.
        mIsMainProcess = AppInfoUtils.isMainProcess(context, AppInfoUtils.getMainProcessName(context));
        // Both database helpers are set up here, before anything can reach trackInternal, whose
        // fallback path writes through FedTrackDBDataHelper.
        FedTrackDatabaseHelper.init(context);
        FedTrackDBDataHelper.init(context);
        mDeviceId = new PersistentValue<>(context, "device_id", "");
        mLoginId = new PersistentValue<>(context, "login_id", "");
        mAccountIdSup = new PersistentValue<>(context, "account_id_sup", "");
        mOneId = new PersistentValue<>(context, "one_id", "");
        mOaId = new PersistentValue<>(context, "oa_id", "");
        mUserProperty = new PersistentValue<>(context, "user_property", "");
        mAppGeo = new PersistentValue<>(context, "app_geo", "");
        mAppStartTime = new PersistentValue<>(context, "app_start_time", 0L);
        mFlushDataState = new PersistentValue<>(context, "flush_data_state", true);
        // A one-time snapshot of the stored device id, taken at construction.
        mAndroidId = mDeviceId.get();
        mTrackTaskManager = TrackTaskManager.getInstance();
        // Starts one named thread that consumes the process-wide queue; the manager is a
        // singleton, so every instance feeds the same queue.
        mTrackTaskManagerThread = new TrackTaskManagerThread();
        new Thread(mTrackTaskManagerThread, "FedTrackTaskThread").start();
        // Because of this cast, an instance built through this constructor must be a LiTrack, or
        // construction throws ClassCastException.
        mMessages = AnalyticsMessages.getInstance(context, (LiTrack) this);
    }

    static boolean isSDKDisabled() {
        return sSDKDisabled;
    }

    /** 按 FTConfigOptions 打开自动采集、ANR 监测与崩溃采集（Java 崩溃与 native 崩溃）。 */
    void applyFTConfigOptions() {
        mSDKConfigInit = true;
        // Any nonzero event-type mask turns auto tracking on; 0 turns it off.
        mAutoTrack = mFTConfigOptions.getmAutoTrackEventType() != 0;
        // A null or empty server URL in the options keeps the one passed to the constructor.
        if (!TextUtils.isEmpty(mFTConfigOptions.getmServerUrl())) {
            mServerUrl = mFTConfigOptions.getmServerUrl();
        }
        if (mFTConfigOptions.isANRCrash()) {
            FedTrackANRHandler.init();
        }
        // The Java exception handler is installed and enabled before native crash capture starts,
        // and any Throwable from the native part is only logged, so a native failure never reaches
        // the caller.
        if (mFTConfigOptions.isTrackAppCrash()) {
            FedTrackDataExceptionHandler.init();
            FedTrackDataExceptionHandler.enableAppCrash();
            try {
                FedCrashTrack.initFedCrash(mContext);
            } catch (Throwable t) {
                FedLog.e("CHJ.FedTrackDataAPI", t);
            }
        }
    }

    /** 建立日志存储，开始定时上报与设备信息刷新。 */
    void initUpLoad() {
        // LogService is created and its schedule started only on the first call; later calls just
        // repeat the flush timer and the device refresh.
        if (mLogService == null) {
            mLogService = new LogService(mContext);
            mLogService.starTactics();
        }
        // The timed flush needs the options to exist and to enable app flushing.
        if (mFTConfigOptions != null && mFTConfigOptions.isTrackAppFlush()) {
            mMessages.flushDataForTime();
        }
        mMessages.refreshDeviceInfo();
    }

    /** 自动采集的事件类型（LiTrack.AutoTrackEventType 位组合），0 为关闭。 */
    void enableAutoTrack(int eventTypeList) {
        // Writes into the shared static options object, so the new mask is seen by every instance
        // and by anything that reads the options later.
        mFTConfigOptions.setAutoTrackEventType(eventTypeList);
        mAutoTrack = eventTypeList != 0;
    }

    /** 是否由多个进程同时上传日志文件：本 SDK 只在主进程上传。 */
    boolean isMultiProcessFlushData() {
        return false;
    }

    public void addTrackEvent(Runnable runnable) {
        // Runs later on the task thread in queue order; the manager drops a null runnable.
        mTrackTaskManager.addTrackEventTask(runnable);
    }

    public void addRealTimeTrackEvent(Runnable runnable) {
        // Skips the shared queue, so these tasks have no ordering relative to addTrackEvent tasks.
        mRealTimePool.execute(runnable);
    }

    /** 一条组装好的记录：level 1000 错误、2000 行为、3000 系统。 */
    public void trackInternal(int level, JSONObject data) {
        // Null data, or a flush state set to false, drops the record without any trace.
        if (data == null || !mFlushDataState.get()) {
            return;
        }
        if (mLogService != null) {
            // The trailing newline keeps one record per line in the log file.
            mLogService.putMessage(level, data.toString() + "\n");
        } else {
            // Before initUpLoad has created LogService, the record goes to the local database with
            // only its JSON text and creation time; the level is not stored with it.
            ContentValues cv = new ContentValues();
            cv.put("data", data.toString());
            cv.put("created_at", System.currentTimeMillis());
            FedTrackDBDataHelper.getInstance().insert(DbParams.getInstance().getEventUri(), cv);
        }
    }

    /** 设备 id 就绪后，把暂存在本地库的事件补发。 */
    protected void initDBData() {
        FedTrackDBDataHelper.getInstance().saveTrack();
    }

    public void appBecomeActive() {
        FedTrackDatabaseHelper.getInstance().commitAppOnForeGroundState(true);
    }

    public void appEnterBackground() {
        FedTrackDatabaseHelper.getInstance().commitAppOnForeGroundState(false);
        // Going to the background also flushes pending messages, while coming to the foreground
        // only records the state.
        mMessages.flush();
    }

    public void setDebugMode(LiTrack.DebugMode debugMode) {
        // Unlike the constructor, this dereferences debugMode without a null check.
        FedLog.setEnableLog(debugMode.isDebugMode());
    }

    public boolean isVisualizedAutoTrackConfirmDialogEnabled() {
        return false;
    }

    public boolean isAppHeatMapConfirmDialogEnabled() {
        return false;
    }

    public Context getContext() { return mContext; }
    public FTConfigOptions getConfigOptions() { return mFTConfigOptions; }
    /**
     * A new wrapper over the current static options on each call.
     */
    public FedInternalConfig getInternalConfig() { return new FedInternalConfig(mFTConfigOptions); }
    public boolean getFlushDataState() { return mFlushDataState.get(); }
    public String getDeviceId() { return mDeviceId.get(); }
    public String getLoginId() { return mLoginId.get(); }
    public String getAccountIdSup() { return mAccountIdSup.get(); }
    public String getOneId() { return mOneId.get(); }
    public String getOaId() { return mOaId.get(); }
    /**
     * Returns the holder itself rather than its value, unlike the other id getters.
     */
    public PersistentValue<String> getAppGeo() { return mAppGeo; }
    public String getSessionId() { return mSessionId; }
    public long getPageSessionId() { return mPageSessionId; }
    public String getReferUrl() { return mReferUrl; }
    public long getSaveUploadFileTime() { return mSaveUploadFileKeyTime; }

    /**
     * Created lazily once; synchronized so that concurrent first calls share one FedThread.
     */
    public synchronized FedThread getFedThread() {
        if (mFedThread == null) mFedThread = new FedThread();
        return mFedThread;
    }

    /** 日志上传服务；未配置 http(s) 服务地址时为 null。 */
    public synchronized FedLogUpApi getLogUpApi() {
        // Built once and then cached. Only an mServerUrl that starts with http qualifies, and a
        // missing trailing slash is added because Retrofit requires the base URL to end with one,
        // so a URL ending in /api gets /api/. If applyFTConfigOptions changes the URL after the
        // client exists, the client is not rebuilt.
        if (mLogUpApi == null && mServerUrl != null && mServerUrl.startsWith("http")) {
            mLogUpApi = new Retrofit.Builder().baseUrl(mServerUrl.endsWith("/") ? mServerUrl : mServerUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(FedLogUpApi.class);
        }
        return mLogUpApi;
    }

    /**
     * Everything below is implemented by subclasses; callers reach it through the shared instance,
     * as the auto-track helper does with LiTrack.sharedInstance().
     */
    public abstract boolean checkUserProperty(List<String> keyList);
    public abstract void addVisualizedAutoTrackActivity(Class<?> activityClass);
    public abstract void setViewID(Dialog dialog, String viewID);
    public abstract void setViewID(Object alertDialog, String viewID);
    public abstract void setLoginId(String loginId);
    public abstract void setDeviceId(String deviceId);
    public abstract void showUpWebView(WebView webView, boolean enableVerify);
    public abstract void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify);
    public abstract void showUpWebView(WebView webView, boolean enableVerify, JSONObject properties);
    public abstract void showUpWebView(WebView webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean);
    public abstract void showUpX5WebView(Object webView);
    public abstract void showUpX5WebView(Object webView, boolean enableVerify);
    public abstract void showUpX5WebView(Object webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean);
    public abstract void trackPageLoaded();
    public abstract void trackPageDataLoaded();
    public abstract void appStartTrack(long dataTime, int action);
    public abstract void homeStartTrack();
    public abstract void appUseFlow();
    public abstract void pageTrack(String pageName, Map<String, Object> pageData, Map<String, Object> webData, Map<String, Object> jsData, int requestCount);
    public abstract void eventTrack(String eventName, Map<String, Object> pageData, Map<String, Object> webData, Map<String, Object> jsData);
    public abstract void setCurrentUrl(String url);
    public abstract void toActivityPageVariable(String className, Map<String, Object> paramMap);
    public abstract void toFragmentPageVariable(String className, Map<String, Object> paramMap);
    public abstract void setRealTrackList(String realTrackList);
    public abstract void enableVisualizedAutoTrack();
    public abstract boolean isVisualizedAutoTrackEnabled();
    public abstract void enableVisualizedAutoTrackConfirmDialog(boolean enable);
    public abstract void enableReactNativeAutoTrack();
    public abstract boolean isReactNativeAutoTrackEnabled();
    public abstract void disableDataCollect();
    public abstract void enableDataCollect();
    public abstract void clearReferrerWhenAppEnd();
    public abstract void setCookie(String cookie, boolean encode);
    public abstract String getCookie(boolean decode);
    public abstract void trackFeedback(String description,String feedbackID);
    public abstract void trackRNPage(String pageUrl, Map<String, Object> paramMap);
    public abstract void startTrackThread();
    public abstract void stopTrackThread();
    public abstract void enableLog(boolean enableLog);
    public abstract void ignoreView(View view);
    public abstract void ignoreView(View view,boolean ignore);
    public abstract void ignoreViewType(Class viewType);
    public abstract void resumeAutoTrackActivities(List<Class<?>> activitiesList);
    public abstract void resumeAutoTrackActivity(Class<?> activity);
    public abstract void setAccountIdSup(String accountIdSup);
    public abstract void flush();
    public abstract void flushSync();
    public abstract void deleteAll();
    public abstract void flush(String env,String accessId,ArrayList<String> logList);
    public abstract String getLastCurrentUrl();
    public abstract String getCurrentUrl();
    public abstract void setReferUrl(String mReferUrl);
    public abstract void setPageSessionId(long mPageSessionId);
    public abstract void track(String eventName);
    public abstract void track(String eventType, String eventName);
    public abstract void setUserProperty(Map<String, String> userProperty);
    public abstract void clearUserProperty();
    public abstract void setCurrentProperty(String url, Map<String, Object> property);
    public abstract void track(ErrorTrackBean bean);
    public abstract void track(BehaviorTrackBean bean);
    public abstract void track(CurrentTrackBean bean);
    public abstract void track(SystemTrackBean bean);
    public abstract void ignoreAutoTrackActivity(Class<?> activity);
    public abstract void ignoreAutoTrackActivities(List<Class<?>> activitiesList);
    public abstract void setViewID(View view, String id);
    public abstract void setViewActivity(View view, Activity activity);
    public abstract void setViewFragmentName(View view, String fragmentName);
    public abstract void setViewProperties(View view, JSONObject properties);
    public abstract boolean isAutoHttpLevelIgnored(int level);
    public abstract List<Class> getIgnoredViewTypeList();
    public abstract void ignoreAutoTrackEventType(List<LiTrack.AutoTrackEventType> eventTypeList);
    public abstract void ignoreAutoTrackEventType(LiTrack.AutoTrackEventType eventType);
    public abstract boolean isAutoTrackEventTypeIgnored(int eventType);
    public abstract boolean isAutoTrackEnabled();
    public abstract boolean isAutoTrackEventTypeIgnored(LiTrack.AutoTrackEventType eventType);
    public abstract boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity);
    public abstract boolean isActivityAutoTrackAppClickIgnored(Class<?> activity);
    public abstract boolean isVisualizedAutoTrackActivity(Class<?> activity);
    public abstract void addVisualizedAutoTrackActivities(List<Class<?>> activitiesList);
    public abstract void setOneId(String oneId);
    public abstract void setOaId(String oaId);
}
