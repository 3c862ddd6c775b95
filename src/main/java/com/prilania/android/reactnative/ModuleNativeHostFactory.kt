/*
 * Caches one ReactNativeHost per key and tracks how many callers hold each one, so pages that
 * share a bundle or module name share a host. acquireHost builds the key, creates the host on
 * first use, and can add a reference. releaseHost drops a reference and releaseUnusedHosts reacts
 * to low memory. A host is removed and cleared only when nothing references it and the config
 * delegate returns the matching release strategy. Every access to the hosts map, including the
 * strategy lookup, happens while holding the lock on that map.
 */
package com.prilania.android.reactnative

import android.text.TextUtils
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.prilania.android.reactnative.miniprogram.service.WholePackageMiniProgramService
import com.prilania.android.util.android.AppContextHolder
import logging3.AppLogger
import java.util.concurrent.atomic.AtomicInteger

object ModuleNativeHostFactory {
    private const val TAG = "ModuleNativeHostFactory"


    /**
     * Packages collected here are returned as a copy by getPackages. Both adders append without
     * checking for duplicates, so adding the same package twice keeps both entries.
     */
    private val packages = mutableListOf<ReactPackage>()

    @JvmStatic
    fun addPackages(pack: List<ReactPackage>) {
        packages.addAll(pack)
    }

    @JvmStatic
    fun appendPackages(vararg pack: ReactPackage) {
        packages.addAll(pack)
    }
    /**
     *
     * isUpdateRef: 是否取用引用计数
     */
    @JvmStatic
    fun acquireHost(jsBundleFile: String?, moduleName: String?, isUpdateRef: Boolean): ReactNativeHost? {
        // The bundle file takes priority over the module name. For example, file "a.bundle" with
        // module "x" gives key "minimap_a.bundle", while a null file with module "x" gives "x". If
        // both are null or empty, the method returns null.
        var key = ""
        if (!jsBundleFile.isNullOrEmpty()) {
            key = "minimap_$jsBundleFile"
        } else if (!moduleName.isNullOrEmpty()) {
            key = moduleName
        }
        if (TextUtils.isEmpty(key)) return null
        synchronized(hosts) {
            // The first caller for a key creates the host. Later callers get the same instance
            // back even if they pass a different moduleName, because only the key is compared.
            if (!hosts.containsKey(key)) {
                val host = ModuleReactNativeHost(
                    AppContextHolder.getContext(),
                    jsBundleFile,
                    moduleName
                )
                val hostHolder = ReactHostHolder()
                hostHolder.host = host
                hosts[key] = hostHolder
                AppLogger.info(TAG, "ModuleNativeHostFactory create:$key")
            }
            // When isUpdateRef is false, the caller gets the host without adding a reference. Such
            // a caller must not call releaseHost, or the count would drop below the references
            // actually held.
            if (isUpdateRef) {
                hosts[key]!!.retain()
            }
            AppLogger.info(
                "ModuleNativeHostFactory",
                "ModuleNativeHostFactory  key:" + key + ",ref:" + hosts[key]!!.refCount + ",isUpdateRef:" + isUpdateRef
            )
            return hosts[key]!!.host
        }
    }

    @JvmStatic
    fun getPackages() = packages.toList()

    @JvmStatic
    fun getMainReactNativeHost(): ReactNativeHost {
        // When no main bundle path is set, the key falls back to "main". That key is never empty,
        // so acquireHost cannot return null here and the !! holds. No reference is taken.
        val bundlePath =
            WholePackageMiniProgramService.instance.getMainBundlePath()
        if (!bundlePath.isNullOrEmpty())
            AppLogger.info(TAG, "getReactNativeHost bundlePath:$bundlePath")
        return acquireHost(bundlePath, "main",false)!!
    }

