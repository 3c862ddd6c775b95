/*
 * Supplies the days to a wheel by index, mapping each index to its day text and each day text back
 * to an index.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import com.velveria.oc.m01.rn.bean.PickUpCarTimeBean;

import java.util.List;

/** Adapter of the picker's first wheel: one item per day, shown by its day text. */
public class AttentionFeedFragment implements com.contrarywind.adapter.WheelAdapter {
    private final List<PickUpCarTimeBean> days;

    public AttentionFeedFragment(List<PickUpCarTimeBean> days) {
        this.days = days;
    }

    @Override
    public int getItemsCount() {
        return days.size();
    }

    @Override
    public Object getItem(int index) {
        // An index out of range gives an empty string instead of throwing.
        return index >= 0 && index < days.size() ? days.get(index).getDayStr() : "";
    }

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < days.size(); i++) {
            // Returns the first day whose text equals o, or -1. When two days have equal text,
            // only the first can be found.
            if (days.get(i).getDayStr().equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
