/*
 * Tests ShortcutHelper against ShortcutManagerCompat's dynamic shortcuts, under a bare
 * BaseApplication whose init does nothing. The default shortcuts are added twice and must still
 * number four. Each one's intent must carry the business key "shortcut", an int shortcut_key equal
 * to its id, and a HomeActivity component. Removing them must leave none. A model whose icon is 0
 * must add nothing.
 */
package com.velveria.oc.m01.vehicle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.jalsania.base.base.BaseApplication;
import com.velveria.car.entity.model.ShortcutModel;
import com.velveria.oc.m01.vehicle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The launcher's vehicle shortcuts (lock, windows, horn, climate): each opens the home screen
 * with its shortcut id; pushing them again keeps one of each; a shortcut without an icon is not
 * added; removing clears them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleShortcutsTest.VehicleApp.class)
public class VehicleShortcutsTest {

    /**
     * init is left empty, so none of the app's startup runs.
     */
    public static class VehicleApp extends BaseApplication {
        @Override
        public void init() {
        }
    }

    private static List<ShortcutInfoCompat> shortcuts() {
        return ShortcutManagerCompat.getDynamicShortcuts(BaseApplication.getInstance());
    }

    @Test
    public void defaultShortcutsOpenTheHomeScreenWithTheirId() {
        ShortcutHelper.addDefaultShortcuts();
        // Adding a second time must not duplicate anything: the list still holds four shortcuts.
        ShortcutHelper.addDefaultShortcuts();

        List<ShortcutInfoCompat> list = shortcuts();
        assertEquals(4, list.size());
        for (ShortcutInfoCompat s : list) {
            Intent intent = s.getIntent();
            assertEquals("shortcut", intent.getStringExtra("intent_business_key"));
            // The id must be the string form of the int extra. A missing extra reads as 0 and
            // would not match the id.
            assertEquals(s.getId(), String.valueOf(intent.getIntExtra("shortcut_key", 0)));
            assertTrue(intent.getComponent().getClassName().endsWith("HomeActivity"));
        }

        ShortcutHelper.removeAllShortcuts();
        assertTrue(shortcuts().isEmpty());
    }

    @Test
    public void shortcutWithoutIconIsNotAdded() {
        // The last argument is the icon, and 0 means none, so the list must stay empty.
        ShortcutHelper.addShortcut2(new ShortcutModel(new Intent(""), String.valueOf(R.id.shortcut_lock_id),
                "lock", "lock the car", 0));
        assertTrue(shortcuts().isEmpty());
    }
}
