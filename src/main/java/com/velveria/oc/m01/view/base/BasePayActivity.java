/*
 * Starts payments for a screen and reports when they cannot start. Alipay and WeChat app payments
 * parse a JSON payload with the gson made in initEventAndData and hand it to a DrasaVel pay
 * manager along with a result callback. An external-app payment turns an opaque string into an
 * intent instead. WeChat mini-program pay runs as a set of callbacks: launchWeChatMiniProgram
 * fetches a token for the apply URL through ApplyAuthCallback, confirmCharging fetches one for the
 * confirm URL through ChargeConfirmCallback, and launchMiniProgramPay posts a token to the
 * authorization API, whose TokenAuthorizeCallback opens the mini-program. Callbacks in this
 * package reach the private steps through the static access methods.
 */
package com.velveria.oc.m01.view.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.AlertDialogBuilder;
import com.drasavel.alipay.AliPayInfo;
import com.drasavel.api.entry.requestbody.CashierApplyAuthorizationReq;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.base.DrasaVel;
import com.drasavel.wxpay.WXPay;
import com.drasavel.wxpay.WXPayInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.util.BuildUtils;
import com.velveria.oc.m01.component.ComponentConstants;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskPopup;
import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilania.android.config.AppConfig;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.tracker.Tracker;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import decp.DecpIntentHelper;
import logging.Logger2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base for screens that take payment. It covers Alipay and WeChat app pay through DrasaVel, an
 * external app through openPayIntent, and WeChat mini-program pay through a chain of token
 * requests that ends in TokenAuthorizeCallback. Subclasses implement onPayStatusChanged.
 */
