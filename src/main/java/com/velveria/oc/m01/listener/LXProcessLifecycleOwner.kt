/*
 * Passes process-level background and foreground events on to registered listeners. The listener
 * list is changed and copied only under its own lock. Each dispatch copies the list and posts one
 * main-dispatcher coroutine per listener, so callbacks run after the dispatch call returns, and
 * later list changes do not affect them. An exception in one listener is printed and does not stop
 * the others.
 */
package com.velveria.oc.m01.listener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理进程级的生命周期
 */
class LXProcessLifecycleOwner private constructor() {

    interface LifecycleListener {
        fun onEnterBackground()
        fun onEnterForeground()
    }

    companion object {
        // 实例
        private var instance: LXProcessLifecycleOwner? = null

        @JvmStatic
        fun getInstance(): LXProcessLifecycleOwner {
            if (instance == null) {
                instance = LXProcessLifecycleOwner()
            }
            return instance!!
        }
    }

    private val listeners: MutableList<LifecycleListener> = mutableListOf()

    /**
     * Returning null for an empty list lets both dispatch methods skip work. Otherwise they get a
     * copy that is safe to read outside the lock.
     */
    private fun snapshotListeners(): Array<LifecycleListener>? {
        return synchronized(listeners) {
            if (listeners.size <= 0) {
                null
            } else {
                listeners.toTypedArray()
            }
        }
    }

    fun _onEnterBackground() {
        val callbacks = snapshotListeners()
        if (callbacks != null) {
            // Iterating from the last index launches the most recently added listener first. For
            // example, with listeners [A, B], B's coroutine is posted before A's.
            for (i in callbacks.indices.reversed()) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        callbacks[i].onEnterBackground()
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    fun _onEnterForeground() {
        val callbacks = snapshotListeners()
        if (callbacks != null) {
            for (i in callbacks.indices.reversed()) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        callbacks[i].onEnterForeground()
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    fun addListener(listener: LifecycleListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * remove drops only the first equal entry, so a listener added twice stays registered once.
     */
    fun removeListener(listener: LifecycleListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }
}
