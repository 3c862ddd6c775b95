/*
 * Holds the application's shared literal values as public static fields: a few numeric codes and
 * states, two date patterns, several uppercase labels, and four nested holder classes for string
 * keys, map application package names, a font setting key and event name strings. Nothing here
 * runs any logic. Each value matters only where other code compares or stores it, so the string or
 * number, not the field name, is what must match on both sides. Most fields are final compile-time
 * constants, which Java copies into every class that reads them, so changing one means recompiling
 * those readers. Three fields are not final and can be reassigned while the program runs.
 */
package app.constants;

/**
 * Declares only static members and no constructor, so Java supplies a public no-argument one; an
 * instance would hold no state of its own.
 */
public class AppConstants {

    /**
     * Holds the same int as CODE_1 and STATE_1, so a comparison against any of the three gives the
     * same result.
     */
    public static final int ONE = 1;

    /**
     * Uses the common Java date-pattern letters: four-digit year, two-digit month (uppercase MM)
     * and two-digit day joined by dots. Month three and day five print as 03 and 05, giving ten
     * characters in all.
     */
    public static final String DATE_FORMAT_DAY = "yyyy.MM.dd";
    /**
     * Extends the day pattern with a space and a 24-hour HH:mm time, for sixteen characters.
     * Lowercase mm means minutes and uppercase MM means month, so swapping them gives wrong output
     * rather than an error.
     */
    public static final String DATE_FORMAT_MINUTE = "yyyy.MM.dd HH:mm";

    /**
     * These four labels are distinct strings. String.equals is case-sensitive, so "commentFavour"
     * does not match "commentfavour", and "favour" or "comment" alone never equals the combined
     * label.
     */
    public static final String COMMENT_FAVOUR = "commentFavour";
    public static final String FAVOUR = "favour";
    public static final String COMMENT = "comment";
    public static final String NOTICE = "notice";

    /**
     * CODE_101 to CODE_103 hold ints equal to their own suffixes. As compile-time constants they
     * can serve as case labels in a switch statement.
     */
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;

    /**
     * CODE_0 through CODE_5 hold the consecutive ints 0 to 5. They share values with STATE_0 to
     * STATE_2 and ONE, so a bare int cannot show which group it was taken from.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;

    /**
     * A literal Chinese text value rather than a code. javac must read this source in the matching
     * character encoding, or the characters in the compiled string change and no longer equal text
     * that arrives at run time.
     */
    public static final String FOREVER = "永久";

    /**
     * A plain six-digit int compared by numeric equality; it has no string form with leading zeros
     * or separators.
     */
    public static final int CODE_240107 = 240107;

    /**
     * STATE_0 to STATE_2 hold 0, 1 and 2, the same numbers as CODE_0 to CODE_2 and, for 1, ONE.
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;

    /**
     * Like CODE_240107, this is only an int constant; the two differ in value alone.
     */
    public static final int CODE_240901 = 240901;

    /**
     * FULL through INTENTION are uppercase labels whose values repeat their field names.
     * Case-sensitive matching means "Loan" or "loan" will not equal LOAN.
     */
    public static final String FULL = "FULL";
    public static final String LOAN = "LOAN";
    public static final String COMPANY = "COMPANY";
    public static final String PERSON = "PERSON";
    public static final String INTENTION = "INTENTION";

    /**
     * Groups strings named as keys. The value is what gets written and read, so two fields with
     * the same value address the same entry, and an entry written under one string is found only
     * with an identical string. Values mix snake_case, camelCase and uppercase and must be kept
     * exactly as given.
     */
    public static class ExtraKeys {

        /**
         * Holds the same value as EventNames.USER_INFO. Nesting in separate classes does not keep
         * the strings apart, so anything comparing them sees the two as equal.
         */
        public static final String USER_INFO = "user_info";

        public static final String WEB_TITLE = "web_title";
        public static final String WEB_URL = "web_url";

        public static final String EXTRA_INVITER_INFO = "extra_inviter_info";

        /**
         * Its value is only "st". It is a different key from M_ST ("m_st"), M_PWD_ST, WECHAT_ST
         * and BLEKEY_ST, so swapping any of them changes which entry is reached.
         */
        public static final String ST = "st";

        public static final String LOAN_TYPE = "loan_type";

        public static final String CAR_VERSION = "car_version";
        public static final String FIN_TYPE = "fin_type";

