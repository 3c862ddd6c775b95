/*
 * Base for named key-value stores backed by MMKV in multi-process mode. Construction initializes
 * MMKV if needed, opens the store named by the subclass's storeName, and moves any
 * SharedPreferences data with the same name into it. Plain reads and writes go straight to MMKV,
 * while the encrypted variants route through MMKVHelper and its cipher.
 */
package com.prilania.android.datastore

import android.content.Context
import com.prilania.android.util.android.AppContextHolder
import com.tencent.mmkv.MMKV

abstract class MMKVPreferences {
    private val mmkv: MMKV

    init {
        // storeName is abstract and is read while the base constructor runs, so an override must
        // not rely on state that the subclass's own constructor sets.
        val storeName = this.storeName
        val sharedPreferences = AppContextHolder.context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
        // Initialize MMKV only when needed; a non-null root directory means it was already
        // initialized in this process.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(AppContextHolder.context)
        }
        mmkv = MMKV.mmkvWithID(storeName, MMKV.MULTI_PROCESS_MODE)
        // Move data left in the old SharedPreferences file into MMKV, then empty that file
        mmkv.importFromSharedPreferences(sharedPreferences)
        // Clearing after the import keeps later constructions from importing the same old values
        // again.
        sharedPreferences.edit().clear().apply()
    }

    abstract val storeName: String

    open fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defValue)
    }

    open fun getInt(key: String?, defValue: Int): Int {
        return mmkv.getInt(key, defValue)
    }

    open fun getLong(key: String?, defValue: Long): Long {
        return mmkv.getLong(key, defValue)
    }

    open fun getString(key: String?, defValue: String?): String? {
        return mmkv.getString(key, defValue)
    }

    open fun getDecryptedString(key: String?, defValue: String?): String? {
        return MMKVHelper.getDecryptedString(mmkv, key, defValue)
    }

    open fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? {
        return mmkv.getStringSet(key, defValues)
    }

    open fun putBoolean(key: String?, value: Boolean) {
        mmkv.edit().putBoolean(key, value).apply()
    }

    open fun putInt(key: String?, value: Int) {
        mmkv.edit().putInt(key, value).apply()
    }

    open fun putLong(key: String?, value: Long) {
        mmkv.edit().putLong(key, value).apply()
    }

    open fun putString(key: String?, value: String?) {
        mmkv.edit().putString(key, value).apply()
    }

    open fun putEncryptedString(key: String?, value: String?) {
        MMKVHelper.putEncryptedString(mmkv, key, value)
    }

    open fun putStringSet(key: String?, value: Set<String>?) {
        mmkv.edit().putStringSet(key, value).apply()
    }

    open fun remove(key: String?) {
        mmkv.edit().remove(key).apply()
    }
}
