package com.velveria.lib.ble.tools.verify.rust

/**
 * 证书相关操作接口
 */
internal interface ICertificate {

    /** 创建、初始化证书实例 */
    fun certificateInit()

    /** 释放证书资源 */
    fun certificateRelease()

    /** 生成证书签名请求 */
    fun generateCsr(isClearCache: Boolean): ByteArray

    /** 生成SharingAttestation */
    fun generateSharingAttestation(vinAscii: ByteArray): ByteArray
}
