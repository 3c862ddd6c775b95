/*
 * Gathers app-wide constants: string keys for user, login, cookie, draft, privacy and Bluetooth
 * values, image-processing URL fragments, and int and long numbers built from bit shifts. Two
 * nested holders keep the login-state change action and an extra request header name apart from
 * the flat keys. Each holder has a private constructor that throws, so only the static members are
 * usable.
 */
package app.constants;

/** 常量2 */
public class AppConstants2 {

  /**
   * Throwing, not just being private, makes instantiation fail even through reflection.
   */
  private AppConstants2() {
    throw new IllegalStateException("Utility class");
  }
  /** 域名后缀 */
  public static final String DOMAIN_SUFFIX = ".vendor.example";


  /** 登录状态变化事件的常量 */
  public static class LoginEvent {

    /**
     * Same guard as the outer class, keeping this holder static-only.
     */
    private LoginEvent() {
      throw new IllegalStateException("Utility class");
    }

    /** 登录状态变化事件的标识符 */
    public static final String LOGIN_STATE_CHANGE_ACTION = "loginStateChange";
  }

  /** 额外请求头的常量 */
  public static class ExtraHeader {

    /**
     * Same guard, with a message naming this holder so a stack trace shows which one was
     * instantiated.
     */
    private ExtraHeader() {
      throw new IllegalStateException("Utility class ExtraHeader");
    }

    /**
     * X-CHJ-SourceUrl 页面链接头key
     */
    public static final String CHJ_SOURCE_URL_HEADER = "X-CHJ-SourceUrl";
  }

  /** 图片压缩宽度 */
  public static final String WIDTH_PARAM_PREFIX = "@w_";
  /** 图片压缩参数前缀 */
  public static final String CROP_PARAM_PREFIX = "@c_1,";
  /** 图片转为webp格式 */
  public static final String WEBP_IMAGE_PARAM = "@f_webp,o_1";
  /** 图片转为webp格式的后缀 */
  public static final String WEBP_IMAGE_SUFFIX = ",f_webp,o_1";
  /** 当前用户UID */
  public static final String UID_KEY = "uid";
  /** 当前用户token */
  public static final String TOKEN_KEY = "token";
  /** 安全token */
  public static final String SAFE_TOKEN_KEY = "safe_token";
  /** 手机号 */
  public static final String PHONE_KEY = "phone";
  /**
   * Unlike its neighbours this key is not final, so any code can reassign it and later reads see
   * the new string.
   */
  public static String VI_KEY = "v_i_key";
  /** 当前选择的城市id */
  public static final String SP_CITY_ID_KEY = "SP_CITY_ID";
  /** 当前选择的城市名称 */
  public static final String SP_CITY_NAME_KEY = "SP_CITY_NAME";
  /** 未发布草稿箱 */
  public static final String SP_DRAFT_NORMAL_KEY = "SP_DRAFT_NORMAL";
  /** 车主圈发布草稿箱 */
  public static final String SP_DRAFT_CIRCLE_KEY = "SP_DRAFT_CIRCLE";
  /** 问答发布草稿箱 */
  public static final String SP_DRAFT_ANSWER_KEY = "SP_DRAFT_ANSWER";
  public static final String SP_PUBLISH_VIDEO_FIVE_LIMITS_KEY = "SP_PUBLISH_VIDEO_FIVE_LIMITS";
  /** 用户是否是VIP */
  public static final String SP_USER_IS_VIP_KEY = "SP_USER_IS_VIP";
  /** 上传任务记录 */
  public static final String SP_UPLOAD_TASK_KEY = "SP_UPLOAD_TASK";
  /** 上次查看的索引 */
  public static final String SP_LATEST_INDEX_KEY = "SP_LATEST_INDEX";
  /** 上次查看的名称 */
  public static final String SP_LATEST_NAME_KEY = "SP_LATEST_NAME";
  /** 版本定点显示类型 */
  public static final String VERSION_POINT_KEY = "version_point";
  /** 管理定点显示类型 */
  public static final String MANAGER_POINT_KEY = "manager_point";
  /** 点赞定点显示类型 */
  public static final String LIKE_POINT_KEY = "like_point";
  /** 车型信息Key */
  public static final String V_ID_NEW_KEY = "v_id_new";
  /** 车主ID信息Key */
  public static final String O_ID_NEW_KEY = "o_id_new";
  /** 车型版本信息Key */
  public static final String V_VERSION_NEW_KEY = "v_version_new";
  /** 车牌号 */
  public static final String V_PLATE_NO_KEY = "v_plate_no";
  /** 当前条目 */
  public static final String CURRENT_ITEM_KEY = "current_item";

