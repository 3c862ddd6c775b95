/*
 * Lets native code ask the React Native vehicle fragment to clear its local storage. The delegate
 * observes the fragment lifecycle from construction and logs each transition. In onCreate it
 * registers on EventBus and records a tracker event, and in onDestroy it unregisters and detaches.
 */
package com.velveria.oc.m01.rn.view.rnex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.ReactFragment
import com.prilania.android.reactnative.ReactPageDelegate
import com.prilania.android.tracker.TrackerManager
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class RNVehicleEx(private val fragment: ReactFragment) : ReactPageDelegate(fragment), DefaultLifecycleObserver {
    private fun sendEvent(name: String, map: WritableMap?) {
        // Events go through the fragment rather than an activity, and a null map sends the event
        // with no payload.
        fragment.emitEvent(name, map)
    }

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        AppLogger.debug(TAG + " onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        AppLogger.debug(TAG + " onPause")
    }

    override fun onCreate(owner: LifecycleOwner) {
        AppLogger.debug(TAG + " onCreate")
        EventBus.getDefault().register(this)
        TrackerManager.getInstance().trackEventKey("VehicleHome rnFragment onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLogger.debug(TAG + " onDestroy")
        EventBus.getDefault().unregister(this)
        fragment.lifecycle.removeObserver(this)
    }

    /**
     * The message is ignored; every post on this tag forwards a "clearRNStorage" event with no
     * payload to JS.
     */
    @Subscriber(tag = "clearRNStorage")
    fun clearRnStorage(msg: String?) {
        //清除本地缓存
        sendEvent("clearRNStorage", null)
    }

    companion object {
        const val TAG = "RNVehicleEx"
        private const val VEHICLE_MODULE_NAME = "VehicleHome"
    }
}
