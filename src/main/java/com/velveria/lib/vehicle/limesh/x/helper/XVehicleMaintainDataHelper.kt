/*
 * Reads vehicle maintenance state for six service items (two engine packages, spark plug, coolant,
 * A/C filter, gearbox oil) from the VSS data store and exposes each item's fields through flat
 * getters. Every getter looks up one item through getMaintenanceModel, which fetches a JSON string
 * under the "LXVehicleInfoKeyMaintain" key, unescapes it and parses it into a MaintenanceModel. No
 * parsed result is cached, so every getter call repeats the lookup and the parse. getExpireCount
 * combines the same lookups into a count of items that need attention.
 */
package com.velveria.lib.vehicle.limesh.x.helper

import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.model.state.CLHealthyMaint
import com.google.gson.JsonPrimitive

object XVehicleMaintainDataHelper {

    /**
     * Returns a new empty list on each call and reads no vehicle data.
     */
    fun getMaintInfo(): MutableList<CLHealthyMaint> {
        return mutableListOf()
    }

    //保养小包
    fun getMaintainMinShow(): Int {
        // When the item is missing or cannot be parsed, 0 is returned, the same value as a record
        // whose maintenanceValid is 0.
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel1")?.maintenanceValid ?: 0
    }

    fun getMaintainMinName(): String {
        // A missing record still calls MaintainNameResource.getName, with an empty string.
        return MaintainNameResource.getName(
            this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel1")?.name ?: ""
        )
    }

    fun getMaintainMinLevelId(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel1")?.levelId ?: 0
    }

    fun getMaintainMinExpirationDate(): String {
        // String getters in this object return an empty string rather than null when the record is
        // absent, so callers cannot tell a missing record from an empty field.
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel1")?.timestamp ?: ""
    }

    fun getMaintainMinKM(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel1")?.maintainLeftMileage ?: ""
    }

    fun getMaintainMinDays(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel1")?.maintainLeftDays ?: ""
    }

    fun getMaintainSparkplugShow(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.sparkplug")?.maintenanceValid ?: 0
    }

    fun getMaintainSparkplugName(): String {
        return MaintainNameResource.getName(
            this.getMaintenanceModel("Vehicle.Carcenter.Maintain.sparkplug")?.name ?: ""
        )
    }

    fun getMaintainSparkplugLevelId(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.sparkplug")?.levelId ?: 0
    }

    fun getMaintainSparkplugExpirationDate(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.sparkplug")?.timestamp ?: ""
    }

    fun getMaintainSparkplugKM(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.sparkplug")?.maintainLeftMileage ?: ""
    }

    fun getMaintainSparkplugDays(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.sparkplug")?.maintainLeftDays ?: ""
    }

    //保养大包
    fun getMaintainMaxShow(): Int {
        // The engine-package getters differ only in path: the small-package getters read
        // "enginelevel1" and these read "enginelevel2".
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel2")?.maintenanceValid ?: 0
    }

    fun getMaintainMaxName(): String {
        return MaintainNameResource.getName(
            this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel2")?.name ?: ""
        )
    }

    fun getMaintainMaxLevelId(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel2")?.levelId ?: 0
    }

    fun getMaintainMaxExpirationDate(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel2")?.timestamp ?: ""
    }

    fun getMaintainMaxKM(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel2")?.maintainLeftMileage ?: ""
    }

    fun getMaintainMaxDays(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel2")?.maintainLeftDays ?: ""
    }

    //冷却液
    fun getMaintainCoolfuildShow(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.coolfuild")?.maintenanceValid ?: 0
    }

    fun getMaintainCoolfuildName(): String {
        return MaintainNameResource.getName(
            this.getMaintenanceModel("Vehicle.Carcenter.Maintain.coolfuild")?.name ?: ""
        )
    }

    fun getMaintainCoolfuildLevelId(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.coolfuild")?.levelId ?: 0
    }

    fun getMaintainCoolfuildExpirationDate(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.coolfuild")?.timestamp ?: ""
    }

    fun getMaintainCoolfuildKM(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.coolfuild")?.maintainLeftMileage ?: ""
    }

    fun getMaintainCoolfuildDays(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.coolfuild")?.maintainLeftDays ?: ""
    }

