/* Stand-in for Matisse (com.zhihu:matisse, not served): why a filter refuses an item, and how to tell the user. */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int TOAST = 0x00, DIALOG = 0x01, NONE = 0x02;

    public final int form;
    public final String message;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
