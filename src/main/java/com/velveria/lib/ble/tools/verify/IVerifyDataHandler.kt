/*
 * Supplies a verification flow with server-side and vehicle-side configuration as strings, raw
 * byte arrays or a boolean. It also lets the flow store a master key and read it back through
 * getMasterKey, and record why a retry failed. Every member is abstract, so no call order is
 * imposed here.
 */
package com.velveria.lib.ble.tools.verify

interface IVerifyDataHandler {

    fun getBleIndex(): Int

    /**
     * 该车型是否支持安全id
     */
    fun getVehicleSupportVersion(key: String): String

    /*******************获取服务端：插件车整车安全Id配置********************/
    /**
     * 整车安全Id基线
     */
    fun getOtaBaseLine(): String

    /**
     * 获取服务端-插件车面板定位配置
     */
    fun getPositionConfig(): ByteArray


    /***************************插件车整车安全Id暂存信息******************************/
    /**
     * 拿取车端侧信标信息
     */
    fun getBleSignalData(): String

    /**
     * 服务端-信标服务配置
     */
    fun getBeaconConfig(): ByteArray

    /**
     * ai唤醒螺旋天线配置开关
     */
    fun getAiBtKeySwitch(): Boolean

    /**
     * 授权通过，副应用更新
     * masterKey
     */
    fun setMasterKey(masterKey: String)

    /**
     * 副应用拿自身存储的秘钥
     */
    fun getMasterKey(): String

    /**
     * 安全Id防劫退重试失败原因
     */
    fun setDefeatReason(reason: String)
}
