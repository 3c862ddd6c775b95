/*
 * Keeps one lazily created RnHelper that hands out the list of React Native packages, and holds
 * two private image helpers: one picks a downsampling factor and one flags very long images. Every
 * method first passes its arguments to PatchProxy.proxy with its own id. When the result reports
 * isSupported, the patched value is returned and the method's own body is skipped. getInstance is
 * the entry point, and getReactPackages is then called on the instance it returns.
 */
package com.velveria.oc.m01.rn.delegate

import com.airbnb.android.react.lottie.LottiePackage
import com.velveria.oc.m01.rn.RNModulePackage
import com.velveria.oc.m01.rn.view.lxpicker.LXPickerPackage
import com.velveria.oc.m01.rn.view.timeSelect.RNTimeSelectPackage
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormat
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.prilania.android.rn.view.nestedscroll2.NestedScrollPackage
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.shopify.reactnative.flash_list.ReactNativeFlashListPackage
import com.shopify.reactnative.skia.RNSkiaPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import app.reactnative3.GestureHandlerPackage
import logging3.AppLogger
import kotlin.LazyThreadSafetyMode

class RnHelper {

    init {
        init()
    }

    private fun init() {}

    /**
     * Builds a new list with new package instances on every call, so callers do not share package
     * objects between calls.
     */
    fun getReactPackages(): List<ReactPackage> {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5002005,
            arrayOf<Class<*>>(),
            List::class.java
        )
        // The cast is unchecked, so a patch returning a list of some other element type would only
        // fail later, where an element is used.
        if (proxy.isSupported) {
            return proxy.result as List<ReactPackage>
        }
        return listOf(
            MainReactPackage(),
            GestureHandlerPackage(),
            SvgPackage(),
            ReanimatedPackage(),
            com.reactnativecommunity.slider.ReactSliderPackage(),
            RNCWebViewPackage(),
            com.reactnativecommunity.blurview.BlurViewPackage(),
            com.rnlineargradient.LinearGradientPackage(),
            com.reactnativecommunity.picker.RNCPickerPackage(),
            com.reactnativepagerview.PagerViewPackage(),
            SafeAreaContextPackage(),
            ReactNativeFlashListPackage(),
            com.selrator.audiorecorderplayer.RNAudioRecorderPlayerPackage(),
            RNScreensPackage(),
            qiuxiang.amap3d.AMap3DPackage(),
            RNSkiaPackage(),
            com.reactnativecommunity.asyncstorage.AsyncStoragePackage(),
            LottiePackage(),
            RNModulePackage(),
            LXPickerPackage(),
            RNTimeSelectPackage(),
            NestedScrollPackage(),
        )
    }

    companion object {

        // Hot-patch hook checked at the start of each method
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * SYNCHRONIZED means the first access builds RnHelper under a lock, and every later access
         * returns that same object without building another.
         */
        private val singleton: Lazy<RnHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RnHelper() }


        @JvmStatic
        fun getInstance(): RnHelper {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5002004,
                arrayOf<Class<*>>(),
                RnHelper::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as RnHelper
            }
            // Reading value creates the instance on the first call and reuses it afterwards.
            return singleton.value
        }

        /**
         * Returns a sample size that brings the longer side of the image down to at most eight
         * times computedMaxBitmapSizeParam. It starts from sampleSizeParam and grows it in steps
         * that depend on the format.
         */
        private fun determineSampleSize(
            width: Int,
            height: Int,
            sampleSizeParam: Int,
            computedMaxBitmapSizeParam: Float,
            imageFormat: ImageFormat
        ): Int {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(width, height, sampleSizeParam, computedMaxBitmapSizeParam, imageFormat),
                null,
                changeQuickRedirect,
                true,
                5002006,
                arrayOf<Class<*>>(
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Float::class.java,
                    ImageFormat::class.java
                ),
                Int::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            // The bound is a Float, so the integer quotient in the loop is compared as a float.
            val maxBitmapSizeMin = 8 * computedMaxBitmapSizeParam
            // Only the longer side is tested, so a 3000 by 4000 image gives the same result as a
            // 4000 by 3000 one.
            val maxBitmapSize = if (width > height) width else height
            var sampleSize = sampleSizeParam
            // Worked example: width 4000, height 3000, sampleSizeParam 1 and
            // computedMaxBitmapSizeParam 100 give a bound of 800. JPEG doubles to 8 (4000 / 8 =
            // 500); any other format steps up to 5, because the integer quotient 4000 / 5 is
            // exactly 800 and only a value above the bound continues.
            while (maxBitmapSize / sampleSize > maxBitmapSizeMin) {
                sampleSize = when (imageFormat) {
                    DefaultImageFormats.JPEG -> {
                        sampleSize * 2
                    }
                    else -> {
                        sampleSize + 1
                    }
                }
            }
            // The log line records the inputs next to the chosen size, so each result can be
            // matched to its image.
            AppLogger.debugFormat("RnHelper doDetermineSampleSize sampleSize:$sampleSize width:$width height:$height sampleSizeParam:$sampleSizeParam computedMaxBitmapSizeParam:$computedMaxBitmapSizeParam imageFormat:$imageFormat")
            return sampleSize
        }

        /**
         * Reports whether an image is both tall and strongly elongated. The ratio of its longer
         * side to its shorter side, rounded down, must reach aspectRatioLimit.
         */
        private fun isLongImage(aspectRatioLimit: Int, width: Int, height: Int): Boolean {
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(aspectRatioLimit, width, height),
                null,
                changeQuickRedirect,
                true,
                5002007,
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java),
                Boolean::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            AppLogger.debugFormat("RnHelper isLongImage width:$width height:$height")
            // A zero or negative side returns false before any division, which also avoids
            // dividing by zero below.
            if (width <= 0 || height <= 0) {
                return false
            }
            // This test looks only at height, so a wide image such as 6000 by 1000 returns false
            // at once, whatever its ratio.
            if (height < 2000) {
                return false
            }
            // Example with a limit of 3: a width of 1000 and a height of 3500 give 3.5, which
            // truncates to 3, so the result is true. A width of 700 and a height of 2000 give
            // about 2.86, which truncates to 2, so the result is false.
            return if (height > width) {
                val ratio = (height.toFloat() / width).toInt()
                ratio >= aspectRatioLimit
            } else {
                val ratio = (width.toFloat() / height).toInt()
                ratio >= aspectRatioLimit
            }
        }
    }
}
