/*
 * Defines the closed set of failures that a vehicle control call can report, with each case
 * carrying its own detail values. Each case builds its message from those values only when it is
 * read. The destroy method passes every carried value to Disposable.destroy. The ErrorHandler
 * companion turns an error buffer that comes back across the Rust call boundary into the matching
 * case. Because the class is sealed, adding a case forces the when in destroy to gain a branch.
 */
package com.prilania.livenet.mobile.ffi

sealed class NdnVehControlException : Exception(), Disposable {

    class Timeout(val timeoutMs: ULong) : NdnVehControlException() {
        override val message: String
            get() = "timeoutMs=" + timeoutMs.toString()
    }

    class QueryTimeout(val requestId: String) : NdnVehControlException() {
        override val message: String
            get() = "requestId=" + requestId
    }

    class Congestion : NdnVehControlException() {
        override val message: String
            get() = ""
    }

    class InvalidParameter(val v1: String) : NdnVehControlException() {
        override val message: String
            get() = "v1=" + v1
    }

    class NoRoute : NdnVehControlException() {
        override val message: String
            get() = ""
    }

    class SendTimeout(val maxRetryTimeMs: ULong) : NdnVehControlException() {
        override val message: String
            get() = "maxRetryTimeMs=" + maxRetryTimeMs.toString()
    }

    /**
     * The message joins both values, so status 404 with body x reads statusCode=404, body=x.
     */
    class HttpStatus(val statusCode: UShort, val body: String) : NdnVehControlException() {
        override val message: String
            get() = "statusCode=" + statusCode.toString() + ", body=" + body
    }

    class Generic(val v1: AnyhowError) : NdnVehControlException() {
        override val message: String
            get() = "v1=" + v1
    }

    override fun destroy() {
        // Cases without fields have nothing to hand on, so they map to Unit.
        when(this) {
            is NdnVehControlException.InvalidParameter -> Disposable.destroy(this.v1)
            is NdnVehControlException.Timeout -> Disposable.destroy(this.timeoutMs)
            is NdnVehControlException.QueryTimeout -> Disposable.destroy(this.requestId)
            is NdnVehControlException.Congestion -> Unit
            is NdnVehControlException.NoRoute -> Unit
            is NdnVehControlException.SendTimeout -> Disposable.destroy(this.maxRetryTimeMs)
            is NdnVehControlException.HttpStatus -> Disposable.destroy(this.statusCode, this.body)
            is NdnVehControlException.Generic -> Disposable.destroy(this.v1)
        }.let { /* this makes the `when` an expression which is required for exhaustiveness */ }
    }

    /**
     * Acts as the handler for calls that fail with this error type, and lift leaves all decoding
     * to FfiConverterTypeNdnVehControlError.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<NdnVehControlException> {
        override fun lift(error_buf: RustBuffer.ByValue): NdnVehControlException = FfiConverterTypeNdnVehControlError.lift(error_buf)
    }


}
