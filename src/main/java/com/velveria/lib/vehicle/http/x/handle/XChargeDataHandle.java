/*
 * Turns a batch of charging signals into one charging status code, and writes it into the state
 * model along with the remaining charge time and the scheduled start time. handle copies each
 * integer signal found in the batch into an instance field, then calls getChargeState, which ranks
 * those fields into one of the Status codes. The six fields live on the instance and start at 0,
 * so a signal missing from a batch keeps the value from an earlier batch, and the status always
 * combines the latest known value of each signal. The return value is the OR of the booleans the
 * model setters return.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XChargeDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private int stateValue = 0;// 预约充电状态（1 激活，0失活）
    private int switchValue = 0;// 预约充电开关状态（1 开，0关）
    private int acchgrActualConnSts = 0;// 慢充连接状态（0 未连接，1连接，2连接且电子锁请求上锁)
    private int chargeStatus = 0;// 充电状态（1 准备充电 2 电池加热充电 3 恒压充电 4 电池保养充电 5 充电完成 6 充电暂停 7 充电故障）
    private int vehicleChrgComplete = 0;// 是否充满(0 未充满 1 充满)
    private int eveFltStopChrg = 0;// 故障停止充电（1 停止充电 0 正常）

    public XChargeDataHandle(String carId, TerminalCapable terminalCapable) {
        super(carId, terminalCapable);
        // Sets the inherited key to this handler's identifier string.
        key = "LXVehicleInfoKeyCharge";
    }
    
    /**
     * The checks run in a fixed order and the first match wins, so a scheduled charge with state
     * 1, switch 1 and connector state 2 hides every chargeStatus value. For example, stateValue 1,
     * switchValue 1, acchgrActualConnSts 2 and chargeStatus 3 give APPOINT_CHARGE (90), not
     * CHARGING (50). A chargeStatus of 1 or 6, or any value not tested below, falls through to
     * DEFAULT (0).
     */
    private int getChargeState() {
        // 开启预约充电显示时-优先级最高
        if(stateValue == 1 && acchgrActualConnSts == 2 && switchValue == 1){
            return Status.APPOINT_CHARGE;
        }else if(chargeStatus == 3){
            return Status.CHARGING;//充电中
        }else if(chargeStatus == 5 && vehicleChrgComplete == 1){
            return Status.COMPETE;//充满
        }else if(chargeStatus==5 && vehicleChrgComplete != 1){
            if (eveFltStopChrg==1){
                return Status.CHARGE_ALARM;//充电异常告警
            }
            return Status.STOP;//暂停充电
        }else if(chargeStatus == 7){
            return Status.CHARGE_ALARM;//充电异常告警
        }else if(chargeStatus == 2){
            return Status.BATTERY_HEAT;//电池加热
        }else if(chargeStatus == 4){
            return Status.BATTERY_INSULATION;//电池保养
        }
        return Status.DEFAULT;//没有状态
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect,
            false, 5023080, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        // When the proxy result reports support, its result is returned as is, and none of the
        // signals below are read or written.
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Each block below updates its field only when the key is present and isInt accepts the
        // value; otherwise the field keeps the value from an earlier call.
        if (dataMap.containsKey("Vehicle.Powertrain.Battery.ChargeStatus")) {
            Object data = dataMap.get("Vehicle.Powertrain.Battery.ChargeStatus").getDp().getValue();
            if (isInt(data)) {
                chargeStatus = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Powertrain.ChargingPile.ScheduledCharging.State")) {
            Object data = dataMap.get("Vehicle.Powertrain.ChargingPile.ScheduledCharging.State").getDp().getValue();
            if (isInt(data)) {
                stateValue = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Powertrain.ChargingPile.ScheduledCharging.Switch")) {
            Object data = dataMap.get("Vehicle.Powertrain.ChargingPile.ScheduledCharging.Switch").getDp().getValue();
            if (isInt(data)) {
                switchValue = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Powertrain.Battery.ACChgrActualConnSts")) {
            Object data = dataMap.get("Vehicle.Powertrain.Battery.ACChgrActualConnSts").getDp().getValue();
            if (isInt(data)) {
                acchgrActualConnSts = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Powertrain.Battery.VehicleChrgComplete")) {
            Object data = dataMap.get("Vehicle.Powertrain.Battery.VehicleChrgComplete").getDp().getValue();
            if (isInt(data)) {
                vehicleChrgComplete = toInt(data);
            }
        }
        if (dataMap.containsKey("Vehicle.Powertrain.Battery.EVESFltStopChrg")) {
            Object data = dataMap.get("Vehicle.Powertrain.Battery.EVESFltStopChrg").getDp().getValue();
            if (isInt(data)) {
                eveFltStopChrg = toInt(data);
            }
        }
        // All six fields must be updated before this call, so the status reflects this batch
        // merged with earlier ones. The two keys read after it go straight to the model and do not
        // affect the status.
        boolean result = model.setChargingStatus(getChargeState());
        if (dataMap.containsKey("Vehicle.Powertrain.Battery.ChargeSurplusTime")) {
            Object data = dataMap.get("Vehicle.Powertrain.Battery.ChargeSurplusTime").getDp().getValue();
            if (isInt(data)) {
                // The remaining time is only read when isInt accepts it; its setter's boolean is
                // ORed into the result.
                boolean chargeSurplusTime = model.setChargeSurplusTime(toInt(data));
                result = result || chargeSurplusTime;
            }
        }
        if (dataMap.containsKey("Vehicle.Powertrain.ChargingPile.ScheduledCharging.ReserveStartTime")) {
            Object data = dataMap.get("Vehicle.Powertrain.ChargingPile.ScheduledCharging.ReserveStartTime").getDp().getValue();
            // The start time is passed on as text, and only when isEmpty rejects the value.
            if (!isEmpty(data)) {
                boolean chargeAppointTime = model.setChargeAppointTime(toString(data));
                result = result || chargeAppointTime;
            }
        }
        return result;
    }

    /**
     * These are the codes handed to setChargingStatus; getChargeState returns only these eight
     * values.
     */
    public static final class Status {
        public static final int DEFAULT=0;
        public static final int BATTERY_HEAT=40;
        public static final int CHARGING=50;
        public static final int COMPETE=60;
        public static final int STOP=70;
        public static final int BATTERY_INSULATION=80;
        public static final int APPOINT_CHARGE =90;
        public static final int CHARGE_ALARM=111;

        private Status() {
        }
    }

}
