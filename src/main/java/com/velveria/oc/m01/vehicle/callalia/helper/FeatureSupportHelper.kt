/*
 * Decides whether the currently loaded vehicle supports a feature, using the string constants
 * below as feature keys. isFeatureAvailable asks VehicleSupport using the vehicle's model id and
 * material code. The other three methods fetch the per-VIN "version" resource and parse it as a
 * map from feature key to an object with "isSupport" and "supportVersion" fields. No state is
 * kept: each call reloads the vehicle and re-parses the resource. A missing vehicle, resource, key
 * or field, or any exception, gives false or the "99.99.99" fallback.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import android.text.TextUtils
import com.prilania.android.util.android.VersionUtils2
import com.prilania.android.util.java.JsonUtils2
import app.vehicle.support.VehicleSupport
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import logging3.AppLogger

/**
 * 功能是否支持的判断
 */
class FeatureSupportHelper {
    companion object {
        /**
         * sentry
         */
        const val sentry = "sentry"
        /**
         * fridge
         */
        const val fridge = "fridge"
        /**
         * taskMaster
         */
        const val taskMaster = "taskMaster"
        /**
         * parking
         */
        const val parking = "parking"

        /**
         * superCharging
         */
        const val superCharging = "superCharging"
        /**
         * electricFrontDoor
         */
        const val electricFrontDoor = "electricFrontDoor"


        /**
         * 家人服务
         */
        const val family = "family"

        /**
         * 多台设备同连
         */
        const val bleMultiConnection = "bleMultiConnection"

        /**
         * 后台模式
         */
        const val bleBackGroundMode = "bleBackGroundMode"

        /**
         * 判断车型是否支持当前功能
         */
        fun isFeatureAvailable(businessKey: String) : Boolean {
            // With no loaded vehicle the answer is false; otherwise the decision comes entirely
            // from VehicleSupport.
            val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()  ?:return false
            return VehicleSupport.isBusinessSupportedForMaterial(businessKey, vehicle.modelId, vehicle.materialCode)
        }

        /**
         * 判断是否支持功能
         *
         * @param businessKey 功能特征来自于json里的key
         */
        fun isSupported(businessKey: String): Boolean {
            // The try also covers the casts below, so a malformed resource or a non-Boolean
            // "isSupport" ends in the catch and returns false rather than throwing.
            return try {
                val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
                if (vehicle == null) {
                    //默认是不支持
                    return false
                } else {
                    //获取功能实现方式的json字符串
                    val funcVersion = LiResourcesHelper.findResourcesByVin(vehicle.vin, "version")
                            ?: return false
                    // The resource is turned into a string and then parsed, e.g.
                    // {"family":{"isSupport":true,"supportVersion":"2.1.0"}}. The cast is
                    // unchecked, so a wrong inner type only fails when a value is read.
                    val versionMap = JsonUtils2.fromJsonString<Map<*, *>>(funcVersion.toString(), Map::class.java) as Map<String, Map<String, Any>>
                    // The containsKey check plus the elvis below means a key that is absent and a
                    // key mapped to JSON null both give false.
                    if (!versionMap.containsKey(businessKey)) return false
                    val functionObject = versionMap[businessKey] ?: return false

                    //是否支持
                    if (!functionObject.containsKey("isSupport")) return false
                    // Because the cast is unchecked, a string "true" here throws
                    // ClassCastException, which is caught and becomes false.
                    return functionObject["isSupport"] as Boolean
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * 判断版本是否支持功能
         *
         * @param businessKey 功能特征来自于json里的key
         * @param currentVersion 当前版本
         */
        fun isVersionSupported(businessKey: String, currentVersion: String?): Boolean {
            // A null or empty version is rejected before any vehicle or resource lookup.
            if (TextUtils.isEmpty(currentVersion)) return false
            return try {
                val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
                if (vehicle == null) {
                    //默认是不支持
                    return false
                } else {
                    //获取功能实现方式的json字符串
                    val funcVersion = LiResourcesHelper.findResourcesByVin(vehicle.vin, "version")
                            ?: return false
                    val versionMap = JsonUtils2.fromJsonString<Map<*, *>>(funcVersion.toString(), Map::class.java) as Map<String, Map<String, Any>>
                    // Each call writes the whole parsed map to the debug log.
                    AppLogger.debug("myLog", "versionMap===>" + JsonUtils2.toJsonString(versionMap))
                    if (!versionMap.containsKey(businessKey)) return false
                    val functionObject = versionMap[businessKey] ?: return false

                    //是否支持
                    if (!functionObject.containsKey("isSupport")) return false
                    val isSupport = functionObject["isSupport"] as Boolean

                    //未支持直接退出
                    if (!isSupport) return false
                    if (!functionObject.containsKey("supportVersion")) return false
                    val supportVersion = functionObject["supportVersion"]
                    // Any non-negative compareVersion result counts as supported, so a current
                    // version equal to supportVersion passes.
                    VersionUtils2.compareVersion(currentVersion, supportVersion as String) >= 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }


        /**
         * 获取设置功能所支持的版本
         *
         * @param businessKey 功能特征来自于json里的key
         */
        fun getSupportVersion(businessKey: String): String {
            // Uses the same lookup chain as isSupported but returns the raw "supportVersion".
            // Every failure path, including exceptions, returns the literal "99.99.99".
            return try {
                val vehicle = VehicleBasicDataManager.getInstance().loadVehicle()
                if (vehicle == null) {
                    return "99.99.99"
                } else {
                    //获取功能实现方式的json字符串
                    val funcVersion = LiResourcesHelper.findResourcesByVin(vehicle.vin, "version")
                            ?: return "99.99.99"
                    val versionMap = JsonUtils2.fromJsonString<Map<*, *>>(funcVersion.toString(), Map::class.java) as Map<String, Map<String, Any>>
                    if (!versionMap.containsKey(businessKey)) return "99.99.99"
                    val functionObject = versionMap[businessKey] ?: return "99.99.99"

                    //支持的版本
                    if (!functionObject.containsKey("supportVersion")) return "99.99.99"
                    // A non-String value throws ClassCastException here, which the catch turns
                    // into "99.99.99".
                    functionObject["supportVersion"] as String
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "99.99.99"
            }
        }
    }
}
