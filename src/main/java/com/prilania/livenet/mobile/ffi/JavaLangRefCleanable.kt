/*
 * Wraps a java.lang.ref.Cleaner.Cleanable so it satisfies UniffiCleaner.Cleanable, with clean
 * forwarding to the wrapped handle.
 */
package com.prilania.livenet.mobile.ffi

internal class JavaLangRefCleanable(
    val cleanable: java.lang.ref.Cleaner.Cleanable
) : UniffiCleaner.Cleanable {
    companion object {
        @JvmField var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null;
    }
    override fun clean() {
        var _patchProxy = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 307018499, arrayOf<Class<*>>(), Void.TYPE)
        if (_patchProxy.isSupported) return
        // A Cleaner's Cleanable runs its action at most once, so repeated calls do nothing
        // further.
        cleanable.clean()
    }
}
