/*
 * Hands each push (PushContext) to the app once it is ready: pushes that arrive before start or
 * initialize wait in order and are delivered then. Every push is sent to React Native as
 * LXRNPushEvent; a notification the user opened also brings the app's launcher screen forward.
 */
package com.prilania.push

import android.content.Intent
import com.prilania.android.util.android.AppContextHolder
import com.prilania.push.bean.PushContext
import com.prilania.shell.react.module.LXReactEventEmitter
import logging.Logger
import org.json.JSONObject

object PushDispatcher {
    private const val TAG = "PushDispatcher"
    const val EVENT_PUSH = "LXRNPushEvent"

    private val pending = ArrayList<PushContext>()

    @Volatile
    private var ready = false

    /** Runs the app's component setup, then delivers what waited. */
    @JvmStatic
    fun start(init: () -> Unit) {
        init()
        initialize()
    }

    @JvmStatic
    fun initialize() {
        synchronized(pending) {
            while (pending.isNotEmpty()) deliver(pending.removeAt(0))
            ready = true
        }
    }

    @JvmStatic
    fun dispatch(context: PushContext) {
        synchronized(pending) {
            if (!ready) {
                Logger.log(TAG, "dispatch queued: ${context.messageId}")
                pending.add(context)
                return
            }
        }
        deliver(context)
    }

    private fun deliver(context: PushContext) {
        val data = JSONObject(mapOf(
            "title" to context.title,
            "content" to context.content,
            "messageId" to context.messageId,
            "notificationOpened" to context.notificationOpened
        ))
        LXReactEventEmitter.sendEvent(EVENT_PUSH, data)
        if (context.notificationOpened) {
            val app = AppContextHolder.getContext()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            app.startActivity(launch)
        }
    }
}
