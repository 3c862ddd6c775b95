/*
 * Connects ICertificate to native code: building an instance loads the ble_verify_lib library,
 * then the four external methods run natively. nativePtr starts at 0, and platformCapable wraps
 * the given capability in PlatformCapable.
 */
package com.velveria.lib.ble.tools.verify.rust

import com.velveria.lib.ble.tools.verify.IPlatformCapable
import com.velveria.lib.ble.tools.verify.PlatformCapable

/**
 * 对应Rust中的实现
 */
internal class RustCertificate(platformCapable: IPlatformCapable) : ICertificate {

    /** Rust证书实例地址 */
    var nativePtr: Long = 0

    /** 供native层调用的平台能力 */
    private val platformCapable = PlatformCapable(platformCapable)

    init {
        System.loadLibrary("ble_verify_lib")
    }

    external override fun certificateInit()

    external override fun certificateRelease()

    external override fun generateCsr(isClearCache: Boolean): ByteArray

    external override fun generateSharingAttestation(vinAscii: ByteArray): ByteArray
}
