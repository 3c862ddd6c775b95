/*
 * Contract for reading upgrade state, upgradability and the item views shown.
 */
package calrenia

import com.velveria.oc.m01.vehicle.view.ble.upgrade.component.CalreNiaItemView

interface CalreNiaContract {

    fun isUpgrading() : Boolean

    fun getUpgradeItems() : List<CalreNiaItemView>

    fun canUpgrade() : Boolean

}
