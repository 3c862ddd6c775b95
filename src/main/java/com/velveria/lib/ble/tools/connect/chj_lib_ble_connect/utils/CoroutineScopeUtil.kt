/*
 * Hands out a new MainScope on every read of mainScope, so each caller owns and cancels its own
 * scope.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CoroutineScopeUtil {

    companion object {
        val mainScope: CoroutineScope get() {
            //SupervisorJob() 某个子 Job 失败了还要继续其他任务，允许工作点发生错误，而不是终结工作
            return MainScope()
        }
    }

}
