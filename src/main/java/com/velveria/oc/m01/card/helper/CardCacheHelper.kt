/*
 * Keeps widget data in the base store named "card_cache": one button configuration string per VIN
 * under a prefixed key, and a single vehicle status object saved as JSON. The lazy, synchronized
 * singleton means every caller shares one instance. The status read and write methods catch and
 * print exceptions, so an absent, empty or unparsable status comes back as null.
 */
package com.velveria.oc.m01.card.helper

import com.velveria.oc.m01.card.model.VehicleStatusBean
import com.prilania.android.datastore.BaseDataStore
import com.prilania.android.util.java.JsonUtil
import kotlin.LazyThreadSafetyMode
import logging.Logger

class CardCacheHelper : BaseDataStore() {

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CardCacheHelper()
        }

        fun getInstance(): CardCacheHelper {
            return instanceLazy.value
        }

        private const val buttonConfigPrefix = "widget_button_config_"
        private const val vehicleStatusKey = "widget_vehicle_status"
    }

    override fun storeName(): String {
        return "card_cache"
    }

    /**
     * The key is the prefix followed by the VIN as given, so each VIN gets its own entry and a
     * blank VIN still forms a valid key.
     */
    fun getButtonConfig(vin: String): String? {
        return getString("${buttonConfigPrefix}${vin}", null) 
    }

    fun getVehicleStatus(): VehicleStatusBean? {
        try {
            val json = getString(vehicleStatusKey, null)
            Logger.log("loadVehicleStatus","json:  $json")
            // This check skips parsing when nothing was stored or an empty string was saved.
            if (json.isNullOrEmpty()) return null
            return JsonUtil.fromJson(json, VehicleStatusBean::class.java) as VehicleStatusBean?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun clearButtonConfig(vin: String) {
        remove("${buttonConfigPrefix}${vin}")
    }

    fun saveVehicleStatus(bean: VehicleStatusBean) {
        try {
            putString(vehicleStatusKey, JsonUtil.toJson(bean))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveButtonConfig(vin: String, actions: String) {
        putString("${buttonConfigPrefix}${vin}", actions)
    }
}
