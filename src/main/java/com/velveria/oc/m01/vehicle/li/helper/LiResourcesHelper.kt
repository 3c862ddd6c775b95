/*
 * Resolves display resource values (color, interior, wheel, pedal, icons) for the current vehicle
 * by combining a per-VIN cache, a server query and locally stored resource configuration.
 * loadResources checks the current vehicle, answers from the cache when it can, and otherwise
 * queries the API on the IO scheduler and hands the response to ResourcesCallback on the main
 * thread. On success, buildResources finds the resource config for the vehicle's model and
 * material, maps each server code to a config value through the match helpers, caches the result
 * under the VIN and reports it. Most failure paths report onResult(null, false). The remaining
 * public helpers read the same configuration for the wallet image, the power-type check and JSON
 * field lookups.
 */
package com.velveria.oc.m01.vehicle.li.helper

import android.text.TextUtils
import callback.ResultCallback
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.CollectionUtils
import com.velveria.car.entity.responsebody.LiVehicleResourcesRes
import com.velveria.car.model.VehicleResourcesBeanV2
import com.velveria.car.utils.VehicleResourcesUtils
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.common.manager.CommonManager
import com.velveria.oc.m01.vehicle.helper.VehicleCacheHelper
import com.velveria.oc.m01.vehicle.manager.VehicleBasicDataManager
import com.google.gson.reflect.TypeToken
import com.prilania.android.log.logcat.LogWriter
import com.prilania.android.util.java.JsonUtil
import logging.Logger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import storage.StorageKeys

/**
 * Holds no state of its own: every member sits in the companion, and shared data lives in
 * VehicleBasicDataManager and VehicleCacheHelper.
 */
class LiResourcesHelper {