  /** 是否绑定车 */
  public static final String IS_BOUND_CAR_KEY = "isBoundCar";
  /** 存储开关 */
  public static final String ENABLE_STORAGE_KEY = "ENABLE_STORAGE";
  /** 是否是车主 */
  public static final String IS_OWNER_KEY = "isOwner";
  /** 是否订车 */
  public static final String IS_ORDER_CAR_KEY = "is_order_car";
  public static final String REAL_NAME_KEY = "real_name";
  /** 职级 */
  public static final String GRADE_LEVEL_KEY = "grade_level";
  /** 是否是员工 */
  public static final String IS_STAFF_KEY = "iSStaff";
  public static final String OPEN_ID_KEY = "openId";
  /** 是否设置了密码 */
  public static final String HAVE_PASSWORD_KEY = "have_Password";

  /** 设备ID cookie名字 */
  public static final String COOKIE_DEVICE_NAME = "cookieDeviceName";
  /** token cookie名字 */
  public static final String COOKIE_TOKEN_NAME = "cookieTokenName";
  /** OneId cookie名字 */
  public static final String COOKIE_ONE_ID_NAME = "cookieOneIdName";
  /**
   * Callers that save or read data under these keys depend on the exact string values, so a
   * constant may be renamed freely but its value must not change.
   */
  public static final String EMAIL_ADDRESS_KEY = "email_address";
  public static final String ACCOUNT_ID_KEY = "accountid";
  public static final String PRODUCT_ID_KEY = "product_id";
  /** 商城配置 */
  public static final String MALL_CONFIG_KEY = "mall_config";
  public static final String DYNAMIC_ID_KEY = "dynamic_id";
  /**
   * The stored text is "dynamicid_changed", with no underscore inside "dynamicid", so it cannot be
   * built by appending a suffix to DYNAMIC_ID_KEY.
   */
  public static final String DYNAMIC_ID_CHANGED_KEY = "dynamicid_changed";
  /**
   * Keys are case-sensitive strings; mixed-case values such as "pay_ChannelType" here and
   * "have_Safecode" below must be kept exactly.
   */
  public static final String PAY_CHANNEL_TYPE_KEY = "pay_ChannelType";
  public static final String NICKNAME_KEY = "nickname";
  public static final String AVATAR_KEY = "avatar";
  public static final String LABELS_KEY = "labels";
  public static final String SP_HX_IM_ID_KEY = "SP_HX_IM_ID";
  public static final String HAVE_CERTIFICATE_KEY = "have_certificate";
  public static final String HAVE_Safecode_KEY = "have_Safecode";
  public static final String HAVE_FingerId_KEY = "have_FingerId";
  /**
   * The three CALLALIA_ID_ keys give a token, a refresh token and an expiry value separate strings
   * of their own.
   */
  public static final String CALLALIA_ID_TOKEN_KEY = "callalia_id_token";
  public static final String CALLALIA_ID_REFRESH_TOKEN_KEY = "callalia_id_refresh_token";
  public static final String CALLALIA_ID_TOKEN_EXPIRE_IN_KEY = "callalia_id_token_expire_in";
  /**云信的账号*/
  public static final String SP_YX_IM_ID_KEY = "SP_YX_IM_ID";
  /**
   * HX_ID_KEY holds "hxId" and is a different key from SP_HX_IM_ID_KEY above.
   */
  public static final String HX_ID_KEY = "hxId";
  public static final String SEARCH_KEYWORD_KEY = "searchKeyword";

  public static final String BUSI_ACCOUNT_ROLE_ID_KEY = "busiAccountRoleId";
  /**
   * IM @信息
   */
  public static final String SP_IM_AIT_INFO_KEY = "SP_IM_AIT_INFO";
  public static final String HAVE_IDENTIFIED_KEY = "have_identified";
  //登录状态类型
  public static final String LOGIN_STATUS_TYPE_KEY = "login_status_type";
  //内嵌h5页面登录状态
  public static final String LOGIN_H5_STATUS_KEY = "login_h5_status";

