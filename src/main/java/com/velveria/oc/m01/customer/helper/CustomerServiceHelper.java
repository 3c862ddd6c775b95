/*
 * Starts an in-app customer-service chat, optionally recording a tracking event for the requested
 * portal first. It then asks the user API for the portal's routing data on an IO thread and
 * handles the reply on the main thread. When a first result is present, the local CRM environment
 * is checked against the server switch, which may downgrade from localized to SaaS and delay the
 * next step. The vehicle series and model names, the loading dialog and a continuation that opens
 * the chat activity are then handed to CrmLoginHelper. Shared static state in the library-level
 * CustomerServiceHelper of the same simple name (crmEnv, car owner skill id, avatar) steers which
 * group and robot the chat uses.
 */
package com.velveria.oc.m01.customer.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.apigetway.utils.JsonUtils2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.LocaleUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.jalsania.user.entity.responsebody.FindVehicleV2Res;
import com.velveria.oc.m01.bean.CustomerBean;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.common.view.dialog.LoadingDialogController;
import com.velveria.oc.m01.customer.ChatManager;
import com.velveria.oc.chat.helper.CrmLoginHelper;
import com.hyphenate.helpdesk.R;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.AssetUtils2;
import com.qiyukf.nimlib.sdk.NIMClient;

import logging3.AppLogger;

import app.net.ResultCallback2;

import androidx.annotation.Nullable;

import app.network3.BaseResponseSubscriber;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static-only helper: every public entry ends in showVehicleChatDialog, either directly or after
 * the portal request and the environment check.
 */
public class CustomerServiceHelper {
    private CustomerServiceHelper() {
        // Throwing also blocks instantiation through reflection; the private modifier alone only
        // stops ordinary callers.
        throw new IllegalStateException("Utility class");
    }

    /**
     * 判断本地生产与Manage设置的服务器需要一致
     */
    static void checkCrmEnv(String imCustomerGraySwitch, ResultCallback2<Object> callback) {
        checkCrmEnvAndCallback(imCustomerGraySwitch, callback);
    }

    /**
     * Logs and tracks the local crmEnv next to the server switch, then either downgrades and calls
     * back later or calls back at once.
     */
    private static void checkCrmEnvAndCallback(String imCustomerGraySwitch, ResultCallback2<Object> callback) {
        AppLogger.infoFormat("CHAT checkCrmEnv 初始化curServerType:" + com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.crmEnv
                + ", 接口返回imCustomerGraySwitch:" + imCustomerGraySwitch);

        Map<String, String> map = new HashMap<>();
        map.put("localServerType", String.valueOf(com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.crmEnv));
        map.put("imCustomerGraySwitch", imCustomerGraySwitch);
        TrackerManager.getInstance().trackEventWithData("checkCrmEnv", map);

        //0：SAAS，1：本地化
        if (com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.crmEnv == 1 && "SAAS".equals(imCustomerGraySwitch)) {
            // Only crmEnv 1 together with the exact switch "SAAS" downgrades. For example, crmEnv
            // 0, or a switch of null or "LOCAL", takes the else branch.
            AppLogger.errorFormat("CHAT 本地化降级为SAAS！！！");
            TrackerManager.getInstance().trackEventKey("CrmDowngrade");
            NIMClient.updateEnv(null);
            com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.setCrmEnv(0);

            com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.clearCrmInfo(1);
            // Here the callback runs 2000 ms later on the main looper, while the else branch calls
            // it synchronously on the current thread, so callers must not assume either timing.
            new Handler(Looper.getMainLooper()).postDelayed(() -> invokeCallback(callback), 2000);
        } else {
            callback.apply(null);
        }
    }

    static void openChatForVehicle(FindVehicleV2Res findVehicleV2Res, LoadingDialogController loadingDialogHelper) {
        showVehicleChatDialog(findVehicleV2Res, loadingDialogHelper);
    }