        /**
         * These are five generic keys, "parameter1" to "parameter5". The names give no meaning, so
         * the content of each slot is set only by the code that fills and reads it.
         */
        public static final String PARAMETER1 = "parameter1";
        public static final String PARAMETER2 = "parameter2";
        public static final String PARAMETER3 = "parameter3";
        public static final String PARAMETER4 = "parameter4";
        public static final String PARAMETER5 = "parameter5";

        public static final String BLE_NOT_SUPPORT_TYPE = "ble_not_support_type";

        public static final String EXTRA_RN_DELEGATE_NAME = "extra_rn_delegate_name";
        public static final String EXTRA_RN_COMPONENT_NAME = "extra_rn_component_name";

        public static final String DELIVERY_CITY_ID = "delivery_city_id";

        public static final String DELIVERY_ID = "delivery_id";
        public static final String ADDRESS = "address";
        /**
         * Coordinates have three separate key sets: "latitude"/"longitude" here, "lat"/"lng"
         * below, and "LOCATION_LAT"/"LOCATION_LON" further down, plus "mLatLng". A value stored
         * under one set is not found under another.
         */
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String M_PWD_ST = "m_pwd_st";
        public static final String M_PWD = "m_pwd";
        public static final String WORKER_ID = "worker_id";
        public static final String M_ST = "m_st";
        public static final String IS_EDIT = "is_edit";
        /**
         * This and several keys nearby ("mIsOpenFingerprint", "accountId", "poiId") use camelCase
         * values. Lookups must use the same capitalisation.
         */
        public static final String M_CODE = "mCode";
        public static final String M_IS_OPEN_FINGERPRINT = "mIsOpenFingerprint";
        public static final String SETPHONE_TYPE = "setphone_type";
        public static final String PRODUCT_ID = "product_id";
        public static final String PRODUCT_ITEM_ID = "product_item_id";
        public static final String VEHICLE_VERSION = "vehicle_version";
        public static final String INVOICE_TYPE = "invoice_type";
        public static final String ACCOUNT_ID = "accountId";
        public static final String WECHAT_ST = "wechat_st";
        /**
         * The value repeats the field name exactly, spelling and uppercase included, unlike most
         * neighbouring snake_case keys.
         */
        public static final String THIRD_LOGOIN = "THIRD_LOGOIN";
        public static final String PHONE_NUM = "phone_num";
        public static final String CATEGORY = "category";
        public static final String POI_ID = "poiId";
        public static final String REFUND_ID = "refund_id";
        public static final String IDCARD_INFO = "idcard_info";
        public static final String IDCARD_INFO_IS_SETTING = "idcard_info_is_setting";
        public static final String ROLE_LIST = "role_list";
        public static final String ROLE_ID = "role_id";
        public static final String AUTH_MARK = "auth_mark";
        public static final String VEHICLE_VIN = "vehicle_vin";
        /**
         * The value mixes cases ("vehicle_plateNo"), so a fully lowercase form does not match.
         */
        public static final String VEHICLE_PLATE_NO = "vehicle_plateNo";
        public static final String PAGE_ID = "page_id";
        public static final String CAR_CITY = "car_city";
        public static final String LOCATION = "location";
        /**
         * LAT and LNG are short forms distinct from LATITUDE and LONGITUDE above.
         */
        public static final String LAT = "lat";
        public static final String LNG = "lng";


        /**
         * The stored value, "car_vehiceName", is spelled differently from the field name. Readers
         * and writers must both go through this constant, since typing the field name as a string
         * would not match.
         */
        public static final String CAR_VEHICLE_NAME = "car_vehiceName";

        public static final String CAR_ERROR_CODE = "car_error_code";
        public static final String MESSAGE_ID = "messageId";
        public static final String CONTENT_TYPE = "content_type";
        public static final String SEND_CONTENT = "send_content";

