/*
 * Holds the string and int constants the app passes to the tracking layer as page names, event
 * names, parameter keys and parameter values. They are grouped into nested holder classes by
 * screen or feature. Nothing here runs: every member is a static final literal, so Java inlines
 * each value into the calling code at compile time, and a changed value takes effect only in
 * callers that are recompiled. Many event strings follow an lxzz_<eight
 * digits>_<Category>_<Action>_<target> pattern, and several of those digit runs also appear as the
 * EVENT_ID_ ints below.
 */
package com.prilania.android.tracker;

/**
 * Marked deprecated, so every reference compiles with a deprecation warning; there is no private
 * constructor, so the class can still be instantiated even though it holds only static members.
 */
@Deprecated
public class EventNames {
    /**
     * Values are case-sensitive strings; Page_My_LxFriends and Page_Confirm_CarOrder join two
     * words without an underscore, so a name built by joining capitalised words with underscores
     * would not equal them.
     */
    public static final String PAGE_TOPIC_LIST = "Page_Topic_List";
    public static final String PAGE_TOPIC_SEARCH_RESULT = "Page_Topic_Search_Result";
    public static final String PAGE_VEHICLE_HOME = "Page_Vehicle_Home";
    public static final String PAGE_MY_RELATIONSHIP = "Page_My_Relationship";
    public static final String PAGE_MY_COLLECTION = "Page_My_Collection";
    public static final String PAGE_MY_LX_FRIENDS = "Page_My_LxFriends";
    public static final String PAGE_CONFIRM_CAR_ORDER = "Page_Confirm_CarOrder";
    public static final String PAGE_CASHIER = "Page_Cashier";
    public static final String CAR_DEPOSIT = "Car_Deposit";
    public static final String CAR_BALANCE = "Car_Balance";
    /**
     * appCommunityTop is the one camelCase value among these names, so it cannot be derived from
     * its constant name the way PAGE_CASHIER yields Page_Cashier.
     */
    public static final String APP_COMMUNITY_TOP = "appCommunityTop";
    public static final String RELATIONSHIP_FOLLOW = "Relationship_Follow";
    public static final String RELATIONSHIP_FANS = "Relationship_Fans";
    public static final String SEARCH_CONTENT = "Search_Content";
    public static final String SEARCH_QA = "Search_QA";
    public static final String SEARCH_TOPIC = "Search_Topic";
    public static final String SEARCH_USER = "Search_User";
    public static final String TOPIC_RECOMMEND = "Topic_Recommend";
    /**
     * Holds Topic_latest with a lowercase l, while TOPIC_RECOMMEND holds Topic_Recommend, so the
     * two do not share one casing pattern.
     */
    public static final String TOPIC_LATEST = "Topic_latest";
    public static final String ORDER_VEHICLE = "Order_Vehicle";
    public static final String ORDER_GOODS = "Order_Goods";
    public static final String PAGE_FILL_CAR_INFORMATION = "Page_Fill_Car_Information";
    public static final String PAGE_CONFIGURE_MY_CAR = "Page_Configure_My_Car";
    public static final String PAGE_CHOOSE_CAR_PURCHASE_PLAN = "Page_Choose_Car_Purchase_Plan";
    public static final String PAGE_CHOOSE_LOAN_CHANNEL = "Page_Choose_Loan_Channel";
    public static final String PAGE_LICENSE_OWNER_INFORMATION = "Page_License_Owner_Information";
    /**
     * From here string constants and int event ids alternate; the ints have no string form, so a
     * caller needing the text 10000001 must convert it, and the same digits appear inside strings
     * such as PublishEvents.CLICK_RELEASE_ENTRANCE.
     */
    public static final int EVENT_ID_10000001 = 10000001;
    public static final String PAGE_LICENSE_CITY_AND_DELIVERY_CENTER = "Page_License_City_And_Delivery_Center";
    public static final int EVENT_ID_20000009 = 20000009;
    public static final String PAGE_LOCK_CAR_ORDER_SUCCESS = "Page_Lock_CarOrder_Success";
    public static final int EVENT_ID_50000001 = 50000001;
    /**
     * VIN_KEY and DATA_KEY are short map keys, vin and data, placed among the event ids rather
     * than in PageParamKeys.
     */
    public static final String VIN_KEY = "vin";
    public static final int EVENT_ID_50000002 = 50000002;
    public static final String DATA_KEY = "data";
    public static final int EVENT_ID_61000007 = 61000007;
    /**
     * The android_ names are lowercase snake case, unlike the Page_ names, and cover error and
     * push events.
     */
    public static final String ANDROID_NETWORK_ERROR = "android_network_error";
    public static final int EVENT_ID_20000003 = 20000003;
    public static final String ANDROID_VIDEO_PLAY_ERROR = "android_video_play_error";
    public static final int EVENT_ID_62000001 = 62000001;
    public static final String ANDROID_IMAGE_LOAD_ERROR = "android_image_load_error";
    public static final int EVENT_ID_40000009 = 40000009;
    public static final String ANDROID_PAY_ERROR = "android_pay_error";
    public static final int EVENT_ID_40000010 = 40000010;
    public static final String ANDROID_CLOSE_PUSH_COUNT = "android_close_push_count";
    public static final int EVENT_ID_40000011 = 40000011;
    public static final int EVENT_ID_40000013 = 40000013;
    public static final int EVENT_ID_20000010 = 20000010;
    /**
     * The digits 99900004 also appear inside every InteractiveEvents string.
     */
    public static final int EVENT_ID_99900004 = 99900004;
    /**
     * These three full event strings sit at top level rather than in a group; their digit runs
     * 61000008, 61000009 and 51000006 have no matching EVENT_ID_ constant here.
     */
    public static final String CLICK_PWD_VISIBILITY_SWITCH = "lxzz_61000008_Other_Click_pwdvisswitch";
    public static final String CLICK_SUBMIT_BUTTON = "lxzz_61000009_Other_Click_submitbutton";
    public static final String EXTRA_SEARCH = "lxzz_51000006_Content_Extra_search";

