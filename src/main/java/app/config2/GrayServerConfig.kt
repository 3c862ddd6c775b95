/*
 * Reads and writes two string settings under fixed keys. Each accessor first offers its call to
 * PatchProxy with the current changeQuickRedirect. When the proxy reports the call as supported,
 * the method returns the proxy's result, or simply stops, without touching storage. getStid and
 * setStid are JVM static and pass a null receiver, while the two rules-config methods pass the
 * object itself. The setters treat null and empty alike and remove the key instead of storing an
 * empty value.
 */
package app.config2

import app.prefs.PreferenceStore
import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * Holds the gray-server stid and the mobile rules config. The stid goes through a new
 * PreferenceStore on each call, while the rules config uses the settings from ServiceManager.
 */
object GrayServerConfig {

    /**
     * Read afresh at the start of every method and handed to PatchProxy, so assigning it changes
     * how all later calls are routed.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getStid(): String? {
        val onceClickRedirect = changeQuickRedirect
        // If the proxy handles the call, its result is cast to a nullable String and returned in
        // place of the stored value.
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            null,
            onceClickRedirect,
            true,
            5013791,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String?
        }

        // A new store is built on every call, so nothing is cached here; an absent key yields the
        // null default.
        return PreferenceStore().getStringOrDefault("grayserver_stid", null)
    }

    @JvmStatic
    fun setStid(stid: String?) {
        val onceClickRedirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(stid),
            null,
            onceClickRedirect,
            true,
            5013790,
            arrayOf<Class<*>>(String::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }

        // Example: setStid("") removes the key, so a following getStid() returns null rather than
        // an empty string.
        if (stid.isNullOrEmpty()) {
            PreferenceStore().remove("grayserver_stid")
        } else {
            PreferenceStore().putString("grayserver_stid", stid)
        }
    }

    fun getMobileRulesConfig(): String? {
        val onceClickRedirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            onceClickRedirect,
            false,
            5013793,
            arrayOf<Class<*>>(),
            String::class.java
        )
        return if (proxy.isSupported) {
            proxy.result as String?
        } else ServiceManager.getInstance().getSettings().getString("grayserver_mobile_rules_config")
    }

    fun setMobileRulesConfig(config: String?) {
        val onceClickRedirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(config),
            this,
            onceClickRedirect,
            false,
            5013792,
            arrayOf<Class<*>>(String::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }

        val settings: PreferenceStore = ServiceManager.getInstance().getSettings()
        // Null or empty config clears the key instead of writing it, matching how setStid handles
        // its input.
        if (config.isNullOrEmpty()) {
            settings.remove("grayserver_mobile_rules_config")
        } else {
            settings.putString("grayserver_mobile_rules_config", config)
        }
    }
}
