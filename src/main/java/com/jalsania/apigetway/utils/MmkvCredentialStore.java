/*
 * Persists gateway credentials (HAC key, AES key, key id, header token and JWT) plus device id,
 * build model, VIN and an update marker in an MMKV store opened in multi-process mode. Credential
 * setters delete the legacy plain entry and write an encrypted one through MMKVHelper. The
 * matching getters read the encrypted entry first and fall back to the legacy plain key when that
 * read comes back empty, so plain values stay readable until a setter replaces them. Construction
 * migrates SharedPreferences data of the same name into MMKV and then clears that file. Every
 * method except the constructor first lets PatchProxy supply a replacement result.
 */
package com.jalsania.apigetway.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalsania.apigetway.ApiConstants;
import com.prilania.android.datastore.MMKVHelper;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

public class MmkvCredentialStore implements CredentialStore {
    /**
     * Created by getInstance from the app context; ApiUtils keeps its own separate instance, so
     * two objects may wrap the same MMKV ID.
     */
    private static MmkvCredentialStore instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not final; clear guards against null, but the other methods use it directly.
     */
    private MMKV mmkv;
    /**
     * Used only during construction, to migrate the old data and then clear it.
     */
    private final SharedPreferences prefs;

    /**
     * Serves as both the SharedPreferences file name and the MMKV ID, so the migration moves data
     * between stores with the same name.
     */
    private static final String PREFS_NAME = "k_c_1_4_1";
    /**
     * Each of the five encrypted keys pairs with a legacy plain key that has the same stem without
     * "_encrypt"; setters remove that key and getters fall back to it.
     */
    private static final String KEY_HAC_ENCRYPTED = "k11_encrypt";
    private static final String KEY_AES_ENCRYPTED = "k22_encrypt";
    private static final String KEY_KEY_ID_ENCRYPTED = "k33_encrypt";
    private static final String KEY_HEAD_TOKEN_ENCRYPTED = "t1_encrypt";
    private static final String KEY_JWT_ENCRYPTED = "iot2_jwt_encrypt";
    /**
     * These four keys are stored in plain form and have no encrypted variant.
     */
    private static final String KEY_DEVICE_ID = "d1";
    private static final String KEY_BUILD_MODEL = "DEVICE_BUILD_MODEL";
    private static final String KEY_UPDATE_FROM = "updateFrom";
    private static final String KEY_VIN = "vin";

