package com.allenliu.versionchecklib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.allenliu.versionchecklib.constant.UpgradeConstants
import logging3.AppLogger

object IntentUtils {
    const val TAG = "IntentUtils"
    /**
     * 跳转到应用详情
     */
    @JvmStatic
    fun launchAppDetail(context: Context, appPkg: String): Boolean {
        try {
            // An empty package name returns false before any intent is built.
            if (TextUtils.isEmpty(appPkg)) {
                AppLogger.warnFormat("launchAppDetail appPkg isEmpty");
                return false;
            }
            val uri: Uri = Uri.parse("market://details?id=$appPkg")
            val intent: Intent = Intent(Intent.ACTION_VIEW, uri);
            val aboutPkg = UpgradeConstants.getChannelMarketPackage()
            if (!TextUtils.isEmpty(aboutPkg)) {
                intent.setPackage(aboutPkg);
            }
            // A new task is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (e: Exception) {
            AppLogger.error(TAG, "launchAppDetail error:${e.message}")
        }
        return false;
    }
}
