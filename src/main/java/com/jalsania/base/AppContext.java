package com.jalsania.base;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.tencent.mmkv.MMKV;

import app.prefs.MmkvPrefs;
import app.prefs.PreferenceStore;
import com.velveria.oc.m01.model.UserInfo;
import com.velveria.oc.m01.charger.ChargerApi;
import com.velveria.oc.m01.charger.ChargerModule;
import com.velveria.oc.m01.common.config.ApiConfig;

/**
 * The base layer's registry: the gateway BaseSdkManager made, and the stores the app keeps its
 * settings and credentials in. Each store is opened on first use.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private MmkvPrefs mmkvPrefs;
    private PreferenceStore preferenceStore;
    private ChargerModule chargerModule;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * The gateway BaseSdkManager.init made; null before that.
     */
    public ApiGateway getGateway() {
        return ApiGateway.getInstance();
    }

    public MmkvCredentialStore getCredentialStore() {
        return MmkvCredentialStore.getInstance();
    }

    /**
     * The app's default key-value store.
     */
    public MMKV getPreferences() {
        return MMKV.defaultMMKV();
    }

    public synchronized MmkvPrefs getMmkvPrefs() {
        if (mmkvPrefs == null) {
            mmkvPrefs = new MmkvPrefs();
        }
        return mmkvPrefs;
    }

    /**
     * The user's session and settings store (login state, tokens, profile).
     */
    public synchronized PreferenceStore getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore();
        }
        return preferenceStore;
    }

    /**
     * The current vehicle's settings (vin, plate, selection) live in the same store.
     */
    public PreferenceStore getVehicleSettings() {
        return getPreferenceStore();
    }

    /**
     * The signed-in user as last saved (profile, vehicle labels, login flag).
     */
    public UserInfo getUserInfo() {
        return new UserInfo(getPreferenceStore());
    }

    /**
     * The home charger pages' data, on the gateway's client.
     */
    public synchronized ChargerModule getChargerModule() {
        if (chargerModule == null) {
            chargerModule = new ChargerModule(getGateway().createService(ChargerApi.class, ApiConfig.API_HOST));
        }
        return chargerModule;
    }
}
