/*
 * Fills the base checklist's first item with the add-wallet title and its pending and done action
 * texts, and keeps the default wallet icon. No battery item is listed, since the optional flag
 * stays false.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor

import android.content.Context
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R

/** 华为、荣耀、VIVO：无需忽略电池优化权限*/
class HonorVivoAddWalletUpgradeBgService(context: Context) : AbsVendorUpgradeBgService(context) {
    override fun getWalletTexts(): Pair<String, Pair<String, String>> {
        val title = BaseApplication.getInstance().getString(R.string.ble_upgrade_add_wallet_title)
        val allowText = BaseApplication.getInstance().getString(R.string.ble_upgrade_add_wallet_action_text)
        val doneText = BaseApplication.getInstance().getString(R.string.ble_upgrade_add_wallet_action_done_text)
        return Pair(title, Pair(allowText, doneText))
    }

    override fun getLocationIconRes(): Int = R.drawable.ble_upgrade_location_hw_honor_vivo
}
