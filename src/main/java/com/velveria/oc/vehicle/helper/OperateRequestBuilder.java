/*
 * Builds remote-control requests for climate, seat heating and steering-wheel heating from the
 * state cached in the VehicleManager singleton; each static builder returns an OperateReq with a
 * command key and usually a map of string parameters. The three AC builders always use
 * remote_ac_ctrl_new with a numeric Type and the front-left temperature as Temp. The other
 * builders do the same only when FeatureSupport reports independent temperature control. Otherwise
 * their key and map depend on RemoteCommandHelper.isRemoteControlAllowed or on power and AC state,
 * often starting from defaultSeatParams. isGeneralCommand classifies keys, and every method first
 * returns PatchProxy's result when it reports isSupported.
 */
package com.velveria.oc.vehicle.helper;

import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.oc.vehicle.manager.VehicleManager;
import com.velveria.oc.vehicle.manager.status.AirConditionerStatus;
import com.velveria.oc.vehicle.manager.status.FeatureSupport;
import com.velveria.oc.vehicle.manager.status.PowerModeState;
import com.velveria.oc.vehicle.manager.status.SeatHeatVentState;
import com.velveria.oc.vehicle.manager.status.WheelWarmState;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;

public class OperateRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Type is "22" when the power mode is zero or the AC is not in auto, and "23" only when the
     * power mode is non-zero and auto is on; Temp is the front-left temperature as a string.
     */
    public static OperateReq buildAcRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013454, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        // State is read fresh from the singleton on each call, so the request reflects the latest
        // cached status.
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        // Only its isModeZero result is used, to choose the Type.
        PowerModeState powerModeState = VehicleManager.getInstance().getTirePressureStatus();
        OperateReq operateReq = new OperateReq();
        operateReq.setCommandKey("remote_ac_ctrl_new");
        HashMap hashMap = new HashMap();
        hashMap.put("Type", (powerModeState.isModeZero() || !airConditionerStatus.isAcAuto()) ? "22" : "23");
        // Temp is built by string concatenation, so it is whatever the getter's value prints as.
        hashMap.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
        operateReq.setCommandData(hashMap);
        return operateReq;
    }

    /**
     * Type 28 is sent only when the power mode is non-zero and the AC reports max cold, otherwise
     * 29, and both cases use the same key. For example, max cold with power mode zero still gives
     * 29.
     */
    public static OperateReq buildAcVentRequest() {
        boolean maxCold = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013455, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        if (!VehicleManager.getInstance().getTirePressureStatus().isModeZero() && airConditionerStatus.isMaxCold()) {
            maxCold = true;
        }
        OperateReq operateReq = new OperateReq();
        HashMap<String, String> hashMap = new HashMap<>();
        // Temp is added in both branches, before Type is chosen.
        hashMap.put("Temp", String.valueOf(airConditionerStatus.getFrontLeftTemp()));
        if (maxCold) {
            operateReq.setCommandKey("remote_ac_ctrl_new");
            hashMap.put("Type", String.valueOf(28));
        } else {
            operateReq.setCommandKey("remote_ac_ctrl_new");
            hashMap.put("Type", String.valueOf(29));
        }
        operateReq.setCommandData(hashMap);
        return operateReq;
    }

    /**
     * Same shape as the vent request but for max hot: 30 when the power mode is non-zero and max
     * hot is reported, otherwise 31.
     */
    public static OperateReq buildAcCirculationRequest() {
        boolean maxHot = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013456, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        if (!VehicleManager.getInstance().getTirePressureStatus().isModeZero() && airConditionerStatus.isMaxHot()) {
            maxHot = true;
        }
        OperateReq operateReq = new OperateReq();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Temp", String.valueOf(airConditionerStatus.getFrontLeftTemp()));
        if (maxHot) {
            operateReq.setCommandKey("remote_ac_ctrl_new");
            hashMap.put("Type", String.valueOf(30));
        } else {
            operateReq.setCommandKey("remote_ac_ctrl_new");
            hashMap.put("Type", String.valueOf(31));
        }
        operateReq.setCommandData(hashMap);
        return operateReq;
    }

    /**
     * Both branches share one test: the power mode is non-zero and the AC is off. With independent
     * control, that test picks Type 19, else 20. Without it, the test picks the off command with
     * no data, else the on command with the default seat map plus Temp.
     */
    public static OperateReq buildAiTempRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013453, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        FeatureSupport featureSupport = VehicleManager.getInstance().getSteeringWheelStatus();
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        PowerModeState powerModeState = VehicleManager.getInstance().getTirePressureStatus();
        OperateReq operateReq = new OperateReq();
        // The FeatureSupport state decides between the Type-coded command and the separate
        // key-per-action commands.
        if (featureSupport.isIndependentTemperatureCtrl()) {
            operateReq.setCommandKey("remote_ac_ctrl_new");
            HashMap hashMap = new HashMap();
            hashMap.put("Type", (powerModeState.isModeZero() || !airConditionerStatus.isAcOff()) ? "20" : "19");
            hashMap.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandData(hashMap);
        } else {
            if (powerModeState.isModeZero() || !airConditionerStatus.isAcOff()) {
                HashMap<String, String> defaultSeatParams = defaultSeatParams();
                operateReq.setCommandKey("remote_ai_temp_ctrl_ex_on");
                operateReq.setCommandData(defaultSeatParams);
                // Temp is put into the same map object already handed to setCommandData.
                defaultSeatParams.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            } else {
                // No command data is set on this path.
                operateReq.setCommandKey("remote_ai_temp_ctrl_off");
            }
        }
        return operateReq;
    }

    /**
     * With independent control, Type is 21. Otherwise the allowed case starts from the default
     * seat map under the ex_on key, and the other case starts from an empty map under
     * remote_ac_temp_adjust; both then get Temp.
     */
    public static OperateReq buildTempAdjustRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013452, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        OperateReq operateReq = new OperateReq();
        FeatureSupport featureSupport = VehicleManager.getInstance().getSteeringWheelStatus();
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        if (featureSupport.isIndependentTemperatureCtrl()) {
            operateReq.setCommandKey("remote_ac_ctrl_new");
            HashMap<String, String> map = new HashMap<>();
            map.put("Type", "21");
            map.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandData(map);
        } else {
            HashMap<String, String> map;
            // Whether the seat-map command may be used is decided by RemoteCommandHelper, not by
            // vehicle state.
            if (RemoteCommandHelper.isRemoteControlAllowed()) {
                map = defaultSeatParams();
                operateReq.setCommandKey("remote_ai_temp_ctrl_ex_on");
            } else {
                map = new HashMap<>();
                operateReq.setCommandKey("remote_ac_temp_adjust");
            }
            operateReq.setCommandData(map);
            map.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
        }
        return operateReq;
    }

    /**
     * With independent control, the current rear-left level 0 to 3 maps to Type 11 to 14, and any
     * other level gives an empty Type. Otherwise RLLevel is the current level plus one and
     * RLLevelFeedBack the current level; these overwrite the default entries when the allowed path
     * starts from defaultSeatParams.
     */
    public static OperateReq buildRearLeftSeatHeatRequest() {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013449, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        FeatureSupport featureSupport = VehicleManager.getInstance().getSteeringWheelStatus();
        SeatHeatVentState seatStatus = VehicleManager.getInstance().getSeatStatus();
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        OperateReq operateReq = new OperateReq();
        if (featureSupport.isIndependentTemperatureCtrl()) {
            // Levels outside the switch, such as 4, fall to the default and send Type as an empty
            // string.
            switch (seatStatus.getRlSeatLevel()) {
                case 0:
                    str = "11";
                    break;
                case 1:
                    str = "12";
                    break;
                case 2:
                    str = "13";
                    break;
                case 3:
                    str = "14";
                    break;
                default:
                    str = "";
                    break;
            }
            operateReq.setCommandKey("remote_ac_ctrl_new");
            HashMap<String, String> map = new HashMap<>();
            map.put("Type", str);
            map.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandData(map);
        } else {
            HashMap<String, String> map;
            if (RemoteCommandHelper.isRemoteControlAllowed()) {
                map = defaultSeatParams();
                map.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
                operateReq.setCommandKey("remote_ai_temp_ctrl_ex_on");
            } else {
                map = new HashMap<>();
                operateReq.setCommandKey("remote_rl_seat_heat_adjust");
            }
            // For example, level 1 gives RLLevel "2" and RLLevelFeedBack "1", and level 3 gives
            // "4" and "3"; no upper bound is applied here.
            map.put("RLLevel", (seatStatus.getRlSeatLevel() + 1) + "");
            map.put("RLLevelFeedBack", seatStatus.getRlSeatLevel() + "");
            operateReq.setCommandData(map);
        }
        return operateReq;
    }

    /**
     * Mirrors the rear-left builder for the rear-right seat: levels 0 to 3 map to Type 15 to 18,
     * and the RR keys carry the level plus one and the level.
     */
    public static OperateReq buildRearRightSeatHeatRequest() {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013450, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        FeatureSupport featureSupport = VehicleManager.getInstance().getSteeringWheelStatus();
        SeatHeatVentState seatStatus = VehicleManager.getInstance().getSeatStatus();
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        OperateReq operateReq = new OperateReq();
        if (featureSupport.isIndependentTemperatureCtrl()) {
            switch (seatStatus.getRrSeatLevel()) {
                case 0:
                    str = "15";
                    break;
                case 1:
                    str = "16";
                    break;
                case 2:
                    str = "17";
                    break;
                case 3:
                    str = "18";
                    break;
                default:
                    str = "";
                    break;
            }
            operateReq.setCommandKey("remote_ac_ctrl_new");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("Type", str);
            hashMap.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandData(hashMap);
        } else {
            HashMap<String, String> hashMap;
            if (RemoteCommandHelper.isRemoteControlAllowed()) {
                hashMap = defaultSeatParams();
                hashMap.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
                operateReq.setCommandKey("remote_ai_temp_ctrl_ex_on");
            } else {
                hashMap = new HashMap<>();
                operateReq.setCommandKey("remote_rr_seat_heat_adjust");
            }
            hashMap.put("RRLevel", (seatStatus.getRrSeatLevel() + 1) + "");
            hashMap.put("RRLevelFeedBack", seatStatus.getRrSeatLevel() + "");
            operateReq.setCommandData(hashMap);
        }
        return operateReq;
    }

    /**
     * With independent control, the heat flag matters only at level 0, where it chooses Type 3
     * over 24. Levels 1 to 3 give 4 to 6, level 6 gives 25 and any other level an empty Type. The
     * fallback path ignores the flag and works as in the rear seat builders, with FL keys.
     */
    public static OperateReq buildFrontLeftSeatHeatRequest(boolean heat) {
        String str;
        // The boolean argument is passed to PatchProxy as a Byte of 1 or 0, with Boolean.TYPE as
        // its declared type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(heat ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5013447, new Class[]{Boolean.TYPE}, OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        FeatureSupport featureSupport = VehicleManager.getInstance().getSteeringWheelStatus();
        SeatHeatVentState seatStatus = VehicleManager.getInstance().getSeatStatus();
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        OperateReq operateReq = new OperateReq();
        if (featureSupport.isIndependentTemperatureCtrl()) {
            switch (seatStatus.getFlSeatLevel()) {
                case 0:
                    // Example: level 0 with heat true sends 3, and with heat false sends 24.
                    str = heat ? "3" : "24";
                    break;
                case 1:
                    str = "4";
                    break;
                case 2:
                    str = "5";
                    break;
                case 3:
                    str = "6";
                    break;
                // Level 6 has its own code, while levels 4 and 5 fall to the empty default.
                case 6:
                    str = "25";
                    break;
                default:
                    str = "";
                    break;
            }
            operateReq.setCommandKey("remote_ac_ctrl_new");
            HashMap<String, String> map = new HashMap<>();
            map.put("Type", str);
            map.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandData(map);
        } else {
            HashMap<String, String> map;
            if (RemoteCommandHelper.isRemoteControlAllowed()) {
                map = defaultSeatParams();
                map.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
                operateReq.setCommandKey("remote_ai_temp_ctrl_ex_on");
            } else {
                map = new HashMap<>();
                operateReq.setCommandKey("remote_fl_seat_heat_adjust");
            }
            // When the allowed path is taken, these overwrite the FL defaults of 1 and 0, while
            // the other seats keep theirs.
            map.put("FLLevel", (seatStatus.getFlSeatLevel() + 1) + "");
            map.put("FLLevelFeedBack", seatStatus.getFlSeatLevel() + "");
            operateReq.setCommandData(map);
        }
        return operateReq;
    }

    /**
     * Same as the front-left builder for the front-right seat: at level 0 the flag picks 7 over
     * 26, levels 1 to 3 give 8 to 10 and level 6 gives 27.
     */
    public static OperateReq buildFrontRightSeatHeatRequest(boolean heat) {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(heat ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5013448, new Class[]{Boolean.TYPE}, OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        FeatureSupport featureSupport = VehicleManager.getInstance().getSteeringWheelStatus();
        SeatHeatVentState seatStatus = VehicleManager.getInstance().getSeatStatus();
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        OperateReq operateReq = new OperateReq();
        if (featureSupport.isIndependentTemperatureCtrl()) {
            switch (seatStatus.getFrSeatLevel()) {
                case 0:
                    str = heat ? "7" : "26";
                    break;
                case 1:
                    str = "8";
                    break;
                case 2:
                    str = "9";
                    break;
                case 3:
                    str = "10";
                    break;
                case 6:
                    str = "27";
                    break;
                default:
                    str = "";
                    break;
            }
            operateReq.setCommandKey("remote_ac_ctrl_new");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("Type", str);
            hashMap.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandData(hashMap);
        } else {
            HashMap<String, String> hashMap;
            if (RemoteCommandHelper.isRemoteControlAllowed()) {
                hashMap = defaultSeatParams();
                hashMap.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
                operateReq.setCommandKey("remote_ai_temp_ctrl_ex_on");
            } else {
                hashMap = new HashMap<>();
                operateReq.setCommandKey("remote_fr_seat_heat_adjust");
            }
            // For example, level 2 sends FRLevel "3" and FRLevelFeedBack "2".
            hashMap.put("FRLevel", (seatStatus.getFrSeatLevel() + 1) + "");
            hashMap.put("FRLevelFeedBack", seatStatus.getFrSeatLevel() + "");
            operateReq.setCommandData(hashMap);
        }
        return operateReq;
    }

    /**
     * Each call returns a new map with every seat at level 1 with feedback 0 and SteerSet 0, so
     * callers may overwrite entries without affecting other requests.
     */
    private static HashMap<String, String> defaultSeatParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013457, new Class[0], HashMap.class);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("FLLevel", "1");
        hashMap.put("FLLevelFeedBack", "0");
        hashMap.put("FRLevel", "1");
        hashMap.put("FRLevelFeedBack", "0");
        hashMap.put("RLLevel", "1");
        hashMap.put("RLLevelFeedBack", "0");
        hashMap.put("RRLevel", "1");
        hashMap.put("RRLevelFeedBack", "0");
        // SteerSet stays 0 unless a caller sets it to 1, as the steering builder does.
        hashMap.put("SteerSet", "0");
        return hashMap;
    }

    /**
     * With independent control, Type is 2 when the wheel warm state is on and 1 otherwise. When
     * remote control is allowed, the default seat map is sent with SteerSet 1. Otherwise the key
     * alone toggles, off when warm is on and on when it is off, with no data.
     */
    public static OperateReq buildSteeringHeatRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013451, new Class[0], OperateReq.class);
        if (proxy.isSupported) {
            return (OperateReq) proxy.result;
        }
        FeatureSupport featureSupport = VehicleManager.getInstance().getSteeringWheelStatus();
        WheelWarmState wheelWarmState = VehicleManager.getInstance().getChargingStatus();
        AirConditionerStatus airConditionerStatus = VehicleManager.getInstance().getAirConditionerStatus();
        OperateReq operateReq = new OperateReq();
        if (featureSupport.isIndependentTemperatureCtrl()) {
            operateReq.setCommandKey("remote_ac_ctrl_new");
            HashMap hashMap = new HashMap();
            hashMap.put("Type", wheelWarmState.isWarmOn() ? "2" : "1");
            hashMap.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandData(hashMap);
        } else if (RemoteCommandHelper.isRemoteControlAllowed()) {
            HashMap<String, String> defaultSeatParams = defaultSeatParams();
            // Only SteerSet changes from the defaults; all seat levels stay at 1 with feedback 0.
            defaultSeatParams.put("SteerSet", "1");
            defaultSeatParams.put("Temp", airConditionerStatus.getFrontLeftTemp() + "");
            operateReq.setCommandKey("remote_ai_temp_ctrl_ex_on");
            operateReq.setCommandData(defaultSeatParams);
        } else {
            // The key flips on the current warm state, so repeated calls alternate only as the
            // cached state updates.
            operateReq.setCommandKey(wheelWarmState.isWarmOn() ? "remote_sw_heat_off" : "remote_sw_heat_on");
        }
        return operateReq;
    }

    /**
     * Returns false for exactly the ten keys listed and true for any other string, including null,
     * since equals on a literal is false for null. For example, remote_ac_ctrl_new and the
     * remote_ai_temp_ctrl keys give true, while the fallback keys remote_fl_seat_heat_adjust,
     * remote_ac_temp_adjust and remote_sw_heat_on give false.
     */
    public static boolean isGeneralCommand(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5013458, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return !"remote_charging_stop".equals(str) && !"remote_charging_start".equals(str) && !"remote_sw_heat_on".equals(str) && !"remote_fl_seat_heat_adjust".equals(str) && !"remote_sw_heat_off".equals(str) && !"remote_fr_seat_heat_adjust".equals(str) && !"remote_rl_seat_heat_adjust".equals(str) && !"remote_rr_seat_heat_adjust".equals(str) && !"remote_veh_search".equals(str) && !"remote_ac_temp_adjust".equals(str);
    }
}
