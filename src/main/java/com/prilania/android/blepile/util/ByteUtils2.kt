/*
 * Hex formatting, a Bluetooth adapter description, 4-byte integer packing and a reflective reader
 * that fills an object from a byte buffer. parseStruct sorts a class's fields by their
 * ProtocolField index and reads each annotated field from the buffer in that order, so the byte
 * layout must follow the index order exactly. A length of -1 takes the byte count from the field
 * just before it in sorted order. Read failures are logged and reported through
 * AppContextHolder.check, not thrown, and the field keeps its default value.
 */
package com.prilania.android.blepile.util

import android.bluetooth.BluetoothAdapter
import com.prilania.android.util.android.AppContextHolder
import logging3.AppLogger
import protocol.ProtocolField
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets

object ByteUtils2 {

    const val TAG = "Utils"

    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        return if (bytes.isNotEmpty()) {
            bytesToHex(bytes, 0, bytes.size)
        } else {
            ""
        }
    }

    @JvmStatic
    fun describeAdapter(adapter: BluetoothAdapter?): String {
        return if (adapter == null) {
            "BluetoothAdapter is null"
        } else {
            String.format("BluetoothAdapter enabled:%s", adapter.isEnabled)
        }
    }

    @JvmStatic
    fun longToBytes(l: Long, littleEndian: Boolean): ByteArray {
        val result = ByteArray(4)
        for (i in 0..3) {
            // Only the low 32 bits are kept. For example, 0x12345678 gives bytes 78 56 34 12 when
            // littleEndian is true and 12 34 56 78 when it is false.
            result[i] = (l shr (if (littleEndian) i * 8 else (3 - i) * 8) and 0xFFL).toByte()
        }
        return result
    }

    /**
     * The empty check covers only the whole array, so the caller must keep offset + length within
     * bytes.size.
     */
    fun bytesToHex(bytes: ByteArray, offset: Int, length: Int): String {
        if (bytes.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for (i in 0 until length) {
            val hex = Integer.toHexString(bytes[offset + i].toInt() and 0xFF)
            // Single-digit values get a leading zero, so 0x0A becomes "0a" and every byte takes
            // exactly two characters.
            if (hex.length < 2) builder.append(0)
            builder.append(hex)
        }
        return builder.toString()
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun parseStruct(clazz: Class<*>, buffer: ByteBuffer, offset: Int): Any {
        // newInstance needs an accessible no-argument constructor on clazz.
        val instance = clazz.newInstance()
        // The buffer's byte order and position are changed in place and stay that way after the
        // call returns.
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        buffer.position(offset)

        val fields = clazz.declaredFields.toMutableList()
        // Annotated fields come first, in ascending index order, and unannotated fields go to the
        // end. The sort is stable, so fields with equal index keep their relative order from
        // declaredFields.
        fields.sortWith { field1, field2 ->
            val annotation1 = field1.getAnnotation(
                ProtocolField::class.java
            )
            val annotation2 = field2.getAnnotation(ProtocolField::class.java)
            if (annotation1 != null && annotation2 != null) {
                if (annotation1.index > annotation2.index) {
                    return@sortWith 1
                } else if (annotation1.index < annotation2.index) {
                    return@sortWith -1
                }
            } else if (annotation1 != null) {
                return@sortWith -1
            } else if (annotation2 != null) {
                return@sortWith 1
            }
            return@sortWith 0
        }

        // a length of -1 means the preceding field holds the byte count
        var sizeAnnotatedField: Field? = null
        // sizeAnnotatedField follows the previous field in sorted order. A -1 length can therefore
        // use a byte read one step earlier.
        for (field in fields) {
            field.isAccessible = true
            val annotation: ProtocolField? = field.getAnnotation(ProtocolField::class.java)

            if (annotation != null) {
                try {
                    var length = annotation.length

                    if (length == -1) {
                        // The count comes from the value already set on instance. For example, if
                        // the previous byte field was read as 5, the next field reads 5 bytes.
                        length = readByteField(instance, sizeAnnotatedField!!)
                    }

                    val type = field.type

                    // Primitives are read at their fixed widths (byte 1, short 2, char 2, int 4,
                    // float 4, long 8, double 8) and ignore length. ByteArray and String fields
                    // consume exactly length bytes.
                    when {
                        type == Byte::class.javaPrimitiveType -> {
                            field.set(instance, buffer.get())
                        }
                        type == Short::class.javaPrimitiveType -> {
                            field.set(instance, buffer.short)
                        }
                        type == Char::class.javaPrimitiveType -> {
                            field.set(instance, buffer.char)
                        }
                        type == Int::class.javaPrimitiveType -> {
                            field.set(instance, buffer.int)
                        }
                        type == Long::class.javaPrimitiveType -> {
                            field.set(instance, buffer.long)
                        }
                        type == Float::class.javaPrimitiveType -> {
                            field.set(instance, buffer.float)
                        }
                        type == Double::class.javaPrimitiveType -> {
                            field.set(instance, buffer.double)
                        }
                        type == ByteArray::class.java -> {
                            val bytes = ByteArray(length)
                            buffer.get(bytes)
                            field.set(instance, bytes)
                        }
                        type == String::class.java -> {
                            val bytes = ByteArray(length)
                            buffer.get(bytes)
                            // The bytes are decoded as UTF-8 as they are, so any padding bytes
                            // stay in the string.
                            field.set(instance, String(bytes, Charsets.UTF_8))
                        }
                        else -> {
                            // Unsupported types consume no bytes, so the next field reads from the
                            // same buffer position.
                            val msg = "type is not supported"
                            AppLogger.errorFormat(msg)
                            AppContextHolder.check(msg)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val msg = "字段提取失败: ${field.name}, type: ${field.type}"
                    AppLogger.errorFormat(msg)
                    AppContextHolder.check(msg)
                }
            }

            // This is set for every field, annotated or not, so the -1 rule depends on the field
            // directly before in sorted order.
            sizeAnnotatedField = field
        }

        return instance
    }

    @Throws(IllegalAccessException::class)
    private fun readByteField(target: Any, field: Field): Int {
        // The field must hold a byte, because reflection returns it boxed and it is cast to Byte.
        return (field.get(target) as Byte).toInt()
    }
}
