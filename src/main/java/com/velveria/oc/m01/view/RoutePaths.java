/*
 * Holds string constants for in-app route paths and a few web addresses, grouped loosely by
 * feature; nothing here runs beyond static initialisation. Most values start with a slash, but
 * some do not: the X01Paths entries other than SET_SECURITY_CODE and X01_SENTRY, the aftersales
 * routes and EVVAREX_OPERATING. Callers comparing or joining paths must therefore use the exact
 * stored form. Several address constants are built by appending a path to BASE_URL, and
 * UrlRedirects finds and replaces SEND_CIRCLE_ACTIVITY inside URLs.
 */
package com.velveria.oc.m01.view;

/** 路由地址的静态变量 */
public class RoutePaths {

  /**
   * The codes 1 to 5 are kept as strings, so they are compared with equals against string values
   * rather than as numbers.
   */
  public static class CodeValues {
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
  }

  /**
   * X01相关
   *
   */
  public static class X01Paths {
    /**
     * The X01 vehicle routes share the vehicle/x01/ stem; TASKMASTER and SET_SECURITY_CODE sit
     * outside it even though they are declared in this group.
     */
    public static final String X01_CHARGE = "vehicle/x01/charge";
    public static final String X01_CHARGE_RECORD = "vehicle/x01/chargeRecord";
    public static final String X01_TEMPERATURE = "vehicle/x01/temperature";
    public static final String X01_DVR = "vehicle/x01/dvr";
    public static final String X01_ENERGY_REPORT = "vehicle/x01/energyReport";
    public static final String X01_HEALTHY = "vehicle/x01/healthy";
    public static final String X01_OTA = "vehicle/x01/ota";
    public static final String X01_PARKING = "vehicle/x01/parking";
    public static final String X01_BLE_ENTRANCE = "vehicle/x01/bleEntrance";
    public static final String X01_OPPO_CARD = "vehicle/x01/oppoCard";
    public static final String X01_FRIDGE = "vehicle/x01/fridge";
    /**
     * Lacks the x01 segment despite sitting in X01Paths, so it is the only vehicle route in this
     * group not tied to that model.
     */
    public static final String TASKMASTER = "vehicle/taskmaster";
    /**
     * Lives under /my rather than /vehicle, and starts with a slash unlike most of its neighbours.
     */
    public static final String SET_SECURITY_CODE = "/my/security/setSecurityCode";
    public static final String X01_LEAVE_PARKING = "vehicle/x01/leaveParking";
    /**
     * Has a leading slash but X01_LEAVE_PARKING just above does not, so the two cannot be built
     * from one shared prefix.
     */
    public static final String X01_SENTRY = "/vehicle/x01/sentry";
  }

  /**
   * Origin for the web addresses below: ROAD_RESCUE_URL, FAULT_REPAIR_URL, CRM_SKILL_NAME_URL and
   * SYSTEM_SETTING_URL append their paths to it, so changing it moves all four.
   */
  public static final String BASE_URL = "https://www.acme.example";

  // 讨论区编辑页面 SendContentActivity 全部在 send 组件下
  public static final String SEND_SEND_CONTENT_ACTIVITY = "/send/sendContentActivity";
  // 邀请码结果页 RecommendActivity
  public static final String INVITER_RECOMMEND_ACTIVITY = "/inviter/RecommendActivity";

  // 答题页面
  public static final String SEND_QUESTIONS_ACTIVITY = "/send/send_QuestionsActivity";
  // 更改名称页面
  public static final String USER_SETTING_NAME_ACTIVITY = "/user/settingNameActivity";
  /**
   * Plate maintenance route under /vehicle, separate from the /car service routes further down.
   */
  public static final String VEHICLE_MAINTENANCE_PLATE = "/vehicle/maintenance/plate";
  public static final String USER_SECURITY_WIFI_VIDEO_ACTIVITY = "/user/securityWifiVideoActivity";
  /**
   * Comment route for news under /community; the COMMUNITY_DETAIL_ routes cover the other
   * community detail pages.
   */
  public static final String COMMUNITY_NEWS_COMMENT = "/community/news/comment";
  // 跳转到取车测试（3D）
  public static final String SERVICEDETAIL_PICK_CAR_SHAFT_ACTIVITY =
      "/servicedetail/pickCarShaftActivity";

  // 轮胎租赁
  public static final String SERVICEDETAIL_TIRE_RENTAL_ACTIVITY =
      "/servicedetail/tireRentalActivity";

