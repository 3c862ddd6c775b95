/*
 * Tests that LXPickerViewManager applies picker props in whatever order JS sends them. Selection
 * and colour arrive before any items, yet must still take effect once the items are set. The view
 * is built through createViewInstance with a themed context over a bare BridgeReactContext.
 */
package com.prilania.android.rn.view.picker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.reactnativecommunity.picker.ReactPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** RN picker view (LXPickerView): JS props set its items, colour and selection in any order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LXPickerViewManagerTest {

    @Test
    public void propsInAnyOrderGiveTheItemsTheirColourAndTheStagedSelection() {
        BridgeReactContext react = new BridgeReactContext(RuntimeEnvironment.getApplication());
        LXPickerViewManager manager = new LXPickerViewManager();
        ReactPicker picker = manager.createViewInstance(new ThemedReactContext(react, RuntimeEnvironment.getApplication()));

        // Index 2 is set before any items exist. It must be kept and applied to the third item,
        // "10:00", once the list arrives.
        manager.setSelectedIndex(picker, 2);
        manager.setColor(picker, Color.RED);
        manager.setItems(picker, JavaOnlyArray.of(JavaOnlyMap.of("label", "08:00"), JavaOnlyMap.of("label", "09:00"),
                JavaOnlyMap.of("label", "10:00")));

        assertEquals(3, picker.getAdapter().getCount());
        assertEquals(2, picker.getSelectedItemPosition());
        // getView with no recycled view builds a fresh row for item 1, "09:00". That row must
        // carry the colour that was set before the items.
        TextView row = (TextView) picker.getAdapter().getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("09:00", row.getText().toString());
        assertEquals(Color.RED, row.getCurrentTextColor());
    }
}