    /**
     * Keys for page-level variables; each value is its constant name in lowercase, and all four
     * end in _pvar.
     */
    public static final class PageParamKeys {
        public static final String PAGE_ID_PVAR = "page_id_pvar";
        public static final String ORDER_STATUS_PVAR = "order_status_pvar";
        public static final String ORDER_TYPE_PVAR = "order_type_pvar";
        public static final String SUB_TAB_PVAR = "sub_tab_pvar";
    }

    /**
     * Each STATUS_n equals n for 0 through 5, so any int from 0 to 5 equals exactly one of these.
     */
    public static final class StatusCodes {
        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
    }

    /**
     * Two event names containing Watch that use the capitalised underscore form rather than the
     * lxzz_ pattern.
     */
    public static final class WatchLoginEvents {
        public static final String OPPO_WATCH_ANDROID_LOGIN = "OPPO_Watch_Android_Login";
        public static final String WATCH_LOGIN_ERROR = "Watch_Login_Error";
    }

    /**
     * TYPE_1 to TYPE_6 are the digit strings 1 to 6, not ints, so a caller holding an int must
     * convert it before comparing with equals.
     */
    public static final class ContentTypeValues {
        public static final String TYPE_1 = "1";
        public static final String TYPE_2 = "2";
        public static final String TYPE_3 = "3";
        public static final String TYPE_4 = "4";
        public static final String TYPE_5 = "5";
        public static final String TYPE_6 = "6";
        /**
         * The c_community_ values are opaque ids; the numbers 4 to 9 in their names are not tied
         * to TYPE_4 through TYPE_6 by any code here.
         */
        public static final String COMMUNITY_TYPE_ID_4 = "c_community_624f74e3a7";
        public static final String COMMUNITY_TYPE_ID_5 = "c_community_65f3c69ca0";
        public static final String COMMUNITY_TYPE_ID_6 = "c_community_209bf01b69";
        public static final String COMMUNITY_TYPE_ID_7 = "c_community_9a42ce8aa4";
        public static final String COMMUNITY_TYPE_ID_8 = "c_community_1964899cdc";
        public static final String COMMUNITY_TYPE_ID_9 = "c_community_ac03944ddc";
    }

