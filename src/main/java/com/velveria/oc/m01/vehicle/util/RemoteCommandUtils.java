/*
 * Static helpers for remote vehicle commands. Command names are mapped to numeric codes from one
 * of two tables, chosen by the BLE version saved for the last VIN. Commands that carry a "Type"
 * entry get that type classified and appended as a suffix. The class also checks command names
 * against fixed groups, reads gear and power-mode fields, rounds temperatures and formats numbers,
 * and finds the authorized entry in a permission list. Nothing here keeps state, since every
 * method reads only its arguments or shared singletons.
 */
package com.velveria.oc.m01.vehicle.util;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.user.entity.responsebody.VehiclesPermissionsRes;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 遥控指令工具类：集中处理指令码映射、指令类型识别、BLE3 判定、档位判定、温度处理等逻辑
 */
public class RemoteCommandUtils {

    private RemoteCommandUtils() {
    }

    /**
     * 获取指令码
     *
     * @param command 指令
     * @return int
     */
    public static int getCommandCode(final String command) {
        // The version is looked up per VIN, so the table chosen follows whichever vehicle
        // BleKeyControl last saw.
        BlePreferencesHelper preferenceHelper = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        BleKeyControl bleKeyControl = BleKeyControl.getSingleInstance(BaseApplication.getInstance());
        int bleStatus = preferenceHelper.getBleVersion(bleKeyControl.getLastVin());
        // 蓝牙版本为 3 时使用 BLE3.0 的指令编码
        if (bleStatus == 3) {
            // Both tables give the same codes 1 to 7 in the same order and differ only in the
            // command strings they accept. An unknown string gives -1 in either table.
            return getBleV3CommandCode(command);
        }
        return getLegacyCommandCode(command);
    }

    /**
     * 默认蓝牙版本的车控指令编码
     *
     * @param command 指令
     * @return 返回指令编码
     */
    public static int getLegacyCommandCode(final String command) {
        // command must not be null, because a switch on a null String throws NullPointerException.
        switch (command) {
            case "remote_central_lock_unlock":
                return 1;
            case "remote_central_lock_lock":
                return 2;
            case "remote_veh_search":
                return 3;
            case "remote_window_open":
                return 4;
            case "remote_window_close":
                return 5;
            case "remote_plg_open":
                return 6;
            case "remote_plg_close":
                return 7;
            default:
                break;
        }
        return -1;
    }

    /**
     * BLE3.0的车控指令编码
     *
     * @param command 指令
     * @return 返回指令编码
     */
    public static int getBleV3CommandCode(final String command) {
        switch (command) {
            case "remoteVehLockControl":
                return 1;
            case "remoteVehLockControl_close":
                return 2;
            case "remoteVehSearch":
                return 3;
            case "remoteVehWdwControl":
                return 4;
            case "remoteVehWdwControl_close":
                return 5;
            case "remoteVehPlgControl":
                return 6;
            case "remoteVehPlgControl_close":
                return 7;
            default:
                break;
        }
        return -1;
    }


    /**
     * 指令类型为type 特殊处理
     *
     * @param commandReq 远控请求参数实体类
     * @return boolean true 特殊, false, 不特殊
     */
    public static boolean isSpecialCommandType(final OperateReq commandReq) {
        if (commandReq == null) {
            return false;
        }
        if (commandReq.getCommandData() != null
                && commandReq.getCommandData().containsKey("Type")
                && commandReq.getCommandData().get("Type") != null) {
            // An empty or non-numeric Type reaches Integer.parseInt and throws
            // NumberFormatException, which nothing here catches.
            int type = Integer.parseInt(commandReq.getCommandData().get("Type"));
            // 2, 6, 10, 14 and 18 are the top values of the ranges that appendCommandSuffix groups
            // as 1-2, 3-6, 7-10, 11-14 and 15-18. 19 and 20 are added on top of those.
            return type == 2 || type == 6 || type == 10 || type == 14 || type == 18 || type == 19 || type == 20;
        }
        return false;
    }

    /**
     * 是否为空调操作的指令
     *
     * @param command    命令
     * @param commandReq 远控请求参数实体类
     * @return boolean true 空调操作, false, 其他
     */
    public static boolean isAiTempCommand(final String command, final OperateReq commandReq) {
        if ("remote_ai_temp_ctrl_ex_on".equals(command)) {
            return true;
        }

        // commandReq is only dereferenced when command is "remote_ac_ctrl_new", because &&
        // short-circuits. Type is compared as text, so "020" does not match "20".
        return "remote_ac_ctrl_new".equals(command)
                && commandReq.getCommandData() != null
                && commandReq.getCommandData().containsKey("Type")
                && "20".equals(commandReq.getCommandData().get("Type"));
    }

