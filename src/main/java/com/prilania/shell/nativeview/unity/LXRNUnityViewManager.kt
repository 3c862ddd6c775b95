/*
 * Exposes LXRNUnityView to React Native as the native component "LXRNUnityView". Props and
 * commands arrive through the generated delegate, which calls the setters and command methods
 * here; each of these forwards to the view and does nothing when the view is null. In the other
 * direction, createViewInstance registers listeners on each view. These turn Unity messages and
 * resource load-state changes into WritableMaps and dispatch them as direct events through the
 * view's event dispatcher. onDropViewInstance releases the view before React discards it.
 */
package com.prilania.shell.nativeview.unity

import android.view.ViewGroup
import android.widget.FrameLayout

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNUnityViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNUnityViewManagerInterface

import logging.Logger

@ReactModule(name = "LXRNUnityView")
class LXRNUnityViewManager : SimpleViewManager<LXRNUnityView>(), LXRNUnityViewManagerInterface<LXRNUnityView> {
    /**
     * Generated delegate that maps JS prop names and command ids onto this class's setter and
     * command methods; it is built with this manager as its target.
     */
    private val mDelegate: ViewManagerDelegate<LXRNUnityView> = LXRNUnityViewManagerDelegate(this)

    init {
        Logger.info(TAG, "init")
    }

    override fun getDelegate(): ViewManagerDelegate<LXRNUnityView> {
        return mDelegate
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Registers both events as direct events; each registrationName is the JS prop that receives
     * the event, and it must match the eventName passed to dispatchEvent.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put("onUnityEvent", MapBuilder.of("registrationName", "onUnityEvent"))
            .put("onLoadStateChange", MapBuilder.of("registrationName", "onLoadStateChange"))
            .build()
    }

    override fun createViewInstance(reactContext: ThemedReactContext): LXRNUnityView {
        Logger.info(TAG, "createViewInstance")
        val unityView = LXRNUnityView(reactContext)
        
        // 设置事件监听器
        unityView.setUnityEventListener { message ->
            sendUnityEvent(unityView, message)
        }
        unityView.setOnLoadStateChange { requestId, resourceType, state ->
            sendLoadStateEvent(unityView, requestId, resourceType, state)
        }
        // The view fills its parent container in both directions.
        unityView.setLayoutParams(FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        
        return unityView
    }

    /**
     * 当 View 被卸载时调用，释放其资源
     */
    override fun onDropViewInstance(view: LXRNUnityView) {
        // The view's resources are released before the superclass drops the instance.
        view.release()
        super.onDropViewInstance(view)
    }

    override fun receiveCommand(view: LXRNUnityView, commandId: String, args: ReadableArray?) {
        // The delegate reads commandId and args and calls sendControlCommand or clearResourceCache
        // on this manager.
        mDelegate.receiveCommand(view, commandId, args)
    }

    /**
     * 向 Unity View 发送控制命令
     *
     * @param unityView 目标 Unity View 实例
     * @param targetObjectName 目标组件名称
     * @param methodNameName 要调用的方法名
     * @param params 方法参数
     */
    override fun sendControlCommand(
        unityView: LXRNUnityView?,
        targetObjectName: String?,
        methodNameName: String?,
        params: String?
    ) {
        Logger.info(TAG, "sendControlCommand params=>${targetObjectName}:${methodNameName}:${params}")
        // The three strings are passed on unchanged, nulls included; a null view makes the call a
        // no-op.
        unityView?.sendControlCommand(targetObjectName, methodNameName, params)
    }

    // Props Setters

    override fun setSceneName(unityView: LXRNUnityView?, sceneName: String?) {
        unityView?.setSceneName(sceneName)
    }

    override fun setDownloadBaseResource(unityView: LXRNUnityView?, downloadBaseResource: Boolean) {
        unityView?.setDownloadBaseResource(downloadBaseResource)
    }

    override fun setBaseResourceUrl(unityView: LXRNUnityView?, baseResourceUrl: String?) {
        unityView?.setBaseResourceUrl(baseResourceUrl)
    }

    override fun setBaseResourceChecksum(unityView: LXRNUnityView?, baseResourceChecksum: String?) {
        unityView?.setBaseResourceChecksum(baseResourceChecksum)
    }

    override fun setSceneResourceUrl(unityView: LXRNUnityView?, sceneResourceUrl: String?) {
        unityView?.setSceneResourceUrl(sceneResourceUrl)
    }

    override fun setSceneResourceChecksum(unityView: LXRNUnityView?, sceneResourceChecksum: String?) {
        unityView?.setSceneResourceChecksum(sceneResourceChecksum)
    }

    override fun setResourceRevision(unityView: LXRNUnityView?, resourceRevision: String?) {
        unityView?.setResourceRevision(resourceRevision)
    }

    override fun setForceResourceDownload(unityView: LXRNUnityView?, forceResourceDownload: Boolean) {
        unityView?.setForceResourceDownload(forceResourceDownload)
    }

    override fun setPaused(unityView: LXRNUnityView?, paused: Boolean) {
        // The JS prop "paused" maps onto the view's pause method.
        unityView?.pause(paused)
    }

    override fun clearResourceCache(unityView: LXRNUnityView?) {
        unityView?.clearResourceCache()
    }

    // Event Senders

    /**
     * 发送 Unity 事件到 JS 层
     */
    private fun sendUnityEvent(unityView: LXRNUnityView, message: String) {
        Logger.debug(TAG, "sendUnityEvent=>${message}")

        // Any exception from building or dispatching the event is logged and swallowed, so it
        // never reaches the Unity listener that called this.
        try {
            val eventMap = Arguments.createMap()
            eventMap.putString("message", message)

            dispatchEvent(unityView, "onUnityEvent", eventMap)
            
            Logger.debug(TAG, "Event sent: $message")
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to send event: ${e.message}")
        }
    }

    private fun sendLoadStateEvent(
        unityView: LXRNUnityView,
        requestId: String,
        resourceType: String,
        state: UnityResourceState
    ) {
        // Unlike sendUnityEvent, this has no try/catch, so a failure here propagates to the caller
        // of the load-state listener.
        val eventMap = Arguments.createMap()
        eventMap.putString("requestId", requestId)
        eventMap.putString("resourceType", resourceType)
        eventMap.putString("state", state.state)
        eventMap.putString("source", state.source)
        // Progress is sent as a double, exactly as UnityResourceState holds it, with no scaling.
        eventMap.putDouble("progress", state.progress)
        eventMap.putString("errorCode", state.errorCode)
        eventMap.putString("errorMessage", state.errorMessage)
        dispatchEvent(unityView, "onLoadStateChange", eventMap)
    }

    private fun dispatchEvent(unityView: LXRNUnityView, eventName: String, eventMap: WritableMap) {
        // Events are dispatched only when the view's context is a ThemedReactContext; otherwise
        // they are silently dropped.
        val reactContext = unityView.context as? ThemedReactContext ?: return
        val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
        // The dispatcher is looked up by the view's React tag, and a null result drops the event.
        // The surfaceId and tag passed to UnityViewEvent identify which view receives it in JS.
        val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, unityView.id)
        eventDispatcher?.dispatchEvent(
            UnityViewEvent(
                surfaceId,
                unityView.id,
                eventName,
                eventMap
            )
        )
    }

    companion object {
        const val NAME = "LXRNUnityView"
        private const val TAG = "LXRNUnityViewManager"
    }
}
