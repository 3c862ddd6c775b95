/*
 * Runs a block on an AutoCloseable and closes it afterwards, keeping the block's exception as the
 * primary one.
 */
package app.io

import annotations.ExperimentalAnnotation

@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {

    this == null -> {
    }

    cause == null -> {
        close()
    }

    else -> {
        try {
            close()
        } catch (closeException: Throwable) {
            // If the block throws IOException and close throws IllegalStateException, the caller
            // sees the IOException with the other attached as suppressed.
            cause.addSuppressed(closeException)
        }
    }
}

@SinceKotlin("1.2")
@ExperimentalAnnotation
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}
