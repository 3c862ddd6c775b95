/*
 * Stores string and int values by key, passes a fallback value on each read, and removes keys.
 */
package app.common

interface KeyValueStore {
    fun getString(key: String?, def: String?): String?
    fun putString(key: String?, value: String?)
    fun putInt(key: String?, value: Int)
    fun getInt(key: String?, def: Int): Int
    fun remove(key: String?)
}
