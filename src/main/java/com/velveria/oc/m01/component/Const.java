/*
 * Collects the string keys and numeric codes that the rest of the app shares, inside a class that
 * cannot be instantiated. The nested EventKey holds keys for event-bus messages and BundleKey
 * holds keys for bundle entries. The outer class keeps numeric codes, date patterns, language
 * codes and separator strings. Nearly every field is a static final literal, a compile-time
 * constant that javac copies into each class that reads it, so changing a value means rebuilding
 * those callers too. PERMANENT_TEXT is the exception: it is looked up from app resources once,
 * when Const itself is initialized.
 */
package com.velveria.oc.m01.component;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;

/**
 * 常量 提供 所有的常量
 */
public class Const {

    /**
     * event bus key
     */
    public static class EventKey {
        /**
         * Hide constructor
         */
        private EventKey() {
            // Java lets the enclosing Const call this private constructor, and reflection can
            // reach it too, so throwing instead of leaving the body empty means no EventKey object
            // ever finishes construction; every key is read statically.
            throw new IllegalStateException("Utility class EVENT_KEY");
        }

        /**
         * notify toke erro
         */
        public static final String SAFE_TOKEN = "SAFE_TOKEN";
        /**
         * The value is NoCAMERA, not the field name, so a sender or receiver that spells the key
         * by hand as NO_CAMERA will not match; pass this constant rather than a copied literal.
         */
        public static final String NO_CAMERA = "NoCAMERA";
        /**
         * 通知蓝牙状态
         */
        public static final String BLEKEY_ST = "BLEKEY_ST";
        /**
         * 微信支付结果
         */
        public static final String WX_PAY_RESULT = "wx_pay_result";
        /**
         * 登录成功
         */
        public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
        /**
         * 主题添加事件
         */
        public static final String TOPIC = "topic";
        /**
         * msg new
         */
        public static final String PUSH_MSG_NEW = "push_msg_new";

        /**
         * console消息
         */
        public static final String GLOBAL_REFRESH_RED_POINT = "GLOBAL_REFRESH_RED_POINT";

        /**
         * 车轴消息请求接口
         */
        public static final String CAR_HOME_REFRESH_ALT = "car_home_refresh";


        /**
         * 初始化首页页面
         */
        public static final String CAR_HOME_REFRESH = "car_home_refresh";

        /**
         * 车轴开始搜索车
         */
        public static final String CAR_SEARCHING = "Car_searching";
        /**
         * 车轴找车成功
         */
        public static final String CAR_SUCCESS = "car_success";
        /**
         * 车轴找车失败
         */
        public static final String CAR_FAIL = "car_fail";
        /**
         * 车轴取消找车
         */
        public static final String CANCEL = "cancel";
        /**
         * 车轴更新安防状态
         */
        public static final String SCON_SUCCESS = "scon_success";
        /**
         * 注共事件查询蓝牙状态
         */
        public static final String CAR_FAIL_SAFETOKEN = "car_fail_safetoken";

        /**
         * 车轴选择车牌号
         */
        public static final String CHANGE_CAR = "change_car";

        /**
         * 扫码成功
         */
        public static final String SCAN_SUCCESS = "scan_success";

        /**
         * 添加的好友
         */
        public static final String ATTENTION_CHANGE = "attention_change";

        /**
         * RN 界面返回
         */
        public static final String EVENT_RN_PARAMS = "EVENT_RN_PARAMS";

        /**
         * 通讯录，选中联系人的通知
         */

        public static final String INPUT_CONTACTS_RESULT = "input_contacts_result";
        /**
         * 订单详情的倒计时
         */
        public static final String MODIFY_ORDER = "modify_order";
        public static final String EDIT_PIC_AND_TEXT = "EDIT_PIC_AND_TEXT";
        /**
         * 支付成功
         */
        public static final String SUCCESS_PAY = "success_pay";
        public static final String CANCEL_MAINTENCE_ORDER = "cancel_maintence_order";

        /**
         * 检车免密状态
         */
        public static final String CHECK_SUCCESS = "check_success";

        // 红点点击事件（全局）
        public static final String CONSUMPTION_ST = "Consumption_st";

        // 切换tab通知到home界面 eventbus事件
        public static final String SEND_LOCAL_CITY = "SEND_LOCAL_CITY";
        /**
         * GET_UNREAD_MSG and UNREAD_MSG differ only by the get_ prefix but are separate strings,
         * so where keys are compared by value, posting one never reaches a listener registered for
         * the other.
         */
        public static final String GET_UNREAD_MSG = "get_unread_msg";
        public static final String UNREAD_MSG = "unread_msg";
        public static final String EVENT_FAMILY_RECEIVED_SUCCESS = "event_family_received_success";
        /**
         * The value is event_family_owner_delete, the same string that EVENT_FAMILY_OWNER_DELETE
         * holds two lines down; wherever keys are compared by value, a post through either
         * constant is one and the same event to every receiver.
         */
        public static final String EVENT_FAMILY_DELECT_SUCCESS = "event_family_owner_delete";
        public static final String EVENT_FAMILY_REFRESH_SUCCESS = "event_family_refresh_success";
        /**
         * This value equals EVENT_FAMILY_DELECT_SUCCESS, so changing the string of only one of the
         * two constants would split senders and receivers that now meet through either name.
         */
        public static final String EVENT_FAMILY_OWNER_DELETE = "event_family_owner_delete";
        public static final String IS_USED_POINT = "is_used_point";
        /**
         * 更新蓝牙安防状态
         */
        public static final String SECURITY_SUCCESS = "security_success";
        /**
         * 更新蓝牙安防密码
         */
        public static final String SECURITY_FINISH = "security_finish";

        public static final String GET_NEW_CHAT_MESSAGE = "get_new_chat_message";


        public static final String EVENT_UPLOAD = "event_upload";

        /**
         * The value is upper case, unlike most neighbours; String.equals is case sensitive, so a
         * hand-typed lower-case main_tance_list_dialog would be a different key.
         */
        public static final String MAIN_TANCE_LIST_DIALOG = "MAIN_TANCE_LIST_DIALOG";
        public static final String PUSH_NEW_NOTIFICATION = "push_new_notification";


        /**
         * 通知切换界面
         */
        public static final String HOME_ACTIVITY_CHANGE_PAGE = "HOME_ACTIVITY_CHANGE_PAGE";
        public static final String MODIFY_LOCAL = "modify_local";
        /**
         * 发布话题回调
         */
        public static final String TOPIC_REFRESH_DATA = "TOPIC_REFRESH_DATA";
        /**
         * VIDEO_PLAYER_SHARE, VIDEO_PLAYER_REPLY and VIDEO_PLAYER_PURE are three separate strings
         * with a common prefix; a receiver that handles all three has to check each one.
         */
        public static final String VIDEO_PLAYER_SHARE = "video_player_share";
        public static final String VIDEO_PLAYER_REPLY = "video_player_reply";
        public static final String VIDEO_PLAYER_PURE = "video_player_pure";
        public static final String LOCK_SUCCESS = "LOCK_SUCCESS";
        public static final String MODIFY_LOCK_ORDER = "modify_lock_order";
        /**
         * 订单成功生成修改地址
         */
        public static final String NEW_ORDER_CONFIRM = "NEW_ORDER_CONFIRM";
        public static final String VIDEO_ON_COMPLETION = "video_on_completion";
        /**
         * 界面销毁
         */
        public static final String DESTROY_RUNNING_ACTIVITY = "DESTROY_RUNNING_ACTIVITY";

