/*
 * Hosts ChatTeamFinishFragment in an activity with a transparent, light-mode status bar, and
 * reports a page view each time it resumes. Before adding the fragment, it checks that the
 * messaging SDK service can be obtained and closes itself if not. start() launches it from any
 * context.
 */
package com.velveria.oc.business.message.ui

import android.content.Context
import android.content.Intent

import com.jalsania.base.base.LiSimpleActivity
import com.jalsania.base.utils.StatusBarUtils
import com.velveria.oc.business.message.R
import com.prilania.android.tracker.TrackerManager
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve

class ChatTeamFinishActivity : LiSimpleActivity(){
    override fun getLayout()= R.layout.activity_chat_team_finish

    override fun initEventAndData() {

        //判断网易云信是否还在登陆
        try {
            // If getting the service throws, the user is treated as no longer logged in, and no
            // fragment is attached.
            NIMClient.getService(MsgServiceObserve::class.java)
        } catch (e: Exception) {
            //退出
            finish()
            return
        }

        //展示消息
        val fragment = ChatTeamFinishFragment()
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

    override fun onResume() {
        super.onResume()
        TrackerManager.getInstance().trackPage("p_04499feR66",null,0)
    }


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ChatTeamFinishActivity::class.java)
            context.startActivity(intent)
        }
    }

}
