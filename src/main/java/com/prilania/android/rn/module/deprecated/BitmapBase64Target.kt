/*
 * Turns a decoded Bitmap into a Base64 PNG string and settles the held Promise with it. The bitmap
 * override compresses and encodes, and the other override rejects with a load-failure code. Each
 * instance settles one Promise from whichever override runs.
 */
package com.prilania.android.rn.module.deprecated

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64

import com.bumptech.glide.request.target.n_2
import com.bumptech.glide.request.transition.f_2
import com.facebook.react.bridge.Promise

import java.io.ByteArrayOutputStream

/**
 * Base64 导出能力的 Glide 适配器。
 *
 * 作用：
 * - 在图片加载完成后将 Bitmap 压缩为 PNG 并编码为 Base64，再通过 Promise 回传。
 *
 * 属性说明：
 * - promise：当图片加载并编码完成后，用于回传 Base64 字符串或异常信息的 Promise。
 */
internal class BitmapBase64Target(
    private val promise: Promise
) : n_2<Bitmap>() {
    /**
     * 加载成功后执行编码逻辑。
     *
     * 处理内容：
     * - 将 Bitmap 以 PNG 格式压缩到内存流中；
     * - 再转换为 Base64 字符串回传给 Promise；
     * - 若编码过程异常，则使用 IMAGE_READ_FAILED 拒绝调用方。
     *
     * 入参说明：
     * - bitmap：Glide 已经解码完成、可直接参与压缩的位图资源。
     * - transition：Glide 的过渡回调，此处不使用。
     */
    override fun f(
        bitmap: Bitmap,
        transition: f_2<in Bitmap>?
    ) {
        try {
            // use closes the in-memory stream once encoding ends. All the steps sit inside the
            // try, so an exception becomes a rejection instead of escaping. PNG is lossless, so
            // the quality value of 100 has no effect.
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

                // NO_WRAP keeps the whole encoding on one line with no newline characters, so JS
                // receives one unbroken string.
                val base64Image = Base64.encodeToString(
                    byteArrayOutputStream.toByteArray(),
                    Base64.NO_WRAP
                )
                promise.resolve(base64Image)
            }
        } catch (e: Exception) {
            // Compression or encoding errors use a different code from the load failure below, so
            // callers can tell the two cases apart.
            promise.reject("IMAGE_READ_FAILED", e)
        }
    }

    /**
     * Glide 回调此方法时，以 IMAGE_LOAD_FAILED 拒绝调用方。
     *
     * 入参说明：
     * - errorDrawable：Glide 传入的 Drawable，此处不使用。
     */
    override fun m(errorDrawable: Drawable?) {
        promise.reject("IMAGE_LOAD_FAILED", "图片加载失败")
    }
}
