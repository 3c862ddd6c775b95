package com.huawei.hms.nearby;

public final class R {
    private R() {
    }

    public static final class ViewId {
        public static final int enable_service_text = 2131362430;

        private ViewId() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131100109;
        public static final int emui_color_gray_10 = 2131100110;
        public static final int emui_color_gray_7 = 2131100111;

        private color() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131558457;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886401;
        public static final int hms_apk_not_installed_hints = 2131887752;
        public static final int hms_bindfaildlg_message = 2131887753;
        public static final int hms_bindfaildlg_title = 2131887754;
        public static final int hms_confirm = 2131887755;
        public static final int hms_is_spoof = 2131887756;
        public static final int hms_spoof_hints = 2131887758;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131951871;

        private style() {
        }
    }
}
