/*
 * Hosts a pooled UnityPlayer view inside a FrameLayout and forwards the fragment's lifecycle to
 * it: visibility, configuration changes, low memory and destroy. Its public setters turn vehicle
 * and render settings into UnitySendMessage calls on three Unity targets. A 10-second idle timer,
 * stored under the key "LiUnityPlayerManager" in ResourceCacheManager, pauses the player after the
 * last visibility change or touch. Touches, resumeUnity and retryUnityStatus cancel or restart
 * that timer, and unityPaused records whether this fragment last paused or resumed the player.
 * Unity replies reach onUnityEvent between registration in onCreate and removal in onDestroy; the
 * scene-loaded reply triggers a system-info request, and the system-info reply picks the camera
 * background colour.
 */
package com.velveria.oc.m01.vehicle.view.home

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.LazyVisibilityFragment
import com.velveria.car.utils.ResourceCacheManager
import com.velveria.oc.m01.common.service.IUnityService
import com.velveria.oc.m01.vehicle.callalia.helper.UnityPlayerManager
import com.prilania.android.util.java.JsonUtils
import com.unity3d.player.UnityPlayer
import logging3.AppLogger
import tracking.EventTracker

/**
 * 承载UnityPlayer的Fragment，并向Unity发送车模控制指令
 */
class UnityPlayerFragment : LazyVisibilityFragment(), IUnityService.IUnityEventListener {

    /**
     * When false, onCreateView returns an empty FrameLayout and unityPlayer stays null, so every
     * `?.` call on the player does nothing.
     */
    companion object {
        const val ENABLED = true
    }