        /**
         * 弹框消失
         */
        public static final String POPUP_DISMISS = "popup_dismiss";


        /**
         * This key matches only the exact string kContentOperateNotifyName, with its leading k and
         * camel case, which does not follow the constant's own name.
         */
        public static final String CONTENT_OPERATE_NOTIFY_NAME = "kContentOperateNotifyName";

        public static final String USER_IMG = "user_img";
        public static final String DELE_DRAFT_UGC = "dele_draft_ugc";
        /**
         * 用户修改了 名字（关注界面，发布界面）
         */
        public static final String USER_NAME = "user_name";

        public static final String SEND_COMMENT = "SEND_COMMENT";

        /**
         * 删除订单 （关闭增值保等界面）
         */
        public static final String CLOSE_ALL_REVIEW = "CLOSE_ALL_REVIEW";

        /**
         * TYPE_DRAFT_NORMAL, _VIDEO, _CIRCLE, _CIRCLE_VIDEO, _TOPIC and _UGC are six distinct
         * strings sharing the type_draft_ prefix; code that must react to every draft kind has to
         * compare against each of them.
         */
        public static final String TYPE_DRAFT_NORMAL = "type_draft_normal";
        /**
         * 文章列表页面删除刷新
         */
        public static final String NEWS_REFRESH = "news_refresh";

        public static final String TYPE_DRAFT_VIDEO = "type_draft_video";

        public static final String TYPE_DRAFT_CIRCLE = "type_draft_circle";

        public static final String TYPE_DRAFT_CIRCLE_VIDEO = "type_draft_circle_video";

        public static final String TYPE_DRAFT_TOPIC = "type_draft_topic";
        public static final String TYPE_DRAFT_UGC = "type_draft_ugc";

        /**
         * 删除 评论成功 更新个人信息（webview）
         */
        public static final String DETAIL_COMMENT_REMOVE = "DETAIL_COMMENT_REMOVE";

        /**
         * 增加 评论成功 更新个人信息（webview）
         */
        public static final String DETAIL_COMMENT_ADD = "DETAIL_COMMENT_ADD";
        /**
         * 收藏成功
         */
        public static final String DETAIL_QU_COLLECT = "DETAIL_QU_COLLECT";
        /**
         * 取消收藏
         */
        public static final String DETAIL_QU_COLLECT_SHOW = "DETAIL_QU_COLLECT_SHOW";

        /**
         * 微社区点击分辨率切换 暂停事件
         */
        public static final String CIRCLE = "circle";
        /**
         * 评论模块不同页面返回的统一出口
         */
        public static final String ALL_COMMENT_ACTIVITY_REFRESH_DATA = "ALL_COMMENT_ACTIVITY_REFRESH_DATA";


        /**
         * 审批
         */
        public static final String APPROVAL = "approval";
        /**
         * 返回上一个界面带回来的下一个审批人
         */
        public static final String EVENT_INVITER_INFO = "event_inviter_info";

        /**
         * 微社区点击返回到fregment
         */
        public static final String KEY_BACK_DETAIL = "KEY_BACK_DETAIL";

        /**
         * 大小屏切换
         */
        public static final String EVENT_VIDEO_ARTICLE_BIG_SMALL = "EVENT_VIDEO_ARTICLE_BIG_SMALL";


        /**
         * rn解析图片
         */
        public static final String EVENT_PREVIEW_SEND = "EVENT_PREVIEW_SEND";


        /**
         * This value and EVENT_PUBLIC_UPLOAD_PROGRESS below differ only by the ugc_ segment; they
         * are distinct keys, and a progress report posted on one does not reach a listener for the
         * other.
         */
        public static final String EVENT_PUBLIC_UGC_UPLOAD_PROGRESS = "event_public_ugc_upload_progress";

        public static final String EVENT_PUBLIC_UPLOAD_PROGRESS = "event_public_upload_progress";

        public static final String EVENT_VIDEO_HIDE_NET_STATE = "EVENT_VIDEO_HIDE_NET_STATE";

        public static final String EVENT_VIDEO_DOWNLOAD = "EVENT_VIDEO_DOWNLOAD";
        /**
         * 展示或者隐藏
         */
        public static final String EVENT_VIDEO_CONTROL_SHOW_HIDE = "EVENT_VIDEO_CONTROL_SHOW_HIDE";

        /**
         * 关闭视频全屏
         */
        public static final String EVENT_VIDEO_QUIT_FULLSCREEN = "EVENT_VIDEO_QUIT_FULLSCREEN";
        //车轴家主页广告位关闭
        public static final String CLOSE_CAR_GUIDE = "close_car_guide";
        //车轴家主页轴系菜单关闭
        public static final String CLOSE_PICK_CAR_SHAFT = "close_pick_car_shaft";

        /**
         * 选择服务地点
         */
        public static final String EVENT_SELECT_SERVICE_LOCATION = "event_select_service_location";
        /**
         * 选择时间
         */
        public static final String EVENT_SELECT_DATE = "event_select_date";
        /**
         * 威客详情点击
         */
        public static final String EVENT_POP_DETAIL = "EVENT_POP_DETAIL";

        /**
         * 警局任务完成 - 结束活动
         */
        public static final String EVENT_RED_INSURANCE = "EVENT_RED_INSURANCE";

        /**
         * EVENT_FINISH_SEARCH_PAGE, EVENT_REFRESH_HOT_WORD and EVENT_SEARCH_KEYWORD keep
         * lower-case values, while SEARCH_RESULT_KEY_WORDS further down is upper case; each is its
         * own key.
         */
        public static final String EVENT_FINISH_SEARCH_PAGE = "event_finish_search_page";

        public static final String EVENT_REFRESH_HOT_WORD = "event_refresh_hot_word";

        public static final String EVENT_SEARCH_KEYWORD = "event_search_keyword";
        /**
         * iBeacon 保活请求服务状态
         */
        public static final String EVENT_SYNC_STATE = "event_sync_state";

        public static final String EVENT_SYNC_STATE_DETAIL_QUESTION = "EVENT_SYNC_STATE_DETAIL_QUESTION";

        /**
         * The value BADGECHANGE has no underscore, unlike the constant name, so a literal
         * BADGE_CHANGE typed elsewhere is a different key.
         */
        public static final String BADGE_CHANGE = "BADGECHANGE";
        public static final String BADGE_NUMBER = "BADGE_NUMBER";
        public static final String BADGE_NUMBER_NATIVE = "BADGE_NUMBER_NATIVE";

        /*
         * 充电桩语音支付结果
         * */
        public static final String EVENT_CHARGE_MESH_PAY_RESULT = "event_charge_mesh_pay_result";
        /**
         * 充电桩状态
         */
        public static final String EVENT_PILE_STATUS = "event_pile_status";

        /*
         * 免密页面关闭 走 mi老3步骤
         * */
        public static final String PWD_NO = "pwd_no";

        // 刷新服务地图
        public static final String REFRESH_SERVE_MAP = "REFRESH_SERVE_MAP";


        /**
         * Showing and hiding the login loading, and below it the punch protocol, use four separate
         * keys, one per action, rather than one key carrying a boolean.
         */
        public static final String EVENT_HIDE_LOGIN_LOADING = "event_hide_login_loading";

