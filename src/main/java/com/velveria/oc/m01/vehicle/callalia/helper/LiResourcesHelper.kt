/*
 * Resolves the display resources (color, wheel, interior, pedal, icon and vertical image values)
 * for the current vehicle. It does this by combining a locally configured resource bean, picked by
 * model and material code, with the vehicle codes the server returns for a vin. loadResources
 * first checks the loaded vehicle, then the per-vin cache, and only then calls the account API.
 * The response goes to ResourceCallback and then to handleResponse. handleResponse maps each
 * server code through the bean's key/value lists into a new LiVehicleResourcesRes, caches it under
 * the vin and reports it. The find methods and the two small queries read the same configuration
 * directly, without the network.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import android.text.TextUtils
import cache.CacheKeys
import app.callback.ResultCallback2
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.CollectionUtils
import com.velveria.car.entity.responsebody.LiVehicleResourcesRes
import com.velveria.car.model.VehicleResourcesBeanV2
import com.velveria.car.model.VehicleResourcesBeanV2.VehicleResourcesConfig.ConfigModel
import com.velveria.car.utils.LiVehicleConfigResourceUtil
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.google.gson.reflect.TypeToken
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 功能：资源加载
 */
class LiResourcesHelper {

    companion object {

        /**
         * With a null callback nothing is loaded or cached. With no loaded vehicle the callback
         * gets (null, false). Otherwise the work goes on with that vehicle.
         */
        @JvmStatic
        fun loadResources(callback: ResultCallback2<LiVehicleResourcesRes>?) {
            //车辆资源
            if (callback == null) return
            if (VehicleBasicDataManager.getInstance().loadVehicle() == null) {
                callback.onResult(null, false)
                return
            }
            fetchResourcesForBean(VehicleBasicDataManager.getInstance().loadVehicle(), callback)
        }

        private fun fetchResourcesForBean(
            bean: VehiclesBaseBean?,
            callback: ResultCallback2<LiVehicleResourcesRes>?
        ) {
            // A missing vehicle or a blank vin fails at once, without a request.
            if (bean == null || TextUtils.isEmpty(bean.vin)) {
                callback?.onResult(null, false)
                return
            }
            val vin = bean.vin
            // A cached result for this vin is returned with true, and no request is made.
            val res: LiVehicleResourcesRes? = VehicleCache.getInstance().getVehicleResources(vin)
            if (res != null && callback != null) {
                callback.onResult(res, true)
                return
            }
            // The request runs on the IO scheduler, and its result is observed on the main thread.
            // So ResourceCallback, handleResponse and the caller's callback all run there.
            ServiceManager.getInstance().getAccountApi()
                .getVehicleResources(bean.vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResourceCallback(vin, callback))
        }

        /**
         * Returns null when no vehicle is loaded or no bean exists for the resolved model and
         * material. An empty tag returns the bean itself. A tag that is a top-level key of the
         * serialized bean returns that value re-serialized as a JSON string. Any other tag returns
         * a copy of the bean parsed back from JSON.
         */
        @Suppress("UNCHECKED_CAST")
        fun findResourcesByVin(vin: String?, abilityTag: String?): Any? {
            if (VehicleBasicDataManager.getInstance().loadVehicle() == null) return null
            val vehicleList = VehicleCache.getInstance().getVehicleListFiltered(
                CacheKeys.VEHICLE_LIST
            )
            // These default to the loaded vehicle's model and material, and a listed vehicle with
            // the given vin overrides them.
            var modelId: String? = VehicleBasicDataManager.getInstance().loadVehicle().modelId
            var materialCode: String? =
                VehicleBasicDataManager.getInstance().loadVehicle().materialCode
            // Take the model and material of the listed vehicle with this vin
            if (vehicleList != null && vehicleList.isNotEmpty()) {
                // Every matching entry is assigned, so if the list holds the vin twice the last
                // entry wins.
                vehicleList.forEach {
                    if (it.vin == vin) {
                        modelId = it.modelId
                        materialCode = it.materialCode
                    }
                }
            }
            val resourcesBeanV2 =
                LiVehicleConfigResourceUtil.getVehicleResourceByMaterial(modelId, materialCode)
            if (resourcesBeanV2 != null) {
                if (TextUtils.isEmpty(abilityTag)) {
                    return resourcesBeanV2
                }
                val resourcesBeanJson = JsonUtils2.toJsonString(resourcesBeanV2)
                if (TextUtils.isEmpty(abilityTag)) {
                    return JsonUtils2.fromJsonString(
                        resourcesBeanJson,
                        VehicleResourcesBeanV2::class.java
                    )
                }
                // The bean is turned into a map so the tag is matched against the keys of its
                // serialized JSON, not against Kotlin property names.
                val mapVarT = JsonUtils2.fromJsonString<Map<*, *>>(
                    resourcesBeanJson,
                    object : TypeToken<Map<String, Any?>?>() {}.type
                )!!
                if (mapVarT.containsKey(abilityTag)) {
                    return JsonUtils2.toJsonString(mapVarT[abilityTag])
                }
                return JsonUtils2.fromJsonString(resourcesBeanJson, VehicleResourcesBeanV2::class.java)
            }
            return null
        }


        /**
         * Same result shapes as findResourcesByVin, but it starts from the given bean and needs no
         * loaded vehicle. Only modelId is taken from the listed vehicle with the same vin;
         * materialCode always stays the bean's own.
         */
        @Suppress("UNCHECKED_CAST")
        fun findResourcesForBean(bean: VehiclesBaseBean?, abilityTag: String?): Any? {
            if (bean == null) {
                return null
            }
            val vehicleList = VehicleCache.getInstance().getVehicleListFiltered(
                CacheKeys.VEHICLE_LIST
            )
            var modelId: String? = bean.modelId
            // Take the model of the listed vehicle with the same vin
            if (vehicleList != null && vehicleList.isNotEmpty()) {
                vehicleList.forEach {
                    if (it.vin != null && it.vin.equals(bean.vin)) {
                        modelId = it.modelId
                    }
                }
            }
            val resourcesBeanV2 =
                LiVehicleConfigResourceUtil.getVehicleResourceByMaterial(modelId, bean.materialCode)
            if (resourcesBeanV2 != null) {
                if (TextUtils.isEmpty(abilityTag)) {
                    return resourcesBeanV2
                }
                val resourcesBeanJson = JsonUtils2.toJsonString(resourcesBeanV2)
                if (TextUtils.isEmpty(abilityTag)) {
                    return JsonUtils2.fromJsonString(
                        resourcesBeanJson,
                        VehicleResourcesBeanV2::class.java
                    )
                }
                val mapVarT = JsonUtils2.fromJsonString<Map<*, *>>(
                    resourcesBeanJson,
                    object : TypeToken<Map<String, Any?>?>() {}.type
                )!!
                if (mapVarT.containsKey(abilityTag)) {
                    return JsonUtils2.toJsonString(mapVarT[abilityTag])
                }
                return JsonUtils2.fromJsonString(resourcesBeanJson, VehicleResourcesBeanV2::class.java)
            }
            return null
        }

        /**
         * Looks up by modelId alone, without material. It is true only for a power list of exactly
         * one entry "1": ["1"] gives true, while ["1","2"] and ["2"] give false. A missing bean,
         * config, energy or an empty list gives false.
         */
        fun isSinglePowerOnly(modelId: String?): Boolean {
            val vehicleResourcesBeanV2 =
                LiVehicleConfigResourceUtil.getVehicleResource(modelId) ?: return false
            if (vehicleResourcesBeanV2.config == null || vehicleResourcesBeanV2.config.energy == null) {
                return false
            }
            if (CollectionUtils.isListEmpty(vehicleResourcesBeanV2.config.energy.power)) {
                return false
            }
            val power = vehicleResourcesBeanV2.config.energy.power
            return power.size == 1 && power.contains("1")
        }

        /**
         * Returns "" when there is no loaded vehicle, bean or config. Otherwise it returns the
         * config value as is, which may be null.
         */
        fun getBleWalletImage(): String? {
            val vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle() ?: return ""
            val vehicleResourcesBeanV2 =
                LiVehicleConfigResourceUtil.getVehicleResource(vehiclesBaseBean.modelId)
                    ?: return ""
            if (vehicleResourcesBeanV2.config == null) {
                return ""
            }
            return vehicleResourcesBeanV2.config.bleWalletImage
        }

        /**
         * Called only after a success with code 0 and non-null data. It fails through the callback
         * at each missing piece and writes the cache only when the full mapping is built.
         */
        private fun handleResponse(
            vin: String,
            response: BaseResponse<LiVehicleResourcesRes>,
            callback: ResultCallback2<LiVehicleResourcesRes>?
        ) {
            if (VehicleBasicDataManager.getInstance().loadVehicle() == null) {
                callback?.onResult(null, false)
                return
            }
            // The empty tag makes findResourcesByVin return the VehicleResourcesBeanV2 itself, so
            // this cast holds. The bean is looked up by the vin the request was made for, and the
            // result is cached under that same vin.
            val resourcesBeanV2 = findResourcesByVin(vin, "") as VehicleResourcesBeanV2?
                ?: run {
                    callback?.onResult(null, false)
                    return
                }
            if (resourcesBeanV2.config == null) {
                callback?.onResult(null, false)
                return
            }
            // Color, wheel and interior lists must be non-empty. If any is empty, the config is
            // logged and the load fails without caching.
            if (CollectionUtils.isListEmpty(resourcesBeanV2.config.color)
                || CollectionUtils.isListEmpty(resourcesBeanV2.config.wheel)
                || CollectionUtils.isListEmpty(resourcesBeanV2.config.interior)
            ) {
                AppLogger.infoConfigured(
                    "LiResourcesHelper",
                    "resources color&wheel&interior error =>" + resourcesBeanV2.config,
                    ErrorLogWriter.getInstance()
                )
                callback?.onResult(null, false)
                return
            }
            val vehicleBean = response.data
            // Each apply step overwrites its field on every matching entry. So with duplicate keys
            // the last entry wins, and a field with no matching key keeps its default.
            val resourcesRes = LiVehicleResourcesRes()
            // The string "true" selects the entry keyed "have". Any other value, including null,
            // selects "notHave".
            resourcesBeanV2.config.pedal.forEach {
                applyElectricPedal(vehicleBean, resourcesRes, it)
            }
            // Example: a server colorCode "A1" and an entry ("A1", X) set resourcesRes.colorCode
            // to X. The output field holds the resource value, not the code.
            resourcesBeanV2.config.color.forEach {
                applyColorCode(vehicleBean, resourcesRes, it)
            }
            resourcesBeanV2.config.interior.forEach {
                applyInteriorCode(vehicleBean, resourcesRes, it)
            }
            // Colors listed in wheel_up use the "_UP" wheel resources
            var hasUp = false
            // The choice is made once from the color and applies to every wheel entry. Example: if
            // wheel_up contains "A1" and the wheelCode is "W2", only an entry keyed "W2_UP"
            // matches and plain "W2" is ignored. Without such an entry, wheelCode stays unset.
            if (resourcesBeanV2.config.wheel_up != null && !resourcesBeanV2.config.wheel_up.isEmpty() && resourcesBeanV2.config.wheel_up.contains(
                    vehicleBean?.colorCode
                )
            ) {
                hasUp = true
            }
            val wheelConfig: MutableList<ConfigModel?> =
                resourcesBeanV2.config.wheel
            wheelConfig.forEach {
                if (hasUp) {
                    applyWheelUpCode(vehicleBean, resourcesRes, it)
                } else {
                    applyWheelCode(vehicleBean, resourcesRes, it)
                }
            }
            // Both the small icon and the vertical image are keyed by colorCode, like the color
            // itself.
            resourcesBeanV2.config.minIcon.forEach {
                applyMinIcon(vehicleBean, resourcesRes, it)
            }
            resourcesBeanV2.config.vertical.forEach {
                applyVertical(vehicleBean, resourcesRes, it)
            }
            AppLogger.infoConfigured(
                "LiResourcesHelper", "resources=>" + vehicleBean?.wheelCode + ":" + vehicleBean?.interiorCode + ":" + vehicleBean?.colorCode,
                ErrorLogWriter.getInstance()
            )

            // Keeps the server's raw color code, because colorCode now holds the mapped resource
            // value.
            resourcesRes.oldColorCode = vehicleBean?.colorCode
            // Cached under the vin the request was made for, so a later loadResources for that vin
            // returns this object without a request.
            VehicleCache.getInstance().saveVehicleResources(vin, resourcesRes)
            if (callback != null) {
                callback.onResult(resourcesRes, true)
            }
        }

        /**
         * Sets electricPedal from the entry that matches the server's pedal flag. Other entries
         * and null entries are skipped.
         */
        private fun applyElectricPedal(
            vehicleBean: LiVehicleResourcesRes?,
            resourcesRes: LiVehicleResourcesRes,
            it: ConfigModel?
        ) {
            if ("true" == vehicleBean?.electricPedal) {
                if (it != null && "have" == it.key) {
                    resourcesRes.electricPedal = it.value
                }
            } else {
                if (it != null && "notHave" == it.key) {
                    resourcesRes.electricPedal = it.value
                }
            }
        }

        private fun applyColorCode(
            vehicleBean: LiVehicleResourcesRes?,
            resourcesRes: LiVehicleResourcesRes,
            it: ConfigModel?
        ) {
            if (it != null && it.key != null && it.key == vehicleBean?.colorCode) {
                resourcesRes.colorCode = it.value
            }
        }

        private fun applyInteriorCode(
            vehicleBean: LiVehicleResourcesRes?,
            resourcesRes: LiVehicleResourcesRes,
            it: ConfigModel?
        ) {
            if (it != null && it.key != null && it.key == vehicleBean?.interiorCode) {
                resourcesRes.interiorCode = it.value
            }
        }

        /**
         * If vehicleBean or its wheelCode is null, the concatenation yields "null_UP", so only a
         * key spelled that way would match.
         */
        private fun applyWheelUpCode(
            vehicleBean: LiVehicleResourcesRes?,
            resourcesRes: LiVehicleResourcesRes,
            it: ConfigModel?
        ) {
            if (it != null && it.key != null && it.key == vehicleBean?.wheelCode + "_UP") {
                resourcesRes.wheelCode = it.value
            }
        }

        private fun applyWheelCode(
            vehicleBean: LiVehicleResourcesRes?,
            resourcesRes: LiVehicleResourcesRes,
            it: ConfigModel?
        ) {
            if (it != null && it.key != null && it.key == vehicleBean?.wheelCode) {
                resourcesRes.wheelCode = it.value
            }
        }

        private fun applyMinIcon(
            vehicleBean: LiVehicleResourcesRes?,
            resourcesRes: LiVehicleResourcesRes,
            it: ConfigModel?
        ) {
            if (it != null && it.key != null && it.key == vehicleBean?.colorCode) {
                resourcesRes.minIcon = it.value
            }
        }

        private fun applyVertical(
            vehicleBean: LiVehicleResourcesRes?,
            resourcesRes: LiVehicleResourcesRes,
            it: ConfigModel?
        ) {
            if (it != null && it.key != null && it.key == vehicleBean?.colorCode) {
                resourcesRes.vertical = it.value
            }
        }

        /**
         * Carries the vin and callback of one request, so the response is cached under the vin
         * that was asked for.
         */
        private class ResourceCallback(
            private val vin: String,
            private val callback: ResultCallback2<LiVehicleResourcesRes>?
        ) :
            HttpResponseSubscriber<LiVehicleResourcesRes>() {
            /**
             * A non-zero code or null data is reported as failure, the same as onAmFailed.
             */
            public override fun onAmSucceed(response: BaseResponse<LiVehicleResourcesRes>) {
                if (response.code == 0 && response.data != null) {
                    handleResponse(vin, response, callback)
                    return
                }
                callback?.onResult(null, false)
            }

            /**
             * Nothing is cached on failure, so the next loadResources for this vin requests again.
             */
            public override fun onAmFailed(response: BaseResponse<LiVehicleResourcesRes>) {
                callback?.onResult(null, false)
            }
        }
    }
}
