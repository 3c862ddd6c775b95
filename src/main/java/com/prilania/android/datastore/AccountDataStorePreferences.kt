/*
 * Stores account fields (login flag, nickname, avatar, account id) in the MMKV store named
 * "my_sp", reached through one lazily built process-wide instance. Each property reads and writes
 * its own key through the base class getters and putters, so every instance backed by that store
 * sees the same values.
 */
package com.prilania.android.datastore

import kotlin.LazyThreadSafetyMode

class AccountDataStorePreferences : MMKVPreferences() {

    companion object {
        /**
         * Returned by nickname whenever no nickname has been stored yet.
         */
        private const val DEFAULT_NICKNAME = "新用户"
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_ACCOUNT_ID = "accountid"
        private const val KEY_LOGIN_STATUS_TYPE = "login_status_type"

        @JvmStatic
        fun getInstance(): AccountDataStorePreferences = instanceLazy.value


        private val instanceLazy: Lazy<AccountDataStorePreferences>  =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                AccountDataStorePreferences()
            }
    }

    override val storeName: String
        get() = "my_sp"



    var isLoggedIn: Boolean
        get() = getBoolean(KEY_LOGIN_STATUS_TYPE, false)
        set(value) {
            putBoolean(KEY_LOGIN_STATUS_TYPE, value)
        }

    var nickname: String?
        get() = getString(KEY_NICKNAME, DEFAULT_NICKNAME)
        set(value) {
            putString(KEY_NICKNAME, value)
        }

    var avatar: String?
        get() = getString(KEY_AVATAR, "")
        set(value) {
            putString(KEY_AVATAR, value)
        }

    var accountId: String?
        get() = getString(KEY_ACCOUNT_ID, "")
        set(value) {
            putString(KEY_ACCOUNT_ID, value)
        }

}
