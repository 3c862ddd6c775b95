/*
 * Builds a bottom bar by inflating a layout into itself. Its confirm button reports a tap to an
 * optional callback and then closes the soft keyboard for the text input. Construction order
 * matters: the first init block inflates, the view properties are looked up next, and only then
 * does the second init attach the click listener. Every method, and the click lambda itself,
 * checks PatchProxy first and returns early when the result is supported.
 */
package com.velveria.oc.m01.business.community.ui.picEdit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velveria.oc.m01.business.community.R
import com.prilania.android.util.android.KeyboardUtils
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.jvm.JvmOverloads

class PicEditBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 动态补丁
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // 布局需先加载，下面的 findViewById 才能找到子视图
    init {
        LayoutInflater.from(context).inflate(R.layout.community_layout_pic_viewer_bottom, this, true)
    }

    private val confirmView: ImageView = findViewById(R.id.textConfirmView)
    private val labelRecyclerView: RecyclerView = findViewById(R.id.labelRecyclerView)
    private val inputView: EditText = findViewById(R.id.inputView)
    private var callback: BottomLayoutCallback? = null

    /**
     * This block must stay below the view properties. Kotlin runs initialisers in declaration
     * order, so placed earlier, confirmView would not yet be assigned here.
     */
    init {
        bindClickListener()
    }


    private fun bindClickListener() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                5000635,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        confirmView.setOnClickListener {
            FedDataAutoTrackHelper.fedTrackViewOnClick(it)
            // Unlike the method-level checks, this one passes the layout and the clicked view as
            // arguments, with a null target and the flag set to true.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, it),
                    null,
                    changeQuickRedirect,
                    true,
                    5000637,
                    arrayOf<Class<*>>(PicEditBottomLayout::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@setOnClickListener
            }
            // With no callback set, the tap is still tracked and the keyboard is still hidden.
            callback?.onConfirm()

            //隐藏键盘
            hideInputKeyboard()
        }
    }


    fun hideInputKeyboard() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                5000636,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        KeyboardUtils.hideKeyboardForView(inputView)
    }


    /**
     * 点击监听
     */
    fun setBottomLayoutCallback(callback: BottomLayoutCallback?) {
        // Passing null removes the callback, so later confirm taps only hide the keyboard.
        this.callback = callback
    }

    interface BottomLayoutCallback {
        /**
         * 点击确认（完成）按钮
         */
        fun onConfirm()

    }
}
