package com.prilania.android.util.android

/** HarmonyOS facts of the device, read from its system properties (empty / false on other systems). */
object HarmonyUtils {
    @JvmStatic
    val isHarmony: Boolean
        get() = try {
            "harmony".equals(Class.forName("com.huawei.system.BuildEx").getMethod("getOsBrand").invoke(null) as? String, true)
        } catch (e: Throwable) {
            false
        }

    @JvmStatic
    val version: String
        get() = prop("hw_sc.build.platform.version")

    @JvmStatic
    val displayVersion: String
        get() = prop("hw_sc.build.os.version")

    private fun prop(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as? String ?: ""
    } catch (e: Throwable) {
        ""
    }
}
