/*
 * Converts NdnVehControlException values to and from a tagged byte layout. write emits a 4-byte
 * variant tag from 1 to 8, followed by that variant's fields. read consumes the tag and rebuilds
 * the matching variant, and allocationSize predicts how many bytes write will need. The lift and
 * lower family hands RustBuffer conversion to the inherited FfiConverterRustBuffer implementation.
 * Every method first calls PatchProxy.proxy with the shared changeQuickRedirect field and its own
 * numeric id, and when the returned result reports isSupported, that result is returned in place
 * of the method's own body.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.nio.ByteBuffer

public object FfiConverterTypeNdnVehControlError : FfiConverterRustBuffer<NdnVehControlException> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null;

  /**
   * Without a supported proxy result, both lift variants defer to the inherited
   * FfiConverterRustBuffer conversion rather than decoding anything here.
   */
  override fun lift(value: RustBuffer.ByValue): NdnVehControlException {
      val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018401, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlException::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlException
    }
    return super.lift(value)
  }

  override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnVehControlException {
      val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018404, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlException::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlException
    }
    return super.liftFromRustBuffer(value)
  }

  /**
   * Like lift, both lower variants return either the proxied RustBuffer or the inherited
   * conversion's result.
   */
  override fun lower(value: NdnVehControlException): RustBuffer.ByValue {
      val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018402, arrayOf<Class<*>>(NdnVehControlException::class.java), RustBuffer.ByValue::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as RustBuffer.ByValue
    }
    return super.lower(value)
  }

  override fun lowerIntoRustBuffer(value: NdnVehControlException): RustBuffer.ByValue {
      val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018403, arrayOf<Class<*>>(NdnVehControlException::class.java), RustBuffer.ByValue::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as RustBuffer.ByValue
    }
    return super.lowerIntoRustBuffer(value)
  }

  override fun read(buf: ByteBuffer): NdnVehControlException {
      val patchResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018398, arrayOf<Class<*>>(ByteBuffer::class.java), NdnVehControlException::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlException
    }
    
      // The leading 4-byte Int selects the variant, and its fields follow in the same order write
      // puts them; for example, tag 2 is followed by a UShort status code and then a string body.
      // Any other tag, such as 0 or 9, throws RuntimeException without reading further.
      return when(buf.getInt()) {
            1 -> NdnVehControlException.InvalidParameter(
                FfiConverterString.read(buf),
                )
            2 -> NdnVehControlException.HttpStatus(
                FfiConverterUShort.read(buf),
                FfiConverterString.read(buf),
                )
            3 -> NdnVehControlException.SendTimeout(
                FfiConverterULong.read(buf),
                )
            4 -> NdnVehControlException.QueryTimeout(
                FfiConverterString.read(buf),
                )
            // NoRoute and Congestion carry no fields, so only the tag is consumed for them.
            5 -> NdnVehControlException.NoRoute()
            6 -> NdnVehControlException.Congestion()
            7 -> NdnVehControlException.Timeout(
                FfiConverterULong.read(buf),
                )
            // Generic's payload is decoded by FfiConverterTypeAnyhowError, so its byte layout is
            // whatever that converter reads.
            8 -> NdnVehControlException.Generic(
                com.prilania.livenet.mobile.ffi.FfiConverterTypeAnyhowError.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
  }

   override fun allocationSize(value: NdnVehControlException): ULong {
    // The proxy's declared return type is Long, so a supported result is cast to Long and then
    // converted to ULong.
    val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018399, arrayOf<Class<*>>(NdnVehControlException::class.java), Long::class.java)
        if (patchResult.isSupported) {
            return (patchResult.result as Long).toULong()
        }
    // Each branch counts 4 bytes for the tag plus each field's size as reported by that field's
    // own converter, mirroring write. For example, NoRoute writes only putInt(5), which is exactly
    // the 4UL counted here. If a branch counted fewer bytes than write emits, a ByteBuffer sized
    // from this total would overflow during write.
    return when(value) {
            is NdnVehControlException.InvalidParameter -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is NdnVehControlException.HttpStatus -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUShort.allocationSize(value.statusCode)
                + FfiConverterString.allocationSize(value.body)
            )
            is NdnVehControlException.SendTimeout -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.maxRetryTimeMs)
            )
            is NdnVehControlException.QueryTimeout -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.requestId)
            )
            is NdnVehControlException.NoRoute -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is NdnVehControlException.Congestion -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is NdnVehControlException.Timeout -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.timeoutMs)
            )
            is NdnVehControlException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + com.prilania.livenet.mobile.ffi.FfiConverterTypeAnyhowError.allocationSize(value.v1)
            )
        }
  }

   override fun write(value: NdnVehControlException, buf: ByteBuffer) {
       // Void.TYPE declares a void return; when the proxy result is supported, the call ends
       // without writing anything to buf.
       val patchResult = PatchProxy.proxy(arrayOf<Any?>(value, buf), this, changeQuickRedirect, false, 307018400, arrayOf<Class<*>>(NdnVehControlException::class.java, ByteBuffer::class.java), Void.TYPE)
    if (patchResult.isSupported) {
        return
    }
    // Tag numbers and field order in each branch must mirror read, or a round trip rebuilds the
    // wrong variant or misreads fields. The trailing .let makes this when an expression, so the
    // compiler requires a branch for every variant.
    when(value) {
            is NdnVehControlException.InvalidParameter -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is NdnVehControlException.HttpStatus -> {
                buf.putInt(2)
                FfiConverterUShort.write(value.statusCode, buf)
                FfiConverterString.write(value.body, buf)
                Unit
            }
            is NdnVehControlException.SendTimeout -> {
                buf.putInt(3)
                FfiConverterULong.write(value.maxRetryTimeMs, buf)
                Unit
            }
            is NdnVehControlException.QueryTimeout -> {
                buf.putInt(4)
                FfiConverterString.write(value.requestId, buf)
                Unit
            }
            is NdnVehControlException.NoRoute -> {
                buf.putInt(5)
                Unit
            }
            is NdnVehControlException.Congestion -> {
                buf.putInt(6)
                Unit
            }
            is NdnVehControlException.Timeout -> {
                buf.putInt(7)
                FfiConverterULong.write(value.timeoutMs, buf)
                Unit
            }
            is NdnVehControlException.Generic -> {
                buf.putInt(8)
                // Generic delegates its payload to the same converter that read and allocationSize
                // use, keeping all three consistent.
                com.prilania.livenet.mobile.ffi.FfiConverterTypeAnyhowError.write(value.v1, buf)
                Unit
            }
        }.let { }
  }


}
