/*
 * Logs the current user into the customer-service CRM, making sure the IM client is logged in
 * first. dispatchCrm and dispatchCrmForVehicle check app login, then either go straight to
 * doLoginCrm or first run ImLoginHelper's login and continue through loginCrmAfterImLogin.
 * doLoginCrm fetches a token for CRM_URL. onTokenResult takes the id token's subject as the user
 * open id and passes it to CustomerServiceHelper.loginUser. Every path that starts the flow ends
 * by dismissing the loading dialog, and LoginCallback fires only on successful completion.
 */
package com.velveria.oc.chat.helper;

import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.common.view.dialog.LoadingDialogController;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.velveria.oc.m01.lib.customerservice.ProgressCallback;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.tracker.TrackerManager;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;

import app.net.ResultCallback2;
import logging3.AppLogger;

/**
 * Logs in to CRM with an CallaLia token for CRM_URL, which requires the IM client to be logged in
 * first.
 */
public class CrmLoginHelper {

    /**
     * Only success is reported; failures are signalled solely by dismissing the loading dialog.
     */
    public interface LoginCallback {

        void onLoginSuccess();
    }

    /**
     * The token is requested for this URL, and the same URL is revoked when the CRM login fails.
     */
    public static final String CRM_URL = "https://app.vendor.example/login/subidaas/crm";

    /**
     * Package-private continuation, called once the IM login has succeeded.
     */
    static void loginCrmAfterImLogin(String carSeriesName, String model, LoadingDialogController loadingDialogHelper, LoginCallback callback) {
        doLoginCrm(carSeriesName, model, loadingDialogHelper, callback);
    }

    public static void dispatchCrm(LoadingDialogController loadingDialogHelper, LoginCallback callback) {
        // Null series and model log in without any vehicle information.
        dispatchCrmForVehicle(null,null,loadingDialogHelper, callback);
    }


    /**
     * 按车系、车型登录CRM，云信未登录时先登录云信
     */
    public static void dispatchCrmForVehicle(String vehicleSeriesName, String vehicleModelName, LoadingDialogController loadingDialogHelper, LoginCallback callback) {
        // Without app login this returns silently; the dialog is not dismissed and the callback is
        // not called.
        if (!ServiceManager.getInstance().getSettings().isLoggedIn()) {
            return;
        }
        AppLogger.debugFormat("CHAT dispatchCrm im login status:" + NIMClient.getStatus().getValue());
        // Only the exact LOGINED status skips the IM login; any other status starts a new IM login
        // first.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            doLoginCrm(vehicleSeriesName, vehicleModelName, loadingDialogHelper, callback);
        } else {
            AppLogger.infoFormat("CHAT 登录云信来源 dispatchCrm");
            ImLoginHelper.loginImWithStatus(false,new ResultCallback2<Boolean>() {
                @Override
                public void apply(Boolean success) {
                    // A failed IM login only dismisses the dialog; the CRM step is not attempted.
                    if (success) {
                        loginCrmAfterImLogin(vehicleSeriesName, vehicleModelName, loadingDialogHelper, callback);
                    } else {
                        if (loadingDialogHelper != null) {
                            loadingDialogHelper.dismiss();
                        }
                    }
                }
            });
        }
    }


    /**
     * @param vehicleSeriesName 车系
     * @param vehicleModelName  车型
     */
    private static void doLoginCrm(String vehicleSeriesName, String vehicleModelName,LoadingDialogController loadingDialogHelper, LoginCallback callback) {
        AppLogger.debugFormat("CHAT doLoginCrm");
        IIDaasService callaliaService = IIDaasService.getInstance();
        callaliaService.fetchToken(CRM_URL,
            tokenResult -> onTokenResult(callaliaService,vehicleSeriesName,vehicleModelName, loadingDialogHelper, callback, tokenResult));
    }

    private static void onTokenResult(IIDaasService callaliaService, String vehicleSeriesName, String vehicleModelName,LoadingDialogController loadingDialogHelper,
                                      LoginCallback callback, IIDaasService.TokenResult tokenResult) {
        if (tokenResult.isSuccess()) {

            AppLogger.debugFormat("CHAT doLoginCrm tokenResult.isSuccess()：" +
                    tokenResult.isSuccess());
            // A null subject stops the flow after tracking the event and dismissing the dialog, so
            // loginUser never receives a null open id.
            String userOpenId = callaliaService.getSubject(tokenResult.getIdToken());
            if (userOpenId == null) {
                AppLogger.infoFormat("CHAT error: decode openId null");
                TrackerManager.getInstance().trackEventKey("setUserInfo error: decode openId null");
                if (loadingDialogHelper != null) {
                    loadingDialogHelper.dismiss();
                }
                return;
            }
            // ProgressCallback.onProgress is used here as the failure path, carrying the failure
            // code.
            CustomerServiceHelper.loginUser(userOpenId, tokenResult.getToken(), vehicleSeriesName,vehicleModelName , new ProgressCallback() {
                        @Override
                        public void onComplete() {
                            AppLogger.debugFormat("CHAT doLoginCrm loginSuccess");
                            if (loadingDialogHelper != null) {
                                loadingDialogHelper.dismiss();
                            }
                            if (callback != null) {
                                callback.onLoginSuccess();
                            }
                        }

                        @Override
                        public void onProgress(int progress) {
                            AppLogger.debugFormat("CHAT doLoginCrm loginFailed " + progress);

                            if (loadingDialogHelper != null) {
                                loadingDialogHelper.dismiss();
                            }
                            // Every failure code revokes the CRM_URL token; codes 702 and 703 also
                            // revoke the IM URL and log the IM client out.
                            callaliaService.revokeUrl(CRM_URL);

                            // 702、703时同时注销IM登录态并登出云信
                            if (progress == 702 || progress==703) {
                                TrackerManager.getInstance().trackEventKey("doLoginCrm loginFailed " + progress);
                                callaliaService.revokeUrl("https://app.vendor.example/login/subidaas/im");
                                ImLoginHelper.logout();
                            }
                        }
                    });
        } else {
            AppLogger.infoFormat("CHAT doLoginCrm tokenResult.isSuccess()：" +
                    tokenResult.isSuccess());

            // A failed token fetch only dismisses the dialog; the callback is not invoked.
            if (loadingDialogHelper != null) {
                loadingDialogHelper.dismiss();
            }
        }
    }

}
