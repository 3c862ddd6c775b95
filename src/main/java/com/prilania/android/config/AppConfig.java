package com.prilania.android.config;

/**
 * Reads of the app's config center (ConfigManager's groups): by group and key, or by "group.key".
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String keys) {
        return ConfigManager.getInstance().getStringByKey(keys);
    }

    public String getString(String group, String key) {
        return ConfigManager.getInstance().getString(group, key);
    }

    public Object getValue(String group, String key) {
        return ConfigManager.getInstance().getValue(group, key);
    }
}
