/*
 * Collects string identifiers for remote vehicle commands, vehicle connection status names, the
 * keys for operation type, temperature and per-seat heat levels, and a block of final aliases. The
 * two arrays group the lock, window and plg commands into a close set and an open set, and both
 * also hold vehicle search. Most fields after the first block are not final, so code can reassign
 * them at run time. The final aliases copy the same literals and would not follow such a change.
 */
package app.constants3;

public class RemoteControlCommands {
    /**
     * These nine are final compile-time constants, so their values are inlined into callers when
     * compiled, and changing one means recompiling the code that uses it.
     */
    public static final String centralLockLock = "remote_central_lock_lock";
    public static final String windowClose = "remote_window_close";
    public static final String plgClose = "remote_plg_close";
    public static final String vehSearch = "remote_veh_search";
    public static final String centralLockUnlock = "remote_central_lock_unlock";
    public static final String windowOpen = "remote_window_open";
    public static final String plgOpen = "remote_plg_open";
    public static final String engineStart = "remote_engine_start";
    public static final String acCtrlNew = "remote_ac_ctrl_new";

    public static String aiTempCtrlOff = "remote_ai_temp_ctrl_off";
    public static String aiTempCtrlExOn = "remote_ai_temp_ctrl_ex_on";
    public static String chargingStop = "remote_charging_stop";
    public static String chargingStart = "remote_charging_start";
    public static String acTempAdjust = "remote_ac_temp_adjust";
    public static String swHeatOn = "remote_sw_heat_on";
    public static String swHeatOff = "remote_sw_heat_off";

    public static String frSeatHeatAdjust = "remote_fr_seat_heat_adjust";
    public static String flSeatHeatAdjust = "remote_fl_seat_heat_adjust";
    public static String rlSeatHeatAdjust = "remote_rl_seat_heat_adjust";
    public static String rrSeatHeatAdjust = "remote_rr_seat_heat_adjust";

    /**
     * Holds literals rather than references to the fields above, so editing a command string must
     * be repeated here; remote_veh_search appears in both arrays, so a membership test cannot tell
     * open from close for that command.
     */
    public static String[] closeCommands = new String[]{
            "remote_central_lock_lock","remote_window_close","remote_plg_close","remote_veh_search"
    };
    public static String[] openCommands = new String[]{
            "remote_central_lock_unlock","remote_window_open","remote_plg_open","remote_veh_search"
    };

    /**
     * Status strings are case-sensitive and written in upper camel case, so comparisons must match
     * exactly, for example equals("Online").
     */
    public static String statusOffline = "Offline";
    public static String statusWakeUpFailed = "WakeUpFailed";
    public static String statusWakingUp = "WakingUp";
    public static String statusSleeping = "Sleeping";
    public static String statusOnline = "Online";
    /**
     * Integer.MIN_VALUE widened to long, which is -2147483648; PARK_GEAR_VALUE below holds the
     * same number.
     */
    public static long minIntValue = Integer.MIN_VALUE;

    public static String steerSetKey = "SteerSet";
    /**
     * Three numbered variants of remote_ac_ctrl_new; each suffix is part of its literal identifier
     * and is not built from acCtrlNew.
     */
    public static String acCtrlNew21 = "remote_ac_ctrl_new21";
    public static String acCtrlNew19 = "remote_ac_ctrl_new19";
    public static String acCtrlNew20 = "remote_ac_ctrl_new20";
    public static String typeKey = "Type";

    public static String frLevelKey = "FRLevel";
    public static String rrLevelKey = "RRLevel";
    /**
     * Each feedback key differs from its level key only by the FeedBack suffix, spelled with a
     * capital B.
     */
    public static String rrLevelFeedbackKey = "RRLevelFeedBack";
    public static String flLevelKey = "FLLevel";
    public static String flLevelFeedbackKey = "FLLevelFeedBack";
    public static String rlLevelKey = "RLLevel";
    public static String frLevelFeedbackKey = "FRLevelFeedBack";
    public static String rlLevelFeedbackKey = "RLLevelFeedBack";



    public static String tempKey = "Temp";

    /**
     * Names CommandUtils checks commands by. The charging pair is the restricted set; the shared
     * set is the seat, steering-wheel heat and temperature adjustments; AC control and the extra
     * remote command are the AI temperature on and off commands.
     */
    public static final String KEY_OPERATION_CODE = "Type";
    /**
     * Same value as minIntValue, but final, so it stays fixed even if minIntValue is reassigned.
     */
    public static final long PARK_GEAR_VALUE = Integer.MIN_VALUE;
    public static final String AC_CONTROL_COMMAND = "remote_ai_temp_ctrl_ex_on";
    public static final String EXTRA_REMOTE_COMMAND = "remote_ai_temp_ctrl_off";
    public static final String FIRST_RESTRICTED_COMMAND = "remote_charging_stop";
    public static final String SECOND_RESTRICTED_COMMAND = "remote_charging_start";
    public static final String FIRST_SHARED_COMMAND = "remote_sw_heat_on";
    public static final String SECOND_SHARED_COMMAND = "remote_sw_heat_off";
    public static final String THIRD_SHARED_COMMAND = "remote_fl_seat_heat_adjust";
    public static final String FOURTH_SHARED_COMMAND = "remote_fr_seat_heat_adjust";
    public static final String FIFTH_SHARED_COMMAND = "remote_rl_seat_heat_adjust";
    public static final String SIXTH_SHARED_COMMAND = "remote_rr_seat_heat_adjust";
    public static final String SEVENTH_SHARED_COMMAND = "remote_ac_temp_adjust";
}
