/*
 * Opens the province picker with no extras and follows it through the adapter's item count: all
 * rows first, then the rows left after text is typed. It then lays the list out, taps the first
 * row, and reads the result the picker set through Robolectric's ShadowActivity.
 */
package com.velveria.oc.m01.view.gui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.component.Const;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Province picker (/set/province_select_activity): the provinces come from the app's province list,
 * typing keeps those whose name holds the text, and a tapped province goes back to the caller with its name and code.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UikitProvinceSelectTest {

    @Test
    public void typedNameFiltersAndTheTappedProvinceIsReturned() {
        ProvinceSelectActivity screen = Robolectric.buildActivity(ProvinceSelectActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_province);
        assertEquals(34, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.et_province)).setText("江");
        // There is no await: typing into the field narrows the list at once, from 34 rows to 4.
        assertEquals(4, list.getAdapter().getItemCount());

        // A RecyclerView makes no row views until it is measured and laid out, so without this
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("黑龙江", shadow.getResultIntent().getStringExtra(Const.BundleKey.PROVINCE_NAME));
        assertEquals("230000", shadow.getResultIntent().getStringExtra(Const.BundleKey.PROVINCE_CODE));
        // Setting the result is followed by finishing the picker.
        assertTrue(screen.isFinishing());
    }
}
