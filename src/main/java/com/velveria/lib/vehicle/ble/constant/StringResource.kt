/*
 * Supplies user-facing text by wrapping a Chinese and an English message in I18NResource and
 * returning its value().
 */
package com.velveria.lib.vehicle.ble.constant

import com.velveria.lib.vehicle.i18n.I18NResource

/**
 * 文案工具类
 */
class StringResource {
    companion object {
        fun doorOpen(): String = I18NResource("无法锁定车辆，有车门处于打开状态", "You cannot lock the vehicle with open doors.").value()
    }
}
