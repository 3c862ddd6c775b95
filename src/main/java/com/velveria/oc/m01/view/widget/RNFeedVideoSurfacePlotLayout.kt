/*
 * Wraps a video player item from its inflated layout so it can be used from a React Native
 * context, and configures that player with a rounded cover image, playback options and callbacks.
 * Callers set the cover path, product id, play position and flags, then setVideoUrl or setVideoRes
 * stores the video id and runs bindVideo, which builds the options onto the player. Player
 * callbacks pick the mute state, show or hide progress controls, update sound icons, post
 * fullscreen and click events on the EventBus under one tag, and react to two error codes. Every
 * requestLayout, and also the prepare and quit-fullscreen callbacks, post a runnable that measures
 * and lays out this view again at its current size.
 */
package com.velveria.oc.m01.view.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.load.widget.UniversalView
import com.velveria.oc.m01.R
import com.velveria.oc.video.businessutils.VideoPlayerUtils
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailPgcRecyclerViewActivity
import com.facebook.react.uimanager.ThemedReactContext
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.tracker.bean.TrackerModel
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import image.ImageOptions
import logging3.AppLogger
import org.simple.eventbus.EventBus

class RNFeedVideoSurfacePlotLayout : RelativeLayout {
    private var mRlRecommendVideo: RelativeLayout? = null
    private var videoOptionBuilder: GSYVideoOptionBuilder? = null
    /**
     * Found in initView from the layout and replaceable through setGsyVideoPlayer; bindVideo, the
     * click handlers, fullscreen and setStyleType dereference it with !!, so it must be non-null
     * before they run.
     */
    private var gsyVideoPlayer: RNSampleCoverVideo? = null
    /**
     * Stays false until setAutoPlayFlag runs with a player present; while false, onPrepared sets
     * the global mute state from sIsPgcFlag, and while true onPrepared leaves mute unchanged.
     */
    private var autoPlayFlag = false
    private var mViewVideo: View? = null

    companion object {
        const val TAG: String = "VideoSurfacePlotLayout"
    }

    private var coverUrl: String? = null
        /**
         * Gets its corner radius in initView; bindVideo then sets its local path to surfacePlot
         * before preloading the cover.
         */
        private var imageNormalOption: ImageOptions = ImageOptions(1)
    private var imageView: UniversalView? = null
    private var surfacePlot:String? = null
    /**
     * Passed to the builder as the playback URL and also reported as the video id in the prepare
     * tracking event.
     */
    private var videoId:String? = null
    private var videoClickCallBack: VideoClickCallBack? = null
    private var productId: String? = null
    /**
     * Read only inside bindVideo, so a new value takes effect at the next bind.
     */
    private var position = 0
    /**
     * Filled lazily by findCachedViewById and emptied only by clearViewCache.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context?) {
        autoPlayFlag = false
        // With attachToRoot true the layout's children are added to this view and inflate returns
        // this view, so the lookups below search this layout.
        val view = LayoutInflater.from(this.context).inflate(R.layout.layout_rn_video_surface_plot, this, true)

        mRlRecommendVideo = view.findViewById(R.id.rl_recommend_root_video)
        gsyVideoPlayer = view.findViewById(R.id.video_item_player)
        this.mViewVideo = view.findViewById(R.id.view_video)
        //设置图片特殊圆角化处理参数
        imageNormalOption.setCornerRadius(
            DeviceUtils2.getDimenPx(R.dimen.recommend_img_radius))

        // The cover view is built in code rather than taken from the layout; bindVideo hands it to
        // the player as the thumbnail, and its clicks go to onImageViewClick.
        imageView = UniversalView(context).apply {
            setOnClickListener {
                onImageViewClick(it)
            }
            setScaleType(ImageView.ScaleType.CENTER_CROP)
        }

        // Created once; each bindVideo reconfigures this same builder and builds it onto the
        // player again.
        videoOptionBuilder = GSYVideoOptionBuilder()

    }


    private fun onImageViewClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // The click is tracked first; when the player ignores user gestures the callback is not
        // told of it.
        if (gsyVideoPlayer!!.isIgnoreUserGesture) return
        videoClickCallBack?.onPlayerClick()
    }

    private fun onFullscreenClick(view: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        startFullscreen(
            gsyVideoPlayer!!
        )
    }

    /**
     * A ThemedReactContext is not an Activity, so its current activity is passed for the
     * fullscreen window; any other context is passed as it is.
     */
    private fun startFullscreen(
        player: StandardGSYVideoPlayer
    ) {
        AppLogger.info(TAG, "全屏按键处理")
        if (context is ThemedReactContext) {
            player.startWindowFullscreen((context as ThemedReactContext).currentActivity, true, true);

        } else {
            player.startWindowFullscreen(context, true, true);

        }
    }

