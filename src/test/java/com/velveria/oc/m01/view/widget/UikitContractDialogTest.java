/*
 * Opens the agreement web dialog on a plain Activity and checks that it is showing, that its
 * WebView loaded the given URL, and that dismissing it closes it.
 */
package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Web popup: the agreement dialog opens on its url and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitContractDialogTest {

    @Test
    public void showsTheContractPageAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://m.prilania.com/agreement/privacy.html";
        // The dialog is built from the host and the URL; nothing is loaded until showDialog runs.
        ContractDialog dialog = new ContractDialog(activity, url);

        dialog.showDialog();

        assertTrue(dialog.isDialogShowing());
        // Robolectric's WebView shadow records the last URL requested, so the check needs no
        // network.
        assertEquals(url, shadowOf(dialog.getWebView()).getLastLoadedUrl());
        dialog.dismissDialog();
        assertFalse(dialog.isDialogShowing());
    }
}
