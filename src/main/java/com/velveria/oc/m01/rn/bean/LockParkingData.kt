/*
 * Holds content, type and vin as untyped values; equality compares all three.
 */
package com.velveria.oc.m01.rn.bean

data class LockParkingData(val content: Any, val type: Any, val vin: Any)
