package com.velveria.oc.m01.view.widget.adapter;

/** One choice of a selection list: its code (type), the text shown (value) and whether it is chosen. */
public class OptionItem {
    private final int type;
    private final String value;
    private boolean selected;

    public OptionItem(int type, String value, boolean selected) {
        this.type = type;
        this.value = value;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
