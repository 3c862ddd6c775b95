package com.huawei.hms.nearby;

/**
 * Status code constant values returned from Nearby operations.
 */
public final class StatusCode {
    /**
     * Status code: success.
     */
    public static final int STATUS_SUCCESS = 0;

    /**
     * Status code: failure.
     */
    public static final int STATUS_FAILURE = -1;

    /**
     * Status code: api not support.
     */
    public static final int STATUS_API_NOT_SUPPORT = -2;

    /**
     * Status code: API disorder.
     */
    public static final int STATUS_API_DISORDER = 8001;

    /**
     * Status code: no network.
     */
    public static final int STATUS_NO_NETWORK = 8002;

    /**
     * Status code: the devices are not connected.
     */
    public static final int STATUS_NOT_CONNECTED = 8003;

    /**
     * Status code: transfer IO error.
     */
    public static final int STATUS_TRANSFER_IO_ERROR = 8004;

    /**
     * Status code: the ble has already broadcast.
     */
    public static final int STATUS_ALREADY_BROADCASTING = 8005;

    /**
     * Status code: the endpoint has already connected.
     */
    public static final int STATUS_ALREADY_CONNECTED = 8006;

    /**
     * Status code: the ble has already scanning.
     */
    public static final int STATUS_ALREADY_SCANNING = 8007;

    /**
     * Status code: the policy conflicts with the currently used policy.
     */
    public static final int STATUS_POLICY_CONFLICT = 8008;

    /**
     * Status code: the bluetooth operation failed.
     */
    public static final int STATUS_BLUETOOTH_OPERATION_FAILED = 8009;

    /**
     * Status code: connect rejected.
     */
    public static final int STATUS_CONNECT_REJECTED = 8010;

    /**
     * Status code: connect IO error.
     */
    public static final int STATUS_CONNECT_IO_ERROR = 8011;

    /**
     * Status code: endpoint unknown.
     */
    public static final int STATUS_ENDPOINT_UNKNOWN = 8012;

    /**
     * Status code: API occupied.
     */
    public static final int STATUS_API_OCCUPIED = 8013;

    /**
     * Status code: the application does not have permission ACCESS_COARSE_LOCATION.
     */
    public static final int STATUS_MISSING_PERMISSION_ACCESS_COARSE_LOCATION = 8014;

    /**
     * Status code: the application does not have permission ACCESS_WIFI_STATE.
     */
    public static final int STATUS_MISSING_PERMISSION_ACCESS_WIFI_STATE = 8015;

    /**
     * Status code: the application does not have permission BLUETOOTH.
     */
    public static final int STATUS_MISSING_PERMISSION_BLUETOOTH = 8016;

    /**
     * Status code: the application does not have permission BLUETOOTH_ADMIN.
     */
    public static final int STATUS_MISSING_PERMISSION_BLUETOOTH_ADMIN = 8017;

    /**
     * Status code: the application does not have permission CHANGE_WIFI_STATE.
     */
    public static final int STATUS_MISSING_PERMISSION_CHANGE_WIFI_STATE = 8018;

    /**
     * Status code: the application does not have permission RECORD_AUDIO.
     */
    public static final int STATUS_MISSING_PERMISSION_RECORD_AUDIO = 8019;

    /**
     * Status code: the setting of Location service is not on.
     */
    public static final int STATUS_MISSING_SETTING_LOCATION_ON = 8020;

    /**
     * Status code: Airplane mode must be off.
     */
    public static final int STATUS_AIRPLANE_MODE_MUST_BE_OFF = 8021;

    /**
     * Status code: the application does not have permission SYSTEM_ALERT_WINDOW.
     */
    public static final int STATUS_MISSING_PERMISSION_SYSTEM_ALERT_WINDOW = 8022;

    /**
     * Status code: the application does not have permission BLUETOOTH_SCAN.
     */
    public static final int STATUS_MISSING_PERMISSION_BLUETOOTH_SCAN = 8023;

    /**
     * Status code: the application does not have permission BLUETOOTH_ADVERTISE.
     */
    public static final int STATUS_MISSING_PERMISSION_BLUETOOTH_ADVERTISE = 8024;

    /**
     * Status code: the application does not have permission BLUETOOTH_CONNECT.
     */
    public static final int STATUS_MISSING_PERMISSION_BLUETOOTH_CONNECT = 8025;


