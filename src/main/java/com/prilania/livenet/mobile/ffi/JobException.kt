/*
 * Defines the closed set of errors that a job call across the native boundary can raise, and each
 * variant carries a single value v1. The ErrorHandler companion turns a returned error buffer into
 * a JobException by delegating to FfiConverterTypeJobError. destroy passes the variant's v1 to
 * Disposable.destroy. Both lift and destroy first ask PatchProxy.proxy, with the companion's
 * changeQuickRedirect, whether another handler takes the call, and return early if it does.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

sealed class JobException(): Exception(), Disposable {
    
    class Generic(
        val v1: AnyhowError
        ) : JobException() {
        companion object {
               @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        /**
         * The message is built from v1 alone, so only the class tells the variants apart: an
         * IoException with v1 "disk full" reads "v1=disk full".
         */
        override val message
            get() = "v1=${ v1 }"
    }
    
    class InvalidRequest(
        val v1: kotlin.String
        ) : JobException() {
        companion object {
               @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override val message
            get() = "v1=${ v1 }"
    }
    
    class SqliteException(
        val v1: kotlin.String
        ) : JobException() {
        companion object {
               @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override val message
            get() = "v1=${ v1 }"
    }
    
    class ConfigException(
        val v1: kotlin.String
        ) : JobException() {
        companion object {
               @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override val message
            get() = "v1=${ v1 }"
    }
    
    class IoException(
        val v1: kotlin.String
        ) : JobException() {
        companion object {
               @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override val message
            get() = "v1=${ v1 }"
    }
    
    class StoreLimitExceeded(
        val v1: kotlin.String
        ) : JobException() {
        companion object {
               @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override val message
            get() = "v1=${ v1 }"
    }

    
    /**
     * Destroy all fields in this exception. This is used to implement [Disposable].
     */
    override fun destroy() {
        // Returns at once, destroying nothing, when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307018502, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        // No else branch is needed because the class is sealed, and a new variant will not compile
        // until it gets a branch here.
        return when(this) {
            is JobException.Generic -> Disposable.destroy(v1)
            is JobException.InvalidRequest -> Disposable.destroy(v1)
            is JobException.SqliteException -> Disposable.destroy(v1)
            is JobException.ConfigException -> Disposable.destroy(v1)
            is JobException.IoException -> Disposable.destroy(v1)
            is JobException.StoreLimitExceeded -> Disposable.destroy(v1)
        }
    }
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<JobException> {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun lift(error_buf: RustBuffer.ByValue): JobException {
               // When supported, the proxy's result is cast and returned, and the buffer is never
               // decoded below.
               PatchProxy.proxy(arrayOf<Any>(error_buf), this, changeQuickRedirect, false, 307018501, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), JobException::class.java).run { if(isSupported) return result as JobException }
            return FfiConverterTypeJobError.lift(error_buf)
        }
    }
}
