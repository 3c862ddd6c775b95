package com.velveria.oc.m01.vendor.honor

/**
 * 荣耀数字车钥匙卡片信息实体类
 * 用于封装从荣耀钱包获取的车钥匙卡片相关信息
 */
data class HonorCardBean(
    /**
     * 卡片的唯一标识符，用于在荣耀钱包中识别特定车钥匙卡片
     */
    val keyID: String,
    /**
     * 车辆蓝牙低功耗服务的唯一标识符，用于蓝牙连接
     */
    val serviceUUID: String,
    /**
     * 车辆的MAC地址，用于蓝牙通信层面的设备识别
     */
    val macAddr: String,
    /**
     * 车钥匙卡片的名称/别名
     */
    val name: String,
    /**
     * 车钥匙卡片的描述
     */
    val description: String,
    /**
     * 车钥匙卡片的类型名称
     */
    val typeName: String,
    /**
     * 车钥匙卡片的类型代码
     */
    val typeCode: String
)
