/*
 * Drives the invoice screens against BackendServer. LookInvoiceActivity shows an issued invoice
 * and its send button, SendEmailActivity sends to the address typed, and SetInvoiceMallActivity
 * saves an invoice on a plan. Other tests check that a malformed address is refused. Each test
 * signs in and, where it needs one, gets an order id from BackendServer.placeIntentionOrder. It
 * builds the screen from an intent holding an InvoiceBean parsed from JSON, then reads the order
 * back through BackendServer.mallOrder to see what the app sent. invoiceForm builds the plan form
 * for a given plan id with one invoice type offered.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view;

import static com.velveria.oc.m01.start.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Set and view invoices: the buyer saves the invoice of a purchase plan;
 * the invoice page shows the invoice and sends it by email to the
 * address the buyer confirms; a malformed address is refused before anything is sent.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class InvoiceTest {

    @Test
    public void invoiceIsShownAndSentToTheConfirmedAddress() throws Exception {
        FeedSession.signIn("13800138071");
        String orderId = BackendServer.placeIntentionOrder("13800138071");
        // Gson fills the bean straight from JSON, so it holds exactly these fields; the order id
        // is spliced into the text.
        InvoiceBean invoice = new Gson().fromJson("{\"salesOrderId\":\"" + orderId + "\",\"email\":\"old@example.com\","
                + "\"status\":\"BILLED\",\"statusName\":\"Issued\",\"type\":40,\"typeName\":\"Electronic\",\"titleType\":1}", InvoiceBean.class);
        Intent look = new Intent(RuntimeEnvironment.getApplication(), LookInvoiceActivity.class)
                .putExtra("invoice_bean", invoice).putExtra("parameter2", orderId).putExtra("parameter3", "1");
        Activity page = Robolectric.buildActivity(LookInvoiceActivity.class, look).setup().get();
        assertEquals("Issued", ((TextView) page.findViewById(R.id.tv_status)).getText().toString());

        page.findViewById(R.id.tv_send_email).performClick();
        // getNextStartedActivity returns the intent the click started without launching it, so the
        // test builds the sender from that intent.
        Intent send = shadowOf(page).getNextStartedActivity();
        assertEquals(SendEmailActivity.class.getName(), send.getComponent().getClassName());

        Activity sender = Robolectric.buildActivity(SendEmailActivity.class, send).setup().get();
        EditText email = sender.findViewById(R.id.ed_invocie_email);
        // The field is prefilled with the email from the JSON, so the address reached the sender
        // through the intent.
        assertEquals("old@example.com", email.getText().toString());
        email.setText("me@example.com");
        sender.findViewById(R.id.tv_send).performClick();
        // The sender finishes once sending has succeeded; the backend must then hold only the
        // edited address, as a one-item list.
        FeedSession.await(sender::isFinishing);
        assertEquals(Collections.singletonList("me@example.com"), BackendServer.mallOrder(orderId).get("invoiceEmails"));
    }

    @Test
    public void paperInvoiceShowsItsDeliveryAddress() {
        // No sign-in and no order: this test only checks the layout for a type 10, title type 2
        // invoice with an address.
        InvoiceBean invoice = new Gson().fromJson("{\"status\":\"BILLED\",\"type\":10,\"titleType\":2,"
                + "\"address\":{\"contactName\":\"Wang Wu\",\"address\":\"1 Lake Rd\"}}", InvoiceBean.class);
        Intent look = new Intent(RuntimeEnvironment.getApplication(), LookInvoiceActivity.class).putExtra("invoice_bean", invoice);
        Activity page = Robolectric.buildActivity(LookInvoiceActivity.class, look).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_address).getVisibility());
    }

    @Test
    public void planInvoiceIsSavedAndSetOnThePlan() throws Exception {
        FeedSession.signIn("13800138073");
        String planId = BackendServer.placeIntentionOrder("13800138073");
        Activity form = invoiceForm(planId);
        ((EditText) form.findViewById(R.id.ed_invocie_name)).setText("Zhang San");
        ((EditText) form.findViewById(R.id.ed_invocie_email)).setText("zhang@example.com");
        form.findViewById(R.id.tv_confirm).performClick();
        FeedSession.await(form::isFinishing);
        // The plan's record must hold invoiceId INV1 once the form has closed.
        assertEquals("INV1", BackendServer.mallOrder(planId).get("invoiceId"));

        // The next form of the same type and title is filled with what was saved.
        Activity next = invoiceForm(planId);
        EditText name = next.findViewById(R.id.ed_invocie_name);
        // The saved values arrive asynchronously, so the test waits for the name field to fill.
        FeedSession.await(() -> name.getText().length() > 0);
        assertEquals("Zhang San", name.getText().toString());
    }

    @Test
    public void invoiceWithMalformedEmailIsNotSaved() throws Exception {
        FeedSession.signIn("13800138074");
        String planId = BackendServer.placeIntentionOrder("13800138074");
        Activity form = invoiceForm(planId);
        ((EditText) form.findViewById(R.id.ed_invocie_name)).setText("Li Si");
        ((EditText) form.findViewById(R.id.ed_invocie_email)).setText("li-at-example");
        form.findViewById(R.id.tv_confirm).performClick();
        // The refusal happens at once: the toast is already showing right after the click, with no
        // wait.
        assertEquals(form.getString(R.string.invoice_please_input_right_email), toast());
        // With no invoiceId on the plan, no save request reached the backend.
        assertEquals(null, BackendServer.mallOrder(planId).get("invoiceId"));
    }

    private static Activity invoiceForm(String planId) {
        // Type 40 with one matching entry in invoiceTypes; both forms in the save test are built
        // this way, so the second one has the same type and title type as the first.
        InvoiceBean invoice = new Gson().fromJson("{\"type\":40,\"titleType\":1,\"invoiceTypes\":[{\"type\":40,\"name\":\"Electronic\"}]}", InvoiceBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetInvoiceMallActivity.class)
                .putExtra("invoice_bean", invoice).putExtra("parameter1", planId);
        return Robolectric.buildActivity(SetInvoiceMallActivity.class, intent).setup().get();
    }

    @Test
    public void malformedAddressIsNotSent() throws Exception {
        FeedSession.signIn("13800138072");
        String orderId = BackendServer.placeIntentionOrder("13800138072");
        Intent send = new Intent(RuntimeEnvironment.getApplication(), SendEmailActivity.class)
                .putExtra("parameter1", orderId).putExtra("parameter2", "no-at-sign");
        Activity sender = Robolectric.buildActivity(SendEmailActivity.class, send).setup().get();
        sender.findViewById(R.id.tv_send).performClick();
        // Unlike the plan form's check, this message is matched as literal text, not as a string
        // resource.
        assertEquals("Please enter a valid email address", toast());
        assertEquals(null, BackendServer.mallOrder(orderId).get("invoiceEmails"));
    }
}
