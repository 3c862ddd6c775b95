/*
 * Mutable holder for a nonce string and a dk string, both nullable.
 */
package com.velveria.lib.ble.model

data class NcuInfoRes(
    var nonce: String? = null,
    var dk: String? = null
)
