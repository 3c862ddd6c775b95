package com.prilania.android.util.android

import android.content.res.Configuration
import android.os.Build
import app.util2.DeviceInfo

/**
 * Device traits the dialogs and display mode depend on: brand checks (by Build.BRAND, like
 * DeviceInfo) and the screen's form (tablet, foldable).
 */
class DialogHelper private constructor() {

    companion object {
        @JvmStatic
        val instance: DialogHelper by lazy { DialogHelper() }

        @JvmStatic
        fun isHuawei(): Boolean = DeviceInfo.isHuawei()

        @JvmStatic
        fun isVivo(): Boolean = DeviceInfo.isVivo()

        @JvmStatic
        fun isGoogle(): Boolean = Build.BRAND.lowercase().contains("google")

        @JvmStatic
        fun isOppo(): Boolean = Build.BRAND.lowercase().contains("oppo")
    }

    /** A large screen layout, or a smallest width of 600dp and more. */
    fun isTablet(): Boolean {
        val config = AppContextHolder.getContext().resources.configuration
        return (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ||
            config.smallestScreenWidthDp >= 600
    }

    /** A device with a hinge sensor folds. */
    fun isFoldable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
        AppContextHolder.getContext().packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")
}