    public MmkvCredentialStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // MMKV must be initialized once per process before any store is opened, and a null root
        // dir means it has not been.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context);
        }
        // Other processes that open this ID share the same data.
        this.mmkv = MMKV.mmkvWithID(PREFS_NAME, MMKV.MULTI_PROCESS_MODE);
        // Migrate old SharedPreferences data into MMKV, then wipe the old store
        if (this.mmkv != null) {
            this.mmkv.importFromSharedPreferences(this.prefs);
        }
        // apply writes asynchronously, and the clear runs whether or not the MMKV import took
        // place.
        this.prefs.edit().clear().apply();
    }

    public static MmkvCredentialStore getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5021069, new Class[0], MmkvCredentialStore.class);
        if (patchProxyResult.isSupported) {
            return (MmkvCredentialStore) patchProxyResult.result;
        }
        // Takes the Context from AppContextHolder, so that holder must be set before the first
        // call.
        if (instance == null) {
            instance = new MmkvCredentialStore(AppContextHolder.getContext());
        }
        return instance;
    }

    public String getBuildModel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021084, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return this.mmkv.getString(KEY_BUILD_MODEL, "");
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public void setVin(String vin) {
        if (PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5021083, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // commit is used for VIN, build model and update marker, while putString2 and the
        // encrypted helper write without an editor.
        this.mmkv.edit().putString(KEY_VIN, vin).commit();
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing removes every key in this MMKV ID, encrypted and legacy alike.
        MMKV mmkv = this.mmkv;
        if (mmkv != null) {
            SharedPreferences.Editor edit = mmkv.edit();
            edit.clear();
            edit.commit();
        }
    }

    public String getJwt() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021079, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String encryptedString = getEncryptedString(KEY_JWT_ENCRYPTED, "");
        // After setJwt("a") the encrypted read returns "a"; if only a legacy iot2_jwt value "b"
        // exists, the empty encrypted read leads to "b".
        return TextUtils.isEmpty(encryptedString) ? getStringValue("iot2_jwt", "") : encryptedString;
    }

    public String getStringValue(String key, String defaultValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 5021089, new Class[]{String.class, String.class}, String.class);
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : this.mmkv.getString(key, defaultValue);
    }

    public String getEncryptedString(String key, String defaultValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 5021091, new Class[]{String.class, String.class}, String.class);
        // MMKVHelper decrypts the value stored under key; defaultValue is passed through to it.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : MMKVHelper.getDecryptedString(this.mmkv, key, defaultValue);
    }

    public long getUpdateFrom() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021086, new Class[0], Long.TYPE);
        // Returns 0 when no update marker has ever been stored.
        return patchProxyResult.isSupported ? ((Long) patchProxyResult.result).longValue() : this.mmkv.getLong(KEY_UPDATE_FROM, 0L);
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public String getAesKEY() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021072, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String encryptedString = getEncryptedString(KEY_AES_ENCRYPTED, "");
        return TextUtils.isEmpty(encryptedString) ? getStringValue("k22", "") : encryptedString;
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public String getDeviceId() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021080, new Class[0], String.class);
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : getStringValue(KEY_DEVICE_ID, "");
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public String getHacKEY() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021070, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String encryptedString = getEncryptedString(KEY_HAC_ENCRYPTED, "");
        return TextUtils.isEmpty(encryptedString) ? getStringValue("k11", "") : encryptedString;
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public String getHeadToken() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021076, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String encryptedString = getEncryptedString(KEY_HEAD_TOKEN_ENCRYPTED, ApiConstants.HEADER_TOKEN);
        // Because ApiConstants.HEADER_TOKEN is the default for both reads, the legacy t1 value is
        // reached only when the encrypted read yields empty.
        return TextUtils.isEmpty(encryptedString) ? getStringValue("t1", ApiConstants.HEADER_TOKEN) : encryptedString;
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public String getKeyId() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021074, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String encryptedString = getEncryptedString(KEY_KEY_ID_ENCRYPTED, "");
        return TextUtils.isEmpty(encryptedString) ? getStringValue("k33", "") : encryptedString;
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public String getVin() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021082, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return this.mmkv.getString(KEY_VIN, "");
    }

    public void putString2(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5021088, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the value unencrypted; setDeviceId uses this, so the device id is kept in plain
        // form.
        this.mmkv.putString(key, value);
    }

    public void putEncryptedString(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5021090, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        MMKVHelper.putEncryptedString(this.mmkv, key, value);
    }

    public void removeKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5021092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mmkv.remove(key);
    }

    public void setBuildModel(String buildModel) {
        if (PatchProxy.proxy(new Object[]{buildModel}, this, changeQuickRedirect, false, 5021085, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mmkv.edit().putString(KEY_BUILD_MODEL, buildModel).commit();
    }

    public void setJwt(String jwt) {
        if (PatchProxy.proxy(new Object[]{jwt}, this, changeQuickRedirect, false, 5021078, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The legacy plain copy is removed before the encrypted write, so only the encrypted entry
        // remains; every credential setter uses the same order.
        removeKey("iot2_jwt");
        putEncryptedString(KEY_JWT_ENCRYPTED, jwt);
    }

    public void setUpdateFrom(long updateFrom) {
        if (PatchProxy.proxy(new Object[]{new Long(updateFrom)}, this, changeQuickRedirect, false, 5021087, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mmkv.edit().putLong(KEY_UPDATE_FROM, updateFrom).commit();
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public void setAesKey(String aesKey) {
        if (PatchProxy.proxy(new Object[]{aesKey}, this, changeQuickRedirect, false, 5021073, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        removeKey("k22");
        putEncryptedString(KEY_AES_ENCRYPTED, aesKey);
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public void setDeviceId(String deviceId) {
        if (PatchProxy.proxy(new Object[]{deviceId}, this, changeQuickRedirect, false, 5021081, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        putString2(KEY_DEVICE_ID, deviceId);
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public void setHacKey(String hacKey) {
        if (PatchProxy.proxy(new Object[]{hacKey}, this, changeQuickRedirect, false, 5021071, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        removeKey("k11");
        putEncryptedString(KEY_HAC_ENCRYPTED, hacKey);
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public void setHeadToken(String headToken) {
        if (PatchProxy.proxy(new Object[]{headToken}, this, changeQuickRedirect, false, 5021077, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        removeKey("t1");
        // The in-memory header token is updated before persisting, so code reading
        // ApiConstants.HEADER_TOKEN sees the new value immediately.
        ApiConstants.HEADER_TOKEN = headToken;
        putEncryptedString(KEY_HEAD_TOKEN_ENCRYPTED, headToken);
    }

    @Override // com.jalsania.apigetway.utils.CredentialStore
    public void setKeyId(String keyId) {
        if (PatchProxy.proxy(new Object[]{keyId}, this, changeQuickRedirect, false, 5021075, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        removeKey("k33");
        putEncryptedString(KEY_KEY_ID_ENCRYPTED, keyId);
    }
}
