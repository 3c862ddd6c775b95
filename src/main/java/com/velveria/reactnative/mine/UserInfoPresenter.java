/*
 * Fetches the current user's profile and community level over the network and keeps the results in
 * the user preferences. fetchUserInfo passes a successful profile to saveUserInfo, which writes
 * individual preference fields and then caches the whole object as JSON through cacheUserInfo.
 * getCachedUserInfo reads that JSON back, and updateNickname edits it and writes it again. Both
 * fetch methods skip the request when a token store exists but its head token is empty, run the
 * request on the io scheduler and handle the result on the main thread, where a failure shows the
 * server message as a toast. saveUserInfo and cacheUserInfo are static, so callers without a
 * presenter can store a profile too.
 */
package com.velveria.reactnative.mine;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.user.UserHelper;
import com.jalsania.data.bean.user.UserLabel;
import com.jalsania.user.entity.responsebody.UserInfoV2Res;
import com.jalsania.user.entity.responsebody.UserV2Res;
import com.jalsania.user.problem.LabelInfoVoListBean;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view field inherited from BasePresenter2 decides in fetchUserLevel whether a level result is
 * stored.
 */
public class UserInfoPresenter extends BasePresenter2<LoadingView2> implements UserInfoRefresher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void saveUserInfo(UserV2Res userRes) {
        if (PatchProxy.proxy(new Object[]{userRes}, null, changeQuickRedirect, true, 5006560,
                new Class[]{UserV2Res.class}, Void.TYPE).isSupported) {
            return;
        }
        // userRes must be non-null, since it is dereferenced right away; its label list drives
        // both the staff and VIP flags here and the comma-joined ids below.
        UserLabel userLabel = UserHelper.Companion.getUserLabel(userRes.getLabelInfoVoList());
        // The tracker user id and the stored account id both come from getAccountId.
        TrackerManager.getInstance().setUserId(userRes.getAccountId());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setStaff(userLabel.isStaff());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setVip(userLabel.isVip());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setHaveIdentified(userRes.isIdentified());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setHaveCertificate(userRes.isCertificate());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setRealName(userRes.getRealName());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setAvatar(userRes.getAvatar());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setNickname(userRes.getNickname());
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                .setAccountId(userRes.getAccountId());
        UserManager.getInstance().getUserPreferences()
                .setPhone(userRes.getMobile());
        // The security-code and fingerprint flags change only when an MFA status is present;
        // otherwise the stored values stay as they were.
        if (userRes.getAccountMfaStatus() != null) {
            com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                    .setSecurityPasswordSet(userRes.getAccountMfaStatus().isSetSafetyCode);
            com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                    .setFingerprintVerified(userRes.getAccountMfaStatus().isSetFingerprint);
        }
        List<LabelInfoVoListBean> list = userRes.getLabelInfoVoList();
        // A null or empty list leaves the stored labels unchanged; labels with ids 3, 7 and 9 are
        // stored as "3,7,9", with no comma after the last.
        if (list != null && !list.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).getLabelId());
                if (i < list.size() - 1) {
                    builder.append(",");
                }
            }
            com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                    .setLabels(builder.toString());
        }
        // The whole object is cached after the single fields, so getCachedUserInfo returns this
        // latest profile.
        cacheUserInfo(userRes);
    }

    public static void cacheUserInfo(UserV2Res userInfo) {
        if (PatchProxy.proxy(new Object[]{userInfo}, null, changeQuickRedirect, true, 5006561,
                new Class[]{UserV2Res.class}, Void.TYPE).isSupported) {
            return;
        }
        // The serialized object replaces any JSON cached before.
        String json = JsonUtils2.toJsonString(userInfo);
        UserManager.getInstance().getUserPreferences().setUserInfo(json);
    }

    @Override
    public void fetchUserInfo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006556, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        MmkvCredentialStore account = UserManager.getInstance().getTokenStore();
        // If the token store itself is null, the check passes and the request is still sent.
        if (account != null && TextUtils.isEmpty(account.getHeadToken())) {
            return;
        }
        // The request runs on the io scheduler, and both callbacks run on the Android main thread.
        UserManager.getInstance().getCarManager().getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<UserV2Res>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<UserV2Res> httpResponse) {
                        if (PatchProxy.proxy(new Object[]{httpResponse}, this, changeQuickRedirect,
                                false, 5006553, new Class[]{BaseResponse.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        // On failure nothing is stored; only the server message is shown.
                        ToastUtils.showShort(httpResponse.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<UserV2Res> httpResponse) {
                        if (PatchProxy.proxy(new Object[]{httpResponse}, this, changeQuickRedirect,
                                false, 5006552, new Class[]{BaseResponse.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        // A success without data is ignored, so saveUserInfo is never handed null
                        // from here.
                        if (httpResponse.getData() == null) {
                            return;
                        }
                        UserInfoPresenter.saveUserInfo(httpResponse.getData());
                    }
                });
    }

    @Override
    public void fetchUserLevel(String accountId) {
        if (PatchProxy.proxy(new Object[]{accountId}, this, changeQuickRedirect, false, 5006559,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final MmkvCredentialStore account = UserManager.getInstance().getTokenStore();
        if (account != null && TextUtils.isEmpty(account.getHeadToken())) {
            return;
        }
        // Guarded by the same token check as fetchUserInfo and run on the same schedulers.
        UserManager.getInstance().getCarManager().getCommunityUserInfo(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<UserInfoV2Res>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<UserInfoV2Res> httpResponse) {
                        if (PatchProxy.proxy(new Object[]{httpResponse}, this, changeQuickRedirect,
                                false, 5006555, new Class[]{BaseResponse.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.showShort(httpResponse.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<UserInfoV2Res> httpResponse) {
                        if (PatchProxy.proxy(new Object[]{httpResponse}, this, changeQuickRedirect,
                                false, 5006554, new Class[]{BaseResponse.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        // The level is dropped when no view is attached to the presenter at the
                        // moment the response arrives.
                        if (UserInfoPresenter.this.view == null) {
                            return;
                        }
                        // A null response or null data leaves the stored grade level unchanged.
                        if (!(httpResponse == null || httpResponse.getData() == null)) {
                            int level = httpResponse.getData().getLevel();
                            com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences()
                                    .setGradeLevel(level);
                        }
                    }
                });
    }

    public UserV2Res getCachedUserInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                5006557, new Class[0], UserV2Res.class);
        if (proxy.isSupported) {
            return (UserV2Res) proxy.result;
        }
        String json = UserManager.getInstance().getUserPreferences().getUserInfo();
        // With no cached JSON, an empty UserV2Res is returned instead of null.
        if (json == null) {
            return new UserV2Res();
        }
        return (UserV2Res) JsonUtils2.fromJsonString(json, UserV2Res.class);
    }

    /**
     * 更新用户昵称
     */
    public void updateNickname(String nickname) {
        if (PatchProxy.proxy(new Object[]{nickname}, this, changeQuickRedirect, false, 5006558,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UserV2Res userInfo = getCachedUserInfo();
        // Covers fromJsonString returning null, so a nickname is always written to a non-null
        // object.
        if (userInfo == null) {
            userInfo = new UserV2Res();
        }
        userInfo.setNickname(nickname);
        // Only the nickname in the cached JSON changes; the separate nickname preference set by
        // saveUserInfo is not touched here.
        cacheUserInfo(userInfo);
    }
}