    /**
     * Status code: the app tries to register too many pending intents.
     */
    public static final int STATUS_MESSAGE_PENDING_INTENTS_LIMITED = 8059;

    /**
     * Status code: authentication failed.
     */
    public static final int STATUS_MESSAGE_AUTH_FAILED = 8058;

    /**
     * Status code: the application does not have permission
     */
    public static final int STATUS_MESSAGE_MISSING_PERMISSIONS = 8057;

    /**
     * Status code: not allowed.
     */
    public static final int STATUS_MESSAGE_NOT_ALLOW = 8056;

    /**
     * Status code: in the wrong context.
     */
    public static final int STATUS_MESSAGE_WRONG_CONTEXT = 8055;

    /**
     * Status code: Bluetooth is disabled.
     */
    public static final int STATUS_MESSAGE_BLUETOOTH_OFF = 8054;

    /**
     * Status code: BLE scanning is not supported.
     */
    public static final int STATUS_MESSAGE_BLE_SCANNING_UNSUPPORTED = 8053;

    /**
     * Status code: BLE broadcasting is not supported.
     */
    public static final int STATUS_MESSAGE_BLE_BROADCASTING_UNSUPPORTED = 8052;

    /**
     * Status code: the application quota is limited.
     */
    public static final int STATUS_MESSAGE_APP_QUOTA_LIMITED = 8051;

    /**
     * Status code: the application is not registered.
     */
    public static final int STATUS_MESSAGE_APP_UNREGISTERED = 8050;

    /**
     * Status code: internal error.
     */
    public static final int STATUS_INTERNAL_ERROR = 8060;

    /**
     * Status code: finding mode error.
     */
    public static final int STATUS_FINDING_MODE_ERROR = 8061;

    /**
     * Status code: the task is already in processing.
     */
    public static final int STATUS_MESSAGE_TASK_ALREADY_IN_PROCESSING = 8062;

    /**
     * Status code: missing read/write permission.
     */
    public static final int STATUS_MISSING_PERMISSION_FILE_READ_WRITE = 8063;

    /**
     * Status code: missing INTERNET permission.
     */
    public static final int STATUS_MISSING_PERMISSION_INTERNET = 8064;

    /**
     * Status code: wifi share user auth fail.
     */
    public static final int STATUS_WIFI_SHARE_USER_AUTH_FAIL = 8065;

    /**
     * Status code: Wi-Fi is closed when share.
     */
    public static final int STATUS_WIFI_SHARE_WIFI_CLOSED = 8066;

    /**
     * Status code: failed to connect wifi.
     */
    public static final int STATUS_WIFI_CONNECT_FAIL = 8067;

    /**
     * Status code: wifi does not support sharing
     */
    public static final int STATUS_WIFI_NOT_SUPPORT_SHARE = 8068;

    /**
     * Status code: wifi must be turned on
     */
    public static final int STATUS_WIFI_MUST_BE_ENABLED = 8069;

    /**
     * Status code: HMS Core is restricted on Android.
     */
    public static final int STATUS_ANDROID_HMS_RESTRICTED = 8070;

    /**
     * Status code: cloud geographic area is not set.
     */
    public static final int STATUS_NOT_SET_CLOUD_POLICY = 8071;

    /**
     * Status code: supported only when the cloud geographic area is manually selected.
     */
    public static final int STATUS_SELECT_CLOUD_POLICY_IS_AUTO = 8072;

    /**
     * Status code: EMUI restricted.
     */
    public static final int STATUS_EMUI_RESTRICTED = 8106;

    /**
     * Status code: missing HMS Core location permission.
     */
    public static final int STATUS_MISSING_HMS_CORE_PERMISSION_LOCATION = 8107;

    /**
     * Status code: the application quota is limited.
     */
    public static final int STATUS_APP_QUOTA_LIMITED = 8100;

    /**
     * Status code: the disk is full.
     */
    public static final int STATUS_DISK_FULL = 8101;

    /**
     * Status code: the Bluetooth operation error.
     */
    public static final int STATUS_BLUETOOTH_OPERATION_ERROR = 8102;

    /**
     * Status code: missing location permission.
     */
    public static final int STATUS_MISSING_PERMISSION_LOCATION = 8103;

