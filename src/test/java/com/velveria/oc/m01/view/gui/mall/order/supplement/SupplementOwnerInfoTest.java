/*
 * Tests the owner-details form of an order. The open helper marks the app logged in and passes the
 * order id as "parameter1" and a ModifyBuyCarPlanReq as "parameter2", whose owner type, optional
 * certificate type and id, and financial plan set which fields show and what the confirm button
 * needs. The personal-owner tests wait for the certificate fields to load, fill them, confirm, and
 * then read the stored order from BackendServer to see what was saved or that nothing was. The
 * company test only checks the confirm button's enabled state as the tax number changes and never
 * clicks it.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsania.base.AppContext;
import com.velveria.mall.entity.requestbody.FinancialReqBean;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.BackendServer;

/**
 * The car owner's details of an order (route /mall/order/supplement_user_info): a personal owner's certificate
 * is checked by the backend and saved as the changed order's owner; a company under a loan needs a full tax number.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SupplementOwnerInfoTest {

    @Test
    public void personalOwnerIsSavedOnTheChangedOrder() throws Exception {
        FeedSession.signIn("13800138091");
        String orderId = BackendServer.placeIntentionOrder("13800138091");

        SupplementLPUserInfoActivity page = open(orderId, "PERSON", "FULL");
        TextView cardType = page.findViewById(R.id.tv_card_type);
        // The card type is filled in after the page starts, so the test waits for the default
        // "Resident ID card" label before typing the name and number.
        FeedSession.await(() -> "Resident ID card".equals(cardType.getText().toString()));
        ((EditText) page.findViewById(R.id.ed_license_names)).setText("ZhangSan");
        ((EditText) page.findViewById(R.id.ed_card_num)).setText("11010519491231002X");
        assertTrue(page.findViewById(R.id.mBtnConfirm).isEnabled());
        page.findViewById(R.id.mBtnConfirm).performClick();
        // Confirm finishes the page once the save is done, so waiting for isFinishing comes before
        // the stored order is read.
        FeedSession.await(page::isFinishing);

        @SuppressWarnings("unchecked")
        Map<String, Object> owner = (Map<String, Object>) BackendServer.mallOrder(orderId).get("owner");
        assertEquals("ZhangSan", owner.get("name"));
        assertEquals("11010519491231002X", owner.get("certId"));
        // The default card type, shown as "Resident ID card", is stored as certType "0".
        assertEquals("0", owner.get("certType"));
    }

    @Test
    public void aNumberNotFittingTheTypeIsRefused() throws Exception {
        FeedSession.signIn("13800138092");
        String orderId = BackendServer.placeIntentionOrder("13800138092");

        SupplementLPUserInfoActivity page = open(orderId, "PERSON", "FULL");
        TextView cardType = page.findViewById(R.id.tv_card_type);
        FeedSession.await(() -> cardType.getText().length() > 0);
        ((EditText) page.findViewById(R.id.ed_license_names)).setText("LiSi");
        ((EditText) page.findViewById(R.id.ed_card_num)).setText("12345");
        page.findViewById(R.id.mBtnConfirm).performClick();
        // A refusal shows as a toast; waiting for any toast text marks that the check has
        // answered, after which the page is still open and the order has no owner.
        FeedSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(page.isFinishing());
        assertNull(BackendServer.mallOrder(orderId).get("owner"));
    }

    @Test
    public void aLoanCompanyNeedsAFullTaxNumber() throws Exception {
        FeedSession.signIn("13800138093");
        SupplementLPUserInfoActivity page = open("M1", "CORPORATION", "LOAN");
        ((EditText) page.findViewById(R.id.ed_company_names)).setText("AcmeMotors");
        EditText taxNo = page.findViewById(R.id.ed_taxpayer_num);
        // "91110000600037" has fourteen characters and keeps confirm disabled; the
        // fifteen-character number set next enables it.
        taxNo.setText("91110000600037");
        assertFalse(page.findViewById(R.id.mBtnConfirm).isEnabled());
        taxNo.setText("911100006000373");
        assertTrue(page.findViewById(R.id.mBtnConfirm).isEnabled());
    }

    @Test
    public void anOwnersMilitaryCertificateCanBeConfirmedAfterTheNameIsChanged() throws Exception {
        FeedSession.signIn("13800138094");
        String orderId = BackendServer.placeIntentionOrder("13800138094");
        // certType "2" and a certificate id are prefilled through the request, and the page shows
        // the id's first character in the military word field once it has read the id.
        SupplementLPUserInfoActivity page = open(orderId, "PERSON", "FULL", "2", "南字第12345678号");
        EditText word = page.findViewById(R.id.ed_military_word_num);
        FeedSession.await(() -> "南".equals(word.getText().toString()));

        ((EditText) page.findViewById(R.id.ed_license_names)).setText("WangWu");
        // Only the name was typed; the prefilled certificate alone is enough for confirm to be
        // enabled.
        assertTrue(page.findViewById(R.id.mBtnConfirm).isEnabled());
        page.findViewById(R.id.mBtnConfirm).performClick();
        FeedSession.await(page::isFinishing);
        // The saved certId is the same full string that was passed in through the request.
        assertEquals("南字第12345678号", ((Map<?, ?>) BackendServer.mallOrder(orderId).get("owner")).get("certId"));
    }

    private static SupplementLPUserInfoActivity open(String orderId, String ownerType, String plan) {
        // Passes null certificate type and id, so the page starts with no certificate prefilled.
        return open(orderId, ownerType, plan, null, null);
    }

    private static SupplementLPUserInfoActivity open(String orderId, String ownerType, String plan, String certType, String certId) {
        // Marks the app logged in through the preference store, apart from FeedSession.signIn,
        // before the activity is built.
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
        OwnerReqBean owner = new OwnerReqBean();
        owner.setType(ownerType);
        owner.setCertType(certType);
        owner.setCertId(certId);
        req.setOwner(owner);
        FinancialReqBean financial = new FinancialReqBean();
        financial.setPlan(plan);
        req.setFinancial(financial);
        req.orderType = 2;
        Intent intent = new Intent().putExtra("parameter1", orderId).putExtra("parameter2", req);
        return Robolectric.buildActivity(SupplementLPUserInfoActivity.class, intent).setup().visible().get();
    }
}
