/*
 * Scan status constants, each a Pair of an integer code from 0 to 4 and a string label, covering
 * hangout, scanning, permission denied, Bluetooth unable and unknown error.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant

class ScanConst {

    companion object{

        // Scan status
        val SCAN_STATUS_HANGOUT = Pair(0, "scan_status_hangout")
        val SCAN_STATUS_SCANNING = Pair(1, "scan_status_scanning")
        val SCAN_STATUS_PERMISSION_DENIED = Pair(2, "scan_status_permission_denied")
        val SCAN_STATUS_BT_UNABLE = Pair(3, "scan_status_bt_unable")
        val SCAN_STATUS_UNKNOWN_ERROR = Pair(4, "scan_status_unknown_error")
    }
}