    /**
     * Status code: signature verification failed.
     */
    public static final int STATUS_SIGNATURE_VERIFY_FAILED = 8104;

    /**
     * Status code: unauthorized application.
     */
    public static final int STATUS_UNAUTHORIZED = 8105;

    /**
     * Returns the message associated with the given ContactShield status code.
     */
    private static String getContactShieldStatusCodeString(int statusCode) {
        // Maps the 8100–8107 range to text. STATUS_MISSING_PERMISSION_LOCATION (8103) is
        // listed in this switch and is routed here from getStatusCode.
        switch (statusCode) {
            case STATUS_APP_QUOTA_LIMITED:
                return "STATUS_APP_QUOTA_LIMITED";
            case STATUS_DISK_FULL:
                return "STATUS_DISK_FULL";
            case STATUS_BLUETOOTH_OPERATION_ERROR:
                return "STATUS_BLUETOOTH_OPERATION_ERROR";
            case STATUS_MISSING_PERMISSION_LOCATION:
                return "STATUS_MISSING_PERMISSION_LOCATION";
            case STATUS_SIGNATURE_VERIFY_FAILED:
                return "STATUS_SIGNATURE_VERIFY_FAILED";
            case STATUS_UNAUTHORIZED:
                return "STATUS_UNAUTHORIZED";
            case STATUS_EMUI_RESTRICTED:
                return "STATUS_EMUI_RESTRICTED";
            default:
                // The default text omits the number, unlike the top-level default in
                // getStatusCode.
                return "Unknown contactshield status code";
        }
    }

    /**
     * Returns the message associated with the given Discovery&Transfer status code of operation.
     */
    private static String discTransOperationStatusCodeString(int statusCode) {
        // Covers operation failures in 8001–8013, plus 8069 (Wi-Fi must be enabled), which lies
        // outside that range.
        switch (statusCode) {
            case STATUS_API_DISORDER:
                return "STATUS_API_DISORDER";
            case STATUS_NO_NETWORK:
                return "STATUS_NO_NETWORK";
            case STATUS_NOT_CONNECTED:
                return "STATUS_NOT_CONNECTED";
            case STATUS_TRANSFER_IO_ERROR:
                return "STATUS_TRANSFER_IO_ERROR";
            case STATUS_ALREADY_BROADCASTING:
                return "STATUS_ALREADY_BROADCASTING";
            case STATUS_ALREADY_CONNECTED:
                return "STATUS_ALREADY_CONNECTED";
            case STATUS_ALREADY_SCANNING:
                return "STATUS_ALREADY_SCANNING";
            case STATUS_POLICY_CONFLICT:
                return "STATUS_POLICY_CONFLICT";
            case STATUS_BLUETOOTH_OPERATION_FAILED:
                return "STATUS_BLUETOOTH_OPERATION_FAILED";
            case STATUS_CONNECT_REJECTED:
                return "STATUS_CONNECT_REJECTED";
            case STATUS_CONNECT_IO_ERROR:
                return "STATUS_CONNECT_IO_ERROR";
            case STATUS_ENDPOINT_UNKNOWN:
                return "STATUS_ENDPOINT_UNKNOWN";
            case STATUS_API_OCCUPIED:
                return "STATUS_API_OCCUPIED";
            case STATUS_WIFI_MUST_BE_ENABLED:
                return "STATUS_WIFI_MUST_BE_ENABLED";
            default:
                return "Unknown operation status code";
        }
    }

