/*
 * Shows a banner for the first operation of each style-14 product, with a title, a button label, a
 * click action and an optional countdown that hides it at the operation's end time. bindOperations
 * picks the operations, sets the background and records an exposure. It then passes text and click
 * handling to bindOperation and, when an end time is set, schedules a repeating task under this
 * instance's key. Each tick adds 1000 to a locally held server time. onDetachedFromWindow cancels
 * that task. currentVisible is changed together with visibility at every place visibility is set.
 */
package com.velveria.oc.m01.view.widget.commuity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.responsebody.OperationDetailRes
import com.jalsania.community.entity.responsebody.RecommedBean
import com.velveria.car.utils.ResourceCacheManager
import com.velveria.oc.m01.R
import com.velveria.oc.m01.view.MiniAppRouter
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendOperationManager
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2

class LiveStreamReserveWidget : RelativeLayout {
    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private lateinit var rootView: ViewGroup
    private lateinit var titleView: TextView
    private lateinit var reserveButton: TextView
    private var productId: String = ""
    /**
     * Fixed at construction, so every scheduleTask and cancelTask call from this instance uses the
     * same key.
     */
    private val taskKey = TAG + "@" + System.identityHashCode(this)
    private var activity: FragmentActivity? = null
    /**
     * Seeded from the operation's serviceTimeStamp on each bind and compared with endTimeStamp, so
     * both must use the unit the 1000 step assumes.
     */
    private var serverTimeMillis = 0L
    var currentVisible: Boolean = false