    /**
     * 对于特殊指令 需要加上type进行区分
     *
     * @param commandReq 远控请求参数实体类
     * @param command    命令
     * @return String 新命令
     */
    public static String appendCommandType(final String command, final OperateReq commandReq) {
        if (commandReq == null) {
            return command;
        }

        if (commandReq.getCommandData() != null
                && commandReq.getCommandData().containsKey("Type")) {
            String typeText = commandReq.getCommandData().get("Type");
            // With an empty Type, -1 matches no range in appendCommandSuffix, so the raw empty
            // text is appended and the command comes back unchanged.
            int type = -1;
            if (!TextUtils.isEmpty(typeText)) {
                type = Integer.parseInt(typeText);
            }
            return appendCommandSuffix(command, commandReq, type);
        }

        return command;
    }

    /**
     * 对于特殊指令 需要加上type进行区分
     */
    private static String appendCommandSuffix(String command, OperateReq commandReq, int type) {
        // Each range collapses to its lowest type, appended as decimal digits. For example, type 4
        // turns "remote_ac_ctrl_new" into "remote_ac_ctrl_new3", and type 2 gives
        // "remote_ac_ctrl_new1".
        if (type == 1 || type == 2) {
            return command + 1;
        }

        if (type >= 3 && type <= 6) {
            return command + 3;
        }
        if (type >= 7 && type <= 10) {
            return command + 7;
        }

        if (type >= 11 && type <= 14) {
            return command + 11;
        }
        if (type >= 15 && type <= 18) {
            return command + 15;
        }
        // Types outside 1 to 18, such as 19, 20, 0 or -1, get the original Type text appended, so
        // type 19 gives command + "19".
        return command + commandReq.getCommandData().get("Type");
    }

