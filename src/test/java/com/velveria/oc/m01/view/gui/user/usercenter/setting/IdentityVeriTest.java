/*
 * Opens the identity check page through its ARouter route with a card record and checks that the
 * prompt asks for the card number under the holder's masked name. The open helper fires the route,
 * then polls the main looper and the application's queue of started activities until an Intent
 * appears. It checks that the Intent targets the expected class and builds that Activity from it
 * through setup and visible, so the page reads the route's extras the way a real launch would.
 */
package com.velveria.oc.m01.view.gui.user.usercenter.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The identity check page (route /user/identity of group "user", module chjmoduleuser). */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class IdentityVeriTest {

    /** Identity check before a security setting: the page asks for the number of the card the account holds, masking the holder's name. */
    @Test
    public void identityRouteAsksForTheCardNumberOfTheMaskedHolder() throws Exception {
        FeedSession.signIn("13800138063");
        IdCardRes card = new IdCardRes();
        card.setCardType(1);
        card.setCardTypeMeaning("Resident ID card");
        card.setIdentityName("李小龙");
        // The card record travels as a Serializable extra under "idcard_info", and the boolean
        // extra marks the check as taking place in the settings flow.
        IdentityVeriActivity page = open(IdentityVeriActivity.class, com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/user/identity").withSerializable("idcard_info", card).withBoolean("idcard_info_is_setting", true));
        // The expected text is the prompt string formatted with the masked name: the
        // three-character name set above becomes an asterisk followed by its last two characters.
        assertEquals(page.getString(R.string.please_input_id_card, "*小龙"), page.mTvPleaseInput.getText().toString());
    }

    /**
     * Each of up to 100 rounds advances the main looper by 20 ms and then sleeps 20 ms of real
     * time, so a route that completes off the main thread gets roughly two seconds of wall time to
     * start its activity.
     */
    public static <T extends Activity> T open(Class<T> type, Postcard route) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        route.navigation();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        // Compares class names taken from the started Intent, so a route that resolves to a
        // different page fails here rather than later, inside the build.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Builds a fresh Activity from the captured Intent, so the Intent's extras reach the
        // page's onCreate.
        return Robolectric.buildActivity(type, started).setup().visible().get();
    }
}
