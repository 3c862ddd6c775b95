/*
 * The native library's vehicle control manager, held by its handle: it sends a control command
 * to the car with the caller's auth and retry options and returns the request id, reads or awaits
 * the request's result, or runs the whole send-and-await through an NdnVehControlExecuteCallback.
 */
package com.prilania.livenet.mobile.ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Uses the same counter-and-cleaner lifecycle as the other handle classes. On top of it, this
 * class adds a public constructor and five suspending calls, each made while callWithHandle holds
 * a slot on the counter.
 */
open class NdnVehControlManager : Disposable, AutoCloseable {

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?
    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds the native manager for moduleId. If construction fails,
     * NdnVehControlException.ErrorHandler raises the error before any handle is registered.
     * Otherwise the returned handle passes to the internal constructor, which registers it with
     * the cleaner.
     */
    constructor(`moduleId`: String) : this(
        UniffiWithHandle.INSTANCE,
        uniffiRustCallWithError(NdnVehControlException.ErrorHandler) {
            UniffiLib.uniffi_livenet_fn_constructor_ndnvehcontrolmanager_new(FfiConverterString.lower(`moduleId`), it)
        },
    )


    /**
     * Only the first call has any effect. If a send or await is still running, freeing waits until
     * that call ends.
     */
    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Because this function is inline, the suspending body runs inside it. The counter stays
     * raised until the awaited native future completes, so a destroy during a long awaitResult
     * does not free the manager under it. Throws IllegalStateException once destroyed, or when the
     * counter would pass Long.MAX_VALUE.
     */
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
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Reached from destroy, from close, from the last call to finish, or from the cleaner after
     * collection. Handle 0 has nothing to free.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) return
            uniffiRustCall { status -> UniffiLib.uniffi_livenet_fn_free_ndnvehcontrolmanager(handle, status) }
        }
    }

    /**
     * Each call obtains its own clone of the handle from the native library.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall { status -> UniffiLib.uniffi_livenet_fn_clone_ndnvehcontrolmanager(handle, status) }
    }
    /**
     * Lowers auth, command and retry options into the native call and lifts the returned buffer as
     * the request id. VehControlCommand.toFfi always passes null as the command's first field, and
     * SendRetryOptions defaults to 10 000 ms of retrying every 100 ms. Failures arrive as
     * NdnVehControlException, which toLiMeshException maps, for example SendTimeout to
     * LiMeshVehControlSendTimeoutException.
     */
    @Throws(NdnVehControlException::class)
    suspend fun `send`(`auth`: NdnMeshAuth, `command`: NdnVehControlCommand, `retryOptions`: NdnVehControlSendRetryOptions): String {
        return callWithHandle {
            // The poll/complete/free trio must match the result kind: rust_buffer here because a
            // String comes back in a buffer, and void in execute, which returns nothing.
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvehcontrolmanager_send(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterTypeNdnVehControlCommand.lower(`command`),
                    FfiConverterTypeNdnVehControlSendRetryOptions.lower(`retryOptions`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterString.lift(it) },
                NdnVehControlException.ErrorHandler,
            )
        }
    }

    /**
     * Reads the result of requestId once, with no timeout and no query options. VehControlResult
     * wraps the lifted record, and its state names match LiMeshVehControlState one to one, so
     * valueOf finds each constant.
     */
    @Throws(NdnVehControlException::class)
    suspend fun `getResult`(`auth`: NdnMeshAuth, `requestId`: String): NdnVehControlResult {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvehcontrolmanager_get_result(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterString.lower(`requestId`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterTypeNdnVehControlResult.lift(it) },
                NdnVehControlException.ErrorHandler,
            )
        }
    }

    /**
     * Same as getResult, but with a timeout lowered as an unsigned 64-bit value.
     */
    @Throws(NdnVehControlException::class)
    suspend fun `getResultWithTimeout`(`auth`: NdnMeshAuth, `requestId`: String, `timeout`: ULong): NdnVehControlResult {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvehcontrolmanager_get_result_with_timeout(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterString.lower(`requestId`),
                    FfiConverterULong.lower(`timeout`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterTypeNdnVehControlResult.lift(it) },
                NdnVehControlException.ErrorHandler,
            )
        }
    }

    /**
     * Waits for the result under queryOptions. QueryOptions.toFfi defaults to at most 45 000 ms,
     * polling every 100 ms, and converts both to ULong. A QueryTimeout error carries the
     * requestId, which toLiMeshException passes on to LiMeshVehControlTimeoutException.
     */
    @Throws(NdnVehControlException::class)
    suspend fun `awaitResult`(`auth`: NdnMeshAuth, `requestId`: String, `queryOptions`: NdnVehControlQueryOptions): NdnVehControlResult {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvehcontrolmanager_await_result(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterString.lower(`requestId`),
                    FfiConverterTypeNdnVehControlQueryOptions.lower(`queryOptions`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterTypeNdnVehControlResult.lift(it) },
                NdnVehControlException.ErrorHandler,
            )
        }
    }

    /**
     * Sends and awaits in one native call. The callback is lowered through
     * FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE into a value the native side calls
     * back through. The function itself returns Unit, so the request's outcome reaches the caller
     * only through that callback or as a thrown NdnVehControlException.
     */
    @Throws(NdnVehControlException::class)
    suspend fun `execute`(`auth`: NdnMeshAuth, `command`: NdnVehControlCommand, `retryOptions`: NdnVehControlSendRetryOptions, `queryOptions`: NdnVehControlQueryOptions, `callback`: NdnVehControlExecuteCallback) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvehcontrolmanager_execute(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterTypeNdnVehControlCommand.lower(`command`),
                    FfiConverterTypeNdnVehControlSendRetryOptions.lower(`retryOptions`),
                    FfiConverterTypeNdnVehControlQueryOptions.lower(`queryOptions`),
                    FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.lower(`callback`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVehControlException.ErrorHandler,
            )
        }
    }

    companion object
}
