/*
 * Extension helpers for slicing, bounds-tolerant indexing, concatenating and hex-converting byte
 * arrays.
 */
@file:JvmName("ByteArrUtilKt")

package com.velveria.lib.ble.tools.verify.utils

import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil

fun ByteArray.get(startIndex: Int, length: Int) =
    if (this.size < startIndex + length) byteArrayOf()
    else {
        ByteArray(length).also {System.arraycopy(this,startIndex,it,0,length)}
    }


fun ByteArray.safeGet(index: Int, default: Byte = 0x00):Byte =
    if(this.size>index) this[index] else default

infix fun ByteArray.append (appendArray: ByteArray): ByteArray {
    if (this.isEmpty()) return appendArray
    if (appendArray.isEmpty()) return this
    val data = ByteArray(this.size + appendArray.size)
    System.arraycopy(this, 0, data, 0, this.size)
    System.arraycopy(appendArray, 0, data, this.size, appendArray.size)
    return data
}

/**
 * A string that cannot be parsed maps to an empty array because the null result is replaced.
 */
fun String.toHexArray():ByteArray = HexUtil.hexStringToBytes(this) ?: byteArrayOf()


fun ByteArray.toHexString():String = HexUtil.encodeHexStr(this)
