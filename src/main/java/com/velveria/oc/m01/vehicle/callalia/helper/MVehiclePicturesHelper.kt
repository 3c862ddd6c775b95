/*
 * Gets picture data for the currently loaded vehicle, trying a cache first and the network second.
 * loadPictures reads JSON stored in settings under the vehicle's material code and returns it at
 * once if it parses. Otherwise it calls getVehiclePictures on the IO scheduler and hands the
 * result to PicturesCallback on the main thread. The callback saves successful responses under the
 * same key, and for code 240312 it falls back to that stored entry. Callers get results through an
 * (isSucceed, data) lambda and use the lazily created shared instance.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import android.text.TextUtils
import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.velveria.car.entity.responsebody.VehiclePicturesRes
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MVehiclePicturesHelper {

    /**
     * Captures VehiclePicturesRes as a Gson type so the cached JSON can be deserialized.
     */
    private class PicturesTypeToken : TypeToken<VehiclePicturesRes>()

    /**
     * The vehicle bean is captured when the request starts, so the response is cached under that
     * request's material code even if the current vehicle changes later.
     */
    private class PicturesCallback(disposableManager : HttpDisposableManager?,
                                   private val bean : VehiclesBaseBean,
                                   private val callback : (isSucceed : Boolean, data : VehiclePicturesRes?) -> Unit
        ) : HttpResponseSubscriber<VehiclePicturesRes>(disposableManager) {

        private class CachedPicturesTypeToken : TypeToken<VehiclePicturesRes>()

        override fun onAmSucceed(response: BaseResponse<VehiclePicturesRes>) {
            /**
             * Only code 0 with non-null data overwrites the cache, and the cache is written before
             * the callback runs. A code 0 reply with null data falls through to the final failure
             * branch.
             */
            if (response.code == 0 && response.data != null) {
                val json = Gson().toJson(response.data)
                ServiceManager.getInstance().settings.setStringByKey(bean.materialCode, json)
                callback.invoke(true, response.data)
            }
            else if (response.code == 240312) {
                // For code 240312 the previously stored JSON is served as a success if it exists
                // and parses. If it is empty or parses to null, the callback reports failure.
                val json = ServiceManager.getInstance().settings.getStringByKey(bean.materialCode)
                val data = if (TextUtils.isEmpty(json))
                    null
                else
                    Gson().fromJson<VehiclePicturesRes>(json, CachedPicturesTypeToken().type)
                if (data != null)
                    callback.invoke(true, data)
                else
                    callback.invoke(false, null)
            }
            else
                callback.invoke(false, null)
        }

        /**
         * Failure responses report (false, null) and leave the cache untouched.
         */
        override fun onAmFailed(response: BaseResponse<VehiclePicturesRes>) {
            callback.invoke(false, null)
        }
    }

    /**
     * The disposableManager is optional and is only passed on to the subscriber.
     */
    fun loadPictures(disposableManager : HttpDisposableManager? = null,
                           callback : (isSucceed : Boolean, data : VehiclePicturesRes?) -> Unit) {

        // With no loaded vehicle the callback fails at once and no request is made.
        val bean = VehicleBasicDataManager.getInstance().loadVehicle()
        if (bean == null) {
            callback.invoke(false, null)
            return
        }

        // A parsed cache entry is returned without any network refresh, so stored data is served
        // until its settings key is overwritten.
        val json = ServiceManager.getInstance().settings.getStringByKey(bean.materialCode)
        if (!TextUtils.isEmpty(json)) {
            val data = Gson().fromJson<VehiclePicturesRes>(json, PicturesTypeToken().type)
            if (data != null) {
                callback.invoke(true, data)
                return
            }
        }

        // The cache path calls back on the caller's thread. This network path calls back on the
        // main thread because of observeOn.
        ServiceManager.getInstance().accountApi.getVehiclePictures(bean.materialCode, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PicturesCallback(disposableManager, bean, callback))
    }


    companion object {

        /**
         * JvmStatic exposes a static getInstance() to Java, and the synchronized lazy creates
         * exactly one helper on first access.
         */
        @JvmStatic
        val instance: MVehiclePicturesHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MVehiclePicturesHelper()
        }
    }
}
