/*
 * Decides whether to remind the user to keep the vehicle's Bluetooth key working in the
 * background, and runs the steps that follow. showBleTipsIfNeeded picks a vendor dialog when the
 * docked vendor supports BLE or needsHonorBatteryTip is true, and a generic keep-alive dialog
 * otherwise. Each dialog is gated by a flag in ServiceManager settings. The vendor dialog's
 * confirm button asks for Bluetooth and location permission, then reports through the caller's
 * callback whether the VIN is supported or a wallet card was registered. Both dialogs share one
 * companion field, and upgrade and hasBeenUpgraded reuse the same vendor VIN check and
 * registration without any dialog.
 */
package com.velveria.oc.vehicle.helper

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.widget.DialogHelper
import com.velveria.car.utils.VehicleModelUtil
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.ble.lib.utils.BatteryOptPermissionUtils
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.common.util.BrandUtils
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.velveria.oc.m01.vendor.honor.HonorCarHelper
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import logging3.AppLogger
import app.router.AppNavigator
import vendor2.VendorFactory

class BleKeepAliveHelper {
    companion object {
        /**
         * Used on its own, with no VIN, as the flag for the generic dialog, so that reminder
         * appears at most once across all vehicles; it is also the prefix of the per-vehicle key.
         */
        const val keepAliveHasRemindKey = "vehicle_keep_alive_has_remind"
        const val unlockWithoutBleRemindKey = "vehicle_unlock_without_ble_remind"
        /**
         * One slot shared by both dialogs; showing a new dialog overwrites the reference, so
         * dismissKeepAliveDialog reaches only the latest one.
         */
        private var keepAliveDialog: Dialog? = null

        /**
         * The VIN is appended with no separator; for example, VIN "ABC" gives
         * "vehicle_keep_alive_has_remindABC".
         */
        @JvmStatic
        val vendorKeepAliveKeyProvider: (vin: String)->String = {
            "${keepAliveHasRemindKey}${it}"
        }
        @JvmStatic
        val allUnlockKeyProvider: (vin: String)->String = {
            "${unlockWithoutBleRemindKey}${it}"
        }

        /**
         *  查询车辆蓝牙状态，无法获取时默认为true
         */
        @JvmStatic
        fun queryBleAvailability(bean: VehiclesBaseBean?, l: ((Boolean) -> Unit)?) {
            // Defaults to true, so a missing delegate or vendor reports the vehicle as available;
            // the callback always fires synchronously.
            var isOpen: Boolean = true
            VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()?.let {
                // A null bean or VIN is passed to the vendor as an empty string.
                isOpen = it.isVinSupported(bean?.vin.orEmpty())
            }
            l?.invoke(isOpen)
        }

        /**
         * 厂商蓝牙可用或需要荣耀提示时弹出厂商提示，否则弹出保活提示
         */
        @JvmStatic
        @JvmOverloads
        fun showBleTipsIfNeeded(bean: VehiclesBaseBean? = null,  force: Boolean = false, l: ((Boolean) -> Unit)?) {
            // The generic path ignores bean and force and never invokes l, so callers get a result
            // only on the vendor path.
            if (!isVendorBleEnabled() && !needsHonorBatteryTip()) {
                showKeepAliveTips()
            } else {
                showVendorBleTips(bean, force, l)
            }
        }
        /**
         * 优先使用当前车辆，没有时使用入参车辆
         */
        @JvmStatic
        private fun showVendorBleTips(bean: VehiclesBaseBean?, force: Boolean = false, l: ((Boolean) -> Unit)?) {
            // The manager's current vehicle wins over the argument; with neither, the method
            // returns without invoking the callback.
            val data = VehicleBasicDataManager.getInstance().loadVehicle() ?: bean ?: return
            // force bypasses the per-VIN flag that was set after an earlier showing.
            if (!ServiceManager.getInstance().settings.getFlag(vendorKeepAliveKeyProvider(data.vin)) || force) {
                // With no top activity, nothing is shown and l is not invoked.
                val top = LXActivityStackManage.getInstance()?.topActivity ?: return
                val isIgnore = BatteryOptPermissionUtils.isIgnoringBatteryOptimizations(top)
                // For this vendor type, without a battery-optimisation exemption, it asks for the
                // exemption and reports false instead of showing the dialog; the flag stays unset,
                // so the next call asks again.
                if ("oppo" == VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()?.getVendorType() && !isIgnore) {
                    BatteryOptPermissionUtils.applyBatteryOptPermission(top)
                    l?.invoke(false)
                    return
                }
                // If the vendor has no tips model, no dialog is shown, the flag stays unset and l
                // is not invoked.
                VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()?.getTipsModel()?.let {
                    val content = if (VehicleModelUtil.isPlatformOne(data.modelId)) it.contentM else it.contentX
                    keepAliveDialog = DialogHelper.createActivityDialog(
                        top, it.title, content, it.negative, it.positive,
                        { dialogInterface, i ->
                            trackKeepAliveCancelClick(dialogInterface, i)},
                        { dialogInterface, i ->
                            trackKeepAliveConfirmClick(dialogInterface,
                            i,
                            top,
                            l,
                            data)
                    })

                    // The flag is set right after showing, not on confirm, so a cancelled dialog
                    // still counts as shown.
                    keepAliveDialog!!.show()
                    ServiceManager.getInstance().settings.setFlag(vendorKeepAliveKeyProvider.invoke(data.vin), true)
                }
            }
        }

        /**
         * 弹窗的结果处理
         */
        private fun trackKeepAliveCancelClick(dialogInterface: DialogInterface, i: Int) {
            // Cancel only records the click; the caller's callback is never invoked on this path.
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, i)
        }

