/*
 * Fetches two things from a remote API and stores them in the LiTrack singleton: the network
 * tracking configuration and the device geo data. getInstance must run once before either static
 * fetch does anything, because its constructor builds the API client that both fetch methods check
 * for null. parseConfig picks the entry for the app channel from the fetched configuration JSON.
 * setNetWorkConfig then copies the channel type, the auto-tracker type and four string lists into
 * the internal config. A failed or rejected config fetch re-applies the configuration string
 * LiTrack last stored, while a good one is both applied and stored.
 */
package com.prilania.fed.sdk.track.network;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.bean.GeoBean;
import com.prilania.fed.sdk.track.manager.FedTrackApiManager;
import com.prilania.fed.sdk.track.network.api.FedApiConfig;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 获取设备IP
 *
 */
public class DeviceIpManager {
    private static final String TAG = "DeviceIpManager";
    /**
     * Set only by init, on the first getInstance call; until then it is null and both fetch
     * methods return at once.
     */
    private static DeviceIpApi mDeviceIpApi;
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DeviceIpManager sInstance;

    private DeviceIpManager() {
        init();
    }

    public static DeviceIpManager getInstance() {
        if (sInstance == null) {
            synchronized (DeviceIpManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance and running init twice.
                if (sInstance == null) {
                    sInstance = new DeviceIpManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取网络配置
     */
    public static void getNetWorkConfig() {
        if (mDeviceIpApi == null) {
            return;
        }
        // The request runs on the IO scheduler and both callbacks run on the Android main thread,
        // so the configuration is applied on the main thread.
        mDeviceIpApi.getNetWorkConfig("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.prilania.fed.sdk.track.network.FedTrackRequestListener<Object>() {
                    @Override
                    public void onAmFailed(FedBaseResponse<Object> responseBody) {
                        try {
                            // Fallback that re-applies the last stored configuration string;
                            // parseConfig catches its own parse errors, so this catch covers the
                            // LiTrack calls.
                            applyConfig(LiTrack.sharedInstance().getNetWorkConfigStr());
                        } catch (Exception e) {
                            FedLog.i(TAG, "json broken");
                        }
                        FedLog.i(TAG, "Apply onFail");
                    }

                    @Override
                    public void onAmSucceed(FedBaseResponse<Object> responseBody) {
                        // Only code 10000 with non-null data counts as success; any other code
                        // takes the same fallback path as a network failure.
                        if (responseBody.getCode() == 10000 && responseBody.getData() != null) {
                            applyConfig(responseBody.getData().toString());
                            // The raw data string is stored after it is applied, so the next
                            // failed fetch can re-apply it through onAmFailed.
                            LiTrack.sharedInstance().getNetWorkConfig().commit(responseBody.getData().toString());
                        } else {
                            onAmFailed(responseBody);
                        }
                    }
                });
    }

    /**
     * 应用配置信息
     */
    static void applyConfig(String result) {
        parseConfig(result);
    }

    /**
     * 获取ip
     */
    public static void getDeviceIp() {
        if (mDeviceIpApi == null) {
            return;
        }
        mDeviceIpApi.getDeviceIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.prilania.fed.sdk.track.network.FedTrackRequestListener<Object>() {
                    @Override
                    public void onAmFailed(FedBaseResponse<Object> responseBody) {
                        // No fallback here, so any geo data stored earlier is left as it is.
                        FedLog.i(TAG, "Apply onFail");
                    }

                    @Override
                    public void onAmSucceed(FedBaseResponse<Object> responseBody) {
                        if (responseBody.getCode() == 10000 && responseBody.getData() != null) {
                            // The data string is turned into a GeoBean, and its toJSON output is
                            // stored instead of the raw string.
                            GeoBean geoBean = new GeoBean(responseBody.getData().toString());
                            LiTrack.sharedInstance().getAppGeo().commit(geoBean.toJSON().toString());
                        }
                    }
                });
    }

    private static FedApiConfig getAmpApiConfig(String line) {
        FedApiConfig apiConfig = null;
        // Every line value, including dev, test and ontest, falls through to the default branch,
        // so the returned config is the same whatever line is passed.
        switch (line) {
            case "dev":
            case "test":
            case "ontest":
            default:
                apiConfig = new FedApiConfig.Builder()
                        .domain("https://api-public.example")
                        .build();
                break;
        }
        return apiConfig;
    }


    /**
     * Reads the host app's OFFICIAL_LINE meta-data string, returning "prod" when the package
     * lookup fails, the app has no meta-data, or the value is absent or empty.
     */
    public static String getOfficialLine() {
        String line = "prod";

        String officialLine = null;
        try {
            ApplicationInfo appInfo = LiTrack.sharedInstance().getContext().getPackageManager()
                    .getApplicationInfo(LiTrack.sharedInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                officialLine = appInfo.metaData.getString("OFFICIAL_LINE");
            } else {
                officialLine = line;
            }
        } catch (PackageManager.NameNotFoundException e) {
            officialLine = line;
        }
        // A meta-data bundle without the key yields null, and this check turns that back into
        // "prod".
        if (!TextUtils.isEmpty(officialLine)) {
            line = officialLine;
        }
        return line;
    }

    /**
     * Builds the client for the current line's domain first and reads it back only after that, so
     * mDeviceIpApi holds the client made for that domain.
     */
    private static void init() {
        FedApiConfig config = getAmpApiConfig(getOfficialLine());
        FedTrackApiManager.getInstance().createDeviceIpApi(config.getDomain());
        mDeviceIpApi = FedTrackApiManager.getInstance().getDeviceIpApi();

    }

    private static void parseConfig(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject r = new JSONObject(result);
            JSONArray sonObject = JSONUtils.getJsonArray(r, "network");
            if (sonObject == null) {
                return;
            }
            // With one entry or none there is no channel choice, and entry 0 is applied; an empty
            // array makes getJSONObject(0) throw, which the catch below logs, leaving the config
            // unchanged.
            if (sonObject.length() < 2) {
                setNetWorkConfig(sonObject.getJSONObject(0));
            } else {
                String channel = LiTrack.sharedInstance().getConfigOptions().getAppChannel();

                JSONObject jsonObjectMe = null;
                // Example: with channel "store" and entries default then store, the loop keeps
                // default, then applies store and returns; with channel "other" the loop ends and
                // default is applied. An entry without appChannel makes getString throw and stops
                // the whole parse.
                for (int i = 0; i < sonObject.length(); i++) {
                    JSONObject json = sonObject.getJSONObject(i);
                    String appChannel = json.getString("appChannel");
                    if (channel.equals(appChannel)) {
                        setNetWorkConfig(json);
                        return;

                    }

                    // When several entries say default, the last one wins.
                    if ("default".equals(appChannel)) {
                        jsonObjectMe = json;
                    }

                }
                // When no channel matched, the default entry is passed on, or null if the array
                // has none.
                setNetWorkConfig(jsonObjectMe);

            }
        } catch (Exception e) {
            FedLog.i(TAG, e.toString());
        }
    }

    private static void setNetWorkConfig(JSONObject json) {
        try {
            // channelType and autoTrackerType are set before the ttr and data checks, so they
            // apply even when those objects are missing.
            int channelType = JSONUtils.getJsonInt(json, "channelType");
            int autoTrackerType = JSONUtils.getJsonInt(json, "autoTrackerType");
            LiTrack.sharedInstance().getInternalConfig().setChannelType(channelType);
            LiTrack.sharedInstance().getInternalConfig().setAutoTrackerType(autoTrackerType);
            JSONObject ttr = JSONUtils.getParseJson(json, "ttr");
            if (ttr == null) {
                return;
            }
            JSONObject data = JSONUtils.getParseJson(ttr, "data");
            if (data == null) {
                return;
            }
            // Each of the four lists replaces the stored one only when its array is present: a
            // missing key keeps the earlier list, while an empty array stores an empty list.
            JSONArray url = JSONUtils.getJsonArray(data, "url");
            if (url != null) {
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < url.length(); i++) {
                    urlList.add(url.getString(i));
                }
                LiTrack.sharedInstance().getInternalConfig().setNetWordUrl(urlList);
            }

            JSONArray autoTrackerWhiteList = JSONUtils.getJsonArray(data, "autoTrackerWhiteList");
            if (autoTrackerWhiteList != null) {
                List<String> autoTrackerWhiteListList = new ArrayList<>();
                for (int i = 0; i < autoTrackerWhiteList.length(); i++) {
                    autoTrackerWhiteListList.add(autoTrackerWhiteList.getString(i));
                }
                LiTrack.sharedInstance().getInternalConfig().setAutoTrackerWhiteList(autoTrackerWhiteListList);
            }

            JSONArray did = JSONUtils.getJsonArray(data, "did");
            if (did != null) {
                List<String> didList = new ArrayList<>();
                for (int i = 0; i < did.length(); i++) {
                    didList.add(did.getString(i));
                }
                LiTrack.sharedInstance().getInternalConfig().setNetWorkDid(didList);
            }

            JSONArray aid = JSONUtils.getJsonArray(data, "aid");
            if (aid != null) {
                List<String> aidList = new ArrayList<>();
                for (int i = 0; i < aid.length(); i++) {
                    aidList.add(aid.getString(i));
                }
                LiTrack.sharedInstance().getInternalConfig().setNetWorkAid(aidList);
            }
        } catch (Exception e) {
            // An exception part way through leaves the settings already made in place.
            FedLog.i(TAG, e.toString());
        }
    }


}
