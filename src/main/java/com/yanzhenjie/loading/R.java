package com.yanzhenjie.loading;

public final class R {

    private R() {
    }

    public static final class layout {

        public static final int loading_wait_dialog = 0x7f0d0325;

        private layout() {
        }
    }

    public static final class string {

        public static final int loading_default_messsage = 0x7f1208d3;

        private string() {
        }
    }

    public static final class style {

        public static final int loadingDialog = 0x7f1303e0;

        public static final int loadingDialog_Loading = 0x7f1303e1;

        private style() {
        }
    }

    /**
     *  View 的 resource id
     */
    public static final class id {

        public static final int loading_tv_message = 0x7f0a05bb;

        public static final int loading_view = 0x7f0a05bc;

        private id() {
        }
    }
}
