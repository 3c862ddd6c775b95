/*
 * Converts a React Native ReadableMap into OkHttp Headers. A proxy hook is checked first and can
 * supply the result in place of the conversion.
 */
package app.zenvolio

import com.facebook.react.bridge.ReadableMap
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import okhttp3.Headers

object HeaderConverter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    //将ReadableMap转化为Headers对象
    @JvmStatic
    fun toHeaders(map: ReadableMap?): Headers? {
        // This is a static call, so no receiver is passed. When the hook reports support, its
        // result replaces the whole conversion below, including the null check.
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(map), null, changeQuickRedirect, true, 5001985,
            arrayOf<Class<*>>(ReadableMap::class.java), Headers::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Headers?
        }
        if (map == null) {
            return null
        }
        val builder = Headers.Builder()
        val iterator: Iterator<Map.Entry<String?, Any?>> = map.entryIterator
        while (iterator.hasNext()) {
            val entry: Map.Entry<String?, Any?> = iterator.next()
            // A null value becomes an empty header value and other values use toString, so
            // {Accept: 1} gives "Accept: 1". Headers.Builder rejects invalid names or values by
            // throwing.
            builder.add(entry.key as String, entry.value?.toString() ?: "")
        }
        return builder.build()
    }
}