    /**
     * Three content click events sharing the 40000003 run and differing only in the final picView,
     * playvideo or link segment.
     */
    public static final class VideoEvents {
        public static final String CLICK_PIC_VIEW = "lxzz_40000003_Content_Click_picView";
        public static final String CLICK_PLAY_VIDEO = "lxzz_40000003_Content_Click_playvideo";
        public static final String CLICK_LINK = "lxzz_40000003_Content_Click_link";
    }

    /**
     * Publishing events spread over several digit runs; the _2 suffixes let CLICK_LOCATION_2,
     * CLICK_CANCEL_2 and CLICK_NEXT_2 coexist with CLICK_LOCATION, CLICK_CANCEL and CLICK_NEXT in
     * other groups, whose values differ.
     */
    public static final class PublishEvents {
        public static final String CLICK_ADD_PIC = "lxzz_40100010_Content_Click_addpic";
        public static final String CLICK_LOCATION_2 = "lxzz_40100010_Content_Click_location";
        public static final String CLICK_RETURN = "lxzz_40100009_Content_Click_return";
        public static final String CLICK_CANCEL_2 = "lxzz_40100010_Content_Click_cancel";
        public static final String CLICK_NEXT_2 = "lxzz_40100003_Content_Click_next";
        public static final String CLICK_RELEASE = "lxzz_40100010_Content_Click_release";
        public static final String CLICK_TAKE_PHOTO = "lxzz_40100005_Content_Click_Takephoto";
        public static final String CLICK_SELECT_PIC_DIRECTORY = "lxzz_40100002_Content_Click_Selectpicdirectory";
        /**
         * Holds the same string as QuestionEvents.CLICK_RELEASE_ENTRANCE_2, so events recorded
         * through either constant carry the same name.
         */
        public static final String CLICK_RELEASE_ENTRANCE = "lxzz_10000001_Content_Click_Releaseentrance";
        public static final String CLICK_POST_COMMENT = "lxzz_62000001_Content_Click_Postcomment";
        public static final String CLICK_COMMENT_AREA_REPLY = "lxzz_62000001_Content_Click_Commentareareply";
        public static final String CLICK_PLAY_PAUSE = "lxzz_40100012_Content_Click_playpause";

        /**
         * BADGE_ID is a c_badge_ id rather than an event name, stored with the publish events.
         */
        public static final String BADGE_ID = "c_badge_13924ab883";
    }

    /**
     * Four events under 40100011; only Searchrecord starts its last segment with a capital.
     */
    public static final class CityEvents {
        public static final String CLICK_DISPLAY_LOCATION = "lxzz_40100011_Content_Click_displaylocation";
        public static final String CLICK_CITY_LIST = "lxzz_40100011_Content_Click_citylist";
        public static final String CLICK_SEARCH_BAR = "lxzz_40100011_Content_Click_searchbar";
        public static final String CLICK_SEARCH_RECORD = "lxzz_40100011_Content_Click_Searchrecord";
    }

    public static final class QuestionEvents {
        /**
         * AUTO_PLAY_VIDEO_2 and _3 below add the lxzz_ prefix and a digit run to the
         * FeedStreamEvents.AUTO_PLAY_VIDEO string.
         */
        public static final String CLICK_REC_ATTENTION = "lxzz_10000003_Other_Click_RecAttention";
        public static final String CLICK_RELEASE_ENTRANCE_2 = "lxzz_10000001_Content_Click_Releaseentrance";
        public static final String CLICK_VP_MENU = "lxzz_10000008_Content_Click_vpmenu";
        public static final String AUTO_PLAY_VIDEO_2 = "lxzz_10000001_FeedStream_AutoPlay_video";
        public static final String AUTO_PLAY_VIDEO_3 = "lxzz_10000003_FeedStream_AutoPlay_video";

