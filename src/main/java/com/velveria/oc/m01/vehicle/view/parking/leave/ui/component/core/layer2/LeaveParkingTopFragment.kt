/*
 * Drives the top status banner of the leave-parking screen, which callers switch between
 * connecting, paused, running-with-obstacles, suspend-error and completion views. Each view is
 * made by toggling three layouts in the binding (garageLayout, connectingLayout, vehicleLayout),
 * with fades and a scale from AnimatorHelper. The entrance animation plays only on the first
 * showSuspendRunning, and that call sets introPlayed, which changes how refreshPauseState lays out
 * the paused view. Obstacle icon, text and vibration come from LeaveParkingService state passed
 * through updateStatus, which remembers the previous directions. The binding lives from
 * onCreateView to onDestroyView, and every view write goes through a null-safe chain.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer2

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.animation.PathInterpolatorCompat
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.HttpDisposableFragment
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.oc.m01.ble.gui.component.AnimatorHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingTopViewBinding
import com.velveria.oc.vehicle.helper.VibratorHelper
import com.velveria.oc.m01.vehicle.view.parking.leave.service.LeaveParkingService
import com.velveria.oc.m01.vehicle.view.parking.leave.service.ObstacleDirections
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import obstacle.RunningObstacleModel

class LeaveParkingTopFragment : HttpDisposableFragment() {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class. Each method returns early, or
         * returns the proxy's result, when that call reports isSupported.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        // Fades the vehicle layer in and starts its animation if it is still hidden.
        private fun showRecoveryLayer(leaveParkingTopFragment: LeaveParkingTopFragment) {
            if (com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(leaveParkingTopFragment), null, changeQuickRedirect, true, 5013205, arrayOf<Class<*>>(LeaveParkingTopFragment::class.java), Void.TYPE).isSupported) {
                return
            }
            val fragmentBinding = leaveParkingTopFragment.binding
            val binding = fragmentBinding?.vehicleLayout
            // The value 8 equals View.GONE. The check keeps a repeated call from restarting the
            // fade and the animation once the layer is already shown.
            if (binding != null && binding.visibility == 8) {
                binding.visibility = View.VISIBLE
                AnimatorHelper.fadeIn(binding)
                leaveParkingTopFragment.binding?.vehicleAnimation?.playAnimation()
            }
        }
    }

    /**
     * Fills the running banner's icon, title and description, then decides whether to vibrate.
     * Example: with no level-0 obstacles and statusCode 0, the gear icon and the suspend-running
     * title are built locally. Any other case lets ObstacleDirections choose all three from the
     * full list, not only from the level-0 items.
     */
    private fun updateStatus(list: List<RunningObstacleModel>, statusCode: Int) {
        if (com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(list, statusCode), this, changeQuickRedirect, false, 5013201, arrayOf<Class<*>>(MutableList::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // Only level-0 items are collected, and this list is used solely for the emptiness test
        // below.
        val arrayList = ArrayList<RunningObstacleModel>()
        for (runningObstacleModel in list) {
            if (runningObstacleModel.level == 0) {
                arrayList.add(runningObstacleModel)
            }
        }
        val runningObstacleIcon: Int
        val runningObstacleTitle: String
        val runningObstacleDesc: String
        if (arrayList.isEmpty() && statusCode == 0) {
            // When true, this picks the drive gear icon and the front wording. When false, it
            // picks the reverse gear icon and the behind wording.
            val isDrive = LeaveParkingService.isBleStatusReady()
            runningObstacleIcon = if (isDrive) R.drawable.leave_parking_gear_d else R.drawable.leave_parking_gear_r
            runningObstacleTitle = resources.getString(R.string.leave_parking_top_title_suspend_running,
                if (isDrive) resources.getString(R.string.leave_parking_top_title_suspend_running_front) else resources.getString(
                    R.string.leave_parking_top_title_suspend_running_behind
                ),
                LeaveParkingService.getFormattedValue())
            runningObstacleDesc = resources.getString(R.string.leave_parking_top_desc_suspend_running)
        } else {
            val instance = ObstacleDirections.Companion
            runningObstacleIcon = instance.runningObstacleIcon(list, statusCode)
            runningObstacleTitle = instance.runningObstacleTitle(BaseApplication.getInstance(), list, statusCode)
            runningObstacleDesc = instance.runningObstacleDesc(BaseApplication.getInstance(), list, statusCode)
        }
        val runningObstacleDirections = ObstacleDirections.runningObstacleDirections(list, statusCode)
        // Direction 0 vibrates on every update, whatever was reported before.
        if (runningObstacleDirections.contains(0)) {
            vibrator?.vibrate(50)
        } else {
            // Vibrate only when a direction appears that was not reported last time.
            val iterator = runningObstacleDirections.iterator()
            var hasNewDirection = false
            // Example: last time [1,2] and now [2,3] finds 3 missing from the last list, so it
            // vibrates. Now [2] or [] finds nothing new and stays silent.
            while (true) {
                if (iterator.hasNext()) {
                    if (!lastErrorCodes.contains(iterator.next())) {
                        hasNewDirection = true
                        break
                    }
                } else {
                    break
                }
            }
            if (hasNewDirection) {
                vibrator?.vibrate(50)
            }
        }
        // This is stored after the comparison so the next call compares against this update. It
        // starts empty, so the first update with any direction calls vibrate.
        lastErrorCodes = runningObstacleDirections
        val binding = this.binding
        binding?.garageIcon?.setImageResource(runningObstacleIcon)
        binding?.connectingText?.text = runningObstacleTitle
        binding?.garageText?.text = runningObstacleDesc
    }

    /**
     * Reaches the layouts through binding, so it must run before binding is cleared.
     */
    private fun clearAnimations() {
        if (com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013202, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val binding = this.binding
        binding?.garageLayout?.clearAnimation()
        binding?.connectingLayout?.clearAnimation()
        binding?.vehicleLayout?.clearAnimation()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. It is null outside that window, and every
     * use is null-safe.
     */
    private var binding: LeaveParkingTopViewBinding? = null
    /**
     * Created in onCreateView; until then the vibrate calls in updateStatus are skipped.
     */
    private var vibrator: VibratorHelper? = null
    /**
     * Set true at the end of the first showSuspendRunning and never reset in this class.
     */
    private var introPlayed = false
    /**
     * Obstacle directions from the previous updateStatus call, used to detect newly reported
     * directions.
     */
    private var lastErrorCodes: List<Int> = ArrayList<Int>()

    override fun onDestroyView() {
        if (com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013194, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroyView()
        // Must run before binding is nulled, otherwise it would reach no views and leave
        // animations running.
        clearAnimations()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 5013193, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        return if (proxyResult.isSupported) {
            proxyResult.result as View?
        } else {
            // Inflated with no parent and not attached; the returned root becomes the fragment's
            // view.
            val inflate = LeaveParkingTopViewBinding.inflate(LayoutInflater.from(activity), null, false)
            binding = inflate
            // The hosting context is cast to Activity, so a non-Activity context throws
            // ClassCastException here.
            vibrator = VibratorHelper(context as Activity)
            inflate.root
        }
    }

    fun refreshPauseState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013196, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // After the intro has played, the pause state reuses connectingLayout with the gear icon
        // and the pause-second title. Before that, it shows the pause text in garageLayout with
        // the connecting icon hidden.
        if (this.introPlayed) {
            val binding = this.binding
            binding?.garageLayout?.visibility = View.GONE
            binding?.connectingLayout?.visibility = View.VISIBLE
            binding?.vehicleLayout?.visibility = View.GONE
            val isDrive = LeaveParkingService.isBleStatusReady()
            binding?.garageIcon?.setImageResource(if (isDrive) R.drawable.leave_parking_gear_d else R.drawable.leave_parking_gear_r)
            binding?.connectingText?.setText(R.string.leave_parking_top_title_pause_second)
            binding?.garageText?.setText(R.string.leave_parking_top_desc_suspend_running)
            return
        }
        val binding2 = this.binding
        binding2?.garageLayout?.visibility = View.VISIBLE
        binding2?.connectingLayout?.visibility = View.GONE
        binding2?.vehicleLayout?.visibility = View.GONE
        binding2?.connectingIcon?.visibility = View.GONE
        binding2?.vehicleSubText?.setText(R.string.leave_parking_top_title_pause)
        binding2?.vehicleText?.setText(R.string.leave_parking_top_desc_pause)
    }

    /**
     * Shows only garageLayout, makes the connecting icon visible and fades the layout in.
     * refreshPauseState undoes the icon's visibility.
     */
    fun showConnecting() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013195, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val binding = this.binding
        binding?.garageLayout?.visibility = View.VISIBLE
        binding?.connectingLayout?.visibility = View.GONE
        binding?.vehicleLayout?.visibility = View.GONE
        binding?.connectingIcon?.setImageResource(R.drawable.leave_parking_connecting)
        binding?.connectingIcon?.visibility = View.VISIBLE
        binding?.vehicleSubText?.setText(R.string.leave_parking_top_title_connecting)
        binding?.vehicleText?.setText(R.string.leave_parking_top_desc_connecting)
        binding?.garageLayout?.let { AnimatorHelper.fadeIn(it) }
    }

    /**
     * Changes only the title text, leaving layout visibility and the icon as the last state set
     * them.
     */
    fun showRecoverable() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013199, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        binding?.connectingText?.setText(R.string.leave_parking_top_title_recoverable)
    }

    /**
     * Shows connectingLayout alone, with the pause-error icon and texts, without animation.
     */
    fun showSuspendError() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013197, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val binding = this.binding
        binding?.garageLayout?.visibility = View.GONE
        binding?.connectingLayout?.visibility = View.VISIBLE
        binding?.vehicleLayout?.visibility = View.GONE
        binding?.garageIcon?.setImageResource(R.drawable.leave_parking_pause_error)
        binding?.connectingText?.setText(R.string.leave_parking_top_title_suspend_error)
        binding?.garageText?.setText(R.string.leave_parking_top_desc_suspend_error)
    }

    /**
     * On the first call, connectingLayout fades in and scales from 0.8 to 1.0 while garageLayout
     * fades out. Later calls skip the animations and only refresh the obstacle status.
     */
    fun showSuspendRunning() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013198, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val binding = this.binding
        val vehicleLayout = binding?.vehicleLayout
        binding?.connectingLayout?.visibility = View.VISIBLE
        vehicleLayout?.visibility = View.GONE
        if (!this.introPlayed) {
            val binding2 = this.binding
            val connectingLayout = binding2?.connectingLayout
            if (connectingLayout != null) {
                AnimatorHelper.fadeIn(connectingLayout)
                AnimatorHelper.animateScale(connectingLayout, values = floatArrayOf(0.8f, 1.0f), requireInterpolator = PathInterpolatorCompat.create(0.34f, 0.69f, 0.1f, 1.0f))
            }
            val binding3 = this.binding
            val garageLayout = binding3?.garageLayout
            if (garageLayout != null) {
                AnimatorHelper.fadeOut(garageLayout, object : AnimatorHelper.NoOpAnimatorListener() {
                    override fun onAnimationCancel(animator: Animator) {
                        if (com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013192, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        // Hidden on cancel as well as on end, so an interrupted fade never leaves
                        // garageLayout visible.
                        this@LeaveParkingTopFragment.binding?.garageLayout?.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        if (com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013191, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        this@LeaveParkingTopFragment.binding?.garageLayout?.visibility = View.GONE
                    }
                })
            }
        }
        val svcInstance = LeaveParkingService
        // Reads the current obstacle list and status code from the service on each call, so
        // repeated calls refresh the banner.
        updateStatus(svcInstance.getSecondaryItems(), svcInstance.getCurrentStatusCode())
        // Set only after updateStatus, so the animation branch above runs on the first call alone.
        this.introPlayed = true
    }

    /**
     * Hides garageLayout at once and fades connectingLayout out, hiding it when the fade ends. It
     * then schedules showRecoveryLayer to reveal the vehicle layer.
     */
    fun showCompletion() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5013200, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val binding = this.binding
        binding?.garageLayout?.visibility = View.GONE
        binding?.connectingLayout?.let { view ->
            AnimatorHelper.fadeOut(view, object : AnimatorHelper.NoOpAnimatorListener() {
                override fun onAnimationEnd(animator: Animator) {
                    if (com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 5013190, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    this@LeaveParkingTopFragment.binding?.connectingLayout?.visibility = View.GONE
                }
            })
        }
        // The delayed task is scheduled through ThreadLifecycleUtil with this fragment and 100 as
        // the delay. showRecoveryLayer's visibility check prevents a second fade-in.
        ThreadLifecycleUtil.runOnUiTaskFragmentDelayed(this, Runnable { showRecoveryLayer(this) }, 100)
    }
}