    /**
     * Taken from UnityPlayerManager in onCreateView and handed back with offerPlayer in onDestroy,
     * so this fragment holds it only between those two calls.
     */
    private var unityPlayer: UnityPlayer? = null
    private lateinit var container: ViewGroup
    /**
     * Pixel value derived from touchSlopDp in onCreateView; for example, 10 dp at density 2.0
     * gives 20 px.
     */
    private var touchSlop: Int = 0
    private val touchSlopDp = 10
    /**
     * Assigned in onCreate and used again in onDestroy, so onCreate must run before either can be
     * used.
     */
    private lateinit var mIUnityService: IUnityService
    private var unityPaused = false
    /**
     * Invoked from onUnityEvent with the number parsed from each CameraRenderFrameCallback
     * message; null means such messages are ignored.
     */
    private var mainCameraRenderCallback: ((Int) -> Unit)? = null
    /**
     * Counts visibility changes that follow one another within 250 ms; trackVisibilityChange
     * resets it to 0 whenever the gap is larger.
     */
    private var visibleChangeCount = 0
    private var lastVisibleTimeMillis = System.currentTimeMillis()
    /**
     * Cleared once the tracking event has fired, after which trackVisibilityChange returns
     * immediately for the rest of this fragment's life.
     */
    private var visibleTrackPending = true
    /**
     * Starts at -1 so that the first setTailGate(0) is still sent; only a repeated 0 is
     * suppressed.
     */
    private var tailGateState = -1

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.infoFormat("%s:onCreateView", this)
        // The assignment refers to the field, not the `container` parameter; the new FrameLayout
        // becomes the root view, and the parent passed in is not used.
        this.container = FrameLayout(requireContext()).apply {
            if (ENABLED) {
                val unityPlayerManager = UnityPlayerManager.instance
                unityPlayer = unityPlayerManager.take(this@UnityPlayerFragment.context!!)

                unityPlayer?.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
                val density = requireContext().resources.displayMetrics.density
                touchSlop = (touchSlopDp * density).toInt()
                // A pooled player may still be attached to an earlier container, and a View can
                // have only one parent, so it is detached first; otherwise addView would throw.
                addView(detachAndShow(unityPlayer!!))
                // The listener always returns false, so the player's own onTouchEvent still
                // receives every event; the listener only manages parent interception, pausing and
                // resuming.
                unityPlayer?.setOnTouchListener(object : View.OnTouchListener {
                    private var lastX = 0f
                    private var lastY = 0f
                    private var downX = 0f
                    private var downY = 0f
                    private var scrolling = false
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Any touch cancels the pending auto-pause; UP and CANCEL schedule
                                // it again.
                                ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
                                this@UnityPlayerFragment.queueTouchEvent(event)
                                // The gesture is claimed on DOWN so the parent cannot intercept it
                                // before its direction is known; MOVE may hand it back.
                                v.parent.requestDisallowInterceptTouchEvent(true)
                                lastX = event.x
                                lastY = event.y
                                downX = event.x
                                downY = event.y
                            }

                            MotionEvent.ACTION_MOVE -> {
                                ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
                                if (!scrolling) {
                                    // The deltas are measured from DOWN, so a slow drag still sets
                                    // scrolling once its total travel exceeds touchSlop.
                                    val moveX = Math.abs(event.x - downX)
                                    val moveY = Math.abs(event.y - downY)
                                    lastX = event.x
                                    lastY = event.y
                                    //这里只关心水平移动
                                    if (moveX > touchSlop && moveX > moveY) {
                                        scrolling = true
                                        v.parent.requestDisallowInterceptTouchEvent(true)
                                    }
                                }
                                // Once a horizontal drag is detected, the parent stays blocked;
                                // otherwise it may intercept. With touchSlop 20, dx 25 and dy 10
                                // set scrolling, while dx 15 and dy 30 leave the gesture to the
                                // parent.
                                if (scrolling) {
                                    v.parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    v.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }

                            // A cancelled gesture is treated like UP: the drag state is reset and
                            // the 10-second idle timer restarts.
                            MotionEvent.ACTION_CANCEL -> {
                                scrolling = false
                                this@UnityPlayerFragment.startPauseTimer()
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }

                            MotionEvent.ACTION_UP -> {
                                scrolling = false
                                this@UnityPlayerFragment.startPauseTimer()
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        return false
                    }
                })
            }
        }
        return this.container
    }

    override fun onVisibilityChanged(visible: Boolean) {
        AppLogger.infoFormat("%s:onFragmentVisibleChanged:$visible", this)
        // The pending timer is cancelled first so that it cannot pause the player right after a
        // resume here.
        ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
        unityPlayer?.windowFocusChanged(visible)

        // Becoming visible resumes the player and starts the idle countdown; becoming hidden
        // pauses the player immediately without waiting for the timer.
        if (visible) {
            unityPlayer?.resume()
            startPauseTimer()
            unityPaused = false
        } else {
            AppLogger.debug("UnityToNative", "UnityToNative 暂停1")
            unityPlayer?.pause()
            unityPaused = true
        }
        trackVisibilityChange()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppLogger.infoFormat("%s:onActivityCreated", this)
        // Removes the fullscreen flag from the host activity's window once the activity exists.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLogger.infoFormat("%s:onConfigurationChanged", this)
        unityPlayer?.configurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast throws if navigation returns null or a different type; this fragment is
        // then registered so Unity replies reach onUnityEvent.
        mIUnityService = ARouter.getInstance().build("/unity/service").navigation() as IUnityService
        mIUnityService.addUnityListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.infoFormat("%s:onDestroy", this)
        mIUnityService.removeUnityListener(this)
        // endViewTransition ends any disappearing-view transition so that removeView detaches the
        // player at once, leaving it free to be reused from the pool.
        unityPlayer?.parent?.let {
            (it as ViewGroup).run {
                endViewTransition(unityPlayer)
                removeView(unityPlayer)
            }
        }
        // Cancelled before the player goes back to the pool so that a late timer cannot pause a
        // player now used elsewhere.
        ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
        UnityPlayerManager.instance.offerPlayer(unityPlayer)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        AppLogger.infoFormat("%s:onLowMemory", this)
        unityPlayer?.lowMemory()
    }

    override fun onUnityEvent(message: String?) {
        AppLogger.infoFormat("%s:onUnityEvent:$message", this)
        // Null messages are ignored. The first branch matches the text anywhere in the message;
        // the other two require it at the start.
        message ?: return
        when {
            message.contains("SceneLoader:loaded:LXAPP") -> {
                requestSystemInfo()
            }
            (message.indexOf("SystemInfo:info:") == 0) -> {
                handleSystemInfo(message)
            }
            (message.indexOf("VR:CameraRenderFrameCallback:") == 0) -> {
                mainCameraRenderCallback?.let { callback ->
                    try {
                        // For example, "VR:CameraRenderFrameCallback:3" splits into ["VR",
                        // "CameraRenderFrameCallback", "3"] and invokes the callback with 3. A
                        // missing or non-numeric third part throws, and the exception is caught
                        // and logged.
                        val strings = message.split(":")
                        callback.invoke(strings[2].toInt())
                    } catch (e: Exception) {
                        AppLogger.errorFormat(e.message, e)
                    }
                }
            }
        }
    }

    /**
     * @param message 以 SystemInfo:info: 开头的系统信息，其后为json
     */
    fun handleSystemInfo(message: String) {
        // The prefix is stripped and the rest is parsed as a JSON map. If the result is null or
        // graphicsDeviceName is missing, deviceName is null and the else branch applies. A name
        // starting with "Mali-" gets #F6F6F6; any other name gets #F8F8F8.
        val info = JsonUtils.fromJsonString(message.replace("SystemInfo:info:", ""), Map::class.java) as Map<*, *>?
        val deviceName = info?.get("graphicsDeviceName") as String?

        if (deviceName?.indexOf("Mali-") == 0) {
            setCameraBackground("#F6F6F6")
        } else {
            setCameraBackground("#F8F8F8")
        }
    }

    /**
     * 请求unity的系统信息,请注意，需要在有车模加载之后进行
     */
    public fun requestSystemInfo() {
        // Sent with an empty parameter; the reply arrives in onUnityEvent as a message starting
        // with "SystemInfo:info:".
        sendApiControl("getSystemInfo", "")
    }

    fun unloadScene(scene: String) {
        // Scene commands go to the "Light" target rather than to the API or car-light targets used
        // by the other setters.
        sendControlMessage("Light", "UnLoadScene", scene)
    }

    fun loadScene(file: String) {
        sendControlMessage("Light", "LoadScene", file)
    }

    private fun unloadAllScenes() {
        sendControlMessage("Light", "UnLoadAllScene", "")
    }

    /**
     *车门-左前
     */
    fun setLeftFrontDoor(state: Boolean) {
        // Boolean states travel as "1" or "0" through toFlag.
        sendApiControl("ControlLFDoor", toFlag(state))
    }

    /**
     *车门-右前
     */
    fun setRightFrontDoor(state: Boolean) {
        sendApiControl("ControlRFDoor", toFlag(state))
    }

    /**
     *车门-左后
     */
    fun setLeftRearDoor(state: Boolean) {
        sendApiControl("ControlLRDoor", toFlag(state))
    }

    /**
     *车门-右后
     */
    fun setRightRearDoor(state: Boolean) {
        sendApiControl("ControlRRDoor", toFlag(state))
    }

    /**
     *车门平移-左前
     */
    fun setLeftFrontDoorTranslation(state: Boolean) {
        sendApiControl("ControlLFDoorTranslation", toFlag(state))
    }

    /**
     *车门平移-右前
     */
    fun setRightFrontDoorTranslation(state: Boolean) {
        sendApiControl("ControlRFDoorTranslation", toFlag(state))
    }

    /**
     *车门平移-左后
     */
    fun setLeftRearDoorTranslation(state: Boolean) {
        sendApiControl("ControlLRDoorTranslation", toFlag(state))
    }

    /**
     *车门平移-右后
     */
    fun setRearRightDoorTranslation(state: Boolean) {
        sendApiControl("ControlRRDoorTranslation", toFlag(state))
    }

    /**
     *车窗-左前
     */
    fun setLeftFrontWindow(value: Int) {
        // Only the upper bound is clamped: 150 is sent as "100" and 60 as "60", while negative
        // values pass through unchanged.
        if (value > 100) {
            sendApiControl("ControlLFWindow", "100")
        } else {
            sendApiControl("ControlLFWindow", "$value")
        }
    }

    /**
     *车窗-右前
     */
    fun setRightFrontWindow(value: Int) {
        // Same clamping as the left front window: values above 100 are sent as "100".
        if (value > 100) {
            sendApiControl("ControlRFWindow", "100")
        } else {
            sendApiControl("ControlRFWindow", "$value")
        }
    }

    /**
     *冰箱模式
     */
    fun setFridgeType(value: Int) {
        sendApiControl("ControlFridgeType", "$value")
    }

    /**
     *车窗-左后
     */
    fun setLeftRearWindow(value: Int) {
        // Same clamping: values above 100 become "100", and lower values are sent as they are.
        if (value > 100) {
            sendApiControl("ControlLRWindow", "100")
        } else {
            sendApiControl("ControlLRWindow", "$value")
        }
    }

    /**
     *车窗-右后
     */
    fun setRightRearWindow(value: Int) {
        // Same clamping: values above 100 become "100", and lower values are sent as they are.
        if (value > 100) {
            sendApiControl("ControlRRWindow", "100")
        } else {
            sendApiControl("ControlRRWindow", "$value")
        }
    }

    /**
     * 车顶-车窗
     */
    fun setTopWindow(state: Boolean) {
        sendApiControl("InTopWindow", toFlag(state))
    }

    /**
     *机盖
     */
    fun setHoodAjar(state: Boolean) {
        sendApiControl("ControlHoodAjar", toFlag(state))
    }

    /**
     * 尾门，连续两次为0时不重复发送
     */
    fun setTailGate(state: Int) {
        // For example, the sequence 0, 0 sends only the first 0; 1, 1 sends both; and 0, 1, 0
        // sends all three.
        if (tailGateState == state && tailGateState == 0) {
            return
        }
        sendApiControl("ControlTailGate", "$state")
        tailGateState = state
    }

    /**
     *充电口盖
     */
    fun setChargeDoor(state: Boolean) {
        sendApiControl("ControlChargeDoor", toFlag(state))
    }

    /**
     * 充电状态
     */
    fun setCharging(state: Int) {
        sendApiControl("ControlCharging", "$state")
    }

    /**
     * 放电状态
     */
    fun setDischarging(state: Boolean) {
        sendApiControl("ControlDischarging", toFlag(state))
    }

    /**
     *加油盖
     */
    fun setGasDoor(state: Boolean) {
        sendApiControl("ControlGasDoor", toFlag(state))
    }

    /**
     *倒车镜-左
     */
    fun setLeftRearViewMirror(state: Boolean) {
        sendApiControl("ControlLRealViewMirror", toFlag(state))
    }

    /**
     *倒车镜-右
     */
    fun setRearRightViewMirror(state: Boolean) {
        sendApiControl("ControlRRealViewMirror", toFlag(state))
    }

    /**
     *遮阳帘
     */
    fun setSunShade(value: Int) {
        sendApiControl("ControlSunShade", "$value")
    }

    /**
     *轮胎-旋转
     */
    fun setWheelRotation(value: Int) {
        // The same value is sent twice, as the wheel rotation and as the vehicle speed.
        sendApiControl("SetX01_WheelRotation", "$value")
        sendApiControl("ControlVehicleSpeed", "$value")
    }

    /**
     *车牌
     */
    fun setLicensePlate(plate: String) {
        sendApiControl("SetLicensePlate", plate)
    }

    /**
     *充电口-灯光
     */
    fun setChargingPortLight(value: Boolean) {
        // Light commands go to the LXAPP_CarLight target through sendLightControl.
        sendLightControl("OnChargingPortLight", toFlag(value))
    }

    /**
     *HALO-灯带
     */
    fun setHaloLights(value: Boolean) {
        sendLightControl("OnHALO_lights", toFlag(value))
    }

    /**
     *侧面位置灯
     */
    fun setSidePositionLight(value: Boolean) {
        sendLightControl("OnSidePositionLight", toFlag(value))
    }

    /**
     *车牌-灯光
     */
    fun setLicenseLight(value: Boolean) {
        sendLightControl("OnlicenseLight", toFlag(value))
    }

    /**
     *Msaa
     */
    fun setMsaa(value: Int) {
        sendApiControl("SetMSAA", "$value")
    }

    /**
     *Fps
     */
    fun setFps(value: Int) {
        sendApiControl("SetFPS", "$value")
    }

    /**
     *相机背景色，去掉#后发送
     */
    fun setCameraBackground(color: String) {
        // "#F6F6F6" is sent as "F6F6F6"; every '#' in the string is removed.
        sendApiControl("SetCameraBGColor", color.replace("#", ""))
    }

    /**
     * 重置MSAA与相机旋转速度
     */
    fun resetRenderSettings() {
        // Sends MSAA 4 and camera rotate speed 500 as two separate commands.
        setMsaa(4)
        setCamRotateSpeed(500)
    }

    /**
     * 切换Pro或Max版本
     */
    fun setProOrMax(value: Boolean) {
        sendApiControl("ControlSetProOrMax", toFlag(value))
    }

    fun setMainCameraRenderCallback(value: Int, callback: ((Int) -> Unit)?) {
        mainCameraRenderCallback = callback
        AppLogger.infoFormat("%s:SetMainCameraRenderCountCallback setMainCameraRenderCountCallback:${!unityPaused}", this)
        // When the player is running, retryUnityStatus only restarts the idle timer, because
        // resumeUnity does nothing unless paused. When it is paused, nothing is resumed, and the
        // command below is sent either way.
        if (!unityPaused) {
            AppLogger.debug("UnityToNative", "UnityToNative 暂停5")
            retryUnityStatus()
        }
        sendApiControl("SetMainCameraRenderCountCallback", "$value")
    }

    fun removeMainCameraCallback() {
        AppLogger.infoFormat("%s:MainCameraRenderCountCallback removeCallbackAll", this)
        // Only the local callback is cleared and nothing is sent to Unity; later frame messages
        // are dropped at the null check in onUnityEvent.
        mainCameraRenderCallback = null
    }

    /**
     * 相机旋转速度
     */
    fun setCamRotateSpeed(value: Int) {
        sendApiControl("SetCamRoatatespeed", "$value")
    }

    fun changeChargingStation(index: String) {
        sendApiControl("ChangeChargingStation", "$index")
    }

    fun configureSwitch(newConfig: String) {
        sendApiControl("ConfigureSwitch", "$newConfig")
    }

    fun pauseUnity() {
        // The guard keeps pause() from being called again on a player this fragment has already
        // paused.
        if (!unityPaused) {
            AppLogger.debugFormat("LiUnityPlayerManager pause:", this)
            ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
            unityPlayer?.pause()
            AppLogger.debug("UnityToNative", "UnityToNative 暂停2")
            unityPaused = true
        }
    }

    fun resumeUnity() {
        AppLogger.debugFormat("%s:unityTimeResume onResume ", this)
        // Resumes only if this fragment paused the player; it does not restart the idle timer,
        // which retryUnityStatus does.
        if (unityPaused) {
            ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
            unityPlayer?.resume()
            unityPaused = false
        }
    }

    /**
     * 恢复unity并重新开始暂停计时
     */
    fun retryUnityStatus() {
        AppLogger.debugFormat("%s:unityStatusRetry retry ", this)
        // Resumes the player if paused, then schedules a new pause 10 seconds from now.
        resumeUnity()
        startPauseTimer()
    }

    /**
     * unity暂停时先恢复，再把触摸事件的副本投递到GL线程
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun queueTouchEvent(event: MotionEvent) {
        try {
            // When the player is running, the event reaches Unity only through its own
            // onTouchEvent. When paused, the player is resumed and a copy of the event is queued
            // to the GL thread through the private queueGLThreadEvent method, found by reflection.
            // A copy is needed because the framework may recycle the original after dispatch.
            // unityPaused is cleared before the reflective call, so it stays false even if that
            // call throws.
            if (!unityPaused) {
                return
            }
            unityPlayer?.resume()
            unityPaused = false
            val copy = MotionEvent.obtain(event)
            val method = unityPlayer!!.javaClass.getDeclaredMethod("queueGLThreadEvent", Runnable::class.java)
            method.isAccessible = true
            method.invoke(unityPlayer, Runnable {
                onTouchOnGlThread(copy)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onTouchOnGlThread(event: MotionEvent) {
        unityPlayer?.onTouchEvent(event)
        // The queued copy belongs to this runnable, so it is recycled here after Unity has
        // consumed it.
        event.recycle()
    }

    private fun sendControlMessage(target: String, cmd: String, parameter: String) {
        // Unity's static bridge delivers the parameter string to the method named by cmd on the
        // GameObject named by target.
        UnityPlayer.UnitySendMessage(target, cmd, parameter)
        AppLogger.infoFormat("sendControl>>target:%s,cmd:%s,parameter:%s", target, cmd, parameter)
    }

    private fun sendLightControl(cmd: String, parameter: String) {
        sendControlMessage("LXAPP_CarLight", cmd, parameter)
    }

    private fun sendApiControl(cmd: String, parameter: String) {
        sendControlMessage("LXAPP_APIcontrol", cmd, parameter)
    }

    private fun toFlag(flag: Boolean): String {
        return if (flag) "1" else "0"
    }

    /**
     * Always returns the same view it was given, never null despite the nullable return type.
     */
    fun detachAndShow(view: View): View? {
        view.parent?.let {
            (it as ViewGroup).run {
                endViewTransition(view)
                removeView(view)
            }
        }
        view.visibility = View.VISIBLE
        return view
    }

    private fun trackVisibilityChange() {
        if (!visibleTrackPending) {
            AppLogger.debugFormat("%s:onFragmentVisibleChanged trackVisibleChanged false", this)
            return
        }
        // The count is raised, then reset to 0 if more than 250 ms have passed since the last
        // change. For example, one change followed by four more, each under 250 ms apart, reaches
        // 4 and fires the event once.
        visibleChangeCount++
        val now = System.currentTimeMillis()
        val diff = now - lastVisibleTimeMillis
        lastVisibleTimeMillis = System.currentTimeMillis()
        if (diff > 250) {//两次可见性变化间隔超过250毫秒则重新计数
            visibleChangeCount = 0
            return
        }
        if (visibleChangeCount >= 4) {
            AppLogger.infoFormat("%s:onFragmentVisibleChanged trackVisibleChanged track", this)
            EventTracker.track("show_307E5Oufi6")
            visibleTrackPending = false
        }
    }

    private fun startPauseTimer() {
        AppLogger.debugFormat("%s:unityTimePause onResume " + UnityPlayerManager.instance.isShowing(), this)
        // Cancelling before scheduling keeps at most one pending timer under this key; 10 * 1000L
        // is 10 seconds.
        ResourceCacheManager.getInstance().cancelTask("LiUnityPlayerManager")
        ResourceCacheManager.getInstance().loadAt(10 * 1000L, "LiUnityPlayerManager"
        ) {
            onPauseTimerEnd()
        }
    }

    private fun onPauseTimerEnd() {
        // Skips the pause if the player was already paused by a visibility change, pauseUnity or a
        // previous timer.
        if (!unityPaused) {
            AppLogger.debugFormat("LiUnityPlayerManager timer end:", this)
            unityPlayer?.pause()
            AppLogger.debug("UnityToNative", "UnityToNative 暂停3")
            unityPaused = true
        }
    }
}
