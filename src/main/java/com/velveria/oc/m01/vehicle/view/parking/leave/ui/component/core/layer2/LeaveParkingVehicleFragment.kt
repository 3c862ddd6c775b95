/*
 * Shows a vehicle picture for the leave-parking screen and switches between a loading animation
 * and a left-side image as the caller reports progress. onCreateView inflates the layout and asks
 * for a vertical vehicle picture URL, which Glide loads into imageRight, with a downloaded mask
 * image used first when downloads are enabled. The public state methods (showConnecting,
 * showRunning, showSuspendError, pauseAnimation, finishAnimation) toggle the same two views. They
 * all reach views through the nullable binding, so a call after onDestroyView does nothing.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer2

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.jalsania.base.base.HttpDisposableFragment
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.bumptech.glide.Glide
import com.velveria.oc.m01.ble.gui.component.AnimatorHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingVehicleBinding
import com.velveria.oc.m01.vehicle.callalia.helper.LiVehicleResourcesHelper
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleFeatureHelper
import com.velveria.oc.m01.vehicle.util.VehicleDownloadUtils
import logging3.AppLogger

class LeaveParkingVehicleFragment : HttpDisposableFragment() {

    companion object {
        private const val TAG = "LeaveParkingVehicleFragment"

        /**
         * Does nothing once binding is null, which matters because it runs from the delayed task
         * in finishAnimation.
         */
        private fun showLoadingImage(f: LeaveParkingVehicleFragment) {
            f.binding?.imageLeft?.apply {
                isVisible = true
                AnimatorHelper.fadeIn(this)
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls.
     */
    private var binding: LeaveParkingVehicleBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LeaveParkingVehicleBinding.inflate(LayoutInflater.from(activity), null, false)

        // 加载车辆背景
        LiVehicleResourcesHelper.getVehiclePic("vertical") { url ->
            binding?.imageRight?.run run@{
                // loadMaskImage needs a FragmentActivity, so the cast is checked first; otherwise
                // only the URL is loaded.
                if (VehicleFeatureHelper.isDownloadEnabled() && this.context is FragmentActivity) {
                    VehicleDownloadUtils.loadMaskImage(success@{ resource ->
                        (resource?.let {
                            // A null mask resource falls back to the URL, and both paths use the
                            // same error and placeholder drawable.
                            Glide.with(this@run).load(it)
                        } ?: Glide.with(this@run).load(url))
                            .error(R.drawable.parking_car_bg)
                            .placeholder(R.drawable.parking_car_bg)
                            .into(this)
                    }, this.context as FragmentActivity, "max")
                } else {
                    Glide.with(this@run).load(url)
                        .error(R.drawable.parking_car_bg)
                        .placeholder(R.drawable.parking_car_bg)
                        .into(this)
                }
            }
        }

        return binding?.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before binding is nulled, since clearAnimations reaches the views through binding.
        clearAnimations()
        binding = null
    }

    private fun clearAnimations() {
        binding?.imageLeft?.clearAnimation()
        binding?.loadingAnimation?.clearAnimation()
    }
    
    fun pauseAnimation() {
        binding?.imageLeft?.isVisible = false

        AppLogger.info(TAG, "pause")

        // The view is hidden on both end and cancel, so it ends hidden even if the fade is
        // interrupted; binding is read again because the view may be gone by then.
        binding?.loadingAnimation?.run {
            AnimatorHelper.fadeOut(this, object : AnimatorHelper.NoOpAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    binding?.loadingAnimation?.isVisible = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding?.loadingAnimation?.isVisible = false
                }
            })
        }
    }
    
    fun showRunning() {
        binding?.loadingAnimation?.isVisible = false
        binding?.imageLeft?.isVisible = false

        AppLogger.info(TAG, "running")
    }
    
    fun showSuspendError() {
        binding?.loadingAnimation?.isVisible = false
        binding?.imageLeft?.isVisible = false

        AppLogger.info(TAG, "suspendError")
    }
    
    fun showConnecting() {
        binding?.loadingAnimation?.isVisible = true
        binding?.loadingAnimation?.let { AnimatorHelper.fadeIn(it) }
        binding?.imageLeft?.isVisible = false

        AppLogger.info(TAG, "connecting")
    }

    fun finishAnimation() {
        binding?.loadingAnimation?.isVisible = false
        // imageLeft appears 100 ms after the loading animation is hidden.
        ThreadLifecycleUtil.postDelayed(this, {
            showLoadingImage(this)
        }, 100L)

        AppLogger.info(TAG, "finish")
    }
}
