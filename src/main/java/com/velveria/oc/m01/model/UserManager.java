/*
 * Holds the app-wide user session helper: a lazily created singleton that hands out service
 * interfaces from ServiceManager, builds and caches preference stores, and calls the backend for
 * user data. fetchUserInfo requests the community profile, caches parts of it in the user
 * preferences and converts it into a React Native map for a callback. saveUserInfo and
 * saveUserInfoJson persist a login response field by field and as JSON. getTokenStore,
 * getAppVersion and updateVideoCount read the context stored by setContext, and see null until it
 * is set. Most methods first ask PatchProxy whether to return a supplied result in place of
 * running their own body.
 */
package com.velveria.oc.m01.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.LocaleUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.jalsania.community.entity.requestbody.UpdateVideoReq;
import com.jalsania.data.bean.user.UserHelper;
import com.jalsania.data.bean.user.UserLabel;
import com.jalsania.data.bean.user.VehicleLabelBean;
import com.jalsania.user.entity.responsebody.UserInfoV2Res;
import com.jalsania.user.entity.responsebody.UserRes;
import com.jalsania.user.entity.responsebody.UserV2Res;
import com.jalsania.user.problem.LabelInfoVoListBean;
import com.drasavel.api.interfaces.PayApi;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.location.LocationDatabaseHelper;
import com.velveria.oc.m01.common.location.bean.LocationData;
import com.velveria.oc.m01.common.log.DialTestService;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.component.RedPointFlags;
import com.velveria.oc.sharing.helper.MallPreferences;
import com.velveria.oc.m01.model.bean.VideoPlayBean;
import com.velveria.oc.m01.view.gui.home.video.helper.VideoPlayCache;
import com.velveria.car.operation.RemoteOperationController;
import com.selvinor.ble.interfaces.BleApiService;
import com.selvinor.netcachelib.transformer.CacheTransformerRx1;
import com.jalsania.base.utils.NetworkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.community.api.CommunityApi;
import account.api.AccountApi;
import mall.api.MallApi;
import cashier.api.CashierApi;
import operate.VehicleService2;
import app.prefs.MmkvPrefs;
import app.prefs.PreferenceStore;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserManager {

    private MmkvCredentialStore tokenStore;

    /**
     * Resolved when the singleton is constructed, so M01Application.getInstance3() is read at that
     * moment rather than on later use.
     */
    private BlePreferencesHelper blePreferences =BlePreferencesHelper.getInstance(M01Application.getInstance3());

    private PreferenceStore userPreferences;
    private MmkvPrefs appPreferences;
    private MallPreferences vehicleHelper;
    private Context context;
    /**
     * Static and shared by every PatchProxy.proxy call here, including those inside the anonymous
     * subscribers. When the proxy reports isSupported, the method returns the proxy's result, or
     * nothing, instead of running its body.
     */
    public static  ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private UserManager() {

    }


    /**
     * Public nested holder, so reading InstanceHolder.instance directly has the same effect as
     * calling getInstance.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final UserManager instance = new UserManager();

        private InstanceHolder() {
        }
    }

    public static UserManager getInstance() {
        return InstanceHolder.instance;
    }


    /** The newest stored location fix (LocationDatabaseHelper), or an empty one when none is kept. */
    public LocationData getLocation() {
        // A new helper is created on every call, and the list it returns is used directly with
        // isEmpty, so it is taken to be non-null.
        List<LocationData> fixes = new LocationDatabaseHelper().getLatLngList();
        return fixes.isEmpty() ? new LocationData() : fixes.get(0);
    }

    public AccountApi getCarManager() {
        // Returns whatever ServiceManager.getUserApi supplies, typed as AccountApi. The other
        // service getters below follow this same proxy-then-delegate shape, each calling a
        // differently named ServiceManager getter.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006424, new Class[0], AccountApi.class);
        if (proxyResult.isSupported) {
            return (AccountApi) proxyResult.result;
        }
        return ServiceManager.getInstance().getUserApi();
    }

    public ApiGateway getApiGateway() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006423, new Class[0], ApiGateway.class);
        if (proxyResult.isSupported) {
            return (ApiGateway) proxyResult.result;
        }
        return ServiceManager.getInstance().getGateway();
    }

    public String getAppVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006437, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            // A null context or a missing package throws, and the catch swallows it. Callers then
            // get an empty string rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return "";
    }


    public BleApiService getBleManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006429, new Class[0], BleApiService.class);
        if (proxyResult.isSupported) {
            return (BleApiService) proxyResult.result;
        }
        return ServiceManager.getInstance().getBleApi();
    }


    public VehicleService2 getVehicleManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006427, new Class[0], VehicleService2.class);
        if (proxyResult.isSupported) {
            return (VehicleService2) proxyResult.result;
        }
        return ServiceManager.getInstance().getAccountApi();
    }

    public RemoteOperationController getOperationManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006432, new Class[0], RemoteOperationController.class);
        if (proxyResult.isSupported) {
            return (RemoteOperationController) proxyResult.result;
        }
        return ServiceManager.getInstance().getCarOperation();
    }

    public CommunityApi getUserApi() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006425, new Class[0], CommunityApi.class);
        if (proxyResult.isSupported) {
            return (CommunityApi) proxyResult.result;
        }
        return ServiceManager.getInstance().getVehicleApi();
    }

    public MallPreferences getVehicleHelper() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006435, new Class[0], MallPreferences.class);
        if (proxyResult.isSupported) {
            return (MallPreferences) proxyResult.result;
        }
        // Built on first use and kept afterwards. The same lazy pattern backs getUserPreferences
        // and getAppPreferences.
        if (vehicleHelper == null) {
            vehicleHelper = new MallPreferences();
        }
        return vehicleHelper;
    }

    public PreferenceStore getUserPreferences() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006434, new Class[0], PreferenceStore.class);
        if (proxyResult.isSupported) {
            return (PreferenceStore) proxyResult.result;
        }
        if (userPreferences == null) {
            userPreferences = new PreferenceStore();
        }
        return userPreferences;
    }

    public MmkvCredentialStore getTokenStore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006436, new Class[0], MmkvCredentialStore.class);
        if (proxyResult.isSupported) {
            return (MmkvCredentialStore) proxyResult.result;
        }
        if (tokenStore == null) {
            // Constructed with whatever context is stored at the first call. A later setContext
            // does not rebuild it, so calling this before setContext passes null.
            tokenStore = new MmkvCredentialStore(context);
        }
        return tokenStore;
    }

    public MmkvPrefs getAppPreferences() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006433, new Class[0], MmkvPrefs.class);
        if (proxyResult.isSupported) {
            return (MmkvPrefs) proxyResult.result;
        }
        if (appPreferences == null) {
            appPreferences = new MmkvPrefs();
        }
        return appPreferences;
    }


    public DialTestService getLogger() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006431, new Class[0], DialTestService.class);
        if (proxyResult.isSupported) {
            return (DialTestService) proxyResult.result;
        }
        return ServiceManager.getInstance().getLogger();
    }

    public MallApi getMetaApi() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006426, new Class[0], MallApi.class);
        if (patchProxyResult.isSupported) {
            return (MallApi) patchProxyResult.result;
        }
        return ServiceManager.getInstance().getOrderApi();
    }

    public PayApi getPayApi() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006428, new Class[0], PayApi.class);
        if (patchProxyResult.isSupported) {
            return (PayApi) patchProxyResult.result;
        }
        return ServiceManager.getInstance().getPayApi();
    }

    public CashierApi getSettingsManager() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006430, new Class[0], CashierApi.class);
        if (patchProxyResult.isSupported) {
            return (CashierApi) patchProxyResult.result;
        }
        return ServiceManager.getInstance().getMessageApi();
    }


    /**
     * 获取用户信息
     */
    public void fetchUserInfo(String accountId , final Callback callback) {
        // A supplied proxy result ends the call here, with no request sent and the callback left
        // untouched.
        if (PatchProxy.proxy(new Object[]{accountId,callback}, this, changeQuickRedirect, false, 5006442, new Class[]{String.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a head token, nothing is fetched and the callback is never invoked. A null
        // store, by contrast, lets the request go ahead.
        MmkvCredentialStore tokenStore = UserManager.getInstance().getTokenStore();
        if (tokenStore != null) {
            String headToken = tokenStore.getHeadToken();
            if (TextUtils.isEmpty(headToken)) {
                return;
            }
        }

        // The request runs on the io scheduler and every subscriber callback runs on the main
        // thread. That is where the preference writes, the EventBus post and the React callback
        // below run.
        M01Application.getInstance3().getUserManager().getCarManager()
                .getCommunityUserInfo(accountId)
                .compose(CacheTransformerRx1.emptyTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<UserInfoV2Res>() {
                    @Override
                    public void onAmSucceed(BaseResponse<UserInfoV2Res> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006420, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A null response or null data skips everything below, including the
                        // callback, so the caller gets no reply in that case.
                        if (response != null && response.getData() != null) {
                            UserInfoV2Res userRes = response.getData();
                            //缓存用户信息
                            Gson gson = new Gson();
                            String json = gson.toJson(userRes);
                            // The whole profile is stored as JSON under userInfoNumber. This is
                            // separate from the login snapshot that saveUserInfoJson writes
                            // through setUserInfo.
                            getInstance().getUserPreferences().setStringByKey("userInfoNumber", json);
                            List<UserRes.VehicleLabelsBean> vehicleLabels = userRes.getVehicleLabels();

                            // Written even when the list is null, in which case Gson produces the
                            // JSON literal null for this key.
                            String vehicleLabelsJson = gson.toJson(vehicleLabels);
                            getInstance().getUserPreferences().setStringByKey("VehicleLabel", vehicleLabelsJson);

                            // The owner and order flags are only refreshed when labels exist. With
                            // a null list, the previously cached values stay.
                            if (vehicleLabels != null) {
                                VehicleLabelBean vehicleLabel = UserHelper.Companion.getVehicleLabel(vehicleLabels);
                                //缓存是否有车
                                getInstance().getUserPreferences().setOwner(vehicleLabel.isCarOwner()); // 车主
                                getInstance().getUserPreferences().setOrderCar(vehicleLabel.isCarOrder()); // 已下订单

                            }

                            int level = userRes.getLevel();
                            //缓存用户等级信息
                            getInstance().getUserPreferences().setGradeLevel(level);

                            // Numeric counts go in as doubles because React Native maps carry
                            // numbers as double. The level is stored both in the preferences above
                            // and in this map.
                            WritableMap writableMap = Arguments.createMap();
                            writableMap.putDouble("issueSum",userRes.getIssueSum());
                            writableMap.putDouble("favourSum",userRes.getFavourSum());
                            writableMap.putDouble("collectSum",userRes.getCollectSum());
                            writableMap.putDouble("attentionSum", userRes.getAttentionSum());
                            writableMap.putDouble("fansSum",userRes.getFansSum());
                            writableMap.putDouble("invitationSum",userRes.getInvitationSum());
                            writableMap.putString("activityTitle",userRes.getActivityTitle());
                            writableMap.putDouble("level",userRes.getLevel());
                            writableMap.putString("levelZh",userRes.getLevelZh());
                            writableMap.putString("consumptionPoints", userRes.getConsumptionPoints());
                            writableMap.putDouble("invitationBuyCarSum", userRes.getInvitationBuyCarSum());
                            writableMap.putString("avatarBadge", userRes.getAvatarBadge());
                            writableMap.putDouble("totalBadge", userRes.getTotalBadge());

                            //这里放车辆标签数组
                            if (CollectionUtils.isListEmpty(vehicleLabels)) {
                            } else {
                                // Built only for a non-empty list, so with no labels the
                                // vehicleLabels key is absent rather than an empty array. Each
                                // entry carries vehicle, label and icon; for example, two labels
                                // give a two-element array of three-key maps.
                                WritableArray vehiArray = Arguments.createArray();
                                for (int i = 0; i < vehicleLabels.size(); i++) {
                                    WritableMap vehicleItem = Arguments.createMap();
                                    vehicleItem.putString("vehicle", vehicleLabels.get(i).getVehicle());
                                    vehicleItem.putInt("label", vehicleLabels.get(i).getLabel());
                                    vehicleItem.putString("icon", vehicleLabels.get(i).getIcon());

                                    vehiArray.pushMap(vehicleItem);
                                }
                                writableMap.putArray("vehicleLabels", vehiArray);
                            }

                            // 用户协议各项授权状态
                            WritableMap userArgs = Arguments.createMap();
                            // The agreement arrives as an untyped Object and is cast to
                            // LinkedTreeMap, the map type Gson yields for a JSON object bound to
                            // Object.
                            Object userAgreement = userRes.getUserAgreement();
                            // An empty agreement turns RedPointFlags.enabled off and leaves
                            // userArgs empty. Any entry turns the flag on and fills all three keys
                            // below.
                            if (((LinkedTreeMap) userAgreement).size() == 0) {

                                AppLogger.debugFormat("userAgreement测试失败 ");
                                RedPointFlags.enabled = false;

                            }
                            else {


                                RedPointFlags.enabled = true;

                            // The map's toString text is parsed back by Gson into a HashMap.
                            // Values are read as Booleans for the three known keys only; any other
                            // keys are ignored.
                            Map<String, Boolean> dataBeanMap = gson.fromJson(userAgreement.toString(), HashMap.class);

                                // A missing value and false both map to false for badge data
                                // collection; only an explicit true gives true.
                                Boolean badgeDataCollectionAgreed = dataBeanMap.get("BADGE_DATA_COLLECTION");
                                if (badgeDataCollectionAgreed != null) {

                                    if (badgeDataCollectionAgreed == true) {

                                        userArgs.putBoolean("BADGE_DATA_COLLECTION", true);
                                        AppLogger.debugFormat("userAgreement测试true ");

                                    } else {

                                        userArgs.putBoolean("BADGE_DATA_COLLECTION", false);
                                        AppLogger.debugFormat("userAgreement测试false ");
                                    }

                                } else {

                                    userArgs.putBoolean("BADGE_DATA_COLLECTION", false);
                                    AppLogger.debugFormat("userAgreement测试false ");

                                }

                            // The same rule applies under the key from getVehicleExplorationKey:
                            // an absent value counts as false.
                            Boolean vehicleExplorationAgreed = dataBeanMap.get(getVehicleExplorationKey());
                            if (vehicleExplorationAgreed != null) {

                                if (vehicleExplorationAgreed == true) {

                                    userArgs.putBoolean(getVehicleExplorationKey(), true);
                                    AppLogger.debugFormat("vehicle_exploration测试true ");
                                } else {

                                    userArgs.putBoolean(getVehicleExplorationKey(), false);
                                    AppLogger.debugFormat("vehicle_exploration测试false ");
                                }
                            } else {

                                userArgs.putBoolean(getVehicleExplorationKey(), false);
                                AppLogger.debugFormat("vehicle_exploration测试false ");

                            }


                            Boolean algoRecAgreed = dataBeanMap.get("ALGO_REC");
                            if (algoRecAgreed != null) {
                                if (algoRecAgreed == true) {

                                    userArgs.putBoolean("ALGO_REC", true);
                                    AppLogger.debugFormat("userAgreement测试true ");
                                } else {

                                    userArgs.putBoolean("ALGO_REC", false);
                                    AppLogger.debugFormat("userAgreement测试false ");
                                }
                            } else {

                                // Unlike the other two keys, an absent ALGO_REC defaults to true;
                                // only an explicit false gives false.
                                userArgs.putBoolean("ALGO_REC", true);
                                AppLogger.debugFormat("userAgreement测试false ");
                            }

                            }

                            // Always attached, possibly as an empty map, so the receiver can read
                            // userAgreement without a presence check.
                            writableMap.putMap("userAgreement", userArgs);


                            // The callback receives the profile wrapped one level deep, as {data:
                            // {...}}.
                            WritableMap dataMap = Arguments.createMap();
                            dataMap.putMap("data", writableMap);

                            AppLogger.debugFormat("小红点 1");
                            // Posted before the callback, whether or not a callback was passed.
                            // The badge total is sent as a string under the BADGE_NUMBER_NATIVE
                            // tag; for example, a total of 5 posts "5".
                            EventBus.getDefault().post(userRes.getTotalBadge()+"","BADGE_NUMBER_NATIVE");
                            if (callback != null) {
                                callback.invoke(dataMap);
                            } else {
                                AppLogger.debugFormat("获取的徽章数量 " + userRes.getTotalBadge());

                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<UserInfoV2Res> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006421, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On failure the server message is only shown as a short toast, and the
                        // callback is not invoked on this path.
                        ToastUtils.showShort(response.getMsg());

                    }


                });
    }

    /**
     * The signed-in user as last saved (profile, verification types).
     */
    public UserInfo getUserInfo() {
        // A new UserInfo is built over the user preferences on every call, so it reflects whatever
        // the last save wrote.
        return new UserInfo(getUserPreferences());
    }

    public void setContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5006422, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The context is stored even when null; only a non-null context triggers the URL setup
        // below.
        this.context = context;
        if (context != null) {
            // Each H5UrlPaths field is overwritten with ApiConfig.WEB_HOST prepended to a path.
            // Overseas builds take the two home pages from the _EN path constants, and other
            // builds from the fields' current values.
            if (LocaleUtils.isOverseasBuild()) {
                H5UrlPaths.HOME_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.HOME_PAGE_EN;
                H5UrlPaths.HOME_PAGE_STATE0 = ApiConfig.WEB_HOST + H5UrlPaths.HOME_PAGE_STATE0_EN;
            } else {
                H5UrlPaths.HOME_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.HOME_PAGE;
                H5UrlPaths.HOME_PAGE_STATE0 = ApiConfig.WEB_HOST + H5UrlPaths.HOME_PAGE_STATE0;
            }
            // Some targets are separate fields from their path source, such as the ALT and URL
            // ones. Others are prefixed in place; for example, SHOP_PAGE becomes WEB_HOST followed
            // by its previous value.
            H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT = ApiConfig.WEB_HOST + H5UrlPaths.CLUB_ARTICLE_PREFIX;
            H5UrlPaths.VIDEO_DETAIL_PREFIX_ALT = ApiConfig.WEB_HOST + H5UrlPaths.VIDEO_DETAIL_PREFIX;
            H5UrlPaths.CLUB_QUESTION_PREFIX = ApiConfig.WEB_HOST + H5UrlPaths.CLUB_QUESTION_PREFIX;
            H5UrlPaths.PLUS_MALL_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.PLUS_MALL_PAGE;
            H5UrlPaths.SERVICE_PAGE_SHORT = ApiConfig.WEB_HOST + H5UrlPaths.SERVICE_PAGE_SHORT;
            H5UrlPaths.PRODUCT_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.PRODUCT_PAGE;
            H5UrlPaths.PRIVACY_AGREEMENT_URL = ApiConfig.WEB_HOST + H5UrlPaths.PRIVACY_AGREEMENT_PAGE;
            H5UrlPaths.PRIVACY_SUMMARY_URL = ApiConfig.WEB_HOST + H5UrlPaths.PRIVACY_SUMMARY_PAGE;
            H5UrlPaths.REGISTER_AGREEMENT_URL = ApiConfig.WEB_HOST + H5UrlPaths.REGISTER_AGREEMENT_PAGE;
            H5UrlPaths.NORM_AGREEMENT_URL = ApiConfig.WEB_HOST + H5UrlPaths.NORM_AGREEMENT_PAGE;
            H5UrlPaths.HELP_PAGE_ALT = ApiConfig.WEB_HOST + H5UrlPaths.HELP_PAGE;
            H5UrlPaths.TIME_RULE_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.TIME_RULE_PAGE;
            H5UrlPaths.OTA_INTRO_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.OTA_INTRO_PAGE;
            H5UrlPaths.DELIVER_HELP_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.DELIVER_HELP_PAGE;
            H5UrlPaths.SHOP_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.SHOP_PAGE;
            H5UrlPaths.SERVICE_PAGE = ApiConfig.WEB_HOST + H5UrlPaths.SERVICE_PAGE;
            H5UrlPaths.CAR_BOOK_URL = ApiConfig.WEB_HOST + H5UrlPaths.CAR_BOOK_PAGE;
            H5UrlPaths.INTENTION_PAGE_URL = ApiConfig.WEB_HOST + H5UrlPaths.INTENTION_PAGE_PREFIX;
            H5UrlPaths.INTENTION_EMBED_URL = ApiConfig.WEB_HOST + H5UrlPaths.INTENTION_EMBED_PAGE;
            H5UrlPaths.CP_REPORT_URL = ApiConfig.WEB_HOST + H5UrlPaths.CP_REPORT_PREFIX;
            H5UrlPaths.BLEKEY_QA_URL = ApiConfig.WEB_HOST + H5UrlPaths.BLEKEY_QA_PAGE;
        }

    }

    public boolean isLoggedIn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006438, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The result depends only on the stored openWifiPlayVideo value: blank or "1" gives true,
        // and anything else, such as "0", gives false.
        String openWifiPlayVideo = getAppPreferences().getOpenWifiPlayVideo();
        if (StringUtils2.isBlank(openWifiPlayVideo)) {
            return true;
        }
        if ("1".equals(openWifiPlayVideo)) {
            return true;
        }
        return false;
    }


    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserV2Res userRes) {
        if (PatchProxy.proxy(new Object[]{userRes}, this, changeQuickRedirect, false, 5006440, new Class[]{UserV2Res.class}, Void.TYPE).isSupported) {
            return;
        }
        // userRes must be non-null, since it is dereferenced straight away. All writes go to the
        // singleton's shared PreferenceStore.
        PreferenceStore userPreferences = M01Application.getInstance3().getUserManager().getUserPreferences();
        // The staff and VIP flags are updated only when labels exist, so an empty list leaves the
        // earlier flags in place.
        if (!(CollectionUtils.isListEmpty(userRes.getLabelInfoVoList()))) {
            UserLabel userLabel = UserHelper.Companion.getUserLabel(userRes.getLabelInfoVoList());
            //缓存用户标志（内部员工标志，VIP标志）
            userPreferences.setStaff(userLabel.isStaff());
            userPreferences.setVip(userLabel.isVip());
        }
        // These fields are written on every save, replacing the previous values with whatever the
        // response holds.
        userPreferences.setHaveIdentified(userRes.isIdentified());//是否认证 isIdentified

        userPreferences.setHaveCertificate(userRes.isCertificate());//是否实名 isCertificate
        userPreferences.setRealName(userRes.getRealName());//getRealName
        userPreferences.setAvatar(userRes.getAvatar());//头像avatar
        userPreferences.setNickname(userRes.getNickname());//getNickname
        userPreferences.setAccountId(userRes.getAccountId());//accountId
        userPreferences.setPhone(userRes.getMobile());
        userPreferences.setHxImId(userRes.getImAccountId());
        // The safety-code and fingerprint flags change only when the MFA status object is present.
        if (userRes.getAccountMfaStatus() != null) {
            userPreferences.setHaveSafeCode(userRes.getAccountMfaStatus().isSetSafetyCode); //是否设置了安全码isSetSafetyCode
            userPreferences.setHaveFingerId(userRes.getAccountMfaStatus().isSetFingerprint);//指纹isSetFingerprint
        }
        List<LabelInfoVoListBean> labelInfoVoList = userRes.getLabelInfoVoList();

        //循环得到标签ID
        if (labelInfoVoList != null && !labelInfoVoList.isEmpty()) {
            // Label ids are joined with commas and no trailing separator; for example, ids 3, 7
            // and 9 give "3,7,9". An empty or null list leaves the stored labels untouched.
            StringBuilder labelIds = new StringBuilder();
            for (int i = 0; i < labelInfoVoList.size(); i++) {
                labelIds.append(labelInfoVoList.get(i).getLabelId());
                if (i < labelInfoVoList.size() - 1) {
                    labelIds.append(",");
                }
            }
            userPreferences.setLabels(labelIds.toString());
        }

        //用户对象缓存
        saveUserInfoJson(userRes);

    }

    /**
     * 更新MetaData
     */
    public void updateMetaData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses settings.LocaleUtils, not the imported LocaleUtils, to read the base application's
        // language code.
        String language = settings.LocaleUtils.getLanguageCode(BaseApplication.getInstance());
        // The payload is a two-key JSON object of the form {"language":<code>,"code":"102004"}. A
        // failure while filling it is only printed, and whatever was already added is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("language", language);
            json.put("code", "102004");
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        HashMap<String, String> versionApi = new HashMap<>(2);
        //MetaData
        versionApi.put("X-CHJ-MetaData", json.toString());
        // Handed to the shared gateway from getApiGateway through setCommonParams, as a single key
        // whose value is the metadata JSON.
        getInstance().getApiGateway().setCommonParams(versionApi);
    }

    public void saveUserInfoJson(UserV2Res userRes) {
        if (PatchProxy.proxy(new Object[]{userRes}, this, changeQuickRedirect, false, 5006441, new Class[]{UserV2Res.class}, Void.TYPE).isSupported) {
            return;
        }
        // Serializes the whole response with Gson and stores it through setUserInfo. saveUserInfo
        // calls this last, after its field-by-field writes.
        String userJson = new Gson().toJson(userRes);
        M01Application.getInstance3().getUserManager().getUserPreferences().setUserInfo(userJson);
    }



    /**
     * 上传视频的浏览记录
     */
    public void updateVideoCount(final long productId, final int count) {
        if (PatchProxy.proxy(new Object[]{new Long(productId), new Integer(count)}, this, changeQuickRedirect, false, 5006439, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no connection, the count is dropped: it is neither sent nor cached. Only a request
        // that fails after the connectivity check reaches the local cache.
        if (NetworkUtils.isConnected(context)) {
            // The request carries a one-element list holding this product and its count.
            UpdateVideoReq params = new UpdateVideoReq();
            List<UpdateVideoReq.UpdateVideo> paramList = new ArrayList<>();
            UpdateVideoReq.UpdateVideo updateVideo = new UpdateVideoReq.UpdateVideo();
            updateVideo.setProductId(productId);
            updateVideo.setCount(count);
            paramList.add(updateVideo);
            params.setParamsVoList(paramList);
            // Sent through getUserApi, which returns ServiceManager's vehicle API typed as
            // CommunityApi.
            getUserApi().updateVideoBrowseSum(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<Object>() {
                        // Success needs no action; nothing is cleared or recorded.
                        @Override
                        public void onAmSucceed(BaseResponse<Object> response) {

                        }

                        @Override
                        public void onAmFailed(BaseResponse<Object> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006419, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // 上传失败时缓存到本地
                            VideoPlayBean videoPlayBean = new VideoPlayBean();
                            videoPlayBean.setProductId(productId);
                            videoPlayBean.setCount(count);
                            // A failed upload is appended to the cached list, and the whole list
                            // is saved back. For example, a cache of two entries plus product 42
                            // with count 3 is saved as three entries; entries for the same product
                            // are not merged.
                            List<VideoPlayBean> list = VideoPlayCache.getInstance().getCachedList();
                            if (CollectionUtils.isListEmpty(list)) {
                                list = new ArrayList<>();
                                list.add(videoPlayBean);
                            } else {
                                list.add(videoPlayBean);
                            }
                            VideoPlayCache.getInstance().saveList(list);
                        }
                    });
        }
    }
    private static String VEHICLE_EXPLORATION_KEY="VEHICLE_EXPLORATION";


    /**
     * Package-private accessor for the agreement key. It is used both to read the parsed agreement
     * map and to write the matching entry in userArgs.
     */
    static String getVehicleExplorationKey(){



        return VEHICLE_EXPLORATION_KEY;
    }
}
