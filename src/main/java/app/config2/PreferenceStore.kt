/*
 * Implements KeyValueStore by forwarding every int and string read, write and removal to the
 * app-info store that ServiceManager returns. Instances carry no state of their own, so any number
 * of them can be created and discarded. Each method first passes its arguments, their types and
 * its return type to PatchProxy with the shared changeQuickRedirect. When the proxy reports the
 * call as supported, its result, or nothing in the case of writes and removal, replaces the
 * forwarded call. The defaults given to getInt and getString are passed along to the backing
 * store.
 */
package app.config2

import app.common.KeyValueStore
import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class PreferenceStore : KeyValueStore {

    companion object {
        /**
         * Lives in the companion, so one value is shared by all instances; each method reads it
         * once on entry.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getInt(key: String?, def: Int): Int {
        val redirect = changeQuickRedirect
        // The int default is boxed into the argument array, while Integer.TYPE describes it to the
        // proxy as a primitive parameter.
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(key, def),
            this,
            redirect,
            false,
            5013786,
            arrayOf<Class<*>>(String::class.java, Integer.TYPE),
            Integer.TYPE
        )
        return if (proxy.isSupported) {
            // A supported proxy must yield an Int here; a null or differently typed result would
            // fail the cast.
            proxy.result as Int
        } else ServiceManager.getInstance().getAppInfo().getInt(key, def)
    }

    override fun getString(key: String?, def: String?): String? {
        val redirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(key, def),
            this,
            redirect,
            false,
            5013788,
            arrayOf<Class<*>>(String::class.java, String::class.java),
            String::class.java
        )
        return if (proxy.isSupported) {
            proxy.result as String?
        } else ServiceManager.getInstance().getAppInfo().getString(key, def)
    }

    override fun putInt(key: String?, value: Int) {
        val redirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(key, value),
            this,
            redirect,
            false,
            5013785,
            arrayOf<Class<*>>(String::class.java, Integer.TYPE),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // Writes go straight to the app-info store; this class adds no checks on the key or the
        // value.
        ServiceManager.getInstance().getAppInfo().setInt(key, value)
    }

    override fun putString(key: String?, value: String?) {
        val redirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(key, value),
            this,
            redirect,
            false,
            5013787,
            arrayOf<Class<*>>(String::class.java, String::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        ServiceManager.getInstance().getAppInfo().setString(key, value)
    }

    override fun remove(key: String?) {
        val redirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(key),
            this,
            redirect,
            false,
            5013789,
            arrayOf<Class<*>>(String::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // Removal is forwarded the same way, with the key passed on exactly as received.
        ServiceManager.getInstance().getAppInfo().remove(key)
    }
}
