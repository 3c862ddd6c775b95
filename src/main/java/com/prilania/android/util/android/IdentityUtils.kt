package com.prilania.android.util.android

import com.jalsania.base.utils.DeviceUtils3

/**
 * The device identity that install reports carry: the Android ID, as OpenInstallHelper sends it.
 */
object IdentityUtils {
    @JvmStatic
    fun getIdentity(): String? = DeviceUtils3.getAndroidId(AppContextHolder.getContext())
}
