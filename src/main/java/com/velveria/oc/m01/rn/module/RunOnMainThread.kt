/*
 * Launches action on Dispatchers.Main in a new scope that no caller can cancel.
 */
package com.velveria.oc.m01.rn.module

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//在UI线程的协程中执行 action
fun runOnMainThread(action: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        action()
    }
}
