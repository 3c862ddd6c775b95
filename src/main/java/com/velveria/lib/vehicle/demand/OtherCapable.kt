/*
 * Host services the library calls: a vehicle token fetched through a callback, string encryption
 * and decryption, the account ID and an owner lookup by VIN.
 */
package com.velveria.lib.vehicle.demand

import com.velveria.lib.vehicle.model.CallbackFunParams1

/**
 * 中间层所使用的接口--简单的说就是数据向业务这边请求.
 */
interface OtherCapable {
    fun getIDAADSVehicleToken(appId: String, scope: String, callback: CallbackFunParams1<String>)

    /**
     * 加密数据.
     */
    fun encryptionData(data: String): String

    /**
     * 解密数据.
     */
    fun decryptData(data: String): String

    /**
     * 获取AccountID.
     */
    val accountID: String

    /**
     * 根据车架号获取车主账号.
     */
    fun carOwnerAccountID(vin: String): String
}
