/*
 * Shows a success screen whose button closes it, and on destroy reports an event with location and
 * device-brand fields. At creation it inflates the binding, sets a transparent light status bar,
 * hides the second layout and shows the root layout. The same visibility is restored when a result
 * for REQUEST_CODE comes back with result code 200.
 */
package com.velveria.oc.m01.vehicle.view.ble.opensuccess

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import app.ble.CalreNiaTexts
import app.ble.DefaultUpgradeTexts
import app.ble.VendorUpgradeTexts
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.StatusBarUtils
import com.velveria.oc.m01.ble.lib.tools.check.checkers.LocationChecker
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.m01.vehicle.databinding.BleActivityOpenSuccessBinding
import tracking.EventTracker

class BleOpenSuccessActivity : BaseSupportActivity() {
    private var binding: BleActivityOpenSuccessBinding? = null

    /**
     * Picks VendorUpgradeTexts only when the docking delegate exists and reports docking enabled;
     * a null instance or false gives DefaultUpgradeTexts. It is evaluated once, when the activity
     * is constructed.
     */
    private val dockingStrategy: CalreNiaTexts = VehicleControlDockingDelegate.Companion.getInstance(BaseApplication.getInstance()).let {
        when {
            it?.isDockingEnabled() ?: false -> {
                VendorUpgradeTexts()
            }
            else -> DefaultUpgradeTexts()
        }
    }

    private fun initEventAndData() {
        binding?.secondLayout?.visibility = View.GONE
        binding?.rootLayout?.visibility = View.VISIBLE

        binding?.button2?.setOnClickListener {
            finish()
        }
    }

    private fun setStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }

    /**
     * Other request codes, or result codes other than 200, leave the layouts unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 200) {
                binding?.secondLayout?.visibility = View.GONE
                binding?.rootLayout?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BleActivityOpenSuccessBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(binding?.root)
        setStatusBar()
        initEventAndData()

    }

    override fun onDestroy() {
        super.onDestroy()

        val eventData = ArrayMap<String, String>()
        // A check result of 0 is reported as "1"; any other value is reported as "2".
        val hasLocationRight = LocationChecker.foregroundCheck(BaseApplication.getInstance()) == 0
        eventData["locationauth"] = if (hasLocationRight) "1" else "2"
        eventData["brand"] = Build.BRAND
        EventTracker.trackEvent(
                "show_5Oi7a52vbh",
                eventData
        )
    }

    /**
     * Views found by id are stored here; ids that findViewById cannot resolve are not stored and
     * are looked up again next time.
     */
    val viewCache  = mutableMapOf<Int, View>()

    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        /**
         * The request code that onActivityResult matches before it restores the layouts.
         */
        const val REQUEST_CODE = 100
    }
}
