package com.velveria.lib.ble.tools.verify.rust

/**
 *@package : com.velveria.lib.ble.tools.verify.rust
 */
interface IBleVerifier {

    /**
     *  认证
     */
    fun requestVerify(): Boolean

    /**
     *  接收到设备数据，为设备返回的
     */
    fun onReceiveData(data: ByteArray): Boolean

   /**
    * 校验后包装业务数据
    */
    fun wrapBusinessData(isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray

    /**
     * 校验后解包业务数据
     */
    fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray

    /**
     * 初始化
     */
    fun init(platform: Byte)

    /**
     * 释放资源
     */
    fun clear()

    /**
     *  发送控制指令
     */
    fun sendControl(key: Byte): Boolean
}
