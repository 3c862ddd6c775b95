/*
 * Builds the checklist a vendor background upgrade must pass: a wallet item whose texts a subclass
 * may reword, a location item and, when isRequireBatOptPermission is true, a battery-optimization
 * item. Each item's upgradeResult tells whether its condition already holds, and its action stays
 * clickable only while it does not. canUpgrade first calls refreshItems to re-read vehicle,
 * location and battery state, then requires every listed item to pass. A granted location request
 * refreshes the items too. Subclasses supply the wallet texts and icons through the abstract and
 * open getters.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgrade.service.vendor

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import calrenia.CalreNiaContract
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.utils.BatteryOptPermissionUtils
import com.velveria.oc.m01.common.permissions.LocationPermissions
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.vehicle.helper.BleKeepAliveHelper
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.m01.vehicle.view.ble.upgrade.component.CalreNiaItemView
import com.velveria.oc.m01.vendor.vivo.VivoCarHelper
import vendor2.VendorFactory

/**
 * [isRequireBatOptPermission] 是否需要忽略电池优化权限 */

abstract class AbsVendorUpgradeBgService(val context: Context,
                                 val isRequireBatOptPermission: Boolean = false) : CalreNiaContract {

    private val walletItem: CalreNiaItemView
    private val locationItem: CalreNiaItemView
    private val batteryItem: CalreNiaItemView

    private val items: MutableList<CalreNiaItemView> = ArrayList()


    /**
     * The items are built in the superclass constructor, so subclass overrides of getWalletTexts,
     * getWalletIconRes and getLocationIconRes run before any subclass field is set and must not
     * read one.
     */
    init {
        walletItem = getAddWalletItemView()
        locationItem = createLocationItem()
        batteryItem = createBatteryItem()
        items.add(walletItem)
        items.add(locationItem)
        // The battery item is built either way but listed only when required, so otherwise
        // canUpgrade ignores it.
        if (isRequireBatOptPermission) {
            items.add(batteryItem)
        }
    }


    /** 钱包项文案：first 为标题，second 为（未完成时的操作文案，完成后的操作文案）*/
    abstract fun getWalletTexts(): Pair<String, Pair<String, String>>

    /**
     * Icon shown under the wallet item; AuthUpgradeBgService swaps it for its own.
     */
    open fun getWalletIconRes(): Int = R.drawable.ble_upgrade_wallet_default

    abstract fun getLocationIconRes(): Int


    /**
     * No subclass shown overrides this, so each of them returns true.
     */
    override fun isUpgrading(): Boolean = true

    private fun getAddWalletItemView(): CalreNiaItemView {
        val result = CalreNiaItemView(context, null)
        result.setTitle(getWalletTexts().first)
        result.setActionText(getWalletTexts().second.first)
        // vinSupported is true when no vehicle is stored, when no vendor delegate is available, or
        // when the vendor accepts the vehicle's VIN; for example, a null vehicle skips the vendor
        // lookup and marks the item done.
        val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
        val delegate = if (vehicle != null) VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor() else null
        val vinSupported = vehicle == null || delegate == null || delegate.isVinSupported(vehicle.vin)
        // Clickable only while the VIN is unsupported, so a finished item cannot be tapped again;
        // getWalletTexts is called afresh for each text.
        result.setActionClickAble(!vinSupported)
        result.upgradeResult = vinSupported
        if (vinSupported) result.setActionText(getWalletTexts().second.second)
        // The tap shows the keep-alive tips through BleKeepAliveHelper; when its callback fires, a
        // VendorFactory instance that is a VivoCarHelper releases its SDK, and other vendors do
        // nothing.
        result.setActionClickListener { view ->
            BleKeepAliveHelper.showBleTipsIfNeeded(null, true) { allowExit ->
                VendorFactory.getInstance().let {
                    if (it is VivoCarHelper) {
                        it.releaseSdk()
                    }
                }
            }
        }
        val imageView = ImageView(context)
        imageView.setImageResource(getWalletIconRes())
        result.setSubContentView(imageView)
        return result
    }

    private fun createBatteryItem(): CalreNiaItemView {
        val result = CalreNiaItemView(context, null)
        result.setTitle(BaseApplication.getInstance().getString(R.string.ble_upgrade_battery_title))
        // True once the app is exempt from battery optimization; the done text is then shown and
        // the action disabled.
        val allowed = BatteryOptPermissionUtils.isIgnoringBatteryOptimizations(BaseApplication.getInstance())
        if (allowed) {
            result.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_battery_action_text_done))
        } else {
            result.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_battery_action_text))
        }
        result.setActionClickAble(!allowed)
        result.upgradeResult = allowed
        // Only an Activity context can start the request; no refresh follows it here, so the new
        // state shows on the next canUpgrade.
        result.setActionClickListener {
            if (context is Activity) {
                BatteryOptPermissionUtils.applyBatteryOptPermission(context)
            }
        }
        val imageView = ImageView(context)
        imageView.setImageResource(getBatteryIconRes())
        result.setSubContentView(imageView)
        return result
    }

    private fun createLocationItem(): CalreNiaItemView {
        val result = CalreNiaItemView(context, null)
        result.setTitle(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_title))
        // 定位状态为 0 表示已具备定位条件
        val allowed = LocationPermissions.getLocationState(context) == 0
        if (allowed) {
            result.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text_done))
        } else {
            result.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text))
        }
        result.setActionClickAble(!allowed)
        result.upgradeResult = allowed
        result.setActionClickListener {
            if (context is Activity) {
                // A grant re-runs refreshItems for all items; a denial leaves them unchanged.
                M01PermissionHelper(context).checkBluetoothLocation(object : M01PermissionHelper.PermissionCallbacks {
                    override fun onPermissionsGranted() {
                        refreshItems()
                    }

                    override fun onPermissionDenied() {}
                })

            }
        }
        val imageView = ImageView(context)
        imageView.setImageResource(getLocationIconRes())
        result.setSubContentView(imageView)
        return result
    }

    /**
     * Rechecks the same conditions as the item builders. It also switches the wallet text between
     * its pending and done variants, as the builder does.
     */
    private fun refreshItems() {
        val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
        val delegate = if (vehicle != null) VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor() else null
        // Same rule as the wallet builder: no vehicle, no vendor delegate, or an accepted VIN
        // counts as done.
        val vinSupported = vehicle == null || delegate == null || delegate.isVinSupported(vehicle.vin)
        walletItem.setActionClickAble(!vinSupported)
        walletItem.upgradeResult = vinSupported
        if (vinSupported) {
            walletItem.setActionText(getWalletTexts().second.second)
        } else {
            walletItem.setActionText(getWalletTexts().second.first)
        }
        val allowed = LocationPermissions.getLocationState(context) == 0
        locationItem.setActionClickAble(!allowed)
        locationItem.upgradeResult = allowed
        if (allowed) {
            locationItem.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text_done))
        } else {
            locationItem.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_location_action_text))
        }
        // The battery item is only updated when it is listed, matching init.
        if (isRequireBatOptPermission) {
            val batAllowed = BatteryOptPermissionUtils.isIgnoringBatteryOptimizations(BaseApplication.getInstance())
            batteryItem.setActionClickAble(!batAllowed)
            batteryItem.upgradeResult = batAllowed
            if (batAllowed) {
                batteryItem.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_battery_action_text_done))
            } else {
                batteryItem.setActionText(BaseApplication.getInstance().getString(R.string.ble_upgrade_battery_action_text))
            }
        }
    }

    override fun getUpgradeItems(): MutableList<CalreNiaItemView> {
        return items
    }

    /**
     * Refreshes first so states left from construction don't decide. It returns false at the first
     * listed item whose upgradeResult is false; for example, an OppoMiUpgradeBgService with
     * location off fails even with wallet and battery done. An empty list passes, though init
     * always adds at least two items.
     */
    override fun canUpgrade(): Boolean {
        refreshItems()
        if (items.isNotEmpty()) {
            items.forEach {
                if (!it.upgradeResult) {
                    return false
                }
            }
            return true
        } else {
            return true
        }
    }


    /**
     * The battery icon is the same for all vendors; it is private, so subclasses cannot change it.
     */
    private fun getBatteryIconRes(): Int = R.drawable.ble_upgrade_battery
}
