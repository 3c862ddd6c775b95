/*
 * Runs the guest-mode screen. On creation it sets explode enter and exit transitions and installs
 * the React Native config provider. It then puts a TouristFragment into the fragment container and
 * makes the change-app text open the privacy dialog. Finally it starts login through the user
 * service if the stored state says the user is logged in, and requests remote configuration. The
 * config request runs on an io thread and delivers its result on the main thread. Each callback
 * refreshes the saved config where it can, and every callback path ends with the agreement-upgrade
 * check. The back key needs a second press within two seconds before the task goes to the
 * background, and onDestroy cancels the request.
 */
package com.velveria.oc.m01.business.community;

import android.os.Bundle;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.entity.responsebody.ConfigInfoRes;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.business.common.grayscale.GrayscaleSwitches;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.ReactNativeConfigProvider;
import com.velveria.oc.m01.business.community.tourist.TouristFragment;
import com.velveria.oc.m01.business.user.ui.agreement.AgreementUpgradeFragment;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.common.router.service.UserService;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.Presenter;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.android.util.android.AssetUtils2;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import logging3.AppLogger;

import privacy.PrivacyProtocol;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/community2/tourist")
public class TouristActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "TouristActivity";

    @BindView(9003)
    TextView mTvApp;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it stays 0 until the
     * first press.
     */
    private long lastBackPressTime = 0;

    private TouristFragment touristFragment;

    /**
     * Kept so that onDestroy can cancel the request if it has not finished.
     */
    private Subscription configSubscription;

    private void handleBackPress() {
        // When the patch hook reports isSupported, the body is skipped. The other methods use the
        // same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: a press at 10000 ms stores 10000 and shows the toast. A second press at 11500
        // ms is 1500 ms later, under 2000, so the task moves to the background and the activity is
        // not finished. If the second press comes at 12500 ms instead, the toast shows again and
        // the stored time resets.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            moveTaskToBack(true);
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(getString(com.velveria.oc.m01.R.string.press_one_more_times_exit));
        }
    }

    private void loadConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String configVersion = ConfigManager.getInstance().getChjConfigVersion();
        // Beta users, as set by the grayscale switch, fetch a separate config group, and all
        // others fetch the regular one. The call also passes 1 and the locally stored config
        // version.
        String configGroup = GrayscaleSwitches.isAppServiceBetaUser() ? "lixiangUnifiedBeta" : "lixiangUnified";
        configSubscription = M01Application.getInstance().getUserModel().getSettingsManager().getConfigInfo(configGroup, 1, configVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.jalsania.base.net.HttpResponseSubscriber<ConfigInfoRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<ConfigInfoRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5000666, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failed request keeps any config saved earlier. Only when none is saved
                        // does the code fall back to the bundled asset file.
                        AppLogger.debugFormat("配置中心 错误2 " + response.getMsg() + "  code" + response.getCode());
                        // 没有已保存的配置时读取内置的配置文件
                        if (StringUtils2.isBlank(UserManager.getInstance().getAppPreferences().getConfigJson())) {
                            String json = AssetUtils2.readAsset(M01Application.getInstance(), ChjConfigHelper.getInstance().getFileName());
                            // A blank asset leaves preferences untouched and sends no change
                            // notice.
                            if (!StringUtils2.isBlank(json)) {
                                UserManager.getInstance().getAppPreferences().saveConfigJson(json);
                                ConfigManager.getInstance().notifyConfigChanged();
                                ChjConfigHelper.getInstance().clearCache();
                            }
                        } else {
                            // A saved config already exists, so the code only clears the helper's
                            // cache.
                            ChjConfigHelper.getInstance().clearCache();
                        }
                        // The agreement check runs on this path whichever branch was taken above.
                        showAgreementUpgrade();
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<ConfigInfoRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5000665, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A null response skips saving and goes straight to the agreement check at
                        // the end.
                        if (response != null) {
                            ConfigInfoRes body = response.getData();
                            if (body == null) {
                                showAgreementUpgrade();
                                return;
                            } else {
                                // An empty config list is logged as an error and nothing is saved,
                                // so the config saved earlier stays in effect.
                                if (CollectionUtils.isListEmpty(body.getConfigList())) {
                                    AppLogger.error(TAG, "配置中心1 错误:  " + response.getMsg());
                                    showAgreementUpgrade();
                                    return;
                                } else {
                                    //保存返回的数据
                                    String data = JsonUtils2.toJsonString(body);
                                    AppLogger.debugFormat("配置中心 " + data);
                                    // This uses the same order as the failure path: save the JSON,
                                    // announce the change, then clear the helper's cache.
                                    UserManager.getInstance().getAppPreferences().saveConfigJson(data);
                                    ConfigManager.getInstance().notifyConfigChanged();
                                    ChjConfigHelper.getInstance().clearCache();
                                }
                            }
                        }
                        showAgreementUpgrade();
                    }
                });
    }

    private void navigateToUserService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Boolean loggedIn = UserManager.getInstance().getUserPreferences().isLoggedIn();
        // Login through the UserService at this router path starts only for a logged-in user. A
        // logged-out user is left as is.
        if (loggedIn) {
            UserService userService = (UserService) ARouter.getInstance()
                    .build("/usernew/user/userService").navigation();
            userService.login();
        }
    }

    public void showAgreementUpgrade() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called from both config callbacks, always passing true.
        AgreementUpgradeFragment.checkAndUpgrade(getSupportFragmentManager(), true);
    }

    @Override
    public int getLayout() {
        return R.layout.community_activity_tourist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5000667, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Window features must be requested before content is added, so these calls come before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        super.onCreate(savedInstanceState);

        RNInitHelper.setConfig(ReactNativeConfigProvider.getInstance());

        // 初始化 Fragment
        touristFragment = new TouristFragment();

        // 获取 FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // 将 Fragment 放入当前 Activity 的 fragment 容器中
        transaction.replace(R.id.fragment, touristFragment);
        transaction.addToBackStack(null);
        // 提交事务
        transaction.commit();

        // A click is reported to the tracking helper before the patch check, and then the privacy
        // dialog opens.
        mTvApp.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000664, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PrivacyAgreementHelper.showPrivacyDialog(TouristActivity.this);
            }
        });

        // This runs before loadConfig, so login starts before the config request is sent.
        navigateToUserService();

        loadConfig();

        //初始化的时候默认隐私协议不同意
        PrivacyProtocol.setPrivacyProtocolAccepted(false);
    }

    @Override
    public Presenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unsubscribing stops the config callbacks from running against a destroyed activity.
        if (configSubscription != null && !configSubscription.isUnsubscribed()) {
            configSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5000671, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Every back key-down is consumed and sent to the double-press logic. Other keys go to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // These are applied after the base status bar setup, so they are the last settings made.
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setTranslucent(this);
    }
}
