/*
 * Shows the password-free payment channels the server returns and acts on a tap. A channel with
 * sign status code 0 starts signing, and any other code opens UnSignFreePayActivity with the
 * channel type and close flag. The list is reloaded into payChannels on every onResume, and the
 * adapter shares that list, so statuses are fresh whenever the page comes back to the front.
 * Signing either posts signFreePay and hands the nested reply data to a cashier, app or WeChat
 * mini-program launcher, or, for T040402, fetches a token and opens the mini program directly. A
 * share-result listener is registered under the class name during setup and removed only when the
 * activity finishes.
 */
package com.velveria.oc.m01.business.evvarex.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.apigetway.utils.DeviceUtils2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.loginsharelib.LoginShareManager;
import com.drasavel.base.DrasaVel;
import com.velveria.mall.entity.requestbody.SignFreePayReq;
import com.velveria.mall.entity.responsebody.FreePayChannelRes;
import com.velveria.mall.entity.responsebody.SignFreePayRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.entry.share.result.ShareResultHandler;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.car.home.widget.ScrollLinearLayoutManager;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.network3.BaseResponseSubscriber;
import app.pay.ThirdPartyPayHelper;
import logging3.AppLogger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evvarex.freepay.FreePayChannelAdapter;

/**
 * 免密支付渠道列表：未签约的渠道发起签约，已签约的渠道进入解约页
 */
@TrackerPageVariable(pageId = "show_459C8p90UI")
@Route(path = "/pay/freepay")
public class FreePasswordPayActivity extends SimpleActivity {
    /**
     * Hook consulted at the top of most methods here and in every anonymous class below. When
     * PatchProxy reports the call as supported, the method returns at once, or returns the proxy's
     * result, and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.toolbar)
    AmToolBar mAmToolBar;
    @BindView(R.id.payChannelList)
    RecyclerView mPayChannelList;
    @BindView(R.id.loading)
    LoadingView mLoadingView;
    /**
     * Backing list shared by reference with channelAdapter. It is cleared and refilled in place,
     * so the adapter keeps the same list object and a tapped position indexes straight into it.
     */
    private List<FreePayChannelRes> payChannels = new ArrayList<>();
    private FreePayChannelAdapter channelAdapter;

    public DrasaVel drasaVel;

