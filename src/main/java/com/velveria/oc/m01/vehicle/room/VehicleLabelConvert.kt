/*
 * Room type converters that store a List<VehicleLabel> column as a JSON string and read it back.
 */
package com.velveria.oc.m01.vehicle.room

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.prilania.android.util.java.JsonUtil
import com.velveria.oc.chat.room.VehicleLabel

class VehicleLabelConvert {
    @TypeConverter
    fun toJson(list: List<VehicleLabel>): String {
        return JsonUtil.toJson(list) ?: ""
    }

    @TypeConverter
    fun fromJson(value: String): List<VehicleLabel> {
        // A parse that yields null comes back as an empty list, so reads never return null.
        return JsonUtil.fromJson(value, object : TypeToken<List<VehicleLabel?>?>() {}.type) as List<VehicleLabel>?
            ?: ArrayList()
    }
}
