/*
 * Receives callbacks from the Alibaba push SDK and turns two of them into PushContext values for
 * PushDispatcher: a data message, and a notification the user opened. The remaining notification
 * callbacks only write a log line. Every override first calls PatchProxy and returns at once when
 * the result reports isSupported, so neither logging nor dispatch happens in that case.
 */
package com.prilania.push

import android.content.Context
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.prilania.push.bean.PushContext
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger

class PushMessageReceiver : MessageReceiver() {

    override fun onMessage(context: Context, message: CPushMessage) {
        if (PatchProxy.proxy(arrayOf<Any>(context, message), this, changeQuickRedirect, false, 307006173, arrayOf<Class<*>>(Context::class.java, CPushMessage::class.java), Void.TYPE).isSupported) {
            return
        }
        // A data message carries its messageId and is marked not opened, so downstream code can
        // tell it apart from a tapped notification.
        Logger.log(TAG, "onMessage messageId:" + message.messageId)
        PushDispatcher.dispatch(PushContext(title = message.title, content = message.content, messageId = message.messageId, notificationOpened = false))
    }

    override fun onNotification(context: Context, title: String?, summary: String?, extraMap: Map<String, String>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, title, summary, extraMap), this, changeQuickRedirect, false, 307006174, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }
        // A notification shown by the system is only logged, not dispatched, so nothing downstream
        // sees it unless it is later opened.
        Logger.log(TAG, "onNotification title:$title, summary:$summary")
    }

    override fun onNotificationClickedWithNoAction(context: Context, title: String?, summary: String?, extraMap: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, title, summary, extraMap), this, changeQuickRedirect, false, 307006177, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Clicks with no action are logged but not dispatched, unlike onNotificationOpened.
        Logger.log(TAG, "onNotificationClickedWithNoAction title:$title, summary:$summary")
    }

    override fun onNotificationOpened(context: Context, title: String?, summary: String?, extraMap: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, title, summary, extraMap), this, changeQuickRedirect, false, 307006178, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only title and summary reach the dispatcher here: summary becomes content, messageId
        // stays null, extraMap is dropped and notificationOpened is true.
        PushDispatcher.dispatch(PushContext(title = title, content = summary, notificationOpened = true))
    }

    override fun onNotificationReceivedInApp(
        context: Context,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
        // openType is boxed into the argument array but described as the primitive Integer.TYPE,
        // matching the Int parameter.
        if (PatchProxy.proxy(arrayOf<Any?>(context, title, summary, extraMap, openType, openActivity, openUrl), this, changeQuickRedirect, false, 307006175, arrayOf<Class<*>>(
                Context::class.java, String::class.java, String::class.java, Map::class.java, Integer.TYPE, String::class.java, String::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        Logger.log(TAG, "onNotificationReceivedInApp title:$title, summary:$summary")
    }

    override fun onNotificationRemoved(context: Context, messageId: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, messageId), this, changeQuickRedirect, false, 307006176, arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.log(TAG, "onNotificationRemoved messageId:$messageId")
    }

    companion object {
        private const val TAG = "PushMessageReceiver"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
