/*
 * Contract for an entry with a string value and a changeable selected flag.
 */
package com.velveria.oc.view.widget.adapter;

public interface SelectableItem {
    String getValue();

    boolean isSelected();

    void setSelected(boolean selected);
}
