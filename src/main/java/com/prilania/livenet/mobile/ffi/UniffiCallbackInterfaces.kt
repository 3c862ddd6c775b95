/*
 * The vtables through which the native livenet library calls the Kotlin callback interfaces: each
 * entry looks up the registered object by its handle, lifts the arguments, calls the method and
 * reports a throw through the call status; free and clone manage the handle map entries.
 * UniffiLib installs every vtable when it is first loaded.
 */
package com.prilania.livenet.mobile.ffi

import com.sun.jna.Pointer

/**
 * Each of the seven singletons binds one callback interface to the native library: its method
 * objects adapt the native call signature to the Kotlin method, and uniffiFree and uniffiClone
 * keep that interface's handle map in step with the references the native side holds. Every method
 * object follows the same three steps: fetch the object from the converter's handle map, lift each
 * RustBuffer argument with the matching converter inside the lambda, and let
 * uniffiTraitInterfaceCall run it. The shared state is each converter's INSTANCE.handleMap, and
 * the vtable field with its register function hands all of an interface's entries to native code
 * at once.
 */
internal object uniffiCallbackInterfaceJobSubscriptionCallback {
    /**
     * uniffiOutReturn is left untouched here because the Kotlin method returns Unit, so there is
     * no result to write back.
     */
    internal object onJobUpdate : UniffiCallbackInterfaceJobSubscriptionCallbackMethod0 {
        override fun callback(uniffiHandle: Long, update: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeJobSubscriptionCallback.INSTANCE.handleMap.get(uniffiHandle)
            // The lift runs inside the first lambda, so a throw while decoding the buffer is
            // reported through uniffiCallStatus just like a throw from onJobUpdate; the second
            // lambda takes the Unit result and writes nothing.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onJobUpdate(FfiConverterTypeJobUpdate.lift(update)) }, { _: Unit -> })
        }
    }

    /**
     * Runs when the native side releases a handle; removing the map entry lets go of the Kotlin
     * object, so that handle must not be looked up again afterwards.
     */
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeJobSubscriptionCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Returns the Long produced by the handle map for the same object, and that value becomes
         * the handle of the native side's copy.
         */
        override fun callback(handle: Long): Long = FfiConverterTypeJobSubscriptionCallback.INSTANCE.handleMap.clone(handle)
    }

    /**
     * Slot order is free, clone, then the methods in their Method0, Method1 numbering, matching
     * the positional constructor. Holding the structure in a singleton field keeps it and its
     * callback objects reachable, which JNA needs because a callback collected while native code
     * holds its pointer can no longer be called.
     */
    internal var vtable = UniffiVTableCallbackInterfaceJobSubscriptionCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onJobUpdate,
    )

    internal fun register(lib: UniffiLib) {
        // Passes the structure by value through the init function named for this interface; the
        // other six objects do the same with their own init functions and vtables.
        lib.uniffi_livenet_fn_init_callback_vtable_jobsubscriptioncallback(vtable)
    }
}

/**
 * All three native entries here carry the same JobUpdate payload, so only the slot the native side
 * calls tells onCreate, onProgress and onDone apart.
 */
internal object uniffiCallbackInterfaceJobTypedSubscriptionCallback {
    internal object onCreate : UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod0 {
        override fun callback(uniffiHandle: Long, job: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeJobTypedSubscriptionCallback.INSTANCE.handleMap.get(uniffiHandle)
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onCreate(FfiConverterTypeJobUpdate.lift(job)) }, { _: Unit -> })
        }
    }

    internal object onProgress : UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod1 {
        override fun callback(uniffiHandle: Long, job: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeJobTypedSubscriptionCallback.INSTANCE.handleMap.get(uniffiHandle)
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onProgress(FfiConverterTypeJobUpdate.lift(job)) }, { _: Unit -> })
        }
    }

    internal object onDone : UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod2 {
        override fun callback(uniffiHandle: Long, job: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeJobTypedSubscriptionCallback.INSTANCE.handleMap.get(uniffiHandle)
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onDone(FfiConverterTypeJobUpdate.lift(job)) }, { _: Unit -> })
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeJobTypedSubscriptionCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long = FfiConverterTypeJobTypedSubscriptionCallback.INSTANCE.handleMap.clone(handle)
    }

    /**
     * Three method slots follow free and clone, in the order onCreate, onProgress, onDone; that
     * order must stay aligned with the Method0 to Method2 numbering of their interfaces.
     */
    internal var vtable = UniffiVTableCallbackInterfaceJobTypedSubscriptionCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onCreate,
        onProgress,
        onDone,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_livenet_fn_init_callback_vtable_jobtypedsubscriptioncallback(vtable)
    }
}

