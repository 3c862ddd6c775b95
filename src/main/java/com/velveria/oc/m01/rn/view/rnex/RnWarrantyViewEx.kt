/*
 * Connects EventBus events to a React warranty page: one event is forwarded to React, and one
 * shows a toast. The object observes the activity lifecycle from the moment it is built. It
 * registers on EventBus in onCreate and removes both registrations in onDestroy.
 */
package com.velveria.oc.m01.rn.view.rnex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.reactnative.ReactPageDelegate
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class RnWarrantyViewEx(private var activity: LXReactActivity) : ReactPageDelegate(activity), DefaultLifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)

        activity.lifecycle.removeObserver(this)
    }

    private fun sendEvent(eventName: String, params: WritableMap?) {
        activity.sendEvent(eventName, params)
    }

    fun getActivity(): LXReactActivity = activity

    fun setActivity(activity: LXReactActivity) {
        this.activity = activity
    }

    @Subscriber(tag = "event_hide_advantage_dialog")
    fun notificationMessage(msg: String?) {
        val params = Arguments.createMap()
        // A null message still sends AddAdvantageFinish, but with an empty map.
        if (msg != null) {
            params.putString("messageName", msg)
        }

        sendEvent("AddAdvantageFinish", params)
    }

    @Subscriber(tag = "share")
    fun shareRequest(msg: Int) {
        ToastUtils.showShort(
            M01Application.getInstance()
                .getString(R.string.share_success)
        )
    }
}
