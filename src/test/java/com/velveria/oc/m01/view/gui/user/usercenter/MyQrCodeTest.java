/*
 * Signs in, fetches the account profile and saves it through UserManager before the page is built,
 * so the QR content can carry the account's code. It then builds MyQrCodeActivity and checks the
 * QR text from getQrContent and that the QR image view has a drawable.
 */
package com.velveria.oc.m01.view.gui.user.usercenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.jalsania.user.entity.responsebody.UserV2Res;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * My QR code: the card carries the download link with the scan type, a random scan code
 * and the signed-in user's code, drawn as a QR image.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class MyQrCodeTest {

    @Test
    public void qrCardCarriesTheUsersCode() throws Exception {
        FeedSession.signIn("13800138081");
        UserV2Res me = M01Application.getInstance().getUserModel().getCarManager().getUserProfile().toBlocking().first().getData();
        // The profile is saved before the activity is built, since getQrContent reads the user's
        // code when the page is set up.
        UserManager.getInstance().saveUserInfoJson(me);

        MyQrCodeActivity page = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        // Anchored at the end: scanType 16, a decimal scanCode, then everything left of the text
        // as the user code.
        Matcher m = Pattern.compile("\\?scanType=16&scanCode=(\\d+)&chjCode=(.+)$").matcher(MyQrCodeActivity.getQrContent(page));
        assertTrue(m.find());
        int scanCode = Integer.parseInt(m.group(1));
        // The random scan code must lie in 4096..4350, both ends included.
        assertTrue(scanCode >= 4096 && scanCode <= 4350);
        // The user code is the account id from the profile saved above.
        assertTrue(m.group(2).equals(me.getAccountId()));
        assertNotNull(((ImageView) page.findViewById(R.id.iv_qr)).getDrawable());
    }
}