    @JvmStatic
    private fun getReleaseStrategy(reactNativeHost: ReactNativeHost?): String? {
        // Returns "NEVER" when there is no config delegate or the host is not a
        // ModuleReactNativeHost. Neither "ON_DESTROY" nor "ON_MEMORY_WARNING" matches "NEVER", so
        // such hosts are never removed by either release path.
        val config = RNInitHelper.getConfig()
        val delegate = (config?.getDelegate()) ?: run {
            AppLogger.info(TAG, "getReleaseStrategy config is null")
            return "NEVER"
        }
        //只对自己创建的ReactNativeHost做释放策略，有些其他的不需要处理
        if (reactNativeHost !is ModuleReactNativeHost) {
            AppLogger.info(TAG, "getReleaseStrategy reactNativeHost is not ModuleReactNativeHost")
            return "NEVER"
        }
        val jsMainModuleName = reactNativeHost.jsMainModuleName
        val jsBundleFile = reactNativeHost.jsBundleFile
        // The delegate decides the strategy from the host's module name and bundle file. Its
        // returned string is compared against the release paths' constants.
        val releaseStrategy = delegate.getJsBundleFile(jsMainModuleName, jsBundleFile)
        AppLogger.info(
            TAG, "doReleaseStrategy jsMainModuleName:" + jsMainModuleName
                    + ",jsBundleFile:" + jsBundleFile + ",releaseStrategy:" + releaseStrategy
        )
        return releaseStrategy
    }

    @JvmStatic
    fun releaseHost(host: ReactNativeHost?) {
        if (host == null) {
            AppLogger.info(TAG, "ModuleNativeHostFactory release error: null")
            return
        }
        synchronized(hosts) {
            // Hosts are matched with ==. Only the first matching entry is decremented, because the
            // loop breaks after it.
            val iterator = hosts.iterator()
            while (iterator.hasNext()) {
                val hostEntry = iterator.next()
                if (hostEntry.value.host == host) {
                    hostEntry.value.release()
                    AppLogger.info(
                        TAG,
                        "ModuleNativeHostFactory  key:" + hostEntry.key + ",ref:" + hostEntry.value.refCount
                    )
                    val releaseStrategy = getReleaseStrategy(host)
                    // Removal needs both conditions. The count must be exactly zero, since a count
                    // below zero still counts as referenced. The strategy must also be
                    // "ON_DESTROY". Otherwise the host stays cached for the next acquireHost.
                    if (!hostEntry.value.isReferenced && ("ON_DESTROY" == releaseStrategy
                                )
                    ) {
                        AppLogger.info(TAG, "ModuleNativeHostFactory release:" + hostEntry.key)
                        // The entry is removed through the iterator while looping, which avoids a
                        // ConcurrentModificationException.
                        iterator.remove()
                        host.clear()
                    }
                    break
                }
            }
        }
    }

    @JvmStatic
    fun releaseUnusedHosts() {
        synchronized(hosts) {
            val iterator = hosts.iterator()
            while (iterator.hasNext()) {
                val hostEntry = iterator.next()
                val releaseStrategy = getReleaseStrategy(hostEntry.value.host)
                // Every entry is checked, and any with zero references and strategy
                // "ON_MEMORY_WARNING" is removed and cleared. Referenced hosts stay regardless of
                // strategy.
                if (!hostEntry.value.isReferenced && ("ON_MEMORY_WARNING" == releaseStrategy
                            )
                ) {
                    AppLogger.info(TAG, "ModuleNativeHostFactory releaseUnsed:" + hostEntry.key)
                    iterator.remove()
                    hostEntry.value.host?.clear()
                }
            }
        }
    }

    /**
     * Pairs a host with its reference count. The AtomicInteger makes each increment and decrement
     * atomic on its own.
     */
    class ReactHostHolder {
        var host: ReactNativeHost? = null
        var refCounter: AtomicInteger =
            AtomicInteger(0)
        val refCount: Int
            get() = refCounter.get()

        fun retain() {
            refCounter.incrementAndGet()
        }

        fun release() {
            refCounter.decrementAndGet()
        }

        val isReferenced: Boolean
            get() = refCounter.get() != 0
    }


    /**
     * Insertion order is kept, so iteration visits hosts in the order they were first created.
     */
    private var hosts: MutableMap<String, ReactHostHolder> = LinkedHashMap()

    fun getHosts(): Map<String, ReactHostHolder> {
        synchronized(hosts) {
            // Returns a snapshot, so callers can iterate without the lock. The ReactHostHolder
            // objects inside are still the live ones.
            return hosts.toMap()
        }
    }

}
