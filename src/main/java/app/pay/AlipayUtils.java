/*
 * Helpers for handing a payment to the Alipay app: one checks whether the package named by
 * PayConfig is installed, the other turns a JSON payload into a VIEW intent built from PayConfig's
 * URI template. Both first offer the call to PatchProxy and return its result instead when it
 * reports isSupported.
 */
package app.pay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.drasavel.alipay.AliPayInfo;
import com.velveria.oc.m01.component.PayConfig;
import com.google.gson.Gson;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.net.URLEncoder;

/**
 * @Description: 支付宝支付工具
 */
public class AlipayUtils {
    /**
     * Passed to every PatchProxy.proxy call here, together with a per-method integer id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isAlipayInstalled(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5007797, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // A missing package surfaces as NameNotFoundException rather than null, so the false
            // result normally comes from the catch below.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(PayConfig.payPackageName, 0);
            if (packageInfo != null) {
                return true;
            }
            return false;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Intent buildAlipayIntent(String data, String sourceApplication) {
        String uriString;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, sourceApplication}, null, changeQuickRedirect, true, 5007798, new Class[]{String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        try {
            AliPayInfo info = new Gson().fromJson(data, AliPayInfo.class);
            // Only the source name is URL-encoded, e.g. "my app" becomes "my+app"; the order
            // string goes into the URI unchanged.
            String encodedSource = URLEncoder.encode(sourceApplication, "utf-8");
            String orderStr = info.getOrderStr();
            uriString = String.format(PayConfig.payUriTemplate, encodedSource, orderStr);
            AppLogger.debug("数币支付", "result: " + uriString);
            return new Intent("android.intent.action.VIEW", Uri.parse(uriString));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
