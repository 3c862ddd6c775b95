/*
 * Runs the signed-out forgotten-password flow against BackendServer. The SMS screen requests a
 * code, and the test types the code the backend recorded. That finishes the SMS screen and starts
 * the password screen, where the new password is submitted and then verified through the user
 * model. A second test checks the password field's eye toggle. Before each tap,
 * ClickUtils.lastClickTime is reset so that the click debounce does not swallow it.
 */
package com.business.usercomponent.ui.login.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.business.usercomponent.R;
import com.business.usercomponent.ui.login.forget.pwd.ForgetPwdActivity;
import com.business.usercomponent.ui.login.forget.sms.ForgetSmsActivity;
import com.business.usercomponent.ui.widget.UnderLineEditPanel;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.user.entity.requestbody.UpdatePwdFirstReq;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import app.state.InstanceState;
import stubs.backend.BackendServer;

/**
 * Forgotten password, signed out: the SMS screen (opened by intent as the password screen's
 * "forgot" link opens it) sends a code, the typed code is checked and opens the new-password
 * screen with its st, and the new password is then the account's password on the backend.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ForgetPasswordTest {

    /**
     * One account serves both tests, and the backend's SMS codes are looked up by this number.
     */
    private static final String MOBILE = "13800138601";

    @Test
    public void smsCodeThenNewPasswordIsAccepted() throws Exception {
        BackendServer.signIn(MOBILE);
        InstanceState.getInstance().setState(1); // the launcher has run, as before any sign-in screen

        // Passes the phone number and TYPE 1, the extras the password screen's link passes.
        Intent open = new Intent(M01Application.getInstance(), ForgetSmsActivity.class)
                .putExtra("phone_num", MOBILE).putExtra("TYPE", 1);
        ForgetSmsActivity sms = Robolectric.buildActivity(ForgetSmsActivity.class, open).setup().visible().get();
        // The code request goes out asynchronously after setup, so the test waits until the
        // backend has recorded a code.
        FeedSession.await(() -> BackendServer.lastSmsCode(MOBILE) != null);
        String code = BackendServer.lastSmsCode(MOBILE);
        assertNotNull(code);

        // The panel's first child is its input. Typing the full code there is what triggers the
        // check; no button is tapped.
        UnderLineEditPanel panel = sms.findViewById(R.id.sms_edit_panel_layout);
        ((EditText) panel.getChildAt(0)).setText(code);
        // peek waits without consuming the intent. The next line's get then takes the intent for
        // the new screen.
        FeedSession.await(() -> shadowOf(sms).peekNextStartedActivity() != null);
        Intent next = shadowOf(sms).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The SMS screen closes itself once it hands over to the password screen.
        assertTrue(sms.isFinishing());

        // Built from the captured intent, so the screen carries the st that the check returned.
        ForgetPwdActivity pwd = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().visible().get();
        ((EditText) pwd.findViewById(R.id.et_verify_pwd)).setText("NewPass2026");
        // Cleared so that this click is not taken as a repeat of an earlier one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        pwd.findViewById(R.id.btn_next).performClick();
        // The screen finishes once the backend accepts the new password.
        FeedSession.await(pwd::isFinishing);
        assertTrue(pwd.isFinishing());

        // Asks the backend directly: verifying the new password must return code 0.
        UpdatePwdFirstReq check = new UpdatePwdFirstReq();
        check.setMobile(MOBILE);
        check.setPasswordCipher("NewPass2026");
        assertEquals(0, M01Application.getInstance().getUserModel().getCarManager()
                .verifyPassword(check).toBlocking().first().getCode());
    }

    @Test
    public void setPasswordEyeShowsAndHidesThePassword() {
        BackendServer.signIn(MOBILE);
        InstanceState.getInstance().setState(1);
        // Opens the password screen straight in set-password mode with the phone number, skipping
        // the SMS step.
        Intent open = new Intent(M01Application.getInstance(), ForgetPwdActivity.class)
                .putExtra(ForgetPwdActivity.EXTRA_JUMP_TYPE, ForgetPwdActivity.TYPE_SET_PWD)
                .putExtra(ForgetPwdActivity.EXTRA_PHONE_NUM, MOBILE);
        ForgetPwdActivity pwd = Robolectric.buildActivity(ForgetPwdActivity.class, open).setup().visible().get();
        EditText field = pwd.findViewById(R.id.et_verify_pwd);
        field.setText("NewPass2026");
        View eye = pwd.findViewById(R.id.layout_show_pwd);
        // The eye must be shown and laid out with a non-zero size, or a real tap could not land on
        // it.
        assertTrue("the eye can be tapped", eye.isShown() && eye.getWidth() > 0 && eye.getHeight() > 0);
        assertNotNull(((ImageView) pwd.findViewById(R.id.iv_show_pwd)).getDrawable());
        // The field starts masked.
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        eye.performClick();
        assertTrue("shown", field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce lets go
        // Reset again, because the first tap stamped a new click time.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        eye.performClick();
        assertTrue("hidden again", field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