        public static final String CLICK_CONTENT_OPEN = "lxzz_40000009_Content_Click_ContentOpen";
        public static final String CLICK_CONTENT_CLOSE = "lxzz_40000009_Content_Click_ContentClose";
        public static final String CLICK_COLLECT = "lxzz_40000009_Content_Click_collect";
        public static final String CLICK_QUESTION_MORE = "lxzz_40000009_Content_Click_questionMore";
        public static final String CLICK_ANSWER_INFO = "lxzz_40000009_Content_Click_answerInfo";
        public static final String CLICK_ICON = "lxzz_20000010_Content_Click_icon";
        public static final String CLICK_ANSWER_QUESTION = "lxzz_40000009_Content_Click_answerQuestion";
        public static final String CLICK_ALL_ANSWER = "lxzz_40000010_Content_Click_allAnswer";
        public static final String CLICK_CHANGE = "lxzz_10000003_Interactive_Click_Change";
        public static final String CLICK_HEADER_01 = "lxzz_10000001_Header_Click_01";
        public static final String CLICK_HEADER_ASK = "lxzz_10000001_Header_Click_ask";

        /**
         * Differs from CLICK_ANSWER_QUESTION only in its digit run, 40000010 against 40000009.
         */
        public static final String CLICK_ANSWER_QUESTION_2 = "lxzz_40000010_Content_Click_answerQuestion";
    }

    /**
     * Slide events for picture carousels; the inline comments split sku slides from vehicle model
     * slides.
     */
    public static final class SkuPicEvents {
        // sku
        public static final String SLIDE_SKU_PIC = "lxzz_51000001_Content_Slide_skupic";
        /**
         * SLIDE_SKU_STYLE_2 uses the 51000001 run while CarConfigEvents.SLIDE_SKU_STYLE uses
         * 51000002, so the two are different strings.
         */
        public static final String SLIDE_SKU_STYLE_2 = "lxzz_51000001_Content_Slide_skustyle";
        // 车型
        public static final String SLIDE_VEHICLE_PIC = "lxzz_51000004_Content_Slide_Vehiclepic";
        public static final String SLIDE_CHANGE_PIC = "lxzz_40000006_Content_Slide_slidechangepic";
    }

    /**
     * The blank-line groups follow digit runs: 10000010, then 51000007, then 20000008 and
     * 40000006, then 40000007 for the payment record, then 51000002 and 51000001, then 51000005.
     */
    public static final class OrderEvents {
        public static final String CLICK_PAY_BOOKING = "lxzz_10000010_Content_Click_Paybooking";
        public static final String CLICK_HELP_ARTICLE = "lxzz_10000010_Content_Click_Helparticle";
        public static final String CLICK_RESERVE_WATCH_CARS = "lxzz_10000010_Content_Click_reservewatchcars";
        public static final String CLICK_UNDERSTAND_AND_BOOK = "lxzz_10000010_Content_Click_Understandandbook";
        public static final String DROP_DOWN_MY_LX_ONE = "lxzz_10000010_Content_DropDown_mylxONE";

        public static final String CLICK_WECHAT_PAY = "lxzz_51000007_Content_Click_WeChatpay";
        public static final String CLICK_ALIPAY = "lxzz_51000007_Content_Click_Alipay";
        public static final String CLICK_CONFIRM_PAYMENT = "lxzz_51000007_Content_Click_confirmpayment";

