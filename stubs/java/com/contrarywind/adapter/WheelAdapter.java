// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), not served: the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
