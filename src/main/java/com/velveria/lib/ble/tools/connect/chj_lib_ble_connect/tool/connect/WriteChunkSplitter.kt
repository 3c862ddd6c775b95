/*
 * Copies a list of bytes into a new ByteArray in the same order; as a function object it can be
 * passed wherever a (List<Byte>) -> ByteArray is expected.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal object WriteChunkSplitter : (List<Byte>) -> ByteArray {
    override fun invoke(list: List<Byte>): ByteArray = list.toByteArray()
}