        /**
         * CLICK_PAY_BOOKING, _2 and _3 differ in digit run and in the casing of Paybooking against
         * PayBooking, so each is a distinct string.
         */
        public static final String CLICK_PAY_BOOKING_2 = "lxzz_20000008_Content_Click_PayBooking";
        public static final String CLICK_CHANGE_CONF = "lxzz_40000006_Content_Click_changeconf";
        public static final String CLICK_MODIFY_CARD_CITY = "lxzz_40000006_Content_Click_Modifycardcity";
        public static final String CLICK_BOOKING_CONTRACT = "lxzz_40000006_Content_Click_Bookingcontract";
        public static final String CLICK_PAY_BOOKING_3 = "lxzz_40000006_Content_Click_Paybooking";
        public static final String CLICK_CANCEL_ORDER = "lxzz_40000006_Content_Click_cancelorder";
        public static final String CLICK_CANCEL_REFUND = "lxzz_40000006_Content_Click_Cancelefund";
        /**
         * This 40000006 string and ShowConfEvents.CLICK_SHOW_CONF under 51000008 share the
         * showconf action but are separate strings.
         */
        public static final String CLICK_SHOW_CONF_2 = "lxzz_40000006_Content_Click_showconf";

        //  缴费记录
        public static final String CLICK_PAYMENT_RECORD = "lxzz_40000007_Content_Click_Paymentrecord";

        public static final String CLICK_CHANGE_SETTING = "lxzz_51000002_Content_Click_Changesetting";
        public static final String CLICK_MODIFY_CARD_CITY_2 = "lxzz_51000002_Content_Click_Modifycardcity";
        public static final String CLICK_BOOKING_AGREEMENT = "lxzz_51000002_Content_Click_Bookingagreement";
        public static final String CLICK_PAY_IMMEDIATELY = "lxzz_51000001_Content_Click_payimmediately";

        public static final String CLICK_TAB_LABEL = "lxzz_51000005_Content_Click_Tablabel";
    }

    /**
     * Single-member group holding the showconf event for the 51000008 run.
     */
    public static final class ShowConfEvents {
        public static final String CLICK_SHOW_CONF = "lxzz_51000008_Content_Click_showconf";
    }

    // 文件埋点
    public static final class DocumentEvents {
        /**
         * Document selection events, both under 51000003.
         */
        public static final String CLICK_SELECT_DOCUMENT_TYPE = "lxzz_51000003_Content_Click_Selectdocumenttype";
        public static final String CLICK_NEXT = "lxzz_51000003_Content_Click_next";
    }

    /**
     * Question publishing events use 40000011 and note publishing events 40000013; CLICK_ADD_PIC
     * here differs from PublishEvents.CLICK_ADD_PIC, which uses 40100010.
     */
    public static final class QuestionPublishEvents {
        public static final String CLICK_CANCEL = "lxzz_40000011_Content_Click_cancel";
        public static final String CLICK_SEARCH = "lxzz_40000011_Content_Click_search";
        public static final String CLICK_PUBLISH = "lxzz_40000011_Content_Click_publish";
        public static final String CLICK_ADD_QUESTION = "lxzz_40000011_Content_Click_addQuestion";
        public static final String CLICK_SEARCH_RESULT = "lxzz_40000011_Content_Click_searchResult";

        public static final String CLICK_CANCEL_NOTE = "lxzz_40000013_Content_Click_cancel";
        public static final String CLICK_ADD_PIC = "lxzz_40000013_Content_Click_addpic";
        public static final String CLICK_PUBLISH_NOTE = "lxzz_40000013_Content_Click_publish";
    }

    /**
     * Pairs a slide on a picture with a click on the matching option for exterior, wheel, interior
     * and seats, then a confirm; the last two constants use 51000002 rather than 51000011.
     */
    public static final class CarConfigEvents {
        public static final String SLIDE_EXTERIOR_PIC = "lxzz_51000011_Content_Slide_Exteriorpicslide";
        public static final String CLICK_EXTERIOR_COLOR = "lxzz_51000011_Content_Click_Exteriorcolor";
        public static final String SLIDE_WHEEL_PICTURE = "lxzz_51000011_Content_Slide_Wheelpicture";
        public static final String CLICK_WHEEL_TYPE = "lxzz_51000011_Content_Click_Wheeltype";
        public static final String SLIDE_INTERIOR_PIC = "lxzz_51000011_Content_Slide_Interiorpic";
        public static final String CLICK_INTERIOR_COLOR = "lxzz_51000011_Content_Click_Interiorcolor";
        public static final String SLIDE_SEAT_LAYOUT_PIC = "lxzz_51000011_Content_Slide_Seatlayoutpic";
        public static final String CLICK_NUMBER_OF_SEATS = "lxzz_51000011_Content_Click_Numberofseats";
        public static final String CLICK_CONFIRM_RESERVATION = "lxzz_51000011_Content_Click_Confirmreservation";

