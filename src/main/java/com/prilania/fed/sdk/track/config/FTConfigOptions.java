/*
 * Collects the SDK start-up settings in a mutable options object. The server URL is fixed by the
 * constructor, and every other setting starts at a default and is changed through setters. Most
 * setters return this so calls can be chained; the visualized, React Native and write-list setters
 * return void. Other SDK code reads the values back through the getters, and FedInternalConfig,
 * for example, derives its live-channel mode from isLiveChannelPush and getWriteList.
 */
package com.prilania.fed.sdk.track.config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * SDK 初始化配置：服务地址、项目、上报间隔、缓存上限与自动采集开关。
 */
public class FTConfigOptions {
    private final String mServerUrl;
    private String mProjectId = "";
    private String mAppChannel = "";
    private int mAutoTrackEventType;
    /**
     * Defaults to the level of OFF, which is 0.
     */
    private int mAutoHttpLevel = HttpMode.OFF.getLevel();
    private int mFlushInterval = 15000;
    /**
     * 32 * 1024 * 1024 gives 33,554,432; the L suffix makes the final product a long.
     */
    private long mMaxCacheSize = 32 * 1024 * 1024L;
    /**
     * No setter in this class changes it, so getmNetworkTypePolicy returns 0xFF.
     */
    private int mNetworkTypePolicy = 0xFF;
    /** 错误日志文件夹超过这么多字节时立即上报一次。 */
    private long mFlushBulkSize = 100 * 1024L;
    private boolean mTrackAppFlush;
    private boolean mTrackAppCrash;
    private boolean mANRCrash;
    private boolean mLiveChannelPush;
    private boolean mVisualizedEnabled;
    private boolean mVisualizedConfirmDialog;
    private boolean mRNAutoTrackEnabled;
    private OkHttpClient mOkHttpClient;
    /**
     * Starts as an empty list rather than null, and setWriteList keeps that rule. When live push
     * is on, FedInternalConfig reads an empty list as all records going live and a non-empty one
     * as a whitelist.
     */
    private List<String> mWriteList = new ArrayList<>();

    public FTConfigOptions(String serverUrl) {
        mServerUrl = serverUrl;
    }

    public String getmServerUrl() { return mServerUrl; }
    public String getProjectId() { return mProjectId; }
    public FTConfigOptions setProjectId(String projectId) { mProjectId = projectId; return this; }
    public String getAppChannel() { return mAppChannel; }
    public FTConfigOptions setAppChannel(String channel) { mAppChannel = channel; return this; }
    public int getmAutoTrackEventType() { return mAutoTrackEventType; }
    public FTConfigOptions setAutoTrackEventType(int type) { mAutoTrackEventType = type; return this; }
    public int getAutoHttpLevel() { return mAutoHttpLevel; }
    /**
     * A null mode stores 0, which is the same level as OFF.
     */
    public FTConfigOptions setHttpMode(HttpMode mode) { mAutoHttpLevel = mode == null ? 0 : mode.getLevel(); return this; }
    public int getmFlushInterval() { return mFlushInterval; }
    public FTConfigOptions setFlushInterval(int interval) { mFlushInterval = interval; return this; }
    public long getmMaxCacheSize() { return mMaxCacheSize; }
    public FTConfigOptions setMaxCacheSize(long size) { mMaxCacheSize = size; return this; }
    public int getmNetworkTypePolicy() { return mNetworkTypePolicy; }
    /**
     * The enable methods for app flush, crash and ANR only switch their flag on; nothing on this
     * class switches them back off.
     */
    public FTConfigOptions enableTrackAppFlush() { mTrackAppFlush = true; return this; }
    public boolean isTrackAppFlush() { return mTrackAppFlush; }
    public boolean ismEnableTrackAppFlush() { return mTrackAppFlush; }
    public long getmFlushBulkSize() { return mFlushBulkSize; }
    public FTConfigOptions enableTrackAppCrash() { mTrackAppCrash = true; return this; }
    public boolean isTrackAppCrash() { return mTrackAppCrash; }
    public FTConfigOptions enableANRCrash() { mANRCrash = true; return this; }
    public boolean isANRCrash() { return mANRCrash; }
    public FTConfigOptions setLiveChannelPush(boolean push) { mLiveChannelPush = push; return this; }
    public boolean isLiveChannelPush() { return mLiveChannelPush; }
    public FTConfigOptions setOkHttpClient(OkHttpClient client) { mOkHttpClient = client; return this; }
    public OkHttpClient getOkHttpClient() { return mOkHttpClient; }
    public void enableVisualizedAutoTrack(boolean enable) { mVisualizedEnabled = enable; }
    public boolean ismVisualizedEnabled() { return mVisualizedEnabled; }
    public void enableVisualizedAutoTrackConfirmDialog(boolean enable) { mVisualizedConfirmDialog = enable; }
    public void enableReactNativeAutoTrack(boolean enable) { mRNAutoTrackEnabled = enable; }
    public boolean ismRNAutoTrackEnabled() { return mRNAutoTrackEnabled; }
    /**
     * A null list is replaced by a new empty list. Any other list is kept by reference, so later
     * changes made by the caller show up here.
     */
    public void setWriteList(List<String> list) { mWriteList = list == null ? new ArrayList<>() : list; }
    public List<String> getWriteList() { return mWriteList; }
}
