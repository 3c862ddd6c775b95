/*
 * Drives the two security-code screens with typed text. SettingSecurityActivity is opened with an
 * st and the fingerprint flag. It must ignore a five-digit entry, and on six digits start
 * SubmitSecurityActivity carrying the code, the st and the flag, then empty its field.
 * UpdateSecurityActivity is checked against a different code stored on the stub backend. It must
 * mark the field as an error, show the tries-left text and stay open without a success result.
 */
package com.velveria.oc.m01.view.gui.car.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.ui.security.SubmitSecurityActivity;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.SeparatedEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * Security code screens (route /user/setting/securityActivityInfo): a new code typed in full goes on to
 * the confirm step with the st; the change screen checks the old code on the account service and a code
 * it doesn't match leaves the field in its error state with the tries left.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SecurityCodeTest {

    @Test
    public void fullNewCodeGoesToTheConfirmStepWithTheSt() throws Exception {
        FeedSession.signIn("13800138200");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingSecurityActivity.class)
                .putExtra("m_st", "st-1").putExtra("mIsOpenFingerprint", true);
        SettingSecurityActivity page = Robolectric.buildActivity(SettingSecurityActivity.class, intent).setup().get();
        // Drains the starts queued while the screen was set up, so the null check after five
        // digits sees only starts caused by typing.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // starts made before this screen opened
        }
        SeparatedEditText input = page.findViewById(R.id.mPassWordLayout);
        input.setText("24680");
        // Running 200 ms of main-looper time lets any posted reaction to the new text run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(page).getNextStartedActivity());

        // Six digits is the length that moves on; 24680 above has only five.
        input.setText("246801");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitSecurityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("246801", next.getStringExtra("m_pwd"));
        assertEquals("st-1", next.getStringExtra("m_st"));
        assertTrue(next.getBooleanExtra("mIsOpenFingerprint", false));
        // The field is emptied once the code has been handed to the confirm step.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void oldCodeTheServiceDoesNotMatchShowsTheTriesLeft() throws Exception {
        FeedSession.signIn("13800138201");
        // Stores a code that the 111111 typed below does not match.
        BackendServer.setSafeCode("13800138201", "135790");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateSecurityActivity.class);
        UpdateSecurityActivity page = Robolectric.buildActivity(UpdateSecurityActivity.class, intent).setup().get();
        SeparatedEditText input = page.findViewById(R.id.mPassWordLayout);
        TextView hint = page.findViewById(R.id.tv_input_security);

        input.setText("111111");
        // The old code is checked on the account service asynchronously, so the test waits for the
        // field's error state.
        FeedSession.await(input::isErrorState);
        assertTrue(input.isErrorState());
        // error_num is formatted with "5", the tries-left count expected after one wrong code.
        assertEquals(page.getString(R.string.error_num, "5"), hint.getText().toString());
        assertFalse(page.isFinishing());
        // While the screen stays open it returns no success result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }
}
