/*
 * Holds the request parameter key "safe_token" as a compile-time constant.
 */
package com.velveria.lib.vehicle.m.constant

/**
 * @Description 请求参数key的常量管理类
 */
class ParamsKeyConst {
    companion object {
        const val SAFE_TOKEN = "safe_token"
    }
}
