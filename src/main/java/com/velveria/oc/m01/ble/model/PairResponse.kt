package com.velveria.oc.m01.ble.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * Every field is nullable and defaults to null, so any may be omitted.
 */
data class PairResponse(
    val authState: String? = null,
    val connectionState: String? = null,
    val deviceType: String? = null,
    val deviceModel: String? = null,
    val passDeviceId: String? = null,
    val code: String? = null
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
