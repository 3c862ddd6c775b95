/*
 * Configures and starts the LiTrack tracking SDK at app startup and adjusts it afterwards. init
 * turns its arguments into an FTConfigOptions, starts LiTrack, initialises TrackerManager, then
 * hands the real-time track list to the shared LiTrack instance, which setTrackList and the
 * deprecated setters also reach later. The non-deprecated methods first pass their arguments, a
 * method-specific int and their signature to PatchProxy.proxy, and skip their own body when
 * isSupported is true.
 */
package com.prilania.android.tracker;

import android.app.Application;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.config.FTConfigOptions;
import com.prilania.fed.sdk.track.config.HttpMode;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import okhttp3.OkHttpClient;

/**
 * 埋点的初始化
 */
public class TrackInitializer {
    /**
     * Passed as the redirect to every PatchProxy.proxy call here; public and static, so one value
     * is shared by all callers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将上报模式字符串转换为 HttpMode，未知值默认为 HTTP_ERROR
     */
    public static HttpMode parseHttpMode(String httpTypeStr) {
        // When the proxy handles the call, its result is cast to HttpMode and returned in place of
        // the mapping below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{httpTypeStr}, null, changeQuickRedirect, true, 5021208, new Class[]{String.class}, HttpMode.class);
        if (proxy.isSupported) {
            return (HttpMode) proxy.result;
        }
        // Null or padded input such as " 2" matches none of these checks and falls to the
        // HTTP_ERROR default, the same value "1" gives.
        if ("0".equals(httpTypeStr)) {
            return HttpMode.ALL;
        }
        if ("1".equals(httpTypeStr)) {
            return HttpMode.HTTP_ERROR;
        }
        if ("2".equals(httpTypeStr)) {
            return HttpMode.SERVER_ERROR;
        }
        if ("3".equals(httpTypeStr)) {
            return HttpMode.ALL_ERROR;
        }
        if ("4".equals(httpTypeStr)) {
            return HttpMode.OFF;
        }
        return HttpMode.HTTP_ERROR;
    }

    /**
     * 初始化埋点
     *
     * @param application     Application
     * @param serverUrl       上报地址
     * @param projectId       项目ID
     * @param builder         OKHttpClient
     * @param isDebug         是否上报数据并打印数据
     * @param liveChannelPush 实时通道推送开关
     * @param trackList       实时上报列表
     * @param httpMode        网络请求上报模式
     * @param channel         应用渠道
     */
    public static void init(final Application application, String serverUrl, String projectId, OkHttpClient builder, boolean isDebug, boolean liveChannelPush, String trackList, HttpMode httpMode, String channel) {
        // The two booleans go in as Byte 1 or 0, while clsArr declares Boolean.TYPE for those same
        // slots, 4 and 5.
        Object[] objArr = {application, serverUrl, projectId, builder, new Byte(isDebug ? (byte) 1 : (byte) 0), new Byte(liveChannelPush ? (byte) 1 : (byte) 0), trackList, httpMode, channel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[9];
        clsArr[0] = Application.class;
        clsArr[1] = String.class;
        clsArr[2] = String.class;
        clsArr[3] = OkHttpClient.class;
        clsArr[4] = Boolean.TYPE;
        clsArr[5] = Boolean.TYPE;
        clsArr[6] = String.class;
        clsArr[7] = HttpMode.class;
        clsArr[8] = String.class;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5021206, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // isDebug true gives DEBUG_AND_TRACK with no crash or ANR capture; false gives DEBUG_OFF
        // and turns both captures on below.
        LiTrack.DebugMode debugMode = isDebug ? LiTrack.DebugMode.DEBUG_AND_TRACK : LiTrack.DebugMode.DEBUG_OFF;
        FTConfigOptions fTConfigOptions = new FTConfigOptions(serverUrl);
        fTConfigOptions.setAutoTrackEventType(55).enableTrackAppFlush()
                .setHttpMode(httpMode)
                .setOkHttpClient(builder)
                .setProjectId(projectId)
                .setLiveChannelPush(liveChannelPush)
                .setFlushInterval(180000)
                .setAppChannel(channel);
        if (!isDebug) {
            fTConfigOptions.enableTrackAppCrash();
            fTConfigOptions.enableANRCrash();
        }
        // LiTrack is started before TrackerManager.init runs and before sharedInstance is used.
        LiTrack.startWithConfigOptions(application, fTConfigOptions, debugMode);
        TrackerManager.getInstance().init(application);

        LiTrack.sharedInstance().setRealTrackList(trackList);
    }

    public static void setTrackList(String trackList) {
        if (PatchProxy.proxy(new Object[]{trackList}, null, changeQuickRedirect, true, 5021207, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike init, any exception here is caught and only printed, so callers see no failure.
        try {
            LiTrack.sharedInstance().setRealTrackList(trackList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The deprecated setters skip the PatchProxy check and call the shared instance directly.
     */
    @Deprecated
    public static void setLoginId2(String id) {
        LiTrack.sharedInstance().setLoginId(id);
    }

    @Deprecated
    public static void setOneId2(String id) {
        LiTrack.sharedInstance().setOneId(id);
    }

    @Deprecated
    public static void setDeviceId3(String deviceId) {
        LiTrack.sharedInstance().setDeviceId(deviceId);
    }
}
