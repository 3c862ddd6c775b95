/*
 * A mutable holder for one maintenance item's level, remaining days and mileage, validity, name
 * and timestamp.
 */
package com.velveria.lib.vehicle.limesh.x.helper

class MaintenanceModel {
    var levelId = 0
    var maintainLeftDays: String? = null
    var maintainLeftMileage: String? = null
    var maintenanceValid = 0
    var name: String? = null
    var timestamp: String? = null
}
