/*
 * Stateless static helpers that classify remote-control command strings, read the operation code
 * from an OperateReq's command data map, test vehicle power-mode and gear values, pick an
 * authorized permission entry, and format numbers. Several checks compare against constants from
 * RemoteControlCommands, so their results shift if those constants change. The power-mode methods
 * compare the string fields of a DynamicinfoRes.VehPowerMode with literal digits, and they
 * disagree on null: isNotPowerModeTwoOrNull returns true, the others false. No method keeps state,
 * so calls may come in any order.
 */
package com.velveria.car.utils;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import app.constants3.RemoteControlCommands;

import com.jalsania.user.entity.responsebody.VehiclesPermissionsRes;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Function: 命令工具类，提供各种命令处理相关的工具方法
 */
public class CommandUtils {
    /**
     * 命令映射方法
     *
     * @param command 命令字符串
     * @return 对应的命令代码，未知命令返回 -1
     */
    public static int getCommandCode(String command) {
        // A switch on a String calls command.hashCode(), so a null command throws
        // NullPointerException instead of reaching -1.
        switch (command) {
            case "remote_window_open":
                return 4;
            case "remote_plg_open":
                return 6;
            case "remote_window_close":
                return 5;
            case "remote_plg_close":
                return 7;
            case "remote_central_lock_unlock":
                return 1;
            case "remote_central_lock_lock":
                return 2;
            case "remote_veh_search":
                return 3;
        }
        // Any unmatched string, including the empty one, falls through to -1, and matching is
        // exact and case-sensitive.
        return -1;
    }

