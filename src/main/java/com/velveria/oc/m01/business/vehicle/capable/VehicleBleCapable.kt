/*
 * Connects the library's BleCapable contract to the app's BLE key and docking singletons. Data
 * sync is passed straight to BleKeyControl, and the docking connection status is reduced to a
 * smaller set of codes.
 */
package com.velveria.oc.m01.business.vehicle.capable

import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.demand.BleCapable
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate

/**
 *
 * 蓝牙
 */
class VehicleBleCapable: BleCapable {


    override fun syncDataToBle(dataPair: Pair<String, String>) {
        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).syncDataToBle(dataPair.first, dataPair.second)
    }

    override val connectStatus: Int get() {
        // A missing delegate gives -1, which falls to else and reports 0. For example, docking
        // codes 3 and 6 both report 1, 13 reports 2, 17 reports 3 and 18 reports 4.
        return when (VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.getConnectStatus() ?: -1) {
            3, 6 -> {
                1
            }
            13 -> {
                2
            }
            17 -> {
                3
            }
            18 -> {
                4
            }
            else -> {
                0
            }
        }
    }
}
