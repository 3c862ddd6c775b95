package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import logging3.AppLogger

/**
 * 全局 Activity 生命周期管理类
 *
 * 监听应用内所有 Activity 的生命周期事件，并进行日志输出。
 *
 * 通过实现 [Application.ActivityLifecycleCallbacks]，可以集中管理所有页面的生命周期事件。
 */
class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * 日志开关常量。
         */
        private const val LOG_ENABLED = true

        /**
         * 详细日志模式常量。
         */
        private const val LOG_VERBOSE = false
    }

    /**
     * Fragment 生命周期回调实例。
     * 用于监听 Activity 对应 FragmentManager 中的生命周期变化。
     */
    private val fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks = FragmentLifecycleLogger()

    /**
     * 注册 FragmentLifecycleCallbacks 到当前 Activity 的 FragmentManager 中。
     *
     * @param activity 当前被管理的 Activity 实例。
     */
    private fun registerFragmentCallbacks(activity: Activity) {
        // 如果当前 Activity 是 FragmentActivity，则可以获取 FragmentManager 并注册回调
        if (activity is FragmentActivity) {
            // Passing true makes the callbacks fire for child fragments nested inside this
            // manager's fragments as well. Activities that are not a FragmentActivity get no
            // fragment logging.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true) // true 表示递归注册所有 Fragment
        }
    }

    /**
     * 取消注册 FragmentLifecycleCallbacks。
     *
     * @param activity 当前被管理的 Activity 实例。
     */
    private fun unregisterFragmentCallbacks(activity: Activity) {
        // 如果当前 Activity 是 FragmentActivity，则可以获取 FragmentManager 并取消注册回调
        if (activity is FragmentActivity) {
            // Unregistering needs the same instance that was registered. One instance is shared by
            // every activity, so this removes it only from this activity's manager.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }

    // region Activity Lifecycle Callbacks

    /**
     * 当 Activity 启动并初始化时调用，此时还未进入 '已创建' 状态。
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The platform delivers pre-created callbacks only on API 29 and above, so older devices
        // never log this line.
        AppLogger.debugFormat("Lifecycle onActivityPreCreated:$activity")
    }

    /**
     * 当 Activity 被创建时调用。
     *
     * @param activity           当前被创建的 Activity。
     * @param savedInstanceState 如果之前保存了状态，则此参数不为空。
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLogger.debugFormat("Lifecycle onActivityCreated:$activity")
        registerFragmentCallbacks(activity)
    }

    /**
     * 当 Activity 可见时调用（即已经在屏幕上显示但还不能接受用户交互）。
     */
    override fun onActivityStarted(activity: Activity) {
        AppLogger.debugFormat("Lifecycle onActivityStarted:$activity")
    }

    /**
     * 当 Activity 获得焦点并能接受用户交互时调用。
     */
    override fun onActivityResumed(activity: Activity) {
        AppLogger.debugFormat("Lifecycle onActivityResumed:$activity")
    }

    /**
     * 当 Activity 暂停时调用（即它仍然部分可见，但不再处于前台）。
     */
    override fun onActivityPaused(activity: Activity) {
        AppLogger.debugFormat("Lifecycle onActivityPaused:$activity")
    }

    /**
     * 当 Activity 停止时调用（即完全不可见）。
     */
    override fun onActivityStopped(activity: Activity) {
        AppLogger.debugFormat("Lifecycle onActivityStopped:$activity")
    }

    /**
     * 保存 Activity 实例状态时调用。
     *
     * @param outState 用于保存当前状态的数据包。
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not called when the activity finishes normally, for example on back navigation, so a
        // missing line here is expected.
        AppLogger.debugFormat("Lifecycle onActivitySaveInstanceState:$activity")
    }

    /**
     * 当 Activity 正在被销毁时调用。
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Logged before onActivityPostDestroyed for the same instance.
        AppLogger.debugFormat("Lifecycle onActivityDestroyed:$activity")
        unregisterFragmentCallbacks(activity)
    }

    /**
     * 当 Activity 已经完成 onDestroy 方法调用后执行的操作。
     * 此时 Activity 已经完全被销毁。
     */
    override fun onActivityPostDestroyed(activity: Activity) {
        // The platform delivers post-destroyed callbacks only on API 29 and above, so older
        // devices end the log at onActivityDestroyed.
        AppLogger.debugFormat("Lifecycle onActivityPostDestroyed:$activity")
    }

    // endregion
}