    /**
     * Returns the message associated with the given Discovery&Transfer status code of permission.
     */
    private static String discTransPermissionStatusCodeString(int statusCode) {
        // Covers permission and setting codes 8014–8022, plus 8063 and 8064. The Bluetooth runtime
        // permissions 8023–8025 are not listed, so they fall to the default.
        switch (statusCode) {
            case STATUS_MISSING_PERMISSION_ACCESS_COARSE_LOCATION:
                return "STATUS_MISSING_PERMISSION_ACCESS_COARSE_LOCATION";
            case STATUS_MISSING_PERMISSION_ACCESS_WIFI_STATE:
                return "STATUS_MISSING_PERMISSION_ACCESS_WIFI_STATE";
            case STATUS_MISSING_PERMISSION_BLUETOOTH:
                return "STATUS_MISSING_PERMISSION_BLUETOOTH";
            case STATUS_MISSING_PERMISSION_BLUETOOTH_ADMIN:
                return "STATUS_MISSING_PERMISSION_BLUETOOTH_ADMIN";
            case STATUS_MISSING_PERMISSION_CHANGE_WIFI_STATE:
                return "STATUS_MISSING_PERMISSION_CHANGE_WIFI_STATE";
            case STATUS_MISSING_PERMISSION_RECORD_AUDIO:
                return "STATUS_MISSING_PERMISSION_RECORD_AUDIO";
            case STATUS_MISSING_SETTING_LOCATION_ON:
                return "STATUS_MISSING_SETTING_LOCATION_ON";
            case STATUS_AIRPLANE_MODE_MUST_BE_OFF:
                return "STATUS_AIRPLANE_MODE_MUST_BE_OFF";
            case STATUS_MISSING_PERMISSION_SYSTEM_ALERT_WINDOW:
                return "STATUS_MISSING_PERMISSION_SYSTEM_ALERT_WINDOW";
            case STATUS_MISSING_PERMISSION_FILE_READ_WRITE:
                return "STATUS_MISSING_PERMISSION_FILE_READ_WRITE";
            case STATUS_MISSING_PERMISSION_INTERNET:
                return "STATUS_MISSING_PERMISSION_INTERNET";
            default:
                return "Unknown permission status code";
        }
    }

    /**
     * Returns the message associated with the given Discovery&Transfer status code.
     */
    private static String getDiscTransStatusCodeString(int statusCode) {
        // Splits Discovery and Transfer codes into the operation and permission helpers. A code
        // listed here must also be listed in the helper it is sent to, or that helper's default
        // text comes back.
        switch (statusCode) {
            case STATUS_API_DISORDER:
            case STATUS_NO_NETWORK:
            case STATUS_NOT_CONNECTED:
            case STATUS_TRANSFER_IO_ERROR:
            case STATUS_ALREADY_BROADCASTING:
            case STATUS_ALREADY_CONNECTED:
            case STATUS_ALREADY_SCANNING:
            case STATUS_POLICY_CONFLICT:
            case STATUS_BLUETOOTH_OPERATION_FAILED:
            case STATUS_CONNECT_REJECTED:
            case STATUS_CONNECT_IO_ERROR:
            case STATUS_ENDPOINT_UNKNOWN:
            case STATUS_API_OCCUPIED:
            case STATUS_WIFI_MUST_BE_ENABLED:
                return discTransOperationStatusCodeString(statusCode);
            case STATUS_MISSING_PERMISSION_ACCESS_COARSE_LOCATION:
            case STATUS_MISSING_PERMISSION_ACCESS_WIFI_STATE:
            case STATUS_MISSING_PERMISSION_BLUETOOTH:
            case STATUS_MISSING_PERMISSION_BLUETOOTH_ADMIN:
            case STATUS_MISSING_PERMISSION_CHANGE_WIFI_STATE:
            case STATUS_MISSING_PERMISSION_RECORD_AUDIO:
            case STATUS_MISSING_SETTING_LOCATION_ON:
            case STATUS_AIRPLANE_MODE_MUST_BE_OFF:
            case STATUS_MISSING_PERMISSION_SYSTEM_ALERT_WINDOW:
            case STATUS_MISSING_PERMISSION_FILE_READ_WRITE:
            case STATUS_MISSING_PERMISSION_INTERNET:
                return discTransPermissionStatusCodeString(statusCode);
            // This code is answered directly because neither helper lists it.
            case STATUS_ANDROID_HMS_RESTRICTED:
                return "STATUS_ANDROID_HMS_RESTRICTED";
            // Reached for any code this dispatcher does not list, for example 8023. The result is
            // a fixed text with no number.
            default:
                return "Unknown Discovery&Transfer status code";
        }
    }

    /**
     * Returns the message associated with the given Location status code.
     */
    private static String getLocationStatusCodeString(int statusCode) {
        // Only 8107 is recognised. Every other value gets a generic text without the number.
        switch (statusCode) {
            case STATUS_MISSING_HMS_CORE_PERMISSION_LOCATION:
                return "STATUS_MISSING_HMS_CORE_PERMISSION_LOCATION";
            default:
                return "Unknown status code";
        }
    }

