/*
 * Tracks Activity objects in a lazily created, process-wide singleton list, kept in push order and
 * locked on the list itself. Entries are added and removed only by pushActivity, popActivity and
 * the finish methods, and the last pushed entry is reported as the top. The finish methods walk
 * the list under the lock, calling finish on each matching activity and removing it. exitApp
 * finishes everything and then ends the process. The read methods return copies, so callers can
 * iterate them without holding the lock. Exceptions in lookups and finishing are logged and
 * swallowed.
 */
package com.prilania.android.util.android

import android.app.Activity
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess
import logging3.AppLogger

/**
 * @Description Activity栈管理
 */
class LXActivityStackManage {

    /**
     * activity的集合信息
     */
    private var activities: MutableList<Activity> = ArrayList()

    /**
     * 当前的activity
     */
    private var currentActivity: Activity? = null

    /**
     * 是否正在结束。
     */
    var isFinishing = false

    /**
     * 加入Activity
     */
    fun pushActivity(activity: Activity) {
        // synchronized防止ConcurrentModificationException
        synchronized(activities) { activities.add(activity) }
    }

    /**
     * 取出Activity
     */
    fun popActivity(activity: Activity) {
        // synchronized防止ConcurrentModificationException
        synchronized(activities) { activities.remove(activity) }
    }

    /**
     * currentActivity is separate from the list and is set without the lock; push, pop and finish
     * never change it.
     */
    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    /**
     * Compares the fully qualified runtime class name, so a simple name such as "MainActivity"
     * never matches. Returns false when nothing matches or when an exception is caught.
     */
    fun hasActivity(className: String): Boolean {
        try {
            // 防止ConcurrentModificationException
            synchronized(activities) {
                for (activity in activities) {
                    if (activity.javaClass.name == className) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
        return false
    }

    /**
     * 退出应用程序
     */
    fun exitApp() {
        // Activities are finished before the process is killed; exitProcess(0) runs only if
        // killProcess returns.
        try {
            finishAllActivities()
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
    }

    /**
     * 根据类名结束指定Activity
     */
    fun finishActivity(className: String?) {
        try {
            // 防止ConcurrentModificationException
            synchronized(activities) {
                // Removal goes through the iterator so the list can shrink while it is walked;
                // calling activities.remove here would throw ConcurrentModificationException.
                // Every activity of that class is finished, not only the first.
                val iterator = activities.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    if (activity.javaClass.name == className) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
    }

    /**
     * 根据类名结束指定之外的Activity
     * @param className 保留的Activity类名，为null时结束所有Activity
     */
    fun finishActivitiesExcept(className: String?) {
        try {
            // 防止ConcurrentModificationException
            synchronized(activities) {
                val iterator = activities.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    // When className is null, no name equals it, so every activity is finished and
                    // removed; finishAllActivities relies on this.
                    if (activity.javaClass.name != className) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
    }

    /**
     * 拷贝集合中的所有Activity
     * @return 拷贝后的集合
     */
    fun copyActivities(): MutableList<Activity> {
        // synchronized防止ConcurrentModificationException
        synchronized(activities) {
            // The copy is a snapshot: later pushes or pops do not change it.
            val mActivities: MutableList<Activity> =
                ArrayList()
            mActivities.addAll(activities)
            return mActivities
        }
    }

    /**
     * 获得所有的Activity
     * @return 集合信息
     */
    fun getActivities(): List<Activity> {
        // synchronized防止ConcurrentModificationException
        synchronized(activities) {
            val mActivities: MutableList<Activity> =
                ArrayList()
            mActivities.addAll(activities)
            return mActivities
        }
    }

    /**
     * 获得当前的Activity
     *
     * @return Activity
     */
    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    /**
     * 显示在最前面的Activity
     *
     * @return Activity
     */
    val topActivity: Activity?
        get() {
            // The top is the last element, for example B after pushing A and then B; the result is
            // null when the list is empty.
            synchronized(activities) {
                if (!activities.isEmpty()) {
                    return activities[activities.size - 1]
                }
            }
            return null
        }

    /**
     * 结束所有Activity
     */
    fun finishAllActivities() {
        finishActivitiesExcept(null)
    }

    /**
     * 单例类实现
     */
    companion object {
        /**
         * SYNCHRONIZED mode makes sure only one instance is ever created, even when several
         * threads call getInstance first.
         */
        private val instance: Lazy<LXActivityStackManage> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LXActivityStackManage() }

        @JvmStatic
        fun getInstance(): LXActivityStackManage = instance.value

    }

}
