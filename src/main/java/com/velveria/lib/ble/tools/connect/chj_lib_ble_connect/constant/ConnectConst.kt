/*
 * Connection constants, each a Pair of an integer code and a string label: link states in Status,
 * plus precheck results and results for a connect attempt made while already connecting or
 * connected.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant

class ConnectConst {

    class Status{
        companion object{

            val UNCONNECTED = Pair(0, "unconnected")
            val CONNECTING = Pair(1, "connecting")
            val CONNECTED = Pair(2, "connected")
        }
    }

    companion object{

        // 连接开始时的检查项
        val CONNECT_PRECHECK_PASSED = Pair(0, "connect_precheck_passed")
        /**
         * Codes 2 and 3 carry the same labels as the permission and Bluetooth entries in
         * ScanConst.
         */
        val CONNECT_PERMISSION_DENIED = Pair(2, "scan_status_permission_denied")
        val CONNECT_BT_UNABLE = Pair(3, "scan_status_bt_unable")

        // 其他
        val CONNECT_WHILE_CONNECTING = Pair(4, "scan_status_while_connecting")
        val CONNECT_WHILE_CONNECTED = Pair(5, "scan_status_while_connected")
    }
}
