package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

/**
 * Outcome of an RSSI read, together with the throwable that caused it, if any.
 */
internal data class RssiReadResult(
    val outcome: RssiReadOutcome,
    val error: Throwable? = null
)
