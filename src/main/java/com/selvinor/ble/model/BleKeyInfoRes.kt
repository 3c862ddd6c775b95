/*
 * Holds key strings, validity timestamps kept as strings and configuration for a BLE key, with a
 * nested NcuInfoRes; only bleId is read-only.
 */
package com.selvinor.ble.model

/**
 * bleProtocolNum, index and isSelfConfig have no defaults, so every construction must supply them.
 */
data class BleKeyInfoRes(
    var appBleCipher: String? = null,
    var bleProtocolNum: Int,
    var customConfig: HashMap<String?, String?>? = null,
    var encryptedKeySign: String? = null,
    var expiresTimestamp: String? = null,
    var index: Int,
    var isSelfConfig: Boolean,
    var phonePrivateKey: String? = null,
    var phonePublicKey: String? = null,
    var publicKey: String? = null,
    var publicKeySign: String? = null,
    var sePublicKey: String? = null,
    var signalData: String? = null,
    var startsTimestamp: String? = null,
    var vin: String? = null,
    var refreshToken: String? = null,
    val bleId: String? = null,
    var ncu: NcuInfoRes? = null,
)