        public static final String EVENT_SHOW_LOGIN_LOADING = "event_show_login_loading";

        public static final String EVENT_SHOW_PUNCH_PROTOCOL = "event_show_punch_protocol";

        public static final String EVENT_HIDE_PUNCH_PROTOCOL = "event_hide_punch_protocol";

        public static final String EVENT_HIDE_ADVANTAGE_DIALOG = "event_hide_advantage_dialog";
        /*
         * 取消安防 请求成功， 清除蓝牙内容
         * */
        public static final String EVENT_VEHICLE_CANCEL_VERIFY_SECURITY_CODE = "event_vehicle_cancel_verify_security_code";

        public static final String EVENT_MINE_MESSAGE = "EVENT_MINE_MESSAGE";

        /**
         * Together with DELETE_SHIPPING_ADDRESS further down, these are the shipping-address event
         * keys; all four strings are distinct.
         */
        public static final String OPERATE_SHIPPING_ADDRESS_SUCCESS = "operate_shipping_address_success";
        public static final String SELECT_SHIPPING_ADDRESS = "select_shipping_address";
        public static final String EDIT_SHIPPING_ADDRESS = "edit_shipping_address";

        // 车轴家，维修维护tab根据文字大小变化
        public static final String EVENT_CAR_TAB_TEXT_SWITCH = "event_car_tab_text_switch";

        // 到店保养内容
        public static final String MAINTENANCE_ORDER_SUCCESS = "maintenance_order_success";

        // 未支付的到店保养
        public static final String MAINTENANCE_PUC_ORDER_CANCEL = "maintenance_puc_order_cancel";

        // puc 到店保养换车刷新
        public static final String MAINTEANCE_UPDATE_SUCCESS = "MAINTEANCE_UPDATE_SUCCESS";

        public static final String EVENT_DISPLAY_ORDER_CITY = "EVENT_DISPLAY_ORDER_CITY";

        public static final String EVENT_MAINTENANCE_CITY = "EVENT_MAINTENANCE_CITY";


        /**
         * The value starts with the whole EVENT_MAINTENANCE_CITY value and adds _FINISH; under
         * equals the two remain separate keys.
         */
        public static final String EVENT_MAINTENANCE_CITY_FINISH = "EVENT_MAINTENANCE_CITY_FINISH";

        public static final String EVENT_DISPLAY_ORDER_ID = "EVENT_DISPLAY_ORDER_ID";

        public static final String AUTH_ROLE = "auth_role";

        public static final String EVENT_CLOSE_SHOPPINGCART = "event_close_shoppingcart";

        /**
         * 获取报价值
         */
        public static final String EVENT_PUC_GET_PRICE = "event_puc_get_price";

        /**
         * 获取时间值
         */
        public static final String EVENT_PUC_GET_TIME = "EVENT_PUC_GET_TIME";

        /**
         * 通知刷新RN
         */
        public static final String NOTIFY_RN_REFRESH = "notifyRnRefresh";

        /*
         * 换购成功
         * */
        public static final String REFRESH_PAGE = "refresh_page";

        /**
         * 发布页图片选择 参数名字
         */
        public static final String EVENT_HOME_PIC_SELECT_RESULT = "event_home_pic_select_result";
        public static final String EVENT_HOME_VIDEO_SELECT_RESULT = "event_home_video_select_result";

        /**
         * HOME_PAGE_ACTIVITY_ON_PAUSE
         * HOME_PAGE_ACTIVITY_ON_RESUME
         * 卡包界面监听
         */
        public static final String HOME_PAGE_ACTIVITY_ON_PAUSE = "HOME_PAGE_ACTIVITY_ON_PAUSE";
        /**
         * HOME_PAGE_ACTIVITY_ON_PAUSE/ON_RESUME and HOME_ACTIVITY_ON_PAUSE/ON_RESUME below are
         * four different strings; posting HOME_ACTIVITY_ON_RESUME never reaches a listener for
         * HOME_PAGE_ACTIVITY_ON_RESUME.
         */
        public static final String HOME_PAGE_ACTIVITY_ON_RESUME = "HOME_PAGE_ACTIVITY_ON_RESUME";
        //返回重新赋予 页面 ID
        public static final String OPTIONAL_SELECT_VARIANT_ID = "optional_select_variantId";
        public static final String IMAGE_VIDEO_ACTIVITY_ON_RESUME = "IMAGE_VIDEO_ACTIVITY_ON_RESUME";

        public static final String OPTIONAL_SELECT_INVITOR = "OPTIONAL_SELECT_INVITOR";
        /**
         * HOME_ACTIVITY_ON_RESUME
         * HOME_ACTIVITY_ON_PAUSE
         * 卡包界面监听
         */
        public static final String HOME_ACTIVITY_ON_PAUSE = "HOME_ACTIVITY_ON_PAUSE";
        public static final String HOME_ACTIVITY_ON_RESUME = "HOME_ACTIVITY_ON_RESUME";
        /*
         * set notifation des clearRNStorage
         * */
        public static final String CLEAR_RN_STORAGE = "clearRNStorage";

