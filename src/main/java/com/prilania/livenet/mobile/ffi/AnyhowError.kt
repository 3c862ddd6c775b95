/*
 * An error object of the native livenet library (an anyhow::Error), held by its handle; typed
 * exceptions carry it as their generic cause. The handle is freed when the object is destroyed
 * or collected.
 */
package com.prilania.livenet.mobile.ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Handle 0 marks a NoHandle instance. Such an instance has no cleanable, so destroy frees nothing
 * for it and the clean action returns early. uniffiCloneHandle throws on it, so any call made
 * through callWithHandle fails.
 */
open class AnyhowError : Disposable, AutoCloseable, AnyhowErrorInterface {

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, and each call in flight adds one. Whichever step
     * brings it to 0 runs the clean action, which frees the native error.
     */
    private val callCounter = AtomicLong(1)

    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Example: a call in progress holds the counter at 2. destroy lowers it to 1 and
            // leaves the freeing to that call, whose finally lowers it to 0 and cleans. A second
            // destroy is skipped by wasDestroyed.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block receives a fresh clone obtained from the native library, not the stored
            // handle.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Holds only the handle value, so the action registered with the cleaner keeps no
            // reference to the AnyhowError itself.
            if (handle == 0L) return
            uniffiRustCall { status -> UniffiLib.uniffi_livenet_fn_free_anyhowerror(handle, status) }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall { status -> UniffiLib.uniffi_livenet_fn_clone_anyhowerror(handle, status) }
    }

    override fun toString(): String = "AnyhowError(handle=$handle)"

    companion object
}
