/*
 * Groups the share module's constants into nested holders: app keys, data limits and paths, WeChat
 * transaction kinds, tracking event names, view dimensions, and the int codes for share type,
 * style and orientation. Those int codes are the only values allowed by ShareTypeDef, StyleTypeDef
 * and OrientationDef, so the codes and the annotations must be changed together.
 */
package com.velveria.oc.m01.share.bean;

public class ShareConst {
    /**
     * These keys are not final, and neither is WeChat.TRANSACTION_LINK, so any code can reassign
     * them at runtime and later readers see the new value.
     */
    public static class Key {
        public static String WE_CHAT_MINI_PROGRAM_RELEASE = "WECHAT_MINI_PROGRAM_ID_PLACEHOLDER";
        public static String WE_CHAT_MINI_PROGRAM_DEBUG = "WECHAT_MINI_PROGRAM_ID_PLACEHOLDER";
        public static String WE_CHAT_RELEASE = "WECHAT_RELEASE_APP_ID_PLACEHOLDER";
        public static String WE_CHAT_DEBUG = "WECHAT_DEBUG_APP_ID_PLACEHOLDER";
        public static String DING_DING_RELEASE = "DINGTALK_RELEASE_APP_ID_PLACEHOLDER";
        public static String DING_DING_DEBUG = "DINGTALK_DEBUG_APP_ID_PLACEHOLDER";
    }

    public static class DataParams {
        /**
         * Upper bounds of 50 each for title and description length.
         */
        public static final int SHARE_TITLE_LENGTH_LIMIT = 50;
        public static final int SHARE_DESC_LENGTH_LIMIT = 50;
        public static final String WEI_BO_LI_ACCOUNT = "@示例品牌";

        public static final String BASE_LOG_DIR_START = "/Android/data/";
        public static final String BASE_SHARED_IMG_DIR_END = "/share/";
        public static final String SHARE_FILE_NAME = "lx_share";

        public static final String BUNDLE_SHARE_KEY = "bundle_share_key";
        public static final String BUNDLE_CONFIG_KEY = "bundle_config_key";

        public static final String LI_AUTO_HOST_NAME = "brand.example";

        public static final int DOWNLOAD_IMAGE_WIDTH = 150;
        public static final int DOWNLOAD_IMAGE_HEIGHT = 80;
        /**
         * Evaluates to 32 × 1024 = 32768.
         */
        public static final int DING_MAX_IMAGE_THUMB_DATA_LENGTH = 32 * 1024;
    }

    public static class WeChat {
        public static String TRANSACTION_LINK = "webPage";
        public static final String TRANSACTION_MINI_PROGRAM = "miniProgram";
        public static final String TRANSACTION_IMG = "image";
    }

    public static class Track {
        public static final String CONTENT_CLICK_COPY_URL = "Content_Click_copyUrl";
        public static final String CONTENT_SHARE_WEI_BO = "Content_Share_Weibo";
        public static final String CONTENT_SHARE_WX_FRIENDS = "Content_Share_wxFriends";
        public static final String CONTENT_SHARE_WX_PYQ = "Content_Share_wxPYQ";
        public static final String CONTENT_SHARE_LX_FRIENDS = "Content_Share_lxFriends";
        public static final String CONTENT_SHARE_QQ = "Content_Share_QQ";
        public static final String CONTENT_SHARE_DING = "Content_Share_Ding";
    }

    public static class ViewParams{

        /**
         * VER_COLUMN_COUNT and HOR_GRID_COUNT are counts. The other values are plain sizes, and
         * their unit is set by the code that applies them.
         */
        public final static int VIEW_TITLE_HEIGHT = 44;

        public final static int ITEM_VIEW_WIDTH = 50;
        public final static int ITEM_VIEW_HEIGHT = 74;

        public final static int VER_SIDE_LENGTH = 15;
        public final static int VER_COLUMN_COUNT = 5;

        public final static int HOR_SIDE_LENGTH = 20;

        public final static int HOR_GRID_COUNT = 3;
        public final static int HOR_WIDTH = 245;

    }

    /**
     * ShareBean starts with LINK (0).
     */
    public static class ShareType {
        public final static int LINK = 0;
        public final static int IMAGE = 1;
        public final static int MINI_PROGRAM = 2;
    }

    /**
     * ConfigBean starts with LIGHT (0).
     */
    public static class StyleType {
        public final static int LIGHT = 0;
        public final static int DARK = 1;
    }

    /**
     * These codes start at 1, so 0 is not a valid OrientationDef value. ConfigBean starts with
     * VER.
     */
    public static class Orientation {
        public final static int VER = 1;
        public final static int HOR = 2;
    }
}
