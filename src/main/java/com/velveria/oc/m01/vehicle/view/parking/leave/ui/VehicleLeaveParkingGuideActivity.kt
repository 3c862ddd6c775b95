/*
 * Shows a guide before the leave-parking screen unless the user earlier chose not to be reminded,
 * which is stored as a boolean setting under DO_NOT_REMIND_KEY. Both buttons run the pre-check in
 * ParkingPreCheckHelper.guideCheck2. Only when it returns true does the guide finish and open
 * VehicleLeaveParkingActivity; the secondary button also saves the do-not-remind flag first.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.VehicleActivityLeaveParkingGuideBinding
import com.velveria.oc.m01.vehicle.li.helper.parking.ParkingPreCheckHelper
import com.gyf.immersionbar.ImmersionBar

class VehicleLeaveParkingGuideActivity : BaseSupportActivity() {

    private var binding: VehicleActivityLeaveParkingGuideBinding? = null

    private fun initEventAndData() {
        val mSettings = ServiceManager.getInstance().settings
        // With the flag set, the guide goes straight to the leave screen, and the return keeps the
        // buttons from being wired.
        if (mSettings.getBooleanByKey(TAGS.DO_NOT_REMIND_KEY)) {
            startActivity(Intent(this, VehicleLeaveParkingActivity::class.java))
            finish()
            return
        }
        binding?.toolBar?.setTitle(getString(R.string.leave_parking_title))
        binding?.primaryButton?.setOnClickListener {
            showExitDialog(false)
        }
        binding?.secondaryButton?.setOnClickListener {
            showExitDialog(true)
        }
    }

    private fun showExitDialog(doNotRemind: Boolean) {
        val checkItems = ParkingPreCheckHelper.defaultCheckItems()
        // Passes a copy of the default check items. The first callback finishes the guide, and the
        // second calls showExitDialog again with the same flag. A false result stops here without
        // opening the next screen.
        if (!ParkingPreCheckHelper.guideCheck2(
                checkItems.copyOf(),
                true, { _, _ -> finish() }) {
                    _, _ -> showExitDialog(doNotRemind)
            }
        ) {
            return
        }
        // The flag is saved only after the checks pass, so an attempt that stops at the check
        // leaves the guide enabled.
        if (doNotRemind) {
            val mSettings = ServiceManager.getInstance().settings;
            mSettings.setBooleanByKey(TAGS.DO_NOT_REMIND_KEY, true);
        }
        finish()
        // Gives the closing guide a fade-out exit with no enter animation.
        overridePendingTransition(0, R.anim.parking_fade_out)
        startActivity(Intent(this, VehicleLeaveParkingActivity::class.java))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleActivityLeaveParkingGuideBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(binding?.root)
        // The lock animation starts 400 ms after creation.
        ThreadLifecycleUtil.runOnUiTask(this, {
            binding?.lottieLock?.playAnimation()
        }, 400L)
        setStatusBar()
        initEventAndData()
    }

    fun setStatusBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .init();
    }

    companion object TAGS {
        const val TAG = "VehicleLeaveParkingGuideActivity"
        const val DO_NOT_REMIND_KEY = "vehicle_parking_guide_do_not_remind"
    }
}