    /**
     * Every layout request also queues a measure-and-layout pass on this view's message queue, so
     * children are measured and laid out again once the request has been made.
     */
    override fun requestLayout() {
        super.requestLayout()
        post(measureRunnable)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val measureRunnable = Runnable {
        measureAndLayout()
    }

    /**
     * Uses the size already assigned as EXACTLY specs, so children fill exactly that box; for
     * example a 360 by 203 view measures its children at 360 by 203. Before the first layout width
     * and height are 0, so children are measured at zero.
     */
    private fun measureAndLayout() {
        val width = width
        val height = height
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The only work posted to this handler is the delayed pause from onQuitFullscreen, so
        // clearing it stops that pause from running after detach.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * On a cache miss it searches with findViewById and stores only a found view, so an id that is
     * absent is searched again on each call.
     */
    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: run {
            val view = findViewById<View>(id)
            view?.also { viewCache[id] = it }
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }


    fun setGsyVideoPlayer(videoPlayer: RNSampleCoverVideo?){
        gsyVideoPlayer = videoPlayer
    }
    fun getGsyVideoPlayer(): RNSampleCoverVideo? {
        return gsyVideoPlayer
    }
    /**
     * Does nothing when no player is set.
     */
    fun clickPlayIcon(){
        if(gsyVideoPlayer != null){
            gsyVideoPlayer!!.clickStartIcon()
        }
    }
    /**
     * Uses the current surfacePlot, videoId and position, so their setters must run first;
     * imageView and gsyVideoPlayer must be non-null.
     */
    fun bindVideo() {
        AppLogger.info(TAG, " initData " + videoId)
        gsyVideoPlayer!!.setVerticalDataVideo(true);
        imageNormalOption.setLocalPath(surfacePlot);
        imageView!!.preloadImage(imageNormalOption)
        val header: MutableMap<String, String> = HashMap(1)
        header["ee"] = "33"

        // Touch gestures are off, the cover view is the thumbnail, videoId is the URL, TAG is the
        // play tag and the stored position is the play position.
        videoOptionBuilder!!.setIsTouchWiget(false)
            .setThumbImageView(imageView)
            .setUrl(videoId)
            .setVideoTitle("")
            .setCacheWithPlay(true)
            .setCacheWithPlay(true)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag(TAG)
            .setMapHeadData(header)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setPlayPosition(position)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    post(measureRunnable);
                    // Only when auto play is off is the global mute state set here, and the mute
                    // button view is made to match it.
                    if (!autoPlayFlag) {
                        // This flag is static and ClickVideoListener writes it on each sound
                        // toggle, so the last toggle from any instance decides the mute state for
                        // the next prepared video.
                        if (DetailPgcRecyclerViewActivity.sIsPgcFlag) {
                            GSYVideoManager.instance().setNeedMute(true)
                            gsyVideoPlayer!!.setMuteModeView(true)
                        } else {
                            GSYVideoManager.instance().setNeedMute(false)
                            gsyVideoPlayer!!.setMuteModeView(false)
                        }
                    }

                    // A tracking event with the product and video id is sent on each prepare,
                    // whether or not auto play is on.
                    val trackerModel = TrackerModel()
                    trackerModel.product_id = productId
                    trackerModel.video_id = videoId
                    TrackerManager.getInstance().trackModelEvent("lxzz_40000003_Content_Click_playvideo", trackerModel)

                    // In fullscreen the seek bar and current time are shown, inline both are
                    // hidden; the bottom progress bar is hidden in both cases.
                    if (gsyVideoPlayer!!.currentPlayer.isIfCurrentIsFullscreen) {
                        gsyVideoPlayer!!.currentPlayer.bottomProgressBar.setVisibility(View.INVISIBLE)
                        gsyVideoPlayer!!.currentPlayer.seekBar.setVisibility(View.VISIBLE)
                        gsyVideoPlayer!!.currentPlayer.currentTimeTextView.setVisibility(View.VISIBLE)
                    } else {
                        gsyVideoPlayer!!.currentPlayer.bottomProgressBar.setVisibility(View.INVISIBLE)
                        gsyVideoPlayer!!.currentPlayer.seekBar.setVisibility(View.INVISIBLE)
                        gsyVideoPlayer!!.currentPlayer.currentTimeTextView.setVisibility(View.INVISIBLE)
                    }


                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Clears the orientation flag that onEnterFullscreen set to landscape.
                    gsyVideoPlayer!!.setRnVerticalFlag(null);

                    gsyVideoPlayer!!.currentPlayer.totalTimeTextView.setVisibility(View.VISIBLE)
                    // 1.全屏到窗口
                    EventBus.getDefault().post(true, "EVENT_VIDEO_ARTICLE_BIG_SMALL")

                    val soundView: ImageView? = gsyVideoPlayer!!.currentPlayer.soundView
                    // The sound icon mirrors the global mute state, since the fullscreen and
                    // inline players share it.
                    if (GSYVideoManager.instance().isNeedMute) {
                        VideoPlayerUtils.updateSoundIcon(soundView, true);
                    } else {
                        VideoPlayerUtils.updateSoundIcon(soundView, false);
                    }
                    post(measureRunnable);
                    // A position of 0 means playback never advanced, so it starts from the
                    // beginning; otherwise it resumes where it stopped.
                    if (gsyVideoPlayer!!.gsyVideoManager.currentPosition == 0L) {
                        gsyVideoPlayer!!.startPlayLogic()
                    } else {
                        gsyVideoPlayer!!.onVideoResume()
                    }
                    // 1s 后暂停播放
                    handler.postDelayed({ gsyVideoPlayer!!.onVideoPause() }, 1000L)
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    gsyVideoPlayer!!.setRnVerticalFlag("landscape");
                    // Takes the title from the first callback argument; an empty argument list or
                    // a non-String first argument makes this line throw.
                    gsyVideoPlayer!!.currentPlayer.titleTextView.text = objects[0] as String?
                    // 1.窗口到全屏
                    EventBus.getDefault().post(false, "EVENT_VIDEO_ARTICLE_BIG_SMALL")

                    val soundView: ImageView? = gsyVideoPlayer!!.currentPlayer.soundView
                    if (GSYVideoManager.instance().isNeedMute) {
                        VideoPlayerUtils.updateSoundIcon(soundView, true);
                    } else {
                        VideoPlayerUtils.updateSoundIcon(soundView, false);
                    }
                    gsyVideoPlayer!!.currentPlayer.titleTextView.text = objects[0] as String?
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    super.onClickStartIcon(url, *objects)
                    // Subscribers on this tag get a Boolean for fullscreen changes and an empty
                    // String for clicks.
                    EventBus.getDefault().post("", "EVENT_VIDEO_ARTICLE_BIG_SMALL")

                }

                override fun onClickBlank(url: String?, vararg objects: Any?) {
                    super.onClickBlank(url, *objects)
                    // The blank click reaches the callback before the event is posted.
                    if (videoClickCallBack != null) {
                        videoClickCallBack!!.onBlankClick()
                    }
                    EventBus.getDefault().post("", "EVENT_VIDEO_ARTICLE_BIG_SMALL")
                }

                override fun onReportAutomaticPlayOver(url: String?, vararg objects: Any?) {
                    super.onReportAutomaticPlayOver(url, *objects)
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    // The error code is read only when at least three arguments arrive; the third
                    // must be an Int or the cast throws.
                    if (objects.size > 2) {
                        AppLogger.error(
                            TAG,
                            "播放器错误 url:" + url + ",obj:" + objects[2]
                        )
                        val error = objects[2] as Int
                        // Code 193 calls switchTo4G and 194 calls onNetworkToWifi(true); any other
                        // code is only logged.
                        when (error) {
                            193 -> {
                                gsyVideoPlayer!!.switchTo4G();
                            }
                            194 -> {
                                gsyVideoPlayer!!.onNetworkToWifi(true)
                            }
                        }
                    }
                }
            }).build(gsyVideoPlayer)
        // These run after build so they change the player that build configured: no title, no back
        // button, time shown as remaining.
        gsyVideoPlayer!!.titleTextView.setVisibility(View.GONE)
        gsyVideoPlayer!!.setShowResidueTime(true)
        //返回按钮
        gsyVideoPlayer!!.getBackButton().setVisibility(View.GONE)

