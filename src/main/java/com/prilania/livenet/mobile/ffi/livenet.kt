/*
 * The livenet library's top-level functions as Kotlin calls: runtime start-up (local preparation,
 * background bootstrap), the cloud connection (connect, status, status callback, wait), the
 * forwarding host (FH) set-up, VSS map creation and the job database listing. Synchronous calls
 * check the returned call status; async ones drive the native future through uniffiRustCallAsync.
 */
package com.prilania.livenet.mobile.ffi

/** The native library's name; a system property may point at another build of it. */
fun findLibraryName(componentName: String): String {
    // When set, the property's value is returned as given; the default "livenet" does not depend
    // on componentName.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "livenet"
}

/**
 * This runs synchronously: an error status becomes an NdnException through
 * NdnException.ErrorHandler, and a panic becomes an InternalException. A null cloudConnectionExtra
 * is passed as an absent optional string.
 */
@Throws(NdnException::class)
fun livenetPrepareLocalReady(appId: String, cloudConnectionExtra: String?, config: Map<String, String>) =
    uniffiRustCallWithError(NdnException.ErrorHandler) { status ->
        UniffiLib.uniffi_livenet_fn_func_livenet_prepare_local_ready(
            FfiConverterString.lower(appId),
            FfiConverterOptionalString.lower(cloudConnectionExtra),
            FfiConverterMapStringString.lower(config),
            status,
        )
    }

/**
 * The native function only creates a future handle. uniffiRustCallAsync polls it until it is
 * ready, then completes and lifts it, and frees it in every case, including when completion throws
 * or the coroutine is cancelled.
 */
@Throws(NdnException::class)
suspend fun livenetRunBackgroundBootstrap(jwt: String?, cloudConnectionExtra: String?, config: Map<String, String>) {
    // The lifted value is dropped, so callers get Unit.
    uniffiRustCallAsync(
        UniffiLib.uniffi_livenet_fn_func_livenet_run_background_bootstrap(
            FfiConverterOptionalString.lower(jwt),
            FfiConverterOptionalString.lower(cloudConnectionExtra),
            FfiConverterMapStringString.lower(config),
        ),
        LivenetRunBackgroundBootstrapPoll,
        LivenetRunBackgroundBootstrapComplete,
        LivenetRunBackgroundBootstrapFree,
        LivenetRunBackgroundBootstrapIgnore,
        NdnException.ErrorHandler,
    )
}

/**
 * Synchronous; a failure is thrown as NdnException.
 */
@Throws(NdnException::class)
fun ndnConnect() = uniffiRustCallWithError(NdnException.ErrorHandler) { status ->
    UniffiLib.uniffi_livenet_fn_func_ndn_connect(status)
}

@Throws(NdnException::class)
fun ndnDisconnect() = uniffiRustCallWithError(NdnException.ErrorHandler) { status ->
    UniffiLib.uniffi_livenet_fn_func_ndn_disconnect(status)
}

/**
 * There is no declared error type, so an error status frees its buffer and is thrown as
 * InternalException("Unexpected CALL_ERROR").
 */
fun ndnClearCloudConnectionStatusCallback() = uniffiRustCall { status ->
    UniffiLib.uniffi_livenet_fn_func_ndn_clear_cloud_connection_status_callback(status)
}

/**
 * The status is checked before lifting, so a failed call never reaches the converter.
 */
fun ndnGetCloudConnectionStatus(): NdnCloudConnectionStatus = FfiConverterTypeNdnCloudConnectionStatus.lift(
    uniffiRustCall { status -> UniffiLib.uniffi_livenet_fn_func_ndn_get_cloud_connection_status(status) },
)

/**
 * The defaults are lifted only after the call status shows success.
 */
@Throws(NdnException::class)
fun ndnGetRuntimeDefaults(): NdnRuntimeDefaults = FfiConverterTypeNdnRuntimeDefaults.lift(
    uniffiRustCallWithError(NdnException.ErrorHandler) { status ->
        UniffiLib.uniffi_livenet_fn_func_ndn_get_runtime_defaults(status)
    },
)

/**
 * Passing null sends an absent value rather than an empty string.
 */
@Throws(NdnException::class)
fun ndnSetCloudConnectionExtra(value: String?) = uniffiRustCallWithError(NdnException.ErrorHandler) { status ->
    UniffiLib.uniffi_livenet_fn_func_ndn_set_cloud_connection_extra(FfiConverterOptionalString.lower(value), status)
}

/**
 * All three strings are required; ndnSetFhFromCurrentVin takes only host and targetType.
 */
@Throws(NdnException::class)
fun ndnSetFh(host: String, targetType: String, targetId: String) = uniffiRustCallWithError(NdnException.ErrorHandler) { status ->
    UniffiLib.uniffi_livenet_fn_func_ndn_set_fh(
        FfiConverterString.lower(host),
        FfiConverterString.lower(targetType),
        FfiConverterString.lower(targetId),
        status,
    )
}

/**
 * The four NdnSetFhFromCurrentVin objects are used in order as the poll, complete, free and lift
 * steps.
 */
@Throws(NdnException::class)
suspend fun ndnSetFhFromCurrentVin(host: String, targetType: String) {
    uniffiRustCallAsync(
        UniffiLib.uniffi_livenet_fn_func_ndn_set_fh_from_current_vin(FfiConverterString.lower(host), FfiConverterString.lower(targetType)),
        NdnSetFhFromCurrentVin2,
        NdnSetFhFromCurrentVin3,
        NdnSetFhFromCurrentVin4,
        NdnSetFhFromCurrentVin5,
        NdnException.ErrorHandler,
    )
}

