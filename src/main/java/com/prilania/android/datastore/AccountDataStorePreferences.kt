package com.prilania.android.datastore

import kotlin.LazyThreadSafetyMode

/**
 * Account fields in the "my_sp" store. Key strings are persisted, so renaming one orphans stored
 * values.
 */
class AccountDataStorePreferences : MMKVPreferences() {

    companion object {
        private const val DEFAULT_NICKNAME = "新用户"
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_ACCOUNT_ID = "accountid"
        private const val KEY_LOGIN_STATUS_TYPE = "login_status_type"

        @JvmStatic
        fun getInstance(): AccountDataStorePreferences = instanceLazy.value


        /**
         * A single synchronized instance means the SharedPreferences import runs once per process.
         */
        private val instanceLazy: Lazy<AccountDataStorePreferences>  =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                AccountDataStorePreferences()
            }
    }

    override val storeName: String
        get() = "my_sp"



    fun isLoggedIn(): Boolean =
        getBoolean(KEY_LOGIN_STATUS_TYPE, false)

    fun setLoggedIn(value: Boolean) {
        putBoolean(KEY_LOGIN_STATUS_TYPE, value)
    }

    /**
     * Returns DEFAULT_NICKNAME until a nickname is stored.
     */
    fun getNickname(): String? =
        getString(KEY_NICKNAME, DEFAULT_NICKNAME)

    fun setNickname(value: String?) {
        putString(KEY_NICKNAME, value)
    }

    /**
     * Empty string, not null, when unset.
     */
    fun getAvatar(): String? =
        getString(KEY_AVATAR, "")

    fun setAvatar(value: String?){
        putString(KEY_AVATAR, value)
    }

    fun getAccountId(): String? =
        getString(KEY_ACCOUNT_ID, "")

    fun setAccountId(value: String?) {
        putString(KEY_ACCOUNT_ID, value)
    }

}