        public static final String CAR_SELECT_CITY = "car_select_city";
        public static final String RN_TIME_WIDGET_UPDATE = "rn_time_widget_update";
        public static final String OTA_UPDATE = "ota_update";
        public static final String PICTURE_TAG_SCREEN = "picture_tag_screen";
        public static final String CHARGE_SETTING_NUM = "charge_setting_num";
        public static final String OTA_TIME_CONTENT = "ota_time_content";
        public static final String OTA_TIME_FAIL = "ota_time_fail";
        public static final String SETTING_SECURITY_SUCCESS = "setting_security_success";
        public static final String SETTING_SECURITY_CLOSE = "setting_security_close";
        public static final String SETTING_SECURITY_SHOW_KEY = "setting_security_show_key";
        public static final String PLATE_NUM = "plate_num";
        public static final String CAR_NAME = "car_name";
        public static final String LOCATION_INFO = "location_info";
        public static final String FINISH_CROP = "finish_crop";
        public static final String CHANGER_TOURIST = "CHANGER_TOURIST";
        /**
         * SIGN_OUT and SIGN_OUT_CIRCLE are separate keys; posting SIGN_OUT does not also deliver
         * SIGN_OUT_CIRCLE, so each has to be posted on its own.
         */
        public static final String SIGN_OUT = "SIGN_OUT";
        public static final String SIGN_OUT_CIRCLE = "SIGN_OUT_CIRCLE";
        /**
         * This is equal in value to BundleKey.USER_INFO. EventKey.TOPIC, PRODUCT_ID, CAR_NAME and
         * OPTIONAL_SELECT_VARIANT_ID likewise equal their BundleKey namesakes. Only the nested
         * holder named in the reference, not the string, shows which kind of key is meant.
         */
        public static final String USER_INFO = "user_info";
        public static final String REAL_NAME = "real_name";
        public static final String MSG_COUNT = "msg_count";
        public static final String SHARE = "share";
        public static final String EFFECT_DATE = "effect_date";
        public static final String POINT_SHOW = "POINT_SHOW";
        /**
         * The value LoadEmpty is camel case, unlike the constant name LOAD_EMPTY; lookups by value
         * must use that exact spelling.
         */
        public static final String LOAD_EMPTY = "LoadEmpty";
        public static final String ORDER_INVITER_INFO = "order_inviter_info";
        public static final String COMMON_SUCCESS_PAY = "COMMON_SUCCESS_PAY";
        public static final String REFUND_REASON = "refund_reason";
        public static final String GENERATE_INENTION_ORDER = "generate_inention_order";
        public static final String SUCCESS_QUESTION = "success_question";
        /**
         * The value is the BundleKey.TEMP_DYNAMICINFO_RES string plus _BASE, so the two do not
         * compare equal and cannot stand in for each other.
         */
        public static final String TEMP_DYNAMICINFO_RES_BASE = "temp_dynamicinfoRes_BASE";
        public static final String OTA_UPDATE_SUCCESS = "ota_update_success";
        public static final String LATEST_GRAY_DIALOG = "LATEST_GRAY_DIALOG";
        public static final String NEW_ALL_REVIEW_CLOSE = "new_all_review_close";
        public static final String GLOBAL_TIP_DIALOG = "global_tip_dialog";
        public static final String GLOBAL_TIP_DIALOG_CAR = "global_tip_dialog_car";
        public static final String BACK_QU_DETAIL = "BACK_QU_DETAIL";
        public static final String PRODUCT_ID = "product_id";
        public static final String RN_PRODUCT_ID = "rn_product_id";
        public static final String SHARE_PRODUCT = "share_product";
        public static final String EVALUATE_SUCCESS = "evaluate_success";
        public static final String ORDER_STATUS_UPDATED = "order_status_updated";
        public static final String CLEAR_MSG = "clear_msg";
        public static final String PUSH_MSG_NEW_IS_SHOW_NOTIFICATION = "PUSH_MSG_NEW_IS_SHOW_NOTIFICATION";
        /**
         * ROUTER_CAR, ROUTER_COMMUNITY, ROUTER_SERVICE, ROUTER_MESSAGE, ROUTER_ONE and
         * ROUTER_ONE_VEHICLE are six distinct values. ROUTER_ONE's value is a prefix of
         * ROUTER_ONE_VEHICLE's, which matters to prefix matching but never to equals.
         */
        public static final String ROUTER_CAR = "router_car";
        public static final String ROUTER_COMMUNITY = "router_community";
        public static final String ROUTER_SERVICE = "router_service";
        public static final String ROUTER_MESSAGE = "router_message";
        public static final String ROUTER_ONE = "router_one";
        public static final String ROUTER_ONE_VEHICLE = "router_one_vehicle";
        /**
         * SELECT_WATCH_SUCCESS, SELECT_WATCH_CALLBACK and SELECT_WATCH_CALLBACK_SUCCESS are three
         * distinct keys, even though the last one contains the words of the other two.
         */
        public static final String SELECT_WATCH_SUCCESS = "select_watch_success";
        public static final String SELECT_WATCH_CALLBACK = "select_watch_callback";
        public static final String SELECT_WATCH_CALLBACK_SUCCESS = "select_watch_callback_success";
        public static final String BUY_CAR_PLAN = "buy_car_plan";
        public static final String ALBUM_IMAGES = "album_images";
        public static final String DELETE_ARTICLE = "delete_article";
        /**
         * The AFFIR_BUY_* keys repeat their names in capitals, while CHANGE_COUPON among them is
         * lower case; use the constant rather than a retyped string, since a change of case makes
         * a different key.
         */
        public static final String AFFIR_BUY_MODIFY_CAR = "AFFIR_BUY_MODIFY_CAR";
        public static final String SERVICE_ORDER_SELECT_CAR = "SERVICE_ORDER_SELECT_CAR";
        public static final String AFFIR_BUY_ADD_INVOCIE = "AFFIR_BUY_ADD_INVOCIE";
        public static final String ARRIR_ADD_REMARK = "ARRIR_ADD_REMARK";
        public static final String UPDATE_MAINTEANCE_VIEW = "UPDATE_MAINTEANCE_VIEW";
        public static final String AFFIR_BUY_ADD_COUPON = "AFFIR_BUY_ADD_COUPON";
        public static final String CHANGE_COUPON = "change_coupon";
        public static final String AFFIR_BUY_UN_USE_ADD_COUPON = "AFFIR_BUY_UN_USE_ADD_COUPON";
        public static final String AFFIR_BUY_MODIFY_INVOCIE = "AFFIR_BUY_MODIFY_INVOCIE";
        public static final String PUBLISH_JUMP_ATTENTION = "PUBLISH_JUMP_ATTENTION";
        public static final String SPEAK_CHANGE_PAGE = "SPEAK_CHANGE_PAGE";
        public static final String SEARCH_RESULT_KEY_WORDS = "SEARCH_RESULT_KEY_WORDS";
        public static final String UPLOAD_SUCCESS = "upload_success";
        public static final String DETAIL_DESTROY = "DETAIL_DESTROY";
        public static final String SEND_VEHICLE_CONTROL_INSTRUCTION = "send_vehicle_control_instruction";
        public static final String TEMP_CLOSE = "temp_close";
        public static final String SYSTEM_SELECT = "SYSTEM_SELECT";
        public static final String EVENT_MY_PUBLIC_LIST_REFRESH_RESULT = "event_my_public_list_refresh_result";
        public static final String EVENT_DETAIL_QUESTION_FOLD = "EVENT_DETAIL_QUESTION_FOLD";
        public static final String EVENT_HOME_BTN = "EVENT_HOME_BTN";
        public static final String EVENT_SYNC_ORDER_STATE = "EVENT_SYNC_ORDER_STATE";
        public static final String EVENT_SYNC_MAIN_TENCE_ORDER_STATE = "EVENT_SYNC_MAIN_TENCE_ORDER_STATE";
        public static final String EVENT_SYNC_UPDATE_CONFIG = "EVENT_SYNC_UPDATE_CONFIG";
        /**
         * Unlike the EVENT_SYNC_* keys around it, whose values repeat their names in capitals,
         * this value is camel case, eventSyncLoansFinish.
         */
        public static final String EVENT_SYNC_LOANS_FINISH = "eventSyncLoansFinish";
        public static final String EVENT_SYNC_WEB_ACTIVITY_IS_DESTROY = "EVENT_SYNC_WEB_ACTIVITY_IS_DESTROY";
        public static final String EVENT_SYNC_PRODUCT_ORDER_STATE = "EVENT_SYNC_PRODUCT_ORDER_STATE";
        public static final String CAR_SELECT = "car_select";
        public static final String CAR_HOME_HEIGHT = "car_home_height";
        public static final String UPDATA_CAR_HOME_ORDER = "updata_car_home_order";
        public static final String CAR_SHOW_SELECT = "car_show_select";
        public static final String PICTURE_REFRESH = "picture_refresh";
        public static final String SELECT_NUMBER = "select_number";
        public static final String SELECT_NUMBER_RN_CALL_BACK = "select_number_rn_call_back";
        public static final String ORDER_REFUND = "ORDER_REFUND";
        public static final String MESSAGE_SETTING = "message_setting";
        /**
         * CHANGE_PILE_NAME has an upper-case value and CHANGE_PILE_MODE a lower-case one, so the
         * pair follows no single spelling rule.
         */
        public static final String CHANGE_PILE_NAME = "CHANGE_PILE_NAME";
        public static final String CHANGE_PILE_MODE = "change_pile_mode";
        public static final String EVENT_IMAGE_CROP = "event_image_crop";
        public static final String SELECT_DELIVERY_CENTER = "select_delivery_center";
        public static final String SELECT_RIGHTS = "select_rights";
        public static final String DELETE_SHIPPING_ADDRESS = "delete_shipping_address";
        public static final String SELECT_STORE_RESULT = "select_store_result";
        public static final String AFFIRM_ORDER_TAB_TYPE = "affirm_order_tab_type";
        public static final String SUPPLEMENT_LP_USER_INFO = "supplement_lp_user_info";
        public static final String NEW_CAR_MODIFY_ORDER = "new_car_modify_order";
        public static final String CAR_ORDER_DETAIL_DELETE = "car_order_detail_delete";
        public static final String BUY_NEW_CAR_MODIFY_ORDER = "buy_new_car_modify_order";
        public static final String EVENT_SEND_SHARE_CHAT = "event_send_share_chat";
        /**
         * The five EVENT_TRANSFER_CAR_* keys share a prefix but are separate values;
         * EVENT_TRANSFER_CAR_BASE is a complete key of its own, and no other value is built from
         * it, since all of them are literals.
         */
        public static final String EVENT_TRANSFER_CAR_OPERATION_SUCCESS = "event_transfer_car_operation_success";
        public static final String EVENT_TRANSFER_CAR_SYSTEM_INVALID = "event_transfer_car_system_invalid";
        public static final String EVENT_TRANSFER_CAR_BASE = "event_transfer_car_base";
        public static final String EVENT_TRANSFER_CAR_RECEIVE_SUCCESS = "event_transfer_car_receive_success";
        public static final String EVENT_TRANSFER_CAR_GNS_UPDATE = "event_transfer_car_gns_update";
        public static final String EVENT_CAR_HOME_API_FAILE = "event_car_home_api_faile";
        public static final String EVENT_ONE_PAGE_CLICK = "event_one_page_click";
        public static final String EVENT_SET_CAR_NO_SUCCESS = "event_set_car_no_success";
        /**
         * EVENT_VERIFIED_USER and EVENT_VERIFIED_USER_NEW are distinct; a listener for the first
         * does not see posts on the second.
         */
        public static final String EVENT_VERIFIED_USER = "EVENT_VERIFIED_USER";
        public static final String EVENT_VERIFIED_USER_NEW = "EVENT_VERIFIED_USER_NEW";
        public static final String EVENT_NEW_MAINTENANCE_TIME = "event_new_maintenance_time";
        public static final String EVENT_DETAIL_CLICK_VOTE = "event_detail_click_vote";
        public static final String EVENT_CIRCLE_FEEDBACK_ITEM_CLICK = "EVENT_CIRCLE_FEEDBACK_ITEM_CLICK";
        public static final String EVENT_UPLOAD_LOG = "EVENT_UPLOAD_LOG";
        /**
         * This is the last event key in the holder; any key added here also becomes a compile-time
         * constant, copied into every class that reads it.
         */
        public static final String EVENT_PUBLISH_DELETE_SUCCESS = "EVENT_PUBLISH_DELETE_SUCCESS";
    }

