package com.velveria.oc.m01.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalsania.user.entity.responsebody.UserV2Res;

import app.prefs.PreferenceStore;

/**
 * The signed-in user as the app last saved it: the profile UserManager.saveUserInfoJson stored
 * and the login verification types.
 */
public class UserInfo {
    private final PreferenceStore preferences;
    private final UserV2Res profile;

    public UserInfo(PreferenceStore preferences) {
        this.preferences = preferences;
        String json = preferences.getUserInfo();
        UserV2Res saved = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserV2Res.class);
        this.profile = saved == null ? new UserV2Res() : saved;
    }

    public String getAvatar() {
        return profile.getAvatar();
    }

    /** The user's code that the QR card carries (chjCode): the account id. */
    public String getUserCode() {
        return profile.getAccountId();
    }

    public String getMobile() {
        return profile.getMobile();
    }

    /** Comma-separated login verification types, e.g. "1,3"; "" when none were stored. */
    public String getVerifyTypes() {
        return preferences.getStringByKey("verifyTypes");
    }
}
