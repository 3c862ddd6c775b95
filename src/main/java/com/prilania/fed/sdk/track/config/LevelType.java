/*
 * Defines the log levels as the string codes written into records; for example, value() on
 * ERROR_LEVEL returns "200".
 */
package com.prilania.fed.sdk.track.config;

/**
 * 日志级别：错误 200、行为 100、系统 300、业务 400、页面 101、事件 102。
 */
public enum LevelType {
    ERROR_LEVEL("200"),
    BEHAVIOR_LEVEL("100"),
    SYSTEM_LEVEL("300"),
    BUSINESS_LEVEL("400"),
    PAGE_LEVEL("101"),
    EVENT_LEVEL("102");

    private final String value;

    LevelType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
