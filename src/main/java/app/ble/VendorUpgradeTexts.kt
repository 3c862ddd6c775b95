/*
 * Supplies vendor upgrade prompt texts from app resources. The tip depends on the vehicle
 * currently loaded: when no vehicle is loaded, or its modelId fails isPlatformOne, the plain
 * vendor tip is returned. Only an isPlatformOne model gets the _m variant. The button text never
 * varies.
 */
package app.ble

import com.jalsania.base.base.BaseApplication
import com.velveria.car.utils.VehicleModelUtil
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager

class VendorUpgradeTexts : CalreNiaTexts {

    override fun getTipText(): String {
        val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
        if (vehicle == null) {
            return BaseApplication.getInstance()
                .getString(R.string.ble_open_vendor_upgrade_tip)
        }
        return if (VehicleModelUtil.isPlatformOne(vehicle.modelId)) {
            BaseApplication.getInstance()
                .getString(R.string.ble_open_vendor_upgrade_tip_m)
        } else {
            BaseApplication.getInstance()
                .getString(R.string.ble_open_vendor_upgrade_tip)
        }
    }

    override fun getButtonText(): String {
        return BaseApplication.getInstance()
            .getString(R.string.ble_open_vendor_upgrade_btn)
    }


}
