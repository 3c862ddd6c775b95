/*
 * Pairs any object with a string tag in a mutable holder. Both values come from the constructor,
 * the setters can replace them, and null is accepted for either.
 */
package com.velveria.oc.view.widget.adapter;

import com.prilania.shield.ChangeQuickRedirect;

public class TaggedData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Object data;
    private String tag;

    public TaggedData(Object data, String tag) {
        this.data = data;
        this.tag = tag;
    }

    public Object getData() {
        return this.data;
    }

    public String getTag() {
        return this.tag;
    }

    public void setData(Object obj) {
        this.data = obj;
    }

    public void setTag(String str) {
        this.tag = str;
    }
}
