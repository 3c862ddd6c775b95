/*
 * Reads OTA upgrade records that XVssDataManager holds under the "LXVehicleInfoKeyOTA" key and
 * turns them into 0/1 state flags, version strings, times and a prompt text. Four private getters
 * parse the status, progress, command and time JSON from VSS paths, and three of them try a
 * primary path before a fallback path. The public getters combine those records, for example by
 * matching the txId of three records or by requiring trigger type 4 or 10. Nothing is cached, so
 * every access re-reads and re-parses the data. Each getter first calls PatchProxy.proxy with its
 * own id and returns that result instead whenever isSupported is true.
 */
package com.velveria.lib.vehicle.limesh.x.helper

import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.StringUtils
import com.velveria.lib.vehicle.limesh.x.utils.TimeUtil
import com.velveria.lib.vehicle.model.StringResource
import com.google.gson.JsonPrimitive
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * The constructor is private, so callers reach the class only through the companion's instance
 * getter; the class keeps no state of its own beyond that.
 */
class XVehicleOtaDataHelper private constructor() {

    private val otaUpgradeProgressModel: OtaUpgradeProgressModel?
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022428,
                    arrayOfNulls(0), OtaUpgradeProgressModel::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as OtaUpgradeProgressModel?
            }
            // The primary path is used only when it holds a non-empty JSON string; an empty string
            // or a non-primitive value falls through to the fallback path below.
            val value = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.OTA.Upgrade.updateVechileProgress")
            if (value is JsonPrimitive) {
                val json = value.asString
                if (!StringUtils.isEmpty(json)) {
                    return LXJsonUtil.fromJson<OtaUpgradeProgressModel>(json, OtaUpgradeProgressModel::class.java)
                }
            }

            // Unlike the primary path, the fallback string is parsed without an emptiness check,
            // and the result is null only when the fallback value is missing or not a
            // JsonPrimitive.
            val fallbackValue = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.OTA.Upgrade.UpgradeProgress")
            return if (fallbackValue is JsonPrimitive) {
                LXJsonUtil.fromJson<OtaUpgradeProgressModel>(fallbackValue.asString, OtaUpgradeProgressModel::class.java)
            } else null

        }

    /**
     * Parsed from the command JSON; its txId and upgradeTimestamp feed the effective,
     * remaining-time, waiting and appointment getters.
     */
    private val otaUpgradeCommandModel: OtaUpgradeCommandModel?
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022429,
                    arrayOfNulls(0), OtaUpgradeCommandModel::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as OtaUpgradeCommandModel?
            }
            // Any primitive at the primary path is parsed and returned, even an empty one, so the
            // fallback path is read only when the primary value is absent or not a JsonPrimitive.
            val value = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.OTA.Upgrade.UpgradeVechicleCommand")
            if (value is JsonPrimitive) {
                return LXJsonUtil.fromJson<OtaUpgradeCommandModel>(value.asString, OtaUpgradeCommandModel::class.java)
            }
            val fallbackValue = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.OTA.Upgrade.UpgradeCommand")
            return if (fallbackValue is JsonPrimitive) {
                LXJsonUtil.fromJson<OtaUpgradeCommandModel>(fallbackValue.asString, OtaUpgradeCommandModel::class.java)
            } else null

        }


    /**
     * Status record whose upgradeStatusEventType, upgradeTriggerType, txId and version fields
     * drive most public getters below.
     */
    private val otaUpgradeStatusModel: OtaUpgradeStatusModel?
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022427,
                    arrayOfNulls(0), OtaUpgradeStatusModel::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as OtaUpgradeStatusModel?
            }
            // Same primary-then-fallback order as the command getter: the fallback path is
            // consulted only when this value is not a JsonPrimitive.
            val value = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.OTA.Upgrade.UpgradeState")
            if (value is JsonPrimitive) {
                return LXJsonUtil.fromJson<OtaUpgradeStatusModel>(value.asString, OtaUpgradeStatusModel::class.java)
            }
            val fallbackValue = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.OTA.Upgrade.UpgradeStatus")
            return if (fallbackValue is JsonPrimitive) {
                LXJsonUtil.fromJson<OtaUpgradeStatusModel>(fallbackValue.asString, OtaUpgradeStatusModel::class.java)
            } else null
        }

    /**
     * Single path with no fallback; a missing or non-primitive value yields null, which the
     * install-time getters turn into 0 or "".
     */
    private val otaUpgradeTimeModel: OtaVssUpgradeTime?
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022430,
                    arrayOfNulls(0), OtaVssUpgradeTime::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as OtaVssUpgradeTime?
            }
            val value = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.OTA.Upgrade.UpgradeTime")
            return if (value is JsonPrimitive) {
                LXJsonUtil.fromJson<OtaVssUpgradeTime>(value.asString, OtaVssUpgradeTime::class.java)
            } else null
        }


    /**
     * 升级触发类型是否为 4 或 10
     */
    private val isUpgradeTriggerType: Boolean
        private get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022431,
                    arrayOfNulls(0), Boolean::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
            // When the status record is null, contains(null) is false, so a missing status counts
            // as not matching.
            val trigger_type = arrayOf(4, 10)
            val result = otaUpgradeStatusModel
            return trigger_type.contains(result?.upgradeTriggerType)
        }

    //生效中
    fun getIsOTAEffective(): Int {
        // Gives 1 only when status, progress and command all parse and share one txId; if any of
        // the three is null, the result is 0.
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022440,
                arrayOfNulls(0), Int::class.javaPrimitiveType)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        val result = otaUpgradeStatusModel
        val progress = otaUpgradeProgressModel
        val command = otaUpgradeCommandModel
        return if (result == null || progress == null || command == null) {
            0
        } else if (result.txId == command.txId && result.txId == progress.txId
        ) 1 else 0
    }

    //更新中
    fun getIsUpdateOTA(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022433,
                arrayOfNulls(0), Int::class.javaPrimitiveType)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // An installing state (event type 43) also counts as updating, so this returns 1 for event
        // type 43 or 50 and 0 otherwise.
        if (getIsAfootOTA() == 1) {
            return 1
        }
        val result = otaUpgradeStatusModel
        return if (result != null && result.upgradeStatusEventType == 50) 1 else 0
    }

    //待更新
    val waitUpdateOTA: Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022444,
                    arrayOfNulls(0), Int::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            // Waiting, failed, can-update and remaining-time all return 0 unless the trigger type
            // is 4 or 10.
            if (!isUpgradeTriggerType) {
                return 0
            }
            val result = otaUpgradeStatusModel
            val integer = result?.upgradeStatusEventType
            val result02 = otaUpgradeCommandModel
            // Needs event type 40 or 45 and a positive command timestamp; for example event 45
            // with timestamp 0 gives 0, and a null command counts as timestamp 0.
            return if (arrayOf(40, 45).contains(integer) && (result02?.upgradeTimestamp ?: 0L) > 0L) {
                1
            } else 0

        }

    //安装中
    fun getIsAfootOTA(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022432,
                arrayOfNulls(0), Int::class.javaPrimitiveType)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        val result = otaUpgradeStatusModel
        // Event type 43 gives 1; any other value or a missing status gives 0.
        return if (result != null && result.upgradeStatusEventType == 43) 1 else 0
    }

    //更新失败
    val updateOTAFail : Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022437,
                    arrayOfNulls(0), Int::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            if (!isUpgradeTriggerType) {
                return 0
            }
            val result = otaUpgradeStatusModel
            // With trigger type 4 or 10, only event type 80 gives 1.
            return if (result != null && result.upgradeStatusEventType == 80) 1 else 0
        }


    /**
     * 可更新
     */
    //检查更新
    val canUpdateOTA: Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022438,
                    arrayOfNulls(0), Int::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            if (!isUpgradeTriggerType) {
                return 0
            }
            val result = otaUpgradeStatusModel
            // With trigger type 4 or 10, only event type 35 gives 1.
            return if (result != null && result.upgradeStatusEventType == 35) 1 else 0
        }

    //剩余更新时间
    val surplusOTATime: Long
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022436,
                    arrayOfNulls(0), Long::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Long
            }
            if (!isUpgradeTriggerType) return 0
            val result = otaUpgradeProgressModel
            val result02 = otaUpgradeStatusModel
            val result03 = otaUpgradeCommandModel
            // The txId comparisons use nullable values, so if all three records are missing, null
            // equals null and the result is 0 rather than -1; -1 appears only when the txIds
            // differ.
            return if (result?.txId == result02?.txId && result?.txId == result03?.txId
            ) result?.remainingSeconds ?: 0 else -1
        }

    //必要-目标版本号
    val OTATargetVersion: String
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022435,
                    arrayOfNulls(0), String::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            val result = otaUpgradeStatusModel
            var target_version: String? = null
            if (result != null) {
                target_version = result.targetVersion
            }
            // Falls back to the baseline from OTACurrentVersion when the status is missing or has
            // no targetVersion, so this is "" only when both are absent.
            return target_version ?: OTACurrentVersion
        }

    val OTAApponumbermentTime: Int
        get() = 0

    val normalUpgrade: Int
        get() = 0

    //eta
    val ETA: Int
        get() = 0

    val estimatedInstallTime: Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022441,
                    arrayOfNulls(0), Int::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            val result = otaUpgradeTimeModel
            // Comes from the UpgradeTime record alone; a missing record gives 0.
            return result?.estimatedInstallTime ?: 0
        }

    val estimatedInstallTimeStr: String
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022442,
                    arrayOfNulls(0), String::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            val result = otaUpgradeTimeModel
            // A missing UpgradeTime record gives an empty string rather than null.
            return result?.estimatedInstallTimeStr ?: ""
        }


    val updateOTASuccess: Int
        get() = 0

    val updateOTAScale: Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022445,
                    arrayOfNulls(0), Int::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            val result = otaUpgradeProgressModel
            // Progress is read from the progress record without checking its txId against the
            // status or command records.
            return result?.upgradeProgress ?: 0
        }

    /**
     * The same VSS path that OTACurrentVersion reads below.
     */
    val OTABaselinePath: String
        get() = "Vehicle.Version.OTA.Baseline"

    //车机升级前版本
    val OTACurrentVersion: String
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022434,
                    arrayOfNulls(0), String::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            val jsonElement = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.Version.OTA.Baseline")
            // Gives "" when the baseline is missing, not a JsonPrimitive, or an empty string.
            if (jsonElement is JsonPrimitive && !StringUtils.isEmpty(jsonElement.asString)) {
                // Every value loses its double quotes, and values containing "-" also lose
                // everything from the first "-" onward. For example, "\"6.2-beta\"" gives "6.2",
                // while a value without "-" comes back whole, quotes removed.
                val Baseline = if (jsonElement.asString.contains("-")) {
                    jsonElement.asString.replace("\"", "").split("-")[0]
                } else {
                    jsonElement.asString.replace("\"", "")
                }
                return Baseline
            }
            return ""
        }


    //车机展示版本
    val vehicleDisplayVersion: String
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022446,
                    arrayOfNulls(0), String::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            val jsonElement = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyOTA", "Vehicle.Version.OTA.displayedBaseline")
            if (jsonElement is JsonPrimitive) {
                // Only double quotes are removed; there is no emptiness check and no split on "-",
                // so a suffix such as "-beta" is kept.
                return jsonElement.asString.replace("\"", "")
            }
            return ""
        }

    /**
     * 车机升级后目标版本
     */
    val vehicleDisplayTargetVersion: String
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022447,
                    arrayOfNulls(0), String::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            val result = otaUpgradeStatusModel
            // Unlike OTATargetVersion, there is no fallback to the current version; a missing
            // status or field gives "".
            return result?.displayTargetVersion ?: ""
        }

    /**
     * OTA 状态提示文案
     */
    val OTAVersionStr: String
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022439,
                    arrayOfNulls(0), String::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            // The checks run in a fixed order, can-update (35), then failed (80), then waiting
            // (40/45). The first match picks the text, and "" is returned when none match. Each
            // check re-reads the status record.
            val canUpdateOTA = canUpdateOTA
            if (canUpdateOTA == 1) {
                return StringResource.otaCanUpdate()
            } else {
                val updateOTAfail = updateOTAFail
                if (updateOTAfail == 1) {
                    return StringResource.otaFail()
                } else {
                    val waitupdateOTA = waitUpdateOTA
                    if (waitupdateOTA == 1) {
                        val appointmentTime = appointmentTime
                        // The appointment and the current time both go through
                        // TimeUtil.getTimeHour before isTomorrow compares them; this decides
                        // between the next-day text and the same-day update-time text.
                        val timeHour = TimeUtil.getTimeHour(appointmentTime)
                        val timehour = TimeUtil.getTimeHour(System.currentTimeMillis())
                        val appointmentTimeStr = TimeUtil.getTimeHour(appointmentTime)
                        if (TimeUtil.isTomorrow(timehour, timeHour)) {
                            return StringResource.nextDayUpdate(appointmentTimeStr)
                        }
                        return StringResource.updateTime(appointmentTimeStr)
                    }
                }
            }
            return ""
        }

    /**
     * 预约时间（时间戳）
     */
    //预约升级
    val appointmentTime: Long
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022443,
                    arrayOfNulls(0), Long::class.javaPrimitiveType)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Long
            }
            val result = otaUpgradeCommandModel
            // The command's upgradeTimestamp, which is also the timestamp waitUpdateOTA requires
            // to be positive; a missing command gives 0.
            return result?.upgradeTimestamp ?: 0
        }

    companion object {

        /**
         * Holds the lazily created singleton; it stays null until instance is first read.
         */
        private var _instance: XVehicleOtaDataHelper? = null

        /**
         * Exposed as a plain static field through JvmField and passed into every PatchProxy.proxy
         * call in the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null


        val instance: XVehicleOtaDataHelper
            get() {
                val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5022426,
                        arrayOfNulls(0), XVehicleOtaDataHelper::class.java)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as XVehicleOtaDataHelper
                }
                // The helper is created on the first read and the same object is returned after
                // that; the check and assignment have no locking.
                if (_instance == null) {
                    _instance = XVehicleOtaDataHelper()
                }
                return _instance!!
            }
    }
}
