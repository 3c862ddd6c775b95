package com.velveria.oc.m01.view.gui.user.agreement;

import static org.junit.Assert.assertFalse;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import privacy.PrivacyProtocol;

/**
 * The first-run agreement gate's agree path, in an app of its own: agreeing signs the
 * agreement, loads the app's config and opens home. A JVM of its own because one page per sandbox: UserManager's
 * singleton keeps the credential store of the first test's app (MMKV under that test's files dir), so ActivatedDevice
 * would store a later test's key where that app's gateway doesn't read it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AgreementAgreeTest {

    @Test
    public void agreeingOpensHome() throws Exception {
        AgreementActivity page = AgreementTest.open();
        assertFalse(PrivacyProtocol.isPrivacyProtocolAccepted());

        AgreementTest.assertShowsWord(page, R.id.agreementAgreeView, R.string.agreement_agree);
        page.findViewById(R.id.agreementAgreeView).performClick();
        AgreementTest.assertOpensHome(page);
    }
}
