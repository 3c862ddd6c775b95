/*
 * Bridges a Unity player view into React Native. createViewInstance looks up the Unity service
 * through ARouter, registers this manager as its listener and builds a view that fills its parent.
 * JS commands are dispatched by name in receiveCommand to initUnity, pause or sendMsg, which call
 * into the view. Unity messages come back through onUnityEvent to the current view. initUnity
 * reports its progress to JS as onCallBack events whose map holds a msg string. reactContext and
 * the view reference are set on creation and cleared when that same view is dropped.
 */
package com.prilania.android.rn.view.unity

import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.common.service.IUnityService
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import logging3.AppLogger

/**
 * View manager exposing the Unity view to JS as "LXRNUnityView". Only the most recently created
 * view is kept, so Unity events reach that view alone.
 */
// Commands arrive in receiveCommand; the generated LXRNUnityViewManagerInterface here is the shell variant's.
@ReactModule(name = LXUnityViewManger.NAME)
class LXUnityViewManger : SimpleViewManager<LXRNUnityView>(),
    IUnityService.IUnityEventListener {
    init {
        AppLogger.info(TAG, "init")
    }

    /**
     * Overwritten by each createViewInstance and nulled only when that same instance is dropped,
     * so dropping an older view leaves it intact.
     */
    private var mLXRNUnityView: LXRNUnityView? = null
    private var mIUnityService: IUnityService? = null
    var reactContext: ReactApplicationContext? = null

    /**
     * 实现发送事件给 React Native 的功能
     */
    private fun sendEventToReactNative(view: FrameLayout?, message: String?) {
        AppLogger.debug(TAG, "sendEventToReactNative=>$message")
        try {
            // 创建事件数据
            val event = Arguments.createMap()
            event.putString("msg", message)

            // 使用 RCTEventEmitter 发送事件到 JavaScript 侧
            view?.let { reactContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(it.id, "onCallBack", event) }
            // Logged even when the view or reactContext was null and nothing was sent.
            AppLogger.debug(TAG, "Event sent: $message")
        } catch (e: Exception) {
            AppLogger.error(TAG, "Failed to send event: " + e.message)
        }
    }

    companion object {
        const val NAME = "LXRNUnityView"
        private const val TAG = "LXUnityViewManger"
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * receiveCommand below matches only the names, not these numbers.
     */
    override fun getCommandsMap(): Map<String, Int>? {
        return MapBuilder.builder<String, Int>()
            .put("initUnity", 0)
            .put("pause", 1)
            .put("sendMsg", 2)
            .build()
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put("onCallBack", MapBuilder.of("registrationName", "onCallBack"))
            .build()
    }

    override fun onUnityEvent(msg: String?) {
        AppLogger.debug(TAG, "onUnityEvent:$msg")
        // Null messages are dropped, and with no current view a message is lost as well.
        if (msg == null) {
            return
        }
        mLXRNUnityView?.onUnityMessage(msg)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): LXRNUnityView {
        AppLogger.info(TAG, "createViewInstance")
        this.reactContext = reactContext.reactApplicationContext
        // An unchecked cast, so a null or differently typed result from this route throws here.
        mIUnityService = ARouter.getInstance().build("/unity/service")
            .navigation() as IUnityService
        // Removing first means a repeated createViewInstance does not register this listener a
        // second time.
        mIUnityService?.removeUnityListener(this)
        mIUnityService?.addUnityListener(this)

        mLXRNUnityView = LXRNUnityView(reactContext)
        mLXRNUnityView!!.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return mLXRNUnityView!!
    }

    override fun onDropViewInstance(view: LXRNUnityView) {
        super.onDropViewInstance(view)
        // Only dropping the current view unregisters, so dropping a replaced view leaves Unity
        // events flowing to the newer one.
        if (view === mLXRNUnityView) {
            mIUnityService?.removeUnityListener(this)
            mLXRNUnityView = null
            reactContext = null
        }
    }

    override fun receiveCommand(view: LXRNUnityView, commandId: String, args: ReadableArray?) {
        AppLogger.info(TAG, "receiveCommand=>$args")
        // For initUnity, args[0] is the path and args[1] and args[2] are the width and height. A
        // null args throws at the !! for initUnity and pause, while sendMsg passes the nulls on.
        when (commandId) {
            "initUnity" -> initUnity(
                view,
                args?.getString(0), args?.getInt(1)!!, args.getInt(2)
            )

            "pause" -> pause(view, args?.getBoolean(0)!!)
            "sendMsg" -> sendMsg(view, args?.getString(0), args?.getString(1), args?.getString(2))
            else -> {}
        }
        super.receiveCommand(view, commandId, args)
    }

    fun initUnity(view: LXRNUnityView?, path: String?, width: Int, height: Int) {
        AppLogger.info(TAG, "initUnity=>$path $width $height")
        if (path == null) {
            AppLogger.error(TAG, "initUnity path error")
            return
        }
        view?.layoutParams = FrameLayout.LayoutParams(width, height)

        // JS gets SceneLoader:loaded:Loader first, then SceneLoader:loaded:Done once the view
        // invokes the completion callback.
        sendEventToReactNative(view, "SceneLoader:loaded:Loader")
        view?.initUnity(path, width, height) {
            // 这里是初始化完成后的回调
            sendEventToReactNative(view, "SceneLoader:loaded:Done")
        }
    }

    fun pause(view: LXRNUnityView?, pause: Boolean) {
        AppLogger.info(TAG, "initUnity pause=>$pause")
        view?.setPaused(pause)
    }

    fun sendMsg(view: LXRNUnityView?, obj: String?, method: String?, msg: String?) {
        AppLogger.info(TAG, "sendMsg params=>$obj:$method:$msg")
        view?.sendMessage(obj, method, msg)
    }
}
