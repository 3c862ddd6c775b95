/*
 * True only when the dev load source equals "local"; checked on every read.
 */
package app.reactnative

import com.prilania.android.reactnative.dev.DevRnConstant

/**
 * 判断RN开发时是否从本地加载
 */
object RnDevChecker {

    @JvmStatic
    val isLocalRnMode: Boolean
        get() = DevRnConstant.devMiniAppLoadSource == "local"
}
