/*
 * Reads typed values from React Native maps with fallback defaults, opens this app's system
 * settings page, and converts parameter maps. Every method first asks PatchProxy using the shared
 * changeQuickRedirect field from the companion object. When the returned result reports support,
 * that result is returned and the normal body is skipped. The instance methods pass this as the
 * receiver, while toParamMap runs in the companion.
 */
package app.zenvolio

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.ReadableMap
import com.prilania.android.reactnative.util.ReactArgumentsUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class ReactMapUtils {
    // 获取指定属性的 int 值
    fun getInt(map: ReadableMap, key: String): Int {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(map, key),
            this,
            changeQuickRedirect,
            false,
            5001982,
            arrayOf<Class<*>>(ReadableMap::class.java, String::class.java),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A missing key yields 0 rather than throwing.
        return if (map.hasKey(key)) map.getInt(key) else 0
    }

    // 获取指定属性的 string 值
    fun getString(map: ReadableMap?, key: String): String? {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(map, key),
            this,
            changeQuickRedirect,
            false,
            5001981,
            arrayOf<Class<*>>(ReadableMap::class.java, String::class.java),
            String::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String?
        }
        // Starts as the empty string, so both a null map and a missing key return "". A present
        // key returns whatever getString gives.
        var string: String? = ""
        // 如果map为空，返回默认空字符串
        if (map == null) {
            return string
        }
        if (map.hasKey(key)) {
            string = map.getString(key)
        }
        return string
    }

    // 通用函数
    // 打开本应用的系统设置详情页
    fun openAppSettings(context: Context) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context),
            this,
            changeQuickRedirect,
            false,
            5001983,
            arrayOf<Class<*>>(Context::class.java),
            Void.TYPE
        )
        if (patchProxyResult.isSupported) {
            return
        }
        try {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", context.packageName, null)
            // NEW_TASK lets this start from a non-Activity Context, such as an application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * This field is shared by every proxy call in this class, including the instance methods.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun toParamMap(path: String?, params: ReadableMap?): Map<String, Any?> {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(path, params),
                this,
                changeQuickRedirect,
                false,
                5001980,
                arrayOf<Class<*>?>(String::class.java, ReadableMap::class.java),
                MutableMap::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as MutableMap<String, Any?>
            }
            // Delegates the conversion of params to ReactArgumentsUtils.toObjectMap.
            return ReactArgumentsUtils.toObjectMap(params)
        }
    }
}
