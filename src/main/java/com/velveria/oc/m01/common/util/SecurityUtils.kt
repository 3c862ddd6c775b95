/*
 * Ties a process-wide foreground/background listener to one activity's lifecycle. The listener is
 * added when the activity is created and removed when it is destroyed. While it is registered, a
 * short toast appears each time the app goes to the background.
 */
package com.velveria.oc.m01.common.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.common.R
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import kotlin.jvm.JvmStatic

object SecurityUtils {

    /**
     * APP切换到后台时toast提示，页面销毁时取消监听
     */
    @JvmStatic
    fun registerEnterBackgroundTip(activity: FragmentActivity) {
        val listener = object : LXProcessLifecycleOwner.LifecycleListener {
            override fun onEnterForeground() {

            }

            override fun onEnterBackground() {
                ToastUtils.showShortBottomRes(R.string.tip_app_enter_background)
            }

        }
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                LXProcessLifecycleOwner.getInstance().addListener(listener)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Removing both the observer and the listener releases every reference to this
                // activity once it is destroyed.
                activity.lifecycle.removeObserver(this)
                LXProcessLifecycleOwner.getInstance().removeListener(listener)
            }
        }
        activity.lifecycle.addObserver(observer)
    }
}
