/*
 * Tests three shared dialogs on a bare test application: the common confirm dialog, the agreement
 * dialog and the back-key popup. Each test builds its dialog on a fresh Activity and records
 * listener calls in a list. It asserts both the recorded calls and whether the dialog is still
 * showing. The confirm dialog hides a cancel button whose text is empty. The agreement dialog
 * refuses to confirm until its check box is ticked. The popup sends a dismiss that comes from the
 * key path to its back listener.
 */
package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.widget.CommonDialog;
import com.velveria.oc.m01.common.view.LicenseAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared dialogs: the common confirm dialog, the agreement dialog that confirms only once the
 * agreement is ticked, and the popup that hands the Back key to its owner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UikitDialogsTest.App.class)
public class UikitDialogsTest {
    /**
     * Overrides init with an empty body, so the test application does none of that setup.
     */
    public static class App extends BaseApplication {
        @Override
        public void init() {
        }
    }

    @Test
    public void confirmRunsTheListenerThenClosesAndAnEmptyCancelIsHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // Giving cancel an empty label is what hides the button, as the first assertion checks.
        CommonDialog dialog = new CommonDialog(activity)
                .setContent("解绑后需重新绑定车辆")
                .setConfirmButton("确定", () -> seen.add("confirm"))
                .setCancelButton("", () -> seen.add("cancel"));
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(com.jalsania.base.R.id.tv_dialog_cancel).getVisibility());
        assertEquals("解绑后需重新绑定车辆", ((TextView) dialog.findViewById(com.jalsania.base.R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(com.jalsania.base.R.id.tv_dialog_confirm).performClick();

        // Only confirm ran; the hidden cancel's listener never fires, and the confirm click also
        // closes the dialog.
        assertEquals(List.of("confirm"), seen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreementConfirmIsRefusedUntilTheAgreementIsTicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        LicenseAgreementDialog dialog = new LicenseAgreementDialog(activity)
                .setContentText("开通数字钥匙前请阅读协议")
                .setLicenseAgreement("《数字钥匙服务协议》", () -> seen.add("license"))
                .setConfirmButton("同意", () -> seen.add("confirm"));
        dialog.show();

        // The first click comes before the box is ticked: no listener runs, the dialog stays open,
        // and a single toast is shown instead.
        dialog.findViewById(com.velveria.oc.m01.common.R.id.tv_dialog_confirm).performClick();
        assertEquals(List.of(), seen);
        assertTrue(dialog.isShowing());
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());

        ((android.widget.CheckBox) dialog.findViewById(com.velveria.oc.m01.common.R.id.viewStatus)).setChecked(true);
        // With the box ticked, the same click runs the confirm listener and closes the dialog; the
        // license listener was never triggered by either click.
        dialog.findViewById(com.velveria.oc.m01.common.R.id.tv_dialog_confirm).performClick();
        assertEquals(List.of("confirm"), seen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backKeyGoesToTheListenerWhileOtherDismissesClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();
        List<String> seen = new ArrayList<>();
        // A 100 by 100 popup around a fresh view, shown at the decor view's origin.
        BackPressPopup popup = new BackPressPopup(new View(activity), 100, 100);
        popup.setOnBackPressListener(() -> seen.add("back"));
        popup.showAtLocation(anchor, 0, 0, 0);

        // This dismiss arrives through dispatchKeyEvent, so the popup treats it as the Back key:
        // the listener runs and the popup stays open.
        new KeyRoute().dispatchKeyEvent(popup);
        assertEquals(List.of("back"), seen);
        assertTrue(popup.isShowing());

        // A dismiss called directly, not from the key path, really closes the popup.
        popup.dismiss();
        assertFalse(popup.isShowing());
    }

    /** Dismisses the way the popup's window does on the Back key: from dispatchKeyEvent. */
    private static final class KeyRoute {
        /**
         * The method keeps the name dispatchKeyEvent because the popup tells a Back dismiss apart
         * by where the call comes from.
         */
        void dispatchKeyEvent(BackPressPopup popup) {
            popup.dismiss();
        }
    }
}
