/*
 * Chooses a larger downsampling factor for very long images. isLongImage filters by size and
 * aspect ratio, and only then does doDetermineSampleSize raise the given sample size until the
 * longer side fits. Any other image yields -1.
 */
package com.prilania.android.fresco

import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormat
import logging3.AppLogger

object DownsampleUtilHookHelper {

    private const val TAG = "DownsampleUtilHookHelper"

    const val DEFAULT_LONG_IMAGE_RATIO = 3

    @JvmStatic
    fun determineSampleSize(
        width: Int,
        height: Int,
        sampleSize: Int,
        computedMaxBitmapSize: Float,
        imageFormat: ImageFormat
    ): Int {
        return if (isLongImage(width, height)) {
            doDetermineSampleSize(
                width,
                height,
                sampleSize,
                computedMaxBitmapSize,
                imageFormat
            )
        } else -1
    }

    @JvmStatic
    private fun doDetermineSampleSize(
        width: Int,
        height: Int,
        sampleSizeParam: Int,
        computedMaxBitmapSizeParam: Float,
        imageFormat: ImageFormat
    ): Int {
        var sampleSize = sampleSizeParam

        // Integer division of the longer side by the current sample size
        var computedBytes =
            Math.max(height, width) / sampleSize
        val maxBitmapSize = computedMaxBitmapSizeParam
        // Grows the factor until the longer side divided by it is at most eight times the limit.
        // For example, with side 3500, factor 1 and limit 100, JPEG doubles to 8 (437) and other
        // formats step to 5 (700).
        while (computedBytes > 8 * maxBitmapSize) {
            if (imageFormat === DefaultImageFormats.JPEG) {
                sampleSize *= 2
            } else {
                sampleSize++
            }
            computedBytes = Math.max(height, width) / sampleSize
        }
        AppLogger.info(
            TAG,
            "RnHelper doDetermineSampleSize sampleSize:" + sampleSize + " width:" + width + " height:" + height + " sampleSizeParam:" + sampleSizeParam + " computedMaxBitmapSizeParam:" + computedMaxBitmapSizeParam + " imageFormat:" + imageFormat
        )
        return sampleSize
    }

    @JvmStatic
    private fun isLongImage(width: Int, height: Int): Boolean {
        AppLogger.debugFormat("RnHelper isLongImage width:$width height:$height")
        if (width <= 0 || height <= 0) {
            return false
        }

        // Only images at least 2000 tall qualify, so a wide image under that height is never long.
        if (height >= 2000) {
            // The ratio is truncated before the comparison: height 3500 and width 1000 gives 3.5,
            // then 3, and counts, while 2900 by 1000 gives 2 and does not.
            return if (height > width) {
                (height.toFloat() / width).toInt() >= DEFAULT_LONG_IMAGE_RATIO
            } else {
                (width.toFloat() / height).toInt() >= DEFAULT_LONG_IMAGE_RATIO
            }
        }
        return false
    }
}