    /**
     * Returns without tracking when tracking is off, the asset is empty or the request has no
     * portal items. Any exception is printed and swallowed, so a tracking failure never stops the
     * chat from starting.
     */
    private static void applyPortalTracker(ServicePortalReq servicePortalReq,boolean needTrack) {
        if(!needTrack){
            return;
        }
        try {
            String content= AssetUtils2.readAsset(BaseApplication.getInstance(),"customer.json");
            if(TextUtils.isEmpty(content)){
                return;
            }
            if (CollectionUtils.isListEmpty(servicePortalReq.crmServicePortalItems)) {
                return;
            }
            CustomerBean customerBean = JsonUtils2.fromJson(content, CustomerBean.class);
            if(customerBean!=null&& !CollectionUtils.isListEmpty(customerBean.configList)){
                for (CustomerBean.ConfigBean item:customerBean.configList){
                    String key = item.key;
                    if(!TextUtils.isEmpty(key)){
                        // Only the first portal item's portalId is matched, and the first matching
                        // config wins. With items [p1, p2] and a single config keyed p2, no event
                        // is sent.
                        if(key.equals(servicePortalReq.crmServicePortalItems.get(0).portalId)){
                            TrackerManager.getInstance().trackEventKey(item.content);
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 holds the series names and index 1 the model names. Both are null when the response
     * is null or has no car model entries.
     */
    private static String[] getVehicleSeriesAndModelNames(@Nullable FindVehicleV2Res findVehicleV2Res) {
        if (findVehicleV2Res == null) {
            return new String[]{null, null};
        }
        List<FindVehicleV2Res.CarModelInfo> carModelInfoList = findVehicleV2Res.getCarModelInfoList();
        if (CollectionUtils.isListEmpty(carModelInfoList)) {
            return new String[]{null, null};
        }
        // Each field is joined across all models, in list order. Two models with series A and B
        // give "A###B".
        String vehicleSeriesNames = carModelInfoList.stream()
                .map(FindVehicleV2Res.CarModelInfo::getVehicleSeriesName)
                .collect(Collectors.joining("###"));
        String vehicleModelName = carModelInfoList.stream()
                .map(FindVehicleV2Res.CarModelInfo::getVehicleModelName)
                .collect(Collectors.joining("###"));
        return new String[]{vehicleSeriesNames, vehicleModelName};
    }


    /**
     * 开启客服
     *
     */
    public static void startCustomerService(@Nullable Activity activity,
                                            ServicePortalReq servicePortalReq,boolean needTracker) {

        // The avatar is pushed before any dialog or request, so the chat screen sees the current
        // settings value.
        com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.updateAvatar(
                ServiceManager.getInstance().getSettings().getAvatar());

        // With a null activity no loading dialog exists, and null travels down to CrmLoginHelper.
        LoadingDialogController loadingDialogHelper = null;
        if (activity != null) {
            loadingDialogHelper = new LoadingDialogController(new WeakReference<>(activity));
            loadingDialogHelper.show2();
        }

        startServicePortal(servicePortalReq, needTracker, loadingDialogHelper);
    }

    private static void openUnicornServer(FindVehicleV2Res findVehicleV2Res) {
        // Connection is enabled before both branches, whether or not vehicle data arrived.
        ChatManager.getInstance().enableConnect2(true);
        //尚未获取到车辆信息
        if (findVehicleV2Res == null) {
            jumpToDefaultRobot();
        } else {
            //获取到车辆信息
            AppLogger.infoFormat("CHAT 客服组接口正常，jumpUnicornServerActivity");
            long qyGroupId = findVehicleV2Res.qyGroupId;
            //groupId = 0，说明需要走兜底逻辑
            if (qyGroupId==0) {
                qyGroupId = com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.getCarOwnerSkillId();
            }


            // crmEnv 0 (SaaS) takes robotId, while any other value takes localRobotId.
            long robotId = com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.crmEnv == 0 ? findVehicleV2Res.robotId : findVehicleV2Res.localRobotId;
                String textCustomerChatTxt = findVehicleV2Res.textCustomerChatTxt;
                String pathUrl = findVehicleV2Res.pathUrl;
                String portalId = findVehicleV2Res.portalId;
                // pathUrl becomes the content URL, and portalId fills both the content title and
                // the portal id. When robotShutSwitch is false the robot id sent is 0; for
                // example, robotId 5 with the switch true sends 5.
                startChatActivity(textCustomerChatTxt, qyGroupId,  pathUrl, portalId,
                        findVehicleV2Res.robotShutSwitch?robotId:0, findVehicleV2Res.phone,portalId);

        }
    }

    /**
     * 尚未获取到车辆信息时，使用默认机器人
     */
    private static void jumpToDefaultRobot() {
        //robotId 从配置中取
        String defaultRobotId = ConfigManager.getInstance().getStringByKey("app.defaultRobotId");

        AppLogger.infoFormat("CHAT defaultRobotId:" + defaultRobotId);
        // A null or blank config value uses the built-in robot id 9.
        if (StringUtils2.isBlank(defaultRobotId)) {
            //未配置时使用默认的 robotId
            startChatActivity(null, com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.getCarOwnerSkillId(), "", "0",
                    9L, "", "0");

        } else {
            // The config value must be a decimal integer string; for example "12" is parsed and
            // widened to 12L.
            startChatActivity(null, com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.getCarOwnerSkillId(), "", "0",
                    Integer.parseInt(defaultRobotId), "", "0");
        }
    }


    /**
     * All chats open through the application context, not an activity. An empty or null welcome
     * text is replaced by the hd_chat_title resource string.
     */
    private static void startChatActivity(String welcome, long groupId, String contentUrl, String contentTitle, long robotId, String phone,String portalId) {
        if (TextUtils.isEmpty(welcome)) {
            welcome = BaseApplication.getInstance().getResources().getString(R.string.hd_chat_title);
        }

        com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper.openServiceActivity(BaseApplication.getInstance(), welcome, groupId,
                contentUrl, contentTitle, robotId, phone,portalId);
    }

    /**
     * Kept separate so the delayed Runnable in checkCrmEnvAndCallback has a plain call target; the
     * callback always receives null.
     */
    private static void invokeCallback(ResultCallback2 callback) {
        callback.apply(null);
    }

    private static void resumeUnicornServer(FindVehicleV2Res findVehicleV2Res) {
        openUnicornServer(findVehicleV2Res);
    }

    public static void startServicePortal(ServicePortalReq servicePortalReq,
                                          boolean needTrack,
                                          LoadingDialogController loadingDialog) {
        // A null request skips both tracking and the network call and goes straight on without
        // vehicle data, which ends in the default robot.
        if (servicePortalReq == null) {
            showVehicleChatDialog(null, loadingDialog);
            return;
        }
        applyPortalTracker(servicePortalReq,needTrack);
        requestServicePortal(servicePortalReq, loadingDialog);
    }

    private static void requestServicePortal(ServicePortalReq servicePortalReq, LoadingDialogController loadingDialog) {
        // The caller's request object is changed in place: overseas builds send 1, and all other
        // builds send 0.
        servicePortalReq.setLanguageType(LocaleUtils.isOverseasBuild() ? 1 : 0);
        ServiceManager.getInstance().getUserApi().getServicePortal(servicePortalReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<List<FindVehicleV2Res>>() {
                    @Override
                    public void onError5(RestApiBaseResponseV2<List<FindVehicleV2Res>> errorData) {
                        // This branch treats code 0 with a non-empty list as usable data and takes
                        // only the first element. Any other code or an empty list continues
                        // without vehicle data.
                        if (errorData.getCode() == 0 && errorData.getData() != null
                                && !errorData.getData().isEmpty()) {
                            FindVehicleV2Res findVehicleV2Res = errorData.getData().get(0);
                            checkCrmEnv(findVehicleV2Res.imCustomerGraySwitch, new ResultCallback2<Object>() {
                                @Override
                                public void apply(Object o) {
                                    openChatForVehicle(findVehicleV2Res, loadingDialog);
                                }
                            });
                        } else {
                            openChatForVehicle(null, loadingDialog);
                        }
                    }

                    @Override
                    public void onSuccess(RestApiBaseResponseV2<List<FindVehicleV2Res>> responseData) {
                        // This callback passes null, so the chat continues through the default
                        // robot path.
                        openChatForVehicle(null, loadingDialog);
                    }
                });
    }

    private static void showVehicleChatDialog(@Nullable FindVehicleV2Res findVehicleV2Res, LoadingDialogController loadingDialogHelper) {
        String[] vehicleSeriesAndModelNames = getVehicleSeriesAndModelNames(findVehicleV2Res);
        // The lambda captures the same result, possibly null. If it runs, it opens the chat with
        // that result's group and robot settings.
        CrmLoginHelper.dispatchCrmForVehicle(vehicleSeriesAndModelNames[0], vehicleSeriesAndModelNames[1],
                loadingDialogHelper, () -> resumeUnicornServer(findVehicleV2Res));
    }

}
