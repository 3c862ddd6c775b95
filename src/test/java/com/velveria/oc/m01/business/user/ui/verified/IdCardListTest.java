/*
 * Signs in, submits one certificate through the car manager and waits for IdCardListActivity to
 * load it. It then checks the single row's type label and its masked name and number.
 */
package com.velveria.oc.m01.business.user.ui.verified;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.user.entity.requestbody.CertificateInfoFormReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Real-name certification, the user's ID card list: the certificate the
 * account holds is listed with its type and its masked name and number.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class IdCardListTest {

    @Test
    public void certifiedCardIsListedMasked() throws Exception {
        FeedSession.signIn("13800138051");
        CertificateInfoFormReq card = new CertificateInfoFormReq();
        card.setCardType(1);
        card.setName("李小龙");
        card.setCardNum("11010519491231002X");
        // Blocks until the submit emits its first result, so the certificate exists before the
        // page asks for the list.
        M01Application.getInstance().getUserModel().getCarManager().submitCertificates(card).toBlocking().first();

        IdCardListActivity page = Robolectric.buildActivity(IdCardListActivity.class).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.rv_id_card);
        // The list fills asynchronously after the page opens; asserting at once would see zero
        // items.
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Raw ints act as measure specs with mode bits zero, meaning UNSPECIFIED with these sizes;
        // the layout call then creates the row views.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Resident ID card", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card)).getText().toString());
        // The three-character name keeps only its last two characters, and the number keeps only
        // its first and last.
        assertEquals("*小龙", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_name)).getText().toString());
        assertEquals("1****************X", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_num)).getText().toString());
    }
}