        public static final String INTENT_ICON = "intent_icon";
        public static final String PHONE_NUM_TAG = "phone_num_tag";
        public static final String BUNDLE_TAG = "bundle_tag";
        public static final String PUSH_TYPE = "push_type";
        public static final String IS_ACTIVATION = "is_activation";
        public static final String CAR_VIN = "car_vin";
        public static final String CAR_RES = "car_res";
        public static final String CAR_NAME = "car_name";
        public static final String CAR_IMG = "car_img";
        public static final String CAR_TIME = "car_time";
        /**
         * "categoryId" is a separate key from CATEGORY ("category"); only the suffix tells them
         * apart.
         */
        public static final String CATEGORYID = "categoryId";
        public static final String IMGS_AND_VIDEOS = "imgs_and_videos";
        public static final String INTENTION_ID = "intention_id";
        public static final String SEND_IMG = "send_img";
        public static final String SEND_QUESTIONS = "send_questions";
        public static final String M_LAT_LNG = "mLatLng";
        /**
         * "mLatLng1" is a second key alongside M_LAT_LNG, so two coordinate values can be carried
         * side by side.
         */
        public static final String M_LAT_LNG_1 = "mLatLng1";
        public static final String SEND_QUESTIONS_TITLE = "send_questions_title";
        /**
         * The value is "send_tupe_questions", spelled as given, and it differs from SEND_QUESTIONS
         * and SEND_QUESTIONS_TITLE.
         */
        public static final String SEND_TUPE_QUESTIONS = "send_tupe_questions";
        public static final String CAR_NUMBER = "car_number";
        public static final String CAR_ADDRESS = "car_address";

        public static final String IS_LAYER_SOFT = "is_LayerSoft";


        public static final String IS_JUMP_DETAIL_QU = "IS_JUMP_DETAIL_QU";
        public static final String M_MATERIAL_NUMBER = "mMaterialNumber";
        public static final String ADD_SHIPPING_ADDRESS_ORDER_ADDRESS = "add_shipping_address_order_address";

        public static final String REFUND_DETAIL_BEAN = "refund_detail_bean";
        public static final String ORDER_BEAN = "order_bean";
        public static final String M_VEHICLE_IMG = "mVehicleImg";
        public static final String SERVER_TYPE = "server_type";
        /**
         * ORDER_ID, E_ORDER_ID and TEMP_ORDER_ID use uppercase values. They are distinct from
         * "pay_order_id" and "optional_orderId".
         */
        public static final String ORDER_ID = "ORDER_ID";
        public static final String E_ORDER_ID = "E_ORDER_ID";

        public static final String TEMP_ORDER_ID = "TEMP_ORDER_ID";
        public static final String INTENT_PREVIEW_URLS = "intent_preview_urls";
        public static final String IS_FROM_CAR_CONTROL = "is_from_car_control";


        public static final String OPTIONAL_SELECT_BEAN = "optional_select_bean";
        /**
         * Differs from OPTIONAL_SELECT_BEAN only by a trailing "s", so a single item and a
         * collection can travel under separate keys.
         */
        public static final String OPTIONAL_SELECT_BEANS = "optional_select_beans";
        public static final String OPTIONAL_ORDER_ID = "optional_orderId";
        /**
         * Holds the same string as EventNames.OPTIONAL_SELECT_VARIANT_ID.
         */
        public static final String OPTIONAL_SELECT_VARIANT_ID = "optional_select_variantId";
        public static final String OPTIONAL_ORDER_CITY_ID = "optional_order_cityId";

        public static final String LOCATION_SEND = "LOCATION_SEND";


        public static final String CAR_IMGS = "car_imgs";

        /**
         * "temp_dynamicinfoRes" is distinct from the EventNames strings that add "_BASE",
         * "_update_BASE" or "_base_update" to it.
         */
        public static final String TEMP_DYNAMICINFO_RES = "temp_dynamicinfoRes";

        public static final String FIN_OPERATEREQ = "fin_operatereq";
        public static final String FIN_MFA_VALUE = "fin_mfaValue";
        public static final String FIN_UPDATE = "fin_update";
        public static final String IS_SHOW_KEY_BOARD = "is_show_key_board";
        public static final String CHAT_SHARE_MESSAGE = "chatShareMessage";

        public static final String ATTENTION_FANS = "attention_fans";
        public static final String COMMENT_NUMBER = "comment_number";

        public static final String CAR_IS_OTA = "car_is_ota";

        public static final String SHIPPING_ADDRESS = "shipping_address";
        public static final String SHOP_ID = "shop_id";
        public static final String AB_TYPE = "ab_type";
        public static final String IS_ORDER = "is_order";
        public static final String CAR_HOME_VINS = "car_home_vins";
        public static final String CAR_HOME_NUMBER = "car_home_number";
        public static final String SEND_UPDATE_IMG = "SEND_UPDATE_IMG";
        public static final String IS_CHECK = "is_check";

        public static final String IS_ONE_ORDER = "is_one_order";

