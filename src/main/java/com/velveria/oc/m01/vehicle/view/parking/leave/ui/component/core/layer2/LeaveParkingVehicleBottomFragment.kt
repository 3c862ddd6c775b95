/*
 * Drives the bottom bar of the leave-parking screen, which has a main action button and a finish
 * button; their visibility and label follow the show* calls. Tapping the action button sets it
 * loading, arms a timeout loop, vibrates and sends an action status to LeaveParkingService based
 * on the current parking status. showStatusChanged clears loading and stops the loop; if no change
 * arrives, timeoutRunnable restores the service's action status. Binding is null outside the view
 * lifecycle, so UI steps go through safe calls.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer2

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalsania.base.base.HttpDisposableFragment
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.velveria.oc.m01.ble.gui.component.AnimatorHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingBottomViewBinding
import com.velveria.oc.vehicle.helper.VibratorHelper
import com.velveria.oc.m01.vehicle.view.parking.leave.service.LeaveParkingService
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import tracking.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger

class LeaveParkingVehicleBottomFragment : HttpDisposableFragment() {
    private var binding: LeaveParkingBottomViewBinding? = null
    /**
     * Idle until onActionButtonClick re-arms it with refreshLoop; showStatusChanged stops it, and
     * timeoutRunnable also stops it after firing.
     */
    private val timeoutLoop = LoopUtil(TIMEOUT_MS) { this.timeoutRunnable() }
    /**
     * Set only by showRunning and never reset here; it picks resume over start in showPaused and
     * skips the tracking event in onActionButtonClick.
     */
    private var running = false
    private var helper: VibratorHelper? = null

    /**
     * 正在连接：隐藏两个按钮
     */
    fun showConnecting() {
        AppLogger.info(TAG, "connecting")
        binding?.vlbButton?.visibility = View.GONE
        binding?.vlbFinishButton?.visibility = View.GONE
    }

    fun showPaused() {
        AppLogger.info(TAG, "pause")
        binding?.vlbFinishButton?.visibility = View.GONE
        if (running) {
            binding?.vlbButton?.setTextResource(R.string.leave_parking_bottom_btn_resume)
        } else {
            binding?.vlbButton?.setTextResource(R.string.leave_parking_bottom_btn_start)
        }
        // Fades in only when the button was hidden, e.g. after showConnecting; a visible button
        // just changes its label.
        if (binding?.vlbButton?.visibility == View.GONE) {
            binding?.vlbButton?.let { AnimatorHelper.fadeIn(it) }
        }
        binding?.vlbButton?.visibility = View.VISIBLE
    }

    fun showSuspendError() {
        AppLogger.info(TAG, "suspendError")
        binding?.vlbFinishButton?.visibility = View.GONE
        binding?.vlbButton?.setTextResource(R.string.leave_parking_bottom_btn_resume)
        if (binding?.vlbButton?.visibility == View.GONE) {
            binding?.vlbButton?.let { AnimatorHelper.fadeIn(it) }
        }
        binding?.vlbButton?.visibility = View.VISIBLE
    }

    fun showRunning() {
        AppLogger.info(TAG, "running")
        running = true
        binding?.vlbButton?.visibility = View.VISIBLE
        binding?.vlbButton?.alpha = 1f
        binding?.vlbFinishButton?.visibility = View.GONE
        binding?.vlbButton?.setTextResource(R.string.leave_parking_bottom_btn_pause)
    }

    fun showFinished() {
        AppLogger.info(TAG, "finish")
        // The button is set to GONE only when the fade-out ends, so it stays laid out during the
        // animation; revealButton runs 100 ms after this call.
        binding?.vlbButton?.let { button ->
            AnimatorHelper.fadeOut(
                button,
                object : AnimatorHelper.NoOpAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        button.visibility = View.GONE
                    }
                })
        }
        ThreadLifecycleUtil.runOnUiTaskFragmentDelayed(
            this, Runnable { this.revealButton() },
            100L
        )
    }

    fun showStatusChanged(newStatus: Int) {
        AppLogger.info(TAG, "new status: $newStatus")
        binding?.vlbButton?.isLoading = false
        timeoutLoop.stopLoop()
        // When the parking status is 3 the action status is left as it is; any other status resets
        // it to 0 once a change is confirmed.
        if (LeaveParkingService.getParkingStatus() != 3) {
            LeaveParkingService.updateActionStatus(0)
        }
    }

    private fun timeoutRunnable() {
        AppLogger.infoConfigured(TAG, "btn timeout", ErrorLogWriter.getInstance())
        // Runs on Dispatchers.Main so the button's loading state is changed on the UI thread.
        CoroutineScopeUtil.getMainScope().launch(Dispatchers.Main) {
            LeaveParkingService.restoreActionStatus()
            binding?.vlbButton?.isLoading = false
        }
        timeoutLoop.stopLoop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent and not attached; the framework attaches the returned root.
        binding = LeaveParkingBottomViewBinding.inflate(LayoutInflater.from(this.activity), null, false)

        // The cast throws ClassCastException if the fragment's context is not an Activity.
        helper = VibratorHelper(context as Activity)

        binding?.vlbButton?.setOnClickListener { this.onActionButtonClick(it) }
        binding?.vlbFinishButton?.setOnClickListener { this.onCloseButtonClick(it) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is set to null, because clearAnimations reads the binding.
        clearAnimations()
        clearViewCache()
        binding = null
    }

    private fun clearAnimations() {
        if (binding != null) {
            binding!!.vlbFinishButton.clearAnimation()
            binding!!.vlbButton.clearAnimation()
        }
    }

    private fun revealButton() {
        // Acts only while the finish button is hidden, so a repeated showFinished neither fades it
        // in again nor vibrates twice.
        val needToReveal = binding?.vlbFinishButton?.visibility == View.GONE
        if (needToReveal) {
            binding?.vlbFinishButton?.visibility = View.VISIBLE
            binding?.vlbFinishButton?.let { AnimatorHelper.fadeIn(it) }
            helper?.vibrate(80L)
        }
    }

    private fun onCloseButtonClick(v: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v)
        val context = context
        if (context is Activity) {
            context.finish()
        }
    }

    private fun onActionButtonClick(v: View) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v)
        binding?.vlbButton?.isLoading = true
        timeoutLoop.refreshLoop(TIMEOUT_MS)

        helper?.vibrate(50L)

        val status = LeaveParkingService.getParkingStatus()
        // Status 1 or 2 sends action 1 and any other status sends 2. Example: status 2 while
        // running is false logs the event, then sends 1.
        if (status == 1 || status == 2) {
            if (!running) {
                // 第一次从暂停到运行
                EventTracker.trackEvent("click_437271O64R")
            }
            LeaveParkingService.updateActionStatus(1)
        } else {
            LeaveParkingService.updateActionStatus(2)
        }
    }

    /**
     * Keyed by view id; filled lazily by findViewCached and cleared in onDestroyView so views from
     * a destroyed hierarchy are not returned.
     */
    private val viewCache: MutableMap<Int?, View?> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        // On a miss the id is searched under the fragment's root view; a null result, from no root
        // or no match, is not cached, so a later call retries.
        if (view == null) {
            val root = getView()
            if (root != null) {
                view = root.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
        }
        return view
    }

    companion object {
        private const val TAG = "LeaveParkingVehicleBottomFragment"

        /**
         * Milliseconds an action tap may wait for showStatusChanged before timeoutRunnable clears
         * the loading state.
         */
        const val TIMEOUT_MS = 3000
    }
}
