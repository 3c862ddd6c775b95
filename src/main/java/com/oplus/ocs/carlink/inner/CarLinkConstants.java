/*
 * Shared Bundle keys, status codes and message codes for the Messenger exchange between this SDK
 * and the car link service, plus a code-to-name table that the handler and the sender use to log
 * readable message names.
 */
package com.oplus.ocs.carlink.inner;

import android.util.SparseArray;

public class CarLinkConstants {
    /**
     * These Bundle keys are written into or read from Bundles that cross to the remote service, so
     * changing a string breaks the exchange with it.
     */
    public static final String STATE_VALUE_KEY = "state_value";
    public static final String SCAN_RESULT_KEY = "scan_result";
    public static final String BLUETOOTH_KEY_EXTRA = "bluetooth_key";
    public static final String RESULT_CODE_KEY = "result_code";

    /**
     * Status values for ReplyResult: STATUS_OK means a reply arrived and STATUS_FAILED means the
     * message could not be sent; MessengerSender also uses the literal 2 for a wait that timed
     * out.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_FAILED = 1;

    public static final String CAR_VERIFICATION_RESULT_CODE_KEY = "car_verification_result_code";
    public static final String RETURN_BOOLEAN_KEY = "return_boolean_value_key";

    public static final String SDK_VERSION = "1.4.7";

    public static final String KEY_TASK_TIMEOUT_KEY = "keyTaskTimeout";

    public static final String KEY_TASK_AUTO_CLOSE_TIME_KEY = "keyTaskAutoCloseTime";

    public static final String KEY_TASK_AUTO_CONNECT_TYPE_KEY = "keyTaskAutoConnectType";

    public static final String KEY_TASK_ID_KEY = "keyTaskId";

    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;
    public static final String LOG_TAG_PREFIX = "CarLinkSdk_";
    public static final String CARLINK_PACKAGE = "com.heytap.opluscarlink";
    public static final String ACCESSORY_PACKAGE = "com.heytap.accessory";
    public static final String WALLET_PACKAGE = "com.coloros.wallet";
    public static final String FINSHELL_WALLET_PACKAGE = "com.finshell.wallet";
    public static final String CARLINK_SERVICE_ACTION =
            "oppo.intent.action.opluscarlink.OPLUS_SDK_SERVICE";
    public static final String OPLUS_BLUETOOTH_PERMISSION =
            "com.oplus.permission.safe.BLUETOOTH";
    public static final String OPPO_BLUETOOTH_PERMISSION =
            "com.oppo.permission.safe.BLUETOOTH";

    // High bit set on the codes of reply messages.
    private static final int REPLY_FLAG = 0x80000000;

    public static final String INIT_ACTION = "oppo.intent.action.opluscarlink.INIT_OPLUS_SDK";
    public static final String STATE_TYPE_KEY = "state_type";

    /**
     * Request and notification codes: each is a msg.what that the handler switches on or that
     * RemoteProcessor sets; code 10 has no constant or name entry.
     */
    public static final int MSG_SDK_CONNECT = 0;
    public static final int MSG_BIND_BLUETOOTH_KEY_REQUEST = 1;
    public static final int MSG_BIND_BLUETOOTH_KEY_RESULT = 2;
    public static final int MSG_UNBIND_BLUETOOTH_KEY_REQUEST = 3;
    public static final int MSG_BLUETOOTH_KEY_NOTIFY_CAR_FOUND = 4;
    public static final int MSG_BLUETOOTH_KEY_NOTIFY_STATE_CHANGE = 5;
    public static final int MSG_BLUETOOTH_KEY_REQUEST_STATE = 6;
    public static final int MSG_USER_CONFIRM_UNLOCK_BLUETOOTH_KEY = 7;
    public static final int MSG_FROM_CAR_LINK_SDK_NOTIFY_CAR_VERIFICATION_RESULT = 8;
    public static final int MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST = 9;
    public static final int MSG_UNBIND_ALL_BLUETOOTH_KEY_REQUEST = 11;
    /**
     * Each reply code is its request code with the high bit set, e.g. 0x80000002 is
     * MSG_BIND_BLUETOOTH_KEY_RESULT (2) ORed with 0x80000000; as ints these values are negative,
     * which SparseArray accepts as keys.
     */
    public static final int MSG_BIND_BLUETOOTH_KEY_RESULT_REPLY = 0x80000002;
    public static final int MSG_BLUETOOTH_KEY_REQUEST_STATE_REPLY = 0x80000006;
    public static final int MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST_REPLY = 0x80000009;

    /**
     * Result of MessengerSender.sendAndWait: status tells how the wait ended, and payload, which
     * is package-private, is set to the reply's msg.obj only when status is STATUS_OK.
     */
    public static final class ReplyResult {
        public int status;
        Object payload;
    }

    /**
     * Filled by an anonymous SparseArray subclass with an instance initialiser; lookups use
     * get(code, "undefined"), so unknown codes still produce a log line.
     */
    public static final SparseArray<String> MESSAGE_NAMES = new SparseArray<String>() {{
        put(MSG_SDK_CONNECT, "MSG_SDK_CONNECT");
        put(MSG_BIND_BLUETOOTH_KEY_REQUEST, "MSG_BIND_BLUETOOTH_KEY_REQUEST");
        put(MSG_BIND_BLUETOOTH_KEY_RESULT, "MSG_BIND_BLUETOOTH_KEY_RESULT");
        put(MSG_UNBIND_BLUETOOTH_KEY_REQUEST, "MSG_UNBIND_BLUETOOTH_KEY_REQUEST");
        put(MSG_BLUETOOTH_KEY_NOTIFY_CAR_FOUND, "MSG_BLUETOOTH_KEY_NOTIFY_CAR_FOUND");
        put(MSG_BLUETOOTH_KEY_NOTIFY_STATE_CHANGE, "MSG_BLUETOOTH_KEY_NOTIFY_STATE_CHANGE");
        put(MSG_BLUETOOTH_KEY_REQUEST_STATE, "MSG_BLUETOOTH_KEY_REQUEST_STATE");
        put(MSG_USER_CONFIRM_UNLOCK_BLUETOOTH_KEY, "MSG_USER_CONFIRM_UNLOCK_BLUETOOTH_KEY");
        put(MSG_FROM_CAR_LINK_SDK_NOTIFY_CAR_VERIFICATION_RESULT,
                "MSG_FROM_CAR_LINK_SDK_NOTIFY_CAR_VERIFICATION_RESULT");
        put(MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST,
                "MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST");
        put(MSG_UNBIND_ALL_BLUETOOTH_KEY_REQUEST, "MSG_UNBIND_ALL_BLUETOOTH_KEY_REQUEST");

        put(MSG_BIND_BLUETOOTH_KEY_RESULT_REPLY, "MSG_BIND_BLUETOOTH_KEY_RESULT_REPLY");
        put(MSG_BLUETOOTH_KEY_REQUEST_STATE_REPLY, "MSG_BLUETOOTH_KEY_REQUEST_STATE_REPLY");
        put(MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST_REPLY,
                "MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST_REPLY");
    }};
}
