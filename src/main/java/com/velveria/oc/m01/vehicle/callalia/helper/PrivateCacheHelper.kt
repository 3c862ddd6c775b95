/*
 * Hands out key-value stores backed by MMKV, one per key, and keeps them in a process-wide map so
 * repeated lookups reuse the same instance. getCacheDemand opens the MMKV instance on the first
 * request for a key and wraps it in MmkvCacheDemand, whose typed getters and storeCache overloads
 * read and write straight through to MMKV. clearCache wipes a store only if getCacheDemand has
 * already opened it. Every method first calls PatchProxy.proxy with changeQuickRedirect; when the
 * returned object reports isSupported, the method returns that result instead of running its own
 * body.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.demand.CacheDemand
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.tencent.mmkv.MMKV
import logging3.AppLogger

class PrivateCacheHelper {
    companion object PrivateCacheAccessor {
        const val TAG = "LxVehiclePrivateCacheHelper"

        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Maps each MMKV id to its wrapper. An entry is added on the first lookup of a key, and
         * nothing in this class removes entries, so a cleared store keeps its entry.
         */
        private val demandCache: LinkedHashMap<String, CacheDemand> = LinkedHashMap();

        /**
         * 数据会进行本地保存
         */
        fun getCacheDemand(key: String, isMultiProcess: Boolean = false): CacheDemand {
            // The Boolean flag goes into the argument array as a byte, 1 for true and 0 for false,
            // while the type array still declares a primitive boolean.
            val proxy = PatchProxy.proxy(
                arrayOf<Any>(key, (if (isMultiProcess) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5012745,
                arrayOf<Class<*>>(
                    String::class.java, java.lang.Boolean.TYPE
                ),
                CacheDemand::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as CacheDemand
            }
            // A cached wrapper is returned whatever isMultiProcess says. After getCacheDemand("a",
            // true), a later getCacheDemand("a") returns the same multi-process store; in the
            // reverse order "a" stays single-process.
            var cacheDemand: CacheDemand? = demandCache.get(key)
            if (cacheDemand != null) {
                return cacheDemand
            }
            // MMKV must be initialized before mmkvWithID opens an instance. This call runs on
            // every cache miss, not just once.
            MMKV.initialize(BaseApplication.getInstance())
            val mmkv = if (isMultiProcess) {
                MMKV.mmkvWithID(key, MMKV.MULTI_PROCESS_MODE)
            } else {
                MMKV.mmkvWithID(key)
            }
            // When the instance is null, nothing is cached and the exception reaches the caller,
            // so the next call for the same key tries to open it again.
            if (mmkv == null) {
                AppLogger.error(TAG, "getCacheObj() mmkv is null")
                throw IllegalStateException()
            }
            MmkvCacheDemand(mmkv).let {
                cacheDemand = it
                demandCache[key] = it
            }

            // cacheDemand was assigned inside let just above, so the non-null assertion cannot
            // fail here.
            return cacheDemand!!
        }

        fun clearCache(privateKey: String) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any>(privateKey),
                this,
                changeQuickRedirect,
                false,
                5012746,
                arrayOf<Class<*>>(
                    String::class.java
                ),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            // Keys never requested through getCacheDemand in this process are ignored, even if
            // MMKV data exists for them. A store that is found is emptied but stays in
            // demandCache, so later lookups return the same, now empty, instance.
            if(!demandCache.containsKey(privateKey)) return;
            val cacheDemand = demandCache[privateKey]
            cacheDemand?.clear()
        }
    }

    /**
     * Adapts CacheDemand onto one MMKV instance. It keeps no state of its own, so every value
     * lives in MMKV.
     */
    class MmkvCacheDemand(
        val mmkv: MMKV
    ) : CacheDemand {
        override fun getString(key: String): String {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key),
                this,
                changeQuickRedirect,
                false,
                5012740,
                arrayOf<Class<*>>(
                    String::class.java
                ),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // A missing key and a stored empty string both come back as "", because a null decode
            // falls back to "".
            return mmkv.decodeString(key) ?: ""
        }

        override fun getBoolean(key: String): Boolean {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key),
                this,
                changeQuickRedirect,
                false,
                5012741,
                arrayOf<Class<*>>(
                    String::class.java
                ),
                Boolean::class.javaPrimitiveType
            )
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            // No default is passed, so a missing key reads as MMKV's default of false. In the same
            // way, getLong and getInt return 0 for a missing key.
            return mmkv.decodeBool(key)
        }

        override fun getLong(key: String): Long {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key),
                this,
                changeQuickRedirect,
                false,
                5012742,
                arrayOf<Class<*>>(
                    String::class.java
                ),
                Long::class.javaPrimitiveType
            )
            if (proxy.isSupported) {
                return proxy.result as Long
            }
            return mmkv.decodeLong(key)
        }

        override fun getInt(key: String): Int {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key),
                this,
                changeQuickRedirect,
                false,
                5012743,
                arrayOf<Class<*>>(
                    String::class.java
                ),
                Int::class.javaPrimitiveType
            )
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            return mmkv.decodeInt(key)
        }

        override fun clear() {
            val proxy = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5012744,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            // clearAll removes every key in this one store and leaves other ids untouched; commit
            // is then called on the same instance.
            mmkv.clearAll()
            mmkv.commit()
        }

        override fun storeCache(key: String, value: String?) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key, value),
                this,
                changeQuickRedirect,
                false,
                5012736,
                arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java
                ),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            mmkv.encode(key, value)
        }

        override fun storeCache(key: String, value: Boolean) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key, (if (value) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                5012737,
                arrayOf<Class<*>>(
                    String::class.java,
                    java.lang.Boolean.TYPE
                ),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            mmkv.encode(key, value)
        }

        override fun storeCache(key: String, value: Long) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key, value),
                this,
                changeQuickRedirect,
                false,
                5012738,
                arrayOf<Class<*>>(
                    String::class.java,
                    java.lang.Long.TYPE
                ),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            mmkv.encode(key, value)
        }

        override fun storeCache(key: String, value: Int) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(key, value),
                this,
                changeQuickRedirect,
                false,
                5012739,
                arrayOf<Class<*>>(
                    String::class.java,
                    java.lang.Integer.TYPE
                ),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            mmkv.encode(key, value)
        }
    }
}