    /**
     * bundle key
     */
    public static class BundleKey {
        /**
         * Unlike the other keys, these two are not final and share one declaration. Any code can
         * reassign them at run time, and every later reader then sees the new value. References to
         * them are read from the field rather than inlined at compile time.
         */
        public static String PROVINCE_NAME = "province_name", PROVINCE_CODE = "province_code";

        /**
         * This is the only int in BundleKey. Its value 2 equals Const.STATUS_TWO and PCC_NUMBER_2,
         * so an int alone does not reveal which group it came from.
         */
        public static final int LEVEL_TWO = 2;
        /**
         * Hide constructor
         */
        private BundleKey() {
            // Java lets the enclosing Const call this private constructor, and reflection can
            // reach it too, so the throw makes every such attempt fail, and keys are read only
            // statically.
            throw new IllegalStateException("Utility class BUNDLE_KEY");
        }

        /**
         * 省市区，选择的区
         */
        public static final String LOCATION = "location";

        public static final String PAY_PARAMS = "pay_params";

        /**
         * 推送 产品页面 id
         */
        public static final String PUSH_PRODUCTID = "push_productid";
        /**
         * 分享模版
         */
        public static final String SHARE_POSTEN_DATA = "share_posten_data";
        /**
         * 应用场景
         */
        public static final String ST = "st";

        /**
         * 文章id
         */
        public static final String ARTICLE_ID = "articleId";

        /**
         * 安防密码
         */
        public static final String SECURITY_PWD = "security_pwd";

        /**
         * 路由
         */
        public static final String ROUTER = "router";

        /**
         * 用户信息
         */
        public static final String USER_INFO = "user_info";

        /**
         * 登录状态
         */
        public static final String M_ST = "m_st";

        /**
         * 本地验证状态
         */
        public static final String M_PWD_ST = "m_pwd_st";

        /**
         * 免密密码
         */
        public static final String M_PWD = "m_pwd";

        /**
         * 免密header
         */
        public static final String M_CODE = "mCode";

        /**
         * 是否需要验证
         */
        public static final String M_IS_OPEN_FINGERPRINT = "mIsOpenFingerprint";

        /**
         * 是否允许弹窗
         */
        public static final String IS_SHOW_KEY_EMOJI = "is_show_key_emoji";

        /**
         * 是否需要弹键盘
         */
        public static final String IS_SHOW_KEY_BOARD = "is_show_key_board";
        /**
         * 是否首页 安防进入免密
         */
        public static final String HOME_PAGE = "home_page";
        /**
         * 工单号
         */
        public static final String ORDER_ID = "ORDER_ID";

        /**
         * 是否联系人呼车
         */
        public static final String IS_CHECK = "is_check";
        /**
         * 联系人电话
         */
        public static final String CONTACT_PHONE = "contact_phone";
        /**
         * 区分联系人还是车主信息
         */
        public static final String CONTACT_TYPE = "contact_type";
        public static final String VIDEO_URL = "video_url";

        public static final String CAR_CITY = "car_city";
        public static final String CAR_IMG = "car_img";
        public static final String CAR_NAME = "car_name";
        public static final String BLE_CAR_MODEL = "ble_car_model";

        /**
         * This is the same string as EventKey.PRODUCT_ID, and it sits close to PRODUCT_ITEM_ID and
         * PUSH_PRODUCTID; a Bundle entry comes back only under the exact key it was stored with.
         */
        public static final String PRODUCT_ID = "product_id";
        public static final String PRODUCT_ITEM_ID = "product_item_id";
        public static final String ADDRESS = "address";
        /**
         * 完整图片
         */
        public static final String PHOTO_USER = "photo_user";
        /**
         * 发送的接受方
         */
        public static final String TO_ACCOUNT_ID = "to_account_id";
        /**
         * 群组id
         */
        public static final String GROUP_ID = "groupId";
        /**
         * 会话id
         */
        public static final String CONVERSATION_ID = "conversationId";

        public static final String H5_BUSSINESS_TAG = "H5_BUSSINESS_TAG";

        /**
         * BundleKey values mix snake_case, camelCase such as urlPath, and capitals such as
         * H5_BUSSINESS_TAG; Bundle lookups are exact and case sensitive, so retyping a value by
         * hand can miss the stored entry.
         */
        public static final String URL_PATH = "urlPath";
        public static final String SHOP_ID = "shop_id";

        /**
         * ble_safe_token is a different string from EventKey.SAFE_TOKEN, so this bundle key and
         * that event key are independent despite their overlapping names.
         */
        public static final String BLE_SAFE_TOKEN = "ble_safe_token";

