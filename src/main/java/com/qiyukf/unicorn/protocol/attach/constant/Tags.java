/*
 * Collects the JSON key strings shared by the protocol templates, such as ID and TYPE used by the
 * request templates. Interface fields are implicitly public static final, so each value is a
 * compile-time constant. That lets it appear in annotations like @JsonField(Tags.TYPE), and it is
 * copied into every class that uses it. Changing a value therefore means recompiling those
 * classes, and because JSON keys are case-sensitive, the new string must match the peer exactly.
 */
package com.qiyukf.unicorn.protocol.attach.constant;

public interface Tags {
    /**
     * Values follow no single naming style (lowercase run together, camelCase, snake_case, upper
     * case), so copy the exact string rather than deriving it from the constant's name.
     */
    String VALUE = "value";
    String TYPE = "type";
    String ID = "id";
    String NAME = "name";
    String SESSION_ID = "sessionid";
    String PARENT_SESSION_ID = "parentSessionId";
    String STAFF_ID = "staffid";
    String USER_ID = "userid";
    String USER = "user";
    String FOREIGN_ID = "foreignid";
    String FROM_PAGE = "fromPage";
    String FROM_IP = "fromIp";
    String FROM_CUSTOM = "fromCustom";
    String FROM_USER = "fromUser";
    String MSG_ID = "msgId";
    /**
     * MSG_ID_CLIENT and UN_READ_MSG_ID_CLIENT differ only in the case of one letter, "msgidClient"
     * against "msgIdClient". They are distinct keys and must not be swapped.
     */
    String MSG_ID_CLIENT = "msgidClient";
    String MSG_ID_LIST = "msgidList";
    String UN_READ_MSG_ID_CLIENT = "msgIdClient";
    String CONTENT = "content";
    String EVALUATION = "evaluation";
    String EVALUATE = "evaluate";
    String CODE = "code";
    String IMID = "imid";
    String REMARKS = "remarks";
    String WELCOMETEMPLATEID = "welcomeTemplateId";
    String ENTRY_ID = "entryid";
    String GROUP_ID = "groupid";
    String GROUP_NAME = "groupname";
    String APP_KEY = "appKey";
    String ENTRIES = "entries";
    String LOGO = "logo";
    String LEVEL = "level";
    String INPUTSWITCH = "inputSwitch";
    String SORT_BY = "sortBy";
    String ENTRANCECHANGED = "entranceChanged";
    String LANGUAGE = "language";
    String RICH_MESSAGE = "richmessage";
    String MESSAGE = "message";
    String EXCHANGE = "exchange";
    String CMD = "cmd";
    String EXT = "ext";
    String USER_INFO = "userinfo";
    String FROM_TYPE = "fromType";
    String FROM_SUB_TYPE = "fromSubType";
    String FROM_ACCOUNT = "fromAccount";
    String FROM_TITLE = "fromTitle";
    /**
     * The PRODUCT_ constants map to short generic keys, so "url", "title" and "desc" are the same
     * strings any other object would use. The key alone does not mark a field as a product field.
     */
    String PRODUCT_URL = "url";
    String PRODUCT_TITLE = "title";
    String PRODUCT_DESC = "desc";
    String PRODUCT_PICTURE = "picture";
    String PRODUCT_SHOW = "show";
    String PRODUCT_ID = "bundleid";
    String PRODUCT_NOTE = "note";
    String PRODUCT_PRICE = "price";
    String PRODUCT_IMAGETAG = "pictureLink";
    String PRODUCT_GOODS_ID = "goodsId";
    String PRODUCT_GOODS_CNAME = "goodsCName";
    String PRODUCT_GOODS_CID = "goodsCId";
    String PRODUCT_CARD_TYPE = "cardType";
    String PRODUCT_ACTION_TEXT = "actionText";
    String PRODUCT_ACTION_TEXT_COLOR = "actionTextColor";
    String PRODUCT_CUSTOM_FIELD = "productCustomField";
    String PRODUCT_ACTION_SEND_USER = "sendByUser";
    String PRODUCT_INTENT = "intent";
    String PRODUCT_TEMPLATE = "template";
    String STAFF_NAME = "staffname";
    /**
     * STAFF_ICON is stored under "iconurl", one of several constants whose name does not spell its
     * value; search by value when tracing a key seen in a message.
     */
    String STAFF_ICON = "iconurl";
    String STAFF_TYPE = "stafftype";
    String ORDER = "order";
    String IS_VALID = "isValid";
    String ENTRY_POSITION = "kfEntryPosition";
    String SESSIONTRANSFERSWITCH = "session_transfer_switch";
    String ROBOT_SHUNT_SWITCH = "robotShuntSwitch";
    String SENDINGRATE = "sendingRate";
    String VERSION = "version";
    String DEVICE_ID = "deviceid";
    String BEFORE = "before";
    String START_TIME = "startTime";
    String END_TIME = "endTime";
    String QUESTION_TYPE = "question_type";
    String EVALUATOR_IS_RE_START = "evaluator_is_re_start";
    String MATCHED_QUESTION = "matched_question";
    String ORIGINAL_QUESTION = "original_question";
    /**
     * OLD_SESSIONID is "old_sessionid", SESSION_ID is "sessionid" and MSG_SESSION_ID is
     * "msgSessionId", so each session key has its own spelling.
     */
    String OLD_SESSIONID = "old_sessionid";
    String QUESTION = "question";
    String PHONE_MODEL = "phoneModel";
    String KFINFO = "kefu";
    String MESSAGEID = "messageId";
    String STATUS = "status";
    String QUESTION_ID = "questionid";
    String YX_ID = "yxId";
    String IS_CLICK_REREQUEST = "isclickrerequest";
    String AUTH_TOKEN = "authToken";
    String RESULT = "result";
    String EVALUATION_SETTING = "evaluation_setting";
    String EVALUATION_REMARKS = "evaluation_remarks";
    String EVALUATION_SUCCESS = "evaluation_success";
    String EVALUATION_TIMEOUT = "evaluation_timeout";
    String ENABLE_EVALUATION_MUTTIMES = "enable_evaluation_muttimes";
    String OPERATOR_ENABLE = "operator_enable";
    String OPERATOR_HINT_DESC = "operator_hint_desc";
    String AUDIT_RESULT = "auditResult";
    String SPKF = "spkf";
    String IS_OPEN = "is_open";
    String PUSH_TOKEN = "push_token";
    String TRANSFERRGTYPE = "transferRgType";
    String BUTTON_TYPE = "button_type";
    String QTYPE = "qtype";
    String STAFFREADSWITCH = "staffReadSwitch";
    String MESSAGEINVITE = "messageInvite";
    String URLFILTER = "urlFilter";
    // 消息开始时间
    String MSG_TIMESTAMP = "msgTimestamp";
    String MSG_SESSION_ID = "msgSessionId";
    // 关联会话type
    String RELATED_SESSION_TYPE = "related_session_type";
    /**
     * ISEVALUATOR and CHECK_BOX_IS_DONE use upper-case values equal to their names, while isSubmit
     * and isEco keep lower camel case in both name and value.
     */
    String ISEVALUATOR = "ISEVALUATOR";
    String REAL_STAFF_ID = "realStaffid";
    String IN_QUEUE_NOTIFY = "inqueueNotify";
    String TRASH_WORDS = "trashWords";
    String CHECK_BOX_IS_DONE = "CHECK_BOX_IS_DONE";
    String isSubmit = "isSubmit";
    String isEco = "isEco";
    String USER_NAME = "userName";
    String TIME = "time";
    String DELETE_TYPE = "dType";
    String ANSWER_TYPE = "answer_type";
    /**
     * The PORDUCT_ prefix is spelled this way on all the order keys, here and further down, and
     * code refers to these names exactly as written.
     */
    String PORDUCT_ORDER_STATUS = "orderStatus";

