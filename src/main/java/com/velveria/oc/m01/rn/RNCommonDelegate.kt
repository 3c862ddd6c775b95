/*
 * Binds a React page delegate's EventBus subscription to the lifecycle of the activity or fragment
 * it was built with: each constructor keeps that lifecycle and observes it, onCreate registers,
 * and onDestroy unregisters and stops observing.
 */
package com.velveria.oc.m01.rn

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.reactnative.ReactFragment
import com.prilania.android.reactnative.ReactPageDelegate

import org.simple.eventbus.EventBus

/**
 * Registers this delegate on the EventBus for as long as the hosting page's lifecycle is alive.
 */
@Keep
class RNCommonDelegate : ReactPageDelegate, DefaultLifecycleObserver {

    private var lifecycle: Lifecycle? = null

    constructor(activity: LXReactActivity) : super(activity) {
        lifecycle = activity.lifecycle
        // Lifecycle replays missed events to a new observer, so onCreate and the registration
        // still happen if the page is already created.
        lifecycle!!.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        EventBus.getDefault().unregister(this)
        lifecycle!!.removeObserver(this)
    }

    constructor(fragment: ReactFragment) : super(fragment) {
        lifecycle = fragment.lifecycle
        lifecycle!!.addObserver(this)
    }
}
