/*
 * Base activity that keeps findViewById results in a map keyed by view id, so repeated lookups of
 * the same id skip the view search. clearViews empties that map.
 */
package com.velveria.oc.m01.business.community.base

import android.view.View
import com.jalsania.base.base.BaseSupportActivity
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

open class BaseActivity : BaseSupportActivity() {
    @JvmField
    val views: MutableMap<Int, View> = mutableMapOf()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    open fun clearViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5001305,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        views.clear()
    }

    open fun findCachedView(id: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 5001306,
            arrayOf<Class<*>>(Int::class.java), View::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        // A hit returns the stored view. A miss calls findViewById and stores only a non-null
        // result, so an id that is not found is searched again on every call.
        return views[id] ?: findViewById<View>(id)?.also { views[id] = it }
    }
}
