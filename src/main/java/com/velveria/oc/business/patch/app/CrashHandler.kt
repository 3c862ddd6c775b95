/*
 * Counts crashes against the active hot patch, then passes each uncaught exception to the
 * process-wide handler that was installed before it. register must run first. It saves the
 * previous default handler and installs this one, so uncaughtException can record the crash
 * through HotPatchMetaStore and then forward it. Each method first calls PatchProxy.proxy and
 * returns early when the result reports isSupported.
 */
package com.velveria.oc.business.patch.app

import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.prilania.android.util.android.AppContextHolder
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger

class CrashHandler : Thread.UncaughtExceptionHandler {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until register runs, and stays null if no earlier default handler existed; in that case
     * a crash is only counted.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private fun recordCrash() {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5020734, arrayOf<Class<*>>(), Void.TYPE)
        if (proxy.isSupported) return
        val patchInfo: AppHotPatchPackageMeta? = AppHotPatch.patchInfo
        // A crash is counted only when AppHotPatch.patchInfo is set and passes invalidBean;
        // otherwise it goes unrecorded.
        if (patchInfo != null && !patchInfo.invalidBean()) {
            HotPatchMetaStore.incrementCrashCount(patchInfo)
        }
    }

    fun register() {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5020732, arrayOf<Class<*>>(), Void.TYPE)
        if (proxy.isSupported) return
        // The previous handler is read before this object replaces it; reading it afterwards would
        // return this handler, and forwarding would call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(t, e), this, changeQuickRedirect, false, 5020733,
                arrayOf<Class<*>>(Thread::class.java, Throwable::class.java), Void.TYPE
            )
        if (proxy.isSupported) return
        try {
            // Recording runs before forwarding, so the count is already written even if the
            // forwarded handler never returns.
            recordCrash()
            defaultHandler?.uncaughtException(t, e)
        } catch (exception: Exception) {
            exception.printStackTrace()
            AppLogger.errorFormat(exception?.message, exception)
            // A failure here is logged; it is rethrown only in debug mode.
            if (AppContextHolder.isDebugMode()) throw exception
        }
    }

}
