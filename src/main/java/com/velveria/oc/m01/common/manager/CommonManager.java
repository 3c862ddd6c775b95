package com.velveria.oc.m01.common.manager;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;
import com.velveria.oc.m01.model.UserManager;

import app.prefs.MmkvPrefs;
import app.prefs.PreferenceStore;
import operate.VehicleService2;

/**
 * What the vehicle, chat and start code share: the gateway, the application context, the
 * signed-in user's store and the app-wide preferences that ServiceManager and UserManager keep.
 */
public class CommonManager {

    private static final CommonManager INSTANCE = new CommonManager();

    public static CommonManager getInstance() {
        return INSTANCE;
    }

    private CommonManager() {
    }

    public ApiGateway getApi() {
        return ServiceManager.getInstance().getGateway();
    }

    /** The vehicle service the car screens and the BLE data reports call. */
    public VehicleService2 api() {
        return ServiceManager.getInstance().getAccountApi();
    }

    public Context getContext() {
        return ServiceManager.getInstance().getContext();
    }

    /** The signed-in user's store (account id, login state, safe token, VIN). */
    public PreferenceStore getAccount() {
        return UserManager.getInstance().getUserPreferences();
    }

    public PreferenceStore getUserManager() {
        return getAccount();
    }

    public PreferenceStore getAccountManager() {
        return getAccount();
    }

    public PreferenceStore getUserInfo() {
        return getAccount();
    }

    public PreferenceStore getAccountPreferencesHelper() {
        return getAccount();
    }

    public PreferenceStore getVehicleInfo() {
        return getAccount();
    }

    public String getUserId() {
        return getAccount().getAccountId();
    }

    /** App-wide preferences (per-car flags, red points, IM mentions). */
    public MmkvPrefs getPreferences() {
        return UserManager.getInstance().getAppPreferences();
    }

    public MmkvPrefs getKeyValueStore() {
        return getPreferences();
    }

    public MmkvPrefs getAitManager() {
        return getPreferences();
    }
}
