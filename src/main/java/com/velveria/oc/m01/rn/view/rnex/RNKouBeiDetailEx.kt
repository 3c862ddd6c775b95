/*
 * Connects a React Native review detail page to native events. It reports a page view on create,
 * relays follow-state changes to JS, shows a toast when sharing succeeds and closes the page on
 * request. Lifecycle observation starts at construction; onCreate tracks the page and registers on
 * EventBus, and onDestroy unregisters and detaches, so the subscriber methods receive posts only
 * in that window.
 */
package com.velveria.oc.m01.rn.view.rnex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalsania.base.utils.ToastUtils
import com.jalsania.data.bean.EventStateType
import com.jalsania.data.bean.EventSyncStateBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.reactnative.ReactPageDelegate
import com.prilania.android.tracker.TrackerManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class RNKouBeiDetailEx(var activity: LXReactActivity) : ReactPageDelegate(activity), DefaultLifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }


    private fun emitEvent(name: String, map: WritableMap) {
        activity.sendEvent(name, map)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 上报埋点
        val map = HashMap<String, Any>()
        // Requires the activity bundle to be non-null; a missing "product_id" is tracked as an
        // empty string.
        map["product_id"] = activity.bundle!!.getString("product_id", "")
        map["type_id"] = "13"
        TrackerManager.getInstance().trackPage("p_community_a5c8z08966", map, 0)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
        activity.lifecycle.removeObserver(this)
    }

    @Subscriber(tag = "event_sync_state")
    fun syncState(bean: EventSyncStateBean) {
        //Rn口碑详情页关注
        when (bean.eventType) {
            EventStateType.Attenton -> {
                val id = activity.bundle?.getString("id")
                val isFollow: Boolean = bean.attentionBean.isAttention
                val map: WritableMap = Arguments.createMap()
                map.putString("operateResourceID", id)
                // Follow maps to 4 and unfollow to 5, so isAttention true sends
                // {operateResourceID: id, operateType: 4}.
                map.putInt("operateType", if (isFollow) 4 else 5)
                emitEvent("kContentOperateNotifyName", map)
            }
            else -> {}
        }
    }

    /**
     * The Int payload is ignored; every "share" post shows the toast.
     */
    @Subscriber(tag = "share")
    fun shareRequest(value: Int) {
        //RN 分享成功
        ToastUtils.showShort(M01Application.getInstance().getString(R.string.share_success))
    }


    /**
     * Any post on this tag closes the page, whatever its value, including null.
     */
    @Subscriber(tag = "DETAIL_DESTROY")
    fun finishThis(value: String?) {
        //关闭RN口碑详情页
        activity.finish()
    }
}