/**
 * The jwt is lowered when the future is created, before the first poll.
 */
@Throws(NdnException::class)
suspend fun ndnSetJwt(jwt: String) {
    uniffiRustCallAsync(
        UniffiLib.uniffi_livenet_fn_func_ndn_set_jwt(FfiConverterString.lower(jwt)),
        NdnSetJwt2,
        NdnSetJwt3,
        NdnSetJwt4,
        NdnSetJwt5,
        NdnException.ErrorHandler,
    )
}

/**
 * The callback is lowered through the callback-interface converter's INSTANCE before the future
 * exists; ndnClearCloudConnectionStatusCallback is the synchronous way to clear it.
 */
@Throws(NdnException::class)
suspend fun ndnSetCloudConnectionStatusCallback(callback: NdnCloudConnectionStatusCallback) {
    uniffiRustCallAsync(
        UniffiLib.uniffi_livenet_fn_func_ndn_set_cloud_connection_status_callback(
            FfiConverterTypeNdnCloudConnectionStatusCallback.INSTANCE.lower(callback),
        ),
        NdnSetCloudConnectionStatusCallback2,
        NdnSetCloudConnectionStatusCallback3,
        NdnSetCloudConnectionStatusCallback4,
        NdnSetCloudConnectionStatusCallback5,
        NdnException.ErrorHandler,
    )
}

@Throws(NdnException::class)
suspend fun ndnEnsureCloudConnectionTracking() {
    uniffiRustCallAsync(
        UniffiLib.uniffi_livenet_fn_func_ndn_ensure_cloud_connection_tracking(),
        NdnEnsureCloudConnectionTrackingPoll,
        NdnEnsureCloudConnectionTrackingComplete,
        NdnEnsureCloudConnectionTrackingFree,
        NdnEnsureCloudConnectionTrackingIgnore,
        NdnException.ErrorHandler,
    )
}

@Throws(NdnException::class)
suspend fun ndnInitFhFromRuntimeDefaults() {
    uniffiRustCallAsync(
        UniffiLib.uniffi_livenet_fn_func_ndn_init_fh_from_runtime_defaults(),
        NdnInitFhFromRuntimeDefaultsPoll,
        NdnInitFhFromRuntimeDefaultsComplete,
        NdnInitFhFromRuntimeDefaultsFree,
        NdnInitFhFromRuntimeDefaultsResult,
        NdnException.ErrorHandler,
    )
}

/**
 * The polling loop suspends again after every poll result that is not ready, so this returns only
 * once the native future reports ready or completes with an error.
 */
@Throws(NdnException::class)
suspend fun ndnWaitCloudConnected() {
    uniffiRustCallAsync(
        UniffiLib.uniffi_livenet_fn_func_ndn_wait_cloud_connected(),
        NdnWaitCloudConnectedPoll,
        NdnWaitCloudConnectedComplete,
        NdnWaitCloudConnectedFree,
        NdnWaitCloudConnectedDone,
        NdnException.ErrorHandler,
    )
}

/**
 * Unlike the other async calls, this returns the lifted NdnVssMap, and its errors come as
 * NdnVssMapException.
 */
@Throws(NdnVssMapException::class)
suspend fun ndnVssMapNew(options: NdnVssMapOptions): NdnVssMap = uniffiRustCallAsync(
    UniffiLib.uniffi_livenet_fn_func_ndn_vss_map_new(FfiConverterTypeNdnVSSMapOptions.lower(options)),
    NdnVssMapNew2,
    NdnVssMapNew3,
    NdnVssMapNew4,
    NdnVssMapNew5,
    NdnVssMapException.ErrorHandler,
)

/**
 * The returned buffer is lifted into a list of strings only when the status shows success; errors
 * come as JobException.
 */
@Throws(JobException::class)
fun jobDbFileInfos(dbDir: String): List<String> = FfiConverterSequenceString.lift(
    uniffiRustCallWithError(JobException.ErrorHandler) { status ->
        UniffiLib.uniffi_livenet_fn_func_job_db_file_infos(FfiConverterString.lower(dbDir), status)
    },
)

/**
 * Logging calls report their failures as LogException instead of NdnException.
 */
@Throws(LogException::class)
fun setLogLevel(maxLevel: String) = uniffiRustCallWithError(LogException.ErrorHandler) { status ->
    UniffiLib.uniffi_livenet_fn_func_set_log_level(FfiConverterString.lower(maxLevel), status)
}

@Throws(LogException::class)
fun setLogModules(modules: List<String>) = uniffiRustCallWithError(LogException.ErrorHandler) { status ->
    UniffiLib.uniffi_livenet_fn_func_set_log_modules(FfiConverterSequenceString.lower(modules), status)
}

/**
 * The logger is lowered through FfiConverterTypeLogger.INSTANCE before the synchronous call.
 */
@Throws(LogException::class)
fun setLogger(logger: Logger) = uniffiRustCallWithError(LogException.ErrorHandler) { status ->
    UniffiLib.uniffi_livenet_fn_func_set_logger(FfiConverterTypeLogger.INSTANCE.lower(logger), status)
}
