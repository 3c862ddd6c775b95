package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

/**
 * Converts NdnVssSetException values to and from a ByteBuffer as a 4-byte Int variant tag followed
 * by that variant's fields. Tags run from 1 to 7: InvalidParameter, InvalidPayload, HttpStatus,
 * NoRoute, Congestion, Timeout, Generic. read, write and allocationSize must agree on this
 * numbering and on the field order inside each variant.
 */
public object FfiConverterTypeNdnVssSetError: FfiConverterRustBuffer<NdnVssSetException> {
    override fun read(`buffer`: ByteBuffer): NdnVssSetException {
        
            // The tag is consumed first, which leaves the buffer at the variant's first field; any
            // tag outside 1 to 7 throws instead of picking a variant.
            return when(buffer.getInt()) {
            1 -> NdnVssSetException.InvalidParameter(
                FfiConverterString.read(`buffer`)
                )
2 -> NdnVssSetException.InvalidPayload(
                FfiConverterString.read(`buffer`)
                )
// HttpStatus reads the unsigned statusCode and then the body string, which is the same order write
// uses.
3 -> NdnVssSetException.HttpStatus(
                FfiConverterUShort.read(`buffer`),
                FfiConverterString.read(`buffer`)
                )
// NoRoute and Congestion have no fields, so for them only the tag is consumed.
4 -> NdnVssSetException.NoRoute(
                )
5 -> NdnVssSetException.Congestion(
                )
6 -> NdnVssSetException.Timeout(
                FfiConverterULong.read(`buffer`)
                )
7 -> NdnVssSetException.Generic(
                FfiConverterTypeAnyhowError.read(`buffer`)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Each variant costs 4 bytes for its tag plus the size of its fields. For example, NoRoute and
     * Congestion need exactly 4 bytes, while Timeout needs 4 plus the FfiConverterULong size of
     * timeoutMs.
     */
    override fun allocationSize(`value`: NdnVssSetException): ULong {
         return when(`value`) {
            is NdnVssSetException.InvalidParameter -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(`value`.`v1`)
            )
            is NdnVssSetException.InvalidPayload -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(`value`.`v1`)
            )
            is NdnVssSetException.HttpStatus -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUShort.allocationSize(`value`.`statusCode`)
                + FfiConverterString.allocationSize(`value`.`body`)
            )
            is NdnVssSetException.NoRoute -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is NdnVssSetException.Congestion -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is NdnVssSetException.Timeout -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(`value`.`timeoutMs`)
            )
            is NdnVssSetException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeAnyhowError.allocationSize(`value`.`v1`)
            )
        }
    }

    /**
     * The tag is written with putInt before any fields, mirroring read, so each number here must
     * equal the one read uses to rebuild the same variant.
     */
    override fun write(`value`: NdnVssSetException, `buffer`: ByteBuffer) {
        when(`value`) {
            is NdnVssSetException.InvalidParameter -> {
                buffer.putInt(1)
                FfiConverterString.write(`value`.`v1`, buffer)
                Unit
            }
            is NdnVssSetException.InvalidPayload -> {
                buffer.putInt(2)
                FfiConverterString.write(`value`.`v1`, buffer)
                Unit
            }
            is NdnVssSetException.HttpStatus -> {
                buffer.putInt(3)
                FfiConverterUShort.write(`value`.`statusCode`, buffer)
                FfiConverterString.write(`value`.`body`, buffer)
                Unit
            }
            is NdnVssSetException.NoRoute -> {
                buffer.putInt(4)
                Unit
            }
            is NdnVssSetException.Congestion -> {
                buffer.putInt(5)
                Unit
            }
            is NdnVssSetException.Timeout -> {
                // timeoutMs goes through FfiConverterULong, matching the converter in read's
                // Timeout branch.
                buffer.putInt(6)
                FfiConverterULong.write(`value`.`timeoutMs`, buffer)
                Unit
            }
            is NdnVssSetException.Generic -> {
                buffer.putInt(7)
                FfiConverterTypeAnyhowError.write(`value`.`v1`, buffer)
                Unit
            }
        }
    }

}
