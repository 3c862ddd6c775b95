/*
 * Kotlin extensions on ByteArray and String for joining, bounded slicing, default-backed indexing
 * and hex conversion through HexUtil.
 */
@file:JvmName("ByteArrUtilKt")

package com.velveria.oc.m01.ble.lib.java.utils

import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil

fun ByteArray.append(appendArray: ByteArray): ByteArray {
    if (isEmpty()) {
        return appendArray
    }
    if (appendArray.isEmpty()) {
        return this
    }
    val result = ByteArray(size + appendArray.size)
    System.arraycopy(this, 0, result, 0, size)
    System.arraycopy(appendArray, 0, result, size, appendArray.size)
    return result
}

fun ByteArray.get(startIndex: Int, length: Int): ByteArray {
    // Any out-of-range slice yields an empty array instead of throwing.
    if (startIndex < 0 || length < 0 || size < startIndex + length) return ByteArray(0)
    val result = ByteArray(length)
    System.arraycopy(this, startIndex, result, 0, length)
    return result
}

fun ByteArray.safeGet(index: Int, default: Byte = 0): Byte {
    // An index at or past the end returns default.
    if (size > index) return this[index]
    return default
}

/**
 * A null parse result becomes an empty array.
 */
fun String.toHexArray(): ByteArray = HexUtil.hexStringToBytes(this) ?: ByteArray(0)

fun ByteArray.toHexString(): String = HexUtil.encodeHexStr(this)
