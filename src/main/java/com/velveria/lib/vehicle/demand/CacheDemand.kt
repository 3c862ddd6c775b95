/*
 * Typed key-value cache contract with store overloads, matching getters and clear.
 */
package com.velveria.lib.vehicle.demand

/**
 * 缓存需求定义者.
 */
interface CacheDemand {

    fun storeCache(key: String, value: Int)

    fun storeCache(key: String, value: Boolean)

    fun storeCache(key: String, value: Long)

    /**
     * Accepts null, although getString is declared non-null.
     */
    fun storeCache(key: String, value: String?)

    fun getString(key: String): String

    fun getInt(key: String): Int

    fun getLong(key: String): Long

    fun getBoolean(key: String): Boolean

    /**清理缓存.*/
    fun clear()
}
