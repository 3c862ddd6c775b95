/*
 * Process-wide React Native constants and flags: host and release switches start true and change
 * through static setters, while the host-release flag is read once from the log utilities on first
 * access.
 */
package com.prilania.android.reactnative.constant

import com.prilania.android.reactnative.util.ReactNativeLogUtils

object RNConstant {

    object ShowConstant{
        const val SHOW_TAG = "show_656d8198X3"
    }

    object RNDeviceEventConstant{
        const val DEVICE_EVENT_NAME = "LXRNDeviceEvent"
    }

    private var hostEnabled = true
    @JvmStatic
    val isHostEnabled: Boolean
        get() = hostEnabled

    private var releaseEnabled = true
    @JvmStatic
    val isReleaseEnabled: Boolean
        get() = releaseEnabled

    val isEnableRNHostRelease: Boolean by lazy {
        ReactNativeLogUtils.isHostRelease()
    }

    @JvmStatic
    fun setReleaseEnabled(releaseEnabled: Boolean) {
        this.releaseEnabled = releaseEnabled
    }

    @JvmStatic
    fun setHostEnabled(hostEnabled: Boolean) {
        this.hostEnabled = hostEnabled
    }
}