  public static final String USER_ATTENTION_FANS = "/user/attention_fans";
  /**
   * SEARCH_RESULT and SEARCH_SEARCH share /search; MALL_SEARCH below is a separate mall route.
   */
  public static final String SEARCH_RESULT = "/search/result";
  public static final String SEARCH_SEARCH = "/search/search";
  public static final String USER_PUBLISH = "/user/publish";
  // 发帖位置选择页面
  public static final String SEND_LOCATION_ACTIVITY = "/send/locationActivity";
  // 发帖话题选择页面
  public static final String SEND_TOPIC_ACTIVITY = "/send/topicActivity";
  // 选择圈子页面
  public static final String SEND_CIRCLE_ACTIVITY = "/send/circleActivity";
  // 选择圈子页面
  public static final String CIRCLE_CIRCLE_ACTIVITY = "/circle/circleActivity";
  // 事情详情
  public static final String CIRCLE_PROPOSAL_DETAIL = "/circle/proposal/detail";
  // 文章详情
  public static final String COMMUNITY_DETAIL_ARTICLE = "/community/detail/article";
  // UGC编写文章详情
  public static final String COMMUNITY_DETAIL_UGC_ARTICLE = "/community/detail/ugc_article";
  // UGC编写预览文章详情
  public static final String COMMUNITY_DETAIL_UGC_ARTICLE_PREVIEW = "/community/detail/ugc_article_preview";
  //  话题
  public static final String COMMUNITY_DETAIL_TOPIC = "/community/detail/topic";
  // 图文
  public static final String COMMUNITY_DETAIL_IMAGETEXT = "/community/detail/imagetext";
  //  圈子
  public static final String COMMUNITY_DETAIL_CIRCLE = "/community/detail/circle";
  //  圈子-我的社区--圈子详情页面
  public static final String CIRCLE_COMMUNITY_DETAIL = "/circle/community/detail";
  //  圈子-事情详情页面
  public static final String CIRCLE_DETAIL = "/circle/detail";
  /**
   * Sits under /qa rather than /community like the neighbouring detail routes; QA_DETAIL_QUVIDEO
   * uses the same /qa/detail stem.
   */
  public static final String QA_DETAIL_QUIMAGETEXT = "/qa/detail/quimagetext";
  //  提问
  public static final String COMMUNITY_DETAIL_QUESTION = "/community/detail/question";
  //  邀请码链接
  public static final String COMMUNITY_INVITE_CODE = "/community/invite/code";
  /**
   * Same /community/detail stem as the detail routes above it.
   */
  public static final String COMMUNITY_DETAIL_SPECIAL = "/community/detail/special";

  // 通用 webview
  public static final String BASE_WEBACTIVITY = "/base/webactivity";

  // 主页面
  public static final String HOME_MAIN = "/home/main";

  // 定位页面
  public static final String COMMUNITY_LOCATION = "/community/location";

  // 建议箱
  public static final String USER_SUGGEST_ACTIVITY = "/user/suggestActivity";

  // 举报页面
  public static final String USER_REPORT_ACTIVITY = "/user/reportActivity";

  // 退款详情
  public static final String MALL_ORDER_REFUND_DETAIL = "/mall/order/refund/detail";
  /**
   * The stored path is /checkin/mapmode, under checkin rather than mall, and callers receive that
   * value.
   */
  public static final String MALL_BOOK_LIST = "/checkin/mapmode";

  /**
   * Capitalised segment, like /mall/SelectLoanPlanActivity below; the case of path segments
   * differs between entries, and the strings must be kept exactly as written.
   */
  public static final String MALL_BUY_CAR_PLAN_ACTIVITY = "/mall/BuyCarPlanActivity";

  // 征程选择贷款方案
  public static final String MALL_SELECT_LOAN_PLAN_ACTIVITY = "/mall/SelectLoanPlanActivity";

  // 征程个人填写资料
  public static final String MALL_AFFIRM_ACTIVITY = "/mall/affirmActivity";
  // 征程确认信息
  public static final String MALL_CONFIRM_BUY_ACTIVITY = "/mall/confirmBuyActivity";
  // 征程订车成功问卷调研
  public static final String CUSTOM_QUESTION = "/app/custome_question";

  // 征程订车成功
  public static final String MALL_ORDER_LOCK_SUCCESS_ACTIVITY = "/mall/order_lock_success_activity";

