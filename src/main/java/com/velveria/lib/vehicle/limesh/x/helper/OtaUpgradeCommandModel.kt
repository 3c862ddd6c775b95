/*
 * A mutable holder for an OTA upgrade command's transaction id, current and target versions, and
 * timestamp.
 */
package com.velveria.lib.vehicle.limesh.x.helper

class OtaUpgradeCommandModel {
    var txId = ""
        set(value) {
            field = value
        }

    var currentVersion = ""
        set(value) {
            field = value
        }

    var targetVersion = ""
        set(value) {
            field = value
        }

    var upgradeTimestamp = 0L

}