        public static final String IS_CONTINUE_PLAY = "IS_CONTINUE_PLAY";
        /**
         * The value is "LOCATION_POILD" and is unrelated to POI_ID's "poiId", so the two never
         * address the same entry.
         */
        public static final String LOCATION_POILD = "LOCATION_POILD";
        public static final String LOCATION_LAT = "LOCATION_LAT";
        public static final String LOCATION_LON = "LOCATION_LON";
        public static final String LOCATION_LABEL = "LOCATION_LABEL";
        public static final String HOME_PAGE = "home_page";
        public static final String CAR_TARGET_VERSION = "car_targetVersion";
        public static final String SPECIAL_ID = "SPECIAL_ID";
        public static final String PUSH_URL = "push_url";
        public static final String VEHICLE_TRUE = "vehicle_true";
        public static final String PUSH_PRODUCT_ID = "push_productid";

        public static final String BLE_SAFE_TOKEN = "ble_safe_token";

        public static final String TO_ACCOUNT_ID = "to_account_id";
        public static final String CONFIG_ID = "config_id";
        public static final String BOOKING_GOLD = "booking_gold";

        public static final String CONFIG_DETAIL = "config_detail";
        public static final String SEND_CAR_PARAMS = "send_car_params";
        public static final String LOCATION_SELECT = "location_select";
        public static final String ROUTER_COMMUNITY_POSITION = "router_community_position";

        public static final String CONFIRM_BUY_INFO = "confirm_buy_info";

        /**
         * Both this field and PUSH_NOTIFICATION_TAG_ALT hold "push_notification_tag". A value
         * stored with either one is read back by the other.
         */
        public static final String PUSH_NOTIFICATION_TAG = "push_notification_tag";
        public static final String PUSH_NOTIFICATION_TAG_ALT = "push_notification_tag";
        public static final String SELECT_POSTION = "select_postion";

        public static final String CAR_BLE_RSSI = "car_ble_rssi";
        public static final String CAR_BLE_STATUS = "car_ble_status";


        public static final String IMGS_IS_SHOW_ANIM = "imgs_is_show_anim";


        /**
         * The value "photo_user" does not follow the field name, so only this constant, not its
         * name, gives the key.
         */
        public static final String ATTENTION_USERIMG = "photo_user";

        public static final String SELECT_SERVICE_LOCATION_PARAMS = "select_service_location_params";

        public static final String SELECT_SERVICE_CAR = "select_service_car";
        public static final String CONTACT_NAME = "contact_name";
        public static final String CONTACT_PHONE = "contact_phone";


        /**
         * PROVINCE_CODE and PROVINCE_NAME are not final. Any assignment changes the key for every
         * later reader, and neither can be used as a switch case label.
         */
        public static String PROVINCE_CODE = "province_code";
        public static String PROVINCE_NAME = "province_name";


        /**
         * "add_shipping_address_from_order" is a different key from
         * ADD_SHIPPING_ADDRESS_ORDER_ADDRESS above.
         */
        public static final String ADD_SHIPPING_ADDRESS_FROM_ORDER = "add_shipping_address_from_order";

        public static final String ADD_FIRST_SHIPPING_ADDRESS = "add_first_shipping_address";

        public static final String DATE = "date";

        public static final String OPTION_TYPE = "option_type";

        /**
         * The value is "option_brith", spelled exactly as the field name; lookups must use the
         * same letters.
         */
        public static final String OPTION_BRITH = "option_brith";

        public static final String PAY_ORDER_ID = "pay_order_id";

        public static final String PAY_PARAMS = "pay_params";

        public static final String PAY_TRADE_ID = "pay_trade_id";

        public static final String ORDER_TYPE = "order_type";

        public static final String PAY_ORDER_INFO = "pay_order_info";

        public static final String INVOICE_BEAN = "invoice_bean";

        public static final String VIDEO_URL = "video_url";

        /**
         * PLAY_URL uses an uppercase value, unlike VIDEO_URL ("video_url"), so the two never
         * collide.
         */
        public static final String PLAY_URL = "PLAY_URL";

        public static final String IS_SHOW_KEY_EMOJI = "is_show_key_emoji";