    @Override
    public int getLayout() {
        return R.layout.evvarex_activity_free_password_pay;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mAmToolBar.setTitle(R.string.set_free_password);
        this.drasaVel = new DrasaVel(this);
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setScrollEnabled(false);
        this.mPayChannelList.setLayoutManager(scrollLinearLayoutManager);
        this.channelAdapter = new FreePayChannelAdapter(this, this.payChannels);
        this.mPayChannelList.setAdapter(this.channelAdapter);
        // Without a network, the error state with code 0 is shown at once. Otherwise a background
        // placeholder stays until the loadPayChannels reply switches the view.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            this.mLoadingView.showErrorByCode(0);
        } else {
            this.mLoadingView.showCommonBackground();
        }
        // Retry puts the placeholder back and repeats the request.
        this.mLoadingView.setOnRetryClickListener(view -> onRetryClick(view));
        this.channelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                if (PatchProxy.proxy(new Object[]{view, viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 5003531, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Ignores taps before any channels are loaded. The try block also catches a
                // position that no longer exists in the list, so such a tap does nothing.
                if (!CollectionUtils.isListEmpty(FreePasswordPayActivity.this.payChannels)) {
                    try {
                        FreePayChannelRes freePayChannelRes = FreePasswordPayActivity.this.payChannels.get(i);
                        // Code 0 goes to signing through payWithChannel. Any other code is tracked
                        // and routed to the unsign page.
                        if (freePayChannelRes.getSignStatusCode() == 0) {
                            FreePasswordPayActivity.this.payWithChannel(freePayChannelRes);
                            return;
                        }
                        Map trackData = new HashMap();
                        trackData.put("payChannelType", freePayChannelRes.getPayChannelType());
                        TrackerManager.getInstance().trackEventWithData("click_W7m6C432u6", trackData);
                        Intent intent = new Intent(FreePasswordPayActivity.this.activity, UnSignFreePayActivity.class);
                        // The channel type travels as extra parameter1 and the boolean canClose
                        // flag as parameter2. The receiving activity has to read these same keys.
                        intent.putExtra("parameter1", freePayChannelRes.getPayChannelType());
                        intent.putExtra("parameter2", freePayChannelRes.isCanClose());
                        FreePasswordPayActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Listener handed to ShareResultManager. A share click is only logged, while a report
        // result navigates to /pay/freepay, the route this activity itself declares.
        ShareResultHandler.ReportListener reportListener = new ShareResultHandler.ReportListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShareClick(ShareChannel shareChannel) {
                if (PatchProxy.proxy(new Object[]{shareChannel}, this, changeQuickRedirect, false, 5003533, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.debugFormat("onShareClick");
            }

            @Override
            public void onReport(ShareBean shareBean) {
                if (PatchProxy.proxy(new Object[]{shareBean}, this, changeQuickRedirect, false, 5003532, new Class[]{ShareBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                ARouter.getInstance().build("/pay/freepay").navigation();
            }
        };
        // Registered under getClass().getName(); onPause removes it with the same key.
        ShareResultManager.getInstance().addListener(getClass().getName(), reportListener);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reloading on every resume refreshes the sign statuses after the user returns from the
        // unsign page, a payment flow or the mini program.
        loadPayChannels();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Removal waits for isFinishing, so a pause that only sends the activity to the background
        // keeps the listener registered.
        if (isFinishing()) {
            ShareResultManager.getInstance().removeListener(getClass().getName());
        }
    }

    private void loadPayChannels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests the channel list through RxTransformers.applySchedulers, with the subscriber
        // bound to this activity.
        UserManager.getInstance().getMetaApi().listFreePayChannels().compose(RxTransformers.applySchedulers()).subscribe(new BaseResponseSubscriber<List<FreePayChannelRes>>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError5(RestApiBaseResponseV2<List<FreePayChannelRes>> restApiBaseResponseV2) {
                if (PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5003534, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (restApiBaseResponseV2.getCode() != 0 || !CollectionUtils.isListEmpty(restApiBaseResponseV2.getErrors())) {
                    ToastUtils.showShort(restApiBaseResponseV2.getMsg());
                    FreePasswordPayActivity.this.mLoadingView.showNetOrServerError();
                    return;
                }
                FreePasswordPayActivity.this.mLoadingView.showContent();
                FreePasswordPayActivity.this.payChannels.clear();
                FreePasswordPayActivity.this.payChannels.addAll(restApiBaseResponseV2.getData());
                FreePasswordPayActivity.this.channelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(RestApiBaseResponseV2<List<FreePayChannelRes>> restApiBaseResponseV2) {
                if (PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5003535, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                    return;
                }
                FreePasswordPayActivity.this.mLoadingView.showNetOrServerError();
            }
        });
    }

    private void onRetryClick(View view) {
        // The click is reported to the tracking helper before the hook check, so the tap is
        // tracked even when the body is redirected.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5003553, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.mLoadingView.showCommonBackground();
            loadPayChannels();
        }
    }

    private void payWithChannel(FreePayChannelRes freePayChannelRes) {
        // Branches on the channel type string. T040401 and T040403 both show the loading view,
        // send the same click event and post the same SignFreePayReq with channel APP and business
        // id LCP; they differ only in their reply handlers. T040402 sends no sign request at all,
        // and any other type does nothing.
        if (PatchProxy.proxy(new Object[]{freePayChannelRes}, this, changeQuickRedirect, false, 5003543, new Class[]{FreePayChannelRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("T040401".equals(freePayChannelRes.getPayChannelType())) {
            showLoginLoading();
            Map trackData = new HashMap();
            trackData.put("payChannelType", freePayChannelRes.getPayChannelType());
            TrackerManager.getInstance().trackEventWithData("click_34P68ZF050", trackData);
            SignFreePayReq signFreePayReq = new SignFreePayReq();
            signFreePayReq.setChannel("APP");
            signFreePayReq.setPayChannelType(freePayChannelRes.getPayChannelType());
            signFreePayReq.setBusinessId("LCP");
            UserManager.getInstance().getMetaApi().signFreePay(signFreePayReq).compose(RxTransformers.applySchedulers()).subscribe(new BaseResponseSubscriber<SignFreePayRes>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError5(RestApiBaseResponseV2<SignFreePayRes> restApiBaseResponseV2) {
                    if (PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5003536, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FreePasswordPayActivity.this.hideLoginLoading();
                    // The nested data string of the sign reply becomes the order data. With null
                    // data, the loading view is hidden and nothing is launched.
                    if (restApiBaseResponseV2.getData() != null) {
                        if ("T040401".equals(freePayChannelRes.getPayChannelType())) {
                            FreePasswordPayActivity.this.launchCashierPay(restApiBaseResponseV2.getData().getData());
                        } else if ("T040402".equals(freePayChannelRes.getPayChannelType())) {
                            FreePasswordPayActivity.this.launchWxMiniProgram(restApiBaseResponseV2.getData().getData());
                        }
                    }
                }

                @Override
                public void onSuccess(RestApiBaseResponseV2<SignFreePayRes> restApiBaseResponseV2) {
                    if (!PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5003537, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                        FreePasswordPayActivity.this.hideLoginLoading();
                        if (!CollectionUtils.isListEmpty(restApiBaseResponseV2.getErrors())) {
                            ToastUtils.showShort(restApiBaseResponseV2.getErrors().get(0).getMessage());
                        } else {
                            ToastUtils.showShort(restApiBaseResponseV2.getMsg());
                        }
                    }
                }
            });
        } else if ("T040403".equals(freePayChannelRes.getPayChannelType())) {
            showLoginLoading();
            Map trackData = new HashMap();
            trackData.put("payChannelType", freePayChannelRes.getPayChannelType());
            TrackerManager.getInstance().trackEventWithData("click_34P68ZF050", trackData);
            SignFreePayReq signFreePayReq = new SignFreePayReq();
            signFreePayReq.setChannel("APP");
            signFreePayReq.setPayChannelType(freePayChannelRes.getPayChannelType());
            signFreePayReq.setBusinessId("LCP");
            UserManager.getInstance().getMetaApi().signFreePay(signFreePayReq).compose(RxTransformers.applySchedulers()).subscribe(new BaseResponseSubscriber<SignFreePayRes>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError5(RestApiBaseResponseV2<SignFreePayRes> restApiBaseResponseV2) {
                    if (PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5003538, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FreePasswordPayActivity.this.hideLoginLoading();
                    // This branch is entered only for T040403, so the reply data reaches
                    // launchAppPay.
                    if (restApiBaseResponseV2.getData() != null) {
                        if ("T040401".equals(freePayChannelRes.getPayChannelType())) {
                            FreePasswordPayActivity.this.launchCashierPay(restApiBaseResponseV2.getData().getData());
                        } else if ("T040402".equals(freePayChannelRes.getPayChannelType())) {
                            FreePasswordPayActivity.this.launchWxMiniProgram(restApiBaseResponseV2.getData().getData());
                        } else if ("T040403".equals(freePayChannelRes.getPayChannelType())) {
                            FreePasswordPayActivity.this.launchAppPay(restApiBaseResponseV2.getData().getData());
                        }
                    }
                }

                @Override
                public void onSuccess(RestApiBaseResponseV2<SignFreePayRes> restApiBaseResponseV2) {
                    if (!PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5003539, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                        FreePasswordPayActivity.this.hideLoginLoading();
                        if (!CollectionUtils.isListEmpty(restApiBaseResponseV2.getErrors())) {
                            ToastUtils.showShort(restApiBaseResponseV2.getErrors().get(0).getMessage());
                        } else {
                            ToastUtils.showShort(restApiBaseResponseV2.getMsg());
                        }
                    }
                }
            });
        } else if ("T040402".equals(freePayChannelRes.getPayChannelType())) {
            // 微信渠道不走签约接口，直接拉起小程序
            if (!LoginShareManager.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.showShort(activity.getResources().getString(R.string.uninstall_wx));
                return;
            }
            showLoginLoading();
            // Skips the sign request. launchWxMiniProgram fetches the token itself, and
            // onCashierTokenResult hides the loading view once the token arrives.
            launchWxMiniProgram("");
        }
    }

    public void launchCashierPay(String orderData) {
        if (!PatchProxy.proxy(new Object[]{orderData}, this, changeQuickRedirect, false, 5003548, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Starts the cashier free-pay flow with the server's order data. The callback only
            // logs the result code and message; the list is refreshed by the next onResume.
            ThirdPartyPayHelper.startFreePay(this, orderData, (resultCode, message, bundle) -> logPayResult(resultCode, message, bundle));
        }
    }

    public void launchAppPay(String orderData) {
        if (!PatchProxy.proxy(new Object[]{orderData}, this, changeQuickRedirect, false, 5003549, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Hands the order string to ThirdPartyPayHelper. No result callback is registered, so
            // a new sign status shows up only through the next onResume reload.
            ThirdPartyPayHelper.payWithAlipayOrder(this, orderData);
        }
    }

    private static void logPayResult(int resultCode, String message, Bundle bundle) {
        // The method is static, so the hook call passes null as the target and true as the static
        // flag.
        if (PatchProxy.proxy(new Object[]{new Integer(resultCode), message, bundle}, null, changeQuickRedirect, true, 5003551, new Class[]{Integer.TYPE, String.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("免密支付", "resultCode:  " + resultCode + "  msg: " + message);
    }

    public void launchWxMiniProgram(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5003545, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The WeChat API object uses the app id from getWxAppId, and the request targets the
            // mini program id from getWxProgramId. Both are captured for the token callback.
            final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, getWxAppId());
            final WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = getWxProgramId();
            // Revokes and then fetches the token for the same cashier apply URL, in that order.
            // The actual launch happens in onCashierTokenResult when the callback fires.
            IIDaasService.getInstance().revokeUrl(ApiConfig.WEB_HOST + "mall-api/v1-0/cashier/apply");
            IIDaasService.getInstance().fetchToken(ApiConfig.WEB_HOST + "mall-api/v1-0/cashier/apply", tokenResult -> onCashierTokenResult(req, wxApi, tokenResult));
        }
    }

    private void onCashierTokenResult(WXLaunchMiniProgram.Req req, IWXAPI iwxapi, IIDaasService.TokenResult tokenResult) {
        if (!PatchProxy.proxy(new Object[]{req, iwxapi, tokenResult}, this, changeQuickRedirect, false, 5003552, new Class[]{WXLaunchMiniProgram.Req.class, IWXAPI.class, IIDaasService.TokenResult.class}, Void.TYPE).isSupported) {
            // The loading view is hidden on both outcomes. A failed token is only logged, so the
            // user sees no message and nothing opens.
            hideLoginLoading();
            if (tokenResult.isSuccess()) {
                AppLogger.infoFormat("收银台 get success");
                AppLogger.infoFormat("收银台 token: <redacted>");
                try {
                    // The token is URL-encoded as UTF-8 and the device id is appended as is. For
                    // example, token a+b gives pages/pay/apply/index?XCHJToken=a%2Bb&XCHJDeviceid=
                    // followed by the device id.
                    req.path = getMiniProgramPath() + "?XCHJToken=" + URLEncoder.encode(tokenResult.getToken(), "UTF-8") + "&XCHJDeviceid=" + DeviceUtils2.getDeviceId2(BaseApplication.getInstance());
                    // Per the WeChat SDK's mini-program type constants, 0 opens the released mini
                    // program and 2 the preview build.
                    if (AppEnvUtils.isReleaseEnv()) {
                        req.miniprogramType = 0;
                    } else {
                        req.miniprogramType = 2;
                    }
                    iwxapi.sendReq(req);
                } catch (Exception unused) {
                    AppLogger.infoFormat("");
                }
            } else {
                AppLogger.infoFormat("收银台 token get failed");
            }
        }
    }

    private String getWxProgramId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003547, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Release and test builds read the same config key, app.wxProgramId. Only the built-in
        // fallback used for a blank value differs by environment.
        String stringByKey = ConfigManager.getInstance().getStringByKey("app.wxProgramId");
        if (AppEnvUtils.isReleaseEnv()) {
            if (StringUtils2.isBlank(stringByKey)) {
                return "YOUR_WX_MINI_PROGRAM_ID_RELEASE";
            }
            return stringByKey;
        } else if (StringUtils2.isBlank(stringByKey)) {
            return "YOUR_WX_MINI_PROGRAM_ID_TEST";
        } else {
            return stringByKey;
        }
    }

    private String getWxAppId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003546, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same rule as getWxProgramId, applied to app.wxAppId. A blank config value is replaced by
        // the built-in default for the current environment.
        String stringByKey = ConfigManager.getInstance().getStringByKey("app.wxAppId");
        if (StringUtils2.isBlank(stringByKey)) {
            if (AppEnvUtils.isReleaseEnv()) {
                stringByKey = "YOUR_WX_APP_ID_RELEASE";
            } else {
                stringByKey = "YOUR_WX_APP_ID_TEST";
            }
        }
        return stringByKey;
    }

    private String getMiniProgramPath() {
        // Fixed mini-program page. onCashierTokenResult appends the token and device id query to
        // it.
        return "pages/pay/apply/index";
    }

    @Override
    public void setStatusBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003541, new Class[0], Void.TYPE).isSupported) {
            // Makes the status bar transparent with dark text over the page.
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.setStatusBarDarkText(this);
        }
    }
}
