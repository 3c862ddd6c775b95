/*
 * Holds an estimated OTA install time both as a number and as text.
 */
package com.velveria.lib.vehicle.limesh.x.helper

class OtaVssUpgradeTime {
    var estimatedInstallTime: Int = 0
    var estimatedInstallTimeStr: String = ""
        set(value) {
            field = value
        }
}