        public static final String CLICK_PIC_2 = "lxzz_51000002_Content_Click_pic";
        public static final String SLIDE_SKU_STYLE = "lxzz_51000002_Content_Slide_skustyle";
    }

    public static final class CustomerServiceEvents {
        /**
         * The only customer service event, under 60000024.
         */
        public static final String CLICK_ONLINE_CUSTOMER_BUTTON = "lxzz_60000024_Content_Click_Onlinecustomerbutton";
    }

    /**
     * Six interactive events sharing 99900004; only Collection and Report start their last segment
     * with a capital.
     */
    public static final class InteractiveEvents {
        public static final String CLICK_LIKE = "lxzz_99900004_Interactive_Click_like";
        public static final String CLICK_COMMENT = "lxzz_99900004_Interactive_Click_comment";
        public static final String CLICK_COLLECTION = "lxzz_99900004_Interactive_Click_Collection";
        public static final String CLICK_REPORT = "lxzz_99900004_Interactive_Click_Report";
        public static final String CLICK_ATTENTION = "lxzz_99900004_Interactive_Click_attention";
        public static final String CLICK_DELETE = "lxzz_99900004_Interactive_Click_delete";
    }

    /**
     * 帖子/问题详情
     */
    public static final class ContentClickEvents {
        /**
         * Values in this group drop the lxzz_ prefix and digits, using Category_Action_target, and
         * the group also holds two ids, COMMUNITY_CARD_ID and COMMUNITY_PAGE_ID_2.
         */
        public static final String PLAY_VIDEO_PERCENT = "Content_Play_video_percent"; // 视频进度
        public static final String COMMUNITY_CARD_ID = "c_community_9ec1cfa9e8";

        public static final String CLICK_PIC = "Content_Click_pic";
        public static final String CLICK_PIC_VIEW = "Content_Click_picView";
        public static final String CLICK_VIDEO = "Content_Click_video";
        public static final String CLICK_FOLLOW = "Content_Click_follow";
        public static final String CLICK_MORE = "Content_Click_more";
        public static final String CLICK_PIC_AVATAR = "Content_Click_picAvatar";
        public static final String CLICK_LIKE = "Content_Click_like";

        public static final String CLICK_TOPIC = "Content_Click_topic";
        public static final String CLICK_LOCATION = "Content_Click_location";

        public static final String COMMENT_CLICK_ALL = "Content_Comment_Click_all";
        public static final String SEND_COMMENT = "Content_Send_comment";

        /**
         * Uses a p_community_ prefix where the card ids use c_community_; the top-level
         * COMMUNITY_PAGE_ID is a different p_community_ string.
         */
        public static final String COMMUNITY_PAGE_ID_2 = "p_community_35820dfe17";
    }

    /**
     * Same short form as ContentClickEvents, so one action yields a different string per context,
     * for example FeedStream_Click_like against Content_Click_like.
     */
    public static final class FeedStreamEvents {
        public static final String SHOW_CARD = "FeedStream_Show_card";
        public static final String CLICK_LIKE = "FeedStream_Click_like";
        public static final String CLICK_COMMENT = "FeedStream_Click_comment";
        /**
         * Its value holds a Slide action, FeedStream_Slide_pic, so the recorded name says slide
         * whatever the field name says.
         */
        public static final String CLICK_PIC = "FeedStream_Slide_pic";
        public static final String CLICK_PIC_AVATAR = "FeedStream_Click_picAvatar";
        public static final String CLICK_VIDEO = "FeedStream_Click_video";
        public static final String CLICK_PIC_VIEW = "FeedStream_Click_picView";

