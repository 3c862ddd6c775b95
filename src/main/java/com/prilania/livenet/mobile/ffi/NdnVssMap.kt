/*
 * A VSS map of the native livenet library, held by its handle. Reads return the data points of a
 * path (or of each path of a batch, or of a template path filled with key variables); writes go to
 * the local store, or through the cloud with the caller's auth and a timeout; subscriptions call a
 * VssSubscriptionCallback and are ended by the id they return. Every call clones the handle for
 * the duration of the call; the handle is freed when the object is destroyed or collected.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Its only constructors take a NoHandle or an existing handle. On a NoHandle instance every method
 * fails with InternalException, because uniffiCloneHandle refuses handle 0 and callWithHandle
 * rethrows after restoring the counter.
 */
open class NdnVssMap : Disposable, AutoCloseable {

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Counts the map's own reference plus every call in progress, including suspended reads,
     * writes and subscribes. The native map is freed only when the count reaches 0.
     */
    private val callCounter = AtomicLong(1)

    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Registering with UniffiLib.CLEANER means a map that is never destroyed is still freed after
     * collection. Only the free action runs then; stop is not called.
     */
    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * After this returns, new calls throw IllegalStateException. Calls already running keep their
     * cloned handles, and the last one to finish frees the map.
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
     * Increments with compareAndSet in a loop, so concurrent callers each get their own slot, and
     * a destroy that has already finished shows up as a counter of 0. Example: the counter is 1,
     * two calls enter and make it 3, destroy makes it 2, and the two calls finish, making it 1 and
     * then 0. The second call to finish cleans.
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
            // The native method receives this clone, never the stored handle.
            return block(this.uniffiCloneHandle())
        } finally {
            // Runs even when the block throws or the coroutine is cancelled, so an exception
            // cannot leave the counter raised.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Frees through uniffiRustCall with no error handler, and handle 0 is skipped.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) return
            uniffiRustCall { status -> UniffiLib.uniffi_livenet_fn_free_ndnvssmap(handle, status) }
        }
    }

    /**
     * Asks the native library for a new handle to the same map, once per call.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall { status -> UniffiLib.uniffi_livenet_fn_clone_ndnvssmap(handle, status) }
    }
    /**
     * Passes only the cloned handle. The native result is void and lifts to Unit, so a failure,
     * thrown as NdnVssMapException, is the only thing the caller learns.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `applySubscriptionUniverse`() {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_apply_subscription_universe(
                    it,
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * The paths go over as one serialized sequence of strings in a RustBuffer, and nothing comes
     * back on success.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `ensureSubscriptionUniverseIncludes`(`paths`: List<String>) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_ensure_subscription_universe_includes(
                    it,
                    FfiConverterSequenceString.lower(`paths`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * Reads one path. The returned buffer holds a sequence of NdnVssDataPoint, which
     * Converters.toDataPoint turns one by one into DataPoint, keeping path, value, type, timestamp
     * and meta.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `get`(`path`: String): List<NdnVssDataPoint> {
        return callWithHandle {
            // Every suspending method here has this shape. The method's native function starts a
            // future from the handle and the lowered arguments. The poll/complete/free functions
            // for its return kind drive and release that future. The lift lambda converts the
            // result, and the error handler builds the typed exception.
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_get(
                    it,
                    FfiConverterString.lower(`path`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterSequenceTypeNdnVssDataPoint.lift(it) },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * One call for many paths. The answer is a map keyed by path, lifted by the converter at the
     * end of this file.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `getBatch`(`paths`: List<String>): Map<String, List<NdnVssDataPoint>> {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_get_batch(
                    it,
                    FfiConverterSequenceString.lower(`paths`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterMapStringSequenceTypeNdnVssDataPoint.lift(it) },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * params is lowered with FfiConverterMapStringString, so an empty map still sends its 4-byte
     * count.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `getTemplate`(`templatePath`: String, `params`: Map<String, String>): List<NdnVssDataPoint> {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_get_template(
                    it,
                    FfiConverterString.lower(`templatePath`),
                    FfiConverterMapStringString.lower(`params`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterSequenceTypeNdnVssDataPoint.lift(it) },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * Writes that carry auth report failures as NdnVssSetException rather than NdnVssMapException.
     * Converters.toSetException keeps the statusCode of an HttpStatus variant as
     * LiMeshVssSetException.statusCode and tags it with the operation and endpoint. extra may be
     * null and is sent as an optional string.
     */
    @Throws(NdnVssSetException::class)
    suspend fun `set`(`auth`: NdnMeshAuth, `path`: String, `value`: String, `extra`: String?, `timeout`: ULong) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterString.lower(`path`),
                    FfiConverterString.lower(`value`),
                    FfiConverterOptionalString.lower(`extra`),
                    FfiConverterULong.lower(`timeout`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssSetException.ErrorHandler,
            )
        }
    }
    /**
     * A local write takes no auth and no timeout. Its failures are NdnVssMapException, not the
     * NdnVssSetException used by the writes that carry auth.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `setByLocal`(`path`: String, `value`: String, `extra`: String?) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_by_local(
                    it,
                    FfiConverterString.lower(`path`),
                    FfiConverterString.lower(`value`),
                    FfiConverterOptionalString.lower(`extra`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * Same arguments and error type as set, but made through the native set_by_cloud function.
     */
    @Throws(NdnVssSetException::class)
    suspend fun `setByCloud`(`auth`: NdnMeshAuth, `path`: String, `value`: String, `extra`: String?, `timeout`: ULong) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_by_cloud(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterString.lower(`path`),
                    FfiConverterString.lower(`value`),
                    FfiConverterOptionalString.lower(`extra`),
                    FfiConverterULong.lower(`timeout`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssSetException.ErrorHandler,
            )
        }
    }
    /**
     * Sends every item in one call, with the NdnVssSetItem values lowered as a single sequence.
     * The timeout here is named timeoutMs, while the single writes take timeout. An empty list
     * still makes the native call.
     */
    @Throws(NdnVssSetException::class)
    suspend fun `setBatchByCloud`(`auth`: NdnMeshAuth, `items`: List<NdnVssSetItem>, `timeoutMs`: ULong) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_batch_by_cloud(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterSequenceTypeNdnVssSetItem.lower(`items`),
                    FfiConverterULong.lower(`timeoutMs`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssSetException.ErrorHandler,
            )
        }
    }
    /**
     * Takes paths as a sequence, like ensureSubscriptionUniverseIncludes, but goes through
     * set_subscription_universe. Neither method keeps a Kotlin-side copy of the paths.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `setSubscriptionUniverse`(`paths`: List<String>) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_subscription_universe(
                    it,
                    FfiConverterSequenceString.lower(`paths`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * The local counterpart of setByTemplatePath: it takes the template, params, value and extra,
     * but no auth or timeout, and reports failures as NdnVssMapException.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `setTemplateByLocal`(`templatePath`: String, `params`: Map<String, String>, `value`: String, `extra`: String?) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_template_by_local(
                    it,
                    FfiConverterString.lower(`templatePath`),
                    FfiConverterMapStringString.lower(`params`),
                    FfiConverterString.lower(`value`),
                    FfiConverterOptionalString.lower(`extra`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * A template write with auth and a timeout. params is lowered before value and extra, the
     * order in which the native function takes its arguments.
     */
    @Throws(NdnVssSetException::class)
    suspend fun `setByTemplatePath`(`auth`: NdnMeshAuth, `templatePath`: String, `params`: Map<String, String>, `value`: String, `extra`: String?, `timeout`: ULong) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_by_template_path(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterString.lower(`templatePath`),
                    FfiConverterMapStringString.lower(`params`),
                    FfiConverterString.lower(`value`),
                    FfiConverterOptionalString.lower(`extra`),
                    FfiConverterULong.lower(`timeout`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssSetException.ErrorHandler,
            )
        }
    }
    /**
     * Same arguments and error type as setByTemplatePath, sent through the by_cloud native
     * function.
     */
    @Throws(NdnVssSetException::class)
    suspend fun `setByTemplatePathByCloud`(`auth`: NdnMeshAuth, `templatePath`: String, `params`: Map<String, String>, `value`: String, `extra`: String?, `timeout`: ULong) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_by_template_path_by_cloud(
                    it,
                    FfiConverterTypeNdnMeshAuth.lower(`auth`),
                    FfiConverterString.lower(`templatePath`),
                    FfiConverterMapStringString.lower(`params`),
                    FfiConverterString.lower(`value`),
                    FfiConverterOptionalString.lower(`extra`),
                    FfiConverterULong.lower(`timeout`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssSetException.ErrorHandler,
            )
        }
    }
    /**
     * The info record is lowered into a buffer by FfiConverterTypeNdnVssPubSubInfo. Nothing comes
     * back except a possible NdnVssMapException.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `setPubSubInfo`(`info`: NdnVssPubSubInfo) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_set_pub_sub_info(
                    it,
                    FfiConverterTypeNdnVssPubSubInfo.lower(`info`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * The returned string is the subscription id that unsubscribe expects, and emitInitial crosses
     * as a byte, 1 or 0. The callback is lowered through
     * FfiConverterTypeVssSubscriptionCallback.INSTANCE so the native map can call it.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `subscribeWithCallback`(`paths`: List<String>, `emitInitial`: Boolean, `callback`: VssSubscriptionCallback): String {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_subscribe_with_callback(
                    it,
                    FfiConverterSequenceString.lower(`paths`),
                    FfiConverterBoolean.lower(`emitInitial`),
                    FfiConverterTypeVssSubscriptionCallback.INSTANCE.lower(`callback`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterString.lift(it) },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * Like subscribeWithCallback but for template paths, with one params map passed for the whole
     * list of templates.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `subscribeTemplateWithCallback`(`templatePaths`: List<String>, `params`: Map<String, String>, `emitInitial`: Boolean, `callback`: VssSubscriptionCallback): String {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_subscribe_template_with_callback(
                    it,
                    FfiConverterSequenceString.lower(`templatePaths`),
                    FfiConverterMapStringString.lower(`params`),
                    FfiConverterBoolean.lower(`emitInitial`),
                    FfiConverterTypeVssSubscriptionCallback.INSTANCE.lower(`callback`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                { FfiConverterString.lift(it) },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * Takes only the id; the callback lowered at subscribe time is not passed again.
     */
    @Throws(NdnVssMapException::class)
    suspend fun `unsubscribe`(`subscriptionId`: String) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_unsubscribe(
                    it,
                    FfiConverterString.lower(`subscriptionId`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                NdnVssMapException.ErrorHandler,
            )
        }
    }
    /**
     * Unlike the calls above, this one is not suspending: it registers synchronously through
     * uniffiRustCallWithError and returns at once. A registration failure surfaces as
     * NdnVssMapException from the error handler.
     */
    fun `registerRecoveryReadyCallback`(`callback`: VssRecoveryReadyCallback) {
        callWithHandle {
            // status collects the outcome of the native call, which the error handler turns into
            // an exception.
            uniffiRustCallWithError(NdnVssMapException.ErrorHandler) { status ->
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_register_recovery_ready_callback(
                    it,
                    FfiConverterTypeVssRecoveryReadyCallback.INSTANCE.lower(`callback`),
                    status,
                )
            }
        }
    }

    /**
     * Synchronous, like registerRecoveryReadyCallback. It leaves the Kotlin object and its counter
     * untouched, so the handle is still freed only by destroy, close or the cleaner.
     */
    @Throws(NdnVssMapException::class)
    fun `stop`() {
        callWithHandle {
            uniffiRustCallWithError(NdnVssMapException.ErrorHandler) { status ->
                UniffiLib.uniffi_livenet_fn_method_ndnvssmap_stop(it, status)
            }
        }
    }

    companion object
}

/** The result of a batch read: each path with its data points. */
public object FfiConverterMapStringSequenceTypeNdnVssDataPoint : FfiConverterRustBuffer<Map<String, List<NdnVssDataPoint>>> {
    /**
     * The layout is a 4-byte entry count, then for each entry the path string followed by its
     * data-point sequence. A repeated path keeps the last sequence read.
     */
    override fun read(buf: ByteBuffer): Map<String, List<NdnVssDataPoint>> {
        val len = buf.getInt()
        return buildMap(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                this[k] = FfiConverterSequenceTypeNdnVssDataPoint.read(buf)
            }
        }
    }

    /**
     * Must equal what write emits: 4 bytes, plus, for each entry, the key's string size and the
     * sequence's size.
     */
    override fun allocationSize(value: Map<String, List<NdnVssDataPoint>>): ULong =
        4UL + value.entries.sumOf { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterSequenceTypeNdnVssDataPoint.allocationSize(v) }

    /**
     * Entries are written in the map's own iteration order.
     */
    override fun write(value: Map<String, List<NdnVssDataPoint>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceTypeNdnVssDataPoint.write(v, buf)
        }
    }
}
