package com.velveria.lib.vehicle.m.model.res

/**
 * @property txId String 指令交易id
 */
class VehicleTxRes {
    /**
     * txId
     */
    var txId: String? = null
}
