/*
 * Extends the XRecyclerView arrow refresh header with a cache for view lookups by id and a
 * callback that reports each change in visible height. findCachedView stores findViewById results
 * in views, keyed by id, until clearViews empties the map. setVisibleHeight passes the height to
 * the base header and then notifies the registered VisibleHeightCallback with the same value. Each
 * of these methods asks PatchProxy first and skips its own body when the proxy reports the call as
 * supported.
 */
package com.velveria.oc.m01.business.community.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class MyArrowRefreshHeader : ArrowRefreshHeader {

    /**
     * onHeightChanged has an empty default body, so an implementer overrides it only when it needs
     * to.
     */
    interface VisibleHeightCallback {
        public fun onHeightChanged(i: Int) {}
    }

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    private var heightCallback: VisibleHeightCallback? = null

    @JvmField
    val views: MutableMap<Int, View> = LinkedHashMap()

    public fun clearViews() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                MyArrowRefreshHeader.changeQuickRedirect,
                false,
                5001450,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        views.clear()
    }

    fun findCachedView(i: Int): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(Integer.valueOf(i)),
            this,
            MyArrowRefreshHeader.changeQuickRedirect,
            false,
            5001451,
            arrayOf(Int::class.javaPrimitiveType!!),
            View::class.java
        )
        return if (result.isSupported) result.result as View? else {
            // Only successful lookups are stored, so a missing id is searched again on every call.
            var v = views[Integer.valueOf(i)]
            if (v == null) {
                v = findViewById(i)
                if (v != null) {
                    views[Integer.valueOf(i)] = v
                }
            }
            v
        }
    }

    fun setOnVisibleHeightCallback(callback: VisibleHeightCallback?) {
        // Only one callback is held: a new one replaces the old, and null removes it.
        heightCallback = callback
    }

    override fun setVisibleHeight(i: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(Integer.valueOf(i)),
                this,
                MyArrowRefreshHeader.changeQuickRedirect,
                false,
                5001449,
                arrayOf(Int::class.javaPrimitiveType!!),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The base header receives the new height before the callback is told about it.
        super.setVisibleHeight(i)
        heightCallback?.onHeightChanged(i)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
