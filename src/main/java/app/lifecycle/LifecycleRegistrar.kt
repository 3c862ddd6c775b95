/*
 * Attaches a new ActivityLifecycleObserver to the application; @JvmStatic allows Java calls
 * without INSTANCE, and each call registers another observer.
 */
package app.lifecycle

import android.app.Application
import kotlin.jvm.JvmStatic

object LifecycleRegistrar {
    /**
     * 注册全局 Activity 生命周期回调。
     *
     * @param application 当前应用实例
     */
    @JvmStatic
    fun register(application: Application){
        application.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
    }
}