        public static final String SELECT_DET = "select_det";
        public static final String ROUTER = "router";
        public static final String SECURITY_PWD = "security_pwd";
        public static final String PAY_TYPE = "pay_type";
        public static final String NAME_USER = "name_user";
        public static final String ROLE_RES = "role_res";
        public static final String COLLECTION_PUBLISH = "collection_publish";
        public static final String ARTICLE_ID = "articleId";
        public static final String ACTIVITY_ID = "activityId";
        public static final String POST_ID = "postId";
        public static final String SET_PWD_FROM_TYPE = "set_pwd_from_type";
        /**
         * The value "JUMPTYPE" has no underscore, unlike the field name.
         */
        public static final String JUMP_TYPE = "JUMPTYPE";
        public static final String WEB_URL_TYPE = "web_url_type";
        public static final String IS_IDENTITY_VERI = "isIdentityVeri";
        public static final String WEBVIEW_CLOSE = "webview_close";
        public static final String PICK_UP_CAR_INFO = "pick_up_car_info";

    }

    /**
     * These are Android application package names of four map apps. Those apps set the strings,
     * and a package lookup matches only the full exact name.
     */
    public static class MapPackages {
        public static final String GOOGLE_MAP = "com.google.android.maps";
        public static final String BAIDU_MAP = "com.baidu.BaiduMap";
        public static final String AUTONAVI_MAP = "com.autonavi.minimap";
        public static final String TENCENT_MAP = "com.tencent.map";
    }

    public static class FontSettings {
        /**
         * Not final, so this value can be reassigned while the program runs, and every reader
         * after that sees the new string.
         */
        public static String BASE_SETTING_FONT_SYSTEM = "BASE_SETTING_FONT_SYSTEM";
    }

    /**
     * Groups strings named as events. Only the string value counts when two are compared, so
     * fields with equal values, here or in ExtraKeys, cannot be told apart.
     */
    public static class EventNames {
        /**
         * Holds "car_home_refresh", the same value as CAR_HOME_REFRESH below, so either field
         * produces and matches the same string.
         */
        public static final String CAR_HOME_REFRESH_ALT = "car_home_refresh";

        public static final String HOME_ACTIVITY_CHANGE_PAGE = "HOME_ACTIVITY_CHANGE_PAGE";
        public static final String HOME_ACTIVITY_ON_PAUSE = "HOME_ACTIVITY_ON_PAUSE";
        public static final String HOME_ACTIVITY_ON_RESUME = "HOME_ACTIVITY_ON_RESUME";
        /**
         * The HOME_PAGE_ACTIVITY_* pair is separate from the HOME_ACTIVITY_* pair above, even
         * though the names overlap.
         */
        public static final String HOME_PAGE_ACTIVITY_ON_PAUSE = "HOME_PAGE_ACTIVITY_ON_PAUSE";
        public static final String HOME_PAGE_ACTIVITY_ON_RESUME = "HOME_PAGE_ACTIVITY_ON_RESUME";
        public static final String DESTROY_RUNNING_ACTIVITY = "DESTROY_RUNNING_ACTIVITY";
        public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
        public static final String OPERATE_SHIPPING_ADDRESS_SUCCESS = "operate_shipping_address_success";
        public static final String SELECT_SHIPPING_ADDRESS = "select_shipping_address";
        public static final String SELECT_DELIVERY_CENTER = "select_delivery_center";

        public static final String EDIT_SHIPPING_ADDRESS = "edit_shipping_address";

        public static final String DELETE_SHIPPING_ADDRESS = "delete_shipping_address";

        public static final String SUCCESS_PAY = "success_pay";

        /**
         * Holds the same value as ExtraKeys.OPTIONAL_SELECT_VARIANT_ID.
         */
        public static final String OPTIONAL_SELECT_VARIANT_ID = "optional_select_variantId";

        public static final String AFFIR_BUY_ADD_COUPON = "AFFIR_BUY_ADD_COUPON";
        public static final String AFFIR_BUY_MODIFY_CAR = "AFFIR_BUY_MODIFY_CAR";
        /**
         * AFFIR_BUY_MODIFY_INVOCIE and AFFIR_BUY_ADD_INVOCIE hold values spelled exactly like
         * their names, "INVOCIE" included.
         */
        public static final String AFFIR_BUY_MODIFY_INVOCIE = "AFFIR_BUY_MODIFY_INVOCIE";
        public static final String AFFIR_BUY_ADD_INVOCIE = "AFFIR_BUY_ADD_INVOCIE";
        public static final String AFFIR_BUY_UN_USE_ADD_COUPON = "AFFIR_BUY_UN_USE_ADD_COUPON";

