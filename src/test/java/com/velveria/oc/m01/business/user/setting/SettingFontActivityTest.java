/*
 * Opens SettingFontActivity, taps its font check box, then opens a second instance. This checks
 * that the tap reached PreferenceHolder and that a new page reads the state back from there.
 */
package com.velveria.oc.m01.business.user.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.jalsania.base.utils.PreferenceHolder;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Font size setting: the switch writes the font preference, and the page opens showing it. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SettingFontActivityTest {

    @Test
    public void switchIsStoredAndShownOnReopen() {
        SettingFontActivity first = Robolectric.buildActivity(SettingFontActivity.class).setup().get();
        CheckBox box = first.findViewById(R.id.fontCheckView);
        // The box starts unchecked, so the preference must start off for this test to hold.
        assertFalse(box.isChecked());

        box.performClick();
        assertTrue(PreferenceHolder.isFeatureEnabled());

        // Using a new activity instead of the first one proves the state comes from the stored
        // preference, not from the old view.
        SettingFontActivity again = Robolectric.buildActivity(SettingFontActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.fontCheckView)).isChecked());
    }
}
