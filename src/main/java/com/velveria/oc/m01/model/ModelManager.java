package com.velveria.oc.m01.model;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.velveria.oc.m01.common.manager.ServiceManager;

import account.api.AccountApi;
import app.community.api.CommunityApi;
import app.prefs.MmkvPrefs;
import app.prefs.PreferenceStore;
import cashier.api.CashierApi;
import mall.api.MallApi;
import operate.VehicleService2;

/**
 * The model layer as the screens reach it: the signed-in user's store, the app-wide preferences
 * and the service clients, all the ones UserManager and ServiceManager keep. Older screens name
 * the same store by several getters (user model, account, user info …); each returns that store.
 */
public class ModelManager {

    private static final ModelManager INSTANCE = new ModelManager();
    private final OrderCache orderCache = new OrderCache();
    private final AppData appData = new AppData();

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    private ModelManager() {
    }

    /** The signed-in user's session and profile store (account id, login state, VIN, plate …). */
    public PreferenceStore getUserPreferences() {
        return UserManager.getInstance().getUserPreferences();
    }

    public PreferenceStore getUserModel() {
        return getUserPreferences();
    }

    public PreferenceStore getAccount() {
        return getUserPreferences();
    }

    public PreferenceStore getUser() {
        return getUserPreferences();
    }

    public PreferenceStore getUserInfo() {
        return getUserPreferences();
    }

    public PreferenceStore getUserStore() {
        return getUserPreferences();
    }

    public PreferenceStore getAccountModel() {
        return getUserPreferences();
    }

    public PreferenceStore getUserManager() {
        return getUserPreferences();
    }

    public PreferenceStore getAccountInfo() {
        return getUserPreferences();
    }

    public PreferenceStore getAccountManager() {
        return getUserPreferences();
    }

    /** Holds the last pay channel the user chose. */
    public PreferenceStore getPreferences() {
        return getUserPreferences();
    }

    public PreferenceStore getPayCache() {
        return getUserPreferences();
    }

    public PreferenceStore getConfig() {
        return getUserPreferences();
    }

    public PreferenceStore getSettingsModel() {
        return getUserPreferences();
    }

    /** The current car (VIN and plate) as the user's store keeps it. */
    public PreferenceStore getCurrentCar() {
        return getUserPreferences();
    }

    public PreferenceStore getVehicleInfo() {
        return getUserPreferences();
    }

    public String getUserId() {
        return getUserPreferences().getAccountId();
    }

    /** App-wide preferences: drafts, last location, the chosen service and car. */
    public MmkvPrefs getAppPreferences() {
        return UserManager.getInstance().getAppPreferences();
    }

    public MmkvPrefs getLocationCache() {
        return getAppPreferences();
    }

    public MmkvPrefs getLocationModel() {
        return getAppPreferences();
    }

    public MmkvPrefs getCityModel() {
        return getAppPreferences();
    }

    public MmkvPrefs getProvinceModel() {
        return getAppPreferences();
    }

    public MmkvPrefs getOrderModel() {
        return getAppPreferences();
    }

    public MmkvPrefs getVehicleModel() {
        return getAppPreferences();
    }

    public MmkvPrefs getVehicleManager() {
        return getAppPreferences();
    }

    /** The gateway's key store (AES key, tokens). */
    public MmkvCredentialStore getConfigModel() {
        return UserManager.getInstance().getTokenStore();
    }

    public ApiGateway getRepository() {
        return UserManager.getInstance().getApiGateway();
    }

    public AccountApi getApiService() {
        return ServiceManager.getInstance().getUserApi();
    }

    public CommunityApi getCommunityApi() {
        return UserManager.getInstance().getUserApi();
    }

    public MallApi getMallApi() {
        return UserManager.getInstance().getMetaApi();
    }

    public MallApi getRegionService() {
        return getMallApi();
    }

    public MallApi getAddressApi() {
        return getMallApi();
    }

    public MallApi getMallModel() {
        return getMallApi();
    }

    /** Locates the city a position lies in (MallApi.locateCity). */
    public MallApi getLocationService() {
        return getMallApi();
    }

    public VehicleService2 api() {
        return UserManager.getInstance().getVehicleManager();
    }

    public CashierApi getCashierApi() {
        return UserManager.getInstance().getSettingsManager();
    }

    /** The documents of the car order being placed. */
    public OrderCache getOrderCache() {
        return orderCache;
    }

    public AppData getAppData() {
        return appData;
    }
}