        public static final String CHANGE_CAR = "change_car";
        public static final String GLOBAL_TIP_DIALOG = "global_tip_dialog";
        public static final String GLOBAL_TIP_DIALOG_CAR = "global_tip_dialog_car";
        public static final String MSG_COUNT = "msg_count";
        public static final String PWD_NO = "pwd_no";
        public static final String EVENT_SYNC_ORDER_STATE = "EVENT_SYNC_ORDER_STATE";
        public static final String EVENT_SYNC_WEB_ACTIVITY_IS_DESTROY = "EVENT_SYNC_WEB_ACTIVITY_IS_DESTROY";
        public static final String EVENT_SYNC_PRODUCT_ORDER_STATE = "EVENT_SYNC_PRODUCT_ORDER_STATE";
        public static final String EVENT_SYNC_MAIN_TENCE_ORDER_STATE = "EVENT_SYNC_MAIN_TENCE_ORDER_STATE";
        /**
         * Unlike the EVENT_SYNC_* strings around it, this value is camelCase
         * ("eventSyncLoansFinish"), not uppercase.
         */
        public static final String EVENT_SYNC_LOANS_FINISH = "eventSyncLoansFinish";
        public static final String CAR_HOME_REFRESH = "car_home_refresh";
        public static final String CAR_SHOW_SELECT = "car_show_select";

        public static final String PICTURE_REFRESH = "picture_refresh";
        public static final String IS_USED_POINT = "is_used_point";


        public static final String ORDER_REFUND = "ORDER_REFUND";

        public static final String EDIT_PIC_AND_TEXT = "EDIT_PIC_AND_TEXT";

        public static final String EVENT_ONE_PAGE_CLICK = "event_one_page_click";
        public static final String EVENT_SET_CAR_NO_SUCCESS = "event_set_car_no_success";

        public static final String CAR_SUCCESS_TEMP = "car_success_temp";

        public static final String EVENT_SHOW_LOGIN_LOADING = "event_show_login_loading";
        public static final String EVENT_HIDE_LOGIN_LOADING = "event_hide_login_loading";

        public static final String EVENT_DISPLAY_ORDER_ID = "EVENT_DISPLAY_ORDER_ID";

        public static final String USER_NAME = "user_name";
        public static final String SERVICE_ORDER_SELECT_CAR = "SERVICE_ORDER_SELECT_CAR";
        /**
         * USER_INFO here, PRODUCT_ID and CAR_NAME below hold the same values as the fields of the
         * same names in ExtraKeys.
         */
        public static final String USER_INFO = "user_info";
        public static final String REAL_NAME = "real_name";
        public static final String ALBUM_IMAGES = "album_images";
        public static final String UPLOAD_SUCCESS = "upload_success";
        public static final String SEND_COMMENT = "SEND_COMMENT";
        public static final String PRODUCT_ID = "product_id";
        public static final String LOCATION_INFO = "location_info";
        public static final String MODIFY_ORDER = "modify_order";
        public static final String DETAIL_QU_COLLECT = "DETAIL_QU_COLLECT";
        public static final String BACK_QU_DETAIL = "BACK_QU_DETAIL";

        public static final String SUCCESS_QUESTION = "success_question";
        public static final String CAR_NAME = "car_name";
        public static final String EVENT_SEARCH_KEYWORD = "event_search_keyword";

        public static final String SIGN_OUT = "SIGN_OUT";
        public static final String AUTH_ROLE = "auth_role";
        public static final String PLATE_NUM = "plate_num";
        public static final String PUSH_NEW_NOTIFICATION = "push_new_notification";
        public static final String MODIFY_LOCAL = "modify_local";

        public static final String EVENT_FINISH_SEARCH_PAGE = "event_finish_search_page";

        public static final String CAR_SUCCESS = "car_success";
        public static final String CAR_FAIL = "car_fail";
        public static final String CAR_FAIL_SAFETOKEN = "car_fail_safetoken";
        /**
         * The value begins with a capital letter ("Car_searching"), unlike the lowercase car_*
         * strings beside it.
         */
        public static final String CAR_SEARCHING = "Car_searching";
        /**
         * The value is "generate_inention_order" and differs in spelling from the field name.
         */
        public static final String GENERATE_INTENTION_ORDER = "generate_inention_order";
        public static final String LOCK_SUCCESS = "LOCK_SUCCESS";