    /**
     * 传入double值，保留1位小数（4舍5入）后按0.5向下取整
     */
    public static double floorToHalf(double input) {
        // 配置精度
        BigDecimal value = BigDecimal.valueOf(input).setScale(1, BigDecimal.ROUND_HALF_UP);
        // 梯度乘以10
        double x = value.floatValue() * 10.0;
        // Trace for 23.76: it rounds to 23.8, then 23.8f * 10 is just under 238. Dividing by 5
        // gives about 47.6, floor gives 47, and 47 * 5 / 10 gives 23.5. Whole and half values such
        // as 24.0 are exact in float and stay unchanged.
        double y = x / 5;
        y = Math.floor(y);
        y = y * 5;
        y = y / 10;

        BigDecimal result = BigDecimal.valueOf(y);
        // The result goes back through floatValue, so it is a float widened to double. That is
        // still exact for multiples of 0.5.
        return result.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 保留小数点后一位
     */
    public static String formatOneDecimal(double tempNum) {
        // "#.0" prints no integer digit below 1, so 0.25 becomes ".3". The decimal separator comes
        // from the default locale.
        DecimalFormat df = new DecimalFormat("#.0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(tempNum);
    }

    /**
     * 传入数字，保留x位小数
     *
     * @param value 原始值
     * @param rule  位数规则
     */
    public static String formatNumber(double value, String rule) {
        // A zero value or an empty rule skips the pattern entirely. For example, 0 gives "0.0"
        // whatever the rule says.
        if (value == 0 || TextUtils.isEmpty(rule)) {
            return "" + value;
        }
        // rule is a DecimalFormat pattern, so "0.00" turns 3.14159 into "3.14" using the default
        // HALF_EVEN rounding. A malformed pattern throws IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(rule);
        return df.format(value);
    }

    // 是特殊温度？
    public static boolean isSpecialTempCode(int temp) {
        // && binds tighter than ||, so this is true for 50 to 60 inclusive, or for exactly 85.
        return temp >= 50 && temp <= 60 || temp == 85;
    }

    /**
     * 查询结果是否为驻车档
     *
     * @param gear 档位
     */
    public static boolean isParkGear(String gear) {
        if ("P".equals(gear)) {
            return true;
        }
        // "-2147483648" is Integer.MIN_VALUE written as text, and it is treated the same as "P".
        return "-2147483648".equals(gear);
    }

    /**
     * GPS 或网络定位是否已开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either provider is enabled. Neither check says whether a location fix is
        // available.
        return gpsEnabled || networkEnabled;
    }

    /**
     * 电源模式为空或不为 "2" 时返回 true
     *
     * @param vehPowerMode 车辆电源模式
     */
    public static boolean isPowerModeNotOnOrUnknown(DynamicinfoRes.VehPowerMode vehPowerMode) {
        // A null object and a null powerMode field both count as "not 2" here and return true.
        // This differs from isPowerModeNotOn, which returns false for null.
        if (vehPowerMode == null) {
            return true;
        }
        String powerMode = vehPowerMode.getPowerMode();
        return !"2".equals(powerMode);
    }

    /**
     * 电源模式不为空且不为 "2" 时返回 true
     *
     * @param powerMode 车辆电源模式
     */
    public static boolean isPowerModeNotOn(DynamicinfoRes.VehPowerMode powerMode) {
        if (powerMode == null) {
            return false;
        }
        String powerModeValue = powerMode.getPowerMode();

        return !"2".equals(powerModeValue);
    }


    /**
     * 电源模式标志为 "0" 且电源模式为 "1" 时返回 false，为空也返回 false
     *
     * @param powerMode 车辆电源模式
     */
    public static boolean isPowerActive(DynamicinfoRes.VehPowerMode powerMode) {
        if (powerMode == null) {
            return false;
        }
        String powerModeFlog = powerMode.getPowerModeFlag();
        String powerModelValue = powerMode.getPowerMode();
        // Only this one flag/mode pair returns false. Null fields fail both equals checks and give
        // true.
        if ("0".equals(powerModeFlog) && "1".equals(powerModelValue)) {
            return false;
        }
        return true;
    }

    /**
     * 电源模式标志与电源模式同为 "1" 时返回 false，为空也返回 false
     *
     * @param powerMode 车辆电源模式
     */
    public static boolean isPowerNotRunning(DynamicinfoRes.VehPowerMode powerMode) {
        if (powerMode == null) {
            return false;
        }
        String powerModeFlog = powerMode.getPowerModeFlag();
        String powerModelValue = powerMode.getPowerMode();
        // Same shape as isPowerActive, but the excluded pair is flag "1" with mode "1".
        if ("1".equals(powerModeFlog) && "1".equals(powerModelValue)) {
            return false;
        }
        return true;
    }

    /**
     * 电源模式标志与电源模式同为 "0" 时返回 false，为空也返回 false
     *
     * @param powerMode 车辆电源模式
     */
    public static boolean isPowerNotIdle(DynamicinfoRes.VehPowerMode powerMode) {
        if (powerMode == null) {
            return false;
        }
        String powerModeFlog = powerMode.getPowerModeFlag();
        String powerModelValue = powerMode.getPowerMode();
        // Same shape again, but the excluded pair is flag "0" with mode "0".
        if ("0".equals(powerModeFlog) && "0".equals(powerModelValue)) {
            return false;
        }
        return true;
    }

    /**
     * 指令为空，或不属于充电、加热及空调相关指令时返回 true
     */
    public static boolean isExcludedFromCheck(final String command) {
        if (TextUtils.isEmpty(command)) {
            return true;
        }
        // contains() also matches suffixed names built by appendCommandType, such as
        // "remote_ac_ctrl_new3", which equals() would miss.
        return !("remote_charging_stop".equals(command)
                || "remote_charging_start".equals(command)
                || "remote_sw_heat_on".equals(command)
                || "remote_fl_seat_heat_adjust".equals(command)
                || "remote_sw_heat_off".equals(command)
                || "remote_fr_seat_heat_adjust".equals(command)
                || "remote_rl_seat_heat_adjust".equals(command)
                || "remote_rr_seat_heat_adjust".equals(command)
                || command.contains("remote_ac_ctrl_new")
                || "remote_ac_temp_adjust".equals(command));
    }

    /**
     * 判断当前的指令，是否在除充电器停止充电和开始充电的所有指令
     */
    public static boolean isNotChargingCommand(final String command) {
        if (TextUtils.isEmpty(command)) {
            return true;
        }
        // A null or empty command counts as not charging and returns true.
        return !("remote_charging_stop".equals(command)
                || "remote_charging_start".equals(command));
    }

    /**
     * 判断当前的指令，是否在除温度相关的所有指令
     */
    public static boolean isNotTemperatureCommand(final String command) {
        if (TextUtils.isEmpty(command)) {
            return true;
        }
        // Unlike isExcludedFromCheck, this list also holds the two ai_temp commands and leaves out
        // the two charging commands.
        return !("remote_ai_temp_ctrl_ex_on".equals(command)
                || "remote_ai_temp_ctrl_off".equals(command)
                || "remote_sw_heat_on".equals(command)
                || "remote_fl_seat_heat_adjust".equals(command)
                || "remote_sw_heat_off".equals(command)
                || "remote_fr_seat_heat_adjust".equals(command)
                || "remote_rl_seat_heat_adjust".equals(command)
                || "remote_rr_seat_heat_adjust".equals(command)
                || command.contains("remote_ac_ctrl_new")
                || "remote_ac_temp_adjust".equals(command));
    }

    /**
     * 在响应的commandList里找到授权的command
     */
    public static VehiclesPermissionsRes.CommandsBean findAuthorizedCommand(List<VehiclesPermissionsRes.CommandsBean> commands, final String permission) {
        if (commands == null || commands.isEmpty() || TextUtils.isEmpty(permission)) {
            return null;
        }
        // The first entry in list order with authorized == 1 and an equal permission wins. Null
        // entries are skipped, and an unauthorized entry with the same permission is passed over.
        for (int i = 0; i < commands.size(); i++) {
            VehiclesPermissionsRes.CommandsBean command = commands.get(i);
            if (command == null) {
                continue;
            }
            if (command.getAuthorized() == 1) {
                if (permission.equals(command.getPermission())) {
                    return command;
                }
            }
        }
        return null;
    }
}
