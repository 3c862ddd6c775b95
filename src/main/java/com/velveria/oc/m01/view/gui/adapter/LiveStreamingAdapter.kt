/*
 * Binds a recommendation-feed card that plays up to three timed operations in turn: first, second
 * and tail. Each operation shows either an mp4 video (type 21) in the card's player or an H5 live
 * page (type 22) in its web view. onBindViewHolder sorts bean.operations into those slots and
 * starts bindFirstOperation. That method, like bindSecondOperation and bindTailOperation, loads
 * the content, wires the buttons through bindOperation and may schedule a task under TAG. Each run
 * of that task adds 1000 to manager.timestamp and, once an end time is reached, either binds the
 * next slot or collapses the card. The playback position is kept in savedPosition when the view
 * detaches or the HOME_ACTIVITY_ON_PAUSE event fires, and is restored on attach or resume. Most
 * methods and setters begin with PatchProxy.proxy; when it reports isSupported, the body is
 * skipped or its result is returned instead.
 */
package com.velveria.oc.m01.view.gui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.base.utils.LocaleUtils
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.utils.ViewUtils
import com.jalsania.community.entity.responsebody.RecommedBean
import com.jalsania.community.entity.responsebody.RecommedBean.OperationBean
import com.jalsania.load.widget.UniversalView
import com.velveria.car.utils.ResourceCacheManager
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendOperationManager
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.MiniAppRouter
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.FragmentVideoController
import com.velveria.oc.m01.view.widget.SampleCoverVideo
import com.velveria.oc.m01.view.widget.web.M01WebView
import com.velveria.oc.m01.view.widget.web.WebViewCallback
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.preview.helper.VideoHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import image.ImageOptions
import image.ImageSize
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Delegate for RecommedBean items whose operationStyle is 13. The adapter holds one
 * RecommendOperationManager, one FragmentVideoController and one savedPosition, so all holders it
 * binds share the same clock and the same saved playback position.
 */
class LiveStreamingAdapter: BaseAdapterDelegate<RecommedBean, LiveStreamingAdapter.LiveViewHolder>{

    companion object {
        /**
         * Passed into every PatchProxy.proxy call made by the adapter's own methods. The nested
         * classes declare their own field of this name.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Serves three purposes: the play tag given to feedVideoHelper, the key for scheduling and
         * cancelling the switching task, and the prefix of the bind log line.
         */
        const val TAG = "LiveStreamingDelegate"

        // 视频卡片外边距
        const val MARGIN_DP = 40
    }
    /**
     * Written by every bind step, so it always names the operation bound most recently. It is read
     * only as the argument for exposure tracking.
     */
    private var currentOperation: OperationBean? = null
    /**
     * Playback position restored by startLogicWithPosition when the player is at position 0. It is
     * set on detach and on the pause event, and reset to 0 when a live page loads. A value of 0
     * makes playVideo rebind rather than resume.
     */
    private var savedPosition = 0
    /**
     * The holder bound most recently. The EventBus handlers act only on this one holder, so with
     * several live cards only the last bound card is saved and resumed.
     */
    private var currentHolder: LiveViewHolder? = null
    private val imageLoader = ImageOptions(2)
    /**
     * This constructor only calls super(). The lateinit fields manager and feedVideoHelper, and
     * activity, are set only by the four-argument constructor. Binding through an instance built
     * with this constructor alone reaches manager before it is assigned.
     */
    constructor(context: Context) : super()

    /**
     * 卡片是否附着在窗口上，默认为是
     */
    private var visible = true
    /**
     * Stays null unless the four-argument constructor runs. handleAction checks this field before
     * requesting an appointment and hands it to MiniAppRouter as is.
     */
    private var activity: FragmentActivity? = null

    /**
     * Holds the clock shared by the three bind steps through manager.timestamp. handleAction
     * builds separate managers for appointment and sharing, so those actions leave this clock and
     * its task alone.
     */
    private lateinit var manager: RecommendOperationManager

    constructor(
        activity: FragmentActivity,
        page: Int,
        layoutManager: LinearLayoutManager?,
        onSupportVisibleChangedListener: SampleCoverVideo.ModeListener?
    ) : this(activity) {
        // The property initializers, including visible and imageLoader, have already run by this
        // point, through the delegated Context constructor.
        this.activity = activity
        manager = RecommendOperationManager()

        // Configures the cover image options used by loadOperationImage: a placeholder drawable,
        // and a target size of the full screen width by the pixel value of 210dp.
        imageLoader.requestCode = R.drawable.ic_video_place
        val imageSize = ImageSize(
            DeviceUtils2.getScreenWidth(M01Application.getInstance3()), DeviceUtils2.getDp210Px()
        )
        imageLoader.imageSize = imageSize
        imageLoader.scaleType = activity.resources.getDimensionPixelSize(R.dimen.recommend_img_radius)
        val userAvatarImageOption = ImageOptions(3)
        userAvatarImageOption.requestCode = R.drawable.hd_default_avatar
        ImageOptions(3).requestCode = R.drawable.hd_default_avatar
        // One controller serves every holder. It receives the list's layout manager, the mode
        // listener, the page index and TAG as its play tag before any bind uses it.
        feedVideoHelper = FragmentVideoController(activity)
        feedVideoHelper.setLayoutManager(layoutManager)
        feedVideoHelper.setOnSupportVisibleChangedListener(onSupportVisibleChangedListener)
        feedVideoHelper.page = page
        feedVideoHelper.setPlayTag2(TAG)
        // Registers the @Subscriber methods homeActivityPause and homeActivityResume for their
        // tagged events.
        EventBus.getDefault().register(this)
    }

