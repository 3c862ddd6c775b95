package com.velveria.oc.m01.view.gui.user.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.ui.agreement.PrivacyReminderFragment;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.start.ActivatedDevice;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import privacy.PrivacyProtocol;

/**
 * The first-run agreement gate's agree path (jobs.md "Agreement gate"), in an app of its own: agreeing signs the
 * agreement, loads the app's config and opens home. A JVM of its own because one page per sandbox: UserManager's
 * singleton keeps the credential store of the first test's app (MMKV under that test's files dir), so ActivatedDevice
 * would store a later test's key where that app's gateway doesn't read it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AgreementAgreeTest {

    @Test
    public void agreeingOpensHome() throws Exception {
        AgreementActivity page = open();
        assertFalse(PrivacyProtocol.isPrivacyProtocolAccepted());

        page.findViewById(R.id.agreementAgreeView).performClick();
        Intent[] home = new Intent[1];
        FeedSession.await(() -> {
            for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    home[0] = next;
                }
            }
            return home[0] != null;
        });

        assertNotNull("home was not opened", home[0]);
        assertTrue(PrivacyProtocol.isPrivacyProtocolAccepted());
        assertTrue(page.isFinishing());
    }

    /**
     * As LoginActivity opens it. The device got its key suite before (the page's own key-suite fetch, KeySuiteOperation,
     * is one of the packer's hidden bodies and sends nothing here).
     */
    private static AgreementActivity open() {
        ActivatedDevice.activate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().visible().get();
    }
}