        public static final String CATEGORY = "category";
        /**
         * CAR_VIN, CAR_IS_OTA and CAR_VERSION are distinct from VEHICLE_VIN and VEHICLE_VERSION
         * further down; a value put under CAR_VIN is absent when read with VEHICLE_VIN.
         */
        public static final String CAR_VIN = "car_vin";
        public static final String CAR_IS_OTA = "car_is_ota";
        public static final String CAR_VERSION = "car_version";
        public static final String IMGS_AND_VIDEOS = "imgs_and_videos";

        public static final String IMGS_IS_SHOW_ANIM = "imgs_is_show_anim";

        public static final String CHAT_SHARE_MESSAGE = "chatShareMessage";

        public static final String POST_ID = "postId";

        public static final String COMMENT_NUMBER = "comment_number";

        public static final String ATTENTION_FANS = "attention_fans";
        public static final String CONTENT_TYPE = "content_type";

        public static final String NAME_USER = "name_user";

        public static final String CONTACT_NAME = "contact_name";

        public static final String JUMPTYPE = "JUMPTYPE";

        public static final String SEND_CAR_PARAMS = "send_car_params";

        public static final String PUSH_URL = "push_url";

        public static final String HOME_WONDER_INDEX = "home_wonder_index";

        /**
         * LAT and LNG are one of several coordinate key sets here, beside LOCATION_LAT and
         * LOCATION_LON, LATITUDE and LONGITUDE, and M_LAT_LNG; none share a value, so writer and
         * reader must use the same set.
         */
        public static final String LAT = "lat";

        public static final String LNG = "lng";

        public static final String CONFIG_DETAIL = "config_detail";

        public static final String BOOKING_GOLD = "booking_gold";

        /**
         * SEND_CONTENT_ALT further down holds the same send_content string, so both names address
         * one Bundle entry, and whichever put runs last wins.
         */
        public static final String SEND_CONTENT = "send_content";

        public static final String SEND_IMG = "send_img";

        public static final String CAR_ADDRESS = "car_address";

        public static final String CAR_BLE_STATUS = "car_ble_status";

        public static final String CAR_BLE_RSSI = "car_ble_rssi";

        public static final String NOTIFICATION_TITLE = "notification_title";

        public static final String CIRCLE_ID = "circle_id";
        public static final String CIRCLE_NAME = "circle_name";
        public static final String CIRCLE_INFO = "circle_info";
        public static final String BLE_NOT_SUPPORT_TYPE = "ble_not_support_type";
        public static final String SEND_UPDATE_IMG = "SEND_UPDATE_IMG";
        /**
         * 话题详情参数
         */
        public static final String TOPIC = "topic";
        /**
         * TOPIC_MARK's value is a prefix of TOPIC_MARK_NAME's, and TOPIC above equals
         * EventKey.TOPIC; all three are separate bundle keys.
         */
        public static final String TOPIC_MARK = "topicMark";

        /**
         * 文章数据回调
         */
        public static final String TOPIC_MARK_NAME = "topicMark_name";

        public static final String ASSIST_ROUTER = "ASSIST_ROUTER";

        public static final String WEBVIEW_CLOSE = "webview_close";
        /**
         * 点赞和评论删除返回数据
         */
        public static final String POST_SHAREPOSTER_TAG = "POST_SHAREPOSTER_TAG";
        /**
         * 免密类型 是否有值
         */
        public static final String IDCARD_INFO = "idcard_info";
        public static final String LOCATION_LABEL = "LOCATION_LABEL";

        /**
         * The LOCATION_* keys use upper-case values while LAT and LNG use lower case; LOCATION_LON
         * comes before LOCATION_LAT here, which is the reverse of the lat-then-lng order above.
         */
        public static final String LOCATION_LON = "LOCATION_LON";

        public static final String LOCATION_LAT = "LOCATION_LAT";

        public static final String LOCATION_POILD = "LOCATION_POILD";

        public static final String FIN_TYPE = "fin_type";

        public static final String FIN_UPDATE = "fin_update";

        public static final String FIN_OPERATEREQ = "fin_operatereq";

        /**
         * The FIN_* keys share the fin_ prefix; this one switches to camel case after it, as
         * fin_mfaValue, and has to be typed exactly that way.
         */
        public static final String FIN_MFA_VALUE = "fin_mfaValue";

        /**
         * 位置选择标签
         */
        public static final String LOCATION_SELECT = "location_select";

        public static final String SELECT_POSTION = "select_postion";

        public static final String SELECT_DET = "select_det";

        public static final String LOCATION_SEND = "LOCATION_SEND";

        /**
         * PARAMETER and PARAMETER1 to PARAMETER9 are ten generic keys whose names say nothing
         * about their contents, so sender and receiver must agree on what each slot holds and on
         * its type.
         */
        public static final String CAR_NUMBER = "car_number";
        public static final String PARAMETER = "parameter";
        public static final String PARAMETER1 = "parameter1";
        public static final String PARAMETER2 = "parameter2";
        public static final String PARAMETER3 = "parameter3";
        public static final String PARAMETER4 = "parameter4";
        public static final String PARAMETER5 = "parameter5";
        public static final String PARAMETER6 = "parameter6";
        public static final String PARAMETER7 = "parameter7";
        public static final String PARAMETER8 = "parameter8";
        public static final String PARAMETER9 = "parameter9";

        public static final String DELIVERY_CITY_ID = "delivery_city_id";
        public static final String DELIVERY_ID = "delivery_id";
        /**
         * 注册登录标识
         */
        public static final String THIRD_LOGOIN = "THIRD_LOGOIN";

        /**
         * 设置密码页面来源
         */
        public static final String SET_PWD_FROM_TYPE = "set_pwd_from_type";

        /**
         * 身份证号
         */
        public static final String IDCARD_INFO_IS_SETTING = "idcard_info_is_setting";

        public static final String LONGITUDE = "longitude";

        public static final String LATITUDE = "latitude";

        public static final String CAR_RES = "car_res";

        public static final String SEND_QUESTIONS = "send_questions";

        public static final String IS_ACTIVATION = "is_activation";

        /**
         * This value, temp_dynamicinfoRes, is the start of EventKey.TEMP_DYNAMICINFO_RES_BASE's
         * value; the two do not compare equal.
         */
        public static final String TEMP_DYNAMICINFO_RES = "temp_dynamicinfoRes";

        public static final String AB_TYPE = "ab_type";
        //tab 拼装
        public static final String TEMP_ORDER_ID = "TEMP_ORDER_ID";
        public static final String SELECT_SERVICE_CAR = "select_service_car";

        public static final String WEB_URL = "web_url";

        // 跳转RN组件名字
        public static final String EXTRA_RN_COMPONENT_NAME = "extra_rn_component_name";

        // 跳转RN组件所属的Delegate名字
        public static final String EXTRA_RN_DELEGATE_NAME = "extra_rn_delegate_name";

        //穿透参数
        public static final String EXTRA_RN_TOOL_TITLE = "extra_rn_tool_title";

        // 穿透参数 true是黑色，false是白色
        public static final String EXTRA_RN_STATUS_COLOR = "extra_rn_status_color";

        // 启动值
        public static final String START_CODE = "start_code";

        public static final String SPECIAL_ID = "SPECIAL_ID";
        public static final String PUSH_NOTIFICATION_TAG = "push_notification_tag";

