/*
 * Holds one choice for a selectable list: a string value, a selected flag and an identifier that
 * is either an int id or a string typeId, depending on which constructor built it. The interface
 * methods read and write the public fields directly, so both routes always agree.
 */
package com.velveria.oc.view.widget.adapter;

import com.prilania.shield.ChangeQuickRedirect;

public class SelectableOption implements SelectableItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public boolean selected;
    public String typeId;
    public String value;

    /**
     * Leaves typeId null.
     */
    public SelectableOption(int id, String value, boolean selected) {
        this.id = id;
        this.value = value;
        this.selected = selected;
    }

    @Override // com.velveria.oc.view.widget.adapter.SelectableItem
    public boolean isSelected() {
        return this.selected;
    }

    @Override // com.velveria.oc.view.widget.adapter.SelectableItem
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override // com.velveria.oc.view.widget.adapter.SelectableItem
    public String getValue() {
        return this.value;
    }

    /**
     * Leaves id at 0.
     */
    public SelectableOption(String typeId, String value, boolean selected) {
        this.typeId = typeId;
        this.value = value;
        this.selected = selected;
    }
}
