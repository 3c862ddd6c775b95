package com.velveria.oc.m01.ble.lib.constant

/**
 * @Description:  启动方式，private 私有协议，icce ICCE协议
 */

class BleOpenTypeConst {
    /**
     * Compared as plain Ints: 0 selects the private protocol, 1 selects ICCE.
     */
    companion object{
        //私有协议
        const val PRIVATE_PROTOCOL  = 0

        //ICCE协议
        const val ICCE_PROTOCOL = 1
    }
}
