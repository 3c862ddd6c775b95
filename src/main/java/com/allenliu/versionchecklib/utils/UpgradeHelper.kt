/*
 * Stores whether the update notice page should be shown, as the string "1" or "0" in the app's
 * preferences under the ShowUpdateView key.
 */
package com.allenliu.versionchecklib.utils

import com.jalsania.base.AppContext

object UpgradeHelper {

    object SpKey {
        const val ShowUpdateView = "ShowUpdateView";
    }

    /**
     * 设置展示灰度公示页面
     */
    @JvmStatic
    fun setShowUpdateView(isShow: Boolean){
        if (isShow) {
            AppContext.getInstance().getPreferences().putString(SpKey.ShowUpdateView, "1");
        }else {
            AppContext.getInstance().getPreferences().putString(SpKey.ShowUpdateView, "0");
        }
    }
}
