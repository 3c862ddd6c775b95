/*
 * Generic MMKV-backed store named "m01_sp" with no typed properties; callers use the inherited
 * getters and putters directly on the single lazily created instance.
 */
package com.prilania.android.datastore

import kotlin.LazyThreadSafetyMode

class DataStorePreferences : MMKVPreferences() {

    companion object {

        @JvmStatic
        fun getInstance(): DataStorePreferences = instanceLazy.value

        private val instanceLazy: Lazy<DataStorePreferences>  =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                DataStorePreferences()
            }
    }

    override val storeName: String
        get() = "m01_sp"

}
