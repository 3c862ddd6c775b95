/*
 * Wraps a GSY video player, its cover image and an option builder in a RelativeLayout so a React
 * Native screen can show and drive one feed video. The setters only record properties and flag a
 * changed url; onAfterUpdateTransaction then builds the player with initData and, with autoPlay
 * set, starts it. Player callbacks and progress become Fabric events sent under the view's id, and
 * clicks go out as a videoClick device event. init registers with EventBus, an activity observer
 * and the process lifecycle listener, and releaseResources undoes all three and releases the
 * player.
 */
package com.velveria.oc.m01.view.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.load.widget.UniversalView
import com.velveria.oc.m01.R
import com.velveria.oc.video.businessutils.VideoPlayerUtils
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.ReactCompoundViewGroup
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.tracker.bean.TrackerModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import image.ImageOptions
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * ReactCompoundViewGroup makes React Native route touches inside this view to its own tag,
 * GSYVideoProgressListener feeds onProgress, and the process listener pauses playback when the app
 * goes to the background.
 */
class RNFeedVideoSurfacePlotLayoutKt : RelativeLayout, ReactCompoundViewGroup, GSYVideoProgressListener,
    LXProcessLifecycleOwner.LifecycleListener {
    /**
     * Bound in init from the inflated layout; every play, pause and seek call goes through it, so
     * none may run before init.
     */
    lateinit var gsyVideoPlayer: RNSampleCoverVideoPlayer
    /**
     * Local path of the cover image; initData copies it into imageNormalOption and uses imageView
     * as the thumbnail only when the path is non-empty.
     */
    var surfacePlot: String? = null
    var mRlRecommendVideo: RelativeLayout? = null
    private lateinit var gsyVideoOptionBuilder: GSYVideoOptionBuilder
    var imageView: UniversalView? = null
    /**
     * Set to an anonymous listener in init; the cover tap and the player's blank-click callback
     * both route through it.
     */
    private var videoClickCallBack: VideoClickListener? = null
    /**
     * Sent as product_id in the play tracking event fired from onPrepared.
     */
    private var productId: String? = null
    /**
     * Assigned by casting the constructor context, so the view can only be built with a
     * ThemedReactContext.
     */
    private lateinit var reactContext: ThemedReactContext
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
    /**
     * Kept so removeActivityObserver removes the same instance addActivityObserver added; nulled
     * after removal.
     */
    private var activityObserver: DefaultLifecycleObserver? = null
    /**
     * Requires the current activity to be a FragmentActivity; with no activity or no observer it
     * only logs and removes nothing.
     */
    private fun removeActivityObserver() {
        val currentActivity = reactContext.currentActivity
        if (currentActivity != null && activityObserver != null) {
            val lifecycle: Lifecycle = (currentActivity as FragmentActivity).lifecycle
            lifecycle.removeObserver(activityObserver!!)
            activityObserver = null
        } else AppLogger.warnFormat("remoteActivityObserver currentActivity is null")
    }

    /**
     * Fullscreen needs an activity window, so with the React context it hands over the current
     * activity instead of the context itself.
     */
    private fun startFullscreen(player: StandardGSYVideoPlayer) {
        if (context is ThemedReactContext) {
            player.startWindowFullscreen(reactContext.currentActivity, true, true)
        } else {
            player.startWindowFullscreen(context, true, true)
        }
    }

    /**
     * Sends the named event and payload through the Fabric UI manager targeted at this view's id;
     * outside a ReactContext nothing is sent.
     */
    private fun emitEvent(
        eventName: String,
        event: WritableMap
    ) {
        val context = context
        if (context is ReactContext) {
            val uiManager: FabricUIManager = context.let { UIManagerHelper.getUIManager(it, 2) as FabricUIManager }
            uiManager.receiveEvent(id, eventName, event)
        }
    }

    /**
     * EventBus delivers the request to every registered instance, so only the one whose url equals
     * the posted url pauses; a null url matches none.
     */
    @Subscriber(tag = "LXRNVideoViewManager_pauseVideo")
    fun eventPauseVideo(url: String?) {
        AppLogger.debugFormat("eventPauseVideo:$url, this.url:${this.url}")
        if (url != null && url == this.url) {
            AppLogger.infoFormat("eventPauseVideo onVideoPause url:$url")
            pauseVideo()
        }
    }

    /**
     * The observer pauses on the activity's pause and fully releases this view on its destroy; the
     * cast fails if the current activity is not a FragmentActivity.
     */
    private fun addActivityObserver() {
        val currentActivity = reactContext.currentActivity
        AppLogger.warnFormat("addActivityObserver currentActivity", currentActivity.hashCode())
        if (currentActivity != null) {
            val activity = currentActivity as FragmentActivity
            activityObserver = object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    val activity = currentActivity
                    // Sets a black navigation bar and clears one bit of the system UI visibility
                    // flags while keeping all others.
                    activity.window.navigationBarColor = resources.getColor(android.R.color.black)
                    activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and 0x00000010.inv()
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    pauseVideo()
                }

                // releaseResources also removes this observer, so destroy detaches everything the
                // view registered.
                override fun onDestroy(owner: LifecycleOwner) {
                    releaseResources()
                    gsyVideoPlayer.setIsConfigurationChanged(false)
                }
            }


            val lifecycle: Lifecycle = activity.lifecycle
            lifecycle.addObserver(activityObserver!!)
        } else AppLogger.warnFormat("addActivityObserver currentActivity is null")
    }

    /**
     * Compared in setUrl so setting the same url again does not rebuild the player.
     */
    private var url: String? = null

    private var loop = false

    /**
     * Passed to setCacheWithPlay in initData, so a change takes effect only on the next build.
     */
    var cache = true

    /**
     * Read on attach and after a property update; setting it does not start playback by itself.
     */
    private var autoPlay = false

    /*是否静音*/
    private var mute = false

    /**
     * Set when the url changes and cleared by onAfterUpdateTransaction once the player has been
     * rebuilt.
     */
    private var needInitVideo = false
    /**
     * Player show type: "contain" maps to 0 and "cover" to 4; other strings keep the previous
     * value.
     */
    private var resizeMode = 0
    /**
     * A manager of this player's own from tmpInstance, so looping, mute and position are read from
     * this view's player rather than a shared one.
     */
    private var videoManager: GSYVideoManager? = null

    /**
     * Called from onPrepared together with emitReadyToPlay, both with the same duration, one right
     * after the other.
     */
    fun emitPrepareToPlay(duration: Int) {
        val event = Arguments.createMap()
        event.putInt("duration", duration)
        emitEvent("onPrepareToPlay", event)
        AppLogger.infoTag(TAG, "onPrepareToPlay duration:$duration")
    }


    fun emitReadyToPlay(duration: Int) {
        val event = Arguments.createMap()
        event.putInt("duration", duration)
        emitEvent("onReadyToPlay", event)
        AppLogger.infoTag(TAG, "onReadyToPlay duration:$duration")
    }


    /**
     * Also used on detach, background and activity pause; the player is paused, not released, so
     * it can resume later.
     */
    fun pauseVideo() {
        AppLogger.infoTag(TAG, "onVideoPause")
        gsyVideoPlayer.onVideoPause()
    }

    /**
     * Releases both the player view and its dedicated manager; playing again needs startPlayLogic
     * to prepare anew.
     */
    fun releaseVideo() {
        AppLogger.infoTag(TAG, "onVideoRelease")
        gsyVideoPlayer.release()
        videoManager?.releaseMediaPlayer()
    }

    fun resumeVideo() {
        AppLogger.infoTag(TAG, "onVideoResume")
        playVideo()
    }

    /**
     * Chooses between resuming and restarting: in state 5 with an unknown or non-zero position it
     * resumes in place; in states 8, 1 or 2 it waits 400 before startPlayLogic; otherwise it
     * starts at once. For example, state 5 with position 0 falls through to an immediate
     * startPlayLogic.
     */
    fun playVideo() {
        val currentPosition = videoManager?.currentPosition
        AppLogger.infoTag(TAG, "playVideo>> url:$url,currentState:${gsyVideoPlayer.currentState},currentPosition:$currentPosition,this:${this.hashCode()}")
        if (gsyVideoPlayer.currentState == 5 && (currentPosition == null || currentPosition != 0L)) {
            AppLogger.infoTag(TAG, "playVideo onVideoResume")
            gsyVideoPlayer.onVideoResume()
        } else if (gsyVideoPlayer.currentState == 8 || gsyVideoPlayer.currentState == 1 || gsyVideoPlayer.currentState == 2) {
            // 这些状态下延迟后再开始播放
            mainHandler.postDelayed({
                // The delayed start is skipped if the player has lost its parent meanwhile;
                // detaching also clears this pending callback through mainHandler.
                if (gsyVideoPlayer.parent != null) {
                    AppLogger.infoTag(TAG, "playVideo startPlayLogic delayed")
                    gsyVideoPlayer.startPlayLogic()
                }
            }, 400)
        } else {
            AppLogger.infoTag(TAG, "playVideo startPlayLogic")
            gsyVideoPlayer.startPlayLogic()
        }
    }

    /**
     * The player is released first, then the EventBus, process listener and activity observer
     * registrations made in init are undone, so no later event reaches a released player.
     */
    fun releaseResources() {
        AppLogger.infoTag(TAG, "releaseResources")
        releaseVideo()
        EventBus.getDefault().unregister(this)
        LXProcessLifecycleOwner.getInstance().removeListener(this)
        removeActivityObserver()
    }

    /**
     * Always prepares and plays from the start through startPlayLogic, whatever the current state.
     */
    fun replayVideo() {
        AppLogger.infoTag(TAG, "replayVideo")
        gsyVideoPlayer.startPlayLogic()
    }

    fun seekTo(value: Long) {
        AppLogger.infoTag(TAG, "seekTo value:$value")
        gsyVideoPlayer.seekTo(value)
    }

    var imageNormalOption = ImageOptions(1)

    /**
     * Runs from both constructors: inflates the layout, hides progress bar, seek bar and time
     * text, gives the player its own manager and prepares the cover view before registering for
     * events.
     */
    private fun init(context: Context) {
        // Any other context type throws ClassCastException here.
        reactContext = context as ThemedReactContext
        mute = false
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_rn_video_surface_plot_player, this, true)
        mRlRecommendVideo = contentView.findViewById(R.id.rl_recommend_root_video)
        gsyVideoPlayer = contentView.findViewById(R.id.video_item_player)
        gsyVideoPlayer.currentPlayer?.apply {
            this.bottomProgressBar?.visibility = View.INVISIBLE
            this.seekBar?.visibility = View.INVISIBLE
            this.currentTimeTextView?.visibility = View.INVISIBLE
        }
        // Must precede every use of videoManager, such as setLoop or the position check in
        // playVideo.
        videoManager = GSYVideoManager.tmpInstance(gsyVideoPlayer)
        gsyVideoPlayer.setGSYVideoPlayerManager(videoManager)
        imageNormalOption.scaleType = DeviceUtils2.getDimenPx(R.dimen.recommend_img_radius)
        imageView = UniversalView(context)
        // Taps on the cover image are dropped while the player ignores user gestures.
        imageView!!.setOnClickListener {
            if (gsyVideoPlayer.isIgnoreUserGesture()) return@setOnClickListener
            videoClickCallBack?.onVideoClick()
        }
        imageView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()

        // In state 2 a video click is sent to JS as a videoClick device event; in any other state
        // it toggles playback through the start icon. ClickUtils throttles only this click, not
        // the blank click.
        setVideoClickCallBack(object : VideoClickListener {
            override fun onVideoClick() {
                if (!ClickUtils.isClickAllowed()) {
                    return
                }
                AppLogger.infoTag(TAG, "onVideoClick currentState:${gsyVideoPlayer.currentState}")
                if (gsyVideoPlayer.currentState == 2) {
                    val event = Arguments.createMap()
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        .emit("videoClick", event)
                } else {
                    triggerStartIcon()
                }
            }

            override fun onBlankClick() {
                AppLogger.infoTag(TAG, "onClickBlank currentState:${gsyVideoPlayer.currentState}")
                if (gsyVideoPlayer.currentState == 2) {
                    val event = Arguments.createMap()
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        .emit("videoClick", event)
                }
            }
        })
        // These calls need gsyVideoPlayer bound above; the simple style is fixed before any
        // property arrives from React.
        setStyleType("STYLE_TYPE_SIMPLE")
        // Paired with the unregister in releaseResources; the pause tag reaches eventPauseVideo
        // through this registration.
        EventBus.getDefault().register(this)
        addActivityObserver()
        LXProcessLifecycleOwner.getInstance().addListener(this)
        setIsCellularNetworkAutoPlay(true)
    }

    /**
     * Attached to the player by initData; reports preparation, completion and errors to JS and
     * handles entering and leaving fullscreen.
     */
    val gsyCallback = object : GSYSampleCallBack() {
        override fun onStartPrepared(url: String?, vararg objects: Any) {
            super.onStartPrepared(url, *objects)
            AppLogger.infoTag(TAG, "onStartPrepared url:$url,objects${objects.joinToString(",")}")
        }

        // Emits both duration events, schedules a re-measure, reapplies the stored loop and mute
        // values to the prepared media, sends the play tracking event, then shows seek bar and
        // time text only in fullscreen.
        override fun onPrepared(url: String, vararg objects: Any) {
            super.onPrepared(url, *objects)
            AppLogger.infoTag(TAG, "onPrepared url:$url,objects:${objects.joinToString(",")}")
            emitPrepareToPlay(gsyVideoPlayer.duration)
            post(measureRunnable)
            emitReadyToPlay(gsyVideoPlayer.duration)
            videoManager?.apply {
                setLooping(loop)
            }
            //播放埋点
            val build = TrackerModel()
            build.product_id = productId
            build.video_id = url
            TrackerManager.getInstance().trackModelEvent("lxzz_40000003_Content_Click_playvideo",build)

            applyMute(mute)
            if (gsyVideoPlayer.currentPlayer.isIfCurrentIsFullscreen) {
                gsyVideoPlayer.currentPlayer.apply {
                    this.bottomProgressBar.visibility = View.INVISIBLE
                    this.seekBar.visibility = View.VISIBLE
                    this.currentTimeTextView.visibility = View.VISIBLE
                }
            } else {
                gsyVideoPlayer.currentPlayer.apply {
                    this.bottomProgressBar.visibility = View.INVISIBLE
                    this.seekBar.visibility = View.INVISIBLE
                    this.currentTimeTextView.visibility = View.INVISIBLE
                }
            }
        }

        // Start-icon and blank clicks post an empty string under the same EventBus tag that
        // fullscreen changes use with a boolean.
        override fun onClickStartIcon(url: String, vararg objects: Any) {
            super.onClickStartIcon(url, *objects)
            AppLogger.infoTag(TAG, "onClickStartIcon url:$url")
            EventBus.getDefault().post("", "EVENT_VIDEO_ARTICLE_BIG_SMALL")
        }

        override fun onClickBlank(url: String, vararg objects: Any) {
            super.onClickBlank(url, *objects)
            AppLogger.infoTag(TAG, "onClickBlank url:$url")
            videoClickCallBack?.onBlankClick()
            EventBus.getDefault().post("", "EVENT_VIDEO_ARTICLE_BIG_SMALL")
        }

        // Expects objects[0] to be a String title; the player is flagged landscape and the sound
        // icon follows the manager's mute state.
        override fun onEnterFullscreen(url: String, vararg objects: Any) {
            super.onEnterFullscreen(url, *objects)
            AppLogger.infoTag(TAG, "onEnterFullscreen url:$url,objects:${objects.joinToString(",")}")
            gsyVideoPlayer.setRnVerticalFlag("landscape")
            gsyVideoPlayer.currentPlayer.titleTextView.text = (objects[0] as String)
            EventBus.getDefault().post(false, "EVENT_VIDEO_ARTICLE_BIG_SMALL")
            val soundView: ImageView = gsyVideoPlayer.currentPlayer.soundView

            VideoPlayerUtils.updateSoundIcon(soundView, videoManager?.isNeedMute == true)
            gsyVideoPlayer.currentPlayer.titleTextView.text = (objects[0] as String)
        }


        // Emits onPlayToEnd with an empty payload; onProgress can also emit it near the end.
        override fun onAutoComplete(url: String, vararg objects: Any) {
            super.onAutoComplete(url, *objects)
            AppLogger.infoTag(TAG, "onAutoComplete url:$url")
            val event = Arguments.createMap()
            emitEvent("onPlayToEnd", event)
        }

        // Only errors reported with at most two extra objects release the player and emit
        // onPlayFailed with code -1.
        override fun onPlayError(url: String, vararg objects: Any) {
            super.onPlayError(url, *objects)
            AppLogger.infoTag(TAG, "onPlayError url:$url,${objects.size},objects:${objects.joinToString(",")}")
            if (objects.size <= 2) {
                releaseVideo()
                emitPlayFailed(-1, "资源错误")
            }
        }

        // After leaving fullscreen the view is re-measured, playback restarts if the position is 0
        // or resumes otherwise, and one second later the player is paused, so the inline view
        // comes back paused.
        override fun onQuitFullscreen(url: String, vararg objects: Any) {
            super.onQuitFullscreen(url, *objects)
            AppLogger.infoTag(TAG, "onQuitFullscreen url:$url,objects:${objects.joinToString(",")}")
            gsyVideoPlayer.setRnVerticalFlag(null)
            gsyVideoPlayer.currentPlayer.totalTimeTextView.visibility = View.VISIBLE
            EventBus.getDefault().post(true, "EVENT_VIDEO_ARTICLE_BIG_SMALL")
            val soundView: ImageView = gsyVideoPlayer.currentPlayer.soundView
            VideoPlayerUtils.updateSoundIcon(soundView, videoManager?.isNeedMute == true)
            post(measureRunnable)
            if (gsyVideoPlayer.gsyVideoManager.currentPosition == 0L) {
                gsyVideoPlayer.startPlayLogic()
            } else {
                gsyVideoPlayer.onVideoResume()
            }
            mainHandler.postDelayed(
                {
                    gsyVideoPlayer.onVideoPause()
                }, 1000
            )
        }

        override fun onReportAutomaticPlayOver(url: String, vararg objects: Any) {
            super.onReportAutomaticPlayOver(url, *objects)
            AppLogger.infoTag(TAG, "onReportAutomaticPlayOver url:$url")
        }
    }

    /**
     * Forces a measure at the current width and height, both EXACTLY, and a layout at the current
     * bounds; posted after requestLayout, preparation and fullscreen exit so the player's children
     * get the view's own size.
     */
    private val measureRunnable = Runnable {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        AppLogger.infoTag(TAG, "measureAndLayout left:${this.left},top:${this.top},right:${this.right},bottom:${this.bottom},width:${this.width},height:${this.height}")
        layout(this.left, this.top, this.right, this.bottom)
    }


    /**
     * Returning true claims every touch for this view; reactTagForTouch then reports its own id.
     */
    override fun interceptsTouchEvent(touchX: Float, touchY: Float): Boolean {
        return true
    }

    /**
     * Only pauses; onEnterForeground does not resume, so playback restarts through JS or a later
     * attach.
     */
    override fun onEnterBackground() {
        AppLogger.infoFormat("onEnterBackground----")
        pauseVideo()
    }


    override fun onEnterForeground() {
        AppLogger.infoFormat("onEnterForeground----")
    }

    /**
     * With no url nothing has been built; with autoPlay set, playback resumes or restarts through
     * playVideo.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.infoTag(TAG, "onAttachedToWindow")
        if (url == null) {
            return
        }
        if (autoPlay) {
            AppLogger.infoTag(TAG, "onAttachedToWindow onVideoResume")
            resumeVideo()
        }
    }

    /**
     * Clearing mainHandler drops any pending delayed start and post-fullscreen pause before the
     * player is paused.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.infoTag(TAG, "onDetachedFromWindow")
        mainHandler.removeCallbacksAndMessages(null)
        pauseVideo()

    }

    fun emitPlayTimeChanged(progress: Int, duration: Int) {
        val event = Arguments.createMap()
        event.putInt("current", progress)
        event.putInt("duration", duration)
        emitEvent("onPlayTimeChanged", event)
    }

    /**
     * With duration 10000 and currentPosition 9900, 9900 > 9890, so onPlayToEnd is emitted, and
     * again on each later tick past that point; onPlayTimeChanged goes out on every tick, and
     * logging happens only when progress is a multiple of 10.
     */
    override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        if (progress % 10 == 0) {
            AppLogger.debugFormat("LXRNVideoViewManager onProgress progress:$progress,secProgress:$secProgress,currentPosition:$currentPosition,duration:$duration")
        }

        if (currentPosition > duration - 110) {
            val event = Arguments.createMap()
            emitEvent("onPlayToEnd", event)
        }
        emitPlayTimeChanged(currentPosition, duration)
    }

    /**
     * Unlike setResizeMode alone, this also applies the resulting show type to the player at once.
     */
    fun changeResizeMode(resizeMode: String?) {
        AppLogger.infoTag(TAG, "changeResizeMode resizeMode:$resizeMode")
        this.setResizeMode(resizeMode)
        gsyVideoPlayer.applyShowType(this.resizeMode)
    }

    /**
     * Stores the flag, sets it on the player and updates its mute state; onPrepared calls this
     * again with the stored value.
     */
    fun applyMute(mute: Boolean) {
        setMuteData(mute)
        gsyVideoPlayer.updateMuteState(mute)
    }

    fun triggerStartIcon() {
        gsyVideoPlayer.clickStartIcon()
    }

    override fun reactTagForTouch(touchX: Float, touchY: Float): Int {
        return id
    }

    //启用播放
    fun setAutoPlay(autoPlay: Boolean) {
        AppLogger.infoTag(TAG, "setAutoPlay autoPlay:$autoPlay")
        this.autoPlay = autoPlay
    }


    /**
     * Every layout request also posts the manual measure and layout pass.
     */
    override fun requestLayout() {
        super.requestLayout()
        post(measureRunnable)
    }


    /**
     * Takes the product id string sent in tracking; it overloads View.setId(Int), which still sets
     * the id used by emitEvent.
     */
    fun setId(id: String?) {
        this.productId = id
    }

    fun setVideoClickCallBack(videoClickCallBack: VideoClickListener?) {
        this.videoClickCallBack = videoClickCallBack
    }

    /**
     * Lets the player start automatically on a cellular network; init turns it on.
     */
    fun setIsCellularNetworkAutoPlay(value: Boolean) {
        gsyVideoPlayer.setIsCellularNetworkAutoPlay(value)
    }

    //循环播放
    fun setLoop(loop: Boolean) {
        this.loop = loop
        // onPrepared applies the stored value again, so a loop set before preparation is not lost.
        videoManager?.apply {
            setLooping(loop)
        }
    }

    fun setMuteData(mute: Boolean) {
        this.mute = mute
        gsyVideoPlayer.setIsMute(mute)
    }

    /**
     * Only "contain" and "cover" are recognised; null or any other string leaves resizeMode
     * unchanged.
     */
    fun setResizeMode(resizeMode: String?) {
        AppLogger.infoTag(TAG, "setResizeMode resizeMode:$resizeMode")
        if ("contain" == resizeMode) {
            this.resizeMode = 0
        } else if ("cover" == resizeMode) {
            this.resizeMode = 4
        }
    }


    fun setSpeed(speed: Float) {
        AppLogger.infoTag(TAG, "setSpeed speed:$speed")
        gsyVideoPlayer.setSpeed(speed)
    }

    /**
     * 设置样式类型
     *
     * @param styleType StyleType
     */
    fun setStyleType(styleType: String?) {
        gsyVideoPlayer.setStyleType(styleType)
    }

    //视频地址
    fun setUrl(url: String?) {
        AppLogger.infoTag(TAG, "setUrl setUrl:$url,this.url:${this.url}}")
        // TextUtils.equals treats two nulls as equal, so only a real change flags needInitVideo;
        // the player itself is not rebuilt here.
        if (!TextUtils.equals(this.url, url)) {
            this.url = url
            needInitVideo = true
        }
    }

    /**
     * Builds the player from the current properties, preloading the cover and attaching
     * gsyCallback and this progress listener, so it must run after url, cache and resize mode are
     * set.
     */
    fun initData() {
        AppLogger.infoTag(TAG, "initData>> url:$url,cache:$cache")
        gsyVideoPlayer.setVerticalDataVideo(true)
        imageNormalOption.localPath = surfacePlot
        imageView!!.preloadImage(imageNormalOption)
        gsyVideoOptionBuilder
            .setIsTouchWiget(false)
            .setThumbImageView(
                if (!TextUtils.isEmpty(surfacePlot)) imageView else null
            )
            .setUrl(url)
            .setVideoTitle("")
            .setCacheWithPlay(cache)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setVideoAllCallBack(gsyCallback)
            .setGSYVideoProgressListener(this)
            .build(gsyVideoPlayer)
        // Title and back button are hidden, remaining time is shown, and the current show type is
        // applied after the build.
        gsyVideoPlayer.titleTextView.visibility = View.GONE

        gsyVideoPlayer.setShowResidueTime(true)

        gsyVideoPlayer.backButton.visibility = View.GONE

        gsyVideoPlayer.setAutoFullWithSize(true)
        gsyVideoPlayer.applyShowType(resizeMode)
        // Replaces the player's own fullscreen button handling so fullscreen opens in the current
        // activity.
        gsyVideoPlayer.fullscreenButton.setOnClickListener {
            startFullscreen(gsyVideoPlayer)
        }
    }

    /**
     * Called after a batch of property updates; it rebuilds and, with autoPlay, plays only when
     * the url changed, clearing needInitVideo last.
     */
    fun onAfterUpdateTransaction() {
        AppLogger.infoTag(TAG, "onAfterUpdateTransaction mNeedInitVideo:$needInitVideo")
        if (!needInitVideo) {
            return
        }
        initData()
        if (autoPlay) {
            playVideo()
        }
        needInitVideo = false
    }

    /**
     * Main-looper handler for the delayed start and the post-fullscreen pause;
     * onDetachedFromWindow clears all its pending callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * onPlayError calls this with -1 and a fixed message after releasing the player.
     */
    fun emitPlayFailed(errorCode: Int, errorMessage: String) {
        val event = Arguments.createMap()
        event.putInt("errorCode", errorCode)
        event.putString("errorMessage", errorMessage)
        emitEvent("onPlayFailed", event)
        AppLogger.infoTag(TAG, "onPlayFailed errorCode:$errorCode,errorMessage:$errorMessage")
    }


    /**
     * onVideoClick comes from the cover image tap, onBlankClick from the player's blank-area
     * callback.
     */
    interface VideoClickListener {
        fun onVideoClick()
        fun onBlankClick()
    }

    companion object {
        const val TAG = "VideoSurfacePlotLayout"
    }

}
