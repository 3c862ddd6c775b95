/*
 * A NestedScrollView used as the scrolling content of the nested-scroll layout; React Native sets
 * its size and places its children. onMeasure accepts the exact size from its specs without
 * measuring children. onLayout does nothing, so NestedScrollView never repositions what React
 * Native has placed. isFillViewport is set at construction.
 */
package com.prilania.android.rn.view.nestedscroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.NestedScrollingChild
import androidx.core.widget.NestedScrollView
import com.facebook.react.uimanager.MeasureSpecAssertions
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class LXRNNestedScrollContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context),
    NestedScrollingChild {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        isFillViewport = true
    }

    /**
     * Fails through MeasureSpecAssertions unless both specs are explicit, then takes their sizes
     * directly. super.onMeasure is skipped because children are not measured here.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    widthMeasureSpec,
                    heightMeasureSpec
                ),
                this,
                changeQuickRedirect,
                false,
                5017688,
                arrayOf(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        MeasureSpecAssertions.assertExplicitMeasureSpec(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * Children keep the positions React Native gave them; NestedScrollView's own child layout and
     * scroll clamping are not run.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 跳过父类的onLayout
    }

}
