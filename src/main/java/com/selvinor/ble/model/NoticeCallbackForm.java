package com.selvinor.ble.model;

/**
 * Body of noticeCallback: the receipt the app sends for a key notice (key refreshed, key cleared),
 * whether it was handled and a note.
 */
public class NoticeCallbackForm {

    private boolean success;
    private String message;

    public NoticeCallbackForm(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
