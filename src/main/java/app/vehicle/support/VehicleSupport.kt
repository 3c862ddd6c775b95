/*
 * Answers whether a feature is available for a vehicle model, optionally narrowed by a material
 * code, by reading per-feature maps from the vehicle resource config. Every method follows the
 * same path: fetch the resource bean, take its version map, find the feature's map, then read
 * isSupport. The two version methods also compare a version string from that map. Any missing step
 * returns false, and any exception along the way, such as a failed cast, is printed and also gives
 * false.
 */
package app.vehicle.support

import com.velveria.car.utils.LiVehicleConfigResourceUtil
import com.velveria.car.utils.VersionComparator
import com.prilania.android.util.android.RootUtils

class VehicleSupport {

    companion object SupportChecker {
        /**
         * 给对应的车型判断是否有某个功能的权限
         *
         * @param business 功能key
         * @param modelId  车型id
         *
         * @return 是否是支持
         */
        fun isBusinessSupported(business: String, modelId: String?): Boolean {
            // The try block makes a missing or wrongly typed value return false instead of
            // crashing the caller.
            try {
                val vehicleResourcesBean = LiVehicleConfigResourceUtil.getVehicleResource(modelId)
                if (vehicleResourcesBean == null || vehicleResourcesBean.version == null) {
                    return false
                }
                val versionMap = vehicleResourcesBean.version

                if (!versionMap.containsKey(business)) {
                    return false
                }
                val businessMap = versionMap[business] ?: return false

                if (!businessMap.containsKey("isSupport")) {
                    return false
                }
                // The cast throws if the value is null or not a Boolean, and the catch below then
                // turns the result into false.
                return businessMap["isSupport"] as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }


        /**
         * 给对应的车型判断是否有某个功能的权限
         *
         * @param business     功能key
         * @param modelId      车型
         * @param materialCode 物料
         *
         * @return 是否是支持
         */
        fun isBusinessSupportedForMaterial(business: String, modelId: String?, materialCode: String?): Boolean {
            try {
                // Same lookup as isBusinessSupported, but the resource is chosen by model and
                // material code together.
                val vehicleResourcesBean = LiVehicleConfigResourceUtil.getVehicleResourceByMaterial(modelId, materialCode)
                if (vehicleResourcesBean == null || vehicleResourcesBean.version == null) {
                    return false
                }
                val versionMap = vehicleResourcesBean.version
                
                if (!versionMap.containsKey(business)) {
                    return false
                }
                val businessMap = versionMap[business] ?: return false
                
                if (!businessMap.containsKey("isSupport")) {
                    return false
                }
                return businessMap["isSupport"] as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 判断当前APP版本是否大于等于功能要求的最低版本
         *
         * @param modelId  车型
         * @param business 功能key
         *
         * @return true->满足|false->不满足
         */
        fun isAppVersionAtLeast(business: String, modelId: String?): Boolean {
            try {
                val vehicleResourcesBean = LiVehicleConfigResourceUtil.getVehicleResource(modelId)
                if (vehicleResourcesBean == null || vehicleResourcesBean.version == null) {
                    return false
                }
                val versionMap = vehicleResourcesBean.version
                
                if (!versionMap.containsKey(business)) {
                    return false
                }
                val businessMap: Map<String, Any> = versionMap[business]?: return false
                
                if (!businessMap.containsKey("isSupport")) {
                    return false
                }
                // A feature that is switched off fails here before any version is read, even if
                // appVersion is present.
                if (businessMap["isSupport"] as Boolean == false) {
                    return false
                }
                if (!businessMap.containsKey("appVersion")) {
                    return false
                }
                val appVersion = businessMap["appVersion"] as String
                val currentAppVersion = RootUtils.getVersionName()
                // The installed app's version name is the left operand and the feature's minimum
                // is the right one. The check passes when compareVersions returns zero or more,
                // for example when the installed version equals the required one.
                return VersionComparator.compareVersions(currentAppVersion, appVersion) >= 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 对应的物料件，功能在当前APP版本是否生效
         *
         * @param business      功能key
         * @param modelId       车型
         * @param materialCode  物料
         * @param targetVersion app版本号
         *
         * @return true->满足|false->不满足
         */
        fun isSupportVersionAtLeast(business: String, modelId: String?, materialCode: String?, targetVersion: String?): Boolean {
            try {
                // Unlike isAppVersionAtLeast, this method tests a version the caller passes in
                // rather than the installed app's version.
                val vehicleResourcesBean = LiVehicleConfigResourceUtil.getVehicleResourceByMaterial(modelId, materialCode)
                if (vehicleResourcesBean == null || vehicleResourcesBean.version == null) {
                    return false
                }
                val versionMap = vehicleResourcesBean.version
                if (!versionMap.containsKey(business)) {
                    return false
                }
                val businessMap: Map<String, Any> = versionMap[business] ?: return false
                if (!businessMap.containsKey("isSupport")) {
                    return false
                }
                if (!(businessMap["isSupport"] as Boolean)) {
                    return false
                }
                if (!businessMap.containsKey("supportVersion")) {
                    return false
                }
                // Reads supportVersion, not appVersion, as the minimum for this model and
                // material.
                val appVersionCurrent = businessMap["supportVersion"] as String
                // Passes when comparing targetVersion against supportVersion gives zero or more. A
                // null targetVersion goes straight to the comparator, and any exception it throws
                // ends as false.
                return VersionComparator.compareVersions(targetVersion, appVersionCurrent) >= 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

}