        private fun trackKeepAliveConfirmClick(dialogInterface: DialogInterface, i: Int, top: Activity, l: ((Boolean) -> Unit)?, data: VehiclesBaseBean) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, i)

            // The callback runs only when permission is granted; on denial l is never invoked.
            M01PermissionHelper(top).checkBluetoothLocation(true, object : M01PermissionHelper.PermissionCallbacks {
                override fun onPermissionDenied() {
                }

                override fun onPermissionsGranted() {
                    // When the vendor lacks BLE support but the Honor check applies, it reports
                    // true without checking the VIN.
                    if (!isVendorBleEnabled()) {
                        if (needsHonorBatteryTip()) {
                            l?.invoke(true)
                            return
                        }
                    }
                    // A missing vendor is treated as supported, so l receives true.
                    val isOpen = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()?.isVinSupported(data.vin) ?: true
                    if (isOpen) {
                        l?.invoke(true)
                        return
                    }
                    // 蓝牙未开启时注册钱包车钥匙卡片
                    val info = BleWalletCardInfo(data.vin, data.alias, data.plateNo, ServiceManager.getInstance().settings.accountId, data.modelId, data.modelName, "").apply {
                        setRequireRegister(true)
                    }
                    // Passes on the registration result; a missing vendor yields true.
                    l?.invoke(VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()?.registerCarFoundOption(info) ?: true)
                }
            })
        }

        /**
         * 是否需要针对荣耀蓝牙进行检测
         */
        @JvmStatic
        fun needsHonorBatteryTip(): Boolean {
            // Uses the vendor from VendorFactory, not the delegate's vendor that the other checks
            // use.
            val vendor = VendorFactory.getInstance() ?: return false
            if (vendor is HonorCarHelper) {
                // True only when both properties hold: the Bluetooth setting is enabled and BLE is
                // not supported.
                if (vendor.isBluetoothSettingEnabled && !vendor.isBleSupported) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isVendorBleEnabled(): Boolean {
            // A missing delegate or vendor gives false, the opposite of the default in
            // queryBleAvailability.
            return VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()?.isBleSupported() ?: false
        }

        /**
         * 后台保活升级（钱包车钥匙）是否可用：已对接的厂商支持蓝牙车钥匙
         */
        @JvmStatic
        fun isSupportCalreNiaSync(): Boolean = isVendorBleEnabled()

        /**
         * 是否已升级：厂商钱包已有该车的车钥匙卡片。没有车辆或厂商时为 false
         */
        @JvmStatic
        fun hasBeenUpgraded(vehicle: VehiclesBaseBean?, l: (Boolean) -> Unit) {
            val vendor = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()
            // False for a null vehicle or VIN, and also when the vendor is missing or answers
            // anything but true.
            l(vehicle?.vin != null && vendor?.isVinSupported(vehicle.vin) == true)
        }

        /**
         * 升级：为该车在厂商钱包注册车钥匙卡片（已有卡片时直接成功），回调注册结果
         */
        @JvmStatic
        fun upgrade(vehicle: VehiclesBaseBean?, requireRegister: Boolean, l: (Boolean) -> Unit) {
            val vendor = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getVendor()
            // No vehicle, VIN or vendor means the upgrade is reported as failed.
            if (vehicle?.vin == null || vendor == null) {
                l(false)
                return
            }
            // An already supported VIN succeeds without registering a card again.
            if (vendor.isVinSupported(vehicle.vin)) {
                l(true)
                return
            }
            val info = BleWalletCardInfo(vehicle.vin, vehicle.alias, vehicle.plateNo, ServiceManager.getInstance().settings.accountId, vehicle.modelId, vehicle.modelName, "").apply {
                setRequireRegister(requireRegister)
            }
            l(vendor.registerCarFoundOption(info))
        }

        /**
         * 关闭正在显示的保活提示弹窗
         */
        @JvmStatic
        fun dismissKeepAliveDialog() {
            // Dismisses only a showing dialog; the reference is kept afterwards, and later checks
            // rely on isShowing.
            if (keepAliveDialog != null && keepAliveDialog?.isShowing == true) {
                keepAliveDialog?.dismiss()
            }
        }

        @JvmStatic
        private fun showKeepAliveTips() {
            // Once this global flag is set, the generic dialog is never shown again for any
            // vehicle.
            if (ServiceManager.getInstance().settings.getFlag(keepAliveHasRemindKey)) {
                return
            }
            // Avoids stacking a second dialog while either kind is still visible.
            if (keepAliveDialog != null && keepAliveDialog?.isShowing == true) {
                return
            }
            val top = LXActivityStackManage.getInstance()?.topActivity ?: return
            val data = VehicleBasicDataManager.getInstance().loadVehicle() ?: return
            val content = if (VehicleModelUtil.isPlatformOne(data.modelId)) BaseApplication.getInstance().getString(R.string.ble_keep_alive_msg_m) else BaseApplication.getInstance().getString(R.string.ble_keep_alive_msg_x)
                // An exception while creating or showing the dialog is logged, not rethrown.
                try {
                    keepAliveDialog = DialogHelper.createActivityDialog(
                        top, BaseApplication.getInstance().getString(R.string.ble_keep_alive_title),
                        content, BaseApplication.getInstance().getString(R.string.ble_keep_alive_negative),
                        BaseApplication.getInstance().getString(R.string.ble_keep_alive_positive),
                            { dialogInterface, i ->
                                trackKeepAliveCancelClick(dialogInterface, i)},
                            { dialogInterface, i ->
                                trackKeepAliveAutoConnectConfimBtnClick(dialogInterface,
                                i)
                            }
                        )
                    keepAliveDialog!!.show()
                } catch (e: Exception) {
                    AppLogger.i("BleKeepAliveHelper", "handleKeepAliveTips() catch exception: $e topActivity:${top.javaClass.name}", ErrorLogWriter.getInstance())
                }
            // Reached even after a caught exception, so a failed show still blocks future
            // reminders; the early returns above leave the flag unset.
            ServiceManager.getInstance().settings.setFlag(keepAliveHasRemindKey, true)
        }

        /**
         * 点击确认后，按手机品牌打开对应的教程页
         */
        private fun trackKeepAliveAutoConnectConfimBtnClick(dialogInterface: DialogInterface,
            i: Int,) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, i)
                // After tracking the click, the brand-specific manual page opens in place of a
                // settings screen.
                openBleManualPage()
        }

        // 按手机品牌跳转对应的保活教程
        @JvmStatic
        fun openBleManualPage() {
            // Every branch of the when, including else, reassigns this value, so the initial value
            // is never used.
            var tag = "https://www.automaker.example/manual/sign/OPPO_220803.html"
            // Several brand codes share one page; a code matched by no branch falls through to
            // else and gets the general page.
            when (BrandUtils.getBrandCode()) {
                1, 7 -> {
                    tag = "https://www.automaker.example/manual/sign/HUAWEI_220803.html"
                }
                2, 6 ->{
                    tag = "https://www.automaker.example/manual/sign/xiaomi_220803.html"
                }
                4 ->{
                    tag = "https://www.automaker.example/manual/sign/vivo_220803.html"
                }
                3, 8 -> {
                    tag = "https://www.automaker.example/manual/sign/OPPO_220803.html"
                }
                5 -> {
                    tag = "https://www.automaker.example/manual/sign/samsung_220803.html"
                }
                else -> {
                    tag = "https://www.automaker.example/manual/sign/tongyong_20230224.html"
                }
            }
            AppNavigator.openUrl(tag)
        }

        /**
         * 跳转系统设置页
         */
        @JvmStatic
        fun openSystemSettingIntent(): Boolean {
            // For brand codes other than 2 the intent has no component or action, and it is
            // resolved as it stands.
            val intent = Intent()
            // Brand code 2 targets an explicit component in another package and passes this app's
            // package name and display label as extras.
            if (BrandUtils.getBrandCode() == 2) {
                intent.component = ComponentName(
                        "com.miui.powerkeeper",
                        "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                intent.putExtra("package_name", BaseApplication.getInstance().packageName)
                intent.putExtra("package_label", BaseApplication.getInstance().applicationInfo.loadLabel(BaseApplication.getInstance().packageManager).toString())
            }
            val resolverActivity = BaseApplication.getInstance().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // Resolving first returns false when no activity matches, instead of letting
            // startActivity throw.
            if (resolverActivity.size <= 0) {
                return false
            }
            // With no top activity, it logs and returns false without launching.
            val top = LXActivityStackManage.getInstance()?.topActivity ?: run { AppLogger.i("BleKeepAliveHelper", "intentToSystemSetting() topActivity is empty.", ErrorLogWriter.getInstance()); return false }
            return try {
                // Launching from an Activity rather than the application context means
                // FLAG_ACTIVITY_NEW_TASK is not needed.
                top.startActivity(intent)
                true
            } catch (e: Exception) {
                // Any exception from the launch, such as a missing permission on the target, is
                // logged and reported as false.
                AppLogger.i("BleKeepAliveHelper", "intentToSystemSetting() catch exception: $e", ErrorLogWriter.getInstance())
                false
            }
        }
    }
}
