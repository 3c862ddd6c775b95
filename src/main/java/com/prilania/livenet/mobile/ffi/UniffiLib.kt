/*
 * Declares the Kotlin side of the native livenet library's C interface through JNA direct mapping:
 * every external function here is bound by name to a symbol in that library when this object is
 * first touched. Synchronous calls take a UniffiRustCallStatus that the native side writes its
 * outcome into. Calls that return a bare Long without a status hand back a future handle, which is
 * driven through the matching ffi_livenet_rust_future poll, complete and free functions. Object
 * handles come from the constructors, are duplicated with clone, released with free and passed as
 * ptr to the method functions, while strings, records and other compound values travel as
 * RustBuffer values managed by the rustbuffer functions.
 */
package com.prilania.livenet.mobile.ffi

import com.sun.jna.Native

/**
 * Being an object, its init block runs once, on first access to any member, so binding and vtable
 * installation finish before any external function below can be reached through it.
 */
internal object UniffiLib {
    /**
     * Built on first read rather than during init, so loading the library does not create the
     * cleaner; the default lazy mode lets only one thread run create().
     */
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiJnaCleaner()
    }

    // Binds the native methods and installs every callback vtable.
    init {
        // Binding must come before the vtable registrations that follow, because an external
        // function called before Native.register has no native body and the JVM throws
        // UnsatisfiedLinkError; the library name is whatever findLibraryName returns for livenet.
        Native.register(UniffiLib::class.java, findLibraryName("livenet"))
        // Each callback interface is set up here, inside init, so this happens before any function
        // that accepts a callback handle, such as set_logger or subscribe_joblist, can run.
        uniffiCallbackInterfaceJobSubscriptionCallback.register(this)
        uniffiCallbackInterfaceJobTypedSubscriptionCallback.register(this)
        uniffiCallbackInterfaceLogger.register(this)
        uniffiCallbackInterfaceNdnCloudConnectionStatusCallback.register(this)
        uniffiCallbackInterfaceNdnVehControlExecuteCallback.register(this)
        uniffiCallbackInterfaceVssRecoveryReadyCallback.register(this)
        uniffiCallbackInterfaceVssSubscriptionCallback.register(this)
    }


    /**
     * Each clone/free pair works on handles of one object type: clone returns a new Long handle
     * from an existing one, and free releases the handle passed in, so a freed handle is not to be
     * passed to any later call.
     */
    external fun uniffi_livenet_fn_clone_anyhowerror(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun uniffi_livenet_fn_free_anyhowerror(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_clone_jobmanager(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun uniffi_livenet_fn_free_jobmanager(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_clone_ndnvehcontrolmanager(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun uniffi_livenet_fn_free_ndnvehcontrolmanager(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_clone_ndnvssmap(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun uniffi_livenet_fn_free_ndnvssmap(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * Constructors receive their arguments serialized into a RustBuffer and return the Long handle
     * that the clone, free and method functions of that type take; a failure is reported through
     * uniffi_out_err instead of the return value.
     */
    external fun uniffi_livenet_fn_constructor_jobmanager_new(`config`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun uniffi_livenet_fn_constructor_ndnvehcontrolmanager_new(`moduleId`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    /**
     * Synchronous functions return their result directly, here as a RustBuffer holding the
     * serialized value, and report errors only through the status argument, so its code has to be
     * checked before the buffer is read.
     */
    external fun uniffi_livenet_fn_func_job_db_file_infos(`dbPath`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun uniffi_livenet_fn_func_livenet_prepare_local_ready(`dataDomain`: RustBuffer.ByValue,`listenPort`: RustBuffer.ByValue,`logDir`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * No status argument and a Long result mark an async function: the Long is a future handle
     * whose result is read through the rust_future family matching the function's return type, and
     * errors arrive through the status given to complete.
     */
    external fun uniffi_livenet_fn_func_livenet_run_background_bootstrap(`listenPort`: RustBuffer.ByValue,`dataDomain`: RustBuffer.ByValue,`logDir`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_func_log_level(uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun uniffi_livenet_fn_func_modify_config(`newConfig`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_apply_runtime_config_defaults(`config`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_ndn_clear_cloud_connection_status_callback(uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_ndn_connect(uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_ndn_disconnect(uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_ndn_ensure_cloud_connection_tracking(
    ): Long

    external fun uniffi_livenet_fn_func_ndn_express(`packet`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_get_cloud_connection_status(uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun uniffi_livenet_fn_func_ndn_get_default_job_source_id(`org`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun uniffi_livenet_fn_func_ndn_get_runtime_defaults(uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun uniffi_livenet_fn_func_ndn_http_request(`request`: RustBuffer.ByValue,
    ): Long

    /**
     * Booleans cross the boundary as a Byte, as isHydrogen does here, plain integers such as
     * cloudConnType as Long, and strings in RustBuffer form.
     */
    external fun uniffi_livenet_fn_func_ndn_init_fh(`vehId`: RustBuffer.ByValue,`vehFHType`: RustBuffer.ByValue,`cloudConnType`: Long,`isHydrogen`: Byte,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_init_fh_from_runtime_defaults(
    ): Long

    /**
     * Callbacks are passed as Long handles rather than Kotlin objects; the native side reaches
     * them through the vtable that init set up for the matching callback interface.
     */
    external fun uniffi_livenet_fn_func_ndn_on_cloud_connection_status_changed(`callback`: Long,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_set_app_id(`value`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_ndn_set_cloud_connection_extra(`value`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_ndn_set_cloud_connection_status_callback(`callback`: Long,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_set_fh(`vehId`: RustBuffer.ByValue,`vehFHType`: RustBuffer.ByValue,`fhUrl`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_ndn_set_fh_from_current_vin(`vehId`: RustBuffer.ByValue,`vehFHType`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_set_jwt(`value`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_vss_map_new(`vehVin`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_func_ndn_wait_cloud_connected(
    ): Long

    external fun uniffi_livenet_fn_func_set_log_level(`maxLevel`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_set_log_modules(`modules`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_func_set_logger(`logger`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * Method functions take the object handle as ptr first, then their arguments; expiration
     * crosses as a plain Long while the other values are serialized.
     */
    external fun uniffi_livenet_fn_method_jobmanager_create_job(`ptr`: Long,`orgId`: RustBuffer.ByValue,`joblistName`: RustBuffer.ByValue,`expiration`: Long,`jobParam`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_done_job(`ptr`: Long,`jobGuid`: RustBuffer.ByValue,`orgId`: RustBuffer.ByValue,`progressparam`: RustBuffer.ByValue,`result`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_get_active_jobs(`ptr`: Long,`orgId`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_get_all_joblists(`ptr`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_is_job_finished(`ptr`: Long,`jobGuid`: RustBuffer.ByValue,`orgId`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_load_db_jobs(`ptr`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_progress_job(`ptr`: Long,`jobGuid`: RustBuffer.ByValue,`orgId`: RustBuffer.ByValue,`progressparam`: RustBuffer.ByValue,`progressResult`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_subscribe_joblist(`ptr`: Long,`jobListInfo`: RustBuffer.ByValue,`callback`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_subscribe_joblist_typed(`ptr`: Long,`jobListInfo`: RustBuffer.ByValue,`callback`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_unsubscribe_joblist(`ptr`: Long,`jobListInfo`: RustBuffer.ByValue,`joblistGroup`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_jobmanager_unsubscribe_joblist_group(`ptr`: Long,`joblistGroup`: RustBuffer.ByValue,
    ): Long

    /**
     * Here timeoutMs is a RustBuffer, serialized like the strings, whereas get_result_with_timeout
     * takes its timeout as a plain Long.
     */
    external fun uniffi_livenet_fn_method_ndnvehcontrolmanager_await_result(`ptr`: Long,`cmd`: RustBuffer.ByValue,`trigger`: RustBuffer.ByValue,`timeoutMs`: RustBuffer.ByValue,
    ): Long

    /**
     * execute takes both a serialized timeout and a callback handle, so it combines the async
     * future result with calls back into Kotlin through the NdnVehControlExecuteCallback vtable.
     */
    external fun uniffi_livenet_fn_method_ndnvehcontrolmanager_execute(`ptr`: Long,`cmd`: RustBuffer.ByValue,`trigger`: RustBuffer.ByValue,`payload`: RustBuffer.ByValue,`timeoutMs`: RustBuffer.ByValue,`callback`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvehcontrolmanager_get_result(`ptr`: Long,`cmd`: RustBuffer.ByValue,`trigger`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvehcontrolmanager_get_result_with_timeout(`ptr`: Long,`cmd`: RustBuffer.ByValue,`trigger`: RustBuffer.ByValue,`timeoutMs`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvehcontrolmanager_send(`ptr`: Long,`cmd`: RustBuffer.ByValue,`trigger`: RustBuffer.ByValue,`payload`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_apply_subscription_universe(`ptr`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_ensure_subscription_universe_includes(`ptr`: Long,`keys`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_get(`ptr`: Long,`key`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_get_batch(`ptr`: Long,`keys`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_get_template(`ptr`: Long,`template`: RustBuffer.ByValue,`key`: RustBuffer.ByValue,
    ): Long

    /**
     * Unlike the other NdnVssMap methods, registering the recovery-ready callback is synchronous:
     * it returns nothing and reports failure through uniffi_out_err.
     */
    external fun uniffi_livenet_fn_method_ndnvssmap_register_recovery_ready_callback(`ptr`: Long,`callback`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * ttl is a plain Long while syncToCloud and cloudConnType are serialized; in the subscribe
     * methods further down, cloudConnType is a Byte instead.
     */
    external fun uniffi_livenet_fn_method_ndnvssmap_set(`ptr`: Long,`key`: RustBuffer.ByValue,`value`: RustBuffer.ByValue,`syncToCloud`: RustBuffer.ByValue,`cloudConnType`: RustBuffer.ByValue,`ttl`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_batch_by_cloud(`ptr`: Long,`batch`: RustBuffer.ByValue,`gid`: RustBuffer.ByValue,`ttl`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_by_cloud(`ptr`: Long,`key`: RustBuffer.ByValue,`value`: RustBuffer.ByValue,`gen`: RustBuffer.ByValue,`gid`: RustBuffer.ByValue,`ttl`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_by_local(`ptr`: Long,`key`: RustBuffer.ByValue,`value`: RustBuffer.ByValue,`areaCode`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_by_template_path(`ptr`: Long,`template`: RustBuffer.ByValue,`path`: RustBuffer.ByValue,`value`: RustBuffer.ByValue,`syncToCloud`: RustBuffer.ByValue,`cloudConnType`: RustBuffer.ByValue,`ttl`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_by_template_path_by_cloud(`ptr`: Long,`template`: RustBuffer.ByValue,`path`: RustBuffer.ByValue,`value`: RustBuffer.ByValue,`gen`: RustBuffer.ByValue,`gid`: RustBuffer.ByValue,`ttl`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_pub_sub_info(`ptr`: Long,`info`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_subscription_universe(`ptr`: Long,`keys`: RustBuffer.ByValue,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_set_template_by_local(`ptr`: Long,`template`: RustBuffer.ByValue,`path`: RustBuffer.ByValue,`valueJson`: RustBuffer.ByValue,`areaCode`: RustBuffer.ByValue,
    ): Long

    /**
     * stop is the other synchronous method of this type, so it returns only when the native call
     * has finished, with no future handle to drive.
     */
    external fun uniffi_livenet_fn_method_ndnvssmap_stop(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    external fun uniffi_livenet_fn_method_ndnvssmap_subscribe_template_with_callback(`ptr`: Long,`template`: RustBuffer.ByValue,`label`: RustBuffer.ByValue,`cloudConnType`: Byte,`callback`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_subscribe_with_callback(`ptr`: Long,`key`: RustBuffer.ByValue,`cloudConnType`: Byte,`callback`: Long,
    ): Long

    external fun uniffi_livenet_fn_method_ndnvssmap_unsubscribe(`ptr`: Long,`subId`: RustBuffer.ByValue,
    ): Long

    /**
     * A JNA Structure parameter without ByValue is passed as a pointer, so each of these init
     * functions receives the address of its vtable structure rather than its fields on the stack.
     */
    external fun uniffi_livenet_fn_init_callback_vtable_jobsubscriptioncallback(`callbackStub`: UniffiVTableCallbackInterfaceJobSubscriptionCallback,
    ): Unit

    external fun uniffi_livenet_fn_init_callback_vtable_jobtypedsubscriptioncallback(`callbackStub`: UniffiVTableCallbackInterfaceJobTypedSubscriptionCallback,
    ): Unit

    external fun uniffi_livenet_fn_init_callback_vtable_logger(`callbackStub`: UniffiVTableCallbackInterfaceLogger,
    ): Unit

    external fun uniffi_livenet_fn_init_callback_vtable_ndncloudconnectionstatuscallback(`callbackStub`: UniffiVTableCallbackInterfaceNdnCloudConnectionStatusCallback,
    ): Unit

    external fun uniffi_livenet_fn_init_callback_vtable_ndnvehcontrolexecutecallback(`callbackStub`: UniffiVTableCallbackInterfaceNdnVehControlExecuteCallback,
    ): Unit

    external fun uniffi_livenet_fn_init_callback_vtable_vssrecoveryreadycallback(`callbackStub`: UniffiVTableCallbackInterfaceVssRecoveryReadyCallback,
    ): Unit

    external fun uniffi_livenet_fn_init_callback_vtable_vsssubscriptioncallback(`callbackStub`: UniffiVTableCallbackInterfaceVssSubscriptionCallback,
    ): Unit

    /**
     * Buffer management for the RustBuffer values used above: alloc makes a buffer of the given
     * size, from_bytes builds one from a ForeignBytes view, free releases one, and reserve grows
     * one by additional bytes.
     */
    external fun ffi_livenet_rustbuffer_alloc(`size`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun ffi_livenet_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun ffi_livenet_rustbuffer_free(`buf`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * reserve takes the buffer by value and returns a buffer value, so the returned one is the
     * buffer to use afterwards.
     */
    external fun ffi_livenet_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Each return type has four functions: poll is called with a continuation callback and
     * callbackData that come back when the future can make progress, complete is called once it is
     * ready to take the result and status, and free releases the handle at the end; cancel stops a
     * future that is no longer wanted.
     */
    external fun ffi_livenet_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_u8(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_u8(`handle`: Long,
    ): Unit

    /**
     * Kotlin has only signed integers here, so an unsigned u8 shares Byte with i8: a u8 result of
     * 200 arrives as the Byte -56, since 200 - 256 = -56, and has to be converted back by the
     * caller.
     */
    external fun ffi_livenet_rust_future_complete_u8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Byte

    external fun ffi_livenet_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_i8(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_i8(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_complete_i8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Byte

    external fun ffi_livenet_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_u16(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_u16(`handle`: Long,
    ): Unit

    /**
     * u16 results travel as Short the same way: 65535 reads as -1 until it is widened with an
     * unsigned conversion.
     */
    external fun ffi_livenet_rust_future_complete_u16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Short

    external fun ffi_livenet_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_i16(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_i16(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_complete_i16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Short

    external fun ffi_livenet_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_u32(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_u32(`handle`: Long,
    ): Unit

    /**
     * u32 results use Int: 4294967295 reads as -1, and 3000000000 as -1294967296.
     */
    external fun ffi_livenet_rust_future_complete_u32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Int

    external fun ffi_livenet_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_i32(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_i32(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_complete_i32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Int

    external fun ffi_livenet_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_u64(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_u64(`handle`: Long,
    ): Unit

    /**
     * u64 results share Long with i64, so any value above Long.MAX_VALUE, 9223372036854775807,
     * comes back negative.
     */
    external fun ffi_livenet_rust_future_complete_u64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun ffi_livenet_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_i64(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_i64(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_complete_i64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun ffi_livenet_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_f32(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_f32(`handle`: Long,
    ): Unit

    /**
     * Floating-point results need no conversion: f32 maps to Float and f64 to Double.
     */
    external fun ffi_livenet_rust_future_complete_f32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Float

    external fun ffi_livenet_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_f64(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_f64(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_complete_f64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Double

    external fun ffi_livenet_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit

    /**
     * Compound async results come back as a RustBuffer holding the serialized value, to be read
     * only after the status shows success, just as with synchronous RustBuffer results.
     */
    external fun ffi_livenet_rust_future_complete_rust_buffer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun ffi_livenet_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_cancel_void(`handle`: Long,
    ): Unit

    external fun ffi_livenet_rust_future_free_void(`handle`: Long,
    ): Unit

    /**
     * Async functions with no result still finish here: the Unit return carries nothing, and only
     * the status written into uniffi_out_err tells success from failure.
     */
    external fun ffi_livenet_rust_future_complete_void(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit

}
