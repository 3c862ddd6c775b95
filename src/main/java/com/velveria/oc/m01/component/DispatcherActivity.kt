/*
 * Turns a tapped push notification into navigation, then closes itself without showing any screen
 * of its own. It reads the push extras from the launching intent, logs them and sends an open
 * event to the tracker. It then picks one of three routes: the home screen (carrying the router),
 * the mini-app router, or a jump intent built from the type, product ID and URL. A click event is
 * tracked after that, and the message may be marked read.
 */
package com.velveria.oc.m01.component

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.video.businessutils.PushIntentFactory
import com.velveria.oc.m01.common.util.ActivityNames
import com.velveria.oc.sharing.helper.PushMessageStatusManager
import com.velveria.oc.m01.view.MiniAppRouter
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import org.json.JSONObject

/**
 * 处理推送消息点击后的跳转
 */
class DispatcherActivity : FragmentActivity() {


    companion object {

        private const val TAG = "DispatcherActivity"
    }


    /**
     * All work happens here in order: read extras, track, navigate, track again, mark read,
     * finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing push_type reads as 0, which the mark-read check below treats as having no
        // type.
        val type = intent.getIntExtra("push_type", 0)
        val productid = intent.getStringExtra("push_productid")
        val url = intent.getStringExtra("push_url")
        val router = intent.getStringExtra("router")
        val category = intent.getStringExtra("category")
        val title = intent.getStringExtra("notification_title")
        val messageId = intent.getStringExtra("messageId")
        AppLogger.info(TAG, "onCreate type:$type,productid:$productid,url:$url,router:$router,category:$category,messageId:$messageId,title:$title")
        // A tracker failure is only logged, so navigation still runs.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("p1",productid)
            jsonObject.put("p2",url)
            jsonObject.put("p3",router)
            jsonObject.put("p4",category)
            jsonObject.put("p5",messageId)
            jsonObject.put("p6",TAG)
            TrackerManager.getInstance().trackJsonEvent("MyMessageReceiverOpen", jsonObject)
        } catch (e: Exception) {
            AppLogger.error(TAG, "Exception:$e")
        }
        // 首页未启动时先打开首页并带上路由
        if (!LXActivityStackManage.getInstance().hasActivity(ActivityNames.getHomeActivityName())) {
            ARouter.getInstance().build("/home/main").withString("router",router)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this)
        } else if (!TextUtils.isEmpty(router)) {
            val miniAppRouter = MiniAppRouter(this)
            miniAppRouter.openRoute(router)
        } else {
            // Only reached when home exists and router is empty; a null intent means no navigation
            // at all.
            val intent: Intent? = PushIntentFactory.resolveJumpIntent(this,type,productid,url)
            if (intent !=null){
                startActivity(intent)
            }
        }
        val map = HashMap<String,String?>()
        map["notification_title"] = title
        map["router"] = router
        map["category"] = category
        TrackerManager.getInstance().trackEventWithData("click_72yXo6ZHhu",map)
        // && binds tighter than ||, so this reads as: router is non-empty, or (type is non-zero
        // and productid is non-empty).
        if (!TextUtils.isEmpty(router) || type != 0 && !TextUtils.isEmpty(productid)){
            PushMessageStatusManager.getInstance().markPushMessageRead(category,messageId)
        }
        // Called on every path, so the activity closes even when nothing was started.
        finish()

    }
}
