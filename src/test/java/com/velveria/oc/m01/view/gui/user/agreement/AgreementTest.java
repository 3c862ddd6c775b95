package com.velveria.oc.m01.view.gui.user.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.ui.agreement.PrivacyReminderFragment;
import com.velveria.oc.m01.start.ActivatedDevice;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import privacy.PrivacyProtocol;

/**
 * The first-run agreement gate: the agreement page the launcher opens while the device
 * has no key. Agreeing fetches the key suite, loads the app's config and opens home; declining asks once more
 * (the privacy reminder), where agreeing opens home as well.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AgreementTest {

    @Test
    public void decliningAsksOnceMoreAndAgreeingThereOpensHome() throws Exception {
        AgreementActivity page = open();

        assertShowsWord(page, R.id.agreementDisagreeView, R.string.agreement_disagree);
        page.findViewById(R.id.agreementDisagreeView).performClick();
        FeedSession.await(() -> reminder(page) != null && reminder(page).getView() != null);
        PrivacyReminderFragment reminder = reminder(page);
        assertNotNull("the privacy reminder", reminder);
        assertFalse(PrivacyProtocol.isPrivacyProtocolAccepted());
        assertFalse(page.isFinishing());

        reminder.requireView().findViewById(R.id.agreeView).performClick();
        assertOpensHome(page);
    }

    /** The choice shows its word and has room on the screen, below the agreement text, so a new user can tap it. */
    static void assertShowsWord(AgreementActivity page, int viewId, int wordId) {
        TextView choice = page.findViewById(viewId);
        TextView info = page.findViewById(R.id.infoView);
        assertEquals(page.getString(wordId), choice.getText().toString());
        assertTrue(choice.isShown() && choice.getWidth() > 0 && choice.getHeight() > 0);
        int[] at = new int[2];
        int[] infoAt = new int[2];
        choice.getLocationInWindow(at);
        info.getLocationInWindow(infoAt);
        assertTrue("the choice lies under the agreement text", at[1] >= infoAt[1] + info.getHeight());
    }

    /** Home opens, the privacy protocol is accepted and the agreement page closes. */
    static void assertOpensHome(AgreementActivity page) throws InterruptedException {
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
    static AgreementActivity open() {
        ActivatedDevice.activate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().visible().get();
    }

    static PrivacyReminderFragment reminder(AgreementActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof PrivacyReminderFragment) {
                    return (PrivacyReminderFragment) child;
                }
            }
            if (f instanceof PrivacyReminderFragment) {
                return (PrivacyReminderFragment) f;
            }
        }
        return null;
    }
}
