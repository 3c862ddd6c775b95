/*
 * Holds one route: its path, the reflected Method it maps to, the RouterHandler it belongs to and
 * an optional compatibility string. The setters for path, method and delegate skip the assignment
 * when PatchProxy reports isSupported, while compatParams is a plain property.
 */
package app.router3

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.lang.reflect.Method

/**
 * Router入口
 */
class RouteEntry(delegate: RouterHandler,
                 method: Method,
                 path: String,
                 compatParams: String?) {

    // 路由path
    var path: String = path
        set(value) {
            // When the check short-circuits, the field keeps its old value; values given to the
            // constructor are assigned directly and never go through this setter.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5024931, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    // 路由对应的方法
    var method: Method = method
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5024930, arrayOf(Method::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    var delegate: RouterHandler = delegate
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5024929, arrayOf(RouterHandler::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    // 兼容路由用的参数
    var compatParams: String? = compatParams

    /**
     * A single redirect field shared by every RouteEntry instance and read by all three setters.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
