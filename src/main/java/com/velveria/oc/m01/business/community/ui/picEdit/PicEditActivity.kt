/*
 * Hosts the picture-editing screen, built only from its layout resource, with no event or data
 * setup. Each overridden method first asks PatchProxy using the shared changeQuickRedirect. When
 * the result is supported, the method's own body is skipped; otherwise it runs normally.
 */
package com.velveria.oc.m01.business.community.ui.picEdit

import android.view.MotionEvent
import com.jalsania.base.base.LiSimpleActivity
import com.jalsania.base.utils.StatusBarUtils
import com.velveria.oc.m01.business.community.R
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class PicEditActivity : LiSimpleActivity() {
    companion object {
        /**
         * 动态补丁
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayout() = R.layout.community_activity_pic_edit

    override fun initEventAndData() {

    }
    override fun setStatusBar() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                5000566,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The base status bar setup runs first, so the dark-text and translucent settings below
        // are applied on top of it.
        super.setStatusBar()
        StatusBarUtils.setStatusBarDarkText(this) //设置状态栏黑字
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(event),
            this,
            changeQuickRedirect,
            false,
            5000567,
            arrayOf<Class<*>>(MotionEvent::class.java),
            Boolean::class.java
        )
        // A supported result supplies the touch return value directly, so the base handler never
        // sees the event.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return super.onTouchEvent(event)
    }
}
