/*
 * Holds the string constants for the nearby SDK. ACTION holds the action names that CommonStub
 * switches on, KEY holds Bundle key names, and COLUMN holds column names, two of which
 * VivoAuthorizationUtils writes through ContentValues.
 */
package com.vivo.car.networking.sdk.nearby;

public final class Constant {

    public static final class ACTION {
        /**
         * CommonStub matches these values by exact string equality. Changing a value therefore
         * changes the action string a binder caller must pass.
         */
        public static final String SDK_VERSION = "SDK_VERSION";
        public static final String ACTION_CAR_CTRL_DEEPLINK = "ACTION_CAR_CTRL_DEEPLINK";
        public static final String ACTION_CAR_NEARBY_CONTROL = "ACTION_CAR_NEARBY_CONTROL";
        public static final String ACTION_UPDATE_STATUS = "ACTION_UPDATE_STATUS";
        public static final String ACTION_CAR_NEARBY_TOKEN = "ACTION_CAR_NEARBY_TOKEN";
        public static final String ACTION_CAR_CARD_ON_REGISTER = "ACTION_CAR_CARD_ON_REGISTER";
        public static final String ACTION_CTRL_CARD_VISIBLE = "ACTION_CTRL_CARD_VISIBLE";
        public static final String ACTION_CTRL_CARD_INVISIBLE = "ACTION_CTRL_CARD_INVISIBLE";
        public static final String ACTION_CHECK_CAR_IS_READY = "ACTION_CHECK_CAR_IS_READY";
        public static final String ACTION_START_OWNER_VERIFY = "ACTION_START_OWNER_VERIFY";
        public static final String ACTION_BLE_KEY_DEEPLINK = "ACTION_BLE_KEY_DEEPLINK";
        public static final String ACTION_BLE_KEY_CTRL = "ACTION_BLE_KEY_CTRL";
        /**
         * The constant named DEPRECATED holds the shorter string, and the plain-named one holds
         * the string ending in WITH_CARUUID. Both are case labels in CommonStub, so their values
         * must stay distinct or that switch fails to compile with duplicate labels.
         */
        public static final String ACTION_NOTIFY_BLE_CARD_VIS_STATUS_DEPRECATED = "ACTION_NOTIFY_BLE_CARD_VIS_STATUS";
        public static final String ACTION_NOTIFY_BLE_CARD_VIS_STATUS = "ACTION_NOTIFY_BLE_CARD_VIS_STATUS_WITH_CARUUID";
        /**
         * The value uses IN_VIS where the constant name spells out IN_VISIBLE; only the value is
         * matched.
         */
        public static final String ACTION_NOTIFY_BLE_CARD_IN_VISIBLE_STATUS = "ACTION_NOTIFY_BLE_CARD_IN_VIS_STATUS";
    }

    /**
     * Bundle key names. SDK_VERSION_CODE and SDK_VERSION_NAME equal the literal keys the
     * cast-screen VersionProcessor writes, so reading its Bundle through these constants finds
     * both entries.
     */
    public static final class KEY {
        public static final String TYPE = "TYPE";
        public static final String RESULT = "RESULT";
        // 返回的SDK版本号key
        public static final String SDK_VERSION_CODE = "SDK_VERSION_CODE";
        public static final String SDK_VERSION_NAME = "SDK_VERSION_NAME";
        public static final String RESULT_CODE = "RESULT_CODE";
        public static final String ACCOUNT_BIND_RESULT_CODE = "ACCOUNT_BIND_RESULT_CODE";
        public static final String ACCOUNT_BIND_RESULT_MSG = "ACCOUNT_BIND_RESULT_MSG";
        public static final String OPERATION_CODE = "OPERATION_CODE";
        public static final String TOKEN_ACCESS = "TOKEN_ACCESS";
        public static final String TOKEN_REFRESH = "TOKEN_REFRESH";
        public static final String CAR_TYPE_CODE = "CAR_TYPE_CODE";
        public static final String MAC = "MAC";
        public static final String AUTO_OPEN_SWITCH = "AUTO_OPEN_SWITCH";
        public static final String TOAST = "TOAST";
        public static final String SHAKE_SWITCH = "SHAKE_SWITCH";
        public static final String DEEPLINK = "DEEPLINK";
        public static final String BLEKEY_BINDING_STATUS = "BLEKEY_BINDING_STATUS";
        public static final String CAR_NOT_READY_ERROR_INFO = "CAR_NOT_READY_ERROR_INFO";
        public static final String OWNER_VERIFICATION_ARGS = "OWNER_VERIFICATION_ARGS";
        public static final String CAR_IS_READY = "CHAR_IS_READY";
        public static final String REGISTER_RESULT_TYPE = "REGISTER_RESULT_TYPE";
        public static final String CARUUID = "CARUUID";
        public static final String TTS = "TTS";
    }

    /**
     * Some column values differ from KEY entries with similar names. For example, COLUMN_CARUUID
     * is carUUID while KEY.CARUUID is CARUUID, so the two groups cannot be used in place of each
     * other.
     */
    public static final class COLUMN {
        public static final String COLUMN_APP_PKG_NAME = "pkgName";
        /**
         * changeStatus writes this column through ContentValues as a boolean.
         * getAuthorizationStatus reads it back as an int and counts only 1 as authorized.
         */
        public static final String COLUMN_AUTHORIZATION_STATUS = "authorization_status";
        public static final String COLUMN_AUTO_OPEN_SWITCH = "AUTO_OPEN_SWITCH";
        public static final String COLUMN_SHAKE_SWITCH = "SHAKE_SWITCH";
        public static final String COLUMN_MAC = "MAC";
        public static final String COLUMN_SCANFILTER = "scanfilter";
        public static final String COLUMN_RSSI = "RSSI";
        public static final String COLUMN_UUID = "UUID";
        public static final String COLUMN_CARUUID = "carUUID";
        public static final String COLUMN_CUSTOM = "CUSTOM";
        public static final String COLUME_BLEKEY_BINDING_STATUS = "BLEKEY_BINDING_STATUS";
        public static final String COLUMN_UPDATE_TIME = "updateTime";
        public static final String COLUMN_CAR_TYPE_CODE = "carTypeCode";
        public static final String COLUMN_APP_NAME = "appName";
        public static final String COLUMN_APP_OPERATION_TYPE = "operationType";
        public static final String COLUMN_CAR_STATUS = "carStatus";
        public static final String COLUMN_APP_ORDER_NUM = "orderNum";

        public static final String COLUMN_APP_ICON_URL = "url";

        public static final String COLUMN_CODE = "code";

        public static final String COLUMN_ADDR = "addr";
        public static final String COLUMN_CAR_ATTRIBUTE = "carAttribute";
        public static final String COLUMN_CARD_CUSTOM_VIEW_JSON = "card_custom_view_json";
        /**
         * Sent only when authorization is being switched on with isNonAlert set; see changeStatus.
         */
        public static final String COLUMN_NOT_SHOW_ALERT = "column_not_show_alert";
    }
}
