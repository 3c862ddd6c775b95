/*
 * Passes true for isRequireBatOptPermission, so the base lists the battery-optimization item and
 * canUpgrade also requires the app to be exempt from battery optimization. The wallet texts match
 * the add-wallet services, and the location icon is its own.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor

import android.content.Context
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R

/** OPPO、XIAOMI：需要忽略电池优化权限*/
class OppoMiUpgradeBgService(context: Context) : AbsVendorUpgradeBgService(context, true) {
    override fun getWalletTexts(): Pair<String, Pair<String, String>> {
        val title = BaseApplication.getInstance().getString(R.string.ble_upgrade_add_wallet_title)
        val allowText = BaseApplication.getInstance().getString(R.string.ble_upgrade_add_wallet_action_text)
        val doneText = BaseApplication.getInstance().getString(R.string.ble_upgrade_add_wallet_action_done_text)
        return Pair(title, Pair(allowText, doneText))
    }

    override fun getLocationIconRes(): Int = R.drawable.ble_upgrade_location_oppo_mi
}