    /**
     * 格式化方法，只保留一位小数
     *
     * @param value 要格式化的数值
     * @return 格式化后的字符串
     */
    public static String formatOneDecimal(double value) {
        // The pattern "#.0" always prints one fraction digit and no leading zero: 0.25 becomes
        // ".3" and 12.34 becomes "12.3".
        DecimalFormat df = new DecimalFormat("#.0");
        // Without this DecimalFormat uses HALF_EVEN, so 0.25 would print ".2" instead of ".3".
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /**
     * 格式化的方法 输入double number的时候使用
     *
     * @param value      需要格式化的数值
     * @param formatType 输入的规则类型 #.##
     * @return 格式化后的字符串；数值为 0 或规则为空时直接返回数值的字符串形式
     */
    public static String formatWithPattern(double value, String formatType) {
        // -0.0 also equals 0, and the shortcut gives Double's own text: 0 with "#.##" returns
        // "0.0", not the pattern's output.
        if (value == 0 || TextUtils.isEmpty(formatType)) {
            return value + "";
        }
        // A malformed pattern makes this constructor throw IllegalArgumentException; rounding
        // stays at the DecimalFormat default HALF_EVEN, unlike formatOneDecimal.
        DecimalFormat decimalFormat = new DecimalFormat(formatType);
        return decimalFormat.format(value);
    }

    /**
     * 判断是否已开启定位
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either provider being on is enough; both are queried before the OR, so both lookups
        // always run.
        return gpsEnabled || networkEnabled;
    }

    public static boolean isParkGear(String TxtGearPosition) {
        // Calling equals on the constant side keeps a null position from throwing; null matches
        // neither test and yields false.
        if ("P".equals(TxtGearPosition)) {
            return true;
        }

        if ((RemoteControlCommands.PARK_GEAR_VALUE + "").equals(TxtGearPosition)) {
            return true;
        }

        return false;
    }

    /**
     * 是否不是power control mode 2
     * <p>
     * mode 为空时返回 true
     */
    public static boolean isNotPowerModeTwoOrNull(DynamicinfoRes.VehPowerMode mode) {
        // Null counts as "not mode 2" here, the opposite of isPowerModeNotTwo, which returns false
        // for null.
        if (mode == null) {
            return true;
        }
        // Only the power mode is read and the flag is ignored, so "2" with any flag gives false.
        if ("2".equals(mode.getPowerMode())) {
            return false;
        }

        return true;
    }

    /**
     * flag 为 0 且 powerMode 为 1 时返回 false，其余情况返回 true
     * <p>
     * mode 为空时返回 false
     */
    public static boolean isNotInPowerModeOne(DynamicinfoRes.VehPowerMode mode) {
        if (mode == null) {
            return false;
        }
        // Both fields are compared as exact strings, so null or a padded value such as " 1" counts
        // as a mismatch: flag "0" with mode "1" gives false, flag "1" with mode "1" gives true.
        String powerModeFlag = mode.getPowerModeFlag();
        String powerMode = mode.getPowerMode();

        if ("0".equals(powerModeFlag) && "1".equals(powerMode)) {
            return false;
        }

        return true;
    }

    /**
     * 是否不是power control mode 2
     * <p>
     * mode 为空时返回 false
     */
    public static boolean isPowerModeNotTwo(DynamicinfoRes.VehPowerMode mode) {
        // Same test as isNotPowerModeTwoOrNull except that null yields false.
        if (mode == null) {
            return false;
        }
        if ("2".equals(mode.getPowerMode())) {
            return false;
        }

        return true;
    }

    /**
     * 是否不是powerControlMode 0
     * <p>
     * flag 为 0 且 powerMode 为 0 时返回 false，其余情况返回 true
     * <p>
     * mode 为空时返回 false
     */
    public static boolean isNotPowerModeZero(DynamicinfoRes.VehPowerMode mode) {
        if (mode == null) {
            return false;
        }
        String powerModeFlag = mode.getPowerModeFlag();
        String powerMode = mode.getPowerMode();
        // Flag "0" with mode "0" gives false; flag "0" with mode "1" gives true.
        if ("0".equals(powerModeFlag) && "0".equals(powerMode)) {
            return false;
        }

        return true;
    }

    /**
     * flag == 1 且 powerMode == 1 时返回 false，其余情况返回 true
     * <p>
     * mode 为空时返回 false
     */
    public static boolean isNotReadyPowerState(DynamicinfoRes.VehPowerMode mode) {
        if (mode == null) {
            return false;
        }

        String powerModeFlag = mode.getPowerModeFlag();
        String powerMode = mode.getPowerMode();

        // Flag "1" with mode "1" gives false; flag "0" with mode "1" gives true.
        if ("1".equals(powerModeFlag) && "1".equals(powerMode)) {
            return false;
        }

        return true;
    }

    /**
     * 始终返回 true
     */
    public static boolean isLocationEnabled1() {
        return true;
    }

    /**
     * 判断第一个值是否在 50 - 60 之间或等于 85
     */
    public static boolean isSpecialValue(int oldValue, int newValue) {
        // Both bounds are inclusive: 50, 55 and 60 give true, 85 gives true, while 49 and 61 give
        // false.
        if (oldValue < 50 || oldValue > 60) {
            if (oldValue == 85) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 操作码为 2、6、10、14、18、19、20 之一时返回 true
     *
     * @param mOperateReq 操作请求
     * @return 是否为上述操作码
     */
    public static boolean isSpecialOperation(OperateReq mOperateReq) {

        if (mOperateReq == null) {
            return false;
        }


        // Each guard ends in the final false instead of throwing when the map is null, the key is
        // absent or its value is null.
        if (mOperateReq.getCommandData() != null) {
            if (mOperateReq.getCommandData().containsKey(RemoteControlCommands.KEY_OPERATION_CODE)) {
                if (mOperateReq.getCommandData().get(RemoteControlCommands.KEY_OPERATION_CODE) != null) {
                    // An empty or non-numeric value makes Integer.parseInt throw
                    // NumberFormatException, which reaches the caller.
                    int type = Integer.parseInt(mOperateReq.getCommandData().get(RemoteControlCommands.KEY_OPERATION_CODE));
                    // For example a code of "6" gives true and "7" gives false.
                    if (type == 2 || type == 6 || type == 10 || type == 14 || type == 18 || type == 19 || type == 20) {
                        return true;
                    } else {
                        return false;
                    }

                }
            }
        }

        return false;
    }

    /**
     * 判断是否为空调控制命令
     * <p>
     * 命令为空调控制命令，或为 remote_ac_ctrl_new 且 Type 为 20 时返回 true
     */
    public static boolean isAcControlCommand(String mCommand, OperateReq operateReq) {
        // Because equals is called on the constant, a null mCommand just yields false.
        if (RemoteControlCommands.AC_CONTROL_COMMAND.equals(mCommand)) {
            return true;
        }

        if ("remote_ac_ctrl_new".equals(mCommand)) {
            // operateReq must be non-null when mCommand is "remote_ac_ctrl_new"; for any other
            // command it is never read.
            if (operateReq.getCommandData() != null) {
                if (operateReq.getCommandData().containsKey("Type")) {
                    // Only a Type of exactly "20" qualifies; any other or absent Type falls
                    // through to false.
                    if ("20".equals(operateReq.getCommandData().get("Type"))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 获取有权限的列表项
     *
     * @param commandsDatas 命令列表
     * @param command       权限标识
     * @return 第一个已授权且权限与 command 相同的项，没有则返回 null
     */
    public static VehiclesPermissionsRes.CommandsBean findAuthorizedCommand(List<VehiclesPermissionsRes.CommandsBean> commandsDatas, String command) {
        // A null or empty list, or an empty command, returns null before any scan.
        if (commandsDatas == null || commandsDatas.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(command)) {
            return null;
        }

        // The scan runs in list order and returns the first match, so among duplicates of one
        // permission the earliest authorized entry wins; null entries and entries whose authorized
        // value is not 1 are skipped.
        for (int i = 0; i < commandsDatas.size(); i++) {
            VehiclesPermissionsRes.CommandsBean commandsData = commandsDatas.get(i);
            if (commandsData == null) {
                continue;
            }
            int authorized = commandsData.getAuthorized();
            if (authorized != 1) {
                continue;
            }
            String permission = commandsData.getPermission();
            // command is non-empty here, so calling equals on it stays null-safe even when
            // permission is null.
            if (command.equals(permission)) {
                return commandsData;
            }
        }
        return null;
    }

    /**
     * 是否是不受限的命令
     *
     * @param commandKey 命令key
     * @return true 表示不受限，false 表示受限
     */
    public static boolean isNotRestrictedCommand(String commandKey) {
        // 如果命令为空，视为不受限
        if (TextUtils.isEmpty(commandKey)) {
            return true;
        }

        // 检查非受限的命令
        boolean isNotRestricted = !RemoteControlCommands.FIRST_RESTRICTED_COMMAND.equals(commandKey) && !RemoteControlCommands.SECOND_RESTRICTED_COMMAND.equals(commandKey);
        // Every key other than the two restricted constants is true, and comparison is exact and
        // case-sensitive.
        return isNotRestricted;
    }


    /**
     * 判断命令是否不在给定的命令列表中
     *
     * @param command 命令字符串
     * @return 命令为空或不属于列表时返回true；否则返回false
     */
    public static boolean isNotStandardCommand(String command) {
        // Null or empty returns true at once; otherwise true only when the command equals none of
        // the listed constants and does not contain "remote_ac_ctrl_new" anywhere, so any longer
        // key holding that text also counts as listed.
        if (TextUtils.isEmpty(command)) {
            return true;
        }
        // 检查命令是否属于命令列表
        return !RemoteControlCommands.FIRST_RESTRICTED_COMMAND.equals(command)
                && !RemoteControlCommands.SECOND_RESTRICTED_COMMAND.equals(command)
                && !RemoteControlCommands.FIRST_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.THIRD_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.SECOND_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.FOURTH_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.FIFTH_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.SIXTH_SHARED_COMMAND.equals(command)
                && !command.contains("remote_ac_ctrl_new")
                && !RemoteControlCommands.SEVENTH_SHARED_COMMAND.equals(command);
    }

    /**
     * 是非远程命令
     * 检查给定的命令是否不是远程控制命令
     *
     * @param command 给定的命令字符串
     * @return 如果给定的命令为空或不是远程控制命令，则返回 true；否则，返回 false
     */
    public static boolean isNotRemoteCommand(String command) {
        // 检查命令是否为空
        if (TextUtils.isEmpty(command)) {
            // The list differs from isNotStandardCommand: it holds AC_CONTROL_COMMAND and
            // EXTRA_REMOTE_COMMAND instead of the two restricted commands, and it uses the same
            // substring test for "remote_ac_ctrl_new".
            return true;
        }
        // 检查命令是否属于远程控制命令列表
        return !RemoteControlCommands.AC_CONTROL_COMMAND.equals(command)
                && !RemoteControlCommands.EXTRA_REMOTE_COMMAND.equals(command)
                && !RemoteControlCommands.FIRST_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.THIRD_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.SECOND_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.FOURTH_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.FIFTH_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.SIXTH_SHARED_COMMAND.equals(command)
                && !RemoteControlCommands.SEVENTH_SHARED_COMMAND.equals(command)
                && !command.contains("remote_ac_ctrl_new");
    }

    /**
     * 追加命令后缀
     * <p>
     * 根据操作请求中的操作码，追加命令后缀
     *
     * @param commandKey 命令键
     * @param req        操作请求对象，包含操作的详细信息
     * @return 返回带有后缀的命令键，如果请求为空或不含操作码，则返回原始命令键
     */
    public static String appendCommandSuffix(String commandKey, OperateReq req) {
        // 检查请求对象是否为空，或者请求中是否包含特定的命令数据
        if (req == null || req.getCommandData() == null || !req.getCommandData().containsKey(RemoteControlCommands.KEY_OPERATION_CODE)) {
            // No request, no data map or no operation-code key returns the key unchanged with no
            // suffix.
            return commandKey;
        }

        // 从请求中获取操作类型
        String typeStr = req.getCommandData().get(RemoteControlCommands.KEY_OPERATION_CODE);
        // An empty or null code becomes -1 and falls to the final branch; a non-numeric code
        // throws NumberFormatException.
        int operationType = !TextUtils.isEmpty(typeStr) ? Integer.parseInt(typeStr) : -1;

        // 根据操作类型追加不同的命令后缀
        if (operationType == 1) {
            // Each range appends its lower bound, with code 2 sharing code 1's suffix: key "k"
            // with code 2 gives "k1", 5 gives "k3", 9 gives "k7", 12 gives "k11", 18 gives "k15".
            return commandKey + "1";
        } else if (operationType == 2) {
            return commandKey + "1";
        } else if (operationType >= 3 & operationType <= 6) {
            return commandKey + "3";
        } else if (operationType >= 7 & operationType <= 10) {
            return commandKey + "7";
        } else if (operationType >= 11 & operationType <= 14) {
            return commandKey + "11";
        } else if (operationType >= 15 & operationType <= 18) {
            return commandKey + "15";
        } else {
            // Codes 0, 19 and above and all negatives, including -1, append the map's "Type"
            // value; a null Type is appended as the text "null" by string concatenation.
            return commandKey + req.getCommandData().get("Type");
        }
    }

}
