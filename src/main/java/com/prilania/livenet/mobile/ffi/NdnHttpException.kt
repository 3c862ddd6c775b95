/*
 * Models failures of native HTTP calls as a sealed exception family: a timeout with its
 * millisecond limit, no route, congestion, or a wrapped generic error. Each case formats its
 * payload in message, and the companion lifts an error RustBuffer into a case via
 * FfiConverterTypeNdnHttpError.
 */
package com.prilania.livenet.mobile.ffi

public sealed class NdnHttpException: kotlin.Exception(), Disposable {
    
    public class Timeout(
        public val timeoutMs: kotlin.ULong
    ) : NdnHttpException() {
        override val message: String
            get() = "timeoutMs=${ timeoutMs }"
    }
    
    public class NoRoute : NdnHttpException()  {
        override val message: String
            get() = ""
    }
    
    public class Congestion : NdnHttpException()  {
        override val message: String
            get() = ""
    }
    
    public class Generic(
        public val v1: AnyhowError
    ) : NdnHttpException() {
        override val message: String
            get() = "v1=${ v1 }"
    }
    
    
    
    /**
     * Each payload (timeoutMs or v1) goes to Disposable.destroy, while NoRoute and Congestion have
     * no payload and are skipped.
     */
    override fun destroy() {
        when(this) {
            is Timeout -> Disposable.destroy(this.timeoutMs)
            is NoRoute -> Unit
            is Congestion -> Unit
            is Generic -> Disposable.destroy(this.v1)
        }.let { /* used as an expression so the `when` must be exhaustive */ }
    }
    
    
    public companion object ErrorHandler: UniffiRustCallStatusErrorHandler<NdnHttpException> {
        /**
         * The converter does all the decoding of the buffer, and this handler only fixes the
         * result type to NdnHttpException.
         */
        override fun lift(error_buf: RustBuffer.ByValue): NdnHttpException {
            return FfiConverterTypeNdnHttpError.lift(error_buf)
        }
    }
}