    private lateinit var feedVideoHelper: FragmentVideoController

    /**
     * Fills in the appointment row and installs all click handlers for one operation. It runs
     * again on every bind step and after a successful appointment, and each run replaces the
     * listeners set before. When isHasAppointmentModule is false, only the appointment row is
     * hidden; the card clicks still route.
     */
    private fun bindOperation(holder: LiveViewHolder, operation: OperationBean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, operation),
                this,
                changeQuickRedirect,
                false,
                5002960,
                arrayOf<Class<*>>(LiveViewHolder::class.java,
                    OperationBean::class.java), Void.TYPE).isSupported) {
            return
        }
        // Sets the appointment texts. When the operation is already appointed, the title and
        // button text come from hasAppointedShow; otherwise they come from toAppointShow.
        currentOperation = operation
        if (operation.isHasAppointmentModule) {
            holder.operationContent.visibility = View.VISIBLE
            if (operation.isHasAppointed) {
                holder.reserveButton.text = operation.hasAppointedShow.title
                holder.liveButton.text = operation.hasAppointedShow.buttonTitle
            } else {
                holder.reserveButton.text = operation.toAppointShow.title
                holder.liveButton.text = operation.toAppointShow.buttonTitle
            }
        } else {
            holder.operationContent.visibility = View.GONE
        }
        // The action is chosen when the button is clicked, not when it is bound. After
        // onAppointSuccess sets isHasAppointed, the same listener switches to hasAppointedShow's
        // action.
        holder.liveButton.setOnClickListener( View.OnClickListener { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(operation, this@LiveStreamingAdapter, holder, view),
                    null,
                    changeQuickRedirect,
                    true,
                    5002973,
                    arrayOf<Class<*>>(OperationBean::class.java,
                        LiveStreamingAdapter::class.java,
                        LiveViewHolder::class.java,
                        View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@OnClickListener
            }
            // Clicks are dropped unless ClickUtils.isClickAllowed() returns true. Tracking by
            // FedDataAutoTrackHelper still runs for every click, because it comes first.
            if (ClickUtils.isClickAllowed()) {
                if (operation.isHasAppointed) {
                    val action = operation.hasAppointedShow.getAction()
                    handleAction(action, operation, holder)
                } else {
                    val action = operation.toAppointShow.getAction()
                    handleAction(action, operation, holder)
                }
            }
        } )
        holder.liveContainer.setOnClickListener(View.OnClickListener { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            if (PatchProxy.proxy(arrayOf<Any?>(this@LiveStreamingAdapter, operation, view),
                    null,
                    changeQuickRedirect,
                    true,
                    5002974,
                    arrayOf<Class<*>>(LiveStreamingAdapter::class.java,
                        OperationBean::class.java,
                        View::class.java),
                    Void.TYPE).isSupported) {
                return@OnClickListener
            }
            onLiveRootClick(operation)
        })
        // This callback sits on the shared feedVideoHelper, not on the holder. Each bind replaces
        // it, so a video action always opens the operation bound last on any card.
        feedVideoHelper.setVideoActionCallBack { item ->
            if (PatchProxy.proxy(arrayOf<Any?>(this@LiveStreamingAdapter, operation, item),
                    null,
                    changeQuickRedirect,
                    true,
                    5002975,
                    arrayOf<Class<*>>(LiveStreamingAdapter::class.java,
                        OperationBean::class.java,
                        RecommedBean::class.java),
                    Void.TYPE).isSupported) {
                return@setVideoActionCallBack
            }
            onLiveRootClick(operation)
        }
        holder.clickView.setOnClickListener(View.OnClickListener { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            if (PatchProxy.proxy(arrayOf<Any?>(this@LiveStreamingAdapter, operation, view),
                    null,
                    changeQuickRedirect,
                    true,
                    5002976,
                    arrayOf<Class<*>>(LiveStreamingAdapter::class.java, OperationBean::class.java, View::class.java),
                    Void.TYPE).isSupported
            ) return@OnClickListener
            onLiveRootClick(operation)
        })

    }

    /**
     * Starts the timed sequence. It seeds manager.timestamp from the server time, shows the first
     * operation and, when the operation has an end time, schedules the task that moves to the
     * second operation or hides the card. secondOperation and tailOperation are only passed along,
     * not shown here.
     */
    private fun bindFirstOperation(holder: LiveViewHolder, firstOperation: OperationBean,
                                   secondOperation: OperationBean?, tailOperation: OperationBean?, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, firstOperation, secondOperation, tailOperation, position),
                this,
                changeQuickRedirect,
                false, 5002956,
                arrayOf<Class<*>>(
                    LiveViewHolder::class.java,
                    OperationBean::class.java,
                    OperationBean::class.java,
                    OperationBean::class.java,
                    Integer.TYPE),
                Void.TYPE).isSupported
        ) {
            return
        }
        currentOperation = firstOperation
        holder.operation = (firstOperation)
        // The clock starts at serviceTimeStamp, not at the device time. Every later comparison
        // against begin and end stamps uses this value plus 1000 for each task run.
        manager.timestamp = (firstOperation.serviceTimeStamp)
        AppLogger.debugFormat("---真正播第一个 == ${manager.timestamp}")
        // Types other than 21 and 22 load neither player nor page. The buttons are still bound and
        // exposure is still tracked.
        if (firstOperation.type == 21) {
            playVideo(holder, firstOperation, position)
        } else if (firstOperation.type == 22) {
            loadLiveWeb(holder, firstOperation)
        }
        bindOperation(holder, firstOperation)
        RecommendTracker2.trackOperationExposure(currentOperation)
        // An endTimeStamp of 0 schedules nothing, so the first operation stays on the card with no
        // switch.
        if (firstOperation.endTimeStamp != 0L) {
            // The Long the task receives is only forwarded to PatchProxy; the clock advances by
            // hand below. For example, with serviceTimeStamp 7000 and endTimeStamp 10000, the
            // third run raises the clock to 10000, which ends the first operation.
            manager.scheduleTask(TAG){
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            this@LiveStreamingAdapter,
                            secondOperation,
                            holder,
                            firstOperation,
                            tailOperation,
                            position,
                            it
                        ),
                        null,
                        changeQuickRedirect,
                        true,
                        5002970,
                        arrayOf<Class<*>>(
                            LiveStreamingAdapter::class.java,
                            OperationBean::class.java,
                            LiveViewHolder::class.java,
                            OperationBean::class.java,
                            OperationBean::class.java,
                            Integer.TYPE,
                            java.lang.Long.TYPE),
                        Void.TYPE).isSupported
                ) {
                    return@scheduleTask
                }
                manager.timestamp = (manager.timestamp + 1000)
                AppLogger.debugFormat("---真正播第一个视频计时 == ${manager.timestamp}")
                if (secondOperation != null) {
                    // While a second operation exists, each run first makes the card visible and
                    // full size, before the end-time check.
                    setCardVisibility(View.VISIBLE, holder)
                    if (manager.timestamp >= firstOperation.endTimeStamp) {
                        // Once the first operation has ended, the second begins only if the clock
                        // has also reached its beginTimeStamp. For example, a clock of 10000 with
                        // a second beginTimeStamp of 12000 cancels the task and hides the card,
                        // and the second operation is never bound from here.
                        if (manager.timestamp >= secondOperation.beginTimeStamp) {
                            // The cancel under TAG comes before bindSecondOperation, which
                            // schedules its own task under the same TAG.
                            ResourceCacheManager.getInstance().cancelTask(TAG)
                            bindSecondOperation(holder, secondOperation, tailOperation, position)
                        } else {
                            ResourceCacheManager.getInstance().cancelTask(TAG)
                            setCardVisibility(View.GONE, holder)
                        }
                    }
                } else {
                    // With no second operation, reaching the end time cancels the task and
                    // collapses the card. tailOperation is never used in this case.
                    if (manager.timestamp >= firstOperation.endTimeStamp) {
                        ResourceCacheManager.getInstance().cancelTask(TAG)
                        setCardVisibility(View.GONE, holder)
                    }
                }

            }
        }
    }

    /**
     * The last step of the sequence. It runs on the clock carried over from the earlier steps and
     * never resets manager.timestamp. When the tail's end time is reached, the card is collapsed
     * and nothing follows.
     */
    private fun bindTailOperation(holder: LiveViewHolder, operation: OperationBean, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, operation, position),
                this,
                changeQuickRedirect,
                false,
                5002958,
                arrayOf<Class<*>>(LiveViewHolder::class.java, OperationBean::class.java, Integer.TYPE),
                Void.TYPE).isSupported
        ) {
            return
        }
        currentOperation = operation
        holder.operation = (operation)
        RecommendTracker2.trackOperationExposure(currentOperation)
        if (operation.type == 21) {
            playVideo(holder, operation, position)
        } else if (operation.type == 22) {
            loadLiveWeb(holder, operation)
        }
        bindOperation(holder, operation)
        // As with the other steps, an endTimeStamp of 0 leaves the tail showing with no task
        // scheduled.
        if (operation.endTimeStamp != 0L) {
            manager.scheduleTask(TAG) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(this@LiveStreamingAdapter, operation, holder, it),
                        null,
                        changeQuickRedirect,
                        true,
                        5002972,
                        arrayOf<Class<*>>(
                            LiveStreamingAdapter::class.java,
                            OperationBean::class.java,
                            LiveViewHolder::class.java,
                            java.lang.Long.TYPE
                        ),
                        Void.TYPE).isSupported
                ) {
                    return@scheduleTask
                }
                manager.timestamp = (manager.timestamp + 1000)
                if (manager.timestamp >= operation.endTimeStamp) {
                    ResourceCacheManager.getInstance().cancelTask(TAG)
                    AppLogger.debugFormat("---结束后置视频---")
                    setCardVisibility(View.GONE, holder)
                }
            }
        }
    }

    /**
     * 加载直播页面H5
     */
    private fun loadLiveWeb(holder: LiveViewHolder, operation: OperationBean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, operation),
                this,
                changeQuickRedirect,
                false,
                5002959,
                arrayOf<Class<*>>(LiveViewHolder::class.java, OperationBean::class.java),
                Void.TYPE).isSupported) {
            return
        }
        // The locale check picks englishLiveUrl for overseas builds and chineseLiveUrl otherwise.
        // The same suffix is then appended to either URL.
        currentOperation = operation
        val liveUrl: String
        if (LocaleUtils.isOverseasBuild()) {
            liveUrl = operation.englishLiveUrl + "?purePlayer=1#li"
        } else {
            liveUrl = operation.chineseLiveUrl + "?purePlayer=1#li"
        }
        // The web view is made visible and the video player hidden, so only one of the two shows
        // at a time. playVideo reverses both.
        holder.liveWebView.curWebUrl = liveUrl
        holder.liveWebView.setWebChromeClient(LiveWebChromeClient())
        holder.liveWebView.setVisibility(View.VISIBLE)
        holder.videoPlayer.setVisibility(View.GONE)
        // Resetting to 0 means that a later playVideo on this adapter starts a fresh bind instead
        // of resuming an earlier video position.
        savedPosition = 0
        holder.liveWebView.loadWithCallback(LiveWebViewClient())
        AppLogger.debugFormat("loadLive ---liveUrl---$liveUrl")
    }

    /**
     * 加载前置/后置图片
     */
    private fun loadOperationImage(holder: LiveViewHolder, operation: OperationBean) {
        // The image goes into the holder's universalView. playVideo later passes that view to
        // feedVideoHelper.bindVideo.
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, operation),
                this,
                changeQuickRedirect,
                false,
                5002969,
                arrayOf<Class<*>>(LiveViewHolder::class.java, OperationBean::class.java),
                Void.TYPE).isSupported) {
            return
        }
        val imageUrl = operation.image
        // playVideo calls this method only for a non-empty image. A whitespace-only value can
        // still pass that check, be judged blank by StringUtils2 and hide the video player.
        if (StringUtils2.isBlank(imageUrl)) {
            ViewUtils.setViewVisibility(holder.videoPlayer, View.GONE)
        } else {
            imageLoader.localPath = imageUrl
            holder.universalView.preloadImage(imageLoader)
        }
    }

    /**
     * The middle step of the sequence. It keeps a running clock when reached from
     * bindFirstOperation's task, and otherwise seeds the clock from this operation's
     * serviceTimeStamp. It then schedules the switch to the tail or the collapse of the card.
     */
    private fun bindSecondOperation(holder: LiveViewHolder, secondOperation: OperationBean,
                                    tailOperation: OperationBean?, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    holder,
                    secondOperation,
                    tailOperation,
                    position
                ),
                this,
                changeQuickRedirect,
                false,
                5002957,
                arrayOf<Class<*>>(
                    LiveViewHolder::class.java,
                    OperationBean::class.java,
                    OperationBean::class.java,
                    Integer.TYPE),
                Void.TYPE).isSupported
        ) {
            return
        }
        currentOperation = secondOperation
        holder.operation = (secondOperation)
        // The clock is overwritten only when it is 0. Because manager lives as long as the
        // adapter, a value left by an earlier bind is also kept.
        if (manager.timestamp == 0L) {
            manager.timestamp = (secondOperation.serviceTimeStamp)
        }
        if (secondOperation.type == 21) {
            playVideo(holder, secondOperation, position)
        } else if (secondOperation.type == 22) {
            loadLiveWeb(holder, secondOperation)
        }
        bindOperation(holder, secondOperation)
        RecommendTracker2.trackOperationExposure(currentOperation)
        if (secondOperation.endTimeStamp != 0L) {
            manager.scheduleTask(TAG) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            this@LiveStreamingAdapter,
                            secondOperation,
                            tailOperation,
                            holder,
                            position,
                            it
                        ),
                        null,
                        changeQuickRedirect,
                        true,
                        5002971,
                        arrayOf<Class<*>>(
                            LiveStreamingAdapter::class.java,
                            OperationBean::class.java,
                            OperationBean::class.java,
                            LiveViewHolder::class.java,
                            Integer.TYPE,
                            java.lang.Long.TYPE),
                        Void.TYPE).isSupported
                ) {
                    return@scheduleTask
                }
                manager.timestamp = (manager.timestamp + 1000)
                AppLogger.debugFormat("---当前时间---" + manager.timestamp + "--结束时间=" + secondOperation.endTimeStamp)
                // This mirrors bindFirstOperation. The tail starts once the second operation has
                // ended and the clock has reached the tail's beginTimeStamp. If the second has
                // ended but the tail has not begun, the task is cancelled and the card hidden with
                // no later retry.
                if (tailOperation != null) {
                    if (manager.timestamp >= secondOperation.endTimeStamp) {
                        if (manager.timestamp >= tailOperation.beginTimeStamp) {
                            ResourceCacheManager.getInstance().cancelTask(TAG)
                            AppLogger.debugFormat("---开始后置视频---")
                            bindTailOperation(holder, tailOperation, position)
                        } else {
                            ResourceCacheManager.getInstance().cancelTask(TAG)
                            setCardVisibility(View.GONE, holder)
                        }
                    }
                } else {
                    if (manager.timestamp >= secondOperation.endTimeStamp) {
                        ResourceCacheManager.getInstance().cancelTask(TAG)
                        setCardVisibility(View.GONE, holder)
                    }
                }
            }
        }
    }

    /**
     * Shows an mp4 operation in the holder's player. It resumes the same URL from savedPosition
     * when it can; otherwise it binds a new RecommedBean carrying only the mp4 URL and starts
     * playback from the beginning.
     */
    private fun playVideo(holder: LiveViewHolder, operation: OperationBean, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, operation, position),
                this,
                changeQuickRedirect,
                false, 5002962,
                arrayOf<Class<*>>(LiveViewHolder::class.java, OperationBean::class.java, Integer.TYPE),
                Void.TYPE).isSupported
        ) {
            return
        }
        if (!TextUtils.isEmpty(operation.image)) {
            loadOperationImage(holder, operation)
        }
        // The flag is set from the login state on each call: true when no user is logged in, false
        // when one is.
        VideoHelper.wifiHintShown = !UserManager.getInstance().isLoggedIn

        val videoItem : RecommedBean = RecommedBean()
        videoItem.playUrl = operation.mp4Url
        videoItem.isVerticalVideo = false
        holder.liveWebView.setVisibility(View.GONE)
        holder.videoPlayer.setVisibility(View.VISIBLE)
        // Resuming requires both a nonzero savedPosition and an unchanged URL. If the player is
        // already playing, nothing is restarted. If it is paused at position 0, playback starts
        // from savedPosition; otherwise onVideoResume continues it.
        if (savedPosition != 0 && holder.videoPlayer.playUrl == operation.mp4Url) {
            if (!holder.videoPlayer.isInPlayingState) {
                if (holder.videoPlayer.currentPositionWhenPlaying == 0) {
                    holder.videoPlayer.startLogicWithPosition(savedPosition)
                } else {
                    holder.videoPlayer.onVideoResume()
                }
            }
        } else {
            feedVideoHelper.bindVideo(
                holder.universalView, holder.videoPlayer, holder.videoOptionBuilder,
                position, videoItem, true
            )

            holder.videoPlayer.startPlayLogic()
        }
        // Records the URL on the player after either branch, so the next playVideo can compare it
        // with the new operation's mp4Url.
        holder.videoPlayer.setPlayUrl(operation.mp4Url)
    }

    /**
     * 处理操作按钮点击
     */
    private fun handleAction(action: String, operation: OperationBean, holder: LiveViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(action, operation, holder),
                this,
                changeQuickRedirect,
                false,
                5002963,
                arrayOf<Class<*>>(
                    String::class.java,
                    OperationBean::class.java,
                    LiveViewHolder::class.java),
                Void.TYPE).isSupported
        ) {
            return
        }
        // Every click is tracked with the button's current text and the action before dispatch. An
        // action that matches none of the cases below is only tracked.
        RecommendTracker2.trackOperationActionClick(
            operation,
            holder.liveButton.text.toString(), action
        )
        when (action) {
            "appointment" -> {
                // A new manager is built for the request, which leaves the shared clock and its
                // running task untouched. Without an activity, the request is not made at all.
                val appointmentManager = RecommendOperationManager()
                if (activity != null) {
                    val liveId = operation.liveId
                    appointmentManager.requestAppointment(liveId, activity!!,
                        object : RecommendOperationManager.LiveAppointCallback {
                            override fun onAppointSuccess() {
                                // This call passes the callback object as its receiver, while
                                // changeQuickRedirect still resolves to the adapter's companion
                                // field.
                                if (PatchProxy.proxy(arrayOf<Any?>(),
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        5002949,
                                        arrayOf<Class<*>>(),
                                        Void.TYPE).isSupported) {
                                    return
                                }
                                ToastUtils.showShortCenteredRes(R.string.appoint_success)
                                // This marks the tapped operation as appointed, and then redraws
                                // its buttons with the appointed texts if the card still shows it.
                                val bean = operation
                                bean.isHasAppointed = true
                                if (holder.operation === bean) {
                                    bindOperation(holder, bean)
                                }
                            }
                        })
                }
            }
            "secondButton" -> MiniAppRouter(activity).openRoute(operation.secondButtonWebsite)
            "mainButton" -> MiniAppRouter(activity).openRoute(operation.mainButtonWebsite)
            "jump" -> {
                // The route follows the same appointed-or-not choice as the button texts:
                // hasAppointedShow.url when appointed, toAppointShow.url otherwise.
                val router = MiniAppRouter(activity)
                if (operation.isHasAppointed) {
                    router.openRoute(operation.hasAppointedShow.url)
                } else {
                    router.openRoute(operation.toAppointShow.url)
                }
            }
            "share" -> {
                // This local manager shadows the adapter's field, so sharing never touches
                // manager.timestamp. The share call is skipped when activity is null.
                val manager = RecommendOperationManager()
                activity?.let {
                    manager.onShareClicked2(operation, it)
                }
            }
        }
    }

    /**
     * 直播卡片点击事件
     */
    private fun onLiveRootClick(operation: OperationBean) {
        // Every tap on the card, the click overlay or a video action comes here. It tracks the
        // click and opens a route chosen by type: website for type 21, the locale's live URL for
        // type 22. Any other type is only tracked.
        if (PatchProxy.proxy(arrayOf<Any?>(operation),
                this,
                changeQuickRedirect,
                false,
                5002961,
                arrayOf<Class<*>>(OperationBean::class.java), Void.TYPE).isSupported) {
            return
        }
        AppLogger.debugFormat("live root click")
        RecommendTracker2.trackOperationClick(operation)
        val router = MiniAppRouter(activity)
        if (operation.type == 21) {
            // mp4视频
            router.openRoute(operation.website)
        } else if (operation.type == 22) {
            // 直播，跳转到直播页面
            if (LocaleUtils.isOverseasBuild()) {
                router.openRoute(operation.englishLiveUrl)
            } else {
                router.openRoute(operation.chineseLiveUrl)
            }
        }
    }

    /**
     * 应用外边距
     */
    private fun applyMargin(holder: LiveViewHolder, bean: RecommedBean) {
        // Sets the card's top margin to 24dp plus marginTop scaled by screen width over 390. For
        // example, marginTop 20 on a 1080-pixel screen gives 20 * 1080 / 390 = 55 in integer math,
        // plus the pixels for 24dp. Multiplying first keeps the division from truncating to 0.
        if (PatchProxy.proxy(arrayOf<Any?>(holder, bean),
                this,
                changeQuickRedirect,
                false,
                5002953,
                arrayOf<Class<*>>(LiveViewHolder::class.java, RecommedBean::class.java), Void.TYPE).isSupported) {
            return
        }
        if (bean.marginTop != 0) {
            val screenWidth = DeviceUtils2.getScreenWidthDefault()
            // The cast requires liveContainer's layout params to be RecyclerView.LayoutParams;
            // other params make it throw ClassCastException. Both branches edit the params object
            // in place without calling setLayoutParams.
            val layoutParams = holder.liveContainer.getLayoutParams() as RecyclerView.LayoutParams
            layoutParams.topMargin = bean.marginTop * screenWidth / 390 + DeviceUtils2.dpToPxSystem(24)
        } else {
            val layoutParams = holder.liveContainer.getLayoutParams() as RecyclerView.LayoutParams
            layoutParams.topMargin = DeviceUtils2.dpToPxSystem(24)
        }
    }

    /**
     * Hiding sets the visibility and also shrinks the item's params to 0 by 0, so the hidden card
     * takes no space in the list. Any value other than VISIBLE, including INVISIBLE, takes the
     * shrinking branch.
     */
    private fun setCardVisibility(visibility: Int, holder: LiveViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(visibility, holder),
                this,
                changeQuickRedirect,
                false,
                5002954,
                arrayOf<Class<*>>(Integer.TYPE, LiveViewHolder::class.java),
                Void.TYPE).isSupported
        ) {
            return
        }
        holder.liveContainer.setVisibility(visibility)
        val layoutParams = holder.liveContainer.getLayoutParams() as RecyclerView.LayoutParams
        if (visibility == View.VISIBLE) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // Showing the card again restores MATCH_PARENT by WRAP_CONTENT, so the two branches
            // must stay in step.
            layoutParams.width = 0
            layoutParams.height = 0
        }
        holder.liveContainer.setLayoutParams(layoutParams)
    }

    /**
     * 调整封面高度
     */
    private fun adjustCoverHeight(holder: LiveViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder),
                this,
                changeQuickRedirect,
                false,
                5002955,
                arrayOf<Class<*>>(LiveViewHolder::class.java), Void.TYPE).isSupported) {
            return
        }
        // Sets the video area to 16:9 of the screen width minus 40dp. For example, a 1080-pixel
        // screen at density 3 gives 1080 - 120 = 960, and 960 * 9 / 16 = 540 pixels high. The cast
        // requires liveRoot to sit in a RelativeLayout.
        val layoutParams = holder.liveRoot.layoutParams as RelativeLayout.LayoutParams
        val coverWidth = DeviceUtils2.getScreenWidth(M01Application.getInstance3()) - DeviceUtils2.dpToPxSystem(40)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = coverWidth * 9 / 16
        holder.liveRoot.setLayoutParams(layoutParams)
    }

    /**
     * The entry point for each bind. It remembers the holder for the EventBus handlers, sorts the
     * operations into slots, sizes and shows the card, and then starts with the earliest slot that
     * is filled.
     */
    override fun onBindViewHolder(holder: LiveViewHolder, position: Int, bean: RecommedBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                holder,
                position,
                bean
            ),
            this,
            changeQuickRedirect,
            false,
            5002952,
            arrayOf<Class<*>>(
                LiveViewHolder::class.java,
                Integer.TYPE,
                RecommedBean::class.java),
            Void.TYPE).isSupported) {
            return
        }
        AppLogger.debugFormat("LiveStreamingDelegate" + "onBindViewHolder")
        currentHolder = holder
        var firstOperation: OperationBean? = null
        var secondOperation: OperationBean? = null
        var tailOperation: OperationBean? = null
        val operations = bean.operations
        // An empty list hides the card and returns before any other view is touched.
        if (operations.isEmpty()) {
            setCardVisibility(View.GONE, holder)
            return
        }
        applyMargin(holder, bean)
        if (!operations.isEmpty()) {
            // Slots depend only on the list size. Three items fill first, second and tail in
            // order. Two fill first and second, one fills only first. Four or more items match no
            // branch, so every slot stays null and the card is hidden below.
            for ((index, o) in operations.withIndex()) {
                if (operations.size == 3) {
                    if (index == 0) {
                        firstOperation = o
                    } else if (index == 1) {
                        secondOperation = o
                    } else if (index == operations.size - 1) {
                        tailOperation = o
                    }
                } else if (operations.size == 2) {
                    if (index == 0) {
                        firstOperation = o
                    } else {
                        secondOperation = o
                    }
                } else if (operations.size == 1) {
                    firstOperation = o
                }
            }
            // 设置可见
            setCardVisibility(View.VISIBLE, holder)
            //调整大小
            adjustCoverHeight(holder)
            holder.liveRoot.setVisibility(View.VISIBLE)
            if (firstOperation != null) {
                bindFirstOperation(holder, firstOperation, secondOperation, tailOperation, position)
            } else if (secondOperation != null) {
                bindSecondOperation(holder, secondOperation, tailOperation, position)
            } else if (tailOperation != null) {
                bindTailOperation(holder, tailOperation, position)
            } else {
                setCardVisibility(View.GONE, holder)
            }
        } else {
            setCardVisibility(View.GONE, holder)
        }
    }

    /**
     * Inflates item_type_live_stream with attachToRoot false, because RecyclerView adds the item
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): LiveViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(
            parent
        ),
            this,
            changeQuickRedirect,
            false,
            5002951,
            arrayOf<Class<*>>(ViewGroup::class.java),
            LiveViewHolder::class.java
        )
        return if (result.isSupported) {
            result.result as LiveViewHolder
        } else {
            val view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_live_stream, parent, false)
            LiveViewHolder(view)
        }
    }

    /**
     * Claims an item only when its operationStyle equals 13.
     */
    override fun isForItem(item: RecommedBean, position: Int): Boolean {
        val result: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any?>(item, position),
                this,
                changeQuickRedirect,
                false,
                5002950,
                arrayOf<Class<*>>(
                    RecommedBean::class.java,
                    Integer.TYPE
                ),
                java.lang.Boolean.TYPE
            )
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            if (item.operationStyle == 13) true else false
        }
    }

    /**
     * The visible flag is set before the check, so resumeVideo works again for this card. Playback
     * restarts only if the player is the shown view and not already playing: from savedPosition
     * when at 0, otherwise through onVideoResume.
     */
    override fun onViewAttachedToWindow(holder: LiveViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder),
                this,
                changeQuickRedirect,
                false,
                5002965,
                arrayOf<Class<*>>(LiveViewHolder::class.java),
                Void.TYPE).isSupported) {
            return
        }
        super.onViewAttachedToWindow(holder)
        visible = true //若当前未在播放，则开始播放
        if (holder.videoPlayer.getVisibility() == View.VISIBLE && !holder.videoPlayer.isInPlayingState) {
            if (holder.videoPlayer.currentPositionWhenPlaying == 0) {
                holder.videoPlayer.startLogicWithPosition(savedPosition)
            } else {
                holder.videoPlayer.onVideoResume()
            }
        }
    }

    /**
     * The position is saved even when the web view is showing, and the flag is cleared so
     * resumeVideo skips a detached card. The pause happens only for a visible player that is
     * playing.
     */
    override fun onViewDetachedFromWindow(holder: LiveViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder),
                this,
                changeQuickRedirect,
                false,
                5002964,
                arrayOf<Class<*>>(LiveViewHolder::class.java),
                Void.TYPE).isSupported) {
            return
        }
        super.onViewDetachedFromWindow(holder)
        visible = false
        savedPosition = holder.videoPlayer.currentPositionWhenPlaying
        if (holder.videoPlayer.getVisibility() == View.VISIBLE) {
            if (holder.videoPlayer.isInPlayingState) {
                holder.videoPlayer.onVideoPause()
            }
        }
    }

    /**
     * Restarts the player only when the card is attached, the player is shown and it is not
     * already playing. A position of 0 means the player restarts from savedPosition rather than
     * resuming.
     */
    fun resumeVideo(holder: LiveViewHolder) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder),
                this,
                changeQuickRedirect,
                false,
                5002968,
                arrayOf<Class<*>>(LiveViewHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (visible && holder.videoPlayer.visibility == View.VISIBLE
            && !holder.videoPlayer.isInPlayingState
        ) {
            val currentPositionWhenPlaying = holder.videoPlayer.currentPositionWhenPlaying
            AppLogger.debugFormat("homeActivityResume resumeVideo")
            if (currentPositionWhenPlaying == 0) {
                holder.videoPlayer.startLogicWithPosition(savedPosition)
            } else {
                holder.videoPlayer.onVideoResume()
            }
        }
    }

    /**
     * Handles the HOME_ACTIVITY_ON_PAUSE event and saves only the last bound holder's position.
     * Nothing is paused here, and a null holder leaves savedPosition as it was.
     */
    @Subscriber(tag = "HOME_ACTIVITY_ON_PAUSE")
    fun homeActivityPause(event: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(event),
                this,
                changeQuickRedirect,
                false,
                5002967,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (currentHolder != null) {
            savedPosition = currentHolder!!.videoPlayer.currentPositionWhenPlaying
        }
    }

    /**
     * Handles the HOME_ACTIVITY_ON_RESUME event. It hands the last bound holder to resumeVideo,
     * which applies the attached and visibility checks.
     */
    @Subscriber(tag = "HOME_ACTIVITY_ON_RESUME")
    fun homeActivityResume(event: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(event),
                this,
                changeQuickRedirect,
                false,
                5002966,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.debugFormat("homeActivityResume")
        if (currentHolder != null) {
            resumeVideo(currentHolder!!)
        }
    }

    /**
     * Chrome client set on the live web view by loadLiveWeb.
     */
    class LiveWebChromeClient : WebChromeClient() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns a new 50 by 50 ARGB_8888 bitmap, which starts fully transparent. The web view
         * draws it in place of its default poster for video elements.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5002948, arrayOf<Class<*>>(), Bitmap::class.java)
            return if (result.isSupported) {
                result.result as Bitmap?
            } else {
                val poster = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
                poster
            }
        }
    }

    /**
     * Adds nothing to WebViewCallback. A new instance is handed to loadWithCallback on each live
     * page load.
     */
    class LiveWebViewClient : WebViewCallback()

    /**
     * Looks up every child view once when the holder is built. A missing id throws at
     * construction, because each field has a non-null type. Each var setter below first asks
     * PatchProxy and returns without assigning when isSupported.
     */
    class LiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Created in code, not found in the layout. playVideo passes it to
         * feedVideoHelper.bindVideo, and loadOperationImage preloads cover images into it.
         */
        var universalView: UniversalView = UniversalView(itemView.context)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002939,
                        arrayOf<Class<*>>(UniversalView::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        /**
         * Each holder owns its own builder, which playVideo passes to feedVideoHelper.bindVideo.
         */
        var videoOptionBuilder: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002941,
                        arrayOf<Class<*>>(GSYVideoOptionBuilder::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        /**
         * The only view field declared val, so it has no setter to run through PatchProxy.
         */
        val videoPlayer: SampleCoverVideo = itemView.findViewById(R.id.sv_live_video_player)
        var liveButton: TextView = itemView.findViewById(R.id.tv_live_button)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002942,
                        arrayOf<Class<*>>(TextView::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        var reserveButton: TextView = itemView.findViewById(R.id.tv_reserve)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002943,
                        arrayOf<Class<*>>(TextView::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        /**
         * Shown, hidden and resized by setCardVisibility and applyMargin. Both cast its layout
         * params to RecyclerView.LayoutParams.
         */
        var liveContainer: ViewGroup = itemView.findViewById(R.id.rl_live_container)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002944,
                        arrayOf<Class<*>>(ViewGroup::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        var liveWebView: M01WebView = itemView.findViewById(R.id.wb_live)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002945,
                        arrayOf<Class<*>>(M01WebView::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        var operationContent: ViewGroup = itemView.findViewById(R.id.rl_operation_content)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002940,
                        arrayOf<Class<*>>(ViewGroup::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        var clickView: View = itemView.findViewById(R.id.click_view)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002946,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        var liveRoot: View = itemView.findViewById(R.id.rl_live_root)
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 5002947,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        /**
         * Set by each bind step. onAppointSuccess compares it by identity with the appointed
         * operation, so the buttons are redrawn only while the card still shows that same object.
         */
        var operation: OperationBean? = null
    }
}
