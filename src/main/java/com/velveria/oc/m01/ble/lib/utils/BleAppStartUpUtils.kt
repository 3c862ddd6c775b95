/*
 * Decides whether the Bluetooth key for the stored VIN should run, and starts or stops it through
 * BleKeyControl. Both entry points read the VIN from BlePreferencesHelper and then apply checks in
 * the same order: the app-wide BLE key setting, then the per-VIN BLE switch, then the switch type,
 * then Bluetooth permissions, then ConfigUtils' key status. A failed setting, switch or permission
 * check stops the key. Switch type 1 takes a separate path with no BLE connection, and only a key
 * status of 0 starts the key. appColdStart handles launch, and vehicleVisible handles the vehicle
 * coming to the foreground.
 */
package com.velveria.oc.m01.ble.lib.utils

import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.permissions.BluetoothPermissions

/**
 * 处理App的启动逻辑
 */
class BleAppStartUpUtils {

    companion object {

        const val TAG = "AppStartUpUtils"

        /**
         * Cold-start entry: launchState is only compared against 2, and that comparison decides
         * whether the started key registers for wake-up.
         */
        fun appColdStart(launchState:Int){
            var context = BaseApplication.getInstance()
            var currentVin = BlePreferencesHelper.getInstance(context).getVin()
            // Checked first, so a disabled feature stops any running key before the per-vehicle
            // switch is read.
            if (!ServiceManager.getInstance().settings.isBleKeyEnabled()) {
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).stopBleKey(currentVin)
                return
            }
            // 做蓝牙启动、唤醒车辆
            context = BaseApplication.getInstance()
            if (!BlePreferencesHelper.getInstance(context).isBleOpen(currentVin)) {
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).stopBleKey(currentVin)
                return
            }
            // ICCE透传模式，不再作蓝牙连接。
            context = BaseApplication.getInstance()
            // Switch type 1 returns without stopping the key, unlike the other checks, so the
            // pass-through path is left as it is.
            if (1 == BlePreferencesHelper.getInstance(context).getInt(DigitalCacheKey.KEY_SWITCH_TYPE(currentVin))) {
                return
            }
            // 检测蓝牙的权限
            val hasPermissions = BluetoothPermissions.hasPermissions(BaseApplication.getInstance())
            if (!hasPermissions) {
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).stopBleKey(currentVin)
                return
            }
            // Any status other than 0 leaves the key untouched, neither started nor stopped.
            if (ConfigUtils.getBleKeyStatus(BaseApplication.getInstance(),currentVin) == 0) {
                val bleParams = BleParams(currentVin)
                // For example, launchState 2 gives isRegisterWakeUp true, and 0 or 1 gives false.
                bleParams.isRegisterWakeUp = (launchState == 2)
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).startBleKey(bleParams)
            }
        }

        /**
         * 车辆进入前台的显示的回调
         */
        fun vehicleVisible(){
            var context = BaseApplication.getInstance()
            var currentVin = BlePreferencesHelper.getInstance(context).getVin()
            // The first two checks match appColdStart in content and order.
            if (!ServiceManager.getInstance().settings.isBleKeyEnabled()) {
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).stopBleKey(currentVin)
                return
            }
            // 做蓝牙启动、唤醒车辆
            context = BaseApplication.getInstance()
            if (!BlePreferencesHelper.getInstance(context).isBleOpen(currentVin)) {
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).stopBleKey(currentVin)
                return
            }
            context = BaseApplication.getInstance()
            BleKeyControl.getSingleInstance(context).isConnected()
            context = BaseApplication.getInstance()
            // 如果当前车辆是ICCE透传方案，就查一下
            if (BlePreferencesHelper.getInstance(context).getInt(DigitalCacheKey.KEY_SWITCH_TYPE(currentVin)) == 1) {
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).iCCEBleKeyController?.queryPassCardInfo()
                context = BaseApplication.getInstance()
                BleKeyControl.getSingleInstance(context).iCCEBleKeyController?.checkBinderStatus()
            } else {
                    // 检测蓝牙的权限
                    val hasPermissions = BluetoothPermissions.hasPermissions(BaseApplication.getInstance())
                    if (!hasPermissions) {
                        context = BaseApplication.getInstance()
                        BleKeyControl.getSingleInstance(context).stopBleKey(currentVin)
                        return
                    }
                    if (ConfigUtils.getBleKeyStatus(BaseApplication.getInstance(),currentVin) == 0) {
                        val bleParams = BleParams(currentVin)
                        // Unlike appColdStart, this foreground path always registers wake-up,
                        // whatever launch state the app started with.
                        bleParams.isRegisterWakeUp = true
                        context = BaseApplication.getInstance()
                        BleKeyControl.getSingleInstance(context).startBleKey(bleParams)
                    }
            }
        }
    }
}
