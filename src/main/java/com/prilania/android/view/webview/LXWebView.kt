/*
 * Extends BridgeWebView so that it installs its own LxBridgeWebViewClient and forwards scroll and
 * size changes to optional listeners. On each scroll it passes on the raw offsets, then signals
 * the top when the vertical offset is zero, or otherwise the bottom. Each listener is a single
 * field, so setting a new one replaces the old one and null turns it off.
 */
package com.prilania.android.view.webview

import android.content.Context
import android.util.AttributeSet
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

open class LXWebView : BridgeWebView {
    private var enabled = true
    private var sizeChangedListener: OnSizeChangedListener? = null
    private var scrollListener: OnScrollChangeListener? = null

    interface OnScrollChangeListener {
        /**
         * onPageTop and onPageEnd have empty defaults, so an implementer only has to provide
         * onScrollChanged.
         */
        fun onPageTop() {}
        fun onPageEnd() {}
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    interface OnSizeChangedListener {
        fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
    }

    companion object {
        @JvmStatic
        var JS_BRIDGE_PACKAGE_LIST: List<String> = mutableListOf()
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        scrollListener = listener
    }

    fun setOnSizeChangedListener(listener: OnSizeChangedListener?) {
        sizeChangedListener = listener
    }

    /**
     * BridgeWebView calls this to create its client; passing this gives LxBridgeWebViewClient
     * access to the view.
     */
    override fun generateBridgeWebViewClient(): BridgeWebViewClient {
        return LxBridgeWebViewClient(this)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollListener != null) {
            scrollListener!!.onScrollChanged(l, t, oldl, oldt)
            // onPageEnd is called only when the bottom edge reaches the end of the content
            // (contentHeight scaled to pixels).
            if (t == 0) {
                // The top check comes first: at t == 0 the end check is skipped, so a page shorter
                // than the view reports only onPageTop.
                scrollListener!!.onPageTop()
            } else if (contentHeight * scale - (height + t) < 1) {
                // Example: a contentHeight of 1000 at scale 2.0 is 2000 px; with height 800 and t
                // 1200 the difference is 0, which is below 1, so onPageEnd fires.
                scrollListener!!.onPageEnd()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (sizeChangedListener != null) {
            sizeChangedListener!!.onSizeChanged(w, h, oldw, oldh)
        }
    }

}
