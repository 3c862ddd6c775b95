/*
 * Builds LoadingDialog through its Builder over a bare Activity and feeds key events straight to
 * the dialog. The first test checks the message text and that the back key finishes the page, and
 * the second checks that a different key does not.
 */
package com.jalsania.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalsania.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Generic dialogs: the loading dialog shows its message over the page, and with
 * finish-on-back the back key leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingDialogTest {

    @Test
    public void showsMessageAndFinishesPageOnBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog.Builder(activity)
                .setMessage("Saving")
                .setCancelable(false)
                .enableFinishOnBack()
                .create();
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("Saving", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());
        // Checked before the key event, so the later finishing state can only come from the back
        // key.
        assertFalse(activity.isFinishing());

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(activity.isFinishing());
        // The page finishes while the dialog stays showing; the back key does not dismiss it, with
        // setCancelable(false) in force.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void otherKeysLeaveThePageOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Has neither message nor cancelable setting, so only finish-on-back is configured.
        LoadingDialog dialog = new LoadingDialog.Builder(activity).enableFinishOnBack().create();
        dialog.show();

        // A key other than back must leave the page open even with finish-on-back enabled.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));

        assertFalse(activity.isFinishing());
    }
}
