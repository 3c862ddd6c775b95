package com.jalsania.base.widget

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

/** A centred dialog of a given layout and width (the app's confirm/cancel dialogs). */
class CustomMediaConfirmDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    /** Sets layoutId as the content, centred, width px wide and as tall as its content. */
    fun initContentView(context: Context, layoutId: Int, width: Int) {
        setContentView(layoutId)
        window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.CENTER
                this.width = width
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
