/*
 * Represents one tag-length-value record. equals and hashCode are overridden so value is compared
 * by its content rather than by array identity, which the data-class default would use.
 */
package com.velveria.oc.m01.ble.lib.model

data class TLV(val tag: Byte, val length: Byte, val value: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TLV

        if (tag != other.tag) return false
        if (length != other.length) return false
        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.toInt()
        // Follows the usual multiply-by-31 chain so that tag, length and value content all affect
        // the hash.
        result = 31 * result + length
        result = 31 * result + value.contentHashCode()
        return result
    }
}
