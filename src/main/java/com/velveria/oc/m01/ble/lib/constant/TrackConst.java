/*
 * Holds string keys for tracking reports: Params names the fields attached to a report, and
 * EventKey names the events. Every constant is a plain literal, so renaming a constant leaves the
 * key alone, while editing a value changes the key itself.
 */
package com.velveria.oc.m01.ble.lib.constant;

/**
 * description: 埋点数据key值
 */
public class TrackConst {

    /**
     * Not instantiable, and Params and EventKey hide their constructors the same way.
     */
    private TrackConst() {
    }

    /**
     * 上报埋点key值
     */
    public static class Params {
        private Params() {
        }
        /**
         * Most values are lower-case words joined by underscores, but some differ, such as
         * bleAuthTime, APCtrlMode, PhoneSummonState and the unseparated blemode and bleversion.
         * Each key has to be used exactly as written.
         */
        public static final String KEY = "key";
        public static final String DISCONNECT_CODE = "disconnect_code";
        public static final String BLE_LOCATION = "ble_location";
        public static final String BLE_MODE = "blemode";
        public static final String SUPPORT_WAKEUP = "support_wakeup";
        public static final String BLE_AUTHMETHOD = "ble_authmethod";
        public static final String LOCATION_AUTH = "locationauth";
        public static final String BACKGROUND_REFRESH = "background_refresh";
        public static final String WAKEUP_PERMISSION = "wakeup_permission";
        public static final String UNLOCK_LIMIT = "unlock_limit";
        public static final String PROTOCOL = "protocol";
        public static final String AUTH_TYPE = "auth_type";
        public static final String FOREGROUND_DISCONNECT = "foreground_disconnect";
        public static final String BLE_VERSION = "bleversion";
        public static final String TIME_CURRENT_CONTROL = "time_current_control";
        public static final String BLE_AUTH_TIME = "bleAuthTime";
        public static final String TIME_CURRENT_FOREGROUND = "time_current_foreground";
        public static final String TIME_CURRENT_AUTH = "time_current_auth";
        public static final String TIME_CURRENT_DISCONNECT = "time_current_disconnect";
        public static final String TIME_SCAN_FOREGROUND = "time_scan_foreground";
        public static final String APCTRL_MODE = "APCtrlMode";
        public static final String PHONE_SUMMON_STATE = "PhoneSummonState";
        public static final String IDLE_STATUS = "idle_status";
        public static final String AI_SWITCH = "ai_switch";
        public static final String WAKEUP_BACKGROUND = "wakeup_background";
        /**
         * The value is spelt exactly like the constant name, as is ANDRIOD_FAILURE's. The string,
         * not the name, is the key.
         */
        public static final String RUST_VEIRFY = "rust_veirfy";
        public static final String APP_ACTIVE = "app_active";
        public static final String CHANGE_VEHICLE = "change_vehicle";
        public static final String ANDRIOD_FAILURE = "andriod_failure";
        public static final String BEACON_FAIL = "beacon_fail";
        public static final String FIRST_CONNECT = "first_connect";
        public static final String AUTO_UNLOCK = "auto_unlock";
        public static final String BRAND = "brand";
        public static final String SCREEN_LIGHT = "screen_light";
        public static final String BLE_CONNECT_ERR = "ble_connect_err";
        public static final String CURRENT_BATTERY = "current_battery";
        public static final String LOW_BATTERY_MODE = "low_battery_mode";
        public static final String RSSI = "rssi";
        public static final String SUPPORT_ICCE = "support_icce";
        /**
         * Unlike the other entries, the verification error code below uses the bare key "code".
         */
        public static final String ERROR = "error";

        /**
         * 校验错误码
         */
        public static final String RUST_VERIFY_FAILED_CODE = "code";
    }

    /**
     * 上报埋点事件key值
     */
    public static class EventKey {
        private EventKey() {
        }

        /**
         * Event names are fixed strings. Each constant name is its value in upper case, except
         * show_529n6e4yMi, which is named by its value as it stands.
         */
        public static final String SHOW_7S5155HL95 = "show_7s5155Hl95";
        public static final String SHOW_N4WWR2Z9T4 = "show_N4wWR2Z9t4";
        public static final String SHOW_5OI7A52VBH = "show_5Oi7a52vbh";
        public static final String SHOW_WY08SR5FOU = "show_wy08sR5FOu";
        public static final String show_529n6e4yMi = "show_529n6e4yMi";
        public static final String SHOW_I291DCL3OR = "show_I291DCl3oR";

        public static final String SHOW_T38OZ25XV9 = "show_T38oz25xv9";

        /**
         * INPUT names split the value into runs with underscores, so INPUT_V_4_RYT_22119 holds
         * input_v4Ryt22119. Look events up by value, not by name.
         */
        public static final String INPUT_V_4_RYT_22119 = "input_v4Ryt22119";
        public static final String INPUT_N_7_DWSYK_4_I_5 = "input_n7DWSYK4i5";
        public static final String INPUT_14_O_D_1_O_6_IE_H = "input_14oD1o6ieH";
        /**
         * CLICK constants follow the show pattern: the value in upper case, with no added
         * underscores.
         */
        public static final String CLICK_581IM7Z07M = "click_581IM7Z07M";
        public static final String INPUT_DV_1_Z_Q_745_U_2 = "input_Dv1zQ745U2";
        public static final String CLICK_IA58970X3G = "click_Ia58970X3G";

    }
}
