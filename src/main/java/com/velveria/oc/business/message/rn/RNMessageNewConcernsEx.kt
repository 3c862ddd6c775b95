/*
 * Forwards attention-sync events from the default EventBus to the React Native page of the hosted
 * activity. The instance observes the activity lifecycle from the moment it is built. It
 * subscribes to EventBus in onCreate and unsubscribes and detaches in onDestroy, so events reach
 * JS only between those two callbacks.
 */
package com.velveria.oc.business.message.rn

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

class RNMessageNewConcernsEx(var activity: LXReactActivity): ReactPageDelegate(activity),DefaultLifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun emitEvent(eventName: String, event: WritableMap) {
        activity.sendEvent(eventName,event)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
        // Removing the observer drops the lifecycle's reference to this delegate once the activity
        // is destroyed.
        activity.lifecycle.removeObserver(this)
    }

    @Subscriber (tag = "event_sync_state")
    fun syncState(eventSyncStateBean: EventSyncStateBean) {
        val eventType = eventSyncStateBean.eventType
        // Other event types are ignored, so only attention changes reach JS, as a map holding the
        // single key accountId.
        if (eventType == EventStateType.Attenton) {
            val accountId = eventSyncStateBean.attentionBean.accountId
            val eventParams = Arguments.createMap()
            eventParams.putString("accountId", accountId)
            emitEvent("kPersonalPageAttention", eventParams)
        }
    }
}
