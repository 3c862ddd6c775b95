/*
 * Keeps the app's account, vehicle, draft, switch and session values in one multi-process MMKV
 * instance. The constructor opens the legacy SharedPreferences file of the same name, copies its
 * entries into MMKV and then empties it. Every getter returns a fixed default when its key is
 * absent: empty string, null, false, true, 0, 1 or another constant, depending on the method. Most
 * methods in the upper part ask PatchProxy first and only touch the store when the proxy reports
 * it did not handle the call. The SessionInfo section, the alias methods and the closing entries
 * use the store directly. Several keys are shared between methods, such as login_status_type, the
 * VI_KEY prefix used by the config pair, and the "ble" suffix used by the boolean-by-key pair, so
 * a setter and its getter must use the same key spelling.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import app.constants.AppConstants2;
import com.jalsania.base.base.BaseApplication;
import com.prilania.android.datastore.MMKVHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

/**
 * MMKV-backed preference store. Every method first offers its call to the hot-patch
 * proxy and only runs its own body when no patch handles it.
 */
public class PreferenceStore implements SessionInfo {

    /**
     * Key of the serialized user info string, shared by getUserInfo and setUserInfo so both sides
     * stay in step.
     */
    private static final String userInfoKey = "userInfo";
    public static final String USER_INFO_NUMBER = "userInfoNumber";
    /**
     * Static handle passed to every PatchProxy.proxy call below; the isSupported flag of each
     * proxy result decides whether the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VEHICLE_LABEL = "VehicleLabel";
    public static final String H5_MODEL = "h5_model";
    private static final boolean featureFlagOne = false;
    private static final boolean featureFlagTwo = false;
    private static final boolean featureFlagThree = false;
    /**
     * Default that many string getters return for an absent key, so those callers get a non-null
     * value; getters that pass null instead (plate number, VIN, version, labels, pay channel,
     * service locations) can return null.
     */
    public static final String emptyString = "";
    /**
     * Returned by getCurrentItem until setCurrentItem has stored a value; the number is only a
     * default and the class assigns it no further meaning.
     */
    private static final int defaultCurrentItem = 106;
    /**
     * One name for both the legacy SharedPreferences file and the MMKV id, which is what lets the
     * constructor move the old file's content into the matching MMKV store.
     */
    private static final String prefsName = "my_sp";

    /**
     * The only backing instance, assigned once in the constructor; most methods dereference it
     * without a check, and only clearAll and clear test it for null first.
     */
    private MMKV store;