        public static final String PAGE_ID = "page_id";

        public static final String CONFIG_ID = "config_id";

        public static final String CAR_TIME = "car_time";

        public static final String MESSAGE_ID = "messageId";

        public static final String CAR_ERROR_CODE = "car_error_code";

        /**
         * The VEHICLE_* keys mix cases inside their values, as vehicle_plateNo shows, and are
         * separate from the CAR_VIN and CAR_VERSION group above.
         */
        public static final String VEHICLE_VIN = "vehicle_vin";
        public static final String VEHICLE_PLATE_NO = "vehicle_plateNo";
        public static final String VEHICLE_VERSION = "vehicle_version";
        public static final String VEHICLE_TRUE = "vehicle_true";

        // 保养常量
        public static final String CAR_VEHICLE_NAME = "car_vehiceName";

        /**
         * CAR_IMGS and CAR_IMG differ by one letter; a value put under one is not found when read
         * with the other.
         */
        public static final String CAR_IMGS = "car_imgs";

        public static final String CAR_TARGET_VERSION = "car_targetVersion";

        // 检车参数
        public static final String CONFIRM_BUY_INFO = "confirm_buy_info";

        public static final String CAR_HOME_VINS = "car_home_vins";
        public static final String CAR_HOME_NUMBER = "car_home_number";

        /*
         *
         * customer center */
        public static final String INTENTION_ID = "intention_id";

        // 订单类型
        public static final String ORDER_TYPE = "order_type";

        public static final String ROUTER_COMMUNITY_POSITION = "router_community_position";

        public static final String IS_JUMP_DETAIL_QU = "IS_JUMP_DETAIL_QU";
        public static final String INTENT_ICON = "intent_icon";
        public static final String IS_CIRCLE = "isCircle";
        public static final String IS_FEEDBACK_CIRCLE = "isFeedbackCircle";
        public static final String COUPON_TYPE = "coupon_type";
        public static final String SERVER_TYPE = "server_type";
        /**
         * This is the same string as SEND_CONTENT, so either name reads and writes the same entry.
         */
        public static final String SEND_CONTENT_ALT = "send_content";
        /**
         * This has the same value as IS_EDIT_FLAG below, so the two names are interchangeable in
         * any Bundle, and a put through one overwrites a value set through the other.
         */
        public static final String IS_EDIT = "is_edit";


        public static final String SEND_QUESTIONS_TITLE = "send_questions_title";
        public static final String QUESTION_HAPPEN_TIME = "questionHappenTime";

        public static final String CATEGORY_ID = "categoryId";
        public static final String IS_IDENTITY_VERI = "isIdentityVeri";

        /**
         * The shipping-address bundle keys here are all distinct strings;
         * ADD_SHIPPING_ADDRESS_FROM_ORDER and ADD_SHIPPING_ADDRESS_ORDER_ADDRESS can both sit in
         * one Bundle without overwriting each other.
         */
        public static final String ROLE_RES = "role_res";
        public static final String CIRCLE_TOPIC_SELECT_INFO = "circle_topic_select_info";
        public static final String INVOICE_BEAN = "invoice_bean";
        public static final String ADD_SHIPPING_ADDRESS_FROM_ORDER = "add_shipping_address_from_order";
        public static final String ADD_SHIPPING_ADDRESS_ORDER_ADDRESS = "add_shipping_address_order_address";
        public static final String ADD_FIRST_SHIPPING_ADDRESS = "add_first_shipping_address";
        public static final String SHIPPING_ADDRESS = "shipping_address";
        public static final String OPTION_TYPE = "option_type";
        // 传参
        public static final String ORDER_BEAN = "order_bean";
        public static final String COLLECTION_PUBLISH = "collection_publish";
        public static final String OPTIONAL_SELECT_BEANS = "optional_select_beans";
        public static final String OPTIONAL_ORDER_ID = "optional_orderId";
        //展示订单
        public static final String OPTIONAL_ORDER_CITY_ID = "optional_order_cityId";
        /**
         * OPTIONAL_SELECT_BEAN and OPTIONAL_SELECT_BEANS above differ only by the final s and are
         * separate entries, so they never collide.
         */
        public static final String OPTIONAL_SELECT_BEAN = "optional_select_bean";
        public static final String SHARE_POSTER_CONTENT = "share_poster_content";
        public static final String PUSH_TYPE = "push_type";
        public static final String EXTRA_INVITER_INFO = "extra_inviter_info";
        public static final String AUTH_MARK = "auth_mark";
        public static final String DATE = "date";
        public static final String LOAN_TYPE = "loan_type";
        public static final String PICK_UP_CAR_INFO = "pick_up_car_info";

        /*address*/
        public static final String M_LAT_LNG = "mLatLng";
        /**
         * M_LAT_LNG1 is a separate entry beside M_LAT_LNG, so two coordinate values can travel in
         * one Bundle without overwriting each other.
         */
        public static final String M_LAT_LNG1 = "mLatLng1";

        public static final String SELECT_SERVICE_LOCATION_PARAMS = "select_service_location_params";

        public static final String PHONE_NUM_TAG = "phone_num_tag";

        public static final String PAY_ORDER_INFO = "pay_order_info";

        /**
         * 0立即使用，1预约
         */
        public static final String OPTION_BRITH = "option_brith";

        /**
         * web 界面的内容
         */
        public static final String WEB_URL_TYPE = "web_url_type";

        public static final String REFUND_ID = "refund_id";

        public static final String REFUND_DETAIL_BEAN = "refund_detail_bean";

        public static final String WECHAT_ST = "wechat_st";

        public static final String WEB_TITLE = "web_title";

        /**
         * PAY_TYPE is a string key, distinct from the int codes PAY_TYPE_ONLINE and
         * PAY_TYPE_OFFLINE in Const; it only names where a value is stored.
         */
        public static final String PAY_TYPE = "pay_type";

        public static final String INSTALL_PROTAL_ID = "install_protal_id";

        /**
         * 提供给3方车钱包的数据
         */
        public static final String ROLE_LIST = "role_list";

        /**
         * 更新图片出传参
         */
        public static final String SEND_UPDATE_BEAN = "SEND_UPDATE_BEAN";

        public static final String IS_ONE_ORDER = "is_one_order";

        // 展示订单
        public static final String BUNDLE_TAG = "bundle_tag";

        public static final String IS_EDIT_FLAG = "is_edit";

        /**
         * 发票
         */
        public static final String INVOICE_TYPE = "invoice_type";

        // PUC详细页面
        public static final String WORKER_ID = "worker_id";

        /**
         * FIN
         */
        public static final String IS_ORDER = "is_order";

        /**
         * The value is_LayerSoft mixes lower and upper case; Bundle keys match exactly, so
         * is_layersoft would be a different entry.
         */
        public static final String IS_LAYER_SOFT = "is_LayerSoft";

        public static final String M_MATERIAL_NUMBER = "mMaterialNumber";

        public static final String M_VEHICLE_IMG = "mVehicleImg";

