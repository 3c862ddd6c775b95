/*
 * Names the three outcomes a characteristic read can report: success, not found, or read failed.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

enum class ReadCharacteristicResult { SUCCESS, NOT_FOUND, READ_FAILED }
