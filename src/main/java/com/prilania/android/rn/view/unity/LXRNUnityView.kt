/*
 * Hosts a Unity player inside a FrameLayout and drives its scene through string messages. When the
 * view is built, it borrows the player from UnityPlayerManager for the HomeActivity found in the
 * activity stack. initUnity stores a callback, sizes the view and posts a scene load.
 * onUnityMessage then reacts to Unity's replies: the loaded notice sets up rendering and
 * subscribes to render frames, and each frame message runs the callback. The paused flag set by
 * setPaused is shared with window-visibility handling, and the second detach from the window hands
 * the player back to the manager.
 */
package com.prilania.android.rn.view.unity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import com.unity3d.player.UnityPlayer
import logging3.AppLogger

class LXRNUnityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        private const val TAG = "LXRNUnityView"

        /**
         * Runs on Unity's GL thread, queued by queueTouchEvent; it recycles the copy made there
         * with MotionEvent.obtain, so that copy must not be touched afterwards.
         */
        private fun deliverTouchEvent(view: LXRNUnityView, event: MotionEvent) {
            view.unityPlayer?.onTouchEvent(event)
            event.recycle()
        }

        private fun loadScene(view: LXRNUnityView, sceneName: String) {
            view.sendControlMessage("Light", "LoadScene", sceneName)
        }

        /**
         * When visible, resumes only if setPaused has not paused the view; any other visibility
         * pauses unconditionally.
         */
        private fun applyWindowFocus(visibility: Int, view: LXRNUnityView) {
            if (visibility == VISIBLE) {
                view.unityPlayer?.windowFocusChanged(true)
                if (!view.paused) view.unityPlayer?.resume()
            } else {
                view.unityPlayer?.windowFocusChanged(false)
                view.unityPlayer?.pause()
            }
        }
    }

    private var unityPlayer: UnityPlayer? = null
    /**
     * Invoked for every camera render frame message from Unity and cleared by releasePlayer.
     */
    private var callback: (() -> Unit)? = null;
    /**
     * Explicit pause requested through setPaused; applyWindowFocus reads it so that becoming
     * visible does not undo that pause.
     */
    private var paused = false
    /**
     * Set when Unity reports the scene loaded and reset by releasePlayer.
     */
    private var sceneLoaded = false
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The first detach is ignored; only the second and later detaches release the player.
     */
    private var firstDetach = true

    init {
        AppLogger.debug(TAG, "LXRNUnityView init")
        // If no HomeActivity is on the stack, unityPlayer stays null; the other calls use ?. and
        // become no-ops, while queueTouchEvent's !! throws inside its try and is logged.
        attachPlayerToHomeActivity()
    }

    fun sendMessage(objName: String?, method: String?, params: String?) {
        AppLogger.debug(TAG, "sendMsg params=>${objName}:${method}:${params}")
        // A null in any argument drops the whole message without sending anything.
        if (null == objName || null == method || null == params) {
            return
        }
        // This method always gets "10" whatever params holds, so a caller passing "3" still sends
        // "10", the same value onUnityMessage sends after loading.
        if(method == "SetMainCameraRenderCountCallback"){
            sendControlMessage(objName, method, "10")
        }else{
            sendControlMessage(objName, method, params)
        }
    }

    fun initUnity(sceneName: String?, width: Int, height: Int, callback: () -> Unit) {
        AppLogger.debug(TAG, "initUnity=>${sceneName} ${width} ${height}")

        // A null scene returns before the callback or layout params are touched.
        if(sceneName==null)
            return

        sendControlMessage("Light", "UnLoadScene",sceneName)

        this.callback = callback
        layoutParams = LayoutParams(width, height)
        // Posted so the load runs on a later pass of the UI queue, after the unload above has been
        // sent and the new size applied.
        post { loadScene(this, sceneName) }
    }

    fun onUnityMessage(message: String?) {
        if (null == message) {
            return
        }
        // Matched with contains, while the other two branches need their prefix at the start of
        // the message.
        if (message.contains("SceneLoader:loaded:LXAPP")) {
            sceneLoaded = true
            sendControlMessage("LXAPP_APIcontrol", "getSystemInfo", "")
            configureRendering()
            UnityPlayerManager.sharedInstance.markShown()
            sendControlMessage("LXAPP_APIcontrol", "SetMainCameraRenderCountCallback", "10")
        } else if (message.startsWith("SystemInfo:info:")) {
            handleSystemInfo(message)
        } else if (message.startsWith("VR:CameraRenderFrameCallback:")) {
            onCameraRenderFrame()
        }
    }

    fun setPaused(pause: Boolean) {
        AppLogger.debug(TAG, "pause=>${pause}")
        // Stored before acting, so a later visibility change respects the new state.
        this.paused = pause
        if (pause) {
            unityPlayer?.pause()
        } else {
            unityPlayer?.resume()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val list = LXActivityStackManage.getInstance().getActivities()
        for (activity in list) {
            val activityName = activity.javaClass.simpleName
            AppLogger.debug(TAG, "activity name:${activityName}")
            // Runs on every attach, for each activity in the stack whose class simple name matches
            // ignoring case.
            if ("HomeActivity".equals(activityName, true)) {
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.debug(TAG, "onDetachedFromWindow isFirstDetach: $firstDetach")
        if (firstDetach) {
            firstDetach = false
            return
        }
        releasePlayer()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Posted, so the focus and pause change runs after this callback returns, using the
        // visibility captured now.
        post { applyWindowFocus(visibility, this) }
    }

    private fun releasePlayer() {
        try {
            // The player is removed from its parent before it is offered back, so the manager
            // receives a view with no parent; the reference is cleared only if those calls
            // succeed.
            unityPlayer?.let { player ->
                (player.parent as? ViewGroup)?.removeView(player)
                UnityPlayerManager.sharedInstance.offerPlayer(player)
                unityPlayer = null
            }
            callback = null
            sceneLoaded = false
        } catch (e: Exception) {
            AppLogger.error(TAG, "cleanup error: ${e.message}")
        }
    }

    private fun setCameraBgColor(color:String){
        // Strips every '#', so "#F6F6F6" is sent as "F6F6F6".
        val bgcolor = color.replace("#","")
        sendControlMessage("LXAPP_APIcontrol", "SetCameraBGColor", bgcolor)
    }

    private fun queueTouchEvent(event: MotionEvent) {
        try {
            // Resumes first so the player is running when the queued event arrives.
            unityPlayer?.resume()
            // A copy is needed because the framework may recycle the original once dispatch
            // returns, before the GL thread runs.
            val queued = MotionEvent.obtain(event)
            // Hand the copied event to Unity's GL thread
            val method = unityPlayer!!::class.java.getDeclaredMethod("queueGLThreadEvent", Runnable::class.java)
            method.isAccessible = true
            method.invoke(unityPlayer, Runnable { deliverTouchEvent(this, queued) })
        } catch (e: Exception) {
            AppLogger.error(TAG, "eventResume error: ${e.message}")
        }
    }

    private fun onCameraRenderFrame(){
        callback?.let {
            // Exceptions from the callback are logged so they do not escape into Unity message
            // handling.
            try {
                it.invoke()
            } catch (e: Exception) {
                AppLogger.errorFormat(e.message, e)
            }
        }
    }

    private fun configureRendering() {
        // Sent once for each scene-loaded message.
        sendControlMessage("LXAPP_APIcontrol", "SetMSAA", "4")
        sendControlMessage("LXAPP_APIcontrol", "SetCamRoatatespeed", "500")
    }

    private fun sendControlMessage(objectName: String, method: String, param: String) {
        AppLogger.debug(TAG, "sendControl:${objectName}:${method}:${param}")
        UnityPlayer.UnitySendMessage(objectName, method, param)
    }

    private fun attachTouchListener() {
        unityPlayer?.setOnTouchListener(object : View.OnTouchListener {
            private var dragging = false
            private var lastX = 0f
            private var lastY = 0f
            // Every branch returns false, so the player's own onTouchEvent still receives each
            // event; ACTION_DOWN is additionally queued to the GL thread.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        queueTouchEvent(event)
                        // Blocks parent interception from the first touch, until a MOVE that is
                        // not a drag releases it.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        lastX = event.x
                        lastY = event.y
                        return false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Deltas are measured between successive MOVE events, not from the DOWN
                        // point, because lastX and lastY update on every move. With touchSlop 8,
                        // dx 12 and dy 5 start a drag, while dx 5 and dy 12 let the parent
                        // intercept for a vertical scroll.
                        if (!dragging) {
                            val dx = kotlin.math.abs(event.x - lastX)
                            val dy = kotlin.math.abs(event.y - lastY)
                            lastX = event.x
                            lastY = event.y
                            // Keep horizontal drags away from the parent
                            if (dx > touchSlop && dx > dy) {
                                dragging = true
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        if (dragging) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            return false
                        }
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        // Ends the drag so the next gesture starts undecided.
                        dragging = false
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }

                    else -> return false
                }

                return false
            }
        })
    }

    private fun attachPlayerToHomeActivity() {
        // Only the first attachment takes a player; later calls keep the current one.
        if (unityPlayer != null)
            return
        val list = LXActivityStackManage.getInstance().getActivities()
        for (activity in list) {
            val activityName = activity.javaClass.simpleName
            AppLogger.debug(TAG, "activity name:${activityName}")
            if ("HomeActivity".equals(activityName, true)) {
                val player = UnityPlayerManager.sharedInstance.takePlayer(activity)
                (player.parent as? ViewGroup)?.removeView(player)
                player.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(player)
                attachTouchListener()
                unityPlayer = player
            }
        }
    }

    private fun handleSystemInfo(message: String) {
        // Removes the prefix wherever it occurs, then parses the rest as a JSON object.
        val jsonStr = message.replace("SystemInfo:info:", "")
        val data: Map<*, *>? =
            JsonUtils2.fromJsonString(jsonStr, Map::class.java) as Map<*, *>?
        when (data?.get("graphicsDeviceName") as String?) {
            // A missing name, or JSON that yields no map, falls back to the default color.
            null -> {
                setCameraBgColor("#F8F8F8")
            }

            else -> {
                // Mali GPUs get a slightly different background color
                val match = (data?.get("graphicsDeviceName") as String?)?.indexOf("Mali-") == 0
                // Example: "Mali-G78" gives "#F6F6F6", while "Adreno 650", or a name with "Mali-"
                // anywhere other than the start, gives "#F8F8F8".
                val color = if(match) "#F6F6F6" else "#F8F8F8"
                setCameraBgColor(color)
            }
        }
    }
}
