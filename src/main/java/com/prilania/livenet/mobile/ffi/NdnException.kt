/*
 * Models errors from native calls as a sealed exception family, where each case carries its
 * payload, shows it in message and hands it to Disposable.destroy when destroyed. The companion is
 * the error handler that turns an error RustBuffer into the matching case via
 * FfiConverterTypeNdnError.
 */
package com.prilania.livenet.mobile.ffi

public sealed class NdnException: kotlin.Exception(), Disposable {
    
    public class InvalidParameter(
        public val v1: kotlin.String
    ) : NdnException() {
        override val message: String
            get() = "v1=${ v1 }"
    }
    
    public class NoRoute : NdnException()  {
        override val message: String
            get() = ""
    }
    
    public class Generic(
        public val v1: AnyhowError
    ) : NdnException() {
        override val message: String
            get() = "v1=${ v1 }"
    }
    
    
    
    /**
     * Only payload fields are passed on for destruction, and NoRoute carries none, so for it this
     * does nothing.
     */
    override fun destroy() {
        when(this) {
            is InvalidParameter -> Disposable.destroy(this.v1)
            is NoRoute -> Unit
            is Generic -> Disposable.destroy(this.v1)
        }.let { /* used as an expression so the `when` must be exhaustive */ }
    }
    
    
    @Suppress("UNCHECKED_CAST")
    public companion object ErrorHandler: UniffiRustCallStatusErrorHandler<NdnException> {
        /**
         * The converter does all the decoding, and this handler only fixes the result type to
         * NdnException.
         */
        override fun lift(error_buf: RustBuffer.ByValue): NdnException {
            return FfiConverterTypeNdnError.lift(error_buf)
        }
    }
}
