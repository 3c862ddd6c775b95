package com.velveria.oc.m01.view.gui.user.agreement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import privacy.PrivacyProtocol;

/**
 * The first-run agreement gate (jobs.md "Agreement gate"), through PrivacyAgreementHelper as the screens call it:
 * consent given is kept; declining (tourist mode) withdraws it, and a page that needs it then finds it missing.
 * AgreementActivity itself can't be opened yet: its data binding needs androidx.databinding.DataBinderMapperImpl,
 * still on excluded-sources.txt.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AgreementTest {

    @Test
    public void decliningWithdrawsTheConsentGivenBefore() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        assertTrue(PrivacyAgreementHelper.checkPrivacyAgreed(app));
        PrivacyAgreementHelper.enterTouristMode(app, true);
        assertFalse(PrivacyAgreementHelper.isPrivacyAgreed());
        assertFalse(PrivacyAgreementHelper.checkPrivacyAgreed(app));
    }
}
