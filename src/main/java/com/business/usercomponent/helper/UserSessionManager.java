/*
 * Runs the sign-out sequence and holds the push id used for device registration. One eagerly
 * created instance keeps the pushId set through setPushId, plus an H5LogoutHelper reused across
 * sign-outs. onLoginSuccess drives the sequence: web sign-out, backing up a few preference values,
 * clearLocalData, restoring those values, then resetting the IIDaasService state and notifying the
 * user, vehicle and app modules. clearLoginState is a narrower reset that blanks chosen fields
 * without wiping the whole preference store.
 */
package com.business.usercomponent.helper;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.user.entity.requestbody.GetPushIdReq;
import com.jalsania.user.entity.responsebody.GetPushIdRes;
import com.business.usercomponent.ServiceProvider;
import com.business.usercomponent.util.Action;
import com.velveria.oc.m01.common.router.service.UserService;
import com.velveria.oc.m01.common.service.IAppModuleService;
import com.velveria.oc.m01.common.service.IVehicleService;
import com.velveria.oc.m01.common.service.IWidgetService;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

import app.prefs.PreferenceStore;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 登出app后处理逻辑
public class UserSessionManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lives as long as the singleton; releaseLogoutHelper passes onDestroy to it.
     */
    private H5LogoutHelper loginFlow = new H5LogoutHelper();

    private static final UserSessionManager INSTANCE = new UserSessionManager();

    private UserSessionManager() {
    }


    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null until setPushId is called; uploadPushId sends whatever value is held at that moment.
     */
    private String pushId;

    /**
     * Builds a device description and sends it to the user API's deletePushDevice endpoint. The
     * request runs on a new thread and both result callbacks are empty, so success or failure is
     * not reported back.
     */
    public void uploadPushId(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5015300, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        String deviceId = AppContext.getInstance().getCredentialStore().getDeviceId();
        GetPushIdReq getPushIdReq = new GetPushIdReq();
        getPushIdReq.setAppId("YOUR_APP_ID");
        getPushIdReq.setDeviceId(deviceId);
        getPushIdReq.setPushId(this.pushId);
        getPushIdReq.setPlatform(2);
        getPushIdReq.setVendor(DeviceUtils2.getManufacturer());
        getPushIdReq.setVersion(DeviceUtils2.getAppVersionName(context));
        getPushIdReq.setHardware(DeviceUtils2.getModel());
        getPushIdReq.setSystem(DeviceUtils2.getOsVersion());
        getPushIdReq.setProduct(DeviceUtils2.getBrand());
        ServiceProvider.getInstance().getUserApi().deletePushDevice(getPushIdReq).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<GetPushIdRes>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAmSucceed(BaseResponse<GetPushIdRes> response) {
            }

            @Override
            public void onAmFailed(BaseResponse<GetPushIdRes> response) {
            }
        });
    }

    public String getPushId() {
        return this.pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * 清除本地数据
     */
    private void clearLocalData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LoginStatus.reset();
        // clearAll below erases every preference, so the cookie token name, cookie device name and
        // app environment are read first and written back after it.
        String cookieTokenName = AppContext.getInstance().getPreferenceStore().getCookieTokenName();
        String tracking = AppContext.getInstance().getPreferenceStore().getCookieDeviceName();
        String appEnv = AppEnvUtils.getAppEnv();
        AppContext.getInstance().getPreferenceStore().clearAll();
        // These defaults are written after clearAll: notifications off, contact fields and tokens
        // blank, and token expiry -1.
        AppContext.getInstance().getPreferenceStore().setNotificationEnabled(false);
        AppContext.getInstance().getPreferenceStore().setEmail("");
        AppContext.getInstance().getPreferenceStore().setAddress("");
        AppContext.getInstance().getCredentialStore().setVin("");
        AppContext.getInstance().getPreferenceStore().setAvatarUrl("");
        AppContext.getInstance().getPreferenceStore().setCookieTokenName(cookieTokenName);
        AppContext.getInstance().getPreferenceStore().setCookieDeviceName(tracking);
        AppContext.getInstance().getCredentialStore().setHeadToken("");
        AppContext.getInstance().getPreferenceStore().setCallaliaToken("");
        AppContext.getInstance().getPreferenceStore().setCallaliaRefreshToken("");
        AppContext.getInstance().getPreferenceStore().setCallaliaTokenExpireIn(-1L);
        AppEnvUtils.setAppEnv(appEnv);
        // The getMmkvPrefs store is cleared separately from the preference store wiped above.
        AppContext.getInstance().getMmkvPrefs().clear();

        // Fetched through ARouter by path; refreshWidgets runs only after all the stores above are
        // cleared.
        IWidgetService widgetService = (IWidgetService) ARouter.getInstance().build("/widget/utils").navigation();
        widgetService.refreshWidgets(BaseApplication.getInstance());
    }

    /**
     * Unlike clearLocalData it does not call clearAll, so cookie names, the app environment and
     * other preference keys keep their values; only the listed fields are blanked.
     */
    public void clearLoginState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LoginStatus.reset();
        AppContext.getInstance().getMmkvPrefs().clear();
        PreferenceStore userPreferences = AppContext.getInstance().getPreferenceStore();
        userPreferences.setNotificationEnabled(false);
        userPreferences.setEmail("");
        userPreferences.setAddress("");
        userPreferences.setAvatarUrl("");
        userPreferences.setCallaliaToken("");
        userPreferences.setCallaliaRefreshToken("");
        userPreferences.setCallaliaTokenExpireIn(-1L);
        MmkvCredentialStore credentialStore = AppContext.getInstance().getCredentialStore();
        credentialStore.setVin("");
        credentialStore.setHeadToken("");
        // CallaLia state is reset last, after the local credentials are blanked.
        IIDaasService.getInstance().reset();
    }

    /**
     * Hands teardown to H5LogoutHelper.onDestroy; the same helper is used again by later
     * sign-outs.
     */
    public void releaseLogoutHelper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loginFlow.onDestroy();
    }

    /**
     * 真正登出了， 处理登出app后的逻辑
     */
    public void onLoginSuccess(Context ctx, Action action) {
        if (PatchProxy.proxy(new Object[]{ctx, action}, this, changeQuickRedirect, false, 5015301, new Class[]{Context.class, Action.class}, Void.TYPE).isSupported) {
            return;
        }
        // The web sign-out starts first, before any local state is cleared.
        loginFlow.h5SignOut(ctx, action);

        //登出前备份
        String cookieTokenName = AppContext.getInstance().getPreferenceStore().getCookieTokenName();
        // These values are read before clearLocalData, which would otherwise lose them, and
        // written back after it.
        String cookieDeviceName = AppContext.getInstance().getPreferenceStore().getCookieDeviceName();
        String location = AppContext.getInstance().getPreferenceStore().getCarSeries();
        boolean isCertified = AppContext.getInstance().getPreferenceStore().isCertified();

        clearLocalData();

        //登出后恢复
        AppContext.getInstance().getPreferenceStore().setCookieTokenName(cookieTokenName);
        AppContext.getInstance().getPreferenceStore().setCookieDeviceName(cookieDeviceName);
        // The car series value read above is written back through setLocation, and the VIP level
        // is set blank.
        AppContext.getInstance().getPreferenceStore().setLocation(location);
        AppContext.getInstance().getPreferenceStore().setVipLevel("");
        AppContext.getInstance().getPreferenceStore().setCertified(isCertified);

        // Posts an empty string under the tag event_hide_login_loading on the default EventBus,
        // for subscribers to that tag.
        EventBus.getDefault().post("", "event_hide_login_loading");

        // Runs after the local stores are cleared, so the services below see the signed-out local
        // state.
        IIDaasService.getInstance().reset();

        // 新版用户登出
        UserService userService = (UserService) ARouter
                .getInstance().build("/usernew/user/userService").navigation();
        // Module services are looked up by ARouter path or by interface and called in this order:
        // session clear, vehicle refresh, then app module logout.
        userService.clearSession();

        // 更新车辆列表
        IVehicleService vehicleService = (IVehicleService) ARouter.getInstance()
                .build("/vehicle_service/main").navigation();
        vehicleService.refreshVehicles();

        IAppModuleService appModuleService = ARouter.getInstance().navigation(IAppModuleService.class);
        appModuleService.logout();
    }


}
