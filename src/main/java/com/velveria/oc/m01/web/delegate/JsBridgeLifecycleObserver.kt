/*
 * Ties releasing the web handler delegate to the destruction of the host screen. When the observed
 * lifecycle reaches ON_DESTROY, the observer removes itself from the activity and then releases
 * the delegate.
 */
package com.velveria.oc.m01.web.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class JsBridgeLifecycleObserver(
    private val context: Context,
    private val delegate: WebHandlerDelegate,
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5003231,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) return
        // If the context is not a FragmentActivity, the cast throws before release is reached, so
        // the delegate is not released; any exception here is only printed.
        try {
            (context as FragmentActivity).lifecycle.removeObserver(this)
            delegate.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
