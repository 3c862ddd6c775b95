/*
 * Groups vehicle constants into nested interfaces: route paths, two request codes, remote command
 * keys with their parameter keys and state strings, one instruction name and four BLE result
 * codes. Nested interface fields are implicitly public static final, so any class can read them
 * as, for example, VehicleConstants.RemoteCommandKeys.CMD_LOCK.
 */
package app.vehicle;

public interface VehicleConstants {
  /** Route paths */
  interface RoutePaths {
    String BLE_MANAGER_PATH = "/ble/blemanger";
    String WEB_ACTIVITY_PATH = "/base/webactivity";
    String VEHICLE_WARRANTY_PATH = "/app/vehicle/warranty";
    String VEHICLE_OTA_PATH = "/vehicle/otaUpdate";
    String VEHICLE_SETTING_PATH = "/vehicle/setting";
    String VEHICLE_CENTER_PATH = "/vehicle/vehicleCenter";
    String CHARGE_ACTIVITY_PATH = "/base/mainChargeActivity";
  }

  interface RequestCodes {
    /**
     * The two values differ, so a handler that switches on the request code can tell the two
     * requests apart.
     */
    int REQUEST_BLE_SCAN = 122518;
    int REQUEST_BLE_CONNECT = 122326;
  }

  /** Remote control command keys */
  interface RemoteCommandKeys {
    String CMD_LOCK = "remote_central_lock_lock";
    String CMD_UNLOCK = "remote_central_lock_unlock";
    String CMD_WINDOW_CLOSE = "remote_window_close";
    String CMD_WINDOW_OPEN = "remote_window_open";
    String CMD_ENGINE_START = "remote_engine_start";
    String CMD_PLG_CLOSE = "remote_plg_close";
    String CMD_PLG_OPEN = "remote_plg_open";
    String CMD_VEH_SEARCH = "remote_veh_search";
    String CMD_CHARGE_STOP = "remote_charging_stop";
    String CMD_CHARGE_START = "remote_charging_start";
    String CMD_AC_TEMP = "remote_ac_temp_adjust";
    String CMD_SW_HEAT_OFF = "remote_sw_heat_off";
    String CMD_SW_HEAT_ON = "remote_sw_heat_on";
    String CMD_AC_TEMP_SPEED = "remote_ac_temp_speed_adjust";
    String CMD_AI_TEMP_OFF = "remote_ai_temp_ctrl_off";
    String CMD_AC_CTRL = "remote_ac_ctrl_new";
    String CMD_FL_SEAT_HEAT = "remote_fl_seat_heat_adjust";
    String CMD_FR_SEAT_HEAT = "remote_fr_seat_heat_adjust";
    String CMD_RL_SEAT_HEAT = "remote_rl_seat_heat_adjust";
    String CMD_RR_SEAT_HEAT = "remote_rr_seat_heat_adjust";
    String CMD_AC_CTRL_21 = "remote_ac_ctrl_new21";
    String CMD_AC_CTRL_20 = "remote_ac_ctrl_new20";
    String CMD_AC_CTRL_19 = "remote_ac_ctrl_new19";
    String CMD_AI_TEMP_ON_EX = "remote_ai_temp_ctrl_ex_on";

    /**
     * Parameter keys are case-sensitive strings. Each of the four seat codes FL, FR, RL and RR has
     * both a Level key and a LevelFeedBack key.
     */
    String PARAM_TYPE = "Type";
    String PARAM_SPEED = "Speed";
    String PARAM_TEMP = "Temp";
    String PARAM_STEER_SET = "SteerSet";
    String PARAM_RR_LEVEL_FEEDBACK = "RRLevelFeedBack";
    String PARAM_RR_LEVEL = "RRLevel";
    String PARAM_RL_LEVEL_FEEDBACK = "RLLevelFeedBack";
    String PARAM_RL_LEVEL = "RLLevel";
    String PARAM_FR_LEVEL_FEEDBACK = "FRLevelFeedBack";
    String PARAM_FR_LEVEL = "FRLevel";
    String PARAM_FL_LEVEL_FEEDBACK = "FLLevelFeedBack";
    String PARAM_FL_LEVEL = "FLLevel";

    /**
     * The five state strings are capitalised, so a case-sensitive equals against "online" would
     * not match STATE_ONLINE.
     */
    String STATE_ONLINE = "Online";
    String STATE_SLEEPING = "Sleeping";
    String STATE_OFFLINE = "Offline";
    String STATE_WAKE_FAILED = "WakeUpFailed";
    String STATE_WAKING = "WakingUp";

    /**
     * Equals Integer.MIN_VALUE widened to long, so an int that holds Integer.MIN_VALUE compares
     * equal to it after promotion.
     */
    long INVALID_VALUE = -2147483648L;

    /**
     * The lock and unlock sequences line up by index. Positions 0 to 2 pair lock with unlock,
     * window close with window open, and PLG close with PLG open. Both arrays end with the same
     * vehicle search key at index 3.
     */
    String[] CMD_LOCK_SEQUENCE = new String[] {
      CMD_LOCK, CMD_WINDOW_CLOSE, CMD_PLG_CLOSE, CMD_VEH_SEARCH
    };
    String[] CMD_UNLOCK_SEQUENCE = new String[] {
      CMD_UNLOCK, CMD_WINDOW_OPEN, CMD_PLG_OPEN, CMD_VEH_SEARCH
    };
  }

  /** Instruction names */
  interface InstructionNames {
    String SEND_CONTROL_INSTRUCTION = "send_vehicle_control_instruction";
  }

  interface BleResultCodes {
    /**
     * Four consecutive values, 65792 through 65795, so a handler can switch on each one directly.
     */
    int SCAN_RESULT = 65792;
    int CONNECT_RESULT = 65793;
    int DISCONNECT_RESULT = 65794;
    int ERROR_RESULT = 65795;
  }
}