    //空调滤芯
    fun getMaintainAcfilterShow(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.acfilter")?.maintenanceValid ?: 0
    }

    fun getMaintainAcfilterName(): String {
        return MaintainNameResource.getName(
            this.getMaintenanceModel("Vehicle.Carcenter.Maintain.acfilter")?.name ?: ""
        )
    }

    fun getMaintainAcfilterLevelId(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.acfilter")?.levelId ?: 0
    }

    fun getMaintainAcfilterExpirationDate(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.acfilter")?.timestamp ?: ""
    }

    fun getMaintainAcfilterKM(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.acfilter")?.maintainLeftMileage ?: ""
    }

    fun getMaintainAcfilterDays(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.acfilter")?.maintainLeftDays ?: ""
    }

    //变速箱油
    fun getMaintainGearbrakeoilShow(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.gearbrakeoil")?.maintenanceValid ?: 0
    }

    fun getMaintainGearbrakeoilName(): String {
        return MaintainNameResource.getName(
            this.getMaintenanceModel("Vehicle.Carcenter.Maintain.gearbrakeoil")?.name ?: ""
        )
    }

    fun getMaintainGearbrakeoilLevelId(): Int {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.gearbrakeoil")?.levelId ?: 0
    }

    fun getMaintainGearbrakeoilExpirationDate(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.gearbrakeoil")?.timestamp ?: ""
    }

    fun getMaintainGearbrakeoilKM(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.gearbrakeoil")?.maintainLeftMileage ?: ""
    }

    fun getMaintainGearbrakeoilDays(): String {
        return this.getMaintenanceModel("Vehicle.Carcenter.Maintain.gearbrakeoil")?.maintainLeftDays ?: ""
    }

    /**
     * An item counts as expiring only when a record exists, its levelId is below 2 and
     * maintenanceValid is exactly 1; for example levelId 1 with valid 1 counts, while levelId 2 or
     * valid 0 does not.
     */
    private fun checkExpire(item: MaintenanceModel?): Boolean {
        return if (item == null) false else item.levelId < 2 && item.maintenanceValid == 1
    }

    /**
     * Counts each group at most once, so the result ranges from 0 to 5 even though six records are
     * read.
     */
    fun getExpireCount(): Int {
        var count = 0
        // Each lookup parses its record afresh, so the six records can reflect store updates made
        // between these calls.
        val min = getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel1")
        val main = getMaintenanceModel("Vehicle.Carcenter.Maintain.enginelevel2")

        val sparkplug = getMaintenanceModel("Vehicle.Carcenter.Maintain.sparkplug")
        val acfilter = getMaintenanceModel("Vehicle.Carcenter.Maintain.acfilter")
        val gearbrakeoil = getMaintenanceModel("Vehicle.Carcenter.Maintain.gearbrakeoil")
        val coolfuild = getMaintenanceModel("Vehicle.Carcenter.Maintain.coolfuild")

        // Both engine packages count as a single item
        if (checkExpire(min) || checkExpire(main)) {
            // If both engine packages pass checkExpire, the total still rises by only 1.
            count += 1
        }

        if (checkExpire(sparkplug)) {
            count += 1
        }

        if (checkExpire(acfilter)) {
            count += 1
        }

        if (checkExpire(gearbrakeoil)) {
            count += 1
        }

        if (checkExpire(coolfuild)) {
            count += 1
        }
        return count
    }

    /**
     * Returns null whenever the stored value is absent or is not a JSON primitive, and every
     * caller falls back to a default in that case.
     */
    private fun getMaintenanceModel(path:String): MaintenanceModel? {
        // The path selects one item within the maintenance key's data, for example
        // "Vehicle.Carcenter.Maintain.sparkplug".
        val dataJson = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyMaintain", path)
        if (dataJson is JsonPrimitive) {
            // Unescape the nested JSON object stored as a quoted string
            val value = dataJson.asString.replace("\\\"", "\"").replace("\"{", "{").replace("}\"","}")
            // If LXJsonUtil.fromJson yields null, getMaintenanceModel returns null and each getter
            // falls back to its default.
            return LXJsonUtil.fromJson<MaintenanceModel>(value, MaintenanceModel::class.java)
        }
        return null
    }

}
