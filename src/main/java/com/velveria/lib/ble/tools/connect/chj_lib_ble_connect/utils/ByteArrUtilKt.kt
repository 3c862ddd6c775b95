/*
 * Extension helpers slice, read, join and hex-convert byte arrays, falling back to empty arrays or
 * a default instead of throwing where the bounds are checked.
 */
@file:JvmName("ByteArrUtilKt")

package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils

import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil

operator fun ByteArray.get(startIndex: Int, length: Int): ByteArray {
    val intEndIndex = startIndex + length
    // A range running past the end gives an empty array instead of an exception.
    if (this.size < intEndIndex) return ByteArray(0)
    val result = ByteArray(length)
    System.arraycopy(this, startIndex, result, 0, length)
    return result
}

fun ByteArray.safeGet(index: Int, default: Byte = 0): Byte {
    // An index at or past the end gives the default, zero unless a value is passed.
    return if (this.size > index) this[index] else default
}

fun ByteArray.append(appendArray: ByteArray): ByteArray {
    if (this.isEmpty()) return appendArray
    if (appendArray.isEmpty()) return this
    val map = ByteArray(this.size + appendArray.size)
    // 把this的byte放入map的0->this.size区间
    System.arraycopy(this, 0, map, 0, this.size)
    // 把appendArray的byte放入map的this.size->this.size+appendArray.size区间
    System.arraycopy(appendArray, 0, map, this.size, appendArray.size)
    return map
}

fun String.toHexArray(): ByteArray {
    // A string the parser rejects with null comes back as an empty array.
    return HexUtil.hexStringToBytes(this) ?: ByteArray(0)
}

fun ByteArray.toHexString(): String {
    return HexUtil.encodeHexStr(this)
}
