/*
 * Hosts the leave-parking screen. On creation it inflates its layout, registers itself with
 * LeaveParkingService, cancels notification 4, looks up an existing fragment by tag and fades the
 * container in after a short delay. Status codes from setStatus either show the content and pass a
 * state number to the fragment, or hide the fragment and show the error panel; codes 5 and 6 also
 * send a tracking event. onStart and onStop pass true and false to the service's setInBackground,
 * and onDestroy releases the service that initEventAndData registered with.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.oc.m01.ble.gui.component.AnimatorHelper
import com.velveria.oc.m01.ble.tools.NotificationHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.VehicleActivityLeaveParkingBinding
import com.velveria.oc.m01.vehicle.view.parking.leave.service.LeaveParkingService
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.LeaveParkingFragment
import com.gyf.immersionbar.ImmersionBar
import com.prilania.android.log.logcat.ErrorLogWriter
import status.LeaveParkingStatus
import tracking.EventTracker
import logging3.AppLogger

class VehicleLeaveParkingActivity : BaseSupportActivity(), LeaveParkingView {

    private var binding: VehicleActivityLeaveParkingBinding? = null
    private var leaveParkingFragment: LeaveParkingFragment? = null

    override fun isProcessing(): Boolean {
        // Falls back to false when no fragment was found under the tag.
        return leaveParkingFragment?.isFullscreen() ?: false
    }

    private fun initEventAndData() {
        binding?.toolBar?.setTitle(getString(R.string.leave_parking_title))
        LeaveParkingService.registerView(this)
        NotificationHelper(BaseApplication.getInstance()).cancelNotification(4)
        binding?.errorView?.setOnBtnClickListener { finish() }
        // The fragment is only looked up, never created, so it must already be attached under this
        // tag; if it is missing, an error is logged and every later setParkingState call is
        // skipped by the safe calls.
        leaveParkingFragment = supportFragmentManager.findFragmentByTag("leave_parking_fragment") as? LeaveParkingFragment
        if (leaveParkingFragment == null) {
            AppLogger.errorConfigured(TAG, "leaveParkingFragment is null", ErrorLogWriter.getInstance());
        }
        binding?.container?.let {
            // The container starts fully transparent and LayoutShowRunnable fades it in 100 ms
            // later.
            it.alpha = 0F
            ThreadLifecycleUtil.runOnUiTask(this, LayoutShowRunnable(it), 100L)
        }
    }

    private fun showContent() {
        binding?.errorView?.visibility = View.GONE
        binding?.fragmentContainer?.visibility = View.VISIBLE
    }

    /**
     * True shows the fixed parking error strings; false shows the pair from getBtInterruptText,
     * using first as the title and second as the description.
     */
    private fun showErrorState(isEscEnabled: Boolean) {
        binding?.errorView?.visibility = View.VISIBLE
        binding?.fragmentContainer?.visibility = View.GONE
        if (isEscEnabled) {
            binding?.errorView?.setErrorTitle(getString(R.string.parking_error_title))
            binding?.errorView?.setErrorDesc(getString(R.string.parking_error_desc1))
        } else {
            binding?.errorView?.setErrorTitle(LeaveParkingService.getBtInterruptText().first)
            binding?.errorView?.setErrorDesc(LeaveParkingService.getBtInterruptText().second)
        }
    }

    private fun showIdleState() {
        showContent()
        leaveParkingFragment?.setParkingState(0)
    }

    private fun showLoadingState() {
        showContent()
        leaveParkingFragment?.setParkingState(1)
    }

    private fun showRequestingStateOnly() {
        showContent()
        leaveParkingFragment?.setParkingState(2)
    }

    private fun showCheckingState() {
        showContent()
        leaveParkingFragment?.setParkingState(3)
    }

    private fun showPendingState() {
        showContent()
        leaveParkingFragment?.setParkingState(4)
    }

    /**
     * Status 5 shows the interrupt text in the error panel and tracks the event with result "2";
     * status 6 sends the same event with "1".
     */
    private fun showFailedState() {
        showErrorState(false)
        EventTracker.trackEvent("show_Ya308y29B5", ArrayMap<String, String>().also {
            it["result"] = "2"
        })
    }

    /**
     * 最后大报错
     */
    private fun showErrorOnly() {
        // Status 7 uses the fixed resource strings and sends no tracking event.
        showErrorState(true)
    }

    private fun showRequestingState() {
        showContent()
        // Fragment state 6 matches status 6; no status passes state 5 to the fragment.
        leaveParkingFragment?.setParkingState(6)
        EventTracker.trackEvent("show_Ya308y29B5", ArrayMap<String, String>().also {
            it["result"] = "1"
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleActivityLeaveParkingBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(binding?.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        setStatusBar()
        initEventAndData()
        EventTracker.trackPage("p_W1l0x9h7eW")
    }

    private fun setStatusBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerView in initEventAndData.
        LeaveParkingService.release()
    }

    public override fun onStart() {
        super.onStart()
        // Each time the screen becomes visible, it returns to the idle state, but only if the
        // service allows it.
        if (LeaveParkingService.canProceed()) {
            showIdleState()
        }
        LeaveParkingService.setInBackground(true)
    }

    public override fun onStop() {
        super.onStop()
        LeaveParkingService.setInBackground(false)
    }

    override fun setStatus(@LeaveParkingStatus.Status status: Int) {
        // Updates that arrive after destruction are dropped, so no views are touched.
        if (isDestroyed) {
            return
        }
        AppLogger.info(TAG, "status $status")
        // Statuses 0–4 and 6 show the content and forward the same number to the fragment.
        // Statuses 5 and 7 switch to the error panel, and any other value is ignored.
        when (status) {
            0 -> {
                showIdleState()
            }

            1 -> {
                showLoadingState()
            }

            2 -> {
                showRequestingStateOnly()
            }

            3 -> {
                showCheckingState()
            }

            4 -> {
                showPendingState()
            }

            5 -> {
                showFailedState()
            }

            6 -> {
                showRequestingState()
            }

            7 -> {
                showErrorOnly()
            }

            else -> {
            }
        }
    }

    /**
     * Holds the container so the delayed task can fade it in.
     */
    private class LayoutShowRunnable(private val layout: FrameLayout) : Runnable {
        override fun run() {
            AnimatorHelper.fadeIn(layout)
        }
    }

    companion object {
        const val TAG: String = "VehicleLeaveParkingActivity"
    }
}
