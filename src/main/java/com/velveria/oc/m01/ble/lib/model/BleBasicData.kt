/*
 * Holds the Bluetooth data kept for one vehicle, keyed by its vin. Callers build it directly or
 * through obtain, and fold fresh values into an existing instance with update. Equality and
 * hashing use only vin, so any two instances with the same vin count as the same entry in sets and
 * maps.
 */
package com.velveria.oc.m01.ble.lib.model

/**
 * Only vin is required. JvmOverloads gives Java callers constructor overloads that leave the
 * trailing fields null.
 */
data class BleBasicData @JvmOverloads constructor(
    val vin: String,
    var pairKey: String? = null,
    var passID: String? = null,
    var mac: String? = null,
    var bleModuleCode: String? = null,
    var isExistOfficial: Boolean? = null,
    var isExistSelf: Boolean? = null,
) {
    companion object {
        /**
         * Leaves pairKey, passID and mac null, so a later update can fill them in without being
         * overwritten by this call's values.
         */
        fun obtain(
            vin: String,
            bleModuleCode: String,
            isExistOfficial: Boolean,
            isExistSelf: Boolean
        ): BleBasicData {
            return BleBasicData(
                vin = vin,
                bleModuleCode = bleModuleCode,
                isExistOfficial = isExistOfficial,
                isExistSelf = isExistSelf
            )
        }
    }

    /**
     * 只刷新值，不改vin，并且传递过来的数据中的null不覆盖已有数据
     */
    fun update(newBleBasicData: BleBasicData) {
        // The rule for all six fields: a null in the incoming object keeps the current value. For
        // example, a current mac of "A" and an incoming null mac leaves "A". Because of this,
        // update can never clear a field back to null.
        newBleBasicData.pairKey?.let {
            pairKey = it
        }
        newBleBasicData.passID?.let {
            passID = it
        }
        newBleBasicData.mac?.let {
            mac = it
        }
        newBleBasicData.bleModuleCode?.let {
            bleModuleCode = it
        }
        newBleBasicData.isExistOfficial?.let {
            isExistOfficial = it
        }
        newBleBasicData.isExistSelf?.let {
            isExistSelf = it
        }
    }

    /**
     * Compares vin only. Two instances with different keys or mac values are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleBasicData

        if (vin != other.vin) return false

        return true
    }

    /**
     * Hashes vin alone, matching equals, so equal objects share a hash code.
     */
    override fun hashCode(): Int {
        return vin.hashCode()
    }

}
