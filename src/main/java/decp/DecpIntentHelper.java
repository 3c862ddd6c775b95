package decp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.velveria.oc.m01.component.PayConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The e-CNY (DCEP) wallet: whether it is installed, and the view intent that opens it on a
 * payment order (the scheme template filled with this app's return URI and the order data).
 */
public class DecpIntentHelper {

    public static boolean isWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PayConfig.payPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Null when there is no order data or template to fill. */
    public static Intent buildIntent(String data, String target) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(target)) {
            return null;
        }
        try {
            String source = URLEncoder.encode(PayConfig.payOrderUri, "utf-8");
            return new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(target, source, data)));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
