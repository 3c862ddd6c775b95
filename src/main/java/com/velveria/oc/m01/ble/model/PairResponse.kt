package com.velveria.oc.m01.ble.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * Every field is nullable and defaults to null, so any may be omitted. code is the pairing
 * outcome sent to JS ("11" timed out, "12" bonded).
 */
data class PairResponse(
    val code: String? = null,
    val authState: String? = null,
    val connectionState: String? = null,
    val deviceType: String? = null,
    val deviceModel: String? = null,
    val passDeviceId: String? = null
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
