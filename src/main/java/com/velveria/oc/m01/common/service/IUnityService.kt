package com.velveria.oc.m01.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The Unity car model's service ("/unity/service"): Unity's messages and its download progress
 * reach the listeners registered here.
 */
interface IUnityService : IProvider {

    fun addUnityListener(event: UnityEventListener)

    fun removeUnityListener(event: UnityEventListener)

    /** A message from Unity to the native side. */
    fun _unityToNative(message: String)

    fun onDownloadInit()

    fun onDownloadInitRetry()

    fun onDownloadStart()

    fun onDownloadRetry()

    fun onDownloadProgress(progress: Int)

    fun onDownloadSuccess()

    fun onDownloadFailure(msg: String)

    /** Pauses the shared Unity player (a switch to another vehicle). */
    fun onPause()

    /** Views that only show the car hear Unity's messages; the download events are optional. */
    interface UnityEventListener {
        fun onUnityEvent(message: String?)

        fun onDownloadInit() {}

        fun onDownloadInitRetry() {}

        fun onDownloadStart() {}

        fun onDownloadRetry() {}

        fun onDownloadProgress(progress: Int) {}

        fun onDownloadSuccess() {}

        fun onDownloadFailure(msg: String) {}
    }

    interface IUnityEventListener : UnityEventListener
}
