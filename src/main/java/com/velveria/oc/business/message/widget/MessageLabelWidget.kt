/*
 * Shows a row of small label icons inside an inflated layout. setup inflates the binding into this
 * RelativeLayout and prepares one ImageOptions and one LinearLayout.LayoutParams that every label
 * shares. setImageFromLabel then rebuilds the llLabel row from a list of beans, adding one
 * UniversalView for each bean with a non-empty icon. All three constructors call setup, so the
 * lateinit fields are normally set before anything else uses them.
 */
package com.velveria.oc.business.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ScreenUtils
import com.jalsania.load.widget.UniversalView
import com.jalsania.user.entity.responsebody.UserRes
import com.velveria.oc.business.message.R
import com.velveria.oc.business.message.databinding.LayoutLabelWidgetMessageBinding
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import image.ImageOptions

class MessageLabelWidget : RelativeLayout {
    /**
     * Assigned only in setup; reading it before setup has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LayoutLabelWidgetMessageBinding
    lateinit var mImageNormalOption: ImageOptions
    /**
     * The same params object is given to every label view added: 27 by 14 dp with a 4 dp start
     * margin.
     */
    lateinit var mParams: LinearLayout.LayoutParams

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context?) : super(context) {
        setup(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }

    private fun clearLabels() {
        // Each method first offers the call to PatchProxy; when the result reports isSupported,
        // the method returns without running its own body.
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5013983, arrayOfNulls<Class<*>?>(0), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        mBinding.llLabel.removeAllViews()
    }

    fun setup(context: Context?){
        val proxy = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 5013981, arrayOf<Class<*>?>(Context::class.java), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        mBinding = LayoutLabelWidgetMessageBinding.inflate(LayoutInflater.from(context),this, true);
        mImageNormalOption = ImageOptions(1)
        mImageNormalOption.setRequestCode(com.velveria.oc.business.message.R.mipmap.message_icon_label_default)
        mParams = LinearLayout.LayoutParams(ScreenUtils.dp2px(BaseApplication.getInstance(), 27f),ScreenUtils.dp2px(BaseApplication.getInstance(), 14f))
        mParams.marginStart = ScreenUtils.dp2px(BaseApplication.getInstance(), 4f)
    }

    fun setImageFromLabel(list: List<UserRes.VehicleLabelsBean>?) {
        val patchProxy =
            PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 5013982, arrayOf<Class<*>>(MutableList::class.java), Void.TYPE)
        if (patchProxy.isSupported) {
            return
        }
        // Old labels are removed first, so repeated calls replace the row instead of appending to
        // it; a null list leaves the row empty.
        clearLabels()
        if(list != null){
            for (bean in list) {
                if(!bean.icon.isNullOrEmpty()) {
                    val textView = UniversalView(context);
                    // The shared option is rewritten for each bean just before preloadImage reads
                    // it, so the path matches the view being added.
                    mImageNormalOption.setLocalPath(bean.icon)
                    textView.layoutParams = mParams;
                    textView.preloadImage(mImageNormalOption)
                    mBinding.llLabel.addView(textView)
                }
            }
        }
    }
}
