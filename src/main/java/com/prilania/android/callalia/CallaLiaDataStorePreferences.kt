/*
 * Stores the sign-in ID token, refresh token and token expiry in a named key-value store. Each
 * property reads or writes its own key on every access, and callers share one lazily created
 * instance through getInstance.
 */
package com.prilania.android.callalia

import com.prilania.android.datastore.MMKVPreferences
import kotlin.LazyThreadSafetyMode

class CallaLiaDataStorePreferences : MMKVPreferences() {

    override val storeName: String get() = "my_sp"

    var idToken: String?
        get() = getString(ID_TOKEN_KEY, "")
        set(value) = putString(ID_TOKEN_KEY, value)

    var refreshToken: String?
        get() = getString(REFRESH_TOKEN_KEY, "")
        set(value) = putString(REFRESH_TOKEN_KEY, value)

    /**
     * Hands -1 to getLong as the fallback for a missing entry.
     */
    var idTokenExpireIn: Long
        get() = getLong(ID_TOKEN_EXPIRE_IN_KEY, -1)
        set(value) = putLong(ID_TOKEN_EXPIRE_IN_KEY, value)

    companion object {
        private const val ID_TOKEN_KEY = "callalia_id_token"
        private const val REFRESH_TOKEN_KEY = "callalia_id_refresh_token"
        private const val ID_TOKEN_EXPIRE_IN_KEY = "callalia_id_token_expire_in"

        // SYNCHRONIZED runs the constructor at most once, even when first calls race.
        private val lazyInstance =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                CallaLiaDataStorePreferences()
            }

        @JvmStatic
        fun getInstance(): CallaLiaDataStorePreferences {
            return lazyInstance.value
        }
    }
}
