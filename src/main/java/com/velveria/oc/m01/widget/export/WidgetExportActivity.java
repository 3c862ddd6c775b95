/*
 * Serves as a pass-through screen for intents arriving from outside the app: it picks a
 * destination, starts it and closes itself. onCreate checks privacy consent first; without consent
 * the user is sent to the home route in a cleared task, otherwise handleIntent runs. handleIntent
 * builds a login-activity intent, lets OutsideJumpHelper vet the incoming intent, and tries the
 * vendor sources that reroute to /home2/home. Only when none of them match does it forward the
 * caller's extras to the login activity. Each method first offers its call to PatchProxy, and a
 * supported result replaces the body.
 */
package com.velveria.oc.m01.widget.export;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.common.util.ActivityNames;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import privacy.PrivacyProtocol;
import jump.OutsideJumpHelper;
import logging3.AppLogger;

/**
 * @description: 中转Activity,统一处理
 */
public class WidgetExportActivity extends AppCompatActivity {
    private static final String TAG = "WidgetExportActivity";
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resolves the login activity class by name at run time; if the class is missing, the
     * exception is only printed and null comes back, which makes handleIntent stop.
     */
    private Intent createTargetIntent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012354, new Class[0], Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        Intent targetIntent = null;
        Class<?> loadClz = null;
        try {
            loadClz = Class.forName(ActivityNames.getLoginActivityName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (loadClz != null) {
            targetIntent = new Intent(this, loadClz);
        }
        return targetIntent;
    }

    /**
     * Used only for the log line, so a null intent or an intent with no data URI yields an empty
     * string rather than an exception.
     */
    private static String getIntentUri(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5012355, new Class[]{Intent.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (intent == null) {
            return "";
        }
        Uri data = intent.getData();
        if (data == null) {
            return "";
        }
        return data.toString();
    }

    private void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5012353, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (null == intent) {
            finish();
            return;
        }

        // Built before any vendor check, so a missing login class ends handling even for intents
        // that would have been rerouted to /home2/home.
        Intent targetIntent = createTargetIntent();
        if (null == targetIntent) {
            return;
        }

        AppLogger.infoConfigured(TAG, "handle intent, uri:" + getIntentUri(intent), ErrorLogWriter.getInstance());
        // Anything OutsideJumpHelper rejects closes this screen without opening another.
        if (!OutsideJumpHelper.handleOutsideJump(intent)) {
            finish();
            return;
        }


        // The vendor checks run in this order and the first match wins; each one requires an
        // available vehicle, otherwise the screen just closes.
        if (OutsideJumpHelper.isVivoSource(intent)) {
            if (!OutsideJumpHelper.isVehicleAvailable()) {
                finish();
                return;
            }
            String vivoUrl = OutsideJumpHelper.resolveVivoUrl(intent);
            AppLogger.info(TAG, "handle vivo router, url:" + vivoUrl);

            // CLEAR_TOP with SINGLE_TOP reuses an existing home instance and drops the screens
            // above it, so the router string reaches that instance rather than a new copy.
            Postcard postcard = ARouter.getInstance().build("/home2/home");
            postcard.withString("router", vivoUrl).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            finish();
            return;
        }

        if (OutsideJumpHelper.isOppoWalletSource(intent)) {
            if (!OutsideJumpHelper.isVehicleAvailable()) {
                finish();
                return;
            }
            // Unlike the vivo and OPPO card branches, this URL is not read from the intent.
            String router = OutsideJumpHelper.getBleEntryPageUrl();
            Postcard postcard = ARouter.getInstance().build("/home2/home");
            postcard.withString("router", router).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            finish();
            return;
        }

        if (OutsideJumpHelper.isOppoCardSource(intent)) {
            if (!OutsideJumpHelper.isVehicleAvailable()) {
                finish();
                return;
            }
            String jumpUrl = OutsideJumpHelper.getOppoCardUrl(intent);
            Postcard postcard = ARouter.getInstance().build("/home2/home");
            postcard.withString("router", jumpUrl).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            finish();
            return;
        }

        if (OutsideJumpHelper.isHuaweiSource(intent)) {
            if (!OutsideJumpHelper.isVehicleAvailable()) {
                finish();
                return;
            }
            String bleEntranceUrl = OutsideJumpHelper.getBleEntranceUrl();
            Postcard postcard = ARouter.getInstance().build("/home2/home");
            postcard.withString("router", bleEntranceUrl).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            AppLogger.infoConfigured(TAG, "handle huawei router finish.", ErrorLogWriter.getInstance());
            finish();
            return;
        }

        /** Pass params */
        if (intent.getExtras() != null) {
            // Extras are copied only on this fallback path; the vendor branches pass just the
            // router string.
            targetIntent.putExtras(intent.getExtras());
        }
        startActivity(targetIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy handles onCreate, super.onCreate is never reached.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5012352, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        try {

            //未同意隐私协议时回到首页
            if (!PrivacyProtocol.isPrivacyProtocolAccepted()) {
                // The flags start the home route in a new task and clear the existing one;
                // THIRD_LOGOIN is passed as 0.
                ARouter.getInstance()
                        .build("/home/main")
                        .withInt("THIRD_LOGOIN",0)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
            }else{
                handleIntent(getIntent());
            }

        } catch (Exception e) {
            // Any exception from either branch is printed and the screen closes, so a thrown
            // exception does not leave it open.
            e.printStackTrace();
            finish();
        }

    }
}
