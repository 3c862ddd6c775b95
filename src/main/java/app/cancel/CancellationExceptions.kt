package app.cancel

import java.util.concurrent.CancellationException

/**
 * Creates a [CancellationException] with the given message and cause.
 */
@SinceKotlin("1.4")
private fun CancellationException(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

/**
 * Creates a [CancellationException] whose message describes the given cause.
 */
@SinceKotlin("1.4")
private fun CancellationException(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).also { it.initCause(cause) }