  /**
   * 隐私设置
   */
  public static final String BLE_IS_OPEN_KEY = "ble_is_open";
  public static final String ENABLE_NOTIFICATION_KEY = "enable_notification";
  public static final String ENABLE_PHONE_STATUS_KEY = "enable_phone_status";
  public static final String SP_GUIDE_KEY = "sp_guide";
  /**
   * Each VALUE_n constant from here through VALUE_120 is an OR of shifted bits that sums to n; for
   * example VALUE_58 is 32 | 16 | 8 | 2 = 58 and VALUE_106 is 64 | 32 | 8 | 2 = 106.
   */
  public static final int VALUE_1 = 0x1;
  public static final int VALUE_2 = 1 << 1;
  public static final int VALUE_3 = (1 << 1) | (1 << 0);
  public static final int VALUE_4 = (1 << 2);
  public static final int VALUE_6 = (1 << 1) | (1 << 2);
  public static final int VALUE_7 = (1 << 2) | (1 << 1) | (1 << 0);
  public static final int VALUE_8 = (1 << 3);
  public static final int VALUE_9 = (1 << 3) | (1 << 0);
  public static final int VALUE_10 = (1 << 3) | (1 << 1);
  public static final int VALUE_13 = (1 << 3) | (1 << 2) | (1 << 0);
  /**
   * VALUE_13_B and VALUE_13_C both evaluate to 13, the same as VALUE_13, so a switch cannot list
   * them as separate cases and equality checks cannot tell them apart.
   */
  public static final int VALUE_13_B = (1 << 3) | (1 << 2) | (1 << 0);
  public static final int VALUE_13_C = (1 << 3) | (1 << 2) | (1 << 0);
  public static final int VALUE_15 = (1 << 3) | (1 << 2) | (1 << 1) | (1 << 0);
  public static final int VALUE_16 = (1 << 4);
  /**
   * VALUE_16_B equals VALUE_16, both 1 << 4 = 16.
   */
  public static final int VALUE_16_B = (1 << 4);
  public static final int VALUE_17 = (1 << 4) | (1 << 0);

  public static final int VALUE_58 = (1 << 5) | (1 << 4) | (1 << 3) | (1 << 1);

  public static final int VALUE_100 = (1 << 6) | (1 << 5) | (1 << 2);

  public static final int VALUE_101 = (1 << 6) | (1 << 5) | (1 << 2) | (1 << 0);
  public static final int VALUE_106 = (1 << 6) | (1 << 5) | (1 << 3) | (1 << 1);
  public static final int VALUE_107 = (1 << 6) | (1 << 5) | (1 << 3) | (1 << 1) | (1 << 0);
  public static final int VALUE_120 = (1 << 6) | (1 << 5) | (1 << 4) | (1 << 3);



public static final String M01_CODE = "M01";


  //IM圈子帖子是否可发布
  public static final String IS_CAN_PUBLISH_KEY = "IS_CAN_PUBLISH";

  /**
   * Written as plain decimal literals rather than shifts; 4096 is 4 × 1024.
   */
  public static final int VALUE_1024 = 1024;
  public static final int VALUE_4096 = 4096 ;
  //蓝牙
  public static final String AUTO_CACHE_KEY = "auto_cache";
  /**
   * Holds just "ble" with no trailing underscore, whereas the full Bluetooth keys around it read
   * "ble_…".
   */
  public static final String BLE_PREFIX = "ble" ;
  public static final String BLE_HAS_OPENED_KEY = "ble_has_opened";
  //服务地图
  public static final String SERVICE_LOCATIONS_AMAP_KEY ="service_locations_amap" ;
  //车能耗开关
  public static final String VEHICLE_ENERGY_SWITCH_KEY = "vehicle_energy_switch";
  //是否同意服务协议
  public static final String AGREE_CAR_SERVICE_AGREEMENT_KEY = "agree_car_service_agreement";
  //openInstall
  public static final String OPEN_INSTALL_DATA_KEY = "open_install_data" ;
  /**
   * Multiplied as int and only then widened to long: 65536 × 16 = 1048576, which is 2^20.
   */
  public static final long VALUE_1048576 = (1 << 16) * (1 << 4);
  /**
   * Also computed in int before widening: 65536 × 16 × 16 × 16 × 4 = 1073741824, which is 2^30 and
   * below Integer.MAX_VALUE 2147483647; one more factor of 2 would overflow to a negative int
   * before the long conversion.
   */
  public static final long VALUE_1073741824 = (1 << 16) * (1 << 4) * (1 << 4) * (1 << 4) * (1 << 2);

  public static final String BLE_CTRL_DETAIL_KEY = "ble_ctrl_detail" ;
  public static final int VALUE_9000 = 9000;
  public static final String EMPTY_STRING = "" ;
  public static final String BLE_HAS_SECURITY_RISK_KEY = "ble_has_security_risk";
}
