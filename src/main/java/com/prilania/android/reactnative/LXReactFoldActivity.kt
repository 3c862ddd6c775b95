/*
 * Registers this activity under an ARouter path and gives it its own view cache. clearViewCache
 * and findCachedView are overridden to use only viewCache3 and do not call super, so lookups here
 * never fill or clear any cache held by the superclasses.
 */
package com.prilania.android.reactnative

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

@Route(path = "/chjlibreactnative/reactfold")
class LXReactFoldActivity : LXReactActivity() {
    /**
     * Filled only by findCachedView below and emptied only by clearViewCache; it holds found views
     * only.
     */
    @JvmField
    var viewCache3: MutableMap<Int, View> = mutableMapOf()

    public override fun clearViewCache() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5019437,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        viewCache3.clear()
    }

    public override fun findCachedView(i: Int): View? {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(Integer.valueOf(i)),
            this,
            changeQuickRedirect,
            false,
            5019438,
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
            View::class.java
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as View?
        }
        // Same lookup as the base version: a hit returns at once, a found view is stored, and a
        // missing id stays uncached.
        var view = viewCache3[i]
        if (view == null) {
            val findViewById = findViewById<View?>(i)
            if (findViewById == null) {
                view = null
            } else {
                viewCache3[i] = findViewById
                view = findViewById
            }
        }
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
