/*
 * Connects a React Native video component to RNFeedVideoSurfacePlotLayout. Prop setters mostly
 * store values such as url, cover, loop and autoPlay on the manager, and onAfterUpdateTransaction
 * then pushes url and cover into the view and may start playback. Commands arrive through
 * receiveCommand and go to a delegate built around this manager. Those commands post their work to
 * the view's queue and run only while the view is still attached. Each created view registers the
 * manager on the EventBus and attaches one activity lifecycle observer; a count of live views
 * decides when both are undone. All of this state lives on the manager rather than on each view,
 * so props written for one view are read when any view finishes an update.
 */
package com.velveria.oc.m01.rn.view.video

import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.ScreenUtils
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.view.widget.RNFeedVideoSurfacePlotLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNVideoViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNVideoViewManagerInterface
import com.prilania.android.util.android.AppContextHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@ReactModule(name = LXRNVideoViewManager.NAME)
class LXRNVideoViewManager : SimpleViewManager<RNFeedVideoSurfacePlotLayout>(),
    LXRNVideoViewManagerInterface<RNFeedVideoSurfacePlotLayout> {

    /**
     * Overwritten by every createViewInstance call, so lifecycle pauses and bus events reach only
     * the most recently created view.
     */
    private var view: RNFeedVideoSurfacePlotLayout? = null
    /**
     * The most recent prop values, shared by every view of this manager. url is also the key that
     * eventPauseVideo matches against.
     */
    private var cover: String? = null
    private var url: String? = null
    /**
     * -1 is the default and tells doHeight to use the screen width as the height.
     */
    private var height: Int = -1

    private var reactContext: ThemedReactContext? = null
    private var autoPlay: Boolean = false
    private var loop: Boolean = false

    private var useCardMode: Boolean = false
    private var isCirce: Boolean = false

    /**
     * The single lifecycle observer currently attached. It is kept so that it can be removed
     * before a replacement is added and again after the last view is dropped.
     */
    private var def: DefaultLifecycleObserver? = null

    /**
     * Incremented in createViewInstance and decremented in onDropViewInstance.
     */
    private var viewCount: Int = 0

    private var continuePlayAfterViewAppear: Boolean = false

    /**
     * Built once with this manager, so props and commands that the delegate dispatches land back
     * in the setters and command methods below.
     */
    private val mDelegate: ViewManagerDelegate<RNFeedVideoSurfacePlotLayout> =
        LXRNVideoViewManagerDelegate(this)

    override fun receiveCommand(
        view: RNFeedVideoSurfacePlotLayout,
        commandType: String?,
        args: ReadableArray?
    ) {
        // delegate resolves through getDelegate to mDelegate.
        delegate.receiveCommand(view, commandType, args)
    }
    override fun getDelegate(): ViewManagerDelegate<RNFeedVideoSurfacePlotLayout> {
        return mDelegate
    }

    /**
     * Once the last view is dropped, undoes both registrations made in createViewInstance. Otherwise the bus and the activity
     * lifecycle would keep this manager reachable.
     */
    override fun onDropViewInstance(view: RNFeedVideoSurfacePlotLayout) {
        super.onDropViewInstance(view)
        AppLogger.info(TAG, "onDropViewInstance")
        // Example: creating two views makes the count 2. The first drop leaves 1 and returns
        // early, and the second reaches 0 and unregisters.
        if (--viewCount > 0) {
            return
        }
        EventBus.getDefault().unregister(this)
        remoteActivityObserver()
    }

    private fun remoteActivityObserver() {
        // Removes the observer from whatever activity is current at drop time. If there is no
        // activity or no observer, it only logs, and it casts to FragmentActivity in the same way
        // addActivityObserver does.
        val currentActivity = reactContext?.currentActivity
        if (currentActivity == null || this.def == null) {
            AppLogger.warnFormat("remoteActivityObserver currentActivity is null")
            return
        }
        (currentActivity as FragmentActivity).let { it.lifecycle.removeObserver(this.def!!) }
    }

    /**
     * The payload is compared with the stored url, and only an exact match pauses the most
     * recently created view. A null payload is ignored.
     */
    @Subscriber(tag = "LXRNVideoViewManager_pauseVideo")
    fun eventPauseVideo(userId: String?) {
        AppLogger.info(TAG, "eventPauseVideo:${userId}, this.url:${url}")
        if (userId == null) {
            return
        }
        if (userId == url) {
            AppLogger.infoFormat("eventPauseVideo onVideoPause url:${userId}")
            view?.pausePlayback()
        }
    }

    /**
     * Runs after React has applied a batch of props, so the url and cover stored by this batch's
     * setters are present when initVideo reads them.
     */
    override fun onAfterUpdateTransaction(view: RNFeedVideoSurfacePlotLayout) {
        super.onAfterUpdateTransaction(view)
        AppLogger.infoFormat(TAG, "onAfterUpdateTransaction")

        initVideo(view, this.url, this.cover, height)

        // Starting playback is posted so it runs on the view's UI queue, and it is skipped if the
        // view has been detached by then.
        if (autoPlay) {
//            需要在UI thread中调用
            view.post {
                if (ViewCompat.isAttachedToWindow(view)) {
                    view.startPlay()
                }
            }
        }
    }

    override fun getName(): String {
        return NAME
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RNFeedVideoSurfacePlotLayout {
        AppLogger.info(TAG, "createViewInstance")
        // Kept so that the observer helpers can reach the current activity.
        this.reactContext = reactContext

        this.view = RNFeedVideoSurfacePlotLayout(reactContext)
        // The callbacks below capture this local, so they act on this view even after the field is
        // overwritten by a later view.
        val view = this.view!!
        this.view!!.setVideoClickCallBack(object : RNFeedVideoSurfacePlotLayout.VideoClickCallBack {
            override fun onPlayerClick() {
                // ClickUtils throttles repeated taps, and a rejected tap does nothing.
                if (!ClickUtils.isClickAllowed()) {
                    return
                }
                // 2: player is currently playing
                if (view!!.getGsyVideoPlayer()!!.currentState == 2) {
                    val context = view!!.context as ThemedReactContext
                    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        .emit(
                            "videoClick",
                            Arguments.createMap()
                        )

                } else {
                    view!!.clickPlayIcon()
                }
            }

            // A tap outside the player only notifies JS while the video is playing. In any other
            // state it is ignored.
            override fun onBlankClick() {
                if (view!!.getGsyVideoPlayer()!!.currentState == 2) {
                    val context = view!!.context as ThemedReactContext
                    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        .emit(
                            "videoClick",
                            Arguments.createMap()
                        )
                }
            }
        })
        // The default style, which setUseCardMode can later replace.
        this.view!!.setStyleType("STYLE_TYPE_SIMPLE")
        // Registers once per created view. onDropViewInstance unregisters it after the last view.
        viewCount++
        EventBus.getDefault().register(this)

        addActivityObserver()

        return view!!
    }


    private fun addActivityObserver() {
        // Removing the earlier observer first keeps at most one observer per manager on the
        // current activity. The new observer acts on whichever view the field points to when the
        // activity event fires.
        val currentActivity = reactContext?.currentActivity as FragmentActivity?
        if (currentActivity == null) {
            AppLogger.warnFormat("addActivityObserver currentActivity is null")
            return
        }
        this.def?.let { currentActivity.lifecycle.removeObserver(it) }
        this.def = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                activityOnResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                activityOnPause()
            }
        }
        // Adding an observer to an already resumed activity brings it up to the current state, so
        // onResume can run immediately.
        currentActivity.lifecycle.addObserver(this.def!!)
    }

    private fun activityOnPause() {
        view?.pausePlayback()
    }

    /**
     * A resume only continues playback when JS has set continuePlayAfterViewAppear. Otherwise the
     * video stays paused after the activity pauses it.
     */
    private fun activityOnResume() {
        if (this.continuePlayAfterViewAppear) {
            view?.completeResume()
        }
    }

    /**
     * Sets the player size. The width is always the screen width, and the height is either the
     * screen width (when height is -1) or the given dp value. Example: with height -1 on a screen
     * 1080 px wide, the player becomes 1080 × 1080 px.
     */
    private fun doHeight(view: RNFeedVideoSurfacePlotLayout, height: Int) {
        val gSYBaseVideoPlayer = view.getGsyVideoPlayer()!!
        val layoutParams = gSYBaseVideoPlayer.layoutParams as RelativeLayout.LayoutParams

        view.getMViewVideo()!!.visibility = View.GONE

        if (height == -1) {
            layoutParams.height =
                ScreenUtils.getScreenWidthPx(M01Application.getInstance())
        } else {
            layoutParams.height = ScreenUtils.dp2px(
                M01Application.getInstance(),
                height.toFloat()
            )
        }
        layoutParams.width =
            ScreenUtils.getScreenWidthPx(M01Application.getInstance())
        // Assigning the params back, rather than only changing them, makes the player request a
        // new layout.
        view.getGsyVideoPlayer()!!.layoutParams = layoutParams
        view.getMRlRecommendVideo()!!.visibility = View.VISIBLE
    }

    /**
     * Only url and cover reach the view here. Height is applied separately when setHeight calls
     * doHeight.
     */
    override fun initVideo(
        view: RNFeedVideoSurfacePlotLayout,
        url: String?,
        cover: String?,
        height: Int
    ) {
        AppLogger.info(TAG, "initVideo:${url}")

        initVideoData(view, url, cover)
    }

    /**
     * A null or empty cover leaves any existing cover in place. A null or empty url only logs and
     * leaves the player untouched. Otherwise the stored loop flag goes along with the url.
     */
    private fun initVideoData(
        view: RNFeedVideoSurfacePlotLayout,
        url: String?,
        cover: String?
    ) {
        if (cover != null && cover.isNotEmpty()) {
            view.setSurfacePlot(cover)
        }
        if (url == null || url.isEmpty()) { /** 视频转码中数据状态处理 */
            AppLogger.infoFormat("initVideoData url is null:${M01Application.getInstance().getString(R.string.video_transcoding)}")
        } else {
            view.setVideoUrl(url, this.loop)
        }
    }

    /**
     * Only stores the url; it reaches the view at the next onAfterUpdateTransaction.
     */
    @ReactProp(name = "url")
    override fun setUrl(view: RNFeedVideoSurfacePlotLayout?, url: String?) {
        AppLogger.info(TAG, "setUrl value:${url}")
        this.url = url
    }

    /**
     * The stored value is used by the next setVideoUrl, and it is also posted to the view's
     * current player.
     */
    @ReactProp(name = "loop")
    override fun setLoop(view: RNFeedVideoSurfacePlotLayout, loop: Boolean) {
        AppLogger.info(TAG, "setLoop:${loop}")
        this.loop = loop

        view.post {
            if (ViewCompat.isAttachedToWindow(view)) {
                view.setLoop(loop)
            }
        }
    }

    @ReactProp(name = "cover")
    override fun setCover(view: RNFeedVideoSurfacePlotLayout?, cover: String?) {
        AppLogger.info(TAG, "setCover value:${cover}")
        this.cover = cover

    }

    /**
     * Unlike url and cover, the height is applied to the view immediately.
     */
    @ReactProp(name = "height")
    override fun setHeight(view: RNFeedVideoSurfacePlotLayout, height: Int) {
        AppLogger.info(TAG, "setHeight value:${height}")
        this.height = height
        doHeight(view, this.height)
    }

    @ReactProp(name = "useCardMode")
    override fun setUseCardMode(view: RNFeedVideoSurfacePlotLayout, useCardMode: Boolean) {
        AppLogger.info(TAG, "setUseCardMode value:${useCardMode}")
        this.useCardMode = useCardMode

        if (this.useCardMode) {
            view.setStyleType("STYLE_TYPE_CARDMODE")
        } else {
            view.setStyleType("STYLE_TYPE_SIMPLE")
        }
    }

    @ReactProp(name = "isCircle")
    override fun setIsCircle(view: RNFeedVideoSurfacePlotLayout, isCircle: Boolean) {
        AppLogger.info(TAG, "setIsCircle value:${isCircle}")
    }

    @ReactProp(name = "autoPlay")
    override fun setAutoPlay(view: RNFeedVideoSurfacePlotLayout, autoPlay: Boolean) {
        AppLogger.info(TAG, "setAutoPlay:${autoPlay}")
        this.autoPlay = autoPlay
    }

    /**
     * The muted value is passed on as the view's auto-play flag.
     */
    @ReactProp(name = "muted")
    override fun setMuted(view: RNFeedVideoSurfacePlotLayout, muted: Boolean) {
        AppLogger.info(TAG, "setMuted:${muted}")
        view.post {
            if (ViewCompat.isAttachedToWindow(view)) {
                view.setAutoPlayFlag(muted)
            }
        }
    }

    @ReactProp(name = "ignoreUserGesture")
    override fun setIgnoreUserGesture(view: RNFeedVideoSurfacePlotLayout, ignoreUserGesture: Boolean) {
        AppLogger.info(TAG, "setIgnoreUserGesture:${ignoreUserGesture}")
        view.post {
            if (ViewCompat.isAttachedToWindow(view)) {
                view.setIgnoreUserGesture(ignoreUserGesture)
            }
        }
    }

    @ReactProp(name = "continuePlayAfterViewAppear")
    override fun setContinuePlayAfterViewAppear(view: RNFeedVideoSurfacePlotLayout?, continuePlayAfterViewAppear: Boolean) {
        AppLogger.info(TAG, "setContinuePlayAfterViewAppear:${continuePlayAfterViewAppear}")
        this.continuePlayAfterViewAppear = continuePlayAfterViewAppear
    }

    /**
     * Uses the command's url and cover instead of the stored props. The stored url is not changed,
     * so eventPauseVideo still matches against the prop value.
     */
    override fun showVideo(view: RNFeedVideoSurfacePlotLayout, url: String?, cover: String?) {
        AppLogger.infoFormat(TAG, "showVideo:${url},${cover}")
        view.post {
            if (ViewCompat.isAttachedToWindow(view)) {
                initVideoData(view, url, cover)
                view.getMRlRecommendVideo()!!.visibility = View.VISIBLE
                view.startPlay()
            }
        }
    }

    override fun showVideo1(
        view: RNFeedVideoSurfacePlotLayout,
        url: String?,
        cover: String?,
        title: String?,
        mimeType: String?
    ) {
        AppLogger.info(
            TAG,
            " showVideo1 " + "url:" + url + ",cover:" + cover + ",title:" + title + ",mode:" + mimeType
        )
        view.post {
            if (ViewCompat.isAttachedToWindow(view)) {
                // When mimeType is null, Kotlin's nullable equals returns false, so the else
                // branch plays the video. Only the exact string "1" goes to the check and skips
                // playback.
                if (mimeType.equals("1")) {
                    AppContextHolder.check("视频组件不应该到这里")
                } else {
                    initVideoData(view, url, cover)
                    view.getMRlRecommendVideo()!!.visibility = View.VISIBLE
                    view.startPlay()
                }
            } else {
                AppLogger.info(
                    TAG,
                    " showVideo1 not ViewCompat.isAttachedToWindow"
                )
            }
        }
    }


    /**
     * The url argument is only logged. This method behaves exactly like pauseVideo.
     */
    override fun stopVideo(view: RNFeedVideoSurfacePlotLayout, url: String?) {
        AppLogger.infoFormat(TAG, "stopVideo:${url}")
        view.post {
            if (ViewCompat.isAttachedToWindow(view)) {
                view.pausePlayback()
            }
        }
    }

    override fun pauseVideo(view: RNFeedVideoSurfacePlotLayout, url: String?) {
        AppLogger.infoFormat(TAG, "pauseVideo:${url}")
        view.post {
            if (ViewCompat.isAttachedToWindow(view)) {
                view.pausePlayback()
            }
        }
    }

    /**
     * The url argument is used as a command word here. "mute" sets mute on the shared
     * GSYVideoManager instance, so it is not limited to this view. "playPauseVideo" with a
     * non-null view calls playIfNotPlaying, and any other value is only logged.
     */
    override fun textFunc(view: RNFeedVideoSurfacePlotLayout?, url: String?) {
       AppLogger.info(TAG, "textFunc:${url}")
        if ("mute" == url) {
            GSYVideoManager.instance().setNeedMute(true)
        }
        if ("playPauseVideo" == url && view != null) {
            view.post {
                if (ViewCompat.isAttachedToWindow(view)) {
                    view.playIfNotPlaying()
                }
            }
        }
    }

    /**
     * This method and the interface methods that follow only log their arguments.
     */
    override fun initVideoWithJsonString(view: RNFeedVideoSurfacePlotLayout?, jsonString: String?) {
        AppLogger.warn(TAG, "initVideoWithJsonString")
    }

    override fun setSpeed(view: RNFeedVideoSurfacePlotLayout?, qualityId: Float) {
        AppLogger.debugFormat("setSpeed:${qualityId}")
    }

    override fun resumeVideo(view: RNFeedVideoSurfacePlotLayout?, url: String?) {
        AppLogger.debugFormat("resumeVideo:${url}")
    }

    override fun setUseCustomOrientation(
        view: RNFeedVideoSurfacePlotLayout?,
        useCustomOrientation: Boolean
    ) {
        AppLogger.debugFormat("setUseCustomOrientation:${useCustomOrientation}")
    }

    override fun setIsCellularNetworkAutoPlay(
        view: RNFeedVideoSurfacePlotLayout?,
        isCellularNetworkAutoPlay: Boolean
    ) {
        AppLogger.warn(TAG, "setIsCellularNetworkAutoPlay")
    }

    override fun seekTo(view: RNFeedVideoSurfacePlotLayout?, seekTo: Int) {
        AppLogger.debugFormat("seekTo:${seekTo}")
    }

    companion object {
        /**
         * The component name that getName and the ReactModule annotation both report to React
         * Native.
         */
        const val NAME = "LXRNVideoView"
        const val TAG = "LXRNVideoViewManager"
    }
}
