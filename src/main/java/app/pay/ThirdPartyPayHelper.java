/*
 * Starts third-party payments from a JSON order payload: an Alipay order opened in a browser,
 * Alipay password-free deduction through OpenAuthTask, or a WeChat mini-program business view.
 * Each entry point checks that the target app is present, shows a toast and returns if not, then
 * reads the fields it needs from the payload. Every method first lets PatchProxy handle the call
 * and skips its body when the proxy result isSupported.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.OpenAuthTask;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.loginsharelib.LoginShareManager;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.evvarex.model.WxSignModel;
import com.velveria.oc.sharing.helper.ResourceHelper;
import com.prilania.android.util.android.DialogUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import logging3.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 第三方支付Helper
 */
public class ThirdPartyPayHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void payWithAlipayOrder(Activity mActivity, String orderData) {
        if (PatchProxy.proxy(new Object[]{mActivity, orderData}, null, changeQuickRedirect, true, 5007800, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Detection here uses the alipays scheme resolution below, not AlipayUtils' package
        // lookup.
        if (!isAlipayAppInstalled(mActivity)) {
            ToastUtils.showShort(mActivity.getResources().getString(R.string.uninstall_ali));
            return;
        }
        // The payload must be a JSON object; only its orderStr value is used, passed as the URL to
        // open.
        final Map orderParams = (Map) JSON.parse(orderData);
        DialogUtils.openBrowser((String) orderParams.get("orderStr"));
    }

    public static void startWechatMiniProgram(Context mContext, String orderData) {
        if (PatchProxy.proxy(new Object[]{mContext, orderData}, null, changeQuickRedirect, true, 5007801, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shared login API only answers whether WeChat is installed; the request itself goes
        // through a separate API created with the payload's appid.
        IWXAPI wxApi = LoginShareManager.getInstance().getWxApi();
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.uninstall_wx));
            return;
        }
        try {
            WxSignModel wxSignModel = (WxSignModel) JSON.parseObject(orderData, WxSignModel.class);
            IWXAPI appWxApi = WXAPIFactory.createWXAPI(mContext, wxSignModel.getAppid(), true);
            appWxApi.registerApp(wxSignModel.getAppid());
            // WeChat builds reporting a support level below this threshold get an update prompt
            // instead of the request.
            if (appWxApi.getWXAppSupportAPI() < 620889344) {
                ToastUtils.showShort(ResourceHelper.getString(R.string.update_wx));
                return;
            }
            final WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.query = wxSignModel.getQuery();
            req.businessType = wxSignModel.getBusinessType();
            // Mini-program type is fixed at 0 rather than taken from the payload.
            req.extInfo = "{\"miniProgramType\": 0}";
            appWxApi.sendReq(req);
        } catch (Exception e) {
            // Parse or request failures are only printed; no toast is shown.
            e.printStackTrace();
        }
    }

    public static void startFreePay(Activity mActivity, String orderData, OpenAuthTask.Callback callback) {
        if (PatchProxy.proxy(new Object[]{mActivity, orderData, callback}, null, changeQuickRedirect, true, 5007799, new Class[]{Activity.class, String.class, OpenAuthTask.Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isAlipayAppInstalled(mActivity)) {
            ToastUtils.showShort(mActivity.getResources().getString(R.string.uninstall_ali));
            return;
        }
        final Map orderParams = (Map) JSON.parse(orderData);
        final Map<String, String> signParams = new HashMap<>();
        // The payload's orderStr is forwarded under the sign_params key; other payload fields are
        // dropped.
        signParams.put("sign_params", (String) orderParams.get("orderStr"));
        AppLogger.debug("免密支付", "params: " + signParams.toString());
        // The free_pay_scheme string resource is passed as the scheme for the Deduct business
        // type; results arrive through the caller's callback.
        new OpenAuthTask(mActivity).execute(ResourceHelper.getString(R.string.free_pay_scheme), OpenAuthTask.BizType.Deduct, signParams, callback, true);
    }

    private static String buildOrderId(String subject, String method) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subject, method}, null, changeQuickRedirect, true, 5007802, new Class[]{String.class, String.class}, String.class);
        // Concatenates subject, the current millisecond time and method; e.g. subject "A", time
        // 123, method "pay" gives "A123pay", and a null subject gives "123pay".
        return proxy.isSupported ? (String) proxy.result : subject == null ? System.currentTimeMillis() + method : subject + System.currentTimeMillis() + method;
    }

    public static boolean isAlipayAppInstalled(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5007803, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return !(new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp")).resolveActivity(context.getPackageManager()) == null);
    }

}
