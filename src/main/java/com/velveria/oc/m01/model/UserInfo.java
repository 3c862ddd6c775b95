package com.velveria.oc.m01.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalsania.data.bean.user.UserHelper;
import com.jalsania.user.entity.responsebody.UserRes;
import com.jalsania.user.entity.responsebody.UserV2Res;

import java.util.List;

import app.prefs.PreferenceStore;

/**
 * The signed-in user as the app last saved it: the profile UserManager.saveUserInfoJson stored,
 * the vehicle labels fetchUserInfo cached and the login flag. Each call reads the store afresh;
 * the setters write the profile back.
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

    public boolean isLogin() {
        return preferences.isLogin();
    }

    public String getAccountId() {
        return profile.getAccountId();
    }

    public String getNickname() {
        return profile.getNickname();
    }

    public String getAvatar() {
        return profile.getAvatar();
    }

    public String getRealName() {
        return profile.getRealName();
    }

    public void setRealName(String realName) {
        profile.setRealName(realName);
        preferences.setUserInfo(new Gson().toJson(profile));
    }

    /** The level as the bridge sends it, e.g. "3". */
    public String getLevel() {
        return String.valueOf(profile.getLevel());
    }

    public String getPhoneNumber() {
        return profile.getMobile();
    }

    public String getMobile() {
        return profile.getMobile();
    }

    /** Comma-separated login verification types, e.g. "1,3"; "" when none were stored. */
    public String getVerifyTypes() {
        return preferences.getStringByKey("verifyTypes");
    }

    /** True when the vehicle labels fetchUserInfo cached include the car-owner label. */
    public boolean isCarOwner() {
        String labels = preferences.getStringByKey("VehicleLabel");
        List<UserRes.VehicleLabelsBean> list = TextUtils.isEmpty(labels) ? null
                : new Gson().fromJson(labels, new TypeToken<List<UserRes.VehicleLabelsBean>>() { }.getType());
        return UserHelper.Companion.getVehicleLabel(list).isCarOwner();
    }
}
