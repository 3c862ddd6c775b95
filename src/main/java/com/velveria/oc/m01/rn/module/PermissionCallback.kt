/*
 * Adapts a React Native Promise to M01PermissionHelper's permission callbacks. A grant resolves
 * the promise with "granted" and a denial with "denied", so JavaScript gets a string either way
 * and this class never rejects it. With a null promise, both callbacks do nothing.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.facebook.react.bridge.Promise
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class PermissionCallback(private val promise: Promise?):M01PermissionHelper.PermissionCallbacks{

    override fun onPermissionsGranted() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5002162, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        promise?.resolve("granted")
    }

    override fun onPermissionDenied() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5002163, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        promise?.resolve("denied")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
