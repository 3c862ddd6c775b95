/*
 * Wraps a native job manager behind a Long handle and exposes its operations as suspend functions.
 * Each method runs through callWithHandle, which raises a shared call counter, passes a cloned
 * handle to an async native call, and lowers the counter once that call has finished. destroy,
 * close or the registered cleaner drop the starting count of 1, so the native struct is freed only
 * after the last in-flight call ends. Arguments are lowered and results lifted with FfiConverter
 * objects, and native errors surface as JobException through its ErrorHandler. Objects built from
 * NoHandle carry handle 0, have no cleaner and cannot make calls.
 */
package com.prilania.livenet.mobile.ffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implementing AutoCloseable lets callers scope an instance with use, which ends in close and so
 * in destroy.
 */
open class JobManager : Disposable, AutoCloseable, JobManagerInterface {

    /**
     * close only delegates to destroy, and destroy ignores every call after the first, so closing
     * twice or closing after destroy does nothing more.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    companion object

    /**
     * A value of 0 means this instance owns no native struct; any other value is owned here and
     * released by UniffiCleanAction.
     */
    val handle: Long

    /**
     * Produces a placeholder with handle 0 and no cleaner, so destroy has nothing to run and any
     * method call fails in uniffiCloneHandle.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Takes ownership of a handle the native side has already created and registers a clean
     * action, so the struct is freed either through destroy or when the cleaner finds this object
     * unreachable.
     */
    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Destroy the native object
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Freeing happens here only when no call is running. With the object idle the
                // count goes from 1 to 0 and the struct is freed at once. With one call in flight
                // it goes from 2 to 1, and the finally block in callWithHandle frees it when that
                // call ends.
                cleanable?.clean()
            }
        }
    }

    // Monitors outbound calls, ensuring `destroy()` won't free the underlying Rust
    // struct before all outbound FFI calls have completed.
    private val callCounter = AtomicLong(1)

    /**
     * Kept apart from callCounter so a repeated destroy cannot take the count below the calls
     * still running.
     */
    private val wasDestroyed = AtomicBoolean(false)

    /**
     * Lowers the options, asks the native side for a new manager, and passes the returned handle
     * to the owning constructor. A native error is thrown as JobException, so no cleaner is
     * registered for a failed creation.
     */
    constructor(`options`: JobOptions) :
        this(
        UniffiWithHandle.INSTANCE,
        uniffiRustCallWithError(JobException.ErrorHandler) {
            UniffiLib.uniffi_livenet_fn_constructor_jobmanager_new(
                FfiConverterTypeJobOptions.lower(`options`),
                it,
            )
        },
    )

    /**
     * Each native method receives its own clone rather than the stored handle, so the handle this
     * object owns stays valid across calls.
     */
    fun uniffiCloneHandle(): Long {
        // A NoHandle object has no native struct to clone.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall { status ->
            UniffiLib.uniffi_livenet_fn_clone_jobmanager(
                handle,
                status,
            )
        }
    }

    /**
     * Being inline lets the suspending block in each method run inside it. The counter therefore
     * stays raised until the async native call has completed, not just until it has started.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means destroy has run and the last call has finished, so the native
            // struct may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing here keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the native struct being freed concurrently.
        try {
            // A failure in uniffiCloneHandle or in the block is still inside the try, so the
            // finally below always undoes the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This call is the last holder after destroy, so the freeing that destroy put off
                // happens here.
                cleanable?.clean()
            }
        }
    }

    /**
     * Stays null for NoHandle objects, which is why every clean call goes through ?.
     */
    val cleanable: UniffiCleaner.Cleanable?

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Zero is never passed to the native free call.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Freeing goes through uniffiRustCall with no error handler.
            uniffiRustCall { status ->
                UniffiLib.uniffi_livenet_fn_free_jobmanager(handle, status)
            }
        }
    }

    /**
     * Sends session, optional cid, size and meta map to the native side and returns the string
     * lifted from the returned Rust buffer. A null cid is lowered as an absent value, not an empty
     * string.
     */
    @Throws(JobException::class)
    override suspend fun `createJob`(`session`: kotlin.String, `cid`: kotlin.String?, `size`: kotlin.Long, `meta`: Map<String, String>): kotlin.String {
        // The poll, complete and free functions must match the native return type. Strings and
        // lists use the rust_buffer set, Boolean uses i8 and Unit uses void.
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_create_job(
                    it,
                    FfiConverterString.lower(`session`),
                    FfiConverterOptionalString.lower(`cid`),
                    FfiConverterLong.lower(`size`),
                    FfiConverterMapStringString.lower(`meta`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterString.lift(it) },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * Reports the job named by jobsid as done for the session. There is no result to lift, so the
     * lift lambda yields Unit.
     */
    @Throws(JobException::class)
    override suspend fun `doneJob`(`session`: kotlin.String, `jobsid`: kotlin.String, `cid`: kotlin.String?, `meta`: Map<String, String>) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_done_job(
                    it,
                    FfiConverterString.lower(`session`),
                    FfiConverterString.lower(`jobsid`),
                    FfiConverterOptionalString.lower(`cid`),
                    FfiConverterMapStringString.lower(`meta`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * Returns the job strings for one session, lifted from a Rust buffer as a sequence of strings.
     */
    @Throws(JobException::class)
    override suspend fun `getActiveJobs`(`session`: kotlin.String): List<kotlin.String> {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_get_active_jobs(
                    it,
                    FfiConverterString.lower(`session`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceString.lift(it) },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * Takes no session and declares no JobException. Its status is read with
     * UniffiNullRustCallStatusErrorHandler instead of the job error handler.
     */
    override suspend fun `getAllJoblists`(): List<kotlin.String> {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_get_all_joblists(
                    it,
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceString.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
        }
    }

    /**
     * The Boolean comes back as an i8 and is turned into true or false by FfiConverterBoolean.
     */
    @Throws(JobException::class)
    override suspend fun `isJobFinished`(`session`: kotlin.String, `jobsid`: kotlin.String): kotlin.Boolean {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_is_job_finished(
                    it,
                    FfiConverterString.lower(`session`),
                    FfiConverterString.lower(`jobsid`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_i8(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_i8(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_i8(future) },
                // lift function
                { FfiConverterBoolean.lift(it) },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * Takes no arguments besides the handle and returns nothing. Native failures arrive as
     * JobException.
     */
    @Throws(JobException::class)
    override suspend fun `loadDbJobs`() {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_load_db_jobs(
                    it,
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * Uses the same argument list and void future functions as doneJob but calls the native
     * progress method.
     */
    @Throws(JobException::class)
    override suspend fun `progressJob`(`session`: kotlin.String, `jobsid`: kotlin.String, `cid`: kotlin.String?, `meta`: Map<String, String>) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_progress_job(
                    it,
                    FfiConverterString.lower(`session`),
                    FfiConverterString.lower(`jobsid`),
                    FfiConverterOptionalString.lower(`cid`),
                    FfiConverterMapStringString.lower(`meta`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * The callback is lowered through its converter so native code can call back into it. The
     * returned string is lifted like createJob's result.
     */
    @Throws(JobException::class)
    override suspend fun `subscribeJoblist`(`session`: kotlin.String, `callback`: JobSubscriptionCallback): kotlin.String {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_subscribe_joblist(
                    it,
                    FfiConverterString.lower(`session`),
                    FfiConverterTypeJobSubscriptionCallback.INSTANCE.lower(`callback`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterString.lift(it) },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * Same as subscribeJoblist apart from taking a JobTypedSubscriptionCallback and calling the
     * typed native method.
     */
    @Throws(JobException::class)
    override suspend fun `subscribeJoblistTyped`(`session`: kotlin.String, `callback`: JobTypedSubscriptionCallback): kotlin.String {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_subscribe_joblist_typed(
                    it,
                    FfiConverterString.lower(`session`),
                    FfiConverterTypeJobTypedSubscriptionCallback.INSTANCE.lower(`callback`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterString.lift(it) },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * Passes session and jobsid to the native unsubscribe method; nothing is returned.
     */
    @Throws(JobException::class)
    override suspend fun `unsubscribeJoblist`(`session`: kotlin.String, `jobsid`: kotlin.String) {
        callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_unsubscribe_joblist(
                    it,
                    FfiConverterString.lower(`session`),
                    FfiConverterString.lower(`jobsid`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { Unit },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }

    /**
     * The lift lambda ignores its argument and returns Unit, which matches { Unit } in the other
     * void methods.
     */
    @Throws(JobException::class)
    override suspend fun `unsubscribeJoblistGroup`(`session`: kotlin.String) {
        return callWithHandle {
            uniffiRustCallAsync(
                UniffiLib.uniffi_livenet_fn_method_jobmanager_unsubscribe_joblist_group(
                    it,
                    FfiConverterString.lower(`session`),
                ),
                { future, callback, continuation -> UniffiLib.ffi_livenet_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.ffi_livenet_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.ffi_livenet_rust_future_free_void(future) },
                { _ -> },
                // Error FFI converter
                JobException.ErrorHandler,
            )
        }
    }
}
