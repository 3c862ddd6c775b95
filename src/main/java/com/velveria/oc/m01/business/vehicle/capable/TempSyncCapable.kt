/*
 * Receives pushed vehicle data as untyped objects and, only when a vehicle is loaded, routes it by
 * type code. Code 0 is parsed as dynamic info and fanned out to an event bus, the widgets and the
 * docking delegate, while other codes cause none of these updates. It also reports whether the
 * loaded vehicle counts as family-shared by asking VehicleStatusUtil about its role ID and type.
 */
package com.velveria.oc.m01.business.vehicle.capable

import com.jalsania.base.base.BaseApplication
import com.velveria.car.entity.responsebody.DynamicinfoRes
import com.velveria.car.entity.responsebody.OtaUpdateRes
import com.velveria.car.utils.VehicleStatusUtil
import com.velveria.lib.vehicle.demand.TempSyncDataCapable
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.ktexpand.toObj
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2
import org.simple.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.common.service.IWidgetService

/**
 * desc   : Temp 同步 推送信息
 */
class TempSyncCapable : TempSyncDataCapable {

    override fun isFamilyVehicle() : Boolean {
        // With no vehicle loaded the answer is false. Otherwise loadVehicle is called again for
        // each field, and the result is true if either authorization check accepts the role ID and
        // type.
        if (VehicleBasicDataManager.getInstance().loadVehicle() == null) {
            return false
        }
        return VehicleStatusUtil.isAuthorizedState(VehicleBasicDataManager.getInstance().loadVehicle().vehicleRoleId, VehicleBasicDataManager.getInstance().loadVehicle().vehicleType)
                || VehicleStatusUtil.isCodeThirteenAuthorized(VehicleBasicDataManager.getInstance().loadVehicle().vehicleRoleId, VehicleBasicDataManager.getInstance().loadVehicle().vehicleType)
    }

    override fun syncTempData(data: Any, type: Int) {
        if (VehicleBasicDataManager.getInstance().loadVehicle() == null) {
            return
        }
        when (type) {
            // OTA update push
            1 -> {
                data.toJson().toObj(OtaUpdateRes::class.java)?.let {

                }
            }
            // vehicle dynamic info push
            0 -> {
                // Round-tripping through JSON converts whatever object arrived into
                // DynamicinfoRes. If parsing yields null, nothing is posted or refreshed.
                data.toJson().toObj(DynamicinfoRes::class.java)?.let {
                    // The parsed info is posted under this tag before the widgets and the
                    // docking delegate are updated.
                    EventBus.getDefault().post(it, "temp_dynamicinfoRes_BASE")
                    (ARouter.getInstance().build("/widget/utils").navigation() as IWidgetService?)?.refreshWidgets(BaseApplication.getInstance())
                    VehicleControlDockingDelegate2.getInstance().onDynamicInfoUpdated(it)
                }
            }
        }
    }
}
