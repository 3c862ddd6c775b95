/*
 * Turns the SDK's raw connection status into one integer display state. getCurrentConnectionState
 * reads the live status from LXVehicleHelper and passes it to mapConnectionState. That method
 * checks, in order, the loaded vehicle, its saved BLE switch, the SDK status, Bluetooth
 * permission, and then the adapter and location settings. The private isDockingConnected property
 * picks between the two results for a connected status.
 */
package com.velveria.oc.vehicle.helper

import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.velveria.oc.m01.common.permissions.BluetoothPermissions
import com.velveria.oc.m01.common.permissions.LocationPermissions
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager

class BleConnectStatusHelper {

    companion object {
        const val TAG = "BleConnectStatusHelper"

        /**
         * 将 SDK 的连接状态转换为展示用的蓝牙连接状态
         */
        fun mapConnectionState(status: Int): Int {
            // If no vehicle is loaded, the result is 0 before the status is looked at.
            val vehicleBean = VehicleBasicDataManager.getInstance()
                .loadVehicle() ?: return 0
            if (!BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                    .isBleOpen(vehicleBean.vin)
            ) {
                //关闭
                return 0
            }
            // SDK statuses 2 and 1 are handled before the permission and adapter checks, so they
            // are reported even when those checks would fail. Status 2 gives 5 when
            // isDockingConnected holds, and 4 otherwise.
            if (2 == status) {
                // 蓝牙连接成功，可以进行车机蓝牙认证处理
                return if (isDockingConnected) {
                    5
                } else {
                    4
                }
            }
            if (1 == status) {
                // 车机正在连接端
                return 3
            }
            //判断蓝牙权限。
            if (!BluetoothPermissions.hasPermissions(BaseApplication.getInstance())) {
                //蓝牙权限没打开
                return 1
            }
            // This is reached only for statuses other than 1 and 2. Bluetooth off, location
            // disabled or location state 2 gives 1. Otherwise status 4 gives 6, and any other
            // status, for example 0, gives 2.
            if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance()) || !LocationPermissions.isLocationEnabled(
                    BaseApplication.getInstance()
                )
                || LocationPermissions.getLocationState(BaseApplication.getInstance()) == 2
            ) {
                return 1
            } else if (4 == status) {
                return 6
            } else {
                return 2
            }
        }

        fun getCurrentConnectionState(): Int =
            mapConnectionState(LXVehicleHelper.instance.getConnectionStatus())

        /**
         * 车与蓝牙钥匙已连接
         * 1、保活模式下蓝牙可用
         * 2、SDK已连接时，比较SDK认证车辆的VIN与当前车辆的VIN
         */
        private val isDockingConnected: Boolean
            /**
             * If keep-alive is ready, the result is true at once. Otherwise the docking delegate
             * must be connected and must match the loaded vehicle's VIN. A null delegate or a null
             * vehicle gives false.
             */
            private get() {
                //车与蓝牙钥匙已连接
                if (isKeepAliveReady) {
                    return true
                }
                //SDK连接成功，判断SDK认证车辆VIN 与 当前车辆的VIN 是否相同
                if (VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())
                        ?.isConnected == true
                ) {
                    val vehicleBaseBean = VehicleBasicDataManager.getInstance()
                        .loadVehicle()
                    return if (vehicleBaseBean != null) {
                        VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())
                            ?.isVinMatched(vehicleBaseBean.vin) ?: false
                    } else {
                        false
                    }
                }
                return false
            }

        /**
         * 保活模式 显示蓝牙可用功能
         * @return true 蓝牙保证可用即，显示蓝牙可用功能
         */
        private val isKeepAliveReady: Boolean
            /**
             * This needs both the vendor BLE flag and a location state other than 0.
             */
            private get() = BleKeepAliveHelper.isVendorBleEnabled()
                    && LocationPermissions.getLocationState(BaseApplication.getInstance()) != 0
    }
}
