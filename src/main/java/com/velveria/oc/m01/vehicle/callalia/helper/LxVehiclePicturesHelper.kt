/*
 * Fetches the current vehicle's pictures by VIN and keeps a JSON copy of the last good response in
 * settings, keyed by the vehicle's material code. fetchVehiclePictures needs a stored vehicle. The
 * request runs on the IO scheduler, and results are delivered on the Android main thread. When the
 * response code is 240312, the saved copy is returned instead of fresh data. One shared instance
 * is created lazily.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import android.text.TextUtils
import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.velveria.car.entity.responsebody.VehiclePicturesRes
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LxVehiclePicturesHelper {
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls share a single instance.
         */
        private val instanceLazy: Lazy<LxVehiclePicturesHelper> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LxVehiclePicturesHelper() }

        @JvmStatic
        val instance: LxVehiclePicturesHelper
            get() = instanceLazy.value
    }

    fun fetchVehiclePictures(
        httpDisposable: HttpDisposableManager? = null,
        callback: (success: Boolean, data: VehiclePicturesRes?) -> Unit
    ) {

        // With no stored vehicle, the callback fires at once on the caller's thread with false and
        // null, and no request is sent.
        val vehicleInfo = VehicleBasicDataManager.getInstance().loadVehicle() ?: kotlin.run {
            callback.invoke(false, null)
            return
        }

        ServiceManager.getInstance().getAccountApi()
            .getVehiclePicturesByVin(vehicleInfo.vin)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<VehiclePicturesRes?>(httpDisposable) {
                override fun onAmSucceed(response: BaseResponse<VehiclePicturesRes?>) {
                    // Only code 0 with non-null data counts as a fresh result. It is serialized
                    // with Gson and saved under materialCode, replacing any earlier copy, before
                    // the callback runs.
                    if (response.code == 0 && response.data != null) {
                        val gson = Gson()
                        val vehiclePicturesJson = gson.toJson(response.data)
                        ServiceManager.getInstance().settings.setStringByKey(
                            vehicleInfo.materialCode, vehiclePicturesJson
                        )
                        callback.invoke(true, response.data)
                    } else if (response.code == 240312) { //尝试从本地获取数据

                        // The saved JSON is read back under the same materialCode key. An empty or
                        // missing string means nothing was stored, so the callback receives false.
                        val jsonData: String? = ServiceManager.getInstance().settings
                            .getStringByKey(vehicleInfo.materialCode)

                        val vehiclePicturesRes = if (!TextUtils.isEmpty(jsonData)) Gson().fromJson<VehiclePicturesRes?>(
                            jsonData, object : TypeToken<VehiclePicturesRes?>() {}.getType()
                        )
                        else
                            null

                        if (vehiclePicturesRes != null) {
                            callback.invoke(true, vehiclePicturesRes)
                        } else {
                            callback.invoke(false, null)
                        }

                    } else {
                        // Any other code counts as failure, even if data is present.
                        callback.invoke(false, null)
                    }

                }

                override fun onAmFailed(response: BaseResponse<VehiclePicturesRes?>) {
                    // onAmFailed reports false without looking at the saved copy, unlike the
                    // 240312 branch.
                    callback.invoke(false, null)
                }
            })
    }
}
