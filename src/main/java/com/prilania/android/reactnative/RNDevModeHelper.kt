/*
 * Reads the bundleMiniappDev string resource and treats it, case-insensitively, as a boolean.
 */
package com.prilania.android.reactnative

import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.ResourceUtils

object RNDevModeHelper {

    /**
     *  是否是开发模式，读取字符串资源 bundleMiniappDev
     */
    @JvmStatic
    fun isMiniappDev(): Boolean {
        val id = ResourceUtils.getStringResId("bundleMiniappDev")
        val actionMode: String = AppContextHolder.getContext().getString(id)
        // Only the text "true" in any case, such as "TRUE", gives true. Any other value gives
        // false.
        return actionMode.equals("true", ignoreCase = true)
    }


}
