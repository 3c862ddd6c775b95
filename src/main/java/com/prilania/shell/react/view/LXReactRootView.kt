/*
 * Wraps a React root view in a frame that fills it, lays a debug watermark over it, and forwards
 * each real size change of the wrapper to ReactDimensionsDispatcher after the React root has had a
 * main-thread pass, logging both views' sizes under one tag.
 */
package com.prilania.shell.react.view

import android.content.Context
import android.widget.FrameLayout
import com.facebook.react.ReactRootView
import com.prilania.shell.react.wrapper.LXReactBean
import dimensions.ReactDimensionsDispatcher
import logging.Logger

class LXReactRootView(context: Context, private val reactRootView: ReactRootView, reactBean: LXReactBean) : FrameLayout(context) {
    
    private val logTag = "RNDimensionsTrace"

    init {
        // Added before the watermark so the watermark, as the later child, draws on top.
        addView(reactRootView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val watermark = LXReactWatermark(context, reactBean)
        watermark.attachTo(this)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.log(logTag, "wrapper onSizeChanged rootId=${System.identityHashCode(reactRootView)} old=${oldw}x$oldh new=${w}x$h reactMeasured=${reactRootView.measuredWidth}x${reactRootView.measuredHeight} reactLayout=${reactRootView.width}x${reactRootView.height}")
        // Skips zero sizes and sizes equal to the previous ones; for example 1080x0 dispatches
        // nothing.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            // Dispatch the new size once the React root has had a chance to lay out
            reactRootView.post {
                Logger.log(logTag, "wrapper posted dispatch rootId=${System.identityHashCode(reactRootView)} captured=${w}x$h wrapperNow=${width}x$height reactMeasured=${reactRootView.measuredWidth}x${reactRootView.measuredHeight} reactLayout=${reactRootView.width}x${reactRootView.height} attached=${reactRootView.isAttachedToWindow} shown=${reactRootView.isShown}")
                // Sends the w and h captured at the size change, not whatever size the wrapper has
                // when the post runs.
                ReactDimensionsDispatcher.dispatch(reactRootView, w, h)
            }
        }
    }
}
