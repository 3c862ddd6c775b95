/*
 * Shared constants for the BLE car-key flow: two integer device types, package names and service
 * class names, a broadcast action with its string keys, broadcast event names, step execution
 * statuses and procedure name strings. Nothing here holds state or runs code. Callers compare and
 * pass these values as they stand, so any string here must change together with whatever reads it.
 */
package com.huawei.wallet.ble.service;

public class BleProcedureConstants {
    /**
     * Device types reuse the small integers 0 and 1, and the execution statuses below also use 0
     * for their default, so a device type and a status can't be told apart by value alone.
     */
    public static final int DEVICE_TYPE_WALLET = 0;

    public static final int DEVICE_TYPE_HEALTH = 1;

    public static final String WALLET_PACKAGE_NAME = "com.huawei.wallet";

    public static final String HEALTH_PACKAGE_NAME = "com.huawei.health";

    /**
     * Fully qualified class names kept as plain strings, so renaming or moving the class is not
     * caught at compile time and these must be updated by hand.
     */
    public static final String BLE_CAR_KEY_SERVICE = "com.huawei.wallet.passcommon.business.bluetooth.service.BleCarKeyService";

    public static final String HEALTH_BLE_CAR_KEY_SERVICE = "com.huawei.wear.wallet.proxy.openservice.BleCarKeyService";

    /**
     * The KEY_* names that follow are plain strings with no compile-time link to this action, so
     * their spelling must match exactly wherever they are read.
     */
    public static final String BLE_CAR_KEY_EVENT_NOTIFY = "com.huawei.wallet.action.notify_event_type";

    public static final String KEY_START_THIRD_SERVICE_PAYLOAD = "blePayload";

    public static final String KEY_START_THIRD_SERVICE_PURPOSE = "purpose";

    public static final String KEY_EVENT_TYPE = "eventType";

    public static final String KEY_EVENT_RESULT = "eventResult";

    public static final String KEY_PASS_NUMBER = "passNumber";

    /**
     * Each event value equals its constant's suffix; for example, BROADCAST_EVENT_DELETE_CARD
     * holds "DELETE_CARD".
     */
    public static final String BROADCAST_EVENT_BIND_CARD_INTERFACE_STARTED = "BIND_CARD_INTERFACE_STARTED";

    public static final String BROADCAST_EVENT_START_ACTIVE = "START_ACTIVE";

    public static final String BROADCAST_EVENT_RECEIVE_CARD = "RECEIVE_CARD";

    public static final String BROADCAST_EVENT_DELETE_CARD = "DELETE_CARD";

    public static final String BROADCAST_EVENT_USER_CANCEL_BIND_CARD = "USER_CANCEL_BIND_CARD";

    public static final String BROADCAST_EVENT_USER_CLICK_ADD_CARD = "USER_CLICK_ADD_CARD";

    /**
     * 步骤的默认执行状态。
     */
    public static final int EXECUTE_STATUE_DEFAULT = 0;

    /**
     * 步骤执行失败。
     */
    public static final int EXECUTE_STATUE_FAIL = -1;

    /**
     * 步骤执行成功。
     */
    public static final int EXECUTE_STATUE_SUCCESS = 1;

    /**
     * 流程进行到0101:密钥生成 授权流程。
     */
    public static final String PROCEDURE_0101_AUTH = "auth";

    /**
     * 流程进行到0101：密钥生成 获取过程数据。
     */
    public static final String PROCEDURE_0101_GET_DATA = "getProcessData";

    /**
     * 流程正在等待启动。
     */
    public static final String PROCEDURE_WAIT_START = "waitting";

    /**
     * 流程正在进行中。
     */
    public static final String PROCEDURE_CURRENT_STATUS = "currentStatus";

    /**
     * 流程未找到。
     */
    public static final String PROCEDURE_NOT_FOUND = "notFound";

    /**
     * 0208：获取ICCE版本。
     */
    public static final String PROCEDURE_0208 = "getICCEVersion";

    /**
     * 0201：读取车辆信息。
     */
    public static final String PROCEDURE_0201 = "vehicleToMobile_0201";

    /**
     * 0206：车辆到手机的流程。
     */
    public static final String PROCEDURE_0206 = "vehicleToMobile_0206";

    /**
     * 0304：返回处理结果。
     */
    public static final String PROCEDURE_0304 = "vehicleToMobile_0304";

    /**
     * 0305：删除鉴权密钥。
     */
    public static final String PROCEDURE_0305= "mobileToVehicle_0305";

}
