/*
 * Exposes WalletKey operations to React Native JavaScript by forwarding each call to a service
 * that it looks up from WalletKeyServiceProvider on every call. The provider is attached with the
 * React context at construction and detached in invalidate, so a service may be missing. Methods
 * that return a map fall back to a default map when the service is missing or returns null. The
 * promise-based pass methods instead reject with WALLET_KEY_NOT_INITIALIZED, or else hand the
 * promise to the service to settle. The async CSR and attestation variants resolve with the sync
 * result, so they never reject.
 */
package com.prilania.shell.react.vehicle

import android.os.RemoteException
import walletkey.WalletKeyService
import walletkey.WalletKeyServiceProvider
import com.facebook.fbreact.specs.NativeLXWalletKeyBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule

/**
 * WalletKey 交互桥接。
 */
@ReactModule(name = LXWalletKeyBridgeModule.NAME)
class LXWalletKeyBridgeModule(
    reactContext: ReactApplicationContext,
) : NativeLXWalletKeyBridgeModuleSpec(reactContext) {

    init {
        WalletKeyServiceProvider.attach(reactContext)
    }

    /**
     * Rejects the promise and returns null when no service is available, so callers must return at
     * once on null and leave the promise alone.
     */
    private fun serviceOrReject(promise: Promise): WalletKeyService? {
        val service = WalletKeyServiceProvider.service()
        if (service == null) {
            promise.reject(NOT_INITIALIZED, "WalletKey service 未注入")
            return null
        }
        return service
    }

    override fun createCSR(request: ReadableMap, promise: Promise) {
        // Resolves even when the service is missing, because createCSRSync always returns a map.
        promise.resolve(createCSRSync(request))
    }

    override fun createCSRSync(request: ReadableMap): WritableMap {
        val service = WalletKeyServiceProvider.service()
        if (service != null) {
            // A null result from the service is handled like a missing service and falls through
            // to the default map.
            service.createCSR(request)?.let { return it }
        }
        // The fallback keeps the csr key present so JavaScript readers always find it.
        return Arguments.createMap().apply {
            putString("csr", "")
        }
    }

    @Throws(RemoteException::class)
    override fun getHardwareInfo(): WritableMap {
        val service = WalletKeyServiceProvider.service()
        if (service != null) {
            service.getHardwareInfo()?.let { return it }
        }
        return Arguments.createMap().apply {
            // The fallback supplies payload as an empty nested map rather than leaving the key
            // absent.
            putMap("payload", Arguments.createMap())
        }
    }

    override fun getSharingAttestation(request: ReadableMap, promise: Promise) {
        promise.resolve(getSharingAttestationSync(request))
    }

    override fun getSharingAttestationSync(request: ReadableMap): WritableMap {
        val service = WalletKeyServiceProvider.service()
        if (service != null) {
            service.getSharingAttestation(request)?.let { return it }
        }
        return Arguments.createMap().apply {
            putString("attestation", "")
        }
    }

    override fun canAddPass(request: ReadableMap, promise: Promise) {
        val service = serviceOrReject(promise) ?: return
        // From here on, the service is responsible for settling the promise.
        service.canAddPass(request, promise)
    }

    override fun addPass(request: ReadableMap, promise: Promise) {
        val service = serviceOrReject(promise) ?: return
        service.addPass(request, promise)
    }

    override fun validateCertificate(request: ReadableMap): WritableMap {
        val service = WalletKeyServiceProvider.service()
        if (service != null) {
            service.validateCertificate(request)?.let { return it }
        }
        // With no service or no result, the certificate is reported as not valid.
        return Arguments.createMap().apply {
            putBoolean("valid", false)
        }
    }

    override fun getPassDeviceId(request: ReadableMap, promise: Promise) {
        val service = serviceOrReject(promise) ?: return
        service.getPassDeviceId(request, promise)
    }

    override fun invalidate() {
        // Pairs with the attach in init so the provider lets go of this context when the module is
        // torn down.
        WalletKeyServiceProvider.detach(reactApplicationContext)
        super.invalidate()
    }

    companion object {
        const val NAME = "LXWalletKeyBridgeModule"
        private const val NOT_INITIALIZED = "WALLET_KEY_NOT_INITIALIZED"
    }
}
