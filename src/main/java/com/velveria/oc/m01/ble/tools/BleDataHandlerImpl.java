/*
 * Implements IBleDataHandler on top of the BlePreferencesHelper singleton for the application
 * instance, and sends support-version lookups to FeatureSupportHelper. The two encrypted methods
 * pass values through the StringCipher from CipherHolder. A value written with setStringEncrypt
 * has to be read back with getStringEncrypt to get plain text. Every method first calls
 * PatchProxy.proxy with the shared changeQuickRedirect. When the result reports isSupported, that
 * result is returned and the method body is skipped.
 */
package com.velveria.oc.m01.ble.tools;

import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.tools.business.IBleDataHandler;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.android.datastore.CipherHolder;
import com.prilania.android.datastore.StringCipher;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import com.velveria.oc.m01.vehicle.callalia.helper.FeatureSupportHelper;
import logging3.AppLogger;

public class BleDataHandlerImpl implements IBleDataHandler {

    private static final String TAG = "BleDataHandler";

    /**
     * Every PatchProxy.proxy call in this class receives this field. The isSupported flag on the
     * returned result decides whether the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean getBoolean(@NonNull String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016758, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            // The result is unboxed, so it must be a non-null Boolean whenever isSupported is
            // true.
            return ((Boolean)proxy.result).booleanValue();
        }
        BlePreferencesHelper helper = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        // getBool is called with no default, so the value returned for a missing key depends
        // entirely on BlePreferencesHelper.
        return helper.getBool(key);
    }

    @Override
    public int getInt(@NonNull String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016754, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getInt(key);
    }

    @Override
    @NonNull
    public String getString(@NonNull String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016755, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(key);
    }

    @Override
    @NonNull
    public String getStringEncrypt(@NonNull String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016753, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // The read passes an explicit empty default, so a missing key goes to the empty branch
        // below and never reaches the cipher.
        String encryptMasterKey = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(key,"");
        if (TextUtils.isEmpty(encryptMasterKey)) {
            return "";
        } else {
            try {
                StringCipher dataStoreEncrypt = CipherHolder.getCipher();
                // Without a cipher the stored text can't be turned back into plain text, so the
                // caller gets the empty string, just as for a missing key.
                if (dataStoreEncrypt == null) {
                    AppLogger.errorConfigured(TAG, "get mk dataStoreEncrypt is null", Disk.getSingleton());
                    return "";
                }
                encryptMasterKey = dataStoreEncrypt.decrypt(encryptMasterKey);
            } catch (Exception e) {
                AppLogger.errorConfigured(TAG, "decrypt error e:" + e.getMessage(), Disk.getSingleton());
                // Only the length of the stored value is logged, never its content.
                AppLogger.errorConfigured(TAG, "decrypt error encryptMasterKey length:" + encryptMasterKey.length(), Disk.getSingleton());
                return "";
            }

            // Keeps the @NonNull contract in case decrypt returns null.
            return null == encryptMasterKey ? "" : encryptMasterKey;
        }
    }

    @Override
    @NonNull
    public String getVehicleSupportVersion(@NonNull String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5016757, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Preferences are not involved here; the key goes straight to FeatureSupportHelper.
        return FeatureSupportHelper.Companion.getSupportVersion(key);
    }

    @Override
    public void setString(@NonNull String key, @NonNull String content) {
        if (PatchProxy.proxy(new Object[]{key, content}, this, changeQuickRedirect, false, 5016756, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(key, content);
    }

    @Override
    public void setStringEncrypt(@NonNull String key,@NonNull String content) {
        if (PatchProxy.proxy(new Object[]{key, content}, this, changeQuickRedirect, false, 5016752, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            StringCipher dataStoreEncrypt = CipherHolder.getCipher();
            // With no cipher nothing is written, so any earlier value under this key stays as it
            // was.
            if (dataStoreEncrypt == null) {
                AppLogger.errorConfigured(TAG, "set mk dataStoreEncrypt is null", Disk.getSingleton());
                return;
            }
            String encryptMasterKey = dataStoreEncrypt.encrypt(content);
            // The plain content is never stored; only the cipher output is saved under the key.
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(key, encryptMasterKey);
        } catch (Exception e) {
            // Encrypt or write failures are logged and swallowed, so the method returns normally
            // either way.
            AppLogger.errorConfigured(TAG, "encrypt error e:" + e.getMessage(), Disk.getSingleton());
        }
    }
}
