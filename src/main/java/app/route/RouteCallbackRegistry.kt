/*
 * Keeps result callbacks for routed activity launches, keyed by the launching activity and a
 * request code, and hands each one back once when its result arrives. Callers take a code from
 * nextRequestCode, store the callback with register, and later pass the same activity and code to
 * onActivityResult. The stored callback is removed before it is invoked. An activity's list is
 * dropped when it becomes empty or when its lifecycle reaches ON_DESTROY. Every method first lets
 * PatchProxy take over the call and returns the patch's result when it is supported.
 */
package app.route

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.util.concurrent.atomic.AtomicInteger

/**
 * 管理路由跳转过程中所需要的Callback
 */
object RouteCallbackRegistry {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * The counter starts at 20000. The constants are compile-time values declared below, so their
     * later position does not affect this initializer.
     */
    private val requestCounter = AtomicInteger(minRequestCode)
    /**
     * Holds the activities themselves as keys until they are destroyed or their last callback is
     * taken.
     */
    private val pendingCallbacks =
        mutableMapOf<FragmentActivity, MutableList<Pair<Int, RouteResultCallback>>>()

    private fun MutableMap<FragmentActivity, MutableList<Pair<Int, RouteResultCallback>>>.findEntry(
        activity: FragmentActivity
    ): MutableMap.MutableEntry<FragmentActivity, MutableList<Pair<Int, RouteResultCallback>>>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity), this@RouteCallbackRegistry, changeQuickRedirect, false, 5024936, arrayOf<Class<*>>(FragmentActivity::class.java), Map.Entry::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableMap.MutableEntry<FragmentActivity, MutableList<Pair<Int, RouteResultCallback>>>?
        }
        // Scans the entries linearly, comparing keys with equals.
        return entries.find { it.key == activity }
    }

    private fun MutableMap<FragmentActivity, MutableList<Pair<Int, RouteResultCallback>>>.takeCallback(
        activity: FragmentActivity,
        requestCode: Int
    ): RouteResultCallback? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity, requestCode), this@RouteCallbackRegistry, changeQuickRedirect, false, 5024935, arrayOf<Class<*>>(FragmentActivity::class.java, Int::class.javaPrimitiveType!!), RouteResultCallback::class.java)
        if (result.isSupported) return result.result as RouteResultCallback?
        val iterator = iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.key == activity) {
                // Only the first pair with this code is removed, so a code registered twice needs
                // two results to clear both callbacks.
                val removeCallback = next.value.removeCallback(requestCode)
                // Removing the emptied entry stops a finished activity from staying in the map
                // until it is destroyed.
                if (next.value.isEmpty()) {
                    iterator.remove()
                }
                return removeCallback
            }
        }
        return null
    }

    private fun MutableList<Pair<Int, RouteResultCallback>>.removeCallback(requestCode: Int): RouteResultCallback? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(this, requestCode), null, changeQuickRedirect, true, 5024937, arrayOf<Class<*>>(List::class.java, Int::class.javaPrimitiveType!!), RouteResultCallback::class.java)
        if (result.isSupported) return result.result as RouteResultCallback?
        val iterator = iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.first == requestCode) {
                iterator.remove()
                return next.second
            }
        }
        return null
    }

    fun register(
        activity: FragmentActivity,
        requestCode: Int,
        callback: RouteResultCallback
    ) {
        if (PatchProxy.proxy(arrayOf(activity, requestCode, callback), this, changeQuickRedirect, false, 5024934, arrayOf<Class<*>>(FragmentActivity::class.java, Int::class.javaPrimitiveType!!, RouteResultCallback::class.java), Void.TYPE).isSupported) return
        // With no entry present, a new list is stored and a destroy observer is added. An activity
        // whose entry was emptied and later re-created gets another observer.
        val callbacks = pendingCallbacks.findEntry(activity)?.value ?: let {
            val newList = mutableListOf<Pair<Int, RouteResultCallback>>()
            pendingCallbacks[activity] = newList
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) pendingCallbacks.remove(activity)
            })
            newList
        }
        // Duplicates are not checked, so a second callback under the same code is appended behind
        // the first.
        callbacks.add(requestCode to callback)
    }

    fun nextRequestCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024932, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) return result.result as Int
        // Returns the value before the increment. For example, with the counter at 65535 the call
        // returns 65535 and resets the counter, so the next call returns 20000. Codes therefore
        // stay within 20000..65535.
        val rawRequestCode = requestCounter.andIncrement
        if (rawRequestCode >= maxRequestCode) {
            //超出范围, 重置为最小值
            requestCounter.set(minRequestCode)
        }
        return rawRequestCode
    }

    fun onActivityResult(
        activity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (PatchProxy.proxy(arrayOf(activity, requestCode, resultCode, data), this, changeQuickRedirect, false, 5024933, arrayOf<Class<*>>(FragmentActivity::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Intent::class.java), Void.TYPE).isSupported) return
        // A result with no registered callback for this activity and code is ignored.
        pendingCallbacks.takeCallback(activity, requestCode)
            ?.onActivityResult(resultCode, data)
    }

    /**
     * These are the lower and upper bounds of the generated request codes, and both bounds are
     * returned.
     */
    private const val minRequestCode = 20000
    private const val maxRequestCode = 65535
}