        public static final String SPEAK_CHANGE_PAGE = "SPEAK_CHANGE_PAGE";

        public static final String NEWS_REFRESH = "news_refresh";
        public static final String IMAGE_VIDEO_ACTIVITY_ON_RESUME = "IMAGE_VIDEO_ACTIVITY_ON_RESUME";
        public static final String SELECT_NUMBER = "select_number";
        public static final String MAIN_TANCE_LIST_DIALOG = "MAIN_TANCE_LIST_DIALOG";
        public static final String SYSTEM_SELECT = "SYSTEM_SELECT";
        public static final String CANCEL = "cancel";
        /**
         * The value keeps its leading capital ("Consumption_st").
         */
        public static final String CONSUMPTION_ST = "Consumption_st";

        public static final String EVENT_SEND_SHARE_CHAT = "event_send_share_chat";
        public static final String EVENT_TRANSFER_CAR_OPERATION_SUCCESS = "event_transfer_car_operation_success";
        public static final String EVENT_TRANSFER_CAR_RECEIVE_SUCCESS = "event_transfer_car_receive_success";
        public static final String EVENT_TRANSFER_CAR_SYSTEM_INVALID = "event_transfer_car_system_invalid";
        /**
         * EVENT_TRANSFER_CAR_BASE shares a prefix with the three transfer strings above, but any
         * exact comparison keeps all four distinct.
         */
        public static final String EVENT_TRANSFER_CAR_BASE = "event_transfer_car_base";

        public static final String DETAIL_DESTROY = "DETAIL_DESTROY";

        public static final String SUPPLEMENT_LP_USER_INFO = "supplement_lp_user_info";

        public static final String DETAIL_COMMENT_ADD = "DETAIL_COMMENT_ADD";
        public static final String DETAIL_COMMENT_REMOVE = "DETAIL_COMMENT_REMOVE";

        public static final String WX_PAY_RESULT = "wx_pay_result";

        public static final String OTA_UPDATE = "ota_update";
        public static final String OTA_UPDATE_SUCCESS = "ota_update_success";
        public static final String OTA_TIME_CONTENT = "ota_time_content";
        public static final String OTA_TIME_FAIL = "ota_time_fail";

        public static final String CLOSE_PICK_CAR_SHAFT = "close_pick_car_shaft";

        /**
         * The value "NoCAMERA" mixes cases and drops the underscore.
         */
        public static final String NO_CAMERA = "NoCAMERA";

        public static final String EVENT_DISPLAY_ORDER_CITY = "EVENT_DISPLAY_ORDER_CITY";

        public static final String HOME_PAGE_INTENT = "HOME_PAGE_INTENT";
        public static final String ROUTER_INTENT = "ROUTER_INTENT";
        public static final String LATEST_GRAY_DIALOG = "LATEST_GRAY_DIALOG";

        public static final String EVENT_POP_DETAIL = "EVENT_POP_DETAIL";
        public static final String SETTING_SECURITY_CLOSE = "setting_security_close";
        public static final String SETTING_SECURITY_SHOW_KEY = "setting_security_show_key";
        public static final String SETTING_SECURITY_SUCCESS = "setting_security_success";
        public static final String GET_UNREAD_MSG = "get_unread_msg";
        public static final String EVENT_DETAIL_QUESTION_FOLD = "EVENT_DETAIL_QUESTION_FOLD";

        public static final String EVENT_VIDEO_CONTROL_SHOW_HIDE = "EVENT_VIDEO_CONTROL_SHOW_HIDE";
        public static final String EVENT_VIDEO_ARTICLE_BIG_SMALL = "EVENT_VIDEO_ARTICLE_BIG_SMALL";
        public static final String EVENT_HOME_BTN = "EVENT_HOME_BTN";
        public static final String CHANGE_PILE_MODE = "change_pile_mode";

        public static final String EVENT_SELECT_SERVICE_LOCATION = "event_select_service_location";

        public static final String EVENT_PILE_STATUS = "event_pile_status";

        //桩名称修改
        public static final String CHANGE_PILE_NAME = "CHANGE_PILE_NAME";
        public static final String PICTURE_TAG_SCREEN = "picture_tag_screen";

        public static final String MODIFY_LOCK_ORDER = "modify_lock_order";

        //草稿删除

        public static final String DELE_DRAFT_UGC = "dele_draft_ugc";

