/*
 * Models the failure cases of a set operation as a sealed exception hierarchy, each subclass
 * carrying its own fields and a message built from them. The companion ErrorHandler turns an error
 * buffer returned by a native call into one of these subclasses. destroy hands each subclass's
 * fields to Disposable.destroy so their resources can be released.
 */
package com.prilania.livenet.mobile.ffi

sealed class NdnVssSetException: Exception(), Disposable {
    
    class InvalidParameter(
        
        val `v1`: kotlin.String
    ) : NdnVssSetException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class InvalidPayload(
        
        val `v1`: kotlin.String
    ) : NdnVssSetException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class HttpStatus(
        val `statusCode`: kotlin.UShort, 
        val `body`: kotlin.String
    ) : NdnVssSetException() {
        override val message
            get() = "statusCode=${ `statusCode` }, body=${ `body` }"
    }
    
    class NoRoute(
        
    ) : NdnVssSetException() {
        /**
         * Carries no fields, so message is an empty string; Congestion does the same.
         */
        override val message
            get() = ""
    }
    
    class Congestion(
        
    ) : NdnVssSetException() {
        override val message
            get() = ""
    }
    
    class Timeout(
        val `timeoutMs`: kotlin.ULong
    ) : NdnVssSetException() {
        override val message
            get() = "timeoutMs=${ `timeoutMs` }"
    }
    
    class Generic(
        
        val `v1`: AnyhowError
    ) : NdnVssSetException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    

    override fun destroy() {
        // The trailing let makes this when an expression, so the compiler requires a branch for
        // every subclass, and adding a subclass without one fails to compile.
        when(this) {
            is NdnVssSetException.InvalidParameter -> {
                Disposable.destroy(`v1`)
            }
            is NdnVssSetException.InvalidPayload -> {
                Disposable.destroy(`v1`)
            }
            is NdnVssSetException.HttpStatus -> {
                Disposable.destroy(`statusCode`, `body`)
            }
            is NdnVssSetException.NoRoute -> {
            }
            is NdnVssSetException.Congestion -> {
            }
            is NdnVssSetException.Timeout -> {
                Disposable.destroy(`timeoutMs`)
            }
            is NdnVssSetException.Generic -> {
                Disposable.destroy(`v1`)
            }
        }.let { }
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<NdnVssSetException> {
        /**
         * Delegates to FfiConverterTypeNdnVssSetError to read the buffer into a subclass.
         */
        override fun lift(error_buf: RustBuffer.ByValue): NdnVssSetException = FfiConverterTypeNdnVssSetError.lift(error_buf)
    }

    
}
