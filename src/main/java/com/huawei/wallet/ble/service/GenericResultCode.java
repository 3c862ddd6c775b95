package com.huawei.wallet.ble.service;

/**
 * BLE服务流程的结果码。
 *
 */
public class GenericResultCode {
    /**
     * API结果成功。
     */
    public static final int RESULT_SUCCESS = 0;

    /**
     * 数据内容为空。
     */
    public static final int RESULT_DATA_CONTENT_EMPTY = -1;

    /**
     * 用户物理卡协议未同意。
     */
    public static final int RESULT_NOT_ACCEPT_AGREEMENT = -2;

    /**
     * 手机未登录帐号。
     */
    public static final int RESULT_NOT_LOGIN_ACCOUNT = -3;

    /**
     * 手机签名校验失败。
     */
    public static final int RESULT_CALLER_SIGNATURE_CHECK_FAIL = -4;

    /**
     * 蓝牙未认证。
     */
    public static final int RESULT_BLE_NOT_AUTHENTICATION = -5;

    /**
     * 车载响应超时。
     */
    public static final int RESULT_CAR_RESPONSE_TIMEOUT = -6;

    /**
     * 包解密错误。
     */
    public static final int RESULT_PACKAGE_DECRYPT_ERROR = -7;

    /**
     * 其他错误。
     */
    public static final int RESULT_OTHERS_ERROR = -8;

    /**
     * 设备未连接。
     */
    public static final int RESULT_DEVICE_NOT_CONNECTED = -9;

    /**
     * 设备未适配或Rom、钱包APP版本过低，请升级后再使用。
     */
    public static final int RESULT_DEVICE_NOT_ADAPTATION = 4;

    /**
     * 当前手机型号暂不支持该功能。
     */
    public static final int RESULT_DEVICE_NOT_SUPPORT = -10;

    /**
     * 参数非法。
     */
    public static final int RESULT_PARAMS_ILLEGAL = -12;

    /**
     * 系统错误，请稍候重试或检查日志错误。
     */
    public static final int RESULT_SYSTEM_ERROR = -13;

    /**
     * 模块不存在。
     */
    public static final int RESULT_MODULE_NOT_EXIST = -14;

    /**
     * 密钥不存在。
     */
    public static final int RESULT_KEY_NOT_EXIST = -15;

    /**
     * 位置服务开关未开启。
     */
    public static final int RESULT_LOCATION_SWITCH_IS_OFF = -16;

    /**
     * 后台权限不允许蓝牙操作。
     */
    public static final int RESULT_BACKGROUND_PERMISSION_NOT_GRANTED = -17;

    /**
     * 手机蓝牙开关未打开。
     */
    public static final int RESULT_BLE_SWITCH_IS_OFF = -18;

    /**
     * 设备已经配对。
     */
    public static final int RESULT_DEVICE_ALREADY_BONDED = -19;

    /**
     * 位置权限未授权。
     */
    public static final int RESULT_LOCATION_PERMISSION_NOT_GRANTED = -20;

    /**
     * 包未安装或者未启用。
     */
    public static final int RESULT_PACKAGE_NOT_INSTALL = -21;

    /**
     * 插件不可用。
     */
    public static final int RESULT_PLUGIN_IS_UNAVAILABLE = -22;

    /**
     * 手机品牌不支持。
     */
    public static final int RESULT_PHONE_BRAND_NOT_SUPPORT = -23;

    /**
     * 密钥未激活。
     */
    public static final int RESULT_KEY_NOT_ACTIVATED = -24;

    /**
     * 离线模式受限。
     */
    public static final int RESULT_OFFLINE_LIMIT = -25;

    /**
     * 只支持居住地非中国区域得钱包帐号。
     */
    public static final int RESULT_ACCOUNT_NOT_CHINA = -26;

    /**
     * 网络错误。
     */
    public static final int RESULT_NETWORK_ERROR = 90010;
    /**
     * 钥匙未绑定。
     */
    public static final int RESULT_PASS_IS_NOT_EXIST = 93009;
    /**
     * 钥匙已删除，穿戴恢复出厂设置弹窗。
     */
    public static final int RETURN_WEAR_FACTORY_SETTINGS = 99009;

    /**
     * 查询钥匙设备id失败。
     */
    public static final int RESULT_QUERY_PASS_DEVICE_ID_FAIL = 95001;

    /**
     * 校准结果常量类。车辆钥匙流程使用。
     */
    public interface CalibrationResult {
        /**
         * 校准流程：钥匙的校准值获取失败。
         */
        int RESULT_FAIL = -1;

        /**
         * 校准流程：钥匙的AID不存在。
         */
        int RESULT_AID_NOT_EXIST = -2;

        /**
         * 校准流程：获取钥匙数据库信息失败。
         */
        int RESULT_PASS_DB_INFO_GET_FAIL = -3;
    }
}
