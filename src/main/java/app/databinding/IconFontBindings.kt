/*
 * Data Binding adapter for the "font_code" attribute that turns an icon-font glyph code into a
 * drawable and sets it on an IconFontImageView, always at 28dp in the common gray color.
 */
package app.databinding

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.velveria.oc.m01.common.R
import com.prilania.android.util.android.SizeUtils
import com.prilania.android.view.iconfont.IconFontImageView
import com.prilania.android.view.iconfont.IconFontUtils

/**
 * 字体图标显示Binding
 */
object IconFontBindings {

    @JvmStatic
    @BindingAdapter("font_code")
    fun setFontCode(iconFontImageView: IconFontImageView, code: String?) {
        // Each binding builds a new drawable, converting 28dp to pixels for the device; the code
        // is passed on unchanged, even when null.
        iconFontImageView.setImageDrawable(
            IconFontUtils.createIconDrawable(
                iconFontImageView.context,
                code,
                SizeUtils.dpToPx(28F),
                ContextCompat.getColor(iconFontImageView.context, R.color.comm_icon_gray)
            )
        )
    }

}
