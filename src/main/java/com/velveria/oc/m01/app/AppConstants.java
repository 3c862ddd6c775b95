package com.velveria.oc.m01.app;

/**
 * Share and login settings of the WeChat and Weibo platforms (read into LXEnvConfigManager by
 * MainApplication.initShareConfig) and the WeChat mini program that shares open.
 * The app ids are issued per app by the platforms; none is held in this source, so they are empty
 * and the platform SDKs report an unregistered app.
 */
public final class AppConstants {

    public static final String WECHAT_APP_ID = "";
    /** App id used for payment and sharing in official production. */
    public static final String WECHAT_PAY_APP_ID = "";
    /** Mini program original id (gh_…) of official production. */
    public static final String WECHAT_ORIGIN_ID = "";
    /** Mini program id of the test environments. */
    public static final String WECHAT_MINA_ID = "";
    public static final String MINI_PROGRAM_USER_NAME = WECHAT_ORIGIN_ID;
    public static final String WECHAT_SCOPE = "snsapi_userinfo";

    public static final String WEIBO_APP_KEY = "";
    public static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";

    /** The order modules the payment-success page reads (order detail's modules query). */
    public static final String ORDER_DETAIL_QUERY = "transaction,delivery,memos";

    private AppConstants() {
    }
}
