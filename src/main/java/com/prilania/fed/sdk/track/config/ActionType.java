/*
 * Lists the auto-collected action types, each pairing a numeric code returned by value() with a
 * text description.
 */
package com.prilania.fed.sdk.track.config;

/**
 * 自动采集的行为类型：编号与描述。
 */
public enum ActionType {
    /**
     * Codes in the 1000xx range cover start, memory, page-load, variable, click and page start or
     * end actions. Codes in the 2000xx range cover app errors, ANR errors and feedback.
     */
    APPSTAET_ACTION_TYPE(100001, "app_start"),
    MEMORY_ACTION_TYPE(100002, "app_memory"),
    PAGE_DATA_LOADED(100003, "page_data_loaded"),
    VARIABLE_APP(100004, "variable_app"),
    VARIABLE_DEVICE(100005, "variable_device"),
    CLICK_ACTION_TYPE(100006, "app_click"),
    PAGE_START(100007, "page_start"),
    PAGE_END(100008, "page_end"),
    ERROR_ACTION_TYPE(200001, "app_error"),
    ANR_ERROR(200002, "anr_error"),
    FEEDBACK_ERROR(200003, "feedback");

    private final int value;
    private final String description;

    ActionType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int value() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
