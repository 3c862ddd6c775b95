/*
 * Base activity that attaches a locale-wrapped context, pins the font scale to 1 unless a stored
 * preference allows otherwise, and forwards HTTP disposable tracking to a
 * DefaultHttpSubscriberHandler. The handler is created in onCreate and cleared in onDestroy, so
 * tracking calls take effect only between those callbacks. Other objects can register
 * ActivityResultListeners, and each onActivityResult is passed on to them after the framework's
 * own handling.
 */
package com.jalsania.base.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.base.utils.PreferenceHolder
import handler.DefaultHttpSubscriberHandler
import io.reactivex.disposables.Disposable
import me.yokeyword.fragmentation.SupportActivity
import rx.Subscription
import settings.LocaleUtils

open class BaseSupportActivity : SupportActivity(), HttpDisposableManager {

    /**
     * Null until onCreate runs; the forwarding methods use !! inside try/catch, so a call made
     * before then only prints a stack trace and the disposable is not tracked.
     */
    private var mHttpSubscriberHandler: HttpDisposableManager? = null
    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase))
    }

    open val defaultHttpSubscriberHandler: HttpDisposableManager?
        get() {
            return mHttpSubscriberHandler
        }


    /**
     * Registered result listeners; every access synchronizes on this list.
     */
    private val mActivityLifecycleCallbacks = ArrayList<ActivityResultListener>()

    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration: Configuration = res.configuration
        //是否设置字体跟随系统
        val isFollowSystem = configuration.fontScale == 1f
        if (!isFollowSystem && !PreferenceHolder.isFeatureEnabled()) {
            configuration.fontScale = 1f
            val metrics: DisplayMetrics = res.displayMetrics
            res.updateConfiguration(configuration, metrics)
        }
        return res
    }


    /**
     * Each tracking method forwards to the handler; any exception, including the null case, is
     * printed and swallowed instead of reaching the caller.
     */
    override fun addHttpDisposable(disposable: Disposable) {
        try {
            mHttpSubscriberHandler!!.addHttpDisposable(disposable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun remoteHttpDisposable(disposable: Disposable) {
        try {
            mHttpSubscriberHandler!!.remoteHttpDisposable(disposable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addHttpDisposable(disposable: Subscription) {
        try {
            mHttpSubscriberHandler!!.addHttpDisposable(disposable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun remoteHttpDisposable(disposable: Subscription) {
        try {
            mHttpSubscriberHandler!!.remoteHttpDisposable(disposable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clearAllHttpDisposable() {
        try {
            mHttpSubscriberHandler!!.clearAllHttpDisposable()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation gets a fresh handler; calls made while super.onCreate is still running
        // find it null.
        mHttpSubscriberHandler = DefaultHttpSubscriberHandler()
    }

    /**
     * Clears every disposable tracked by the handler after the framework teardown.
     */
    public override fun onDestroy() {
        super.onDestroy()
        //取消Http回调链接
        clearAllHttpDisposable()
    }

    /**
     * 方法描述：注册[ActivityResultListener]活动生命周期回调。
     *
     * @param callback [ActivityResultListener]
     */
    fun registerActivityLifecycleExtendCallbacks(callback: ActivityResultListener) {
        synchronized(mActivityLifecycleCallbacks) { mActivityLifecycleCallbacks.add(callback) }
    }

    /**
     * 方法描述：取消注册[ActivityResultListener]监听
     * @param callback 实现监听类
     */
    fun unregisterActivityLifecycleExtendCallbacks(callback: ActivityResultListener) {
        synchronized(mActivityLifecycleCallbacks) { mActivityLifecycleCallbacks.remove(callback) }
    }

    /**
     * 方法描述：收集ActivityLifecycleExtendCallbacks
     * @return 收集 ActivityLifecycleExtendCallback
     *
     */
    private fun collectActivityLifecycleCallbacks(): Array<ActivityResultListener>? {
        // Returns null instead of an empty array when nothing is registered; the copy lets
        // listeners register or unregister during dispatch without changing the array being
        // walked.
        var callbacks: Array<ActivityResultListener>? = null
        synchronized(mActivityLifecycleCallbacks) {
            if (mActivityLifecycleCallbacks.size > 0) {
                callbacks = mActivityLifecycleCallbacks.toTypedArray<ActivityResultListener>()
            }
        }
        return callbacks
    }

    /**
     * 方法描述：分发回调函数onActivityResult
     */
    private fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callbacks: Array<ActivityResultListener>? = collectActivityLifecycleCallbacks()
        if (callbacks != null) {
            // Walks from the last registered listener to the first: with A, B, C registered, C is
            // called, then B, then A.
            var i: Int = callbacks.size - 1
            while (i >= 0) callbacks[i--].onActivityResult(
                this,
                requestCode, resultCode, data
            )
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Listeners run only after super.onActivityResult has returned.
        dispatchActivityResult(requestCode, resultCode, data)
    }
}
