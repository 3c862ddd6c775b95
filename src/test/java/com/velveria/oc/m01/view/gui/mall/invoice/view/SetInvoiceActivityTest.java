/*
 * Opens SetInvoiceActivity with parameter2 set to 0 and tests saving, refusing and address
 * selection. The save test confirms a title, waits for the form to finish, then opens a new form
 * and waits for the title to fill back in. The refusal test counts toasts before and after a
 * whitespace-only title. The address test posts select_shipping_address and
 * delete_shipping_address events on EventBus and idles the main looper after each, so each one is
 * handled before the next is posted.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The invoice form (route /app/set_invoice_new): a personal electronic invoice is saved with the buyer's invoices
 * and the form closes; the next form of that type fills in the title last saved. A blank title is refused.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SetInvoiceActivityTest {

    @Test
    public void savedPersonalInvoiceClosesTheFormAndFillsTheNextOne() throws Exception {
        FeedSession.signIn("13800138093");
        SetInvoiceActivity first = open();
        ((EditText) first.findViewById(R.id.ed_invocie_name)).setText("Zhang San");
        TextView confirm = first.findViewById(R.id.tv_confirm);
        // The confirm button is already enabled with only a title entered.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        FeedSession.await(first::isFinishing);
        assertTrue(first.isFinishing());

        SetInvoiceActivity next = open();
        EditText name = next.findViewById(R.id.ed_invocie_name);
        FeedSession.await(() -> name.getText().length() > 0);
        assertEquals("Zhang San", name.getText().toString());
    }

    @Test
    public void blankTitleIsRefusedAndTheFormStays() throws Exception {
        FeedSession.signIn("13800138094");
        SetInvoiceActivity page = open();
        ((EditText) page.findViewById(R.id.ed_invocie_name)).setText("   ");
        // Taking the count first keeps toasts shown earlier in the run out of the check, so
        // exactly one more has to appear.
        int toasts = ShadowToast.shownToastCount();
        page.findViewById(R.id.tv_confirm).performClick();
        FeedSession.await(() -> ShadowToast.shownToastCount() > toasts);

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(page.isFinishing());
    }

    @Test
    public void deletingAnotherAddressKeepsTheChosenOne() throws Exception {
        FeedSession.signIn("13800138095");
        SetInvoiceActivity page = open();
        // the buyer picks an address on the address list, then deletes another one there
        ShippingAddressRes chosen = new ShippingAddressRes();
        chosen.setAddressId("A1");
        chosen.setContactName("Li Si");
        chosen.setTag("invoice");
        EventBus.getDefault().post(chosen, "select_shipping_address");
        shadowOf(Looper.getMainLooper()).idle();
        // The delete names a different address id (B2), so the chosen A1 must stay shown.
        EventBus.getDefault().post("B2", "delete_shipping_address");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_address).getVisibility());
        assertEquals("Li Si", ((TextView) page.findViewById(R.id.tv_address_name)).getText().toString());
    }

    private static SetInvoiceActivity open() {
        // parameter2 is the string 0, and no other extras are needed to open the form.
        Intent intent = new Intent().putExtra("parameter2", "0");
        return Robolectric.buildActivity(SetInvoiceActivity.class, intent).setup().visible().get();
    }
}
