package com.velveria.oc.m01.business.user.ui.verified.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Real-name certification (route /app/cert, opened with JUMPTYPE 2 as the scan and RN pages do): the page loads
 * the certificate types from the account service and shows the first; confirm needs a name and a card number.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VerifiedActivity2Test {

    @Test
    public void pageShowsTheFirstCertificateTypeAndConfirmNeedsNameAndNumber() throws Exception {
        FeedSession.signIn("13800138091");
        Intent intent = new Intent().putExtra("JUMPTYPE", 2);
        VerifiedActivity2 page = Robolectric.buildActivity(VerifiedActivity2.class, intent).setup().visible().get();
        FeedSession.await(() -> page.mTvOpenCity.getText().length() > 0);

        assertEquals("Resident ID card", page.mTvOpenCity.getText().toString());

        page.mEdCardNames.setText("Zhang San");
        assertFalse(page.mBtnConfirm.isEnabled());
        page.mEdBankName.setText("11010519491231002X");
        assertTrue(page.mBtnConfirm.isEnabled());
        page.mEdCardNames.setText("");
        assertFalse(page.mBtnConfirm.isEnabled());
    }
}
