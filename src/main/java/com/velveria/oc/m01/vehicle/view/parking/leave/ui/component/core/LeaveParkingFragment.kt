/*
 * Drives a full-screen leave-parking screen: setParkingState takes an integer state from 0 to 6
 * and reconfigures the layout's own views and three child fragments to match it. Those views are
 * the leading arrows, the running background, two obstacle views, and an arrow or icon indicator
 * pair. Each state method hides or fades views, switches the top, vehicle and bottom fragments
 * into a matching mode, and may open or close the interrupt dialog. Every call then refreshes a
 * debug text, and the bottom fragment is told only when the state differs from lastState. View
 * updates go through a nullable binding, so they do nothing until onCreateView has run, while the
 * child fragment calls still happen.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalsania.base.base.HttpDisposableFragment
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.jalsania.base.widget.DialogHelper
import com.velveria.oc.m01.ble.gui.component.AnimatorHelper
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.VehicleLeaveParkingBinding
import com.velveria.oc.m01.vehicle.view.parking.leave.service.LeaveParkingService
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1.LeaveParkingLeadingView
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer2.LeaveParkingTopFragment
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer2.LeaveParkingVehicleBottomFragment
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer2.LeaveParkingVehicleFragment
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class LeaveParkingFragment : HttpDisposableFragment() {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; each method returns early, or
         * returns the proxy's result, when that call reports isSupported.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        private fun onInterruptExit(fragment: LeaveParkingFragment, dialogInterface: DialogInterface, which: Int) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
            if (PatchProxy.proxy(arrayOf<Any?>(fragment, dialogInterface, which), null, changeQuickRedirect, true, 5013129, arrayOf<Class<*>>(LeaveParkingFragment::class.java, DialogInterface::class.java, Integer.TYPE), Void.TYPE).isSupported) {
                return
            }
            val context = fragment.context
            if (context is Activity) {
                (context as Activity?)!!.finish()
            }
        }

        @JvmStatic
        private fun onInterruptCancel(dialogInterface: DialogInterface, which: Int) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which)
            if (PatchProxy.proxy(arrayOf<Any?>(dialogInterface, which), null, changeQuickRedirect, true, 5013130, arrayOf<Class<*>>(DialogInterface::class.java, Integer.TYPE), Void.TYPE).isSupported) {
                return
            }
            LeaveParkingService.updateActionStatus(4)
        }

        @JvmStatic
        private fun onDelayedLeadingStart(fragment: LeaveParkingFragment) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment), null, changeQuickRedirect, true, 5013127, arrayOf<Class<*>>(LeaveParkingFragment::class.java), Void.TYPE).isSupported) {
                return
            }
            val bind = fragment.binding
            val view = bind?.leadingView
            view?.startArrows()
        }

        @JvmStatic
        private fun onDelayedLeadingStop(fragment: LeaveParkingFragment) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment), null, changeQuickRedirect, true, 5013128, arrayOf<Class<*>>(LeaveParkingFragment::class.java), Void.TYPE).isSupported) {
                return
            }
            val bind = fragment.binding
            val view = bind?.leadingView
            view?.stopArrows()
        }
    }

    
    /**
     * Set in onCreateView and never cleared here; every use goes through ?., so state changes
     * before inflation leave the views untouched.
     */
    private var binding: VehicleLeaveParkingBinding? = null

    
    /**
     * Holds the last interrupt dialog created. showInterruptDialog checks it so that dialogs do
     * not stack, and dismissDialog and onDestroyView close it.
     */
    private var dialog: Dialog? = null

    /**
     * Maps a view id to its view, filled by getCachedView and emptied in onDestroyView so that
     * views from a destroyed layout are not returned.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Starts at -1 so that the first setParkingState call, whatever its state, always reaches
     * bottomFragment.showStatusChanged.
     */
    private var lastState = -1

    
    /**
     * The three child fragments live as long as this fragment; onCreateView places them and the
     * state methods call them directly.
     */
    private val topFragment = LeaveParkingTopFragment()

    
    private val vehicleFragment = LeaveParkingVehicleFragment()

    
    private val bottomFragment = LeaveParkingVehicleBottomFragment()

    /**
     * Builds a multi-line text from the service, ending with the ten object-zone values as
     * integers separated by spaces. When getLeaveParkingInfo returns null, nothing changes and the
     * previous text and visibility stay.
     */
    private fun updateDebugInfo() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013124, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        val service: LeaveParkingService = LeaveParkingService
        val info = service.getLeaveParkingInfo()
        if (info != null) {
            val sb = "isRunning: " + service.isLeaveReady + "\n" +
                    "isFront:" + service.isBleStatusReady() + "\n" +
                    "leastMeter:" + service.getFormattedValue() + "\n" +
                    "strAng:" + service.leaveDistance + "\n" +
                    "floatObstacleStatus:" + service.getCurrentStatusCode() + "\n" +
                    "adObjZone:" + info.adRpaFrtLObjZone.toInt() + " " +
                    info.adRpaFrtMidObjZone.toInt() + " " +
                    info.adRpaFrtRObjZone.toInt() + " " +
                    info.adRpaSideRFrtObjZone.toInt() + " " +
                    info.adRpaSideRRrObjZone.toInt() + " " +
                    info.adRpaRrRObjZone.toInt() + " " +
                    info.adRpaRrMidObjZone.toInt() + " " +
                    info.adRpaRrLObjZone.toInt() + " " +
                    info.adRpaSideLRrObjZone.toInt() + " " +
                    info.adRpaSideLFrtObjZone.toInt()

            binding?.tvTip?.setText(sb)
            // Shown only outside the release environment; otherwise the text is still set but the
            // view is GONE.
            binding?.tvTip?.visibility = if (AppEnvUtils.isReleaseEnv()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Cross-fades between ivArrow and ivIcon. With isFront true, the arrow always gets parking_bg
     * and fades in only if it was GONE, and the icon fades out only if it was VISIBLE. With
     * isFront false, the arrow fades out if visible and keeps its current background, and the icon
     * fades in only if it was GONE.
     */
    private fun updateParkingBackground(isFront: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isFront) 1 else 0).toByte()), this, changeQuickRedirect, false, 5013122, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }

        if (isFront) {
            val arrowView = binding?.ivArrow
            if (arrowView != null) {
                arrowView.setBackgroundResource(R.drawable.parking_bg)
                if (arrowView.visibility == View.GONE) {
                    arrowView.visibility = View.VISIBLE
                    AnimatorHelper.fadeIn(arrowView)
                }
            }
            val iconView = binding?.ivIcon
            if (iconView != null && iconView.visibility == View.VISIBLE) {
                // GONE is set on both end and cancel, so the icon ends up GONE even when the fade
                // is cut short.
                AnimatorHelper.fadeOut(iconView, object : AnimatorHelper.NoOpAnimatorListener() {
                    var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun onAnimationCancel(animator: Animator) {
                        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013103, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        super.onAnimationCancel(animator)
                        binding?.ivIcon?.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013102, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        super.onAnimationEnd(animator)
                        binding?.ivIcon?.visibility = View.GONE
                    }
                })
            }
        } else {
            val arrowView = binding?.ivArrow
            if (arrowView != null && arrowView.visibility == View.VISIBLE) {
                // Same end-or-cancel handling as the icon listener above, applied to the arrow.
                AnimatorHelper.fadeOut(arrowView, object : AnimatorHelper.NoOpAnimatorListener() {
                    var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun onAnimationCancel(animator: Animator) {
                        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013105, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        super.onAnimationCancel(animator)
                        binding?.ivArrow?.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013104, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        super.onAnimationEnd(animator)
                        binding?.ivArrow?.visibility = View.GONE
                    }
                })
            }
            val iconView = binding?.ivIcon
            if (iconView != null && iconView.visibility == View.GONE) {
                iconView.visibility = View.VISIBLE
                AnimatorHelper.fadeIn(iconView)
            }
        }
    }

    /**
     * State 6. Hides the leading view and both obstacle views, puts the children into their
     * finished modes, stops and hides the running background, closes any dialog and hides both
     * indicators.
     */
    private fun resetView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013118, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        clearLeadingFront()
        updateObstacleViews(false, false)
        topFragment.showCompletion()
        vehicleFragment.finishAnimation()
        bottomFragment.showFinished()
        binding?.runningBgView?.setRunning(false, false, false)
        binding?.runningBgView?.visibility = View.GONE
        dismissDialog()
        updateIndicators(false, false, false)
    }

    /**
     * State 4. The early return means a repeated state 4 while the dialog is open neither opens a
     * second dialog nor resends action status 0.
     */
    private fun showInterruptDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013116, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        if (dialog?.isShowing == true) {
            return
        }

        // A pair whose first value is passed as the dialog's title argument and whose second is
        // passed as its message argument.
        val interruptDialogText = LeaveParkingService.interruptDialogText
        val neutralText = resources.getString(R.string.leave_parking_interrupt_dialog_neutral)
        val positiveText = resources.getString(R.string.leave_parking_interrupt_dialog_positive)
        // The lambdas capture this fragment and hand it to the static handlers.
        val exitListener = DialogInterface.OnClickListener { dialogInterface, which -> onInterruptExit(this, dialogInterface, which) }
        val cancelListener = DialogInterface.OnClickListener { dialogInterface, which -> onInterruptCancel(dialogInterface, which) }
        dialog = DialogHelper.createTwoButtonDialog(
            context,
            interruptDialogText.first,
            interruptDialogText.second,
            neutralText,
            positiveText,
            exitListener,
            cancelListener
        )
        // After showing the dialog, the running background is stopped but left visible, unlike in
        // resetView and hideRunningView.
        dialog?.show()
        topFragment.showRecoverable()
        LeaveParkingService.updateActionStatus(0)
        binding?.leadingView?.stopArrows()
        binding?.runningBgView?.setRunning(false, false, false)
    }

    /**
     * State 5. Closes the dialog, hides both obstacle views and the running background, and leaves
     * the children, leading view and indicators as they were.
     */
    private fun hideRunningView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013117, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        dismissDialog()
        updateObstacleViews(false, false)
        binding?.runningBgView?.setRunning(false, false, false)
        binding?.runningBgView?.visibility = View.GONE
    }

    /**
     * State 0. Hides the obstacle, leading and indicator views and the running background, and
     * puts all three children into connecting mode.
     */
    private fun showIdleState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013111, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        updateObstacleViews(false, false)
        clearLeadingFront()
        topFragment.showConnecting()
        vehicleFragment.showConnecting()
        bottomFragment.showConnecting()
        updateIndicators(false, false, false)
        binding?.runningBgView?.visibility = View.GONE
        binding?.runningBgView?.setRunning(false, false, false)
    }

    /**
     * State 3. Takes the service's leaveDistance as the steering angle and isBleStatusReady as
     * isFront, without forcing running, so the arrows animate only when the service reports
     * isLeaveReady.
     */
    private fun showScanning() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013114, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        showRunning(LeaveParkingService.leaveDistance, LeaveParkingService.isBleStatusReady(), false)
    }

    /**
     * Shows the running layout: the leading view is made visible directly, not faded, and only the
     * running obstacle view is shown, filled with the service's secondary items. The indicators
     * are set in non-error mode, so updateParkingBackground picks the arrow or icon by isFront.
     */
    private fun showRunning(steeringAngle: Float, isFront: Boolean, forceRunning: Boolean) {
        val args =
            arrayOf<Any?>(steeringAngle, (if (isFront) 1 else 0).toByte(), (if (forceRunning) 1 else 0).toByte())
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 5013115,
                arrayOf<Class<*>>(java.lang.Float.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE
            ).isSupported
        ) {
            return
        }

        binding?.leadingView?.visibility = View.VISIBLE
        updateObstacleViews(true, false)
        updateIndicators(true, false, isFront)
        topFragment.showSuspendRunning()
        vehicleFragment.showRunning()
        bottomFragment.showRunning()
        binding?.leadingView?.setIsFront(isFront)
        binding?.leadingView?.setArg(steeringAngle)
        binding?.runningObstacleView?.showObstacles(LeaveParkingService.getSecondaryItems())
        val service: LeaveParkingService = LeaveParkingService
        // Arrows are started or stopped 50 ms later through ThreadLifecycleUtil, after setIsFront
        // and setArg have been applied above.
        if (!service.isLeaveReady && !forceRunning) {
            ThreadLifecycleUtil.runOnUiTaskFragmentDelayed(this, { onDelayedLeadingStop(this) }, 50)
        } else {
            ThreadLifecycleUtil.runOnUiTaskFragmentDelayed(this, { onDelayedLeadingStart(this) }, 50)
        }
        val view = binding?.runningBgView
        if (view != null) {
            // The fade-in plays only when the background was GONE, so repeated running updates
            // just refresh its flags.
            if (view.visibility == View.GONE) {
                view.visibility = View.VISIBLE
                AnimatorHelper.fadeIn(view)
            }
            // The second flag is true for a positive angle when isFront and a negative one
            // otherwise: for example, -30 with isFront false gives true, and -30 with isFront true
            // gives false. The last flag divides as a Double and holds from |angle| >= 316: 316 /
            // 15.8 = 20.0 gives true, and 300 / 15.8 ≈ 18.99 gives false.
            view.setRunning(
                service.isLeaveReady || forceRunning,
                if (isFront) steeringAngle > 0.0f else steeringAngle < 0.0f,
                isFront,
                Math.abs(steeringAngle / 15.8) >= 20.0
            )
        }
    }

    /**
     * State 2. Swaps to the static obstacle view with the service's primary items, and puts the
     * indicators in error mode, where the arrow gets parking_error_bg. The running background is
     * stopped, but its visibility is not changed.
     */
    private fun showObstacleState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013113, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        clearLeadingFront()
        updateObstacleViews(false, true)
        topFragment.showSuspendError()
        vehicleFragment.showSuspendError()
        bottomFragment.showSuspendError()
        updateIndicators(true, true, true)
        binding?.runningBgView?.setRunning(false, false, false)
        binding?.obstacleView?.showObstacles(LeaveParkingService.primaryItems)
    }

    /**
     * State 1. Hides the obstacle, leading and indicator views, and puts the children into their
     * paused modes; the running background is stopped but not hidden.
     */
    private fun showWaitingState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013112, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        updateObstacleViews(false, false)
        clearLeadingFront()
        topFragment.refreshPauseState()
        vehicleFragment.pauseAnimation()
        bottomFragment.showPaused()
        updateIndicators(false, false, false)
        binding?.runningBgView?.setRunning(false, false, false)
    }

    /**
     * Dismisses only a showing dialog. The reference is kept, so a later state 4 finds it not
     * showing and builds a new dialog.
     */
    private fun dismissDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013123, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    /**
     * With visible false, both indicators are hidden. With isError true, the arrow shows the error
     * background and the icon is hidden, whatever isFront is. Otherwise the choice falls to
     * updateParkingBackground.
     */
    private fun updateIndicators(visible: Boolean, isError: Boolean, isFront: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte(), (if (isError) 1 else 0).toByte(), (if (isFront) 1 else 0).toByte()), this, changeQuickRedirect, false, 5013119,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE),
                Void.TYPE).isSupported
        ) {
            return
        }

        if (!visible) {
            binding?.ivArrow?.visibility = View.GONE
            binding?.ivIcon?.visibility = View.GONE
        } else if (isError) {
            binding?.ivArrow?.visibility = View.VISIBLE
            binding?.ivIcon?.visibility = View.GONE
            binding?.ivArrow?.setBackgroundResource(R.drawable.parking_error_bg)
        } else {
            updateParkingBackground(isFront)
        }
    }

    /**
     * Each flag sets its view to VISIBLE or GONE at once, without animation; showRunning and
     * showObstacleState each turn on only one of the two views.
     */
    private fun updateObstacleViews(showRunningObstacles: Boolean, showObstacles: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (showRunningObstacles) 1 else 0).toByte(), (if (showObstacles) 1 else 0).toByte()), this, changeQuickRedirect, false, 5013120,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE),
                Void.TYPE).isSupported
        ) {
            return
        }

        binding?.runningObstacleView?.visibility = if (showRunningObstacles) View.VISIBLE else View.GONE
        binding?.obstacleView?.visibility = if (showObstacles) View.VISIBLE else View.GONE
    }

    /**
     * Fades the leading view out and sets it to GONE through HideViewListener. When the view is
     * already GONE, the early return also skips the hasSetFront reset below.
     */
    private fun clearLeadingFront() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013121, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        val view = binding?.leadingView
        if (view != null) {
            if (view.visibility == View.GONE) {
                return
            }
            AnimatorHelper.fadeOut(view, HideViewListener(view))
        }
        binding?.leadingView?.hasSetFront = false
    }

    /**
     * Always true; nothing here reads it.
     */
    fun isFullscreen(): Boolean {
        return true
    }

    /**
     * Entry point for state changes. A value outside 0..6 changes no view but still refreshes the
     * debug text and updates lastState. A repeated state reruns its method without notifying
     * again: 3, 3, 2 calls showStatusChanged(3) and then showStatusChanged(2).
     */
    fun setParkingState(state: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 5013110, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }

        when (state) {
            0 -> {
                showIdleState()
            }
            1 -> {
                showWaitingState()
            }
            2 -> {
                showObstacleState()
            }
            3 -> {
                showScanning()
            }
            4 -> {
                showInterruptDialog()
            }
            5 -> {
                hideRunningView()
            }
            6 -> {
                resetView()
            }
        }

        updateDebugInfo()

        if (lastState != state) {
            bottomFragment.showStatusChanged(state)
        }
        lastState = state
    }

    /**
     * When the proxy handles the call, its result is returned as the view and no binding or child
     * fragments are set up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 5013108, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as View?
        }

        // Inflates through the activity's inflater, not the one passed in, with no parent and
        // attachToRoot false; the system attaches the returned root.
        binding = VehicleLeaveParkingBinding.inflate(LayoutInflater.from(activity), null, false)

        val childFragmentManager = childFragmentManager
        // Each child fragment goes into its own container in this layout. The fields are created
        // once per fragment instance and reused; replace keeps them added once, and drops the
        // children restored after the screen is re-created, so each container holds one.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.parking_top_view_container, topFragment)
            replace(R.id.parking_vw_vehicle_container, vehicleFragment)
            replace(R.id.parking_bottom_view_container, bottomFragment)
        }.commit()
        return binding?.root
    }

    /**
     * Cancels the dialog instead of dismissing it, stops animations on the four animated views,
     * and empties the view cache; binding itself is kept.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013109, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        super.onDestroyView()
        dialog?.cancel()
        binding?.runningBgView?.clearAnimation()
        binding?.leadingView?.clearAnimation()
        binding?.ivArrow?.clearAnimation()
        binding?.ivIcon?.clearAnimation()
        clearViewCache()
    }

    fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013125, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        viewCache.clear()
    }

    /**
     * Looks in the cache first. On a miss, it searches the current root view and stores only a
     * view that was found. It returns null when there is no root view or the id is missing, and
     * that miss is searched again on the next call.
     */
    fun getCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 5013126, arrayOf<Class<*>>(Integer.TYPE), View::class.java)
        if (result.isSupported) {
            return result.result as View?
        }

        var view = viewCache[id]
        if (view == null) {
            val root = this.view
            if (root != null) {
                view = root.findViewById(id)
                // Only found views are cached
                if (view != null) {
                    viewCache[id] = view
                    return view
                }
            }
        }
        return view
    }

    /**
     * Used by clearLeadingFront so that the leading view becomes GONE whether its fade-out ends
     * normally or is cancelled.
     */
    class HideViewListener(private val view: LeaveParkingLeadingView) : AnimatorHelper.NoOpAnimatorListener() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onAnimationEnd(animator: Animator) {
            if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013106, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                return
            }

            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {
            if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013107, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                return
            }

            view.visibility = View.GONE
        }
    }
}
