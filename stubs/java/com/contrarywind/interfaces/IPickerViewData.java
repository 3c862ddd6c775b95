// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), not served: an item that names its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
