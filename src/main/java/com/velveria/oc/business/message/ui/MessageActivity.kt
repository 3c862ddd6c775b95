/*
 * Screen registered with the router under "/messagemodule/message_list" that hosts MessageFragment
 * under a transparent, light-mode status bar. It first confirms that the messaging SDK service is
 * available, and finishes without adding the fragment if it is not.
 */
package com.velveria.oc.business.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.base.base.LiSimpleActivity
import com.jalsania.base.utils.StatusBarUtils
import com.velveria.oc.business.message.R
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve

@Route(path = "/messagemodule/message_list")
class MessageActivity : LiSimpleActivity(){
    override fun getLayout()= R.layout.activity_message

    override fun initEventAndData() {

        //判断网易云信是否还在登陆
        try {
            NIMClient.getService(MsgServiceObserve::class.java)
        } catch (e: Exception) {
            //退出
            finish()
            // Returning skips the fragment transaction, so a finishing activity never attaches
            // MessageFragment.
            return
        }

        //展示消息
        val fragment = MessageFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container,fragment)
            commit()
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this)
    }
}
