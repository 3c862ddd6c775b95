/*
 * Keeps a list of BleBasicData as one JSON string under the preference key "basic_data". Every
 * call reads the whole list, changes it in memory and writes the whole list back. All four methods
 * are synchronized on the companion, so these read-modify-write steps do not interleave between
 * threads in one process.
 */
package com.velveria.oc.m01.ble.lib.tools

import android.content.Context
import com.velveria.oc.m01.ble.lib.model.BleBasicData
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.google.gson.reflect.TypeToken
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

class BleBasicDataCacheHelper {

    companion object {

        const val TAG = "BleBasicDataCacheHelper"

        @Synchronized
        @JvmStatic
        fun putCache(context: Context, data: BleBasicData) {
            val cacheList = getCacheList(context)
            // indexOf matches by BleBasicData equality, so an equal entry is merged in place
            // through update and keeps its position in the list, while a new entry is appended at
            // the end.
            val index = cacheList.indexOf(data)
            if (index != -1) {
                cacheList[index].update(data)
            } else {
                cacheList.add(data)
            }
            AppLogger.i(TAG, "putCache:${JsonUtils2.toJsonString(cacheList)}")
            BlePreferencesHelper.getInstance(context).setString("basic_data", JsonUtils2.toJsonString(cacheList))
        }

        @Synchronized
        @JvmStatic
        fun deleteCache(context: Context, data: BleBasicData) {
            val cacheList = getCacheList(context)
            val index = cacheList.indexOf(data)
            // When no equal entry exists, nothing is logged or written.
            if (index != -1) {
                cacheList.removeAt(index)
                AppLogger.i(TAG, "deleteCache:${JsonUtils2.toJsonString(cacheList)}")
                BlePreferencesHelper.getInstance(context).setString("basic_data", JsonUtils2.toJsonString(cacheList))
            }
        }

        @Synchronized
        @JvmStatic
        fun getBleBasicData(context: Context, matchLambda: (BleBasicData) -> Boolean): BleBasicData? {
            // Returns the first entry in stored order that the lambda accepts, or null; apply only
            // logs and passes the same value through.
            return getCacheList(context).firstOrNull(matchLambda)
                    .apply {
                        if (this != null) {
                            AppLogger.i(TAG, "getData:${this}")
                        } else {
                            AppLogger.i(TAG, "getData: is null.")
                        }
                    }
        }

        @Synchronized
        @JvmStatic
        fun getCacheList(context: Context) : MutableList<BleBasicData> {
            val basicDataStr = BlePreferencesHelper.getInstance(context).getString("basic_data")
            // A missing or blank preference gives a fresh empty list rather than null.
            if (basicDataStr.isNullOrBlank()) {
                return mutableListOf()
            }
            // A parse result of null also falls back to an empty list, so callers can always add
            // to or remove from the returned list.
            return JsonUtils2.fromJsonString<MutableList<BleBasicData>>(basicDataStr, object : TypeToken<MutableList<BleBasicData>>() {}.type) ?: mutableListOf()
        }
    }
}
