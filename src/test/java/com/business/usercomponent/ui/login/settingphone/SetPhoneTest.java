package com.business.usercomponent.ui.login.settingphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.business.usercomponent.ServiceProvider;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Change the bound phone: the new-number page as the identity check opens it
 * (st and isIdentityVeri): a number nobody has registered moves on to the code entry for it (VERIFY_NEW_MOBILE);
 * a number that already has an account is refused and the page stays.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SetPhoneTest {

    @Test
    public void freeNumberMovesOnToItsCodeEntry() throws Exception {
        FeedSession.signIn("13800138041");
        SetPhoneActivity page = open();

        type(page, "13900139042");
        assertEquals("139 0013 9042", page.etPhoneNum.getText().toString());
        assertTrue(page.btnNext.isEnabled());
        tapNext(page);
        Intent[] next = new Intent[1];
        FeedSession.await(() -> (next[0] = codeEntry(page)) != null);

        assertEquals(SetPhoneCodeActivity2.class.getName(), next[0].getComponent().getClassName());
        assertEquals("13900139042", next[0].getStringExtra("phone_num"));
        assertEquals(6, next[0].getIntExtra("setphone_type", 0));
        assertEquals("st-of-the-identity-check", next[0].getStringExtra("st"));
        assertTrue(next[0].getBooleanExtra("isIdentityVeri", false));
    }

    @Test
    public void aNumberWithAnAccountIsRefused() throws Exception {
        FeedSession.signIn("13800138043");
        SetPhoneActivity page = open();

        type(page, "13800138043");
        tapNext(page);
        FeedSession.await(() -> AppToast.latest() != null);

        assertEquals("该手机号已经注册", AppToast.latest());
        assertNull(codeEntry(page));
    }

    @Test
    public void aCodeRefusedForTheDayTellsTheServersReason() throws Exception {
        FeedSession.signIn("13800138045");
        SmsReq sent = new SmsReq();
        sent.setMobile("13900139046");
        sent.setBusinessIdType(6);
        for (int i = 0; i < 10; i++) {   // the day's codes for the new number are used up
            ServiceProvider.getInstance().getUserApi().sendSmsCode(sent).toBlocking().first();
        }

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SetPhoneCodeActivity2.class)
                .putExtra("phone_num", "13900139046").putExtra("setphone_type", 6).putExtra("st", "st-of-the-identity-check");
        Robolectric.buildActivity(SetPhoneCodeActivity2.class, intent).setup().visible();
        FeedSession.await(() -> AppToast.latest() != null);

        assertEquals("too many codes today", AppToast.latest());
    }

    /** The code entry page if the page opened it (the app's start check may reopen the launcher first: skipped). */
    private static Intent codeEntry(SetPhoneActivity page) {
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            if (SetPhoneCodeActivity2.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** As IdentityVeriActivity opens it after the card check (its st and the identity flag). */
    private static SetPhoneActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SetPhoneActivity.class)
                .putExtra("st", "st-of-the-identity-check").putExtra("isIdentityVeri", true);
        return Robolectric.buildActivity(SetPhoneActivity.class, intent).setup().visible().get();
    }

    private static void type(SetPhoneActivity page, String number) {
        page.etPhoneNum.setText(number);
    }

    private static void tapNext(SetPhoneActivity page) {
        // ButterKnife's tap debounce is re-armed by a main-thread post an earlier test's looper may have dropped.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        page.btnNext.performClick();
    }
}
