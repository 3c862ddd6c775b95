/*
 * Fills the Samsung variant of the normal upgrade checklist. It keeps the base service's itemView
 * and adds two link items, each made by createLinkItemView from a localized title, an icon and a
 * manual page. The list is built once in the constructor and handed out unchanged by
 * getUpgradeItems, while getLocationIcon gives the Samsung location image.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal

import android.content.Context
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.view.ble.upgrade.component.CalreNiaItemView

class SamsungNormalUpgradeBgService
    (context: Context) : BleNormalUpgradeService(context) {

    private val allowBackgroundItem: CalreNiaItemView
    private val lockBackgroundItem: CalreNiaItemView
    private val items: MutableList<CalreNiaItemView> = ArrayList()

    init {
        // title is a var so the same local carries the second item's text; both strings come from
        // the application instance, not from the passed context.
        var title = BaseApplication.getInstance()
            .getString(R.string.ble_normal_upgrade_samsung_allow_background_title)
        allowBackgroundItem = createLinkItemView(title, R.drawable.ble_upgrade_allow_bg_samsung,
            "https://www.vehicle-maker.example/manual/sign/samsung_23120602.html")
        title = BaseApplication.getInstance()
            .getString(R.string.ble_normal_upgrade_sansung_lock_background_title)
        lockBackgroundItem = createLinkItemView(title, R.drawable.ble_upgrade_lock_bg_samsung,
            "https://www.vehicle-maker.example/manual/sign/samsung_23120603.html")
        // The list order is the display order: the base itemView comes first, then the
        // allow-background item, then the lock-background item.
        items.add(itemView)
        items.add(allowBackgroundItem)
        items.add(lockBackgroundItem)
    }


    override fun getUpgradeItems(): MutableList<CalreNiaItemView> {
        return items
    }

    override fun getLocationIcon(): Int {
        return R.drawable.ble_upgrade_location_samsung
    }
}
