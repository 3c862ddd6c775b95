package app.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging3.AppLogger

/**
 * Fragment 生命周期日志观察者
 *
 * 该类继承自 [FragmentManager.FragmentLifecycleCallbacks]，用于监听 Fragment 的生命周期，
 * 并在创建、恢复、暂停、分离时输出日志信息。
 */
class FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {

    // region Fragment Lifecycle Callbacks

    /**
     * 在 Fragment 附加到 Activity 之前回调。
     *
     * @param context 上下文对象
     */
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 已附加到 Activity 时回调。
     *
     * @param fm      FragmentManager 对象，用于管理 Fragment
     * @param f       当前被操作的 Fragment 实例
     * @param context 上下文对象
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 被创建时回调。
     *
     * @param savedInstanceState 如果 Fragment 被重新创建（如屏幕旋转），此参数不为空
     */
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // savedInstanceState is not read, so a first creation and a recreation log the same line.
        // Only the created, resumed, paused and detached callbacks log anything; the rest are
        // empty.
        AppLogger.debugFormat("Lifecycle onFragmentCreated:$f")
    }

    /**
     * 在 Fragment 被创建之前回调。
     *
     * @param savedInstanceState 如果 Fragment 被重新创建（如屏幕旋转），此参数不为空
     */
    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 的 View 创建完成时回调。
     *
     * @param v                  Fragment 的根 View 对象
     * @param savedInstanceState 如果 Fragment 被重新创建（如屏幕旋转），此参数不为空
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 所在的 Activity 创建完成时回调。
     *
     * @param savedInstanceState 如果 Fragment 被重新创建（如屏幕旋转），此参数不为空
     */
    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 被销毁时回调。
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 恢复时回调。
     * 此时 Fragment 已获得焦点并能接受用户交互。
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Unlike the other callbacks here, this one uses AppLogger.log instead of debugFormat.
        AppLogger.log("Lifecycle onFragmentResumed:$f")
    }

    /**
     * 当 Fragment 暂停时回调。
     * 此时 Fragment 仍部分可见，但不再处于前台。
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // Paused is logged without a matching stopped line, because onFragmentStopped is empty.
        AppLogger.debugFormat("Lifecycle onFragmentPaused:$f")
    }

    /**
     * 当 Fragment 保存实例状态时回调。
     *
     * @param outState 用于保存当前状态信息的 Bundle 对象
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 启动时回调。
     */
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 停止时回调。
     */
    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        // 可扩展添加日志或逻辑
    }

    /**
     * 当 Fragment 与 Activity 分离时回调。
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        // Detached is the last callback for a fragment instance, so this is its final log line.
        AppLogger.debugFormat("Lifecycle onFragmentDetached:$f")
    }

    /**
     * 当 Fragment 的 View 被销毁时回调。
     * 此时 Fragment 实例仍然存在。
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        // 可扩展添加日志或逻辑
    }

    // endregion
}
