/*
 * Holds a callback's body, the type of that body, and the callback URL, all as non-null strings.
 */
package com.velveria.oc.m01.common.log.bean

data class CallbackBodyBean(
    val callbackBody: String,//回调参数
    val callbackBodyType: String,//回调参数类型
    val callbackUrl: String,//回调接口
)
