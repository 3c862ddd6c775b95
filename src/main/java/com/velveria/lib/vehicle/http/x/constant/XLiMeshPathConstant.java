/*
 * Defines dot-separated vehicle signal path strings, grouped by area into nested static classes:
 * connection and power state, provisioning, range and fuel, door locks, door switches, charging,
 * air conditioning, windows and location. The values are plain constants with no behavior, so the
 * classes share no state and need no call order. Four fields are plain static strings rather than
 * final ones, so they can be reassigned at runtime. Two of those contain a literal {{AccountId}}
 * segment.
 */
package com.velveria.lib.vehicle.http.x.constant;

/**
 * 车辆信号路径
 */
public class XLiMeshPathConstant {

    /**
     * Connection, travel, virtual key and low-voltage power signals. The three ConnectStatus paths
     * differ only in their last segment: hu-f, xcu and 5G.
     */
    public static class Base {
        public static final String VEHICLE_Cabin_TravelStatus = "Vehicle.Cabin.TravelStatus";
        public static final String Vehicle_ConnectManager_ConnectStatus_HU_F = "Vehicle.ConnectManager.ConnectStatus.hu-f";
        public static final String Vehicle_ConnectManager_ConnectStatus_XCU = "Vehicle.ConnectManager.ConnectStatus.xcu";
        public static final String ConnectStatus_5G = "Vehicle.ConnectManager.ConnectStatus.5G";
        public static final String Vehicle_Cabin_RmtVirtualKeyAuthSts = "Vehicle.Cabin.RmtVirtualKeyAuthSts";
        public static final String Vehicle_Body_Power_lowVolPwrMdSts = "Vehicle.Body.Power.LowVolPwrMdSts";
        /**
         * The field name reads LowVolPerMdFlag, but the path string is LowVolPwrMdFlag. Anything
         * matching signals by value sees only the string.
         */
        public static final String Vehicle_Body_Power_LowVolPerMdFlag = "Vehicle.Body.Power.LowVolPwrMdFlag";


    }

    /**
     * Provisioning progress, authorization state and the vehicle's cloud account list, under
     * Vehicle.Provision and Vehicle.Account.
     */
    public static class Active {
        public static final String Vehicle_Provision_Process_Complete = "Vehicle.Provision.Process.Complete";
        public static final String Vehicle_Provision_Process_FinishSuccess = "Vehicle.Provision.Process.FinishSuccess";
        public static final String Vehicle_Provision_Authorize_State = "Vehicle.Provision.Authorize.State";
        public static final String Vehicle_Account_Cloud_VehicleAccounts = "Vehicle.Account.Cloud.VehicleAccounts";

    }

    /**
     * The WLTC and CLTC paths mirror each other, using the same three leaf names under
     * Vehicle.Cabin.WLTC and Vehicle.Cabin.CLTC.
     */
    public static class Mileage {
        public static final String Vehicle_Cabin_WLTC_PureElecEnduranceMileInd = "Vehicle.Cabin.WLTC.PureElecEnduranceMileInd"; //纯电续航里程 km
        public static final String Vehicle_Cabin_WLTC_EnduranceMil = "Vehicle.Cabin.WLTC.EnduranceMil"; //wltc续航里程 km
        public static final String Vehicle_Cabin_WLTC_FuelEnduranceMileInd = "Vehicle.Cabin.WLTC.FuelEnduranceMileInd"; //当前续航里程_WLTC
        public static final String Vehicle_Cabin_CLTC_PureElecEnduranceMileInd = "Vehicle.Cabin.CLTC.PureElecEnduranceMileInd"; //cltc_纯电续航里程
        public static final String Vehicle_Cabin_CLTC_EnduranceMil = "Vehicle.Cabin.CLTC.EnduranceMil"; //cltc_续航里程
        public static final String Vehicle_Cabin_CLTC_FuelEnduranceMileInd = "Vehicle.Cabin.CLTC.FuelEnduranceMileInd"; //当前续航里程_CLTC
        /**
         * This field is not final, unlike its neighbors, so any code can reassign it, and later
         * reads see the new value.
         */
        public static String Vehicle_MSG_MSG_FuelLevelPos = "Vehicle.MSG.MSG_FuelLevelPos"; // 仪表油位值
        public static final String ResidueBattery = "Vehicle.Powertrain.Battery.ResidueBattery"; //当前剩余动力电池能量百分比
        public static final String MSG_FuelLevelWrnng = "Vehicle.MSG.MSG_FuelLevelWrnng"; //续航提醒

        public static final String MileageFinalResult = "Vehicle.Cabin.CLTC.MileageFinalResult"; //路书续航
        public static final String LowBatteryMode = "Vehicle.Cabin.LowBatteryMode"; //低电量模式下发

        /**
         * This field is also non-final. As stored, the string still holds the literal
         * {{AccountId}} text, so it is not a complete path until that segment is substituted.
         */
        public static String CarSettings_CLTCWLTC = "Vehicle.{{AccountId}}.CarSettings.Preference.CLTCWLTC"; //WLTC 和CLTC 偏好设置，AccountId 动态替换
    }

