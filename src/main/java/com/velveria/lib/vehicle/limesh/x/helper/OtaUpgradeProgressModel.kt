/*
 * Holds OTA upgrade progress and remaining seconds for one transaction id.
 */
package com.velveria.lib.vehicle.limesh.x.helper

class OtaUpgradeProgressModel {
    var txId = ""
        set(value) {
            field = value
        }

    var upgradeProgress = 0
    var remainingSeconds = 0L
}
