/*
 * Shared base for the upgrade services: it builds the location-permission row in its constructor
 * and offers a factory for rows that open a help web page. Subclasses supply the location image
 * and assemble the item list. The location row reads the location state when built and asks for
 * permission on tap through the permission helper. When permission is granted, it re-reads the
 * state and updates that same row.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.normal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import calrenia.CalreNiaContract
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.common.permissions.LocationPermissions
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.view.ble.bgsetting.BleBgSettingWebActivity
import com.velveria.oc.m01.vehicle.view.ble.upgrade.component.CalreNiaItemView
import com.prilania.android.util.android.LXActivityStackManage

abstract class BleNormalUpgradeService(val context: Context) : CalreNiaContract {

    /**
     * Built while this constructor runs, so createItemView calls the subclass getLocationIcon
     * before the subclass's own fields exist.
     */
    val itemView: CalreNiaItemView = createItemView()

    abstract fun getLocationIcon(): Int

    /**
     * Always false here, as is canUpgrade.
     */
    override fun isUpgrading(): Boolean {
        return false
    }

    override fun canUpgrade(): Boolean {
        return false
    }

    private fun createItemView(): CalreNiaItemView {
        val item = CalreNiaItemView(context, null)
        item.setTitle(BaseApplication.getInstance().getString(R.string.ble_normal_upgrade_location_title))
        // state 0: location permission already granted
        val grant = LocationPermissions.getLocationState(context) == 0
        // Example: state 0 gives a non-clickable row, upgradeResult true and the done text; any
        // other state leaves the row clickable with the prompt text.
        item.setActionClickAble(!grant)
        item.upgradeResult = grant
        if (grant) {
            item.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text_done))
        } else {
            item.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text))
        }
        item.setActionClickListener {
            // Only an Activity context starts the permission check; with any other context the tap
            // does nothing, and a denial leaves the row unchanged.
            if (context is Activity) {
                M01PermissionHelper(context).checkBluetoothLocation(object : M01PermissionHelper.PermissionCallbacks {
                    override fun onPermissionsGranted() {
                        onPermissionGranted()
                    }

                    override fun onPermissionDenied() {
                    }
                })
            }
        }

        val contentView = ImageView(context)
        contentView.setImageResource(getLocationIcon())
        item.setSubContentView(contentView)
        return item
    }

    private fun onPermissionGranted() {
        // Re-reads the state instead of relying on the callback alone, and updates itemView, which
        // by now holds the row that createItemView returned.
        val grant = LocationPermissions.getLocationState(context) == 0
        itemView.setActionClickAble(!grant)
        itemView.upgradeResult = grant
        if (grant) {
            itemView.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text_done))
        } else {
            itemView.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text))
        }
    }

    fun createLinkItemView(
        title: String,
        subResourceId: Int,
        link: String,
    ): CalreNiaItemView {
        val item = CalreNiaItemView(context, null)
        item.setTitle(title)
        item.setActionText(BaseApplication.getInstance().getString(R.string.ble_keep_alive_positive))

        val contentView = ImageView(context)
        contentView.setImageResource(subResourceId)
        item.setSubContentView(contentView)
        item.setActionClickAble(true)
        item.setActionClickListener {
            // Launches from the current top activity, not from context, and does nothing when
            // there is none; the link travels in the url extra.
            val activity = LXActivityStackManage.getInstance().topActivity
            if (activity != null) {
                val intent = Intent(activity, BleBgSettingWebActivity::class.java)
                intent.putExtra("url", link)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.ble_adjust_in, R.anim.ble_adjust_out)
            }
        }
        return item
    }
}