        public static final String UPDATE_MAINTEANCE_VIEW = "UPDATE_MAINTEANCE_VIEW";
        public static final String POPUP_DISMISS = "popup_dismiss";

        public static final String EVENT_VIDEO_HIDE_NET_STATE = "EVENT_VIDEO_HIDE_NET_STATE";
        public static final String EVENT_VIDEO_QUIT_FULLSCREEN = "EVENT_VIDEO_QUIT_FULLSCREEN";

        public static final String ATTENTION_CHANGE = "attention_change";
        public static final String BUY_CAR_PLAN = "buy_car_plan";

        public static final String SCON_SUCCESS = "scon_success";
        /**
         * SCON_SUCCESS and SCAN_SUCCESS differ by one letter and are separate strings.
         */
        public static final String SCAN_SUCCESS = "scan_success";

        public static final String EVENT_UPLOAD = "event_upload";

        public static final String APPROVAL = "approval";

        public static final String EVALUATE_SUCCESS = "evaluate_success";

        public static final String CHECK_SUCCESS = "check_success";

        public static final String TEMP_CLOSE = "temp_close";

        public static final String SECURITY_FINISH = "security_finish";
        public static final String SECURITY_SUCCESS = "security_success";

        public static final String DETAIL_QU_COLLECT_SHOW = "DETAIL_QU_COLLECT_SHOW";
        public static final String SEND_LOCAL_CITY = "SEND_LOCAL_CITY";

        public static final String FINISH_CROP = "finish_crop";

        /**
         * These five values differ only by order, case and suffix ("_BASE", "_update_BASE",
         * "_base_update", "_update", "_update_data"). Each must be copied exactly.
         */
        public static final String TEMP_DYNAMICINFO_RES_BASE = "temp_dynamicinfoRes_BASE";
        public static final String TEMP_DYNAMICINFO_RES_UPDATE_BASE = "temp_dynamicinfoRes_update_BASE";
        public static final String TEMP_DYNAMICINFO_RES_BASE_UPDATE = "temp_dynamicinfoRes_base_update";
        public static final String DYNAMICINFO_RES_UPDATE = "dynamicinfoRes_update";
        public static final String DYNAMICINFO_RES_UPDATE_DATA = "dynamicinfoRes_update_data";
        public static final String NEW_ALL_REVIEW_CLOSE = "new_all_review_close";
        public static final String SHARE = "share";
        public static final String DELETE_ARTICLE = "delete_article";
        public static final String ALL_COMMENT_ACTIVITY_REFRESH_DATA = "ALL_COMMENT_ACTIVITY_REFRESH_DATA";

        public static final String EVENT_VIDEO_DOWNLOAD = "EVENT_VIDEO_DOWNLOAD";
        public static final String EVENT_SYNC_STATE = "event_sync_state";
        public static final String EVENT_SYNC_STATE_DETAIL_QUESTION = "EVENT_SYNC_STATE_DETAIL_QUESTION";
        public static final String EVENT_SYNC_UPDATE_CONFIG = "EVENT_SYNC_UPDATE_CONFIG";

        public static final String CHARGE_SETTING_NUM = "charge_setting_num";

        public static final String USER_IMG = "user_img";
        public static final String BLEKEY_ST = "BLEKEY_ST";
        public static final String PUSH_MSG_NEW_IS_SHOW_NOTIFICATION = "PUSH_MSG_NEW_IS_SHOW_NOTIFICATION";
        /**
         * SAFE_TOKEN is uppercase and distinct from ExtraKeys.BLE_SAFE_TOKEN ("ble_safe_token").
         */
        public static final String SAFE_TOKEN = "SAFE_TOKEN";
        public static final String PUBLISH_JUMP_ATTENTION = "PUBLISH_JUMP_ATTENTION";
        public static final String ROUTER_CAR = "router_car";
        public static final String ROUTER_COMMUNITY = "router_community";
        public static final String CAR_SELECT = "car_select";

        public static final String SEARCH_RESULT_KEY_WORDS = "SEARCH_RESULT_KEY_WORDS";
        /**
         * "dynamicinfoRes_temp" puts "temp" last, unlike the "temp_dynamicinfoRes" strings.
         */
        public static final String DYNAMICINFO_RES_TEMP = "dynamicinfoRes_temp";
        public static final String OPTIONAL_SELECT_INVITOR = "OPTIONAL_SELECT_INVITOR";
    }
}
