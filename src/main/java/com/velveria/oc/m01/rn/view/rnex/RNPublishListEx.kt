/*
 * Forwards EventBus events about publishing and the post list to the React page as named events.
 * The object adds itself as a lifecycle observer when it is built. It registers on EventBus in
 * onCreate and removes both registrations in onDestroy, so the subscriber methods only run while
 * the activity is alive. Each subscriber maps one EventBus tag to one React event name.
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

class RNPublishListEx(private var activity: LXReactActivity) : ReactPageDelegate(activity), DefaultLifecycleObserver {

    /**
     * Observing from construction is what lets onCreate run and register this object on EventBus.
     */
    init {
        activity.lifecycle.addObserver(this)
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

    /**
     * Every React event goes out through the activity field, so setActivity changes where later
     * events are sent.
     */
    private fun sendEvent(eventName: String, params: WritableMap?) {
        activity.sendEvent(eventName, params)
    }

    fun getActivity(): LXReactActivity = activity

    fun setActivity(act: LXReactActivity) {
        this.activity = act
    }

    /**
     * The refresh payload is ignored, and React gets DETAIL_DESTROY with no parameters.
     */
    @Subscriber(tag = "event_my_public_list_refresh_result")
    fun publishRefreshSuccess(data: String) {
        sendEvent("DETAIL_DESTROY", null)
    }

    @Subscriber(tag = "EVENT_PUBLISH_DELETE_SUCCESS")
    fun syncState(value: String) {
        val params = Arguments.createMap()

        params.putString("id", value)

        sendEvent("postDeleteSuccess", params)
    }

    /**
     * 帖子上传回调, 发动态
     */
    @Subscriber(tag = "event_public_upload_progress")
    fun publishUploadProgress(params: WritableMap?) {
        // Progress parameters are passed through unchanged and may be null.
        sendEvent("publishUploadChanged", params)
    }

    /**
     *  UGC文件上传回调, 发动态
     */
    @Subscriber(tag = "event_public_ugc_upload_progress")
    fun publishUGCUploadProgress(params: WritableMap?) {
        sendEvent("publishUGCUploadChanged", params)
    }
}
