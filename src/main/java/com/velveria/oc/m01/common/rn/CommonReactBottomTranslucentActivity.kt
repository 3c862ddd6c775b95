/*
 * A React activity whose window sits at the bottom of the screen at full width. It takes its
 * height from the "dialogHeight" extra and slides out downward when it finishes.
 */
package com.velveria.oc.m01.common.rn

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velveria.oc.m01.common.R
import com.prilania.android.reactnative.LXReactActivity

@Route(path = "/common/react/bottomTranslucent")
class CommonReactBottomTranslucentActivity : LXReactActivity() {

    override fun finish() {
        super.finish()
        // This is called after super.finish() so that this exit animation replaces the default
        // transition.
        overridePendingTransition(0, R.anim.common_popup_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, -1 equals MATCH_PARENT, so the window fills the full height.
        val dialogHeight = intent.getIntExtra("dialogHeight", -1)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = dialogHeight
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    companion object {
        const val TAG = "CommonReactBottomTranslucentActivity"
    }
}
