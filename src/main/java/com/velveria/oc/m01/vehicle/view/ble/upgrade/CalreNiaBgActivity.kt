/*
 * Shows a background upgrade screen that picks one upgrade service from the device brand code and,
 * for codes 5 and 7, from whether a vendor wallet is bound. The screen then fills a container with
 * the views that service supplies. The chosen service stays in upgradeService and is queried again
 * on resume and after an activity result with request code 100. Each time, isUpgrading decides
 * whether the upgrade button is shown and canUpgrade whether it is enabled. Tapping the button
 * opens the open-success screen without a transition animation and finishes this one.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.common.util.BrandUtils
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.m01.vehicle.databinding.BleActivityUpgradeBgBinding
import com.velveria.oc.m01.vehicle.view.ble.opensuccess.BleOpenSuccessActivity
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal.BleDefaultUpgradeService
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal.BleHonorUpgradeService
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal.BleMiUpgradeService
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal.SamsungNormalUpgradeBgService
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor.AuthUpgradeBgService
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor.HonorVivoAddWalletUpgradeBgService
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor.HonorVivoUpgradeBgService
import com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor.OppoMiUpgradeBgService
import com.velveria.oc.m01.vendor.R
import com.velveria.oc.m01.vendor.honor.HonorCarHelper
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import logging3.AppLogger
import calrenia.CalreNiaContract
import vendor2.VendorFactory

class CalreNiaBgActivity : BaseSupportActivity() {

    /**
     * Assigned in every branch of initEventAndData, so it is non-null once onCreate has run;
     * onResume and onActivityResult read it to drive the upgrade button.
     */
    private var upgradeService: CalreNiaContract? = null
    private var binding: BleActivityUpgradeBgBinding? = null

    companion object {
        const val TAG = "CalreNiaBgActivity"
        const val REQUEST_CODE = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BleActivityUpgradeBgBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(binding?.root)
        setStatusBar()
        initEventAndData()
    }

    private fun setStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }


    /**
     * Each brand code maps to exactly one service, and the branch also sets the tip's visibility.
     * For example, code 7 with no bound wallet gets the same service and visible tip as code 1,
     * while an unlisted code such as 9 falls to the default service with the tip shown.
     */
    @Suppress("SameParameterValue")
    private fun initEventAndData() {
        // Pick the upgrade service and tip visibility by the device brand code
        when (BrandUtils.getBrandCode()) {
            1 -> {
                upgradeService = BleHonorUpgradeService(this)
                binding?.tipView?.visibility = View.VISIBLE
            }

            2, 6 -> {
                upgradeService = BleMiUpgradeService(this)
                binding?.tipView?.visibility = View.VISIBLE
            }

            3, 8 -> {
                upgradeService = OppoMiUpgradeBgService(this)
                binding?.tipView?.visibility = View.GONE
            }

            4 -> {
                upgradeService = AuthUpgradeBgService(this)
                binding?.tipView?.visibility = View.GONE
            }

            5 -> {
                val helper = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())
                // A null delegate makes this comparison false, so the non-wallet service and a
                // visible tip are chosen.
                if (helper?.isBindVendorWallet() == true) {
                    upgradeService = HonorVivoAddWalletUpgradeBgService(this)
                    binding?.tipView?.visibility = View.GONE
                } else {
                    upgradeService = SamsungNormalUpgradeBgService(this)
                    binding?.tipView?.visibility = View.VISIBLE
                }
            }

            7 -> {
                val helper = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())
                if (helper?.isBindVendorWallet() == true) {
                    upgradeService = HonorVivoUpgradeBgService(this)
                    binding?.tipView?.visibility = View.GONE
                } else {
                    upgradeService = BleHonorUpgradeService(this)
                    binding?.tipView?.visibility = View.VISIBLE
                }
            }

            else -> {
                upgradeService = BleDefaultUpgradeService(this)
                binding?.tipView?.visibility = View.VISIBLE
            }
        }

        // The service's item views are appended in the order returned; a null list adds nothing,
        // and the container is filled once per onCreate.
        upgradeService?.getUpgradeItems()?.forEach {
            binding?.containerLayout?.addView(it)
        }

        binding?.upgradeButton?.setOnClickListener { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            startActivity(Intent(this, BleOpenSuccessActivity::class.java))
            // Both paths pass 0 as the animation resources so no transition plays; the newer call
            // is used from API level 34, where the older one is deprecated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(1, 0, 0)
            } else {
                overridePendingTransition(0, 0)
            }
            // Finishing right after starting the success screen removes this screen from the back
            // stack, so going back from the success screen does not return here.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground so the button follows the service's current
        // state. The enabled flag is set only when the button is shown, so a hidden button keeps
        // whatever enabled state it had before.
        upgradeService?.let {
            binding?.upgradeButton?.visibility =
                if (it.isUpgrading()) {
                    binding?.upgradeButton?.setEnable(it.canUpgrade())
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    @Suppress("SameParameterValue")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled here. The vendor wallet is refreshed and the result
        // logged whatever the result code is, and only RESULT_OK updates the button, while any
        // other result shows a failure toast.
        if (requestCode == 100) {
            val vendor = VendorFactory.getInstance()
            // The refresh runs only when the factory's current vendor is the HonorCarHelper
            // implementation; other vendors skip it.
            if (vendor is HonorCarHelper) {
                vendor.refreshBleWallet()
            }
            AppLogger.i(TAG, "honor add card result: $resultCode", ErrorLogWriter.getInstance())
            if (resultCode == Activity.RESULT_OK) {
                // Same visibility and enabled rule as onResume. Android calls onResume right after
                // this method, so the button is evaluated again there.
                upgradeService?.let { service ->
                    binding?.upgradeButton?.let {
                        it.visibility =
                            if (service.isUpgrading()) {
                                binding?.upgradeButton?.setEnable(service.canUpgrade())
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            } else {
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.ble_vendor_honor_wallet_add_failed))
            }
        }
    }

}
