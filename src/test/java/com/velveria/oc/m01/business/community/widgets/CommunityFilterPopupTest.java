/*
 * Tests FilterPopupWindow on its own, on a plain Activity with a plain Application rather than the
 * app's runner. There are three items, the third pre-checked, and a listener stores the pick in an
 * AtomicReference. Construction must mark the first item checked. The popup is then shown and its
 * content laid out so the list creates rows. Tapping the first row must hand that same object to
 * the listener, leave only it checked and close the popup.
 */
package com.velveria.oc.m01.business.community.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.ApiChannelData.FilterFields.ItemsDTO;
import com.velveria.oc.m01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Channel feed filter: the first filter starts chosen; a pick leaves only it checked, closes and reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityFilterPopupTest {

    @Test
    public void aPickLeavesOnlyThatFilterCheckedAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ItemsDTO> items = new ArrayList<>();
        for (String name : new String[]{"All", "Owners", "Newest"}) {
            ItemsDTO item = new ItemsDTO();
            // The key is the lowercased name, and the value is the shown text.
            item.setKey(name.toLowerCase());
            item.setValue(name);
            items.add(item);
        }
        items.get(2).setCheck(true); // left over from an earlier pick
        AtomicReference<ItemsDTO> chosen = new AtomicReference<>();
        FilterPopupWindow popup = new FilterPopupWindow(activity, items, chosen::set);
        // The constructor checks the first item even though the third was already checked.
        assertTrue(items.get(0).isCheck());

        // Showing at the decor view gives the popup a window to attach to.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        // After the measure and layout, idling the looper lets the list bind its rows before the
        // first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = content.findViewById(R.id.rcl_model);
        View first = list.getChildAt(0);
        assertEquals("All", ((TextView) first.findViewById(R.id.cp_gird_item_name)).getText().toString());

        first.performClick();

        // assertSame shows the listener gets the list's own item, not a copy.
        assertSame(items.get(0), chosen.get());
        assertTrue(items.get(0).isCheck());
        assertFalse(items.get(1).isCheck());
        // The earlier check on the third item is cleared by the pick.
        assertFalse(items.get(2).isCheck());
        assertFalse(popup.isShowing());
    }
}
