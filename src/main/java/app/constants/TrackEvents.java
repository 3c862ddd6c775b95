/*
 * Holds tracking identifiers: page ids for community and mall, POI keys for a selected address,
 * and event names for deposit payment, crashes, login and DNS errors.
 */
package app.constants;

/** 事件跟踪 */
public class TrackEvents {
    /** 社区 cid/pid */
    public static final String COMMUNITY_EVENT_ID_A = "p_community_a162d99a6f";
    public static final String COMMUNITY_EVENT_ID_B = "p_community_b0bc388c2d";
    /** 商城 cid/pid */
    public static final class MallTrackEvents {
        /**
         * The mall ids live in the nested MallTrackEvents, so callers reach them as
         * TrackEvents.MallTrackEvents.MALL_EVENT_ID_A, unlike the community ids on the outer
         * class.
         */
        public static final String MALL_EVENT_ID_A = "p_mall_bf0e3f5c16";
        public static final String MALL_EVENT_ID_B = "p_mall_2575cdaf50";
    }
    /** 社区--选择地址 POI key */
    public static final String POI_NAME_KEY = "poi_name";
    /**
     * Pairs with POI_NAME_KEY above for the chosen POI.
     */
    public static final String POI_ID_KEY = "poi_id";


    /** 定金支付成功 */
    public static final String DEPOSIT_PAY_SUCCESS_EVENT = "Deposit_Pay_Success";

    /***********************************android端打点************************************************/
    /** 闪退奔溃日志 */
    public static final String CRASH_EVENT = "android_crash_event";

    /** 登录转化事件 */
    public static final String LOGIN_CONVERSION_EVENT = "android_login_conversion_code";
    /** 登录成功事件 */
    public static final String LOGIN_SUCCESS_EVENT = "android_login_success";

    /** 一键登录失败 */
    public static final String ONEKEY_LOGIN_ERROR_EVENT = "android_onekey_login_error";
    /** DNS 错误 */
    public static final String DNS_ERROR_EVENT = "android_dns_error";


}