    fun initView(context: Context?) {
        // The widget must be created with a FragmentActivity context; any other context, or null,
        // makes this cast throw during construction.
        activity = context as FragmentActivity
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_live_reserve_widget, this, true
        )
        rootView = view.findViewById(R.id.rl_reserve)
        titleView = view.findViewById(R.id.tv_live_reserve_title)
        reserveButton = view.findViewById(R.id.tv_reserve_button)
    }

    fun bindOperations(
        newProducts: List<OperationDetailRes>?,
        productId: String,
        bgWhite: Boolean
    ) {
        // Null or empty input only hides the widget; productId and any countdown already running
        // are left as they were.
        if (newProducts == null || newProducts.isEmpty()) {
            visibility = GONE
            currentVisible = false
            return
        }
        this.productId = productId
        visibility = VISIBLE
        currentVisible = true
        // Stays null unless some style-14 product has operations, which the check after the loop
        // relies on.
        var operation: RecommedBean.OperationBean? = null
        // Every style-14 product is handled in turn. A later one overwrites the text, background
        // and click listener of an earlier one, and calls scheduleTask again under the same key.
        newProducts.forEach {
            // Only the first operation of a product is used, and products of any other style are
            // ignored.
            if (it.style == 14 && it.operations != null && !it.operations.isEmpty()) {
                operation = it.operations[0]
                operation?.let { operation ->
                    serverTimeMillis = operation.serviceTimeStamp
                    if (bgWhite) rootView.setBackground(
                        ResourcesCompat.getDrawable(
                            resources, R.color.translate_90, null
                        )
                    )
                    else rootView.setBackground(
                        ResourcesCompat.getDrawable(
                            resources, R.color.translate_40, null
                        )
                    )
                    // The exposure is tracked before bindOperation decides visibility, so an
                    // operation with an empty title is still recorded as shown.
                    RecommendTracker2.trackOperationButtonShow(operation, this.productId)

                    // activity was set by initView in every constructor, so the !! cannot fail
                    // once construction finished.
                    bindOperation(titleView, reserveButton, operation, activity!!)
                    // When endTimeStamp is 0 no task is scheduled, so time never hides the banner.
                    if (operation.endTimeStamp != 0L) {
                        RecommendOperationManager().scheduleTask(
                            taskKey
                        ) { aLong: Long ->
                            // Advance the local clock each tick and hide once the operation has ended
                            serverTimeMillis += 1000L
                            // For example, with a serviceTimeStamp of 10000 and an endTimeStamp of
                            // 13000, the third tick raises the clock to 13000 and the widget is
                            // hidden.
                            if (serverTimeMillis >= operation.endTimeStamp) {

                                visibility = GONE
                                currentVisible = false
                                ResourceCacheManager.getInstance().cancelTask(
                                    taskKey
                                )
                            }
                        }
                    }
                }
                } else if (it.style == 14) {
                    // A style-14 product with no operations hides the widget, but a later product
                    // in the same list can make it visible again.
                    visibility = GONE
                    currentVisible = false
                }
        }

        // Catches lists with no usable style-14 operation, which would otherwise stay visible from
        // the VISIBLE set near the top.
        if(operation == null){
            this.visibility= GONE
            this.currentVisible=false
        }

    }

    private fun bindOperation(
        titleView: TextView,
        reserveButton: TextView,
        operation: RecommedBean.OperationBean,
        activity: FragmentActivity
    ){
        if (operation.isHasAppointmentModule) {
            if (operation.isHasAppointed) {
                titleView.text = operation.hasAppointedShow.title
                reserveButton.text = operation.hasAppointedShow.buttonTitle
            } else {
                titleView.text = operation.toAppointShow.title
                reserveButton.text = operation.toAppointShow.buttonTitle
            }
        } else {
            titleView.text = operation.name
            reserveButton.text = operation.mainButtonTitle
        }
        // Visibility depends on the title alone: an empty title hides the banner even when the
        // button text is set.
        if (titleView.text.isNullOrEmpty()) {
            visibility = GONE
            currentVisible = false
        } else {
            visibility = VISIBLE
            currentVisible = true
        }
        // setOnClickListener replaces any earlier listener, so after several binds a click acts on
        // the last operation bound.
        rootView.setOnClickListener { v: View? ->
            val operationManager = RecommendOperationManager()
            if (operation.isHasAppointmentModule) {
                // The action is read at click time, so once a successful appointment flips
                // isHasAppointed, the next click uses hasAppointedShow.action.
                val action = if (operation.isHasAppointed) operation.hasAppointedShow.action
                else operation.toAppointShow.action
                RecommendTracker2.trackOperationButtonClick(
                    operation,
                    productId,
                    reserveButton.text.toString(),
                    action
                )
                operationManager.handleOperation(
                    action,
                    operation,
                    activity,
                    object : RecommendOperationManager.LiveAppointCallback {
                        override fun onAppointSuccess() {
                            ToastUtils.showShortCenteredRes(R.string.appoint_success)

                            // Changing the operation bean itself means later clicks, and any
                            // rebind with the same bean, treat it as already appointed.
                            operation.isHasAppointed = true
                            // A missing hasAppointedShow, or one with an empty title, hides the
                            // banner rather than leaving the old text in place.
                            if (operation.hasAppointedShow != null && !operation.hasAppointedShow.title.isNullOrEmpty()) {
                                visibility = VISIBLE
                                currentVisible = true
                                titleView.text = operation.hasAppointedShow.title
                                reserveButton.text = operation.hasAppointedShow.buttonTitle
                            } else {
                                visibility = GONE
                                currentVisible = false
                            }
                        }
                    })
            } else {
                RecommendTracker2.trackOperationButtonClick(
                    operation, productId, reserveButton.text.toString(), operation
                        .mainButtonWebsite
                )
                // Without the appointment module the click opens mainButtonWebsite as a route, and
                // the same value is passed to tracking as the action.
                MiniAppRouter(activity).openRoute(operation.mainButtonWebsite)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The countdown is not started again when the widget is reattached; only another
        // bindOperations call schedules it.
        ResourceCacheManager.getInstance().cancelTask(taskKey)
    }

    companion object {
        /**
         * Also the prefix of each instance's scheduler key, so a cancel from one instance does not
         * reach another.
         */
        const val TAG = "LiveStreamReserveWidget"
    }
}
