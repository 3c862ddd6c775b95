/*
 * Lets Room store a list of VehicleLabel values as a single JSON string and read it back through
 * Gson-based helpers.
 */
package com.velveria.oc.chat.room

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.prilania.android.util.java.JsonUtils2

class VehicleLabelConverter {
    @TypeConverter
    fun toJson(list: List<VehicleLabel>): String = JsonUtils2.toJsonString(list) ?: ""

    @TypeConverter
    fun fromJson(value: String): List<VehicleLabel>{
        // A null parse result becomes an empty mutable list, so callers never receive null.
        return JsonUtils2.fromJsonString<List<VehicleLabel>>(value, VehicleLabelListTypeToken().type) ?: mutableListOf()
    }

    /**
     * The subclass keeps the full generic type List<VehicleLabel> available at runtime, so the
     * parser knows the element type.
     */
    private class VehicleLabelListTypeToken : TypeToken<List<VehicleLabel>>()
}
