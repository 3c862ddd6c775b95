/*
 * Bundles two string lists with an optional callback, all taken from constructor arguments that
 * default to empty lists and null. The setters for keys and paths go through PatchProxy.proxy and
 * skip the assignment when it reports supported, while callback is a plain property.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class VehicleMapObject(keys: List<String> = listOf(), paths: List<String> = listOf(), callback: CallbackFunParams1<List<String>>? = null) {

    /**
     * The initializer writes the backing field directly, so constructor values never pass through
     * the proxied setter.
     */
    var keys: List<String> =
            keys
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5022023, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return

            }
            field = value
        }
    var paths: List<String> =
            paths
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5022024, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return

            }
            field = value
        }
    var callback: CallbackFunParams1<List<String>>? = callback

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
