/*
 * Converts NdnVssMapException values to and from a byte buffer. Each variant is encoded as a
 * 4-byte discriminant from 1 to 10, followed by its single field. Generic's field goes through
 * FfiConverterTypeAnyhowError, and every other variant's field is a string. read and write must
 * use the same numbering and field order. allocationSize must count exactly the bytes that write
 * emits, so a buffer sized by it is filled exactly. An unknown discriminant on read throws a
 * RuntimeException.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

object FfiConverterTypeNdnVSSMapError : FfiConverterRustBuffer<NdnVssMapException> {
    /**
     * Reads the discriminant first, then lets the chosen field converter consume the bytes that
     * follow, which leaves the buffer positioned after the whole error.
     */
    override fun read(buffer: ByteBuffer): NdnVssMapException {

        return when(buffer.getInt()) {
            // Discriminant 1 is the only variant whose payload is decoded by
            // FfiConverterTypeAnyhowError rather than as a string.
            1 -> NdnVssMapException.Generic(
                FfiConverterTypeAnyhowError.read(buffer),
            )
            // Discriminants 2 through 10 each carry one string, so only the number decides which
            // exception class is built. Renumbering here without the matching change in write
            // would decode errors as the wrong type.
            2 -> NdnVssMapException.InvalidParameter(
                FfiConverterString.read(buffer),
            )
            3 -> NdnVssMapException.InvalidPath(
                FfiConverterString.read(buffer),
            )
            4 -> NdnVssMapException.InvalidTemplatePath(
                FfiConverterString.read(buffer),
            )
            5 -> NdnVssMapException.DataTypeException(
                FfiConverterString.read(buffer),
            )
            6 -> NdnVssMapException.SubscriptionException(
                FfiConverterString.read(buffer),
            )
            7 -> NdnVssMapException.DatabaseException(
                FfiConverterString.read(buffer),
            )
            8 -> NdnVssMapException.OverlayException(
                FfiConverterString.read(buffer),
            )
            9 -> NdnVssMapException.ServiceUnavailable(
                FfiConverterString.read(buffer),
            )
            // 10 is the highest accepted value; 0, negative numbers and anything above 10 fall to
            // the else branch and throw.
            10 -> NdnVssMapException.BadRequest(
                FfiConverterString.read(buffer),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Each size is 4 bytes for the discriminant plus the field's encoded size. For example, a
     * BadRequest needs 4 plus whatever FfiConverterString reports for its message.
     */
    override fun allocationSize(value: NdnVssMapException): ULong {
        // This when is an expression with no else, so every variant needs a branch here or the
        // code does not compile.
        return when(value) {
            is NdnVssMapException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeAnyhowError.allocationSize(value.v1)
            )
            is NdnVssMapException.InvalidParameter -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.InvalidPath -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.InvalidTemplatePath -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.DataTypeException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.SubscriptionException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.DatabaseException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.OverlayException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.ServiceUnavailable -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVssMapException.BadRequest -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
    }

    /**
     * Writes the discriminant and then the field, in the order read expects. The buffer needs at
     * least allocationSize(value) bytes remaining, or ByteBuffer's put methods throw
     * BufferOverflowException.
     */
    override fun write(value: NdnVssMapException, buffer: ByteBuffer) {
        when(value) {
            is NdnVssMapException.Generic -> {
                // 1 pairs with the Generic branch in read, and the numbers in both places must
                // stay in step.
                buffer.putInt(1)
                FfiConverterTypeAnyhowError.write(value.v1, buffer)
                // The trailing Unit makes this arm evaluate to Unit rather than to the write
                // call's result.
                Unit
            }
            is NdnVssMapException.InvalidParameter -> {
                buffer.putInt(2)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.InvalidPath -> {
                buffer.putInt(3)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.InvalidTemplatePath -> {
                buffer.putInt(4)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.DataTypeException -> {
                buffer.putInt(5)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.SubscriptionException -> {
                buffer.putInt(6)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.DatabaseException -> {
                buffer.putInt(7)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.OverlayException -> {
                buffer.putInt(8)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.ServiceUnavailable -> {
                buffer.putInt(9)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
            is NdnVssMapException.BadRequest -> {
                // BadRequest takes the last number, 10, which is the upper bound that read
                // accepts.
                buffer.putInt(10)
                FfiConverterString.write(value.v1, buffer)
                Unit
            }
        }
    }
}
