/*
 * Supplies fixed tip and button strings, each looked up from app resources on every call through
 * the application instance.
 */
package app.ble

import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R

class DefaultUpgradeTexts : CalreNiaTexts {

    override fun getTipText(): String {
        return BaseApplication.getInstance()
            .getString(R.string.ble_open_default_upgrade_tip)
    }

    override fun getButtonText(): String {
        return BaseApplication.getInstance()
            .getString(R.string.ble_open_default_upgrade_btn)
    }


}