        public static final String SEND_TUPE_QUESTIONS = "send_tupe_questions";
        public static final String PAY_ORDER_ID = "pay_order_id";
        public static final String PAY_TRADE_ID = "pay_trade_id";
        /**
         * E_ORDER_ID, ORDER_ID, PAY_ORDER_ID, TEMP_ORDER_ID and OPTIONAL_ORDER_ID are all
         * different strings, so each order identifier lives under its own key.
         */
        public static final String E_ORDER_ID = "E_ORDER_ID";
        public static final String SETPHONE_TYPE = "setphone_type";
        public static final String POI_ID = "poiId";
        public static final String IS_CONTINUE_PLAY = "IS_CONTINUE_PLAY";
        public static final String UGC_EDIT_FEEDBACK = "ugcEditFeedback";
        public static final String ROLE_ID = "role_id";
        public static final String ACCOUNT_ID = "accountId";
        public static final String ACTIVITY_ID = "activityId";
        public static final String PHONE_NUM = "phone_num";
        public static final String PLAY_URL = "PLAY_URL";
        /**
         * This equals EventKey.OPTIONAL_SELECT_VARIANT_ID, including the camel-case variantId
         * tail; the two constants are interchangeable wherever only the plain string is compared.
         */
        public static final String OPTIONAL_SELECT_VARIANT_ID = "optional_select_variantId";
    }
    /**
     * The value SHOPPING_CART_SETTLE drops the _TAG that the constant's name carries; code that
     * rebuilds the tag from the name instead of reading the constant gets a different string.
     */
    public static final String SHOPPING_CART_SETTLE_TAG="SHOPPING_CART_SETTLE";
    /**
     * 购物车总数
     */
    public static final int CART_MAX_ITEMS = 40;

    /**
     * 购物车设置默认每页显示商品数量
     */
    public static final int CART_PAGE_SIZE = 10;

    /**
     * 通知提交结算  第一次
     */
    public static final int SETTLE_TYPE_FIRST = 1;
    /**
     * 通知提交结算  第二次
     */
    public static final int SETTLE_TYPE_SECOND = 2;
    /**
     * 当前支付方式
     */
    public static final int PAY_TYPE_ONLINE = 1;
    /**
     * PAY_TYPE_OFFLINE is 0 and PAY_TYPE_ONLINE is 1. 0 is also FLAG_NO, LEVEL_ZERO, STATUS_ZERO
     * and PCC_NUMBER_0, so a bare int does not reveal which of these codes it stands for.
     */
    public static final int PAY_TYPE_OFFLINE = 0;

    /**
     * FLAG_NO and FLAG_YES are ints, while FLAG_TWO further down is the String "2"; FLAG_TWO must
     * be compared with equals against strings and cannot meet these ints in an == test.
     */
    public static final int FLAG_NO = 0;
    public static final int FLAG_YES = 1;

    /**
     * The delivery types are upper-case strings compared by value; a lower-case store arriving
     * from elsewhere would not equal DELIVERY_TYPE_STORE.
     */
    public static final String DELIVERY_TYPE_STORE = "STORE";
    public static final String DELIVERY_TYPE_EXPRESS = "EXPRESS";


    /**
     * pcc编码 匹配单位
     */
    public static final int PCC_NUMBER_0 = 0;
    /**
     * PCC_NUMBER_0 through PCC_NUMBER_2 are 0, 1 and 2 in order, overlapping STATUS_ZERO to
     * STATUS_TWO and BundleKey.LEVEL_TWO in value.
     */
    public static final int PCC_NUMBER_1 = 1;
    public static final int PCC_NUMBER_2 = 2;

    /**
     * Hide constructor
     */
    private Const() {
        // As with the nested holders, the throw keeps even reflective calls from producing a Const
        // object; all members are static.
        throw new IllegalStateException("Utility class Const");
    }
    /**
     * SEPARATOR_FFFE and SEPARATOR_FFFF hold the one-character strings "0" and "1", not the code
     * points their names cite. Those code points are in SEPARATOR_FFFE_VALUE and
     * SEPARATOR_FFFF_VALUE below, and the two pairs never compare equal.
     */
    public static final String SEPARATOR_FFFE = "0";
    public static final String SEPARATOR_FFFF = "1";
    public static final String FLAG_TWO = "2";
    public static final int RESULT_ONE = 1;
    /**
     * DATE_FORMAT_DAY and DATE_FORMAT_MINUTE separate year, month and day with dots, while
     * DATE_FORMAT_SECOND uses dashes and adds seconds. Literal separators must match when parsing,
     * so text written with one pattern does not parse with another.
     */
    public static final String DATE_FORMAT_DAY = "yyyy.MM.dd";
        /**
         * HH is the 24-hour clock and mm is minutes, while MM earlier in the pattern is the month;
         * the case of each letter pair selects the field.
         */
        public static final String DATE_FORMAT_MINUTE = "yyyy.MM.dd HH:mm";

    public static final String DATE_FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";

    public static final String COMMENT_FAVOUR_KEY = "commentFavour";
    public static final String FAVOUR_KEY = "favour";

    public static final String COMMENT_KEY = "comment";

    public static final String NOTICE_KEY = "notice";

    /**
     * LANGUAGE_EN and LANGUAGE_ZH are lower-case two-letter ISO 639 codes, the form
     * Locale.getLanguage() returns, so they compare with equals against that result without any
     * case folding.
     */
    public static final String LANGUAGE_EN = "en";

    public static final String LANGUAGE_ZH = "zh";

    /**
     * 0 取消
     */
    public static final int LEVEL_ZERO = 0;
    /**
     * 1 成功
     */
    public static final int LEVEL_ONE = 1;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    /**
     * STATUS_ZERO through STATUS_FIVE run from 0 to 5 with no gaps, and each name gives only its
     * number. These values overlap LEVEL_ZERO, LEVEL_ONE, FLAG_NO, FLAG_YES and the PCC_NUMBER_*
     * codes.
     */
    public static final int STATUS_ZERO = 0;

    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_FIVE = 5;
    /**
     * Unlike every other field here, this one runs code: it calls M01Application.getInstance3()
     * and getString(R.string.permanent) once, when Const is first initialized, and keeps that text
     * for the rest of the process, so a later language change does not update it. Reading the
     * literal constants does not trigger that initialization, but reading this field does. If the
     * call throws at that point, Const fails with ExceptionInInitializerError, and later uses fail
     * with NoClassDefFoundError.
     */
    public static final String PERMANENT_TEXT = M01Application.getInstance3().getString(R.string.permanent);

    public static final String SEPARATOR_FFFE_VALUE = "\ufffe";
    public static final String SEPARATOR_FFFF_VALUE = "\uffff";

    /**
     * PRODUCT_CODE_240901标识
     */
    public static final int PORDUCT_CODE_ORDER = 240901;
    public static final int CODE_240107 = 240107;
    /**
     * PRODUCT_CODE_ADD 金融订单状态
     */
    public static final int PRODUCT_CODE_ADD = 244002;
    /**
     * 承接中心类型
     */
    public static final String UNDERTAKEN_CENTER_TYPE = "UNDERTAKEN_THE_CENTER";

    /**
     * PAYMENT_FULL and PAYMENT_LOAN, like COMMPANY_TYPE, PERSON_TYPE and INTENTION_TYPE below, are
     * upper-case string codes compared by value. The field COMMPANY_TYPE holds the value COMPANY,
     * so search for both spellings when tracing its uses.
     */
    public static final String PAYMENT_FULL = "FULL";

    public static final String PAYMENT_LOAN = "LOAN";

    public static final String COMMPANY_TYPE = "COMPANY";

    public static final String PERSON_TYPE = "PERSON";

    public static final String INTENTION_TYPE = "INTENTION";

}
