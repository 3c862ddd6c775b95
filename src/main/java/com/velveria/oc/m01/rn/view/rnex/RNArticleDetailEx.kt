/*
 * Forwards post-deletion notifications from the native EventBus to a React Native article detail
 * page. The delegate starts observing the activity lifecycle as soon as it is constructed. It
 * registers on EventBus in onCreate, then unregisters and detaches in onDestroy, so deletion posts
 * reach the page only while it is created.
 */
package com.velveria.oc.m01.rn.view.rnex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.reactnative.ReactPageDelegate
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class RNArticleDetailEx(var activity: LXReactActivity) : ReactPageDelegate(activity), DefaultLifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun emitEvent(name: String, map: WritableMap?) {
        activity.sendEvent(name, map)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
        activity.lifecycle.removeObserver(this)
    }

    @Subscriber(tag = "EVENT_PUBLISH_DELETE_SUCCESS")
    fun syncState(value: String) {
        //Rn帖子详情页删除成功
        val map: WritableMap = Arguments.createMap()
        map.putString("id", value)
        // The "postDeleteSuccess" event carries the deleted id, so a post of "42" reaches JS as
        // {id: "42"}.
        emitEvent("postDeleteSuccess", map)
    }
}
