/*
 * Groups the vendor module's constants into nested holder classes, each with a private constructor
 * so that none can be instantiated. The values are plain ints and strings with no enum typing, so
 * any int or string is accepted where these are expected.
 */
package vendor2;

/**
 * Vendor 模块公共常量
 */
public class VendorConstants {

  /**
   * 支持级别常量
   */
  public static class SupportLevel {
    public static final int LEVEL_BASIC = 1;

    public static final int LEVEL_FULL = 2;

    private SupportLevel() {}
  }

  /**
   * 连接状态常量
   */
  public static class ConnectionState {
    public static final int STATE_1 = 1;

    public static final int STATE_2 = 2;

    public static final int STATE_3 = 3;

    private ConnectionState() {}
  }

  /**
   * 开关状态常量
   */
  public static class OnOffState {
    /** 关闭 */
    public static final int STATE_OFF = 0;

    /** 开启 */
    public static final int STATE_ON = 1;

    private OnOffState() {}
  }

  /**
   * 错误码常量
   */
  public static final class ErrorCode {
    /** 无错误 */
    public static final int ERROR_NONE = 0;

    /** 错误码1 */
    public static final int ERROR_CODE_1 = 10001;

    /** 错误码2 */
    public static final int ERROR_CODE_2 = 10002;

    /** 错误码3 */
    public static final int ERROR_CODE_3 = 10003;

    /**
     * ERROR_NONE is 0 and every other code lies from 10001 to 10003, so a non-zero test is enough
     * to tell that an error occurred.
     */
    private ErrorCode() {}
  }

  /**
   * BLE 功能开关键
   */
  public static final class BleFeatureKeys {
    /** 荣耀是否支持钱包时间 */
    public static final String HONOR_WALLET_TIME_KEY = "ble_honor_support_wallet_time";

    /** 是否支持三星 */
    public static final String SAMSUNG_SUPPORT_KEY = "ble_samsung_is_support";

    /**
     * These keys are the names of feature switches, and the switch values themselves are not
     * defined here.
     */
    private BleFeatureKeys() {}
  }

  /**
   * Vendor 标识
   */
  public static class BrandName {
    /**
     * Lowercase brand identifiers. EMPTY is the literal word "empty", not an empty string, so
     * checking for an empty string will not match it.
     */
    public static final String EMPTY = "empty";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    public static final String MI = "mi";
    public static final String HONOR = "honor";
    public static final String SAMSUNG = "samsung";

    private BrandName() {}
  }

  /**
   * 品牌前缀
   */
  public static final String BRAND_PREFIX = "Acme";

  private VendorConstants() {}
}
