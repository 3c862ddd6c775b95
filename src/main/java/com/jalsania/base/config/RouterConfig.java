/*
 * Collects route path strings used as navigation keys. They are grouped into nested interfaces for
 * the user, main, car, community and mall areas, while most user-page paths sit directly on the
 * outer interface. Every field is implicitly a public static final String constant, so callers
 * refer to one as, for example, RouterConfig.RouterCarKey.CAR_MAIN.
 */
package com.jalsania.base.config;

public interface RouterConfig {
  /**
   * Besides the user-library logout dialog, this group also holds the shared web page route under
   * /base.
   */
  interface RouterUserKey {
    String ACCOUNT_LOGOUT_DIALOG_ACTIVITY = "/userLib/account_logout_dialog_activity";
    //跳h5导航key
    String WEB_ACTIVITY = "/base/webactivity";
  }
  interface RouterMainKey {

  }

  interface RouterCarKey {
    String CAR_MAIN = "/car/home/car_activity";
  }

  interface RouterCommunityKey {
    String COMMUNITY_MAIN = "/community/home/community_activity";

    /**
     * Shares the trailing community_activity segment with COMMUNITY_MAIN; only the middle segment
     * tells the two paths apart.
     */
    String COMMUNITY_PIC = "/community/pic/community_activity";
  }

  interface RouterMallKey {
    //跳我的订单导航key
    String MY_ORDER = "/mall/orderList";
    //跳商品详情导航key
    String MALL_DETAIL = "/mall/detail/mall_activity";

  }

  //跳我的二维码导航key
  String MY_QR_CODE = "/user/myqrcode";

  //跳我的发布信息导航key
  String MY_PUBLISH_ACTIVITY = "/user/publish";

  //跳反馈与建议导航key
  String SUGGEST_ACTIVITY = "/user/suggestActivity";

  //跳设置界面key
  String USER_SETTING_NAME = "/user/settingNameActivity";
  String USER_SETTING_NAME_AVATOR = "/user/settingNameAvatorActivity";
  String USER_SETTING_INTRODUCTION = "/user/setintroductionActivity";
  //跳黑名单界面key
  String BLACK_LIST_ACTIVITY = "/user/black_list_activity";
  String UPDATE_ACTIVITY = "/user/update";
  // 跳转设置页面key
  String SETTING_ACTIVITY = "/user/settingActivity";
  // 跳转隐私设置页面
  String SETTING_PRIVACY_ACTIVITY = "/user/settingPrivacyActivity";
  // 跳转安全中心页面
  String SETTING_SECURITY_ACTIVITY = "/user/settingSecurityActivity";
  // 跳转安全中心WiFi视频页面
  String SETTING_SECURITY_WIFIVIDEO_ACTIVITY = "/user/securityWifiVideoActivity";
  //跳转用户个人中心key
  String USER_CENTER_ACTIVITY = "/user/usercenterActivity";
  //跳转个人中心关注·粉丝key
  String ATTENTION_FANS_ACTIVITY = "/user/attention_fans";
  //跳转个人中心收藏key
  String COLLECTION_ACTIVITY = "/user/collection";
  //跳转个人中心举报key
  String REPORT_ACTIVITY = "/user/reportActivity";
}
