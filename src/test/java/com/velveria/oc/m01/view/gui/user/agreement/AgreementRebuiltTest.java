package com.velveria.oc.m01.view.gui.user.agreement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.ActivatedDevice;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The agreement page rebuilt (a rotation) while the privacy reminder is open: the page comes back and its choice
 * still leads home. A JVM of its own, as AgreementAgreeTest says.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AgreementRebuiltTest {

    @Test
    public void thePageRebuiltWhileTheReminderIsOpenStillLeadsHome() throws Exception {
        ActivatedDevice.activate();
        ActivityController<AgreementActivity> screen = Robolectric.buildActivity(AgreementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)).setup().visible();
        screen.get().findViewById(R.id.agreementDisagreeView).performClick();
        FeedSession.await(() -> AgreementTest.reminder(screen.get()) != null && AgreementTest.reminder(screen.get()).getView() != null);
        assertNotNull("the privacy reminder", AgreementTest.reminder(screen.get()));

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AgreementActivity page = screen.get();
        // the reminder whose answers went with the old page is not left over it
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            assertFalse(f + " left open", f instanceof DialogFragment);
        }
        page.findViewById(R.id.agreementDisagreeView).performClick();
        FeedSession.await(() -> AgreementTest.reminder(page) != null && AgreementTest.reminder(page).getView() != null);
        AgreementTest.reminder(page).requireView().findViewById(R.id.agreeView).performClick();
        AgreementTest.assertOpensHome(page);
    }
}