  /**
   * Segment mixes underscores with a capital A, as does MALL_REFUND_INFO_ACTIVITY.
   */
  public static final String MALL_ALL_SELECT_ACTIVITY = "/mall/all_select_Activity";

  // 征程退款信息
  public static final String MALL_REFUND_INFO_ACTIVITY = "/mall/refund_info_Activity";
  // 电子证件
  public static final String APP_CERT = "/app/cert";

  // 订单列表--征程增改路由
  public static final String MALL_ORDER_LIST = "/mall/orderList";

  public static final String CIRCLE_SELECT_LOG = "/circle/selectLog";

  // 购买页
  public static final String MALL_INTENTION = "/mall/intention";

  // 订单详情页
  public static final String MALL_ORDER_LOCK_DETAIL = "/mall/order/lock_detail";

  // 订单缴费详情页
  public static final String MALL_PAY_RECORD = "/mall/pay_record";
  // 口碑详情页
  public static final String KOUBEI_M_DETAIL = "/koubei/m/detail";

  // 社区消息页
  public static final String COMMUNITY_MESSAGE = "/community/message";
  // 社区消息页_车辆通知
  public static final String MESSAGE_VEHICLE = "/message/vehicle";
  // 社区消息页_互动通知
  public static final String MESSAGE_INTER_ACTION = "/message/interAction";
  // 社区消息页_评论通知
  public static final String MESSAGE_COMMENT = "/message/comment";
  // 社区消息页_点赞通知
  public static final String MESSAGE_APPLAUD = "/message/applaud";

  // 标签详情页
  public static final String COMMUNITY_LABEL_DETAIL = "/community/labeldetail";
  // 充电订单页
  public static final String SERVICE_CHARGE_ORDER_DETAIL = "/service/charge/order_detail";

  // webview，加载pdf
  public static final String BASE_WEB_PDF_ACTIVITY = "/base/web_pdf_activity";

  public static final String MALL_NEWCONFIG = "/mall/newconfig";

  // 分享海报
  public static final String COMMUNITY_SHARE_POSTER_ACTIVITY = "/community/SHARE_POSTER_ACTIVITY";

  // 积分榜
  public static final String CHECKIN_RN_RANK = "/checkin/rn/rank";
  // 道路救援
  public static final String ROAD_RESCUE_URL = BASE_URL + "/callphone/road_rescue.html";
  public static final String CARSALE_TYPESELECT = "/carsale/typeselect";

  // 故障报修
  public static final String FAULT_REPAIR_URL = BASE_URL + "/callphone/fault_repair.html";
  /**
   * RN routes such as this one, CHECKIN_RN_RANK and RN_SHOPPINGCAR put the rn segment in different
   * positions.
   */
  public static final String MALL_RN_CARSALE = "/mall/rn/carsale";

  /**
   * Ends with a slash, unlike the other three addresses built on BASE_URL.
   */
  public static final String CRM_SKILL_NAME_URL =
      BASE_URL + "/user/skillCustomService/crmSkillName/";
  public static final String RN_SHOPPINGCAR = "/rn/shoppingcar";

  // systemSetting
  public static final String SYSTEM_SETTING_URL = BASE_URL + "/app/systemSetting.html";
  // 勋章墙
  public static final String MY_BADGE_WALL = "/my/badgewall";
  public static final String CIRCLE_USER_CIRCLE = "/circle/usercircle";

  // 勋章详情
  public static final String MY_BADGE_DETAIL = "/my/badge/detail";

  // 新关注主页面
  public static final String NEW_CONCERNS = "/new/concerns";
  public static final String SERVICE_BOOK_INSTALL = "/service/bookinstall";

  // 确认订单
  public static final String MALL_CHECKOUT_COUNTER_FOR_L7 = "/mall/checkoutCounterForL7";

  public static final String HOME2_CROP = "/home2/crop";
  // 充电记录
  public static final String CHARGER_CHARGE_HISTORY = "/charger/chargehistory";
  // 充电扫码
  public static final String VEHICLE_CHARGING = "/vehicle/charging";

  // 圈子(原社区)成员
  public static final String COMMUNITY_DETAIL_MEMBER = "/community/detail/member";

  // 圈子(原社区)-车辆OTA
  public static final String VEHICLE_OTA_UPDATE_EXPLAIN = "/vehicle/otaUpdate/explain";

  // 增加帖子
  public static final String APP_COMMUNITY_PUBLISH = "/app/community/publish";

  public static final String CHAT_VIDEO = "/chat/video";

  // 分享
  public static final String USER_SHARE = "/user/share";