        gsyVideoPlayer!!.setAutoFullWithSize(true)
        // A new listener is set on each bind; only its sound handler changes state.
        gsyVideoPlayer!!.setOnClickVideoListener(ClickVideoListener())
        //设置点击全屏的按钮
        gsyVideoPlayer!!.fullscreenButton.setOnClickListener { onFullscreenClick(it) }
    }



    /**
     * onPlayerClick comes from a cover click unless gestures are ignored; onBlankClick comes from
     * the player's blank-area callback.
     */
    interface VideoClickCallBack {
        fun onPlayerClick();
        fun onBlankClick();
    }
    fun setVideoClickCallBack(callBack: VideoClickCallBack?) {
        this.videoClickCallBack = callBack
    }
    /**
     * Does nothing when no player is set.
     */
    fun setIsCellularNetworkAutoPlay(isAllow: Boolean) {
        gsyVideoPlayer?.setIsCellularNetworkAutoPlay(isAllow)
    }

    //设置播放视频的时候是否循环播放
    fun setLoop(b: Boolean) {
        gsyVideoPlayer?.isLooping = b;
    }
    fun setId(productId: String?){
        this.productId = productId
    }
    /**
     * With no player the flag is not stored either, so onPrepared keeps using the earlier value.
     */
    fun setAutoPlayFlag(autoPlayFlag: Boolean){
        if(gsyVideoPlayer != null){
            this.autoPlayFlag = autoPlayFlag
            gsyVideoPlayer!!.updateMuteState(autoPlayFlag)
        }
    }
    /**
     * Does nothing when no player is set.
     */
    fun setIgnoreUserGesture(ignoreUserGesture: Boolean) {
        if(gsyVideoPlayer != null){
            gsyVideoPlayer!!.isIgnoreUserGesture = ignoreUserGesture
        }
    }
    fun setPosition(position: Int){
        this.position = position
    }
    fun getMViewVideo():View?{
        return mViewVideo
    }
    fun setMViewVideo(viewVideo:View?){
        this.mViewVideo = viewVideo
    }
    fun getMRlRecommendVideo(): RelativeLayout? {
        return mRlRecommendVideo
    }
    fun setMRlRecommendVideo(rlRecommendVideo: RelativeLayout?){
        this.mRlRecommendVideo = rlRecommendVideo
    }
    fun getImageNormalOption(): ImageOptions {
        return imageNormalOption
    }
    fun setImageNormalOption(imageNormalOption: ImageOptions){
        this.imageNormalOption = imageNormalOption
    }
    fun getImageView(): UniversalView? {
        return imageView
    }
    fun setImageView(imageView: UniversalView?){
        this.imageView = imageView
    }


    fun setSurfacePlot(surfacePlot: String?){
        this.surfacePlot = surfacePlot
    }
    fun startPlay(){
        if(gsyVideoPlayer != null){
            gsyVideoPlayer!!.startPlayLogic()
        }
    }
    /**
     * Requires a player; a null one throws here.
     */
    fun setStyleType(styleType: String?) {
        gsyVideoPlayer!!.setStyleType(styleType)
    }
    /**
     * Both setVideoUrl and setVideoRes store the id and rebind right away, so the cover path,
     * position and product id must be set before either.
     */
    fun setVideoUrl(videoId: String?, isPlay: Boolean) {
        this.videoId = videoId
        bindVideo();
    }
    fun setVideoRes(videoId: String?) {
        this.videoId = videoId
        bindVideo();
    }
    fun pausePlayback() {
        gsyVideoPlayer?.onVideoPause()
    }
    fun completePlayback(){
        gsyVideoPlayer?.onCompletion()
    }
    /**
     * Starts playback only when the player's current player is not in a playing state, so a
     * running video is not restarted.
     */
    fun playIfNotPlaying(){
        gsyVideoPlayer?.let {
            if(!it.currentPlayer.isInPlayingState){
                gsyVideoPlayer!!.startPlayLogic()
            }
        }
    }
    fun completeResume(){
        gsyVideoPlayer?.onVideoResume()
    }

    /**
     * A nested class with no reference to the layout; it logs two events and writes the static
     * mute flag from the sound button.
     */
    class ClickVideoListener: GSYBaseVideoPlayer.OnClickVideoListener {

        override fun onShowBottomProgress(show: Boolean) {
            AppLogger.info(TAG, "onShowBottomProgress")

        }

        override fun onClickStartIcon(isPlay: Boolean) {
            AppLogger.info(TAG, "onClickStartIcon")
        }

        override fun onClickSound(isMute: Boolean) {
            // The flag simply follows isMute: true when muted and false when not.
            if (isMute) {
                DetailPgcRecyclerViewActivity.sIsPgcFlag = true
            } else {
                DetailPgcRecyclerViewActivity.sIsPgcFlag = false
            }
        }

    }
}
