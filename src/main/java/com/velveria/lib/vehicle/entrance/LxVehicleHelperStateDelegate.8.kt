package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate

/**
 * 车辆外部接口车辆信息流中转代理
 */
class LxVehicleHelperStateDelegate: LXVehicleStateDelegate {
    
    /**
     * Reads the scheduled-charging status through LXVehicleHelper. Every getter in this class has
     * the same shape, so the notes here apply to all of them. A failed read and a missing result
     * both come back as 0, so callers cannot tell them apart from a real 0.
     */
    override fun getScheduledChargingSts(): Int {
        // Starts as null so the last line can tell whether resultCallBack ran. resultCallBack is
        // the only code that assigns it.
        var tempValue: Int? = null
        // tempValue is read as soon as executeMethod returns. The value reaches the caller only if
        // resultCallBack has run by then. A callback that fires later writes to a local that
        // nobody reads any more.
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                // Each getter pairs one VehicleConst key with one provider method in separate
                // overrides. When a block is copied, both must be changed, or the new getter keeps
                // the old key.
                return VehicleConst.VEHICLE_STATE_SCHEDULED_CHARGING_STS
            }
    
            // from is handed to the provider unchanged. This object never inspects it.
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getScheduledChargingSts(from)
                } catch (e: Throwable) {
                    // Throwable is caught, so Errors end here as well as exceptions. The log is at
                    // debug level under the literal tag "TAG", and nothing is rethrown.
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                // Reached only when the provider call threw. It uses the same 0 as the fallback
                // below, so both failure paths look alike.
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                // The only write to tempValue. MethodCall<Int> has a non-null type argument, so an
                // Int result arriving here is never null.
                tempValue = result
            }
        })
    
        // Same as tempValue ?: 0. The inner return only supplies the default when resultCallBack
        // did not run before executeMethod returned.
        return tempValue ?: return 0
    }
    
    /**
     * Left-seat interference state. The pattern and the 0 default are the same as in
     * getScheduledChargingSts.
     */
    override fun getSeatLInterferencesState(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SEAT_L_INTERFERENCES_STATE
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSeatLInterferencesState(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * Right-seat counterpart of getSeatLInterferencesState, with its own key and provider method.
     */
    override fun getSeatRInterferencesState(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SEAT_R_INTERFERENCES_STATE
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSeatRInterferencesState(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * The getter is named Sentry, but the key is VEHICLE_STATE_HIGH_RISK_VIDEO_COUNT and the
     * provider method is getHighRiskVideoCount. Search by those names when tracing this value. A
     * count of 0 is also what a failure returns.
     */
    override fun getSentryHighRiskVideoCount(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_HIGH_RISK_VIDEO_COUNT
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getHighRiskVideoCount(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * Sentinel and sub status are read by separate calls. Values read back to back can come from
     * different moments.
     */
    override fun getSentrySentinelStatus(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SENTRY_SENTINEL_STATUS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSentrySentinelStatus(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    override fun getSentrySubStatus(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SENTRY_SUB_STATUS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSentrySubStatus(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    override fun getSentrySwitchState(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SENTRY_SWITCH_STATE
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSentrySwitchState(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * This key has no STATE_ segment, unlike most keys in this class. Use the name as written when
     * looking it up.
     */
    override fun getShowBMSTempHint(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_SHOW_BMS_TEMP_HINT
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getShowBMSTempHint(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * Also uses a key without STATE_. The layout differs from its neighbours, but the behaviour is
     * the same.
     */
    override fun getSkylightWindowState(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_SKYLIGHT_WINDOW_STATE
            }
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSkylightWindowState(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
        return tempValue ?: return 0
    }
    
    override fun getSteeringWheelSwitch(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_STEERING_WHEEL_SWITCH
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSteeringWheelSwitch(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * The String getters use MethodCall<String?>, so resultCallBack may receive null. That null
     * and a callback that never ran both become "" at the end.
     */
    override fun getSummonAvpMap(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUMMON_AVP_MAP
            }
    
            // The override narrows the return type to non-null String, so only the catch path
            // produces "" here.
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSummonAvpMap(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            // Nullable here, unlike the Int getters. A null result is stored as is and replaced on
            // the last line.
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        // "" covers three cases: the provider threw, the result was null, or the callback had not
        // run.
        return tempValue ?: return ""
    }
    
    /**
     * Boot progress is returned as a String, not a number. Any parsing is left to the caller, and
     * "" has to be handled there.
     */
    override fun getSummonFSDBootProgress(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUMMON_FSD_BOOT_PROGRESS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSummonFSDBootProgress(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        return tempValue ?: return ""
    }
    
    /**
     * The same String pattern with a "" default. An empty result cannot be told apart from a
     * failed read.
     */
    override fun getSummonFinish(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUMMON_FINISH
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSummonFinish(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        return tempValue ?: return ""
    }
    
    override fun getSummonNaviRoute(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUMMON_NAVI_ROUTE
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSummonNaviRoute(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        return tempValue ?: return ""
    }
    
    /**
     * Park status is also a String here. "" is the failure value, not a status.
     */
    override fun getSummonParkStatus(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUMMON_PARKSTATUS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSummonParkStatus(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        return tempValue ?: return ""
    }
    
    override fun getSummonPoiList(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUMMON_POILIST
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSummonPoiList(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        return tempValue ?: return ""
    }
    
    override fun getSummonRoamTopo(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUMMON_ROAM_TOPO
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSummonRoamTopo(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        return tempValue ?: return ""
    }
    
    /**
     * For the support flags, 0 is the failure value. A failed read therefore looks the same as
     * "not supported".
     */
    override fun getSupportAutopilot(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUPPORT_AUTOPILOT
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSupportAutopilot(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * Unlike the other String getters, the default here is "0" rather than "". It is used both in
     * the catch path and in the final fallback.
     */
    override fun getSupportBackSeatCamera(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_SUPPORT_BACK_SEAT_CAMERA
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getSupportBackSeatCamera(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                // Kept equal to the fallback on the last line, so a thrown error and a missing
                // result read the same. Change both together.
                return "0"
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        // "0" also replaces a null result passed to resultCallBack.
        return tempValue ?: return "0"
    }
    
    /**
     * Another support flag: 0 covers both "not supported" and "read failed".
     */
    override fun getSupportFridge(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUPPORT_FRIDGE
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSupportFridge(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    override fun getSupportFrontTrunk(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUPPORT_FRONT_TRUNK
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSupportFrontTrunk(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    override fun getSupportPlateDisplay(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUPPORT_PLATE_DISPLAY
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSupportPlateDisplay(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * Same rule as the other support flags: a failure reads as not supported.
     */
    override fun getSupportRotatableSeat(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SUPPORT_ROTATABLE_SEAT
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getSupportRotatableSeat(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * The only Long getter. Both the catch path and the fallback use 0L, so a remaining time of
     * zero is indistinguishable from a failure.
     */
    override fun getSurplusOTATime(): Long {
        var tempValue: Long? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Long> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_SURPLUS_OTA_TIME
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Long {
                try {
                    return vehicleInfoDataProvider.getSurplusOTATime(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0L
            }
    
            override fun resultCallBack(result: Long) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0L
    }
    
    /**
     * The TC, TL and TR seat-heat getters each have their own key and provider method. They are
     * never combined here.
     */
    override fun getTCSeatHeatStatus(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_TC_SEAT_HEAT_STATUS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getTCSeatHeatStatus(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    override fun getTLSeatHeatStatus(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_TL_SEAT_HEAT_STATUS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getTLSeatHeatStatus(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * The TPMS status is a String with a "" default, while the neighbouring status getters return
     * Int.
     */
    override fun getTPMSSysSts(): String {
        var tempValue: String? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<String?> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_TPMS_SYS_STS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): String {
                try {
                    return vehicleInfoDataProvider.getTPMSSysSts(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return ""
            }
    
            override fun resultCallBack(result: String?) {
                tempValue = result
            }
        })
    
        return tempValue ?: return ""
    }
    
    override fun getTRSeatHeatStatus(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_TR_SEAT_HEAT_STATUS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getTRSeatHeatStatus(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    override fun getTankLockDrvSts(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_TANK_LOCK_DRV_STS
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getTankLockDrvSts(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
    
    /**
     * The only Float getter. A failure yields 0f, which is also a plausible temperature value, so
     * callers cannot use 0f to detect an error.
     */
    override fun getTargetTemperature(): Float {
        var tempValue: Float? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Float> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_TARGET_TEMPERATURE
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Float {
                try {
                    return vehicleInfoDataProvider.getTargetTemperature(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                // 0f is the failure value, matched by the fallback on the last line.
                return 0f
            }
    
            override fun resultCallBack(result: Float) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0f
    }
    
    /**
     * Follows the same Int pattern: 0 is returned on exception or when no callback ran.
     */
    override fun getTaskMaster(): Int {
        var tempValue: Int? = null
        LXVehicleHelper.getInstance().executeMethod(methodCall = object : LXVehicleHelper.MethodCall<Int> {
            override fun getMethodName(): String {
                return VehicleConst.VEHICLE_STATE_TASK_MASTER
            }
    
            override fun executeMethodCall(vehicleInfoDataProvider: VehicleInfoDataProvider, from: Int): Int {
                try {
                    return vehicleInfoDataProvider.getTaskMaster(from)
                } catch (e: Throwable) {
                    Logger.d("TAG", "executeMethodCall: $e")
                }
                return 0
            }
    
            override fun resultCallBack(result: Int) {
                tempValue = result
            }
        })
    
        return tempValue ?: return 0
    }
}
