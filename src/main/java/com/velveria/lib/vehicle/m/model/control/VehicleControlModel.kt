/*
 * Converts a control command and its parameters into a target command key plus string parameters,
 * and keeps the source key and data alongside them.
 */
package com.velveria.lib.vehicle.m.model.control

import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.m.MDataManager
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 可判断相同参数对象
 */
data class VehicleControlModel(
    val sourceCommandKey: String,
    val sourceCommandData: LinkedHashMap<String, Any>,
    val vin: String,
    val commandKey: String,
    val commandData: HashMap<String, String>,
    val safetyToken: String? = null,
) {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy. Two
     * models built from the same arguments still compare equal even when their task ids differ.
     * The id joins the current epoch millis with the mapped command key. For example, millis 1000
     * with "remote_plg_open" gives "1000remote_plg_open". When the mapped key is "", the id is the
     * digits alone.
     */
    val taskId: String = System.currentTimeMillis().toString() + commandKey

    /**
     * Several source keys share one target: every air-conditioning, seat and steering-wheel key
     * maps to "remote_ac_ctrl_new". RemoteStop and BLEStart map to "", which obtainControlModel
     * treats the same as a missing key.
     */
    companion object {
        // LDS 车控指令 -> BLE 车控指令
        internal val commandKeyMap: Map<String, String> =
            mapOf(
                Pair("LXVehicleControlTypeDoorUnlock", "remote_central_lock_unlock"),
                Pair("LXVehicleControlTypeDoorlock", "remote_central_lock_lock"),
                Pair("LXVehicleControlTypeOpenWindow", "remote_window_open"),
                Pair("LXVehicleControlTypeCloseWindow", "remote_window_close"),
                Pair("LXVehicleControlTypeOpenTrunk", "remote_plg_open"),
                Pair("LXVehicleControlTypeCloseTrunk", "remote_plg_close"),
                Pair("LXVehicleControlTypeLocation", "remote_veh_search"),
                Pair("LXVehicleControlTypeRemoteStart", "remote_engine_start"),
                Pair("LXVehicleControlTypeRemoteStop", ""),
                Pair("LXVehicleControlTypeBLEStart", ""),
                Pair("LXVehicleControlTypeOpenAC", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeCloseAC", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeSetTemp", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeOpenSteeringHeat", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeCloseSteeringHeat", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeFLSeat", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeFRSeat", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeMLSeat", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeMRSeat", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeOpenACAuto", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeCloseACAuto", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeCustom", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeFLSeatBlow", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeFRSeatBlow", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeMLSeatBlow", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeMRSeatBlow", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeStartCharging", "remote_charging_start"),
                Pair("LXVehicleControlTypeStopCharging", "remote_charging_stop"),
                Pair("LXVehicleControlTypeStartPhoto", "50.0"),
                Pair("LXVehicleControlTypeSentry", "55.0"),
                Pair("LXVehicleControlTypeWakeUp", "60.0"),
                Pair("LXVehicleControlTypeBatteryHeat", "100.0"),
                Pair("LXVehicleControlTypeChargingTarget", "101.0"),
                Pair("LXVehicleControlTypeAppointmentCharging", "102.0"),
                Pair("LXVehicleControlTypeAppointmentOTA", "103.0"),
                Pair("LXVehicleControlTypeAppointmentAC", "104.0"),
                Pair("LXVehicleControlTypeACRapidHeating", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeACRapidHeatingClose", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeACRapidCooling", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeACRapidCoolingClose", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeACDeicing", "remote_ac_ctrl_new"),
                Pair("LXVehicleControlTypeACDeicingClose", "remote_ac_ctrl_new")
            )

        /**
         * Built on first access.
         */
        val reverseCommandKeyMap: Map<String, String> by lazy {
            // toMap keeps the last pair for a repeated key, and mapOf keeps declaration order. So
            // "remote_ac_ctrl_new" maps back only to "LXVehicleControlTypeACDeicingClose", and ""
            // maps back only to "LXVehicleControlTypeBLEStart".
            commandKeyMap.map { it.value to it.key }.toMap()
        }

        /**
         * The removals change the caller's map itself. That same map is later stored as
         * sourceCommandData, so it no longer holds these two keys.
         */
        private fun parseCommandData(commandData: LinkedHashMap<String, Any>): HashMap<String, String> {
            val newCommandMap = HashMap<String, String>()
            // 去掉本地设置的 ble_execute_time 和 TimeOut 字段
            if (commandData.containsKey("ble_execute_time")) {
                commandData.remove("ble_execute_time")
            }
            if (commandData.containsKey("TimeOut")) {
                commandData.remove("TimeOut")
            }
            commandData.forEach {
                newCommandMap[it.key] = it.value.toString()
            }
            return newCommandMap
        }

        /**
         * Returns a new map holding only "Temp" and, where matched, "Type". No other entries of
         * newCommandMap are carried over.
         */
        private fun addAcTempParams(
            commandKey: String,
            newCommandMap: HashMap<String, String>
        ): HashMap<String, String> {
            val targetTemperature = newCommandMap["temp"]
            val acBodyMap = HashMap<String, String>()
            // A missing or blank "temp" falls back to the target temperature reported by
            // LXVehicleHelper.
            if (targetTemperature.isNullOrBlank()) {
                val currentTargetTemperature =
                    LXVehicleHelper.instance.getTargetTemperature().toString()
                acBodyMap["Temp"] = currentTargetTemperature
            } else {
                acBodyMap["Temp"] = targetTemperature.toString()
            }
            // Only the five keys routed here by obtainControlModel reach this switch. Any other
            // key would leave "Type" unset.
            when (commandKey) {
                "LXVehicleControlTypeOpenAC" -> {
                    acBodyMap["Type"] = "20"
                }
                "LXVehicleControlTypeCloseAC" -> {
                    acBodyMap["Type"] = "19"
                }
                "LXVehicleControlTypeOpenACAuto" -> {
                    acBodyMap["Type"] = "22"
                }
                "LXVehicleControlTypeCloseACAuto" -> {
                    acBodyMap["Type"] = "23"
                }
                "LXVehicleControlTypeCustom" -> {
                    val levelString = newCommandMap["level"]
                    // Parses through Double because values arrive stringified, for example "2.0"
                    // becomes 2. A missing "level" gives null, and a non-numeric string throws
                    // NumberFormatException.
                    val level = levelString?.toDouble()?.toInt()
                    // A missing controlType stringifies to "null", which matches no branch, so
                    // "Type" stays unset. The same happens for any unlisted controlType.
                    when (newCommandMap["controlType"].toString()) {
                        "setACTemp" -> {
                            acBodyMap["Type"] = "21"
                        }
                        "flSeatHeatSw" -> {
                            // Each seat-heat switch uses four consecutive codes for levels 0 to 3.
                            // Any other level, or a null level, falls back to the level-0 code.
                            // For example, flSeatHeatSw at level 2 gives "5", and at level 7 gives
                            // "3".
                            acBodyMap["Type"] =
                                when (level) {
                                    0 -> "3"
                                    1 -> "4"
                                    2 -> "5"
                                    3 -> "6"
                                    else -> "3"
                                }
                        }
                        "frSeatHeatSw" -> {
                            acBodyMap["Type"] =
                                when (level) {
                                    0 -> "7"
                                    1 -> "8"
                                    2 -> "9"
                                    3 -> "10"
                                    else -> "7"
                                }
                        }
                        "secLSeatHeatSw" -> {
                            acBodyMap["Type"] =
                                when (level) {
                                    0 -> "11"
                                    1 -> "12"
                                    2 -> "13"
                                    3 -> "14"
                                    else -> "11"
                                }
                        }
                        "secRSeatHeatSw" -> {
                            acBodyMap["Type"] =
                                when (level) {
                                    0 -> "15"
                                    1 -> "16"
                                    2 -> "17"
                                    3 -> "18"
                                    else -> "15"
                                }
                        }
                        "acCoolFast" -> {
                            // The two-state switches test a single level value. For acCoolFast,
                            // level 1 gives "29", and anything else, including null, gives "28".
                            // The vent switches instead test for level 0.
                            acBodyMap["Type"] = if (level == 1) "29" else "28"
                        }
                        "acHeatFast" -> {
                            acBodyMap["Type"] = if (level == 1) "31" else "30"
                        }
                        "dfstSw" -> {
                            acBodyMap["Type"] = if (level == 1) "32" else "33"
                        }
                        "frSeatVentSw" -> {
                            acBodyMap["Type"] = if (level == 0) "26" else "27"
                        }
                        "flSeatVentSw" -> {
                            acBodyMap["Type"] = if (level == 0) "24" else "25"
                        }
                        "strgWhlHeatSw" -> {
                            acBodyMap["Type"] = if (level == 1) "2" else "1"
                        }
                    }
                }
            }

            acBodyMap.remove("gear")
            return acBodyMap
        }

        /**
         * There are three paths. A missing or blank mapping keeps the raw parameters under an
         * empty target key. The five listed air-conditioning keys are rebuilt into a Temp/Type
         * body. The two charging keys choose their target from cmdData. Every other mapped key
         * passes through with its stringified parameters. All paths set safetyToken to "".
         */
        fun obtainControlModel(
            vin: String,
            commandKey: String,
            commandData: LinkedHashMap<String, Any>
        ): VehicleControlModel {
            // Runs before the mapping lookup, so the two stripped keys are removed from
            // commandData on every path.
            val newCommandMap = parseCommandData(commandData)
            // 如果 key 的映射 BLE 指令不存在，则直接返回，后面直接走 LDS
            val newCommandKey = commandKeyMap[commandKey]
            if (newCommandKey.isNullOrBlank()) {
                // Reached by keys absent from commandKeyMap and by RemoteStop and BLEStart. The
                // empty target key lets callers see that no mapped command exists.
                val vehicleControlModel = VehicleControlModel(
                    commandKey,
                    commandData,
                    vin,
                    "",
                    newCommandMap,
                    ""
                )
                return vehicleControlModel
            }
            MDataManager.instance.terminalCapable.logCapable.d("myLog", "commandKey===>$commandKey", false)
            // Other keys that map to "remote_ac_ctrl_new", such as seat, SetTemp and rapid
            // heating, are not listed here. They take the else branch with their parameters
            // unchanged.
            when (commandKey) {
                "LXVehicleControlTypeOpenAC",
                "LXVehicleControlTypeCloseAC",
                "LXVehicleControlTypeOpenACAuto",
                "LXVehicleControlTypeCloseACAuto",
                "LXVehicleControlTypeCustom",
                -> {
                    val acBodyMap = addAcTempParams(commandKey, newCommandMap)
                    return VehicleControlModel(
                        commandKey,
                        commandData,
                        vin,
                        newCommandKey,
                        acBodyMap,
                        ""
                    )
                }
                "LXVehicleControlTypeStartCharging",
                "LXVehicleControlTypeStopCharging",
                -> {
                    // command charge
                    val chargeCommandData = commandData["cmdData"]
                    val chargeStartData = HashMap<String, String>()
                    // The target depends only on cmdData.statusControlRequest, not on which
                    // charging key was sent. Elvis binds tighter than !=, so the test is (value ?:
                    // 0) != 0. A Double 1.0 gives start. A missing value, a non-Double value such
                    // as an Int, or a cmdData that is not a map gives stop.
                    val startType = (chargeCommandData as? Map<*, *>)?.let { cmd ->
                        val chargeOn =
                            (cmd["statusControlRequest"] as? Double)?.toInt() ?: 0 != 0
                        if (chargeOn) {
                            "remote_charging_start"
                        } else {
                            "remote_charging_stop"
                        }
                    }
                    // The parameter map is always empty here.
                    return VehicleControlModel(
                        commandKey,
                        commandData,
                        vin,
                        startType ?: "remote_charging_stop",
                        chargeStartData,
                        ""
                        )
                }
                else -> {
                    // For example, LXVehicleControlTypeOpenTrunk becomes "remote_plg_open" with
                    // its parameters as strings.
                    return VehicleControlModel(
                        commandKey,
                        commandData,
                        vin,
                        newCommandKey,
                        newCommandMap,
                        ""
                    )
                }
            }
        }
    }
}