internal object uniffiCallbackInterfaceLogger {
    internal object log : UniffiCallbackInterfaceLoggerMethod0 {
        override fun callback(uniffiHandle: Long, level: RustBuffer.ByValue, tag: RustBuffer.ByValue, message: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeLogger.INSTANCE.handleMap.get(uniffiHandle)
            // All three buffers are decoded as strings and passed in the order level, tag,
            // message; level arrives as text, not as a number or enum.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.log(FfiConverterString.lift(level), FfiConverterString.lift(tag), FfiConverterString.lift(message)) }, { _: Unit -> })
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeLogger.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long = FfiConverterTypeLogger.INSTANCE.handleMap.clone(handle)
    }

    internal var vtable = UniffiVTableCallbackInterfaceLogger.UniffiByValue(
        uniffiFree,
        uniffiClone,
        log,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_livenet_fn_init_callback_vtable_logger(vtable)
    }
}

internal object uniffiCallbackInterfaceNdnCloudConnectionStatusCallback {
    internal object onStatusChanged : UniffiCallbackInterfaceNdnCloudConnectionStatusCallbackMethod0 {
        override fun callback(uniffiHandle: Long, status: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNdnCloudConnectionStatusCallback.INSTANCE.handleMap.get(uniffiHandle)
            // The status buffer is lifted as an NdnCloudConnectionStatusEvent, so onStatusChanged
            // receives a structured event rather than raw bytes.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onStatusChanged(FfiConverterTypeNdnCloudConnectionStatusEvent.lift(status)) }, { _: Unit -> })
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeNdnCloudConnectionStatusCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long = FfiConverterTypeNdnCloudConnectionStatusCallback.INSTANCE.handleMap.clone(handle)
    }

    internal var vtable = UniffiVTableCallbackInterfaceNdnCloudConnectionStatusCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onStatusChanged,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_livenet_fn_init_callback_vtable_ndncloudconnectionstatuscallback(vtable)
    }
}

/**
 * Five method objects share one handle map, so every stage of an execution reaches the same
 * registered NdnVehControlExecuteCallback through the same handle.
 */
internal object uniffiCallbackInterfaceNdnVehControlExecuteCallback {
    internal object onSent : UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod0 {
        override fun callback(uniffiHandle: Long, command: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.handleMap.get(uniffiHandle)
            // Only onSent decodes its buffer as a plain String; the other stages decode their
            // parameter of the same name as NdnVehControlResult.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onSent(FfiConverterString.lift(command)) }, { _: Unit -> })
        }
    }

    internal object onDone : UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod1 {
        override fun callback(uniffiHandle: Long, command: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.handleMap.get(uniffiHandle)
            // Although the parameter is called command, its bytes are lifted as an
            // NdnVehControlResult here, as they are in onProgress and onStateChanged.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onDone(FfiConverterTypeNdnVehControlResult.lift(command)) }, { _: Unit -> })
        }
    }

