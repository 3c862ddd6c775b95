/*
 * Shows a photo-guidelines dialog before running the caller's action, when the vehicle requires
 * it.
 */
package com.velveria.oc.vehicle.helper

import android.content.Context
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.widget.DialogHelper
import com.velveria.car.utils.VehicleModelUtil
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager

/**
 * 车辆出图规范判断
 */
class VehiclePhotoRegulationHelper {

    fun checkPhotoRegulations(
        activity: Context,
        callback: () -> Unit
    ) {
        val vehicleBean = VehicleBasicDataManager.getInstance().loadVehicle()
        // Only a loaded vehicle that is not on platform one skips the dialog, and in that case the
        // callback runs at once. A null vehicle still gets the dialog.
        if (vehicleBean != null && !VehicleModelUtil.isPlatformOne(vehicleBean.modelId)){
            callback.invoke()
            return
        }
        // Here the callback is invoked inside the dialog's listener rather than after show(), so
        // it waits for the user to act on the dialog.
        val dialog = DialogHelper.createCancelableMessageDialog(activity,
            true,
            BaseApplication.getInstance()
                .getString(R.string.vehicle_take_photo_regulations_tips),
            BaseApplication.getInstance()
                .getString(R.string.confirm)
        ) { dialog, which ->
            callback.invoke()
        }
        dialog.show()
    }
}
