/*
 * Supplies the default set of background-keeping steps: the inherited location row, then three
 * rows that each open a help page in the in-app web screen. All rows are built once, in the
 * constructor, and the same list is returned on every call.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal

import android.content.Context
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.view.ble.upgrade.component.CalreNiaItemView

class BleDefaultUpgradeService(context: Context) : BleNormalUpgradeService(context) {

    /**
     * getUpgradeItems returns this list as is, so a caller that edits the list changes this
     * service's rows.
     */
    private val items = mutableListOf<CalreNiaItemView>()

    private val startSelfItem: CalreNiaItemView

    private val allowBackgroundItem: CalreNiaItemView

    private val lockBackgroundItem: CalreNiaItemView

    init {
        startSelfItem = createLinkItemView(
            BaseApplication.getInstance().getString(R.string.ble_normal_upgrade_default_start_self_title),
            R.drawable.ble_upgrade_start_self_mi_default,
            "https://www.carmaker.example/manual/sign/tongyong_23120602.html",
        )
        allowBackgroundItem = createLinkItemView(
            BaseApplication.getInstance().getString(R.string.ble_normal_upgrade_default_allow_background_title),
            R.drawable.ble_upgrade_allow_bg_default,
            "https://www.carmaker.example/manual/sign/tongyong_23120603.html",
        )
        lockBackgroundItem = createLinkItemView(
            BaseApplication.getInstance().getString(R.string.ble_normal_upgrade_default_lock_background_title),
            R.drawable.ble_upgrade_lock_bg_default,
            "https://www.carmaker.example/manual/sign/tongyong_23120604.html",
        )
        // itemView already exists because the base class initializer runs before this init block,
        // so the location row is always first. The order here is the order getUpgradeItems
        // returns.
        items.add(itemView)
        items.add(startSelfItem)
        items.add(allowBackgroundItem)
        items.add(lockBackgroundItem)
    }

    override fun getUpgradeItems(): MutableList<CalreNiaItemView> {
        return items
    }

    override fun getLocationIcon(): Int {
        return R.drawable.ble_upgrade_location_default
    }
}
