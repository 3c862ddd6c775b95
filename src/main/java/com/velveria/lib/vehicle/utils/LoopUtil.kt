/*
 * Runs a callback repeatedly on the main dispatcher, first waiting the start delay and then
 * interval milliseconds between calls, until stopLoop cancels the scope the loop was launched in.
 */
package com.velveria.lib.vehicle.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LoopUtil(
    var interval: Int,
    private val callback: () -> Unit
) {

    private var mCoroutineScope: CoroutineScope? = null

    @JvmOverloads
    fun startLoop(delay: Int = 0) {
        // Calling start again while the stored scope is active does nothing; refreshLoop is the
        // way to restart with a new delay.
        if (mCoroutineScope?.isActive == true) return
        val mainScope = CoroutineScopeUtil.mainScope
        mainScope.launch(Dispatchers.Main) {
            delay(delay.toLong())
            while (isActive) {
                callback.invoke()
                // interval is read on each pass, so a new value applies from the next wait.
                delay(interval.toLong())
            }
        }
        mCoroutineScope = mainScope
    }

    fun refreshLoop(delay: Int=0) {
        stopLoop()
        startLoop(delay)
    }

    fun stopLoop() {
        mCoroutineScope?.cancel("stopLoop()")
        mCoroutineScope = null
    }

}
