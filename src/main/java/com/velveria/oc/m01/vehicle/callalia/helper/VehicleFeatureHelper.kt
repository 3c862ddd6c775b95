/*
 * Decides whether a vehicle supports a feature. Most checks load the current vehicle from
 * VehicleBasicDataManager and return false when there is none. They then combine role checks from
 * VehicleStatusUtil, the platform found from model id and material code, flags read from
 * LXVehicleHelper, and a comparison of the OTA version against a per-feature minimum from
 * FeatureSupportHelper. The power and door checks instead read the vehicle's resource config from
 * LiResourcesHelper. Missing data of any kind generally makes a check answer false.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import android.text.TextUtils
import com.velveria.car.model.VehicleResourcesBeanV2
import com.velveria.car.utils.VehicleModelUtil
import com.velveria.car.utils.VehicleStatusUtil
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.prilania.android.util.android.VersionUtils2
import logging3.AppLogger
import app.vehicle.support.VehicleSupport

/**
 * 功能支持判断统一入口。
 */
class VehicleFeatureHelper {

    companion object {

        /**
         * A vehicle in the authorized state never gets sentry; for any other vehicle, the OTA
         * version alone decides through the "sentry" entry.
         */
        fun hasSentry(): Boolean {
            val vehicleInfo = VehicleBasicDataManager.getInstance().loadVehicle() ?: return false
            if (VehicleStatusUtil.isAuthorizedState(vehicleInfo.getVehicleRoleId(), vehicleInfo.getVehicleType())) {
                return false
            }
            val otaVersion = LXVehicleHelper.instance.getOTACurrentVersion()
            return FeatureSupportHelper.isVersionSupported("sentry", otaVersion)
        }

        fun hasOppoWatch(
            mWatchAppVersion: String?,
            modelId: String?,
            materialCode: String?
        ): Boolean {
            // Model id, material code and watch app version go straight to VehicleSupport under
            // the "oppoWatch" key, with no local checks.
            return VehicleSupport.isSupportVersionAtLeast(
                "oppoWatch",
                modelId,
                materialCode,
                mWatchAppVersion
            )
        }

        /** Whether the car's material supports the second watch-key protocol (token string ends in ",2"). */
        fun isWatchKeyV2(bean: VehiclesBaseBean): Boolean {
            return VehicleSupport.isBusinessSupportedForMaterial("watchKeyV2", bean.getModelId(), bean.materialCode)
        }

        /**
         * Two authorization states are rejected first. After that, platform-one SKUs depend only
         * on the vehicle's taskMaster flag being exactly 1 and skip the OTA check. All other
         * platforms are judged by the OTA version.
         */
        fun hasTaskMaster(): Boolean {
            val vehicleInfo = VehicleBasicDataManager.getInstance().loadVehicle() ?: return false
            if (VehicleStatusUtil.isAuthorizedState(vehicleInfo.getVehicleRoleId(), vehicleInfo.getVehicleType())) {
                return false
            }
            if (VehicleStatusUtil.isCodeThirteenAuthorized(vehicleInfo.getVehicleRoleId(), vehicleInfo.getVehicleType())) {
                return false
            }
            val isOne = VehicleModelUtil.isPlatformOneForSku(vehicleInfo.getModelId(), vehicleInfo.materialCode)
            if (isOne) {
                return LXVehicleHelper.instance.getTaskMaster() == 1
            }
            val otaVersion = LXVehicleHelper.instance.getOTACurrentVersion()
            return FeatureSupportHelper.isVersionSupported("taskMaster", otaVersion)
        }

        fun hasFridge(): Boolean {
            // Both conditions must hold: the fridge flag equals 1 and the OTA version passes the
            // "fridge" entry.
            if (LXVehicleHelper.instance.getSupportFridge() != 1) {
                return false
            }
            val otaVersion = LXVehicleHelper.instance.getOTACurrentVersion()
            return FeatureSupportHelper.isVersionSupported("fridge", otaVersion)
        }

        fun hasSinglePowerConfig(): Boolean {
            val vehicle = VehicleBasicDataManager.getInstance().loadVehicle() ?: return false
            // A null resource lookup returns false.
            val resource = LiResourcesHelper.findResourcesByVin(vehicle.getVin(), "") as VehicleResourcesBeanV2? ?: return false
            // Single power means the power list has exactly one entry and that entry is "1". For
            // example, ["1"] gives true, while ["1","2"], ["2"], an empty list and a null list all
            // give false.
            return resource.config?.energy?.power?.takeIf { it.isNotEmpty() }?.let {
                it.size == 1 && it.contains("1")
            } ?: false
        }

        /**
         * Same single-power rule as hasSinglePowerConfig, but the resource is found from the given
         * bean instead of the current vehicle.
         */
        fun hasSinglePower(bean: VehiclesBaseBean): Boolean {
            val resource = LiResourcesHelper.findResourcesForBean(bean, "") as VehicleResourcesBeanV2? ?: return false
            return resource.config?.energy?.power?.takeIf { it.isNotEmpty() }?.let {
                it.size == 1 && it.contains("1")
            } ?: false
        }

        /**
         * Same single-power rule, looked up by the given VIN, so it works for vehicles other than
         * the current one.
         */
        fun hasSinglePowerByVin(vin: String): Boolean {
            val resource = LiResourcesHelper.findResourcesByVin(vin, "") as VehicleResourcesBeanV2? ?: return false
            return resource.config?.energy?.power?.takeIf { it.isNotEmpty() }?.let {
                it.size == 1 && it.contains("1")
            } ?: false
        }

        fun hasSlidingDoor(): Boolean {
            val vehicle = VehicleBasicDataManager.getInstance().loadVehicle() ?: return false
            val resource = LiResourcesHelper.findResourcesByVin(vehicle.getVin(), "") as VehicleResourcesBeanV2? ?: return false
            val control = resource.config?.control
            if (control.isNullOrEmpty()) {
                return false
            }
            // Matching is exact on both sides, so a value such as "TRUE" or " true" does not
            // count.
            val isSlide = control.any { it.key == "slidingDoor" && it.value == "true" }
            AppLogger.debug("isSlidingDoor", "isSlide:  $isSlide   control:  ${control.toJson()}")
            return isSlide
        }

        /*判断依据 当前vin号及是否支持侧滑门资源配置*/
        fun hasSlidingResources(): Boolean {
            // Applies the same test as hasSlidingDoor; only the log tag and message differ.
            val vehicle = VehicleBasicDataManager.getInstance().loadVehicle() ?: return false
            val resource = LiResourcesHelper.findResourcesByVin(vehicle.getVin(), "") as VehicleResourcesBeanV2? ?: return false
            val control = resource.config?.control
            if (control.isNullOrEmpty()) {
                return false
            }
            val isSlide = control.any { it.key == "slidingDoor" && it.value == "true" }
            AppLogger.debug("isSlidingResources", "isSlide222:  $isSlide   control:  ${control.toJson()}")
            return isSlide
        }

        fun hasElectricFrontDoor(): Boolean {
            val vehicleInfo = VehicleBasicDataManager.getInstance().loadVehicle() ?: return false
            // Only platform-two SKUs can have an electric front door; after that, the feature flag
            // decides.
            if (!VehicleModelUtil.isPlatformTwoForSku(vehicleInfo.getModelId(), vehicleInfo.materialCode)) {
                return false
            }
            return FeatureSupportHelper.isFeatureAvailable("electricFrontDoor")
        }

        /**
         * Builds on hasSlidingDoor and also requires the OTA version to be at least the configured
         * "sideDoor" minimum. An empty OTA version or an empty minimum returns false before any
         * comparison is made.
         */
        fun hasSideDoor(): Boolean {
            if (!hasSlidingDoor()) {
                return false
            }
            val otaVersion = LXVehicleHelper.instance.getOTACurrentVersion()
            val minVersion = FeatureSupportHelper.getSupportVersion("sideDoor")
            if (TextUtils.isEmpty(otaVersion) || TextUtils.isEmpty(minVersion)) {
                return false
            }
            return VersionUtils2.compareVersion(otaVersion, minVersion) >= 0
        }

        fun hasSceneMode(): Boolean {
            val vehicle = VehicleBasicDataManager.getInstance().loadVehicle() ?: return false
            if (!VehicleModelUtil.isPlatformTwoForSku(vehicle.getModelId(), vehicle.materialCode)) {
                return false
            }

            val sceneMode = LXVehicleHelper.instance.getSceneMode()
            // Only scene modes 2, 3 and 5 go on to the version check; any other value, such as 1
            // or 4, returns false.
            if (sceneMode != 2 && sceneMode != 3 && sceneMode != 5) {
                return false
            }
            val otaVersion = LXVehicleHelper.instance.getOTACurrentVersion()
            val sceneVersion = FeatureSupportHelper.getSupportVersion("scene")
            if (TextUtils.isEmpty(otaVersion) || TextUtils.isEmpty(sceneVersion)) {
                return false
            }
            return VersionUtils2.compareVersion(otaVersion, sceneVersion) >= 0
        }

        /** Whether the car's mask pictures are downloaded (the "vehicleMaskDownload" business flag of its material). */
        fun isDownloadEnabled(): Boolean {
            return FeatureSupportHelper.isFeatureAvailable("vehicleMaskDownload")
        }

        fun isOtaAtLeast710(): Boolean {
            val otaVersion = LXVehicleHelper.instance.getOTACurrentVersion()
            // The minimum is a non-empty literal, so only the OTA half of the emptiness test below
            // can fail.
            val minVersion = "7.1.0"
            if (TextUtils.isEmpty(otaVersion) || TextUtils.isEmpty(minVersion)) {
                return false
            }
            return VersionUtils2.compareVersion(otaVersion, minVersion) >= 0
        }

        fun resolveWatchAppVersion(watchAppVersion: String?): String? {
            // Returns "2.6.0" when the given version is empty or compares below 2.6.0, and null
            // when it is 2.6.0 or later. For example, "2.5.9" gives "2.6.0", "2.6.0" gives null
            // and "" gives "2.6.0".
            return if (TextUtils.isEmpty(watchAppVersion)) {
                "2.6.0"
            } else if (VersionUtils2.compareVersion(watchAppVersion, "2.6.0") >= 0) {
                null
            } else {
                "2.6.0"
            }
        }
    }
}
