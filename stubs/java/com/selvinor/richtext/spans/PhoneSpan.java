/*
 * Stand-in for the rich-text library (com.selvinor.richtext), which no registry serves: a phone
 * number link in the text.
 */
package com.selvinor.richtext.spans;

import android.text.style.URLSpan;

public class PhoneSpan extends URLSpan {
    private final String phoneNumber;

    public PhoneSpan(String phoneNumber) {
        super("tel:" + phoneNumber);
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
