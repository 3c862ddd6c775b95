/*
 * Turns a pair of serialized start and end vehicle events into a map holding the result and the
 * duration. buildTrack takes the last object of each JSON array through parseParams, maps it to
 * LxVehicleEvent, then records the end event's Result and the end Time minus the start Time. Any
 * missing part or any exception gives null.
 */
package app.tracking

import android.util.ArrayMap
import com.velveria.oc.m01.vehicle.util.monitir.business.LxVehicleEvent
import com.google.gson.JsonParser
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

object EventTrackParser {

    private fun parseParams(params: String?): String? {
        if (params == null) return null
        // Throws if the text isn't a JSON array, and buildTrack's catch turns that into null.
        val jsonArray = JsonParser.parseString(params).asJsonArray
        // For a three-element array, index 2, the last one, is taken, while an empty array gives
        // index -1 and throws.
        val lastObject = jsonArray.get(jsonArray.size() - 1)
        return JsonUtils2.toJsonString(lastObject.asJsonObject)
    }


    fun buildTrack(param: Pair<String?, String?>): ArrayMap<String, String?>? {
        return try {
            val (start, end) = param
            // Both halves are required, so a single null returns null before any parsing.
            if (start == null || end == null) return null
            val startParam = parseParams(start)
            val endParam = parseParams(end)
            AppLogger.debug("EventRouter  getVehicleEventTrack", "param:  $startParam")
            AppLogger.debug("EventRouter  getVehicleEventTrack", "param:  $endParam")

            val startEvent = JsonUtils2.fromJsonString(
                startParam,
                LxVehicleEvent::class.java
            ) as LxVehicleEvent?
            val endEvent =
                JsonUtils2.fromJsonString(endParam, LxVehicleEvent::class.java) as LxVehicleEvent?
            if (startEvent == null || endEvent == null || startEvent.data == null || endEvent.data == null) return null
            val map = ArrayMap<String, String?>()
            // Result may itself be null, since the map accepts null values.
            map["result"] = endEvent.data?.Result
            // With start Time 1000 and end Time 1600 this stores "600". A null end Time skips
            // minus and stores the text "null", while a null start Time throws at !! and the whole
            // call returns null.
            map["duration"] = endEvent.data?.Time?.minus(startEvent.data?.Time!!).toString()
            AppLogger.debug("EventRouter  paramsTrack", "param:  $map")
            map
        } catch (e: Exception) {
            // Failures from parsing, casting and the null assertion all end up here and give null.
            e.printStackTrace()
            AppLogger.info("EventRouter  Exception", "param:  $e")
            null
        }

    }
}
