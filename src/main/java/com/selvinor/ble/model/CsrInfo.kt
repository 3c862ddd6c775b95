/*
 * Immutable value of three strings, with value equality from the data class.
 */
package com.selvinor.ble.model

data class CsrInfo(
    val key_id: String,
    val dk_pub: String,
    val signature: String
)