public abstract class BasePayActivity<T extends Presenter> extends BaseActivity<T> implements
        PayView, CashierDeskListener {

    private static final Logger LOG = LoggerFactory.getLogger(BasePayActivity.class);

    public String tenantId = "YOUR_TENANT_ID";

    /**
     * Built in initEventAndData with this activity as both its host and its CashierDeskListener.
     */
    public CashierDeskPopup cashierDesk;

    public DrasaVel drasaVel;

    //json解析
    private Gson gson;

    public String orderId;

    // Static entry points for callbacks that live outside this class
    public static void accessOpenDownloadPage(BasePayActivity activity) {
        activity.openDownloadPage();
    }

    public static void accessConfirmCharging(BasePayActivity activity, IIDaasService service, WXLaunchMiniProgram.Req request,
                                             String cashierCode, String type, String orderId, String orderType, IWXAPI api,
                                             IIDaasService.TokenResult accessTokenResult) {
        activity.confirmCharging(service, request, cashierCode, type, orderId, orderType, api, accessTokenResult);
    }

    public static void accessLaunchMiniProgramPay(BasePayActivity activity, IIDaasService.TokenResult tokenResult,
                                                  WXLaunchMiniProgram.Req request, String cashierCode, String type,
                                                  String orderId, String orderType, IWXAPI api,
                                                  IIDaasService.TokenResult accessTokenResult) {
        activity.launchMiniProgramPay(tokenResult, request, cashierCode, type, orderId, orderType, api, accessTokenResult);
    }

    /**
     * Package-private, so only classes in this package, such as TokenAuthorizeCallback, can read
     * the configured mini-program path this way.
     */
    static String getMiniProgramPath(BasePayActivity activity) {
        return activity.getWxProgramPath();
    }

    /**
     * gson, drasaVel and cashierDesk are only created here. The pay methods dereference them, so
     * they must not run before this.
     */
    @Override
    public void initEventAndData() {
        super.initEventAndData();
        gson = new GsonBuilder().create();
        drasaVel = new DrasaVel(this);
        cashierDesk = new CashierDeskPopup(this, this);
    }

    private String getWxProgramPath() {
        String path = AppConfig.getInstance().getString("app.wxProgramPath");
        // A missing or empty config value falls back to the built-in page, e.g. no
        // app.wxProgramPath gives "pages/payCommon/index".
        if (StringUtils.isEmpty(path)) {
            path = "pages/payCommon/index";
        }
        return path;
    }

    private String getWxProgramId() {
        String programId = AppConfig.getInstance().getString("app.wxProgramId");
        // The configured id wins in every build; only when it is empty does the build type choose
        // between the two built-in ids.
        if (BuildUtils.isRelease()) {
            if (StringUtils.isEmpty(programId)) {
                programId = "YOUR_WX_PROGRAM_ID_1";
            }
        } else {
            if (StringUtils.isEmpty(programId)) {
                programId = "YOUR_WX_PROGRAM_ID_2";
            }
        }
        return programId;
    }


    /**
     * Same rule as getWxProgramId, for the app id the WeChat SDK handle is created with: config
     * first, then a release or non-release default.
     */
    private String getWxAppId() {
        String weChatAppId = AppConfig.getInstance().getString("app.wxAppId");
        if (StringUtils.isEmpty(weChatAppId)) {
            if (BuildUtils.isRelease()) {
                weChatAppId = "YOUR_WX_APP_ID_1";
            } else {
                weChatAppId = "YOUR_WX_APP_ID_2";
            }
        }
        return weChatAppId;
    }

    /**
     * An empty orderStr ends here with a log, hideLoading, a toast and an error report, as on the
     * WeChat path.
     */
    public void payByAliPay(String json) {
        AliPayInfo payInfo = gson.fromJson(json, AliPayInfo.class);
        if (StringUtils.isEmpty(payInfo.getOrderStr())) {
            Logger2.error("收银台", "orderStr为空");
            hideLoading();
            ToastUtils.showShort(getString(R.string.get_payment_data_exception));
            reportPayError("获取支付数据异常");
            return;
        }
        // The result arrives in AliPayCallback, which holds this activity, not as a return value.
        drasaVel.getPayManager(this, 1).pay(payInfo, new AliPayCallback(this));
    }

    public void openPayIntent(String data) {
        // Empty data returns with no dialog, toast or report.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // getPackageInfo signals an absent package by throwing NameNotFoundException, which
            // the catch below turns into the install prompt.
            PackageInfo info = getPackageManager()
                    .getPackageInfo(ComponentConstants.DECP_PACKAGE_NAME, 0);
            if (info == null) {
                showInstallDialog();
                return;
            }
            Intent intent = DecpIntentHelper.buildIntent(data, ComponentConstants.DECP_TARGET);
            // A null intent from the helper also ends silently.
            if (intent == null) {
                return;
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showInstallDialog();
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            showInstallDialog();
            e.printStackTrace();
        }
    }

    public void showInstallDialog() {
        // activity is inherited from BaseActivity; the positive button routes through
        // openDownloadPage and cancel has no listener.
        new AlertDialogBuilder(activity)
                .setMessage(getString(R.string.decp_install_alert))
                .setMessageGravity(3)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.to_download), v -> openDownloadPage())
                .setPositiveButtonColor(ContextCompat.getColor(activity, R.color.comm_text_error))
                .show();
    }

    private void openDownloadPage() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opens DOWNLOAD_URL in whichever app handles ACTION_VIEW for it; accessOpenDownloadPage
        // reaches this from outside the class.
        intent.setData(Uri.parse(ComponentConstants.DOWNLOAD_URL));
        startActivity(intent);
    }

    public void payByWeChat(String json) {
        WXPayInfo wxPayInfo = gson.fromJson(json, WXPayInfo.class);
        WXPay wxPay = (WXPay) drasaVel.getPayManager(this, 2);
        String appId = wxPayInfo.getAppid();
        // Unlike the Alipay path, the check is on appid and nothing is logged before the toast and
        // the report.
        if (TextUtils.isEmpty(appId)) {
            hideLoading();
            ToastUtils.showShort(getString(R.string.get_payment_data_exception));
            reportPayError("获取支付数据异常");
            return;
        }
        // Registration is redone only when needed: registered with app A and given a payload for
        // app B, the id switches to B and registerWXPay runs again; a second payload for B skips
        // this block.
        if (!wxPay.isRegister() || !appId.equals(wxPay.getAppId())) {
            wxPay.setAppId(appId);
            wxPay.registerWXPay();
        }
        // PayResultCallback holds this activity and receives the outcome.
        wxPay.pay(wxPayInfo, new PayResultCallback(this));
    }

    /**
     * Each concrete subclass must supply this status hook; nothing in this class calls it.
     */
    public abstract void onPayStatusChanged(boolean status);

    public void launchWeChatMiniProgram(CashierInfoRes cash, String type, String orderType, String orderId) {
        // Only the cashier code is taken from cash and carried on, so cash must not be null.
        String cashierCode = cash.getCashierCode();
        Logger2.log("weChatProgramPay appId " + getWxProgramId() + " cashierCode " + cashierCode + " type " + type + " orderType " + orderType + " orderId " + orderId);
        // The SDK handle uses the app id, while req.userName below takes the mini-program id; both
        // come from config with build-type defaults.
        IWXAPI api = WXAPIFactory.createWXAPI(BasePayActivity.this, getWxAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = getWxProgramId(); // 填小程序原始id
        String getTokenUrl = ApiConfig.WEB_HOST + "mall-api/v1-0/cashier/apply";
        IIDaasService.getInstance().revokeUrl(getTokenUrl);
        IIDaasService tokenService = IIDaasService.Companion.getInstance();
        // Every value the later steps need travels inside ApplyAuthCallback; this activity keeps
        // none of it in fields.
        tokenService.fetchToken(getTokenUrl, new ApplyAuthCallback(BasePayActivity.this, tokenService, req, cashierCode, type, orderId, orderType, api));
    }

    /**
     * 拉取小程序
     *
     * @param request
     * @param cashierCode
     * @param type
     * @param orderId
     * @param orderType
     * @param api
     */
    private void launchMiniProgramPay(IIDaasService.TokenResult tokenResult, WXLaunchMiniProgram.Req request, final String cashierCode, final String type,
                                      final String orderId, final String orderType, IWXAPI api, IIDaasService.TokenResult accessTokenResult) {
        // Success is judged on accessTokenResult, but the token posted below comes from
        // tokenResult; accessTokenResult goes on to TokenAuthorizeCallback, which appends it to
        // the mini-program path.
        if (accessTokenResult.isSuccess()) {
            Logger2.log(" lcp-bff-mini-web-api get success");
            Logger2.log("lcp-bff-mini-web-api token obtained");
            CashierApplyAuthorizationReq body = new CashierApplyAuthorizationReq();
            body.setToken(tokenResult.getToken());
            // The request runs on an io thread and the callback on the main thread, so
            // TokenAuthorizeCallback can show toasts and call the WeChat SDK directly.
            UserManager.getInstance().getPayApi().evvaRexAuthorization(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TokenAuthorizeCallback(BasePayActivity.this, request, cashierCode, type, orderId, orderType, accessTokenResult, api));
        } else {
            // This path only logs and toasts; hideLoading and reportPayError are not called.
            Logger2.log("lcp-bff-mini-web-api  token get failed");
            ToastUtils.show("支付请求失败");
        }
    }

    /**
     * 获取充电token  回调
     *
     * @param service
     * @param request
     * @param cashierCode
     * @param type
     * @param orderId
     * @param api
     * @param accessTokenResult
     */
    private void confirmCharging(IIDaasService service, WXLaunchMiniProgram.Req request, final String cashierCode, final String type,
                                 final String orderId, final String orderType, IWXAPI api, final IIDaasService.TokenResult accessTokenResult) {
        if (accessTokenResult.isSuccess()) {
            Logger2.log("收银台 get success");
            Logger2.log("收银台 token obtained");
            String confirmUrl = ApiConfig.WEB_HOST + "lcp-bff-mini-web-api/charge-order/v1/charging/payment/confirm";
            // The same service fetches the confirm-URL token, and the earlier token result rides
            // along in ChargeConfirmCallback with the request and order fields.
            service.fetchToken(confirmUrl, new ChargeConfirmCallback(BasePayActivity.this, accessTokenResult, request, cashierCode, type, orderId, orderType, api));
        } else {
            Logger2.log("收银台 token get failed");
            ToastUtils.show("支付请求失败");
        }
    }

    /**
     * 上报支付调起异常
     *
     * @param errorMsg
     */
    public void reportPayError(String errorMsg) {
        // The event name doubles as the property key, e.g. reportPayError("x") tracks
        // android_pay_error with {"android_pay_error":"x"}.
        JSONObject object = new JSONObject();
        try {
            object.put("android_pay_error", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is tracked even when put failed, then with an empty object.
        Tracker.getInstance().track("android_pay_error", object);
    }
}