  // 首页商城
  public static final String APP_HOME_MALL = "/app/home/mall";

  // Mall 补充城市选择
  public static final String MALL_ORDER_SUPPLEMENT_CITY = "/mall/order/supplement_city";
  /**
   * Differs from MALL_ORDER_SUPPLEMENT_USER_CITY further down only in its last segment; the two
   * are separate routes.
   */
  public static final String MALL_ORDER_SUPPLEMENT_USER_INFO = "/mall/order/supplement_user_info";

  public static final String APP_VEHICLE_WARRANTY = "/app/vehicle/warranty";

  // 视频详情
  public static final String QA_DETAIL_QUVIDEO = "/qa/detail/quvideo";
  /**
   * Distinct from MALL_ORDER_SUPPLEMENT_CITY, which lacks the user_ part of the segment.
   */
  public static final String MALL_ORDER_SUPPLEMENT_USER_CITY = "/mall/order/supplement_user_city";

  public static final String APP_ELECTRICCARD_DETAIL = "/app/electriccard/detail";

  // 征程选车
  public static final String MALL_ORDER_SELECT_CAR = "/mall/order_select_car";
  // 问题管理
  public static final String AFTERSALES_HOME = "app/aftersales/home";
  /** 发票填写 */
  public static final String MALL_INVOICE_INFO = "/mall/invoice_info";
  // 更新问题管理
  public static final String AFTERSALES_UPDATE = "app/aftersales/update";
  /** 普通/定金发票填写 */
  public static final String MALL_MAINTENANCE_INVOICE_INFO = "/mall/maintenance_invoice_info";
  /** 商城邮箱修改 */
  public static final String MALL_SEND_EMAIL = "/mall/sendEmail";
  /** 选择发票类型 */
  public static final String MALL_SET_INVOICE = "/mall/set_invoice";
  /** 地址管理 添加收货地址 */
  public static final String MALL_ADDRESS_ADD_SHIPPING_ADDRESS = "/mall/address/add_shipping_address";
  /** 地址管理 选择收货地址 */
  public static final String MALL_ADDRESS_SELECT_SHIPPING_ADDRESS = "/mall/address/select_shipping_address";

  /**
   * Commodity order detail; the maintenance order detail route below shares the /mall prefix but
   * uses a different middle segment.
   */
  public static final String MALL_COMMODITY_ORDER_DETAIL = "/mall/commodity/order_detail";
  /** 维保服务订单详情 */
  public static final String MALL_MAINTENANCE_ORDER_DETAIL = "/mall/maintenance/order_detail";
  /** 充电桩设置页 */
  public static final String CHARGER_SETTING = "/charger/setting";
  /**
   * Nested under the CHARGER_SETTING path, as is CHARGER_SETTING_CHANGE_MODE.
   */
  public static final String CHARGER_SETTING_CHANGE_NAME = "/charger/setting/change_name";
  /** 充电桩模式修改 */
  public static final String CHARGER_SETTING_CHANGE_MODE = "/charger/setting/change_mode";
  // 二维码分享
  public static final String USER_MYQRCODE = "/user/myqrcode";
  // 历史维保查询
  public static final String MALL_MAINTENCE_RECORD = "/mall/maintence_record";
  /**
   * Same final segment as APP_SET_INVOICE_NEW but under /mall instead of /app, so the two are
   * distinct routes.
   */
  public static final String MALL_SET_INVOICE_NEW = "/mall/set_invoice_new";
  public static final String APP_SET_INVOICE_NEW = "/app/set_invoice_new";
  // 查看发票
  public static final String MALL_SEE_INVOICE = "/mall/see_invoice";

  /** 上门服务地址 */
  public static final String CAR_SERVICE_LOCATION = "/car/service_location";
  /** 征程上门维保填写选车 */
  public static final String CAR_APPLY_MAINTENANCE = "/car/apply_maintenance";
  /** 征程上门维保填写选车 v2 */
  public static final String CAR_APPLY_MAINTENANCE_V2 = "/car/apply_maintenance_v2";
  /** 取车服务位置选择 */
  public static final String CAR_PICK_UP_CAR_ACTIVITY = "/car/pick_up_car_activity";
  /** 用户身份选择 */
  public static final String USER_IDENTITY = "/user/identity";
  /** 省份选择页面 */
  public static final String SET_PROVINCE_SELECT_ACTIVITY = "/set/province_select_activity";
  /** 进行中订单 */
  public static final String CAR_IN_PROGRESS_SERVICE = "/car/in_progress_service";
  /** 征程预约交车时间地址 */
  public static final String CAR_RESERVATION_DELIVERY = "/car/reservation_delivery";
  /** 服务工单详情页 */
  public static final String CAR_SERVICE_ORDER_DETAIL = "/car/service_order_detail";

