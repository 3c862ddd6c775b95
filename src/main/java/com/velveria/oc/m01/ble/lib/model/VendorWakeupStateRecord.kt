/*
 * Holds a vendor wakeup state for an account and VIN, defaulting to UNKNOWN.
 */
package com.velveria.oc.m01.ble.lib.model

data class VendorWakeupStateRecord(
    val version: Int = 0,
    val accountId: String = "",
    val vin: String = "",
    val state: String = "UNKNOWN",
    val source: String = "",
    val updatedAt: Long = 0
)
