/*
 * Defines the closed set of errors a failed Rust call can report, each case carrying one payload
 * named v1: a string everywhere except Generic, which wraps an AnyhowError. The ErrorHandler
 * companion lifts the error buffer of a failed call into one of these cases, and destroy releases
 * the payload of whichever case the instance is.
 */
package com.prilania.livenet.mobile.ffi

sealed class NdnVssMapException: Exception(), Disposable  {
    
    class BadRequest(
        val `v1`: kotlin.String) : NdnVssMapException() {
        /**
         * The message is rebuilt on each read as v1= followed by the payload, so a BadRequest
         * holding abc reports v1=abc; every case below repeats this format.
         */
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class DataTypeException(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class DatabaseException(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class OverlayException(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class ServiceUnavailable(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    /**
     * Generic alone holds a non-string payload; its message relies on the AnyhowError's string
     * form through interpolation.
     */
    class Generic(
        val `v1`: AnyhowError) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class InvalidParameter(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class InvalidPath(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class InvalidTemplatePath(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    class SubscriptionException(
        val `v1`: kotlin.String) : NdnVssMapException() {
        override val message
            get() = "v1=${ `v1` }"
    }
    
    
    /**
     * Being the companion, ErrorHandler lets the class name itself serve as the handler; lift
     * gives the whole buffer to the converter and returns whatever case it decodes.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<NdnVssMapException> {
        override fun lift(error_buf: RustBuffer.ByValue): NdnVssMapException = FfiConverterTypeNdnVSSMapError.lift(error_buf)
    }

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun destroy() {
        // Every case of the sealed class has a branch here, and each branch forwards only its own
        // v1 to Disposable.destroy.
        when(this) {
            is NdnVssMapException.BadRequest -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.DataTypeException -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.DatabaseException -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.OverlayException -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.ServiceUnavailable -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.Generic -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.InvalidParameter -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.InvalidPath -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.InvalidTemplatePath -> {
                
                Disposable.destroy(this.v1)
            }
            is NdnVssMapException.SubscriptionException -> {
                
                // No branch touches the message or any other state of the exception.
                Disposable.destroy(this.v1)
            }
        }
    }
    
}
