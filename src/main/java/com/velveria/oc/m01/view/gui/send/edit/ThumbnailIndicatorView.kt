/*
 * Shows a bitmap thumbnail inside a custom RelativeLayout, sized to a caller-given width and a
 * fixed 50dp height, with a border view toggled visible or invisible. Every constructor inflates
 * the bound layout into this view, so mBinding is ready before any other method runs. Child views
 * found by id can be looked up through a map cache.
 */
package com.velveria.oc.m01.view.gui.send.edit

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jalsania.base.utils.ScreenUtils
import com.bumptech.glide.Glide
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.databinding.ThumbnailIndicatorBinding

class ThumbnailIndicatorView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    lateinit var mBinding: ThumbnailIndicatorBinding

    fun inflateLayout(context: Context?) {
        mBinding = ThumbnailIndicatorBinding.inflateWithParent(
            LayoutInflater.from(context), this, true
        )
    }

    fun setIndicatorVisible(visible: Boolean) {
        // INVISIBLE keeps the border's space in the layout, unlike GONE.
        mBinding.borderView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // Views already looked up by id
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only found views are cached, so a missing id is searched again on every call.
     */
    fun getCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (null == view) {
            view = findViewById(id)
            if (null != view) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun showThumbnail(bitmap: Bitmap, locked: Boolean, width: Int) {
        // Height is 50dp converted to pixels, e.g. 100px at density 2; the width is used as
        // passed.
        mBinding.containerLayout.layoutParams = RelativeLayout.LayoutParams(
            width,
            ScreenUtils.dp2px(M01Application.getAppContext(), 50f)
        )
        Glide.with(this)
            .load(bitmap)
            .centerCrop()
            .into(mBinding.imageView)
        // Shares borderView with setIndicatorVisible, so whichever call runs last decides its
        // visibility.
        mBinding.borderView.visibility = if (locked) View.VISIBLE else View.INVISIBLE
    }
}
