/*
 * Inflates a vehicle panel that starts with a loading view showing and subscribes to the active
 * and OTA state keys, with error and state callbacks bound to this widget. A status listener hides
 * the loading view when onUnity reports 1. The status view's visibility comes from LiOtaHelper and
 * the helper's activeState. Detaching removes the listener and ends the subscription, and a later
 * reattach restores both. applyOffset scales and shifts movableView in proportion to a distance,
 * using geometry captured after the first layout.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.jalsania.apigetway.utils.DisplayUtil
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.oc.m01.service.VehicleStatusService
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.VehicleBasicsWidgetBinding
import com.velveria.oc.m01.vehicle.li.helper.LiOtaHelper
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import logging.Logger2

class LXVehicleBasicsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: VehicleBasicsWidgetBinding
    private val tag = "LXVehicleBasicsWidget"
    /**
     * Assigned in init through subscribeVehicleState, so it is set before any detach, and each
     * reattach replaces it with a new id.
     */
    private lateinit var subscribeId: String
    private var centerX: Int = 0
    private var centerY: Int = 0
    /**
     * Filled lazily by getCachedView. Only non-null lookups are stored, so a missing id is
     * searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var maxOffsetX: Int = 0
    private var maxOffsetY: Int = 0
    /**
     * Lets onAttachedToWindow register again only after a real detach, because init has already
     * registered before the first attach.
     */
    private var detached = false
    private val statusListener = object : VehicleStateListener {
        override fun onUnity(integer: Int?) {
            Logger2.i("%s:onUnity step3:$integer", tag)
            // Null and any value other than 1 leave the loading view as it is.
            if (integer == 1) {
                binding.unityLoadingView.setLoading(false)
                binding.unityLoadingView.visibility = GONE
            }
        }

    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vehicle_basics_widget_v2, this, true)
        // Once laid out, remember the view's center and the point it moves towards.
        post {
            centerX = binding.movableView.left + binding.movableView.width / 2
            centerY =
                binding.movableView.top + DisplayUtil.dp2px(this.context, 10.0f) + binding.movableView.height / 2
            // Example: with a width of 600px and 100dp converting to 200px, maxOffsetX is 400.
            // Before this posted block runs, all four values stay 0.
            maxOffsetX = width - DisplayUtil.dp2px(this.context, 100.0f)
            maxOffsetY = height - DisplayUtil.dp2px(this.context, 70.0f)
        }
        binding.unityLoadingView.setLoading(true)

        subscribeVehicleState()

        VehicleStatusService.getInstance().addStatusListener("LXVehicleBasicsWidget", statusListener)
    }

    /**
     * Returns false for NaN, because every comparison with it fails, and false for both
     * infinities, which lie outside the range.
     */
    private fun isFiniteFloat(value: Float) = value in -Float.MAX_VALUE..Float.MAX_VALUE

    private fun subscribeVehicleState() {
        subscribeId = LXVehicleHelper.instance.subscribeVehicleStateWithKey(
            arrayOf("LXVehicleInfoKeyActive", "LXVehicleInfoKeyOTA"),
            LinkedHashMap<String, Any>(),
            BasicsWidgetErrorCallback(this),
            VehicleStateCallback(this)
        )
        // Sets the status view from the current state at once instead of waiting for a callback.
        refreshLoadingVisibility()
    }

    private fun refreshLoadingVisibility() {
        var loadingFrontChangeStatus = LXVehicleHelper.instance.activeState
        Logger2.d(tag, "loadingFrontChangeStatus4 ===》" + loadingFrontChangeStatus)
        // Example: if shouldShowStatus is true and activeState is 1, the view is shown. An
        // activeState of 2 always hides it.
        if (LiOtaHelper.shouldShowStatus() && loadingFrontChangeStatus != 2) {
            binding.statusView.visibility = VISIBLE
        } else {
            binding.statusView.visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (detached) {
            detached = false
            VehicleStatusService.getInstance().addStatusListener("LXVehicleBasicsWidget", statusListener)
            subscribeVehicleState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removed by the same key string used when the listener was added in init or on reattach.
        VehicleStatusService.getInstance().removeStatusListener(tag)
        LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(subscribeId)
        detached = true
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // Looks in the cache first, then calls findViewById and stores the result only if a view
        // was found.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    fun showUnityLoading() {
        // When activeState is 1, the loading view is left untouched.
        if (LXVehicleHelper.instance.activeState != 1) {
            binding.unityLoadingView.setVisibility(VISIBLE)
            binding.unityLoadingView.setLoading(true)
        }
    }

    fun hideUnityLoading() {
        val state = LXVehicleHelper.instance.activeState
        Logger2.i("%s:onUnity step3:$state", this)
        if (state != 1) {
            binding.unityLoadingView.setLoading(false)
            binding.unityLoadingView.visibility = GONE
        }
    }

    fun updateLoadingState(isTimeout: Boolean) {
        // A false argument changes nothing.
        if (isTimeout) {
            binding.unityLoadingView.setLoading(true)
            binding.unityLoadingView.visibility = VISIBLE
            binding.statusView.visibility = GONE
        }
    }

    fun applyOffset(offsetWidth: Int, offsetHeight: Int, offsetDistance: Float) {
        // Example: an offsetDistance of 0.9 gives a scale of 1.4. A non-finite result leaves the
        // previous scale in place.
        var scale: Float = 1.0f + offsetDistance * 0.44444445f
        if (isFiniteFloat(scale)) {
            binding.movableView.scaleX = scale
            binding.movableView.scaleY = scale

        }

        Logger2.d(tag, "offsetDistance===>$offsetWidth:$offsetHeight:$offsetDistance")
        // abs keeps both translations non-negative whatever the sign of offsetDistance. Example:
        // with maxOffsetX 400, centerX 150 and offsetDistance 0.5, translationX is 125.
        // offsetWidth and offsetHeight are only logged.
        binding.movableView.translationX = abs((maxOffsetX - centerX) * offsetDistance)
        binding.movableView.translationY = abs((maxOffsetY - centerY) * offsetDistance)
    }

    companion object {
        @JvmStatic
        fun getTag(widget: LXVehicleBasicsWidget): String = widget.tag
    }

}
