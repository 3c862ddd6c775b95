/*
 * Holds one key, one value and an enabled flag, each set and read through plain accessors with no
 * checks. Until a setter runs, key and value are null and enabled is false.
 */
package app.config3;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * 该类是一个公共 Java Bean，用于存储 key-value 参数的数据。
 */
public class ConfigEntry {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private String value;

    private boolean enabled;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
