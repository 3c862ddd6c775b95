/*
 * Supplies a shorter step list than its sibling services: the inherited location row, then an
 * allow-background row and a lock-background row, each opening its own help page. There is no
 * start-self row here.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal

import android.content.Context
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.view.ble.upgrade.component.CalreNiaItemView

class BleHonorUpgradeService(context: Context) : BleNormalUpgradeService(context) {

    private val items = mutableListOf<CalreNiaItemView>()

    private val allowBackgroundItem: CalreNiaItemView

    private val lockBackgroundItem: CalreNiaItemView

    init {
        allowBackgroundItem = createLinkItemView(
            BaseApplication.getInstance().getString(R.string.ble_normal_upgrade_hw_allow_background_title),
            R.drawable.ble_upgrade_allow_bg_hw_honor,
            "https://www.carmaker.example/manual/sign/huawei_23120602.html",
        )

        lockBackgroundItem = createLinkItemView(
            BaseApplication.getInstance().getString(R.string.ble_normal_upgrade_hw_lock_background_title),
            R.drawable.ble_upgrade_lock_bg_hw_honor,
            "https://www.carmaker.example/manual/sign/huawei_23120603.html",
        )
        // Three rows in total, with location first; itemView exists because the base constructor
        // has already run.
        items.add(itemView)
        items.add(allowBackgroundItem)
        items.add(lockBackgroundItem)
    }

    override fun getUpgradeItems(): MutableList<CalreNiaItemView> {
        return items
    }

    /**
     * Returns a constant, which matters because the base class calls this during its own
     * construction, before this class's fields are set.
     */
    override fun getLocationIcon(): Int {
        return R.drawable.ble_upgrade_location_hw_honor_vivo
    }
}
