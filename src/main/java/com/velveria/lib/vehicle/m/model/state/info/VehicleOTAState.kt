/*
 * Derives OTA flags and version strings from the otaUpgradeInfo block of a DynamicInfoRes.
 * parseVehicleState reads the event type code and trigger type and passes each new value through
 * modifyField along with the field's current value. resetVehicleState sets every field back to its
 * default. A response with no otaUpgradeInfo leaves all fields as they were.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

class VehicleOTAState : AbsVehicleState() {

    var vehicleIsUpdateOTA = false//是否正在进行OTA
    var vehicleCanUpdateOTA = false//是否可以进行OTA
    var vehicleUpdateOTAScale = 0//OTA进度
    var vehicleWaitUpdateOTA = false//OTA等待重启
    var vehicleUpdateOTAFail = false//是否OTA失败
    var vehicleOTATargetVersion = ""//软件目标版本号
        set(value) {
            field = value
        }
    var vehicleOTABaseVersion = ""//软件基础版本号
        set(value) {
            field = value
        }
    var vehicleNormalUpgrade = false//正常升级

    override fun resetVehicleState() {
        vehicleIsUpdateOTA = false
        vehicleCanUpdateOTA = false
        vehicleUpdateOTAScale = 0
        vehicleWaitUpdateOTA = false
        vehicleUpdateOTAFail = false
        vehicleOTATargetVersion = ""
        vehicleOTABaseVersion = ""
        vehicleNormalUpgrade = false
    }

    override fun parseVehicleState(res: DynamicInfoRes) {
        val otaUpgradeInfo = res.otaUpgradeInfo ?: return

        val upgradeEventTypeCode = otaUpgradeInfo.upgradeEventTypeCode
        // Codes 50 through 60 inclusive and 85 count as downloading; for example, 55 gives true
        // and 61 gives false.
        val isDownloading = upgradeEventTypeCode in 50..60 || upgradeEventTypeCode == 85

        //是否正在OTA
        vehicleIsUpdateOTA =
            if (isDownloading) {
                modifyField(vehicleIsUpdateOTA, true)
            } else {
                modifyField(vehicleIsUpdateOTA, false)
            }

        //可以进行OTA
        val isAllowDownLoad =
            (otaUpgradeInfo.upgradeTriggerType == 4 || otaUpgradeInfo.upgradeTriggerType == 10)
                    && (upgradeEventTypeCode in 35..60 || upgradeEventTypeCode == 85)
        // Allowed only for trigger type 4 or 10 with a code in 35..60 or equal to 85, so any
        // downloading code under such a trigger also counts as allowed; trigger 4 with code 40
        // gives true, and trigger 5 with code 55 gives false.
        vehicleCanUpdateOTA =
            if (isAllowDownLoad) {
                modifyField(vehicleCanUpdateOTA, true)
            } else {
                modifyField(vehicleCanUpdateOTA, false)
            }

        //OTA等待重启:
        // 车端在线升级(4) && (40 || (有错误原因 && 45))
        val vehicleOTATriggerTypeInOnline = otaUpgradeInfo.upgradeTriggerType == 4
        val vehicleOTAWaitRestart = upgradeEventTypeCode == 40
        val vehicleOTATriggerTypeNeedCheckWaitRestart = upgradeEventTypeCode == 45
        // Any nonzero errorType counts as an error reason, which only matters together with code
        // 45.
        val otaErrorReason = otaUpgradeInfo.errorType != 0
        // With trigger 4 and code 45, errorType 0 gives false and errorType 3 gives true; code 40
        // gives true whatever errorType is.
        vehicleWaitUpdateOTA = if (vehicleOTATriggerTypeInOnline
            && (vehicleOTAWaitRestart || (otaErrorReason && vehicleOTATriggerTypeNeedCheckWaitRestart))
        ) {
            modifyField(vehicleWaitUpdateOTA, true)
        } else {
            modifyField(vehicleWaitUpdateOTA, false)
        }

        //OTA失败
        vehicleUpdateOTAFail = modifyField(vehicleUpdateOTAFail, false)
        //软件目标版本号(升级后版本号)
        vehicleOTATargetVersion = modifyField(vehicleOTATargetVersion, otaUpgradeInfo.targetVersion)
        // Both version strings are taken from the response on every parse, whatever the event
        // code.
        vehicleOTABaseVersion = modifyField(vehicleOTABaseVersion, otaUpgradeInfo.baseVersion)

        // Depends only on trigger type 4, the same test used for the wait-restart flag.
        vehicleNormalUpgrade = if (otaUpgradeInfo.upgradeTriggerType == 4) {
            modifyField(vehicleNormalUpgrade, true)
        } else {
            modifyField(vehicleNormalUpgrade, false)
        }
    }

}