  public static final String COMMUNITY_GRAPHICAL_EDITING = "/community/graphical_editing";
  public static final String APP_MALL_PRODUCT = "/app/mall/product";

  public static final String MALL_SEARCH = "/mall/search";

  /**
   * Service car selection, distinct from MALL_ORDER_SELECT_CAR and from the /car apply-maintenance
   * routes.
   */
  public static final String APP_SERVICE_SELECT_CAR = "/app/service/select_car";

  // 轮胎租赁详情页
  public static final String SELFDRIVING_TYRELEASE = "/selfdriving/tyrelease";

  /** 售后 */
  public static final String APP_MALL_POST_SALE = "/app/mall/post_sale";

  public static final String APP_MALL_ADD_INVITER = "/app/mall/add_inviter";
  /**
   * The /app/home/ entries, from APP_HOME_MALL through APP_HOME_MINE to APP_HOME_MESSAGE, share
   * one stem.
   */
  public static final String APP_HOME_MINE = "/app/home/mine";
  public static final String APP_HOME_SERVICE = "/app/home/service";
  public static final String APP_HOME_ONE = "/app/home/one";
  public static final String APP_HOME_MESSAGE = "/app/home/message";
  /**
   * A separate route from BASE_WEBACTIVITY and BASE_WEB_PDF_ACTIVITY.
   */
  public static final String APP_WEBVIEW = "/app/webview";
  public static final String COMMUNITY_QA_HANDPICK = "/community/QAHandpick";
  public static final String COMMUNITY_CHANNEL = "/community/channel";

  /**
   * Payment route, the only entry under /pay.
   */
  public static final String PAY_FREEPAY = "/pay/freepay";
  public static final String APP_EVVAREX = "/app/evvarex";
  /**
   * No leading slash, unlike APP_EVVAREX just above.
   */
  public static final String EVVAREX_OPERATING = "app/evvarex/operating";

  /**
   * Same value as CIRCLE_DETAIL, so either name reaches the same route and a string comparison
   * cannot tell which constant was used.
   */
  public static final String CIRCLE_DETAIL_ALT = "/circle/detail";
  public static final String APP_COMMUNITY_USER_SIGN_EDITOR = "/app/community/userSignEditor";
  public static final String APP_MALL_SELECT_ADDRESS = "/app/mall/select_address";
  /**
   * Unlike MALL_ORDER_LIST, which is /mall/orderList, this one uses a separate list segment, so
   * the two strings never match.
   */
  public static final String MALL_ORDER_LIST_ALT = "/mall/order/list";
  /**
   * Route form of the settings page; SYSTEM_SETTING_URL is the address of the .html page under
   * BASE_URL.
   */
  public static final String APP_SYSTEM_SETTING = "/app/systemSetting";
  public static final String APP_RNPOPU_ACTIVITY = "/app/rnpopuActivity";
  /**
   * Nested under /user/setting, unlike USER_SETTING_NAME_ACTIVITY, which uses a single
   * settingNameActivity segment.
   */
  public static final String USER_SETTING_SECURITY_ACTIVITY_INFO = "/user/setting/securityActivityInfo";
  /**
   * Equals the path part of ROAD_RESCUE_URL without BASE_URL; CALLPHONE_FAULT_REPAIR_PAGE likewise
   * matches FAULT_REPAIR_URL.
   */
  public static final String CALLPHONE_ROAD_RESCUE_PAGE = "/callphone/road_rescue.html";
  public static final String CALLPHONE_FAULT_REPAIR_PAGE = "/callphone/fault_repair.html";

  public static final String APP_MALL_MALLTOPIC = "/app/mall/malltopic";

  /**
   * These aftersales routes carry no leading slash, like AFTERSALES_HOME and AFTERSALES_UPDATE
   * above.
   */
  public static final String AFTERSALES_SELECT_CITY = "app/aftersales/selectCity";
  public static final String AFTERSALES_SELECT_ADDRESS = "app/aftersales/selectAddress";
  public static final String AFTERSALES_RECORD = "app/aftersales/record";

  public static final String USER_BLACK_LIST_ACTIVITY = "/user/black_list_activity";

}