    /**
     * Returns the message associated with the given message API status code.
     */
    private static String getMessageStatusCodeString(int statusCode) {
        // Message codes run from 8050 to 8062 and are declared in descending order from 8059.
        // Codes 8060–8062 are grouped here as well.
        switch (statusCode) {
            case STATUS_MESSAGE_PENDING_INTENTS_LIMITED:
                return "STATUS_MESSAGE_PENDING_INTENTS_LIMITED";
            case STATUS_MESSAGE_AUTH_FAILED:
                return "STATUS_MESSAGE_AUTH_FAILED";
            case STATUS_MESSAGE_MISSING_PERMISSIONS:
                return "STATUS_MESSAGE_MISSING_PERMISSIONS";
            case STATUS_MESSAGE_NOT_ALLOW:
                return "STATUS_MESSAGE_NOT_ALLOW";
            case STATUS_MESSAGE_WRONG_CONTEXT:
                return "STATUS_MESSAGE_WRONG_CONTEXT";
            case STATUS_MESSAGE_BLUETOOTH_OFF:
                return "STATUS_MESSAGE_BLUETOOTH_OFF";
            case STATUS_MESSAGE_BLE_SCANNING_UNSUPPORTED:
                return "STATUS_MESSAGE_BLE_SCANNING_UNSUPPORTED";
            case STATUS_MESSAGE_BLE_BROADCASTING_UNSUPPORTED:
                return "STATUS_MESSAGE_BLE_BROADCASTING_UNSUPPORTED";
            case STATUS_MESSAGE_APP_QUOTA_LIMITED:
                return "STATUS_MESSAGE_APP_QUOTA_LIMITED";
            case STATUS_MESSAGE_APP_UNREGISTERED:
                return "STATUS_MESSAGE_APP_UNREGISTERED";
            // For this code and the next, the returned text differs from the constant name.
            // Callers comparing text must use the returned strings.
            case STATUS_INTERNAL_ERROR:
                return "STATUS_NEARBY_INTERNAL_ERROR";
            case STATUS_FINDING_MODE_ERROR:
                return "STATUS_POLICY_FINDING_MODE_ERROR";
            case STATUS_MESSAGE_TASK_ALREADY_IN_PROCESSING:
                return "STATUS_MESSAGE_TASK_ALREADY_IN_PROCESSING";
            default:
                return "Unknown message status code";
        }
    }

