/*
 * Shrinks a Bitmap for sharing in two stages. compressToBytes first downsizes it by a whole-number
 * factor so its longer side nears the target width or height. compressToMaxSize then re-encodes it
 * as JPEG at falling quality until the byte count fits a kilobyte limit or quality reaches 20.
 * compressToBitmap runs the same pipeline and decodes the bytes back into a Bitmap. Each method
 * first offers the call to PatchProxy and returns that result instead of running its body when
 * proxy.isSupported is true.
 */
package com.prilania.android.share.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import java.io.ByteArrayOutputStream

object BitmapCompressor {
    private const val TAG = "BitmapCompressor"
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this object; it is public and
     * mutable, so it can be assigned from outside the object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 将Bitmap压缩成字节数组输出
     * 按质量压缩（options -= 10），直到图片的大小不超过 maxSize 或质量降到 20 为止
     * @param image 被压缩的Bitmap
     * @param maxSize 压缩后的最大（KB）
     * @return ByteArray
     */
    private fun compressToMaxSize(image: Bitmap, maxSize: Int): ByteArray {
        // The argument values, their parameter types and the return type are all passed, so a
        // redirect can stand in for this method with the same signature.
        val proxy = PatchProxy.proxy(
            arrayOf(image, maxSize),
            this,
            changeQuickRedirect,
            false,
            5018676,
            arrayOf<Class<*>?>(Bitmap::class.java, Int::class.javaPrimitiveType),
            ByteArray::class.java
        )
        if (proxy.isSupported) return proxy.result as ByteArray
        val outputStream = ByteArrayOutputStream()
        //quality为0 ~ 100. 他代表的是质量压缩的级别，
        // 100表示不压缩，0表示压缩到最小。
        // 先按质量100压缩，将压缩完的数据存在outputstream中
        var options = 100
        // The first pass at quality 100 is returned as it is when it already fits, so a small
        // image leaves with no extra quality loss.
        image.compress(Bitmap.CompressFormat.JPEG, options, outputStream)

        //循环判断压缩后图片是否大于maxSize,大于继续压缩
        while (options > 20 && outputStream.toByteArray().size / 1024 > maxSize) {
            //重置outputstream
            outputStream.reset()
            //每次都减少10
            options -= 10
            // compress appends to the stream, so the reset before it is what keeps each pass from
            // stacking on the last. Quality steps 90, 80 and so on down to 20, the lowest value
            // the loop reaches, because it only continues while options is above 20. If quality 20
            // still exceeds maxSize, those bytes are returned anyway. Size is compared in whole
            // kilobytes after integer division, so with maxSize 100 an output of 103,423 bytes
            // (100 KB after truncation) is accepted.
            image.compress(Bitmap.CompressFormat.JPEG, options, outputStream)
        }
        AppLogger.info("BitmapCompressor","compressBitmap:$image options:${options}")
        return outputStream.toByteArray()
    }

    /**
     * 将Bitmap压缩成Bitmap，
     * @param sourceBitmap 原始图片
     * @param targetWidth  压缩的目标宽度
     * @param targetHeight 压缩的目标高度
     * @param maxSize 压缩后的最大（KB）
     * @return Bitmap
     */
    fun compressToBitmap(
        sourceBitmap: Bitmap,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        maxSize: Int
    ): Bitmap? {
        val proxy = PatchProxy.proxy(
            arrayOf(sourceBitmap, targetWidth, targetHeight, maxSize),
            this,
            changeQuickRedirect,
            false,
            5018674,
            arrayOf<Class<*>?>(
                Bitmap::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            ),
            Bitmap::class.java
        )
        if (proxy.isSupported) return proxy.result as Bitmap?
        val bytes = compressToBytes(sourceBitmap, targetWidth, targetHeight, maxSize)
        // decodeStream returns null when the bytes cannot be decoded, which is why the result is
        // nullable; a decoded Bitmap has the scaled size and carries the JPEG quality loss.
        return BitmapFactory.decodeStream(bytes.inputStream(), null, null)
    }

    /**
     * 将Bitmap压缩成字节数组输出
     * @param sourceBitmap 原始图片
     * @param targetWidth  压缩的目标宽度
     * @param targetHeight 压缩的目标高度
     * @param maxSize 压缩后的最大（KB）
     * @return ByteArray
     */
    fun compressToBytes(
        sourceBitmap: Bitmap,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        maxSize: Int
    ): ByteArray {
        val proxy = PatchProxy.proxy(
            arrayOf(sourceBitmap, targetWidth, targetHeight, maxSize),
            this,
            changeQuickRedirect,
            false,
            5018675,
            arrayOf<Class<*>?>(
                Bitmap::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            ),
            ByteArray::class.java
        )
        if (proxy.isSupported) return proxy.result as ByteArray
        val w = sourceBitmap.width
        val h = sourceBitmap.height
        // The factor is an integer, so scaling happens only in whole steps. At 1000 px wide with
        // targetWidth 300, 1000/300 gives 3 and a width of about 333. At 500 px with targetWidth
        // 300, the factor is 1 and no scaling happens. Square images take the width branch, and a
        // target of 0 (the default) disables scaling on that axis.
        var scaleFactor = 1
        if (w >= h && targetWidth > 0 && w > targetWidth) {
            scaleFactor = w / targetWidth
        } else if (h > w && targetHeight > 0 && h > targetHeight) {
            scaleFactor = h / targetHeight
        }
        AppLogger.info("BitmapCompressor","compressBitmap:$sourceBitmap w:$w h:$h scaleFactor:$scaleFactor targetWidth:$targetWidth targetHeight:$targetHeight")
        var newbit = sourceBitmap
        //如果压缩比例为正整数且大于1，则进行压缩，否则则不压缩
        if (scaleFactor > 1) {
            val matrix = android.graphics.Matrix()
            val newParam = 1.0f / scaleFactor
            //matrix.setScale(0.5F, 0.5F)相当于压缩 (1/2)
            matrix.setScale(newParam, newParam)
            // createBitmap with the matrix builds a new scaled Bitmap, with filtering on for
            // smoother downsampling; sourceBitmap itself is left as it was.
            newbit = Bitmap.createBitmap(
                sourceBitmap, 0, 0,
                sourceBitmap.width,
                sourceBitmap.height, matrix, true
            )
        }
        // Without a scale step, newbit is still sourceBitmap, so the quality loop runs on the
        // original pixels.
        return compressToMaxSize(newbit, maxSize)
    }
}