    internal object onProgress : UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod2 {
        override fun callback(uniffiHandle: Long, command: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.handleMap.get(uniffiHandle)
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onProgress(FfiConverterTypeNdnVehControlResult.lift(command)) }, { _: Unit -> })
        }
    }

    internal object onStateChanged : UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod3 {
        override fun callback(uniffiHandle: Long, command: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.handleMap.get(uniffiHandle)
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onStateChanged(FfiConverterTypeNdnVehControlResult.lift(command)) }, { _: Unit -> })
        }
    }

    internal object onError : UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod4 {
        override fun callback(uniffiHandle: Long, userSn: RustBuffer.ByValue, callSn: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.handleMap.get(uniffiHandle)
            // The first buffer, named userSn, is lifted as an optional string, so onError may
            // receive null; the second, named callSn, is lifted as an NdnVehControlError.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onError(FfiConverterOptionalString.lift(userSn), FfiConverterTypeNdnVehControlError.lift(callSn)) }, { _: Unit -> })
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long = FfiConverterTypeNdnVehControlExecuteCallback.INSTANCE.handleMap.clone(handle)
    }

    /**
     * Five method slots follow free and clone; their order onSent, onDone, onProgress,
     * onStateChanged, onError follows the Method0 to Method4 numbering, not the order in which
     * stages occur.
     */
    internal var vtable = UniffiVTableCallbackInterfaceNdnVehControlExecuteCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onSent,
        onDone,
        onProgress,
        onStateChanged,
        onError,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_livenet_fn_init_callback_vtable_ndnvehcontrolexecutecallback(vtable)
    }
}

/**
 * The only interface here whose method carries no payload, so its native entry takes just the
 * handle, the out pointer and the call status.
 */
internal object uniffiCallbackInterfaceVssRecoveryReadyCallback {
    internal object onReady : UniffiCallbackInterfaceVssRecoveryReadyCallbackMethod0 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeVssRecoveryReadyCallback.INSTANCE.handleMap.get(uniffiHandle)
            // With nothing to lift, the call itself is the only work inside the lambda, so any
            // throw reported through uniffiCallStatus comes from onReady.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onReady() }, { _: Unit -> })
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeVssRecoveryReadyCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long = FfiConverterTypeVssRecoveryReadyCallback.INSTANCE.handleMap.clone(handle)
    }

    internal var vtable = UniffiVTableCallbackInterfaceVssRecoveryReadyCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onReady,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_livenet_fn_init_callback_vtable_vssrecoveryreadycallback(vtable)
    }
}

internal object uniffiCallbackInterfaceVssSubscriptionCallback {
    internal object onDataChanged : UniffiCallbackInterfaceVssSubscriptionCallbackMethod0 {
        override fun callback(uniffiHandle: Long, data: RustBuffer.ByValue, key: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeVssSubscriptionCallback.INSTANCE.handleMap.get(uniffiHandle)
            // The data buffer is lifted as an NdnVssDataPoint and the key as a String, and they
            // reach onDataChanged in that order, data first.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onDataChanged(FfiConverterTypeNdnVssDataPoint.lift(data), FfiConverterString.lift(key)) }, { _: Unit -> })
        }
    }

    internal object onError : UniffiCallbackInterfaceVssSubscriptionCallbackMethod1 {
        override fun callback(uniffiHandle: Long, code: RustBuffer.ByValue, message: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeVssSubscriptionCallback.INSTANCE.handleMap.get(uniffiHandle)
            // Both code and message are lifted as strings; code is not decoded into a number or
            // enum before onError sees it.
            uniffiTraitInterfaceCall(uniffiCallStatus, { uniffiObj.onError(FfiConverterString.lift(code), FfiConverterString.lift(message)) }, { _: Unit -> })
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeVssSubscriptionCallback.INSTANCE.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long = FfiConverterTypeVssSubscriptionCallback.INSTANCE.handleMap.clone(handle)
    }

    /**
     * onDataChanged fills the Method0 slot and onError the Method1 slot, after free and clone.
     */
    internal var vtable = UniffiVTableCallbackInterfaceVssSubscriptionCallback.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onDataChanged,
        onError,
    )

    /**
     * Last of the seven registrations; like the others it passes only its own vtable to its own
     * init function.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_livenet_fn_init_callback_vtable_vsssubscriptioncallback(vtable)
    }
}
