package com.velveria.oc.m01.app;

/**
 * Paths of the app's H5 pages on the web host. The *_PAGE / *_PREFIX fields hold paths;
 * UserManager.setContext turns the page fields (and the *_URL / *_ALT fields) into full URLs on
 * ApiConfig.WEB_HOST once the environment is known. Prefixes take a content id and ".html". WEB_HOST ends
 * in "/", so the joined paths start without one.
 */
public final class H5UrlPaths {

    public static String HOME_PAGE = "m/home";
    public static String HOME_PAGE_STATE0 = "m/home?state=0";
    public static String HOME_PAGE_EN = "en/m/home";
    public static String HOME_PAGE_STATE0_EN = "en/m/home?state=0";

    public static String CLUB_ARTICLE_PREFIX = "club/article/";
    public static String CLUB_ARTICLE_PREFIX_ALT = CLUB_ARTICLE_PREFIX;
    public static String CLUB_QUESTION_PREFIX = "club/question/";
    public static String VIDEO_DETAIL_PREFIX = "club/video/";
    public static String VIDEO_DETAIL_PREFIX_ALT = VIDEO_DETAIL_PREFIX;
    public static String TOPIC_DETAIL_PREFIX = "club/topic/";

    public static String PLUS_MALL_PAGE = "mall/plus";
    public static String SHOP_PAGE = "mall/shop";
    public static String PRODUCT_PAGE = "mall/product";
    public static String SERVICE_PAGE = "service/home";
    public static String SERVICE_PAGE_SHORT = "service";
    public static String HELP_PAGE = "help/index";
    public static String HELP_PAGE_ALT = HELP_PAGE;
    public static String TIME_RULE_PAGE = "delivery/time-rule";
    public static String OTA_INTRO_PAGE = "vehicle/ota-intro";
    public static String DELIVER_HELP_PAGE = "delivery/help";
    public static String ACTIVITY_PAGE = "/activity/";

    public static String PRIVACY_AGREEMENT_PAGE = "agreement/privacy";
    public static String PRIVACY_AGREEMENT_URL = PRIVACY_AGREEMENT_PAGE;
    public static String PRIVACY_SUMMARY_PAGE = "agreement/privacy-summary";
    public static String PRIVACY_SUMMARY_URL = PRIVACY_SUMMARY_PAGE;
    public static String REGISTER_AGREEMENT_PAGE = "agreement/register";
    public static String REGISTER_AGREEMENT_URL = REGISTER_AGREEMENT_PAGE;
    public static String NORM_AGREEMENT_PAGE = "agreement/community-norm";
    public static String NORM_AGREEMENT_URL = NORM_AGREEMENT_PAGE;
    /** The agreement page the privacy reminder opens. */
    public static String AGREEMENT_URL = PRIVACY_AGREEMENT_PAGE;

    public static String CAR_BOOK_PAGE = "vehicle/car-book";
    public static String CAR_BOOK_URL = CAR_BOOK_PAGE;
    public static String INTENTION_PAGE_PREFIX = "mall/intention";
    public static String INTENTION_PAGE_URL = INTENTION_PAGE_PREFIX;
    public static String INTENTION_EMBED_PAGE = "mall/intention-embed";
    public static String INTENTION_EMBED_URL = INTENTION_EMBED_PAGE;
    public static String CP_REPORT_PREFIX = "report/cp";
    public static String CP_REPORT_URL = CP_REPORT_PREFIX;
    public static String BLEKEY_QA_PAGE = "help/ble-key-qa";
    public static String BLEKEY_QA_URL = BLEKEY_QA_PAGE;

    /** Image pages shown by WebImagePopup and the feed's error widget. */
    public static String EMPTY_PATH_I = "/agreement/privacy-image";
    public static String EMPTY_PATH_J = "/agreement/register-image";
    public static String EMPTY_PATH_N = "/help/feed-error";

    private H5UrlPaths() {
    }
}