    /**
     * The steps run in a fixed order: the legacy file is opened, MMKV is initialized if needed,
     * the MMKV store is opened, the old entries are imported, and only then is the legacy file
     * cleared, so nothing is lost between reading and emptying.
     */
    public PreferenceStore() {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A null root directory means MMKV.initialize has not yet run in this process; mmkvWithID
        // needs that initialization, so it happens here with the application context.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(BaseApplication.getInstance());
        }
        // MULTI_PROCESS_MODE lets the app's processes share one file under this id, so a value
        // written in one process can be read in another.
        this.store = MMKV.mmkvWithID(prefsName, MMKV.MULTI_PROCESS_MODE);
        // Move the legacy SharedPreferences content into MMKV, then empty the old file
        if (this.store != null) {
            // importFromSharedPreferences copies the legacy entries into MMKV. On later
            // constructions the legacy file has already been cleared, so unless something else
            // writes to it again, the import finds nothing.
            store.importFromSharedPreferences(sp);
        }
        // Cleared only after the import has read the entries. apply() returns without waiting for
        // the write to disk.
        sp.edit().clear().apply();
    }

    @Override
    public void setNickname(String nickname) {
        // Proxy pattern used by the patched methods: the arguments go in boxed, followed by this,
        // the static handle, false, a per-method numeric id and the parameter and return types; if
        // isSupported is true, the patch has handled the call and the write is skipped.
        if (PatchProxy.proxy(new Object[]{nickname}, this, changeQuickRedirect, false, 5019954,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Writes the same "nickname" key that getNickname and its alias getNickName read with an
        // empty-string default.
        store.edit().putString("nickname", nickname).apply();
    }

    @Override
    public void setHxImId(String hxImId) {
        if (PatchProxy.proxy(new Object[]{hxImId}, this, changeQuickRedirect, false, 5019897,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Same key that getHxImId reads, which returns an empty string until this has run.
        store.edit().putString("SP_HX_IM_ID", hxImId).apply();
    }

    @Override
    public void setHaveIdentified(boolean haveIdentified) {
        // Booleans reach the proxy boxed as a Byte, 1 for true and 0 for false, while the type
        // array still declares boolean.class. The other boolean setters box their values the same
        // way.
        if (PatchProxy.proxy(new Object[]{new Byte(haveIdentified ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5019914, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        store.edit().putBoolean("have_identified", haveIdentified).apply();
    }

    @Override
    public String getHxImId() {
        // Getter form of the proxy pattern: when the result reports isSupported, its result field
        // is cast to the declared return type and returned in place of the stored value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019886,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string, not null, comes back when no id has been stored.
        return store.getString("SP_HX_IM_ID", "");
    }

    @Override
    public void setGradeLevel(int gradeLevel) {
        // Int arguments reach the proxy boxed as Integer, matched by int.class in the type array.
        if (PatchProxy.proxy(new Object[]{new Integer(gradeLevel)}, this, changeQuickRedirect, false, 5019929,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // getGradeLevel returns 1 rather than 0 when this key is absent, so a user who has never
        // been graded reads as level 1.
        store.edit().putInt("grade_level", gradeLevel).apply();
    }

    @Override
    public void setOwner(boolean isOwner) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOwner ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019937, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The "isOwner" key is case-sensitive and must match the one isOwner reads.
        store.edit().putBoolean("isOwner", isOwner).apply();
    }

    @Override
    public void setDraftAnswer(String draftAnswer) {
        if (PatchProxy.proxy(new Object[]{draftAnswer}, this, changeQuickRedirect, false, 5019880,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Read back by getDraftAnswer and its alias getAnswerDraftsJson, which return an empty
        // string when unset.
        store.edit().putString("SP_DRAFT_ANSWER", draftAnswer).apply();
    }

    @Override
    public void setDraftCircle(String draftCircle) {
        if (PatchProxy.proxy(new Object[]{draftCircle}, this, changeQuickRedirect, false, 5019882,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Read back by getDraftCircle and its alias getCircleDraftJson.
        store.edit().putString("SP_DRAFT_CIRCLE", draftCircle).apply();
    }

    @Override
    public void setHaveCertificate(boolean haveCertificate) {
        if (PatchProxy.proxy(new Object[]{new Byte(haveCertificate ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5019908, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Read by hasCertificate, which returns false until this has stored true.
        store.edit().putBoolean("have_certificate", haveCertificate).apply();
    }

    /**
     * Removes every key in the store, including tokens, session entries and switches, and not just
     * the values this class names. It uses apply(), while clear() does the same wipe with
     * commit().
     */
    public void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019948, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The null guard keeps the wipe from failing if the store was never opened; the setters
        // and getters have no such guard.
        if (store != null) {
            store.edit().clear().apply();
        }
    }

    @Override
    public void setLoginStatus(boolean loginStatus) {
        if (PatchProxy.proxy(new Object[]{new Byte(loginStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019909, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // commit() is the synchronous form under the SharedPreferences.Editor contract, and its
        // boolean result is discarded here. setLoggedIn writes the same key with apply(), and both
        // getLoginStatus and isLoggedIn read it.
        store.edit().putBoolean("login_status_type", loginStatus).commit();
    }

    /**
     * Reads a boolean under the raw key with a false default and pairs with setFlag.
     * getBooleanByKey adds a "ble" suffix, so setFlag("x") and getBooleanByKey("x") work on
     * different entries.
     */
    public boolean getFlag(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019980,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return store.getBoolean(key, false);
    }

    @Override
    public void setPlateNo(String plateNo) {
        if (PatchProxy.proxy(new Object[]{plateNo}, this, changeQuickRedirect, false, 5019891,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // getPlateNo reads this key with a null default, so callers must handle null before the
        // first write.
        store.edit().putString("v_plate_no", plateNo).apply();
    }

    public String getCookieDeviceName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019943,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Until setCookieDeviceName stores a name, the literal shown here is returned as the
        // header name.
        return store.getString("cookieDeviceName", "X-LX-Deviceid");
    }

    @Override
    public void setCityId(String cityId) {
        if (PatchProxy.proxy(new Object[]{cityId}, this, changeQuickRedirect, false, 5019876,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Shared with getCityId, which falls back to an empty string.
        store.edit().putString("SP_CITY_ID", cityId).apply();
    }

    public String getCookieOneIdName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019947,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Until setCookieOneIdName stores a name, this literal default is returned.
        return store.getString("cookieOneIdName", "X-CHJ-ONEID");
    }

    @Override
    public String getPayChannelType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019918,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The default is null rather than an empty string, so callers see null until
        // setPayChannelType has run.
        return store.getString("pay_ChannelType", null);
    }

    public String getCookieTokenName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019945,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Until setCookieTokenName stores a name, this literal default is returned.
        return store.getString("cookieTokenName", "X-LX-Token");
    }

    @Override
    public void setUid(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 5019952,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The "uid" key is shared with getUid, which returns an empty string when unset.
        store.edit().putString("uid", uid).apply();
    }

    public String getEmailAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019978,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // "email_address" is a different entry from the "email" key that getEmail and setEmail
        // use, so the two pairs do not see each other's values.
        return store.getString("email_address", "");
    }

    @Override
    public boolean getLoginStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019906,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same key as isLoggedIn, so both report the same state whichever setter wrote it.
        return store.getBoolean("login_status_type", false);
    }

    public boolean isPhoneEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019976,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The default is true, so phone access counts as enabled until setPhoneEnabled(false)
        // stores otherwise.
        return store.getBoolean("enable_phone_status", true);
    }

    /** The in-app chat (IM); on unless turned off. */
    public boolean isImEnabled() {
        // This getter reads the store directly without consulting PatchProxy.
        return store.getBoolean("enable_im", true);
    }

    @Override
    public String getConfig(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019967,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty key returns null without reading the store, while a valid key with no
        // stored value returns an empty string. For example, getConfig("") gives null, and
        // getConfig("a") gives an empty string when nothing is stored.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The key is prefixed with AppConstants2.VI_KEY, matching setConfig. That means
        // getStringByKey(key) with the bare key reads a different entry.
        return store.getString(AppConstants2.VI_KEY + key, emptyString);
    }

    public String getCallaliaRefreshToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019964,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string means no refresh token has been stored. setCallaliaRefreshToken writes
        // this key with commit().
        return store.getString("callalia_id_refresh_token", emptyString);
    }

    @Override
    public boolean isNotificationEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019921,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The default is true, so notifications count as enabled until
        // setNotificationEnabled(false) is called.
        return store.getBoolean("enable_notification", true);
    }

    /** The app's BLE key switch (ble_is_open); on until switched off, like the other enable switches. */
    public boolean isBleKeyEnabled() {
        // This getter reads directly without the proxy; the key comes from AppConstants2 rather
        // than a literal here.
        return store.getBoolean(AppConstants2.BLE_IS_OPEN_KEY, true);
    }

    public String getCallaliaToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019962,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string when no token is stored; setCallaliaToken writes this key with commit().
        return store.getString("callalia_id_token", emptyString);
    }

    @Override
    public void setDraftNormal(String draftNormal) {
        if (PatchProxy.proxy(new Object[]{draftNormal}, this, changeQuickRedirect, false, 5019878,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Read by getDraftNormal and its alias getNormalDraftJson.
        store.edit().putString("SP_DRAFT_NORMAL", draftNormal).apply();
    }

    public long getCallaliaTokenExpireIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019966,
                new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Returns -1 when no expiry has been stored; setCallaliaTokenExpireIn writes the same key
        // as a long with commit().
        return store.getLong("callalia_id_token_expire_in", -1);
    }

    @Override
    public String getProductId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019920,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Until setProductId runs, the literal default shown here is returned.
        return store.getString("product_id", "m01");
    }

    public int getIntByKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019986,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The default is 0, so a stored 0 cannot be told apart from an absent key; hasKey or
        // getIntOrDefault with a distinct default can make the difference visible.
        return store.getInt(key, 0);
    }

    @Override
    public void setServiceLocations(String serviceLocations) {
        if (PatchProxy.proxy(new Object[]{serviceLocations}, this, changeQuickRedirect, false, 5019939,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // getServiceLocations reads this key with a null default.
        store.edit().putString("service_locations_amap", serviceLocations).apply();
    }

    public int getIntOrDefault(String key, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Integer(defaultValue)}, this,
                changeQuickRedirect, false, 5019987, new Class[]{String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The caller chooses the value returned for an absent key. For example,
        // getIntOrDefault("k", -1) gives -1 until setIntByKey("k", ...) has run.
        return store.getInt(key, defaultValue);
    }

    @Override
    public String getLabels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019923,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The null default means callers must handle a missing labels value.
        return store.getString("labels", null);
    }

    public String getStringByKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019982,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the raw key with an empty-string default. getStringOrDefault lets the caller pick
        // the default instead, null included.
        return store.getString(key, "");
    }

    @Override
    public boolean isCarServiceAgreementAgreed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019928,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false until setCarServiceAgreementAgreed(true) is stored.
        return store.getBoolean("agree_car_service_agreement", false);
    }

    public String getStringOrDefault(String key, @Nullable String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect,
                false, 5019983, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // defaultValue is annotated nullable, so this can return null for an absent key.
        return store.getString(key, defaultValue);
    }

    @Override
    public boolean hasCertificate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019907,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Shares the "have_certificate" key with setHaveCertificate.
        return store.getBoolean("have_certificate", false);
    }

    public String getMmkvString(String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect,
                false, 5019985, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Goes through MMKVHelper's decrypting read and pairs with setMmkvString, which writes
        // through the matching encrypting helper; the plain string getters here do not use the
        // helper.
        return MMKVHelper.getDecryptedString(store, key, defaultValue);
    }

    @Override
    public boolean isPublishVideoFiveLimits() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019873,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false until setPublishVideoFiveLimits(true) has run.
        return store.getBoolean("SP_PUBLISH_VIDEO_FIVE_LIMITS", false);
    }

    public String getUserInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019973,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads through userInfoKey; an empty string means nothing has been saved by setUserInfo.
        return store.getString(userInfoKey, "");
    }

    @Override
    public String getNickname() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019955,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty-string default; getNickName delegates here.
        return store.getString("nickname", emptyString);
    }

    public void setFlag(String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019979, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Writes under the raw key with no suffix, pairing with getFlag rather than
        // getBooleanByKey.
        store.edit().putBoolean(key, value).apply();
    }

    @Override
    public void setBusiAccountRoleId(int roleId) {
        if (PatchProxy.proxy(new Object[]{new Integer(roleId)}, this, changeQuickRedirect, false, 5019970,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Written with commit(); getBusiAccountRoleId reads it back with a 0 default.
        store.edit().putInt("busiAccountRoleId", roleId).commit();
    }

    public void setIntByKey(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 5019988,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Uses the raw key, pairing with getIntByKey and getIntOrDefault.
        store.edit().putInt(key, value).apply();
    }

    @Override
    public String getCityId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019875,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The "SP_CITY_ID" key is shared with setCityId.
        return store.getString("SP_CITY_ID", emptyString);
    }

    public void setStringByKey(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5019981,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Uses the raw key with no VI_KEY prefix, pairing with getStringByKey, getStringOrDefault
        // and getString, but not with getConfig.
        store.edit().putString(key, value).apply();
    }

    @Override
    public boolean isOrderCar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019893,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false until setOrderCar(true) is stored.
        return store.getBoolean("is_order_car", false);
    }

    public void setMmkvString(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5019984,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The encrypting counterpart of getMmkvString; a value written here should be read back
        // through getMmkvString.
        MMKVHelper.putEncryptedString(store, key, value);
    }

    @Override
    public boolean hasIdentified() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019915,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Shares the "have_identified" key with setHaveIdentified.
        return store.getBoolean("have_identified", false);
    }

    public void removeKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019989,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Calls remove on the MMKV instance itself, with no edit() step; removeEntry and remove
        // work on the same store.
        store.remove(key);
    }

    @Override
    public boolean hasPassword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019912,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // "have_Password" is case-sensitive and must match the spelling used in setHavePassword.
        return store.getBoolean("have_Password", false);
    }

    public void removeEntry(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019990,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Uses MMKV's own removeValueForKey instead of the SharedPreferences-style remove used by
        // removeKey.
        store.removeValueForKey(key);
    }

    @Override
    public String getPhone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019885,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The "phone" key is shared with setPhone; an empty string means it is unset.
        return store.getString("phone", "");
    }

    @Override
    public void setPhone(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 5019896,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        store.edit().putString("phone", phone).apply();
    }

    public void setCookieDeviceName(String cookieDeviceName) {
        if (PatchProxy.proxy(new Object[]{cookieDeviceName}, this, changeQuickRedirect, false, 5019942,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Written with commit(); getCookieDeviceName returns its literal default until this runs.
        store.edit().putString("cookieDeviceName", cookieDeviceName).commit();
    }

    @Override
    public void setVin(String vin) {
        if (PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5019889,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Writes "v_id_new", which getVin reads with a null default; setCarVin delegates here.
        store.edit().putString("v_id_new", vin).apply();
    }

    @Override
    public void setHaveFingerId(boolean haveFingerId) {
        if (PatchProxy.proxy(new Object[]{new Byte(haveFingerId ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019904, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // "have_FingerId" is case-sensitive and must match hasFingerId.
        store.edit().putBoolean("have_FingerId", haveFingerId).apply();
    }

    public void setCookieOneIdName(String cookieOneIdName) {
        if (PatchProxy.proxy(new Object[]{cookieOneIdName}, this, changeQuickRedirect, false, 5019946,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Written with commit(); getCookieOneIdName falls back to its literal default until this
        // runs.
        store.edit().putString("cookieOneIdName", cookieOneIdName).commit();
    }

    @Override
    public String getPlateNo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019890,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The null default means callers must handle a missing plate number.
        return store.getString("v_plate_no", null);
    }

    @Override
    public boolean hasFingerId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019903,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false until setHaveFingerId(true) is stored.
        return store.getBoolean("have_FingerId", false);
    }

    public void setCookieTokenName(String cookieTokenName) {
        if (PatchProxy.proxy(new Object[]{cookieTokenName}, this, changeQuickRedirect, false, 5019944,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Written with commit(); getCookieTokenName falls back to its literal default until this
        // runs.
        store.edit().putString("cookieTokenName", cookieTokenName).commit();
    }

    @Override
    public void clear() {
        // Wipes every key, the same as clearAll, but finishes with commit() instead of apply();
        // both check the store for null first.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019926, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (store != null) {
            SharedPreferences.Editor sharedPreferences = store.edit();
            sharedPreferences.clear();
            sharedPreferences.commit();
        }
    }

    @Override
    public void setAccountId(String accountId) {
        if (PatchProxy.proxy(new Object[]{accountId}, this, changeQuickRedirect, false, 5019960,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Written with commit(); getAccountId and its alias getUserId read the same key.
        store.edit().putString("accountid", accountId).commit();
    }

    @Override
    public String getSafeToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019949,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string means no safe token has been stored by setSafeToken or saveSafeToken.
        return store.getString("safe_token", "");
    }

    public void setEmailAddress(String emailAddress) {
        if (PatchProxy.proxy(new Object[]{emailAddress}, this, changeQuickRedirect, false, 5019977,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The write side of getEmailAddress, separate from setEmail.
        store.edit().putString("email_address", emailAddress).apply();
    }

    @Override
    public void setHavePassword(boolean havePassword) {
        if (PatchProxy.proxy(new Object[]{new Byte(havePassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019905, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Read by hasPassword; setHasPwd delegates here.
        store.edit().putBoolean("have_Password", havePassword).apply();
    }

    @Override
    public String getDraftAnswer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019879,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string when no answer draft exists.
        return store.getString("SP_DRAFT_ANSWER", emptyString);
    }

    public void setPhoneEnabled(boolean isPhoneEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPhoneEnabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5019975, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of isPhoneEnabled, whose default is true.
        store.edit().putBoolean("enable_phone_status", isPhoneEnabled).apply();
    }

    @Override
    public String getDraftNormal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019877,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty-string default; getNormalDraftJson delegates here.
        return store.getString("SP_DRAFT_NORMAL", "");
    }

    @Override
    public String getOid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019951,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The "o_id_new" key is shared with setOid.
        return store.getString("o_id_new", "");
    }

    public void setCallaliaRefreshToken(String callaliaRefreshToken) {
        if (PatchProxy.proxy(new Object[]{callaliaRefreshToken}, this, changeQuickRedirect, false, 5019963,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The CallaLia tokens, their expiry, the account id, the user info and the cookie names are
        // all written with commit(). Most other setters here use apply().
        store.edit().putString("callalia_id_refresh_token", callaliaRefreshToken).commit();
    }

    @Override
    public void setVersion(String version) {
        if (PatchProxy.proxy(new Object[]{version}, this, changeQuickRedirect, false, 5019895,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // getVersion reads this key with a null default.
        store.edit().putString("v_version_new", version).apply();
    }

    @Override
    public boolean isStaff() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019936,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // "iSStaff" is case-sensitive and must match setStaff.
        return store.getBoolean("iSStaff", false);
    }

    public void setCallaliaToken(String callaliaToken) {
        if (PatchProxy.proxy(new Object[]{callaliaToken}, this, changeQuickRedirect, false, 5019961,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Written with commit(), like the other token setters.
        store.edit().putString("callalia_id_token", callaliaToken).commit();
    }

    @Override
    public String getAvatar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019959,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // "avatar" is a different entry from the "avatar_url" key that getAvatarUrl reads.
        return store.getString("avatar", "");
    }

    @Override
    public String getUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019953,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Shares the "uid" key with setUid.
        return store.getString("uid", "");
    }

    @Override
    public String getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019894,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The null default means callers must handle a missing version.
        return store.getString("v_version_new", null);
    }

    @Override
    public String getVin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019888,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null until setVin or setCarVin has stored a value.
        return store.getString("v_id_new", null);
    }

    @Override
    public void setPublishVideoFiveLimits(boolean publishVideoFiveLimits) {
        if (PatchProxy.proxy(new Object[]{new Byte(publishVideoFiveLimits ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5019874, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of isPublishVideoFiveLimits.
        store.edit().putBoolean("SP_PUBLISH_VIDEO_FIVE_LIMITS", publishVideoFiveLimits).apply();
    }

    @Override
    public void setGuideShown(boolean guideShown) {
        if (PatchProxy.proxy(new Object[]{new Byte(guideShown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019902, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The "sp_guide" key is shared with isGuideShown, which defaults to false.
        store.edit().putBoolean("sp_guide", guideShown).apply();
    }

    public void setCallaliaTokenExpireIn(long callaliaTokenExpireIn) {
        if (PatchProxy.proxy(new Object[]{new Long(callaliaTokenExpireIn)}, this, changeQuickRedirect, false, 5019965,
                new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        // Stored as a long with commit(); getCallaliaTokenExpireIn returns -1 while it is absent.
        store.edit().putLong("callalia_id_token_expire_in", callaliaTokenExpireIn).commit();
    }

    @Override
    public void setStaff(boolean isStaff) {
        if (PatchProxy.proxy(new Object[]{new Byte(isStaff ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019935, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of isStaff, under the same "iSStaff" spelling.
        store.edit().putBoolean("iSStaff", isStaff).apply();
    }

    @Override
    public void setOrderCar(boolean isOrderCar) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOrderCar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019892, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of isOrderCar.
        store.edit().putBoolean("is_order_car", isOrderCar).apply();
    }

    public void setUserInfo(String userInfo) {
        if (PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 5019974,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Written with commit() under userInfoKey; getUserInfo reads it back.
        store.edit().putString(userInfoKey, userInfo).commit();
    }

    @Override
    public boolean isGuideShown() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019901,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false until setGuideShown(true) has run.
        return store.getBoolean("sp_guide", false);
    }

    @Override
    public String getRealName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019956,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string when no real name is stored.
        return store.getString("real_name", emptyString);
    }

    @Override
    public void setSafeToken(String safeToken) {
        if (PatchProxy.proxy(new Object[]{safeToken}, this, changeQuickRedirect, false, 5019972,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Read by getSafeToken; saveSafeToken delegates here.
        store.edit().putString("safe_token", safeToken).apply();
    }

    @Override
    public void setCarServiceAgreementAgreed(boolean agreed) {
        if (PatchProxy.proxy(new Object[]{new Byte(agreed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019927, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of isCarServiceAgreementAgreed.
        store.edit().putBoolean("agree_car_service_agreement", agreed).apply();
    }

    @Override
    public boolean hasSafeCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019941,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // "have_Safecode" is case-sensitive and must match setHaveSafeCode.
        return store.getBoolean("have_Safecode", false);
    }

    @Override
    public int getGradeLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019930,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The default is 1 rather than 0 for a missing grade.
        return store.getInt("grade_level", 1);
    }

    @Override
    public void setProductId(String productId) {
        if (PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 5019919,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Overrides the literal default that getProductId returns.
        store.edit().putString("product_id", productId).apply();
    }

    @Override
    public void setCityName(String cityName) {
        if (PatchProxy.proxy(new Object[]{cityName}, this, changeQuickRedirect, false, 5019884,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Read by getCityName and its alias getCurrentCityName.
        store.edit().putString("SP_CITY_NAME", cityName).apply();
    }

    @Override
    public int getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019899,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Falls back to defaultCurrentItem when setCurrentItem has never run.
        return store.getInt("current_item", defaultCurrentItem);
    }

    @Override
    public int getBusiAccountRoleId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019971,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The default is 0 until setBusiAccountRoleId stores a role.
        return store.getInt("busiAccountRoleId", 0);
    }

    @Override
    public void setLabels(String labels) {
        if (PatchProxy.proxy(new Object[]{labels}, this, changeQuickRedirect, false, 5019922,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // getLabels reads this key with a null default.
        store.edit().putString("labels", labels).apply();
    }

    @Override
    public void setNotificationEnabled(boolean notificationEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(notificationEnabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5019916, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of isNotificationEnabled, whose default is true.
        store.edit().putBoolean("enable_notification", notificationEnabled).apply();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 5019900,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The write side of getCurrentItem.
        store.edit().putInt("current_item", currentItem).apply();
    }

    @Override
    public void setBoundCar(boolean isBoundCar) {
        if (PatchProxy.proxy(new Object[]{new Byte(isBoundCar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019933, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // "isBoundCar" is a different entry from "car_bound", which isCarBound reads, and from
        // "bound", which isBound reads.
        store.edit().putBoolean("isBoundCar", isBoundCar).apply();
    }

    @Override
    public String getSearchKeyword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019925,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Read by getSearchKeywordsJson as well; an empty string when unset.
        return store.getString("searchKeyword", emptyString);
    }

    @Override
    public boolean isBoundCar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019934,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false until setBoundCar(true) is stored.
        return store.getBoolean("isBoundCar", false);
    }

    @Override
    public void setOid(String oid) {
        if (PatchProxy.proxy(new Object[]{oid}, this, changeQuickRedirect, false, 5019950,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The write side of getOid.
        store.edit().putString("o_id_new", oid).apply();
    }

    @Override
    public String getServiceLocations() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019940,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The null default means callers must handle missing service locations.
        return store.getString("service_locations_amap", null);
    }

    @Override
    public void setPayChannelType(String payChannelType) {
        if (PatchProxy.proxy(new Object[]{payChannelType}, this, changeQuickRedirect, false, 5019917,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The write side of getPayChannelType.
        store.edit().putString("pay_ChannelType", payChannelType).apply();
    }

    @Override
    public String getAccountId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019969,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty-string default; getUserId delegates here.
        return store.getString("accountid", emptyString);
    }

    @Override
    public void setBooleanByKey(String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019910, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Stored under the key with a "ble" suffix
        if (!TextUtils.isEmpty(key)) {
            // A null or empty key is ignored without writing anything. For example,
            // setBooleanByKey("door", true) stores true under "doorble", which
            // getBooleanByKey("door") reads back.
            store.edit().putBoolean(key + "ble", value).apply();
        }
    }

    @Override
    public boolean isVip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019932,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // "SP_USER_IS_VIP" is separate from the "vip_enabled" key used by isVipEnabled and
        // setVipEnabled.
        return store.getBoolean("SP_USER_IS_VIP", false);
    }

    @Override
    public void setSearchKeyword(String searchKeyword) {
        if (PatchProxy.proxy(new Object[]{searchKeyword}, this, changeQuickRedirect, false, 5019924,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // saveSearchKeywordsJson delegates here, so both names write the same key.
        store.edit().putString("searchKeyword", searchKeyword).apply();
    }

    @Override
    public void setConfig(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5019968,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Both a non-empty key and a non-null value are required. A null value leaves any earlier
        // stored value in place instead of removing it, so setConfig("a", null) does nothing.
        if (!TextUtils.isEmpty(key) && value != null) {
            store.edit().putString(AppConstants2.VI_KEY + key, value).apply();
        }
    }

    @Override
    public void setRealName(String realName) {
        if (PatchProxy.proxy(new Object[]{realName}, this, changeQuickRedirect, false, 5019957,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The write side of getRealName.
        store.edit().putString("real_name", realName).apply();
    }

    @Override
    public void setVip(boolean isVip) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019931, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of isVip.
        store.edit().putBoolean("SP_USER_IS_VIP", isVip).apply();
    }

    @Override
    public boolean getBooleanByKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019911,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or empty key returns false without reading the store, matching the setter, which
        // writes nothing for such keys.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // The same "ble" suffix is added as in setBooleanByKey. For example,
        // getBooleanByKey("door") reads "doorble" and returns false when it is absent.
        return store.getBoolean(key + "ble", false);
    }

    @Override
    public String getDraftCircle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019881,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string when no circle draft exists.
        return store.getString("SP_DRAFT_CIRCLE", emptyString);
    }

    @Override
    public void setHaveSafeCode(boolean haveSafeCode) {
        if (PatchProxy.proxy(new Object[]{new Byte(haveSafeCode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5019913, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The write side of hasSafeCode.
        store.edit().putBoolean("have_Safecode", haveSafeCode).apply();
    }

    @Override
    public boolean isOwner() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019938,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false until setOwner(true) is stored.
        return store.getBoolean("isOwner", false);
    }

    @Override
    public String getCityName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019883,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty-string default; getCurrentCityName delegates here.
        return store.getString("SP_CITY_NAME", emptyString);
    }

    @Override
    public String getYxImId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019887,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty string when no id has been stored by setYxImId.
        return store.getString("SP_YX_IM_ID", "");
    }

    @Override
    public void setAvatar(String avatar) {
        if (PatchProxy.proxy(new Object[]{avatar}, this, changeQuickRedirect, false, 5019958,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Writes the "avatar" key, not "avatar_url".
        store.edit().putString("avatar", avatar).apply();
    }

    @Override
    public void setYxImId(String yxImId) {
        if (PatchProxy.proxy(new Object[]{yxImId}, this, changeQuickRedirect, false, 5019898,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The write side of getYxImId.
        store.edit().putString("SP_YX_IM_ID", yxImId).apply();
    }

    // Session entries of SessionInfo; each reads or writes one key of the store.

    @Override
    public void setAccessToken(String token) {
        // The methods from here on skip PatchProxy and the null check and read or write one key
        // each; the access token stored here is what isTokenValid tests.
        store.edit().putString("access_token", token).apply();
    }

    @Override
    public void setRefreshToken(String token) {
        store.edit().putString("refresh_token", token).apply();
    }

    @Override
    public void setBound(boolean bound) {
        store.edit().putBoolean("bound", bound).apply();
    }

    @Override
    public String getAccessToken() {
        // An empty string when no token is stored, which makes isTokenValid return false.
        return store.getString("access_token", emptyString);
    }

    @Override
    public void setUserLevel(int level) {
        store.edit().putInt("user_level", level).apply();
    }

    @Override
    public void setGuest(boolean isGuest) {
        store.edit().putBoolean("guest", isGuest).apply();
    }

    @Override
    public void setSessionId(String id) {
        store.edit().putString("session_id", id).apply();
    }

    @Override
    public void setAutoLogin(boolean auto) {
        store.edit().putBoolean("auto_login", auto).apply();
    }

    /**
     * Uses apply() for the same key that setLoginStatus writes with commit().
     */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        // The signed-in state is the entry the login page sets (setLoginStatus).
        store.edit().putBoolean("login_status_type", loggedIn).apply();
    }

    @Override
    public void setUserName(String name) {
        store.edit().putString("user_name", name).apply();
    }

    @Override
    public String getRefreshToken() {
        // An empty-string default when no refresh token has been stored.
        return store.getString("refresh_token", emptyString);
    }

    @Override
    public void setAvatarUrl(String url) {
        store.edit().putString("avatar_url", url).apply();
    }

    @Override
    public boolean isBound() {
        return store.getBoolean("bound", false);
    }

    @Override
    public boolean isGuest() {
        return store.getBoolean("guest", false);
    }

    @Override
    public String getSessionId() {
        return store.getString("session_id", emptyString);
    }

    @Override
    public void setEmail(String email) {
        store.edit().putString("email", email).apply();
    }

    @Override
    public String getUserName() {
        return store.getString("user_name", emptyString);
    }

    @Override
    public boolean isAutoLogin() {
        return store.getBoolean("auto_login", false);
    }

    @Override
    public boolean isLoggedIn() {
        // The same key that getLoginStatus reads, so the two methods always agree.
        return store.getBoolean("login_status_type", false);
    }

    @Override
    public boolean isFirstLaunch() {
        // The default is true, so the app counts as on its first launch until
        // setFirstLaunch(false) stores otherwise.
        return store.getBoolean("first_launch", true);
    }

    @Override
    public String getAvatarUrl() {
        return store.getString("avatar_url", emptyString);
    }

    @Override
    public void setLoginType(int type) {
        store.edit().putInt("login_type", type).apply();
    }

    @Override
    public boolean isTokenValid() {
        // Only checks that the stored access token is non-empty, with no expiry check. For
        // example, a stored "abc" gives true, while an absent key gives an empty string and so
        // false.
        return !TextUtils.isEmpty(getAccessToken());
    }

    @Override
    public boolean isSafeMode() {
        return store.getBoolean("safe_mode", false);
    }

    @Override
    public boolean isCertified() {
        return store.getBoolean("certified", false);
    }

    @Override
    public String getEmail() {
        return store.getString("email", emptyString);
    }

    @Override
    public void setFirstLaunch(boolean first) {
        store.edit().putBoolean("first_launch", first).apply();
    }

    @Override
    public boolean isAgreed() {
        return store.getBoolean("agreed", false);
    }

    @Override
    public void setCarSeries(String series) {
        store.edit().putString("car_series", series).apply();
    }

    @Override
    public String getCarSeries() {
        return store.getString("car_series", emptyString);
    }

    @Override
    public void setCertified(boolean certified) {
        store.edit().putBoolean("certified", certified).apply();
    }

    @Override
    public String getCarModel() {
        return store.getString("car_model", emptyString);
    }

    @Override
    public String getLocation() {
        return store.getString("location", emptyString);
    }

    @Override
    public String getCity() {
        return store.getString("city", emptyString);
    }

    @Override
    public void setCarModel(String model) {
        store.edit().putString("car_model", model).apply();
    }

    @Override
    public boolean isRealNameVerified() {
        return store.getBoolean("real_name_verified", false);
    }

    @Override
    public void setPrivacyAccepted(boolean accepted) {
        store.edit().putBoolean("privacy_accepted", accepted).apply();
    }

    @Override
    public void setVipEnabled(boolean enabled) {
        store.edit().putBoolean("vip_enabled", enabled).apply();
    }

    @Override
    public void setRealNameVerified(boolean verified) {
        store.edit().putBoolean("real_name_verified", verified).apply();
    }

    @Override
    public void setDebugMode(boolean debug) {
        store.edit().putBoolean("debug_mode", debug).apply();
    }

    @Override
    public boolean isPushEnabled() {
        return store.getBoolean("push_enabled", false);
    }

    @Override
    public String getDeviceId() {
        return store.getString("device_id", emptyString);
    }

    @Override
    public void setLocation(String loc) {
        store.edit().putString("location", loc).apply();
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        store.edit().putBoolean("push_enabled", enabled).apply();
    }

    @Override
    public boolean isNewUser() {
        return store.getBoolean("new_user", false);
    }

    @Override
    public int getUserLevel() {
        return store.getInt("user_level", 0);
    }

    @Override
    public void setCity(String city) {
        store.edit().putString("city", city).apply();
    }

    @Override
    public void setDeviceId(String id) {
        store.edit().putString("device_id", id).apply();
    }

    @Override
    public int getLoginType() {
        return store.getInt("login_type", 0);
    }

    @Override
    public int getPreviousLevel() {
        return store.getInt("previous_level", 0);
    }

    @Override
    public void setDeviceModel(String model) {
        store.edit().putString("device_model", model).apply();
    }

    @Override
    public void setNewUser(boolean isNew) {
        store.edit().putBoolean("new_user", isNew).apply();
    }

    @Override
    public void setServiceType(int value) {
        store.edit().putInt("service_type", value).apply();
    }

    @Override
    public void setHasCar(boolean hasCar) {
        store.edit().putBoolean("has_car", hasCar).apply();
    }

    @Override
    public String getDeviceModel() {
        return store.getString("device_model", emptyString);
    }

    @Override
    public boolean isVipEnabled() {
        return store.getBoolean("vip_enabled", false);
    }

    @Override
    public void setBookInfo(String value) {
        store.edit().putString("book_info", value).apply();
    }

    @Override
    public String getAppChannel() {
        return store.getString("app_channel", emptyString);
    }

    @Override
    public void setServiceInfo(String value) {
        store.edit().putString("service_info", value).apply();
    }

    @Override
    public String getBookInfo() {
        return store.getString("book_info", emptyString);
    }

    @Override
    public boolean isCarBound() {
        return store.getBoolean("car_bound", false);
    }

    @Override
    public void setDeliveryInfo(String info) {
        store.edit().putString("delivery_info", info).apply();
    }

    @Override
    public void setCarBrand(String value) {
        store.edit().putString("car_brand", value).apply();
    }

    @Override
    public void setNoAgreement(boolean noAgreement) {
        store.edit().putBoolean("no_agreement", noAgreement).apply();
    }

    @Override
    public boolean hasKey(String key) {
        // Checks the stored key exactly as given, so prefixed or suffixed entries need the full
        // stored form, such as the VI_KEY prefix plus the key, or the key plus "ble".
        return store.contains(key);
    }

    @Override
    public String getServiceInfo() {
        return store.getString("service_info", emptyString);
    }

    @Override
    public void setWorkOrderStatus(boolean workOrderStatus) {
        store.edit().putBoolean("work_order_status", workOrderStatus).apply();
    }

    @Override
    public boolean isNotifyEnabled() {
        return store.getBoolean("notify_enabled", false);
    }

    @Override
    public String getDeliveryInfo() {
        return store.getString("delivery_info", emptyString);
    }

    @Override
    public String getCarBrand() {
        return store.getString("car_brand", emptyString);
    }

    @Override
    public void setPushcontent(String val) {
        store.edit().putString("pushcontent", val).apply();
    }

    @Override
    public void remove(String str) {
        // Removes the entry the same way removeKey does, but without consulting the proxy.
        store.remove(str);
    }

    // Names other callers use for the same entries.

    public String getUserId() {
        // The alias methods below delegate to the named methods, so aliases of proxied methods
        // still pass through the proxy check, while those of direct methods do not.
        return getAccountId();
    }

    public boolean isLogin() {
        // Goes through isLoggedIn to the login_status_type key, with no proxy step.
        return isLoggedIn();
    }

    public String getNickName() {
        return getNickname();
    }

    public String getCurrentCityName() {
        return getCityName();
    }

    public void setCarVin(String vin) {
        setVin(vin);
    }

    public void saveSafeToken(String safeToken) {
        setSafeToken(safeToken);
    }

    public void setHasPwd(boolean havePassword) {
        setHavePassword(havePassword);
    }

    public void setHasFinger(boolean haveFingerId) {
        setHaveFingerId(haveFingerId);
    }

    public String getAnswerDraftsJson() {
        return getDraftAnswer();
    }

    public void setAnswerDraftsJson(String json) {
        setDraftAnswer(json);
    }

    public String getCircleDraftJson() {
        return getDraftCircle();
    }

    public void setCircleDraftJson(String json) {
        setDraftCircle(json);
    }

    public String getNormalDraftJson() {
        return getDraftNormal();
    }

    public void setNormalDraftJson(String json) {
        setDraftNormal(json);
    }

    public String getSearchKeywordsJson() {
        return getSearchKeyword();
    }

    public void saveSearchKeywordsJson(String json) {
        setSearchKeyword(json);
    }

    public void putString(String key, String value) {
        // The same raw key space as setStringByKey, but written directly without the proxy.
        store.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns an empty string for an absent key, through getStringByKey.
        return getStringByKey(key);
    }

    // Further entries, one key each.

    public boolean isAgreementSigned() {
        // The remaining methods read or write one literal key each, directly, with false or an
        // empty string as the absent-key default.
        return store.getBoolean("agreement_signed", false);
    }

    public boolean isFingerprintEnabled() {
        return store.getBoolean("fingerprint_enabled", false);
    }

    public void setFingerprintVerified(boolean verified) {
        store.edit().putBoolean("fingerprint_verified", verified).apply();
    }

    public boolean isPickUpAgreementAccepted() {
        return store.getBoolean("pick_up_agreement_accepted", false);
    }

    public void setPickUpAgreementAccepted(boolean accepted) {
        store.edit().putBoolean("pick_up_agreement_accepted", accepted).apply();
    }

    public boolean isShowVoteUsers() {
        return store.getBoolean("show_vote_users", false);
    }

    public boolean isAutoPlayEnabled() {
        return store.getBoolean("auto_play_enabled", false);
    }

    public boolean isFeatureEnabled() {
        return store.getBoolean("feature_enabled", false);
    }

    public boolean canPublishLongVideo() {
        return store.getBoolean("publish_long_video", false);
    }

    public boolean getEmployeeFlag() {
        return store.getBoolean("employee_flag", false);
    }

    public boolean getFmrdPrivilege() {
        return store.getBoolean("fmrd_privilege", false);
    }

    public void setFmrdPrivilege(boolean privilege) {
        store.edit().putBoolean("fmrd_privilege", privilege).apply();
    }

    public String getCarPlateNumber() {
        return store.getString("car_plate_number", emptyString);
    }

    public String getBirthday() {
        return store.getString("birthday", emptyString);
    }

    public String getDefaultKey() {
        return store.getString("default_key", emptyString);
    }

    public String getExplorationKey() {
        return store.getString("exploration_key", emptyString);
    }

    public void setAddress(String address) {
        store.edit().putString("address", address).apply();
    }

    public void setAutoPush(boolean autoPush) {
        store.edit().putBoolean("auto_push", autoPush).apply();
    }

    public void setDraft(String draft) {
        store.edit().putString("draft", draft).apply();
    }

    public void setQuestionDraft(String draft) {
        store.edit().putString("question_draft", draft).apply();
    }

    public void setGender(String gender) {
        store.edit().putString("gender", gender).apply();
    }

    public void setHasAdd(boolean hasAdd) {
        store.edit().putBoolean("has_add", hasAdd).apply();
    }

    public void setMarketingEnabled(boolean enabled) {
        store.edit().putBoolean("marketing_enabled", enabled).apply();
    }

    public void setMfaBound(boolean bound) {
        store.edit().putBoolean("mfa_bound", bound).apply();
    }

    public void setSecurityPasswordSet(boolean set) {
        store.edit().putBoolean("security_password_set", set).apply();
    }

    public void setVipLevel(String level) {
        store.edit().putString("vip_level", level).apply();
    }

    public boolean hasAvailableVehicle() {
        // The stored flag is inverted: an absent key reads as false, so this returns true. Only
        // setVehicleUnavailable(true) makes it return false.
        return !store.getBoolean("vehicle_unavailable", false);
    }

    public void setVehicleUnavailable(boolean unavailable) {
        // Writing true here makes hasAvailableVehicle return false.
        store.edit().putBoolean("vehicle_unavailable", unavailable).apply();
    }

    public void setSelectedVin(String vin) {
        // "selected_vin" is separate from the "v_id_new" key that setVin and getVin use.
        store.edit().putString("selected_vin", vin).apply();
    }
}
