/*
 * Finds and closes React Native pages held by LXActivityStackManage, matching LXReactActivity
 * instances by component name, module name or page id. Each lookup takes the list from
 * copyActivities and locks on that list while it iterates. The finishing methods finish each match
 * and remove it from that list. Exceptions are logged and then swallowed. Most entry points return
 * early when PatchProxy reports the call as supported. Custom close animations go through
 * overrideTransition, which picks the platform call by SDK level.
 */
package com.velveria.oc.m01.app

import android.os.Build
import com.prilania.android.reactnative.LXReactActivity
import com.velveria.oc.m01.R
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

object ReactActivityHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun containsActivity(componentName: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(componentName),
            null,
            changeQuickRedirect,
            true,
            5018118,
            arrayOf<Class<*>>(String::class.java),
            Boolean::class.java
        )
        // When the result is supported, the proxy's result is cast to Boolean and returned, and
        // the stack is not scanned.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        try {
            val activities = LXActivityStackManage.getInstance().copyActivities()
            // Locks on the returned list object itself, so the scan cannot overlap other code that
            // holds the same lock.
            synchronized(activities) {
                for (activity in activities) {
                    // Returns on the first LXReactActivity whose rnComponentName equals
                    // componentName. Activities of any other type are ignored.
                    if (activity is LXReactActivity && activity.rnComponentName == componentName) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // A failure is logged by its message only, and the method then falls through to false.
            AppLogger.errorFormat(e.message)
        }
        return false
    }

    @JvmStatic
    fun finishActivitiesByModule(moduleName: String?, animationType: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(moduleName, animationType),
                null,
                changeQuickRedirect,
                true,
                5018116,
                arrayOf<Class<*>>(String::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        try {
            // "none" disables the closing animation
            val noAnimation = "none".equals(animationType, true)
            val activities = LXActivityStackManage.getInstance().copyActivities()
            synchronized(activities) {
                val iterator = activities.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    // Every match is finished, not only the first. With Kotlin's nullable String
                    // equals, a null moduleName matches only activities whose rnModuleName is also
                    // null.
                    if (activity is LXReactActivity && moduleName.equals(activity.rnModuleName)) {
                        activity.finish()
                        if (noAnimation) {
                            // Runs right after finish so the override applies to that close.
                            activity.overridePendingTransition(-1, -1)
                        }
                        // Removes through the iterator, which keeps the loop valid while the list
                        // shrinks.
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
    }

    @JvmStatic
    fun finishActivity(componentName: String?, nonAnim: Boolean = false) {
        // The Boolean is handed to PatchProxy as a byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(
                arrayOf<Any?>(componentName, if (nonAnim) 1.toByte() else 0.toByte()),
                null,
                changeQuickRedirect,
                true,
                5018117,
                arrayOf<Class<*>>(String::class.java, Boolean::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        try {
            val activities = LXActivityStackManage.getInstance().copyActivities()
            synchronized(activities) {
                val iterator = activities.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    if (activity is LXReactActivity && activity.rnComponentName == componentName) {
                        activity.finish()
                        // Here removal comes before the transition override, the reverse of the
                        // order in finishActivitiesByModule.
                        iterator.remove()
                        if (nonAnim) {
                            activity.overridePendingTransition(-1, -1)
                        }
                        // Stops at the first match, so only one activity is finished even if
                        // several share the component name.
                        return
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
    }

    /** Finishes the page whose pageId matches, playing the close transition RN asked for. */
    @JvmStatic
    fun finishMatchingActivities(pageId: String?, transition: String?) {
        try {
            val activities = LXActivityStackManage.getInstance().copyActivities()
            synchronized(activities) {
                val iterator = activities.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    // Every activity whose pageId equals pageId is finished, not just one. A null
                    // pageId matches activities whose pageId is null.
                    if (activity is LXReactActivity && activity.pageId == pageId) {
                        activity.finish()
                        // "enter" uses slide_in_right with fade_out. "up" uses
                        // popupwindow_show_anim. "down" and "dismiss" use popupwindow_hidden_anim.
                        // A null or any other value falls to fade_in with slide_out_right.
                        when (transition) {
                            "none" -> overrideTransition(activity, -1, -1)
                            "enter" -> overrideTransition(activity, R.anim.slide_in_right, R.anim.fade_out)
                            "down", "dismiss" -> overrideTransition(activity, R.anim.fade_in, R.anim.popupwindow_hidden_anim)
                            "up" -> overrideTransition(activity, R.anim.popupwindow_show_anim, R.anim.fade_out)
                            else -> overrideTransition(activity, R.anim.fade_in, R.anim.slide_out_right)
                        }
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
    }

    @JvmStatic
    fun finishAllExceptHome() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                null,
                changeQuickRedirect,
                true,
                5018119,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Delegates to the resetStack extension, which asks the manager to finish every activity
        // except home.
        LXActivityStackManage.getInstance().resetStack()
    }

    private fun overrideTransition(activity: LXReactActivity, enterAnim: Int, exitAnim: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, enterAnim, exitAnim),
                this,
                changeQuickRedirect,
                false,
                5018115,
                arrayOf<Class<*>>(LXReactActivity::class.java, Int::class.java, Int::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // API 34 (UPSIDE_DOWN_CAKE) and above use overrideActivityTransition. Older releases fall
        // back to overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(1, enterAnim, exitAnim)
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}
