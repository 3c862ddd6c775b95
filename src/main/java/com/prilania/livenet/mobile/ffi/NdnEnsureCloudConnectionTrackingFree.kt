/*
 * Releases the native future for cloud connection tracking once it has completed or been dropped,
 * closing the poll, complete, free sequence for that handle.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnEnsureCloudConnectionTrackingFree : Function1<Long, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(handle: Long) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(handle), this, changeQuickRedirect, false, 307018599, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            return
        }
        // One call per handle; nothing may poll or complete it afterward.
        UniffiLib.ffi_livenet_rust_future_free_void(handle)
    }
}
