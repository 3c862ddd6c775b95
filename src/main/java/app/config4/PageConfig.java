/*
 * Keeps page-name strings in the nested PageNames holder; all are static, but only
 * FULL_PACKAGE_PAGE is final, so the others can be reassigned while the app runs.
 */
package app.config4;

/** 页面配置
 */
public class PageConfig {

  /** 页面名称 */
  public static class PageNames {

//      充电网
      public static String CHARGE_MESH_PAGE = "evvarex";
      public static String LI_MESH_PAGE = "limesh";
//      车辆销售
      public static String CAR_SALE_PAGE = "carsale";
      public static String CAR_ORDER_CHILD_PAGE = "carOrderChildPage";
//      商城-车主首页
      public static String MALL_CAR_HOME_PAGE = "mall_carHome";
//      视频页面
      public static String VIDEO_PAGE = "video";
//      后台退出
      public static String BG_EXIT_PAGE = "bgexit";
      public static final String FULL_PACKAGE_PAGE = "fullPackage";


  }

}
