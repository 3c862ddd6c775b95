/*
 * Exposes one MMKV store, opened under the fixed id "vhe_basic", through static typed getters and
 * setters, so every caller reads and writes the same data. Missing keys come back as MMKV's
 * defaults, or an empty string for strings. Parking results are kept as JSON under a key made from
 * a fixed prefix plus the account id.
 */
package com.velveria.oc.vehicle.helper

import android.text.TextUtils
import com.jalsania.user.entity.responsebody.ParkingRes
import com.prilania.android.util.java.JsonUtils2
import com.tencent.mmkv.MMKV

class PatchStore {

    companion object {
        private const val storeName: String = "vhe_basic"
        /**
         * Opened when the companion is first used; the !! turns a null from MMKV into an exception
         * at that point.
         */
        private val store: MMKV = MMKV.mmkvWithID(storeName)!!

        fun string(key: String): String {
            return store.decodeString(key) ?: ""
        }

        fun getStoreName(): String {
            return storeName
        }

        fun long(key: String): Long {
            return store.decodeLong(key)
        }

        fun int(key: String): Int {
            return store.decodeInt(key)
        }

        fun boolean(key: String): Boolean {
            return store.decodeBool(key)
        }

        fun putString(key: String, value: String?) {
            store.encode(key, value)
        }

        fun putLong(key: String, value: Long) {
            store.encode(key, value)
        }

        fun putInt(key: String, value: Int) {
            store.encode(key, value)
        }

        fun putBoolean(key: String, value: Boolean) {
            store.encode(key, value)
        }

        fun getNullableInt(key: String?): Int? {
            // An empty or null key returns 0 without touching the store.
            if (TextUtils.isEmpty(key)) return 0
            return store?.decodeInt(key)
        }

        fun putNullableInt(key: String?, value: Int) {
            if (TextUtils.isEmpty(key)) return
            store?.encode(key, value)
        }

        fun getParkingRes(accountId: String): ParkingRes? {
            // Prefix and raw id are joined directly, e.g. account "42" maps to
            // "vehicle_parking_noa_cache42".
            val value = store.getString("vehicle_parking_noa_cache$accountId", "")
            if (TextUtils.isEmpty(value)) return null
            return JsonUtils2.fromJsonString(value, ParkingRes::class.java) as ParkingRes?
        }

        fun putParkingRes(accountId: String, parkingRes: ParkingRes?) {
            // A null value is skipped, so it never removes an entry that was already cached.
            if (TextUtils.isEmpty(accountId) || parkingRes == null) return
            store.putString("vehicle_parking_noa_cache$accountId", JsonUtils2.toJsonString(parkingRes))
        }

        fun clear() {
            // Wipes every key in this store, including the parking caches of all accounts.
            store.clearAll()
            store.commit()
        }
    }

}
