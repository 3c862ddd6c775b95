package com.velveria.lib.vehicle.demand

import com.velveria.lib.vehicle.model.NetResponse
import java.lang.reflect.Type

/**
 * 网络请求需求接入者.
 */
interface NetCapable {

    /**
     * 常用请求类型.
     */
    class METHOD {
        companion object {
            /**
             * Lowercase: "GET" does not equal METHOD.GET in an exact comparison.
             */
            const val GET = "get"
            const val POST = "post"
        }
    }

    /**
     * 请求响应码定义.
     */
    class CODE {
        companion object {
            /**
             * Any code other than 0 is not success.
             */
            const val SUCCESS = 0
        }
    }

    /**
     * 通用发起http请求的接口.
     *
     * @param url 请求链接必带
     * @param method 请求类型 get or post
     * @param params 请求参数
     * @param headers 请求头
     * @param callback 回调数据
     */
    fun request(url: String, method: String = METHOD.GET, headers: Map<String, Any> = emptyMap(), params: Map<String, Any> = emptyMap(), callback: (String) -> Unit)

    /**
     * 支持自定义类型的请求.
     */
    fun <T> requestWithType(url: String, method: String = METHOD.GET, headers: Map<String, Any> = emptyMap(),
                            params: Map<String, Any> = emptyMap(), type: Type, callback: (NetResponse<T>) -> Unit)
}