    companion object {

        @JvmStatic
        fun loadResources(callback: ResultCallback<LiVehicleResourcesRes>?) {
            // With no callback there is nobody to report to, so no cache lookup or request is
            // made.
            if (callback == null) return
            if (VehicleBasicDataManager.getInstance().vehiclesBaseBean == null) {
                callback.onResult(null, false)
                return
            }
            loadResourcesForVehicle(VehicleBasicDataManager.getInstance().vehiclesBaseBean, callback)
        }

        private fun loadResourcesForVehicle(bean: VehiclesBaseBean?, callback: ResultCallback<LiVehicleResourcesRes>?) {
            // A vehicle without a VIN cannot be cached or queried, so it fails at once.
            if (bean == null || TextUtils.isEmpty(bean.vin)) {
                callback?.onResult(null, false)
                return
            }

            val vin = bean.vin
            val cache = VehicleCacheHelper.getInstance().getLiVehicleResources(vin)
            if (cache != null && callback != null){
                callback.onResult(cache, true)
                return
            }
            // The request runs on the IO scheduler and results are observed on the main thread, so
            // the callback runs on the UI thread.
            CommonManager.getInstance().getApi().queryLiVehicleResources(bean.vin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResourcesCallback(vin, callback))
        }

        /**
         * Keeps the requested VIN so the built result is cached under the vehicle that was asked
         * for.
         */
        private class ResourcesCallback(private var vin:String?, private var callback: ResultCallback<LiVehicleResourcesRes>?) : HttpResponseSubscriber<LiVehicleResourcesRes>() {

            override fun onAmSucceed(response: BaseResponse<LiVehicleResourcesRes>) {
                // A response counts as success only when code is 0 and data is present; any other
                // code goes to the failure result.
                if (response.code == 0 && response.data != null) {
                    buildResources(vin!!, response, callback)
                } else callback?.onResult(null, false)
            }

            override fun onAmFailed(response: BaseResponse<LiVehicleResourcesRes>) {
                callback?.onResult(null, false)
            }
        }

        private fun buildResources(vin:String, response: BaseResponse<LiVehicleResourcesRes>, callback: ResultCallback<LiVehicleResourcesRes>?) {
            // The current vehicle is read again at response time; resources are looked up for the
            // requested VIN.
            val vehiclesBaseBean = VehicleBasicDataManager.getInstance().vehiclesBaseBean
            if (vehiclesBaseBean == null) {
                callback?.onResult(null, false)
                return
            }
            // An empty json argument makes the lookup return the VehicleResourcesBeanV2 itself,
            // not a JSON string.
            val baseBean = getVehicleResourcesByVin(vin, "") as VehicleResourcesBeanV2? ?: run {
                callback?.onResult(null, false)
                return
            }

            val config = baseBean.config
            if (config == null) {
                callback?.onResult(null, false)
                return
            }

            // Color, wheel and interior lists must all be non-empty; the pedal, minIcon and
            // vertical lists are not checked here.
            if (CollectionUtils.isListEmpty(config.color) ||
                    CollectionUtils.isListEmpty(config.wheel) ||
                    CollectionUtils.isListEmpty(config.interior)) {
                Logger.log("LiResourcesHelper", "resources color&wheel&interior error =>$config", LogWriter.getInstance())
                callback?.onResult(null, false)
                return
            }
            val pro = response.data
            val vehicleResourcesRes = LiVehicleResourcesRes()
            // Each match helper writes into vehicleResourcesRes only when an entry's key matches
            // the server code, and a later matching entry overwrites an earlier one. Example: a
            // server colorCode of "C1" with color entries [{key "C1", value "v"}] sets colorCode
            // to "v"; with no matching key the field stays unset.
            config.pedal.forEach { matchPedal(pro, vehicleResourcesRes, it) }
            config.color.forEach { matchColor(pro, vehicleResourcesRes, it) }
            config.interior.forEach { matchInterior(pro, vehicleResourcesRes, it) }
            // Colors listed in wheel_up use the "_UP" wheel variant
            if (config.wheel_up != null && config.wheel_up.isNotEmpty() && config.wheel_up.contains(pro?.colorCode)) {
                // Example: a server wheelCode "W1" matches only the config entry keyed "W1_UP"
                // here, and only "W1" in the other branch.
                config.wheel.forEach {  matchWheelUp(pro, vehicleResourcesRes, it) }
            } else {
                config.wheel.forEach {  matchWheel(pro, vehicleResourcesRes, it) }
            }
            config.minIcon.forEach { matchMinIcon(pro, vehicleResourcesRes, it) }
            config.vertical.forEach { matchVertical(pro, vehicleResourcesRes, it) }
            Logger.log("LiResourcesHelper", ("resources=>" + pro?.wheelCode + ":" + pro?.interiorCode + ":" + pro?.colorCode), LogWriter.getInstance())
            // colorCode has been replaced by the mapped config value, so the raw server color code
            // is kept separately.
            vehicleResourcesRes.oldColorCode = pro?.colorCode
            //终于可以保存到缓存了
            VehicleCacheHelper.getInstance().saveLiVehicleResources(vin, vehicleResourcesRes)

            callback?.onResult(vehicleResourcesRes, true)
        }

        private fun matchPedal(liResource: LiVehicleResourcesRes?, vehicleResourcesRes: LiVehicleResourcesRes, model: VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel?) {
            // Only the exact string "true" selects the "have" entry; any other value, including
            // null, selects "notHave".
            if ("true" == liResource?.electricPedal) {
                if (model != null && "have" == model.key) {
                    vehicleResourcesRes.electricPedal = model.value
                    return
                }
            } else {
                if (model != null && "notHave" == model.key) {
                    vehicleResourcesRes.electricPedal = model.value
                    return
                }
            }
        }

        private fun matchColor(liResource: LiVehicleResourcesRes?, vehicleResourcesRes: LiVehicleResourcesRes, model: VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel?) {
            // Entries with a null key never match, even when the server color code is also null.
            if (model?.key != null && model.key == liResource?.colorCode) {
                vehicleResourcesRes.colorCode = model.value
            }
        }

        private fun matchInterior(liResource: LiVehicleResourcesRes?, vehicleResourcesRes: LiVehicleResourcesRes, model: VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel?) {
            if (model?.key != null && model.key == liResource?.interiorCode) {
                vehicleResourcesRes.interiorCode = model.value
            }
        }

        private fun matchWheelUp(liResource: LiVehicleResourcesRes?, vehicleResourcesRes: LiVehicleResourcesRes, model: VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel?) {
            if (model?.key != null && model.key == liResource?.wheelCode + "_UP") {
                vehicleResourcesRes.wheelCode = model.value
            }
        }

        private fun matchWheel(liResource: LiVehicleResourcesRes?, vehicleResourcesRes: LiVehicleResourcesRes, model: VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel?) {
            if (model?.key != null && model.key == liResource?.wheelCode) {
                vehicleResourcesRes.wheelCode = model.value
            }
        }

        private fun matchMinIcon(liResource: LiVehicleResourcesRes?, vehicleResourcesRes: LiVehicleResourcesRes, model: VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel?) {
            // The small icon is keyed by the color code, not by a separate icon code.
            if (model?.key != null && model.key == liResource?.colorCode) {
                vehicleResourcesRes.minIcon = model.value
            }
        }

        private fun matchVertical(liResource: LiVehicleResourcesRes?, vehicleResourcesRes: LiVehicleResourcesRes, model: VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel?) {
            // The vertical image is also chosen by the color code.
            if (model?.key != null && model.key == liResource?.colorCode) {
                vehicleResourcesRes.vertical = model.value
            }
        }

        fun getBleWalletImage(): String? {
            // Looks up by model id only, and returns an empty string when the vehicle, its
            // resource bean or its config is missing.
            val b = VehicleBasicDataManager.getInstance().vehiclesBaseBean ?: return ""

            val bean = VehicleResourcesUtils.getByModelId(b.modelId) ?: return ""

            val config = bean.config ?: return ""
            return config.bleWalletImage
        }

        fun isSinglePowerOne(modelId: String?): Boolean {
            val bean = VehicleResourcesUtils.getByModelId(modelId) ?: return false
            val config = bean.config
            if (config != null && config.energy != null) {
                // True only when exactly one power entry exists and it is "1". Example: ["1"]
                // gives true, while ["1","2"] or ["2"] gives false.
                return if (CollectionUtils.isListEmpty(config.energy.power)) {
                    false
                } else config.energy.power.size == 1 && config.energy.power.contains("1")
            }
            return false
        }

        // Returns the resources bean, or the JSON of its field named by [json] when present
        fun getVehicleResourcesByBean(bean: VehiclesBaseBean?, json: String?): Any? {
            // The model id may be replaced by the one stored for the same VIN in the valid-vehicle
            // list, with the last matching entry winning. The material code always comes from the
            // given bean.
            if (bean == null) {
                return null
            }
            var modelId = bean.modelId
            val materialCode = bean.materialCode

            val validVehicleBeans: List<VehiclesBaseBean>? = VehicleCacheHelper.getInstance().getValidVehicleList(StorageKeys.VALID_VEHICLE_LIST)
            if (validVehicleBeans != null && validVehicleBeans.isNotEmpty()) {
                validVehicleBeans.forEach {
                    if (it.vin != null && it.vin == bean.vin) {
                        modelId = it.modelId
                    }
                }
            }

            val vehicleResourcesByVin = VehicleResourcesUtils.getByModelAndMaterial(modelId, materialCode)
            if (vehicleResourcesByVin != null) {
                // A null or empty json key returns the resource bean object directly.
                if (TextUtils.isEmpty(json)) {
                    return vehicleResourcesByVin
                }
                val vehicleResourcesStr = JsonUtil.toJson(vehicleResourcesByVin)
                if (TextUtils.isEmpty(json)) {
                    return JsonUtil.fromJson(vehicleResourcesStr, VehicleResourcesBeanV2::class.java)
                } else {
                    // The bean is serialized and parsed into a map of its top-level JSON fields.
                    // If json names one of them, only that field is returned, re-serialized as a
                    // JSON string. Example: json "config" returns the config object's JSON text.
                    val map: Map<String?, Any>? = JsonUtil.fromJson(vehicleResourcesStr, object:TypeToken<Map<String?, Any>>(){}.type)
                    if (map!!.containsKey(json)) {
                        return JsonUtil.toJson(map[json])
                    }
                }
                // If no field matches the key, a copy of the bean rebuilt from its JSON is
                // returned instead of the original instance.
                return JsonUtil.fromJson(vehicleResourcesStr, VehicleResourcesBeanV2::class.java)
            }
            return null
        }

        // Returns the resources bean, or the JSON of its field named by [json] when present
        fun getVehicleResourcesByVin(vin: String?, json: String?): Any? {
            // Starts from the current vehicle's model and material codes, so a VIN missing from
            // the valid-vehicle list resolves to the current vehicle's resources.
            val bean = VehicleBasicDataManager.getInstance().vehiclesBaseBean ?: return null
            var modelId = bean.modelId
            var materialCode = bean.materialCode
            val validVehicleBeans = VehicleCacheHelper.getInstance().getValidVehicleList(StorageKeys.VALID_VEHICLE_LIST)
            if (validVehicleBeans != null && validVehicleBeans.isNotEmpty()) {
                for (vehicle in validVehicleBeans) {
                    // Both the model id and the material code are taken from the list entry whose
                    // VIN matches, unlike getVehicleResourcesByBean, which replaces only the model
                    // id.
                    if (vehicle.vin.equals(vin)) {
                        modelId = vehicle.modelId
                        materialCode = vehicle.materialCode
                    }
                }
            }
            val vehicleResourcesByVin: VehicleResourcesBeanV2? = VehicleResourcesUtils.getByModelAndMaterial(modelId, materialCode)
            if (vehicleResourcesByVin != null) {
                if (TextUtils.isEmpty(json)) {
                    return vehicleResourcesByVin
                }
                val resoueceJson = JsonUtil.toJson(vehicleResourcesByVin)
                if (TextUtils.isEmpty(json)) {
                    return JsonUtil.fromJson(resoueceJson, VehicleResourcesBeanV2::class.java)
                } else {
                    // Same field extraction as in getVehicleResourcesByBean: a matching top-level
                    // key returns that field's JSON string.
                    val json1: Map<String?, Any>? = JsonUtil.fromJson(resoueceJson, object:TypeToken<Map<String?, Any>>(){}.type)
                    if (json1!!.containsKey(json)) {
                        return JsonUtil.toJson(json1[json])
                    }
                }
                // When the key is absent, a JSON-round-tripped copy of the bean is returned.
                return JsonUtil.fromJson(resoueceJson, VehicleResourcesBeanV2::class.java)
            }
            return null
        }
    }
}