        public static final String CLICK_MORE = "FeedStream_Click_more";

        /**
         * 视频加载
         */
        public static final String VIDEO_LOAD = "android_video_load";
        /**
         * Has no lxzz_ prefix, unlike the QuestionEvents variants; VIDEO_LOAD above uses the
         * android_ form instead.
         */
        public static final String AUTO_PLAY_VIDEO = "FeedStream_AutoPlay_video";
        public static final String FEED_CARD_ID = "c_community_2dbe5fd4dc";

        public static final String CLICK_LOCATION = "FeedStream_Click_location";
        public static final String CLICK_TOPIC = "FeedStream_Click_topic";
    }

    /**
     * SEND_COMMENT here, ContentClickEvents.SEND_COMMENT and CommentWriteEvents.SEND are three
     * separate strings for sending a comment.
     */
    public static final class CommentEvents {
        public static final String SEND_COMMENT = "Comment_Send_comment";

        public static final String CLICK_PIC_AVATAR = "Comment_Click_picAvatar";
        public static final String CLICK_LIKE = "Comment_Click_like";
        public static final String REPLY_COMMENT = "Comment_Reply_comment";
        public static final String CLICK_MORE = "Comment_Click_more";
    }

    public static final class SearchGuideEvents {

        /**
         * The only search guide event.
         */
        public static final String CLICK_HISTORY = "SearchGuide_Click_history";
    }

    public static final class TopicListEvents {
        public static final String CLICK_HISTORY = "TopicList_Click_history";
        public static final String CLICK_RECOMMEND = "TopicList_Click_recommend";

        /**
         * CLICK_CREATE and CLICK_RESULT carry a TopicSearch prefix though they sit in
         * TopicListEvents.
         */
        public static final String CLICK_CREATE = "TopicSearch_Click_create";
        public static final String CLICK_RESULT = "TopicSearch_Click_result";
    }

    public static final class CommentWriteEvents {
        /**
         * Lowercase snake case values, unlike the capitalised names of the other groups.
         */
        public static final String WRITE_CLICK = "comment_write_click";
        public static final String SEND = "comment_send";
    }

    public static final class OperationBannerEvents {
        /**
         * A single banner click event in lowercase snake case.
         */
        public static final String OPERATION_BANNER_CLICK = "operation_banner_click";
    }

    /**
     * Refresh type values, all lowercase and ending in _refresh.
     */
    public static final class RefreshTypes {
        public static final String NEWEST_REFRESH = "newest_refresh";
        public static final String QUESTION_REFRESH = "question_refresh";
        public static final String VIDEO_REFRESH = "video_refresh";
        public static final String ESSENCE_REFRESH = "essence_refresh";
        public static final String KOUBEI_REFRESH = "koubei_refresh";
    }

    /**
     * More top-level page names placed after the nested groups; COMMUNITY_PAGE_ID is the only
     * p_community_ id at this level.
     */
    public static final String PAGE_COMMUNITY_HOME = "Page_Community_Home";
    public static final String PAGE_ALBUM_DETAIL = "Page_Album_Detail";
    public static final String PAGE_QUESTION_DETAIL = "Page_Question_Detail";
    public static final String PAGE_CONTENT_DETAIL = "Page_Content_Detail";
    public static final String PAGE_SEARCH_RESULT = "Page_Search_Result";
    public static final String COMMUNITY_PAGE_ID = "p_community_9b3ebd2e2c";
    public static final String PAGE_MY_ORDER = "Page_My_Order";
    public static final String PAGE_COMMENT_DETAIL = "Page_Comment_Detail";
    public static final String PAGE_PUBLISH_QUESTION = "Page_Publish_Question";
    public static final String PAGE_PUBLISH_NOTE = "Page_Publish_Note";
}