    /**
     * Returns a human readable string describing the given status code.
     */
    public static String getStatusCode(int statusCode) {
        // Two-level dispatch: this switch picks a family helper, and the helper returns the text.
        // Example: 8014 goes to getDiscTransStatusCodeString, then to
        // discTransPermissionStatusCodeString, and yields
        // "STATUS_MISSING_PERMISSION_ACCESS_COARSE_LOCATION". A new constant needs a case both
        // here and in its helper. Each value may appear only once per switch, or the class fails
        // to compile.
        switch (statusCode) {
            case STATUS_SUCCESS:
                return "STATUS_SUCCESS";
            // The negative general codes -1 and -2 are answered directly without a helper, like 0.
            case STATUS_FAILURE:
                return "STATUS_FAILURE";
            case STATUS_API_NOT_SUPPORT:
                return "STATUS_API_NOT_SUPPORT";
            // 8001–8022 go to the Discovery and Transfer dispatcher, which splits them into
            // operation and permission codes.
            case STATUS_API_DISORDER:
            case STATUS_NO_NETWORK:
            case STATUS_NOT_CONNECTED:
            case STATUS_TRANSFER_IO_ERROR:
            case STATUS_ALREADY_BROADCASTING:
            case STATUS_ALREADY_CONNECTED:
            case STATUS_ALREADY_SCANNING:
            case STATUS_POLICY_CONFLICT:
            case STATUS_BLUETOOTH_OPERATION_FAILED:
            case STATUS_CONNECT_REJECTED:
            case STATUS_CONNECT_IO_ERROR:
            case STATUS_ENDPOINT_UNKNOWN:
            case STATUS_API_OCCUPIED:
            case STATUS_MISSING_PERMISSION_ACCESS_COARSE_LOCATION:
            case STATUS_MISSING_PERMISSION_ACCESS_WIFI_STATE:
            case STATUS_MISSING_PERMISSION_BLUETOOTH:
            case STATUS_MISSING_PERMISSION_BLUETOOTH_ADMIN:
            case STATUS_MISSING_PERMISSION_CHANGE_WIFI_STATE:
            case STATUS_MISSING_PERMISSION_RECORD_AUDIO:
            case STATUS_MISSING_SETTING_LOCATION_ON:
            case STATUS_AIRPLANE_MODE_MUST_BE_OFF:
            case STATUS_MISSING_PERMISSION_SYSTEM_ALERT_WINDOW:
                return getDiscTransStatusCodeString(statusCode);
            case STATUS_MESSAGE_BLUETOOTH_OFF:
            case STATUS_INTERNAL_ERROR:
            case STATUS_FINDING_MODE_ERROR:
            case STATUS_MESSAGE_PENDING_INTENTS_LIMITED:
            case STATUS_MESSAGE_AUTH_FAILED:
            case STATUS_MESSAGE_MISSING_PERMISSIONS:
            case STATUS_MESSAGE_NOT_ALLOW:
            case STATUS_MESSAGE_WRONG_CONTEXT:
            case STATUS_MESSAGE_BLE_SCANNING_UNSUPPORTED:
            case STATUS_MESSAGE_BLE_BROADCASTING_UNSUPPORTED:
            case STATUS_MESSAGE_APP_QUOTA_LIMITED:
            case STATUS_MESSAGE_APP_UNREGISTERED:
                return getMessageStatusCodeString(statusCode);
            // This code and the pairs below are routed in separate groups, but each group still
            // goes to the helper that lists it.
            case STATUS_MESSAGE_TASK_ALREADY_IN_PROCESSING:
                return getMessageStatusCodeString(statusCode);
            case STATUS_MISSING_PERMISSION_INTERNET:
            case STATUS_MISSING_PERMISSION_FILE_READ_WRITE:
                return getDiscTransStatusCodeString(statusCode);
            case STATUS_WIFI_NOT_SUPPORT_SHARE:
            case STATUS_WIFI_SHARE_WIFI_CLOSED:
            case STATUS_WIFI_CONNECT_FAIL:
            case STATUS_WIFI_SHARE_USER_AUTH_FAIL:
                return getWifiShareStatusCodeString(statusCode);
            // 8069 and 8070 lie outside the 8001–8022 block but are still Discovery and Transfer
            // codes. 8070 is answered by the dispatcher itself.
            case STATUS_WIFI_MUST_BE_ENABLED:
            case STATUS_ANDROID_HMS_RESTRICTED:
                return getDiscTransStatusCodeString(statusCode);
            // STATUS_APP_QUOTA_LIMITED (8100) is a separate value from
            // STATUS_MESSAGE_APP_QUOTA_LIMITED (8051). Each has its own text.
            case STATUS_DISK_FULL:
            case STATUS_BLUETOOTH_OPERATION_ERROR:
            case STATUS_MISSING_PERMISSION_LOCATION:
            case STATUS_APP_QUOTA_LIMITED:
                return getContactShieldStatusCodeString(statusCode);
            case STATUS_SIGNATURE_VERIFY_FAILED:
            case STATUS_UNAUTHORIZED:
            case STATUS_EMUI_RESTRICTED:
                return getContactShieldStatusCodeString(statusCode);
            case STATUS_MISSING_HMS_CORE_PERMISSION_LOCATION:
                return getLocationStatusCodeString(statusCode);
            // Any unlisted value ends here with its number appended. Example: 12345 gives "Unknown
            // status code: 12345".
            default:
                return "Unknown status code: " + statusCode;
        }
    }

    /**
     * Returns the message associated with the given Wifi Share status code.
     */
    private static String getWifiShareStatusCodeString(int statusCode) {
        // Handles the Wi-Fi share codes 8065–8068. The default text omits the number.
        switch (statusCode) {
            case STATUS_WIFI_NOT_SUPPORT_SHARE:
                return "STATUS_WIFI_NOT_SUPPORT_SHARE";
            case STATUS_WIFI_SHARE_WIFI_CLOSED:
                return "STATUS_WIFI_SHARE_WIFI_CLOSED";
            case STATUS_WIFI_CONNECT_FAIL:
                return "STATUS_WIFI_CONNECT_FAIL";
            case STATUS_WIFI_SHARE_USER_AUTH_FAIL:
                return "STATUS_WIFI_SHARE_USER_AUTH_FAIL";
            default:
                return "Unknown status code";
        }
    }
}
