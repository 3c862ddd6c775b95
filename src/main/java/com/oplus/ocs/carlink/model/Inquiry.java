/*
 * Holds one inquiry as a type, a message string and an optional params string, with getters,
 * setters and a readable toString. Every field is plain mutable state that is never validated.
 * @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public class Inquiry {
    private InquiryType type;
    /**
     * Starts as an empty string, so the one-argument constructor leaves no null message; passing
     * null to a constructor or setter still stores null.
     */
    private String message = "";
    /**
     * Stays null unless the three-argument constructor or setParams supplies it; toString then
     * prints params='null' inside quotes.
     */
    private String params = null;

    public Inquiry(InquiryType type) {
        this.type = type;
    }

    public Inquiry(InquiryType type, String message) {
        this.type = type;
        this.message = message;
    }

    public Inquiry(InquiryType type, String message, String params) {
        this.type = type;
        this.message = message;
        this.params = params;
    }

    public String getMessage() {
        return message;
    }

    public String getParams() {
        return params;
    }

    public InquiryType getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setType(InquiryType type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "Inquiry{" +
                "type=" + type +
                ", message='" + message + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
