/*
 * Times each request that passes through this OkHttp interceptor and logs its URL, status code,
 * body size and elapsed milliseconds. A response whose declared length exceeds 10 MB is also
 * reported through TrackerManager as "fresco_image_error" with its URL and length. A failed
 * proceed is logged with its elapsed time and rethrown unchanged.
 */
package app.network2

import com.prilania.android.tracker.TrackerManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class FrescoInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val proxy = PatchProxy.proxy(arrayOf(chain), this, changeQuickRedirect, false, 5019486, arrayOf(Interceptor.Chain::class.java), Response::class.java)
        if (proxy.isSupported) {
            return proxy.result as Response
        }
        // The start time is taken before proceed, so tookMs covers the whole downstream chain,
        // including the network call.
        val startNs: Long = System.nanoTime()
        val request = chain.request()
        val response: Response
        response = try {
            chain.proceed(request)
        } catch (error: Exception) {
            val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            AppLogger.error(
                TAG,
                "fresco image failed url:" + request.url
                    .toString() + ",error:" + error + ",tookMs:" + tookMs
            )
            // Rethrowing keeps the caller's error handling intact; this interceptor only adds the
            // log line.
            throw error
        }
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val body = response.body
        // OkHttp reports -1 when the length is unknown, which gives "-1-byte" and no report; a
        // null body gives "unknown-length".
        val contentLength = body?.contentLength()
        var sizeText = "unknown-length"
        if (contentLength != null) {
            sizeText = contentLength.toString() + "-byte"
            // Report images larger than 10 MB
            val warnBytes = 10 * 1024 * 1024L;
            // The limit is 10 × 1024 × 1024 = 10,485,760 bytes and the check is strict, so a body
            // of exactly that size is not reported.
            if (contentLength > warnBytes) {
                val data = LinkedHashMap<String, Any?>()
                data["url"] = request.url.toString()
                data["contentLength"] = contentLength.toString()
                TrackerManager.getInstance()
                    .trackEventWithData("fresco_image_error", data);
            }
        }
        AppLogger.info(TAG,
            "fresco image url:" + request.url + ",code:" + response.code + ",size:" + sizeText + ",tookMs:" + tookMs)
        // The body is never read here, so the response passes on unconsumed.
        return response
    }

    companion object {
        const val TAG = "LXFrescoInterceptor"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
