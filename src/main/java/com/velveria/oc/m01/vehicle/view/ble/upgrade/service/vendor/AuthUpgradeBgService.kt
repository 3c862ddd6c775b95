/*
 * Gives the base checklist's first item the authorization title, its pending and done action
 * texts, and its own icon. The location item uses the icon shared with HonorVivoUpgradeBgService,
 * and no battery item is listed because the default flag is kept.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor

import android.content.Context
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R

/** 以授权项代替添加钱包项*/
class AuthUpgradeBgService(context: Context) : AbsVendorUpgradeBgService(context) {
    override fun getWalletTexts(): Pair<String, Pair<String, String>> {
        val title = BaseApplication.getInstance().getString(R.string.ble_upgrade_auth_title)
        val allowText = BaseApplication.getInstance().getString(R.string.ble_upgrade_auth_action_text)
        val doneText = BaseApplication.getInstance().getString(R.string.ble_upgrade_auth_action_done_text)
        return Pair(title, Pair(allowText, doneText))
    }

    override fun getLocationIconRes(): Int = R.drawable.ble_upgrade_location_hw_honor_vivo

    override fun getWalletIconRes(): Int = R.drawable.ble_upgrade_auth_default
}
