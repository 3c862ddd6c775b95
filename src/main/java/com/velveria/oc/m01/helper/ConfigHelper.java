package com.velveria.oc.m01.helper;

import android.text.TextUtils;

import com.prilania.android.config.AppConfig;

/**
 * The mall's buying settings from the remote config (group "mall"): the sale mode (1: cars are
 * sold through the web sale pages) and the buyer type the plan pages ask for (1: an owner).
 * A missing or non-numeric value reads 0.
 */
public class ConfigHelper {

    private static final ConfigHelper INSTANCE = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return read("mode");
    }

    public int getUserType() {
        return read("userType");
    }

    private static int read(String key) {
        String value = AppConfig.getInstance().getString("mall", key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
