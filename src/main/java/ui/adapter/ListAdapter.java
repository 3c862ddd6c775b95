/*
 * Wheel adapter over a list, exposing its size, items and indexes directly from the list.
 */
package ui.adapter;

import java.util.List;

public class ListAdapter<T> implements com.contrarywind.adapter.WheelAdapter {
    private List<T> items;

    public ListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes return an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
