/*
 * Fetches the unified config on an IO thread, handles the reply on the main thread, and stores it
 * as JSON in app preferences before telling the view that loading has ended. A success with a
 * non-empty config list saves the JSON, notifies ConfigManager, clears the ChjConfigHelper cache
 * and re-applies the tracking blacklist. A failure falls back to the bundled asset file, but only
 * when nothing is cached yet. Both callbacks hide loading first and end with onConfigLoaded,
 * except on success when the view or the response is null.
 */
package com.velveria.oc.m01.view.gui.user.agreement;

import com.jalsania.apigetway.entity.responsebody.ConfigInfoRes;
import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.business.common.grayscale.GrayscaleSwitches;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.tracker.TrackInitializer;
import com.prilania.android.util.android.AssetUtils2;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreementPresenterImpl extends BasePresenter2<AgreementContract.AgreementView>
        implements AgreementContract.AgreementPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 拉取统一配置并写入本地缓存
     */
    @Override
    public void loadAgreementConfig(HttpDisposableManager disposableManager) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // body; each method guard below works the same way.
        if (PatchProxy.proxy(new Object[]{disposableManager}, this, changeQuickRedirect, false, 5010295, new Class[]{HttpDisposableManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // The locally held config version goes into the request, along with the chosen name and
        // the fixed value 1.
        String version = ConfigManager.getInstance().getChjConfigVersion();
        // Grayscale beta users get the beta config name; all other users get the standard name.
        final String configName = GrayscaleSwitches.isAppServiceBetaUser() ? "lixiangUnifiedBeta" : "lixiangUnified";
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // may touch the view directly; the subscriber is registered with disposableManager.
        M01Application.getInstance3().getUserModel().getSettingsManager().getConfigInfo(configName, 1, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ConfigInfoRes>(disposableManager) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<ConfigInfoRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010294, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Loading is hidden before the fallback work, so it ends on this path even
                        // if no asset text is found.
                        getView().hideLoading();
                        // 本地无缓存配置时，回退到 assets 中内置的配置文件
                        if (StringUtils2.isBlank(UserManager.getInstance().getAppPreferences().getConfigJson())) {
                            // The asset file name comes from ChjConfigHelper; a blank read leaves
                            // preferences untouched and sends no notification.
                            final String localConfig = AssetUtils2.readAssetText(view.getContext(), ChjConfigHelper.getInstance().getFileName());
                            if (!StringUtils2.isBlank(localConfig)) {
                                UserManager.getInstance().getAppPreferences().saveConfigJson(localConfig);
                                // Listeners are notified only after the save, in the same order as
                                // on the success path.
                                ConfigManager.getInstance().notifyConfigChanged();
                            }
                        }
                        // Called whether or not a fallback was written, so the view goes on with
                        // the cached config, the bundled config or none.
                        view.onConfigLoaded();
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<ConfigInfoRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010293, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        getView().hideLoading();
                        // When the view or the response is null, nothing else runs and
                        // onConfigLoaded is not called.
                        if (view != null && response != null) {
                            ConfigInfoRes res = response.getData();
                            // A null body or an empty config list keeps the previously cached
                            // config, but the view is still told that loading has finished.
                            if (res == null) {
                                view.onConfigLoaded();
                                return;
                            }
                            if (CollectionUtils.isListEmpty(res.getConfigList())) {
                                view.onConfigLoaded();
                                return;
                            }
                            // The whole response object, not only its list, is serialised and
                            // saved as the config JSON.
                            String authJson = JsonUtils2.toJsonString(res);
                            // The order is: save, notify ConfigManager, clear the helper cache,
                            // then read eventBlackList from the "app" section and pass it to the
                            // tracker.
                            UserManager.getInstance().getAppPreferences().saveConfigJson(authJson);
                            ConfigManager.getInstance().notifyConfigChanged();
                            ChjConfigHelper.getInstance().clearCache();
                            TrackInitializer.setTrackList(ConfigManager.getInstance().getString("app", "eventBlackList"));
                            view.onConfigLoaded();
                        }

                    }

                });
    }
}
