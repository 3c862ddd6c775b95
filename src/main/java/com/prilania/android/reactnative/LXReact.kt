/*
 * Ties itself to the lifecycle of either an LXReactActivity or a ReactFragment, and subscribes to
 * the default EventBus between that owner's create and destroy. While subscribed, events tagged
 * "LXRNDeviceEvent" are passed on by name, with their payload, to the activity's sendEvent or, if
 * no activity was given, to the fragment's emitEvent. Each lifecycle callback first asks
 * PatchProxy.proxy and returns at once if the result is supported.
 */
package com.prilania.android.reactnative

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.prilania.android.reactnative.bean.EventData
import com.facebook.react.bridge.WritableMap
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * ReactNative相关功能封装
 */
class LXReact : DefaultLifecycleObserver {
    /**
     * Set by both constructors and used again in onDestroy to detach this observer.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * Only one of activity and fragment is set, depending on the constructor used.
     */
    private var activity: LXReactActivity? = null
    private var fragment: ReactFragment? = null

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(activity: LXReactActivity) : super() {
        this.activity = activity
        this.lifecycle = activity.lifecycle
        // If the owner is already past CREATED, adding the observer replays onCreate at once, so
        // registration still happens.
        this.lifecycle!!.addObserver(this)
    }

    constructor(fragment: ReactFragment) : super() {
        this.fragment = fragment
        this.lifecycle = fragment.lifecycle
        this.lifecycle!!.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (PatchProxy.proxy(arrayOf<Any?>(owner), this, changeQuickRedirect, false, 164026321, arrayOf<Class<*>>(LifecycleOwner::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(owner)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (PatchProxy.proxy(arrayOf<Any?>(owner), this, changeQuickRedirect, false, 164026322, arrayOf<Class<*>>(LifecycleOwner::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
        // Once removed, the lifecycle no longer calls this observer.
        this.lifecycle!!.removeObserver(this)
    }

    @Subscriber(tag = "LXRNDeviceEvent")
    fun <T> rnDeviceEvent(data: EventData) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 164026323, arrayOf<Class<*>>(EventData::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger2.log("rnDeviceEvent " + data.eventName)
        // An event with a null name is logged but not forwarded.
        if (data.eventName != null) {
            // Forward to the activity if present, otherwise to the fragment
            val activity = this.activity
            if (activity != null) {
                // A non-null payload that is not a WritableMap makes this cast throw
                // ClassCastException.
                activity.sendEvent(data.eventName, data.data as WritableMap?)
            } else {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.emitEvent(data.eventName, data.data as WritableMap?)
                }
            }
        }
    }
}
