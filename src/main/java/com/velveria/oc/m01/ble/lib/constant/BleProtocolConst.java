/*
 * Collects the byte codes and the tag string of the Bluetooth protocol. Codes shared by the
 * versions sit at the top level, while codes kept apart by protocol version sit in the nested V2
 * and V3 classes. V2 refers to the outer tag, so both constants hold the same string.
 */
package com.velveria.oc.m01.ble.lib.constant;

/**
 * description: 蓝牙协议版本常量
 */
public class BleProtocolConst {

    /**
     * key专用心跳反馈
     */
    public static final byte BLE_Heartbeat_Feedback = 0x71;

    /**
     * inside car 车内蓝牙测速
     */
    public static final byte BLE_KEY_INSIDECAR = 7;


    /**
     * 通信TAG
     */
    public static final String M01BLE_TAG = "5aa5";


    /**
     * Private constructors here and in V2 and V3 leave only the static constants usable.
     */
    private BleProtocolConst() {
    }
    /**
     * V2 协议通信内容
     */
    public static class V2 {
        /**
         * 本版本的标识
         */
        public static final String M01BLE_TAG = BleProtocolConst.M01BLE_TAG;
        /**
         * vkey发送心跳包
         */
        public static final byte VKEY_SEND_HEART = (byte) 0x46;
        /**
         * 接收心跳包
         */
        public static final byte BLE_RECEIVE_HEART = 0x16;
        /**
         * 请求vcu无响应时
         */
        public static final byte BLE_RECEIVE_DEFEAT = 0x13;

        private V2() {
        }
    }

    /**
     * V3 协议通信内容
     */
    public static class V3 {
        /***
         * v3 rpa
         */
        public static final byte VKEY_RPA_REQ = 0x4B;

        private V3() {
        }
    }



    /**********************公用部分********************/
    /**
     * V2 v3共用
     */
    /**
     * Vkey向中控发送控制内容
     */
    public static final byte Vkey_VehicleCtrlCmd_Req = 0x10;
}