    /**
     * Lock status with one path per side door. Door below uses the same leaf names under
     * DoorSwitchStatus and adds TrunkDoor.
     */
    public static class Lock {
        public static final String Vehicle_Body_DoorLockStatus_MainDoor = "Vehicle.Body.DoorLockStatus.MainDoor"; //主驾门锁状态
        public static final String Vehicle_Body_DoorLockStatus_CopilotDoor = "Vehicle.Body.DoorLockStatus.CopilotDoor"; //副驾门锁状态
        public static final String Vehicle_Body_DoorLockStatus_BackLeftDoor = "Vehicle.Body.DoorLockStatus.BackLeftDoor"; //左后门锁状态
        public static final String Vehicle_Body_DoorLockStatus_BackRightDoor = "Vehicle.Body.DoorLockStatus.BackRightDoor"; //右后门锁状态
    }


    public static class Door {
        public static final String Vehicle_Body_DoorSwitchStatus_MainDoor = "Vehicle.Body.DoorSwitchStatus.MainDoor"; //主驾门开关状态
        public static final String Vehicle_Body_DoorSwitchStatus_CopilotDoor = "Vehicle.Body.DoorSwitchStatus.CopilotDoor"; //副驾门开关状态
        public static final String Vehicle_Body_DoorSwitchStatus_BackLeftDoor = "Vehicle.Body.DoorSwitchStatus.BackLeftDoor"; //左后门开关状态
        public static final String Vehicle_Body_DoorSwitchStatus_BackRightDoor = "Vehicle.Body.DoorSwitchStatus.BackRightDoor"; //右后门开关状态
        public static final String Vehicle_Body_DoorSwitchStatus_TrunkDoor = "Vehicle.Body.DoorSwitchStatus.TrunkDoor"; //尾箱门开关状态
    }

    /**
     * The three scheduled-charging paths sit under
     * Vehicle.Powertrain.ChargingPile.ScheduledCharging. The other five sit under
     * Vehicle.Powertrain.Battery.
     */
    public static class Charge {
        public static final String Vehicle_PowerTrain_Battery_ChargeStatus = "Vehicle.Powertrain.Battery.ChargeStatus"; //充电状态
        public static final String ChargeSurplusTime = "Vehicle.Powertrain.Battery.ChargeSurplusTime"; //充电剩余时间
        public static final String SwitchValue = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.Switch"; //定时充电开关状态
        public static final String StateValue = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.State"; //充电计划完成状态
        public static final String ReserveStartTime = "Vehicle.Powertrain.ChargingPile.ScheduledCharging.ReserveStartTime"; //定时充电开始时间
        public static final String VehicleChrgComplete = "Vehicle.Powertrain.Battery.VehicleChrgComplete"; //充电完成
        public static final String EVESFltStopChrg = "Vehicle.Powertrain.Battery.EVESFltStopChrg"; //故障停止充电
        public static final String ACChgrActualConnSts = "Vehicle.Powertrain.Battery.ACChgrActualConnSts"; //充电枪连接状态
    }

    /**
     * Four air-conditioning paths under Vehicle.Cabin.AC that differ only in their leaf name.
     */
    public static class AC {
        public static final String Vehicle_Cabin_AC_DefrostModeStatus = "Vehicle.Cabin.AC.DefrostModeStatus";
        public static final String Vehicle_Cabin_AC_FrtACIncarTemp = "Vehicle.Cabin.AC.FrtACIncarTemp";
        public static final String Vehicle_Cabin_AC_FOffStatus = "Vehicle.Cabin.AC.FOffStatus";
        public static final String Vehicle_Cabin_AC_SetTemp = "Vehicle.Cabin.AC.SetTemp";
    }

    /**
     * Window position paths, one per seat position, under Vehicle.Body.WindowPosition.
     */
    public static class Window {
        public static final String Vehicle_Body_WindowPosition_MainWindow = "Vehicle.Body.WindowPosition.MainWindow"; // 主驾车窗状态
        public static final String Vehicle_Body_WindowPosition_BackLeftWindow = "Vehicle.Body.WindowPosition.BackLeftWindow"; // 左后车窗状态
        public static final String Vehicle_Body_WindowPosition_BackRightWindow = "Vehicle.Body.WindowPosition.BackRightWindow"; // 右后车窗状态
        public static final String Vehicle_Body_WindowPosition_CopilotWindow = "Vehicle.Body.WindowPosition.CopilotWindow"; // 副驾车窗状态
    }

    /**
     * The park file path starts with Vehicle.360Svm, even though the field name leaves out 360.
     */
    public static class Location {
        public static final String Vehicle_Location_CurrentLocationInfo = "Vehicle.Location.CurrentLocationInfo"; //车辆位置信息
        public static final String Vehicle_Svm_Park_File = "Vehicle.360Svm.Park.Filekey";//停车图片 file 数据

        /**
         * This field and the next one are non-final and can be reassigned. The next one also keeps
         * a literal {{AccountId}} segment.
         */
        public static String Vehicle_360Svm_ParkPhoto_State = "Vehicle.360Svm.ParkPhoto.State";//停车图片 status 数据
        public static String CarSettings_ParkPhotoSw = "Vehicle.{{AccountId}}.CarSettings.Lab.ParkPhotoSw";//停车照片开关
        public static final String Vehicle_CarSettings_Privacy_PosService = "Vehicle.CarSettings.Privacy.PosService"; // 隐私设置 位置服务
    }
}
