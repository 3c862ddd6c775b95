/*
 * Relays follow actions from the native EventBus to a React Native page and sends the affected
 * account id to JS. The delegate observes the activity lifecycle from construction. It registers
 * on EventBus in onCreate, then unregisters and detaches in onDestroy, so sync events reach the
 * page only between those two callbacks.
 */
package com.velveria.oc.m01.rn.view.rnex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalsania.data.bean.EventStateType
import com.jalsania.data.bean.EventSyncStateBean
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.reactnative.ReactPageDelegate
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 新的关注页的处理
 */
class RNNewConcernsEx(var activity: LXReactActivity) : ReactPageDelegate(activity), DefaultLifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun emitEvent(name: String, map: WritableMap) {
        activity.sendEvent(name, map)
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

    @Subscriber(tag = "event_sync_state")
    fun syncState(bean: EventSyncStateBean) {
        //Rn新的关注页关注
        when (bean.eventType) {
            // Only attention events are forwarded; every other event type is dropped without
            // effect.
            EventStateType.Attenton -> {
                val accountId = bean.attentionBean.accountId
                val map: WritableMap = Arguments.createMap()
                map.putString("accountId", accountId)
                // No follow flag is sent, so JS gets only the account id, e.g. {accountId: "a1"}.
                emitEvent("kPersonalPageAttention", map)
            }
            else -> {}
        }
    }
}
