/*
 * Methods that return a WritableMap answer synchronously and may return null. Those that take a
 * Promise answer later through it, so an implementation has to settle that promise.
 */
package walletkey

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/** The phone wallet's car-key calls the RN wallet-key bridge (LXWalletKeyBridgeModule) forwards. */
interface WalletKeyService {
    fun createCSR(request: ReadableMap): WritableMap?
    fun getHardwareInfo(): WritableMap?
    fun getSharingAttestation(request: ReadableMap): WritableMap?
    fun canAddPass(request: ReadableMap, promise: Promise)
    fun addPass(request: ReadableMap, promise: Promise)
    fun validateCertificate(request: ReadableMap): WritableMap?
    fun getPassDeviceId(request: ReadableMap, promise: Promise)
}
