/*
 * Predicate matching BLE basic data whose vin equals the given VIN; two nulls also count as equal.
 */
package com.velveria.oc.m01.ble.entrance.icce

import com.velveria.oc.m01.ble.lib.model.BleBasicData

internal class CardBindVinMatcher(private val currentVin: String?) :
    (BleBasicData) -> Boolean {

    override fun invoke(data: BleBasicData): Boolean {
        return currentVin == data.vin
    }
}
