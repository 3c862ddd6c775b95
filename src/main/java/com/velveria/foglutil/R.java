package com.velveria.foglutil;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886401;

        private string(){}
    }
}