    // 机器人
    String BOT = "bot";
    String PRE_INQUIRY_FORM_ID = "preInquiryFormId";
    String PRE_INQUIRY_FORM = "isPreInquiryForm";
    String PRE_FORM_ID = "formId";
    String PRE_FORM_FIELDS = "formFieldInfos";
    String TEMPLATE_NAME = "templateName";
    String TASK_ID = "taskId";
    String SESSION_TIMEOUT_SWITCH = "session_timeout_switch";
    String SESSION_END_SWITCH = "session_end_switch";
    String SESSION_OPEN_SWITCH = "session_open_switch";
    String SESSION_TRANSFER_ROBOT_SWITCH = "session_transfer_robot_switch";
    String ROBOTID = "robotId";
    String SHUNTID = "shuntId";
    String IS_OPEN_CUSTOM_PRODUCT = "isOpenCustomProduct";
    String PORDUCT_ORDER_ID = "orderId";
    String PORDUCT_ORDER_COUNT = "orderCount";
    String PORDUCT_PAY_MONEY = "payMoney";
    String PORDUCT_ORDER_TIME = "orderTime";
    String PORDUCT_ACTIVITY = "activity";
    String PORDUCT_ACTIVITY_HREF = "activityHref";
    String PORDUCT_ORDERSKU = "orderSku";
    String FORCECHANGEENTRANCE = "forceChangeEntrance";
    String WORKSHEET_TMP = "workSheetTemplateVo";

    String ANSWER_FLAG = "answer_flag";
    String ANSWER_LIST = "answer_list";
    String ANSWER = "answer";
    String ANSWER_LABEL = "answer_label";
    String ANSWER_CNT = "answer_cnt";
    // 显示评价按钮
    String SESSION_EVALUATION_IS_OPEN = "show_evaluation_button";

    String SHOPCODE = "shopCode";
    String SHOP = "shop";

    String VIDEO_VERSION = "videoVersion";
    String SESSION_STAGE = "sessionStage";
    String VIDEO_CALL_QUEUE_NUM = "videoCallQueueNum";

    // 首次新加的快捷入口
    String FIRST_SHORTCUT = "FIRST_SHORTCUT";
    // 是否显示过快捷入口
    String IS_AREADY_SHOW_QUICK = "isAlreadyShowQuickEntry";
    String SETTING = "setting";
    /**
     * SHOW_EVALUATION_BUTTON ("showEvaluationButton") and SESSION_EVALUATION_IS_OPEN
     * ("show_evaluation_button") are separate keys in different casing styles, and each must be
     * used where its own field expects it.
     */
    String SHOW_EVALUATION_BUTTON = "showEvaluationButton";
    String SHOW_NUM = "showNum";
}
