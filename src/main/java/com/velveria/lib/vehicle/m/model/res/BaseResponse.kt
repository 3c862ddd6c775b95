package com.velveria.lib.vehicle.m.model.res

/**
 * The vehicle service's answer envelope: code 0 is success, data the payload (kept as parsed JSON).
 */
class BaseResponse<T> {
    var code: Int = -1
    var msg: String? = null
    var data: T? = null

    override fun toString(): String = "BaseResponse(code=$code, msg=$msg, data=$data)"
}
