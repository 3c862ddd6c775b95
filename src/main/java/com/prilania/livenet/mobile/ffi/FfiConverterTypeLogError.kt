/*
 * Encodes each LogException variant as a 4-byte integer tag and decodes it back. No fields are
 * carried beyond the tag.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeLogError : FfiConverterRustBuffer<LogException> {
    override fun read(buf: ByteBuffer): LogException {

        // Tag 1 yields ParseLevelException and tag 2 yields SetLoggerException. Any other value,
        // including 0, throws a RuntimeException rather than returning a default.
        return when(buf.getInt()) {
            1 -> LogException.ParseLevelException()
            2 -> LogException.SetLoggerException()
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Neither variant has fields, so each needs only the 4-byte tag.
     */
    override fun allocationSize(value: LogException): ULong =
        when(value) {
            is LogException.ParseLevelException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is LogException.SetLoggerException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
        }


    override fun write(value: LogException, buf: ByteBuffer) {
        when(value) {
            is LogException.ParseLevelException -> {
                // This must stay equal to the tag that read maps back to ParseLevelException.
                buf.putInt(1)
                Unit
            }
            is LogException.SetLoggerException -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
