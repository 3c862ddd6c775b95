/*
 * A mutable holder for an OTA upgrade status event: the transaction id, trigger and event type
 * codes, and the target version in raw and display forms.
 */
package com.velveria.lib.vehicle.limesh.x.helper

class OtaUpgradeStatusModel {
    var txId = ""
        set(value) {
            field = value
        }

    /**
     * 升级触发类型
     */
    var upgradeTriggerType = 0

    /**
     * 升级事件类型
     */
    var upgradeStatusEventType = 0
    var targetVersion = ""
        set(value) {
            field = value
        }

    var displayTargetVersion = ""
        set(value) {
            field = value
        }

}
