/*
 * Reads install attribution data from the OpenInstall SDK, saves a source URL from it and sends
 * that URL to the API gateway as the X-CHJ-SourceUrl header. initOpenInstall starts the SDK only
 * while no source URL is saved in the app preferences, and passes the SDK callback on to
 * handleInstallData. That method parses the bound data as JSON and picks the upload URL via
 * chooseUploadUrl. It then saves the URL, sets the header, reports the install with the Android ID
 * and opens a route for the decoded sourceUrl. Once saved, the URL stops later SDK setup, and
 * reportSourceUrl reapplies it as the header.
 */
package com.velveria.oc.m01.app;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.DeviceUtils2;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.DeviceUtils3;
import com.velveria.oc.sharing.helper.ShareUrlHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.fm.openinstall.Configuration;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import install.InstallResult;
import logging3.AppLogger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenInstallHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The log tag is the simple name of OpenInstall, not of this class, so these log lines carry
     * that name.
     */
    private static final String TAG = OpenInstall.class.getSimpleName();

    private static final String SOURCE_URL_KEY = "sourceUrl";
    private static final String DATA_PUSH_URL_KEY = "dataPushUrl";

    public OpenInstallHelper() {
    }


    /**
     * Returns without effect when appData is null, when its data is empty, when parsing yields no
     * JSON object or when the object has no entries; installResult is read only by the PatchProxy
     * call.
     */
    private void handleInstallData(Context context, AppData appData, InstallResult installResult) {
        // When PatchProxy reports the call as supported, it replaces the body and nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{context, appData, installResult}, this, changeQuickRedirect, false, 5003462, new Class[]{Context.class, AppData.class, InstallResult.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debugConfigured("OpenInstall", "OpenInstall core appData == null ", ErrorLogWriter.getInstance());
        if (appData == null) {
            AppLogger.debugConfigured("OpenInstall", "appData == null ", ErrorLogWriter.getInstance());
            return;
        }
        AppLogger.debug(TAG, "OpenInstall getInstall : installData = " + appData.toString());
        AppLogger.debugToFile(TAG, "OpenInstall getInstall : installData = " + appData.toString());
        String data = appData.getData(); //获取绑定数据
        if (TextUtils.isEmpty(data)) {
            return;
        }

        AppLogger.debugToFile(TAG, "OpenInstall getInstall : bindData = " + data);
        JSONObject object = null;
        try {
            // Only JSONException is caught; object then stays null and the method returns below.
            object = JSON.parseObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object == null) {
            return;
        }


        Set<Map.Entry<String, Object>> entries = object.entrySet();
        // A JSON object holds each key once, so each builder gets at most one value; a non-string
        // value is added through its toString, and a null value adds the text null.
        StringBuilder sourceUrlStringBuilder = new StringBuilder();
        StringBuilder dataPushUrlStringBuilder = new StringBuilder();

        if (entries.size() == 0) {
            return;
        }
        for (Iterator<Map.Entry<String, Object>> iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Object> next = iterator.next();
            if (next != null) {
                if (SOURCE_URL_KEY.equals(next.getKey())) {
                    sourceUrlStringBuilder.append(next.getValue());
                }
                if (DATA_PUSH_URL_KEY.equals(next.getKey())) {
                    dataPushUrlStringBuilder.append(next.getValue());
                }
            }
        }


        String sourceUrl = sourceUrlStringBuilder.toString();
        // Example: data {"sourceUrl":"a"} leaves dataPushUrl empty, so the upload URL is "a"; with
        // "dataPushUrl":"b" also present it is "b". This URL is used undecoded.
        String dataPushUrl = chooseUploadUrl(dataPushUrlStringBuilder.toString(), sourceUrl);
        if (!TextUtils.isEmpty(dataPushUrl)) {
            // The extended URL is what gets saved and sent as the header; once it is saved, later
            // initOpenInstall calls skip the SDK.
            dataPushUrl = dataPushUrl + ShareUrlHelper.getInstance().buildTypeParam(1);
            AppLogger.debugFormat("OpenInstall dataPushUrl  " + dataPushUrl);
            UserManager.getInstance().getAppPreferences().setSourceUrl(dataPushUrl);
            Map<String, String> maps = new HashMap<>(2);
            maps.put("X-CHJ-SourceUrl", dataPushUrl);
            UserManager.getInstance().getApiGateway().setCommonParams(maps);
            AppLogger.debug(TAG, "调用上报接口");
            AppLogger.debugToFile(TAG, "调用上报接口" + dataPushUrl);
            String androidId = DeviceUtils3.getAndroidId(context);
            // Runs on an IO thread with callbacks on the main thread; both outcomes are only
            // logged, and the saved URL and header stay set either way.
            UserManager.getInstance().getUserApi().reportInstall(androidId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<Object>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onAmSucceed(BaseResponse<Object> baseResponse) {
                            if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5003457, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            AppLogger.debug(OpenInstallHelper.getTag(), "onAmSucceed()");
                            AppLogger.debugToFile(OpenInstallHelper.getTag(), "onAmSucceed()");
                        }

                        @Override
                        public void onAmFailed(BaseResponse<Object> baseResponse) {
                            if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5003458, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            AppLogger.debug(OpenInstallHelper.getTag(), "onAmFailed()");
                            AppLogger.debugToFile(OpenInstallHelper.getTag(), "onAmFailed()");
                        }
                    });
        }

        try {
            // Routing uses sourceUrl only, so data carrying only dataPushUrl is reported but opens
            // no route. A malformed escape makes decoding throw, and that error, like any routing
            // error, is caught and logged below.
            if (!TextUtils.isEmpty(sourceUrl)) {
                sourceUrl = URLDecoder.decode(sourceUrl, "UTF-8");
                MiniAppRouter miniAppRouter = new MiniAppRouter(context);
                AppLogger. debugToFile(TAG, "OpenInstall routerUtils decode " + sourceUrl);
                miniAppRouter.openRoute(sourceUrl);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debugFormat("OpenInstall routerUtils 失败 " + e.toString());
        }

    }


    /**
     * Needs a non-null Context, which the callback lambda keeps for handleInstallData. Once a
     * source URL is saved the SDK is neither initialised nor queried, so attribution is fetched
     * only until a URL is stored.
     */
    public void initOpenInstall(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5003459, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }

        String url = UserManager.getInstance().getAppPreferences().getSourceUrl();
        // Only set up OpenInstall while no source url has been stored yet
        if (TextUtils.isEmpty(url)) {
            // Debug mode is off, the device's Android ID and serial number go into the
            // configuration, and init runs before getInstall is requested.
            OpenInstall.setDebug(false);
            Configuration optionParams = new Configuration.Builder()
                    .androidId(DeviceUtils3.getAndroidId(context))
                    .serialNumber(DeviceUtils2.getSerialNumber())
                    .build();
            OpenInstall.init(context, optionParams);
            OpenInstall.getInstall((appData, installResult) -> {
                handleInstallData(context, appData, installResult);
            });

        }


    }




    /**
     * 选择上传的url
     * 取url值
     * dataPushUrl非空取dataPushUrl
     * 否则取sourceUrl
     */
    public String chooseUploadUrl(String dataPushUrl, String sourceUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataPushUrl, sourceUrl}, this, changeQuickRedirect, false, 5003460, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // If dataPushUrl counts as empty, sourceUrl is returned even when it is empty or null
            // itself; the caller checks the result with TextUtils.isEmpty.
            return StringUtils2.isNullOrEmpty(dataPushUrl) ? sourceUrl : dataPushUrl;
        }
    }


    /**
     * Reads the URL saved by handleInstallData and, when present, sets it as the X-CHJ-SourceUrl
     * header; with nothing saved it changes nothing.
     */
    public void reportSourceUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003461, new Class[0], void.class).isSupported) {
            return;
        }
        String sourceUrl = UserManager.getInstance().getAppPreferences().getSourceUrl();


        if (!StringUtils2.isNullOrEmpty(sourceUrl)) {
            Map<String, String> sourceUrlHeaderMap = new HashMap<>(2);
            sourceUrlHeaderMap.put("X-CHJ-SourceUrl", sourceUrl);
            UserManager.getInstance().getApiGateway().setCommonParams(sourceUrlHeaderMap);
        }
    }

    /**
     * Gives the anonymous report subscriber the log tag.
     */
    static String getTag() {
        return TAG;
    }
}
