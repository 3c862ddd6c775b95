package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

/**
 * Forms a tree of picker entries: each has a title and a value list of child PickerBean entries,
 * which stays null if never set.
 */
public class PickerBean{
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private List<PickerBean> value;

    public String getTitle() {
        return title;
    }

    public List<PickerBean> getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(List<PickerBean> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return title;
    }
}
