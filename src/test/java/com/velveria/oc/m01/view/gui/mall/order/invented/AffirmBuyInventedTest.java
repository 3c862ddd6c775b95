/*
 * Opens the goods confirm-order screen directly with the route's parameter1, parameter2 and
 * parameter3 extras and a mall source, after publishing a product in the backend stub. The bottom
 * bar becoming visible marks that the backend's pricing has been bound. Each test then either
 * reads the total and the product rows, or ticks the agreement and commits, reading the payment
 * hand-off from the intent started by the finishing page.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * The goods' confirm order (route /mall/affirmbuyactivity), opened with the route's positional parameters (product,
 * quantity, variant): the backend prices the selection and the page shows its products and total; the goods' sale
 * agreement holds the commit back until it is ticked, then the order is created and handed to payment.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AffirmBuyInventedTest {

    @Test
    public void opensWithTheSelectionPriced() throws Exception {
        FeedSession.signIn("13800138141");
        BackendServer.publishCarVariant("P41", "V41", "Wall charger", 299900, 0);

        Intent intent = new Intent()
                .putExtra("parameter1", "P41")
                .putExtra("parameter2", "2")
                .putExtra("parameter3", "V41")
                .putExtra("source", "mall");
        AffirmBuyInventedActivity page = Robolectric.buildActivity(AffirmBuyInventedActivity.class, intent)
                .setup().visible().get();
        // The bottom bar stays hidden until the priced selection is shown, so its becoming visible
        // marks the end of loading.
        View bottom = page.findViewById(R.id.ll_bottom);
        FeedSession.await(() -> bottom.getVisibility() == View.VISIBLE);

        String total = ((TextView) page.findViewById(R.id.tv_all_price)).getText().toString();
        // A quantity of 2 at 299900, that is 2 × 2999.00, gives a total containing 5998.
        assertTrue(total, total.contains("5998"));
        // The name is taken from the first tv_name inside the products container, which holds a
        // single product here.
        TextView name = page.findViewById(R.id.ll_detail_products).findViewById(R.id.tv_name);
        assertEquals("Wall charger", name.getText().toString());
    }

    @Test
    public void theGoodsAgreementIsTickedBeforeTheOrderIsSubmitted() throws Exception {
        FeedSession.signIn("13800138142");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.publishCarVariant("P42", "V42", "Charging cable", 49900, 0);
        Intent intent = new Intent().putExtra("parameter1", "P42").putExtra("parameter2", "1").putExtra("parameter3", "V42")
                .putExtra("source", "mall");
        AffirmBuyInventedActivity page = Robolectric.buildActivity(AffirmBuyInventedActivity.class, intent).setup().visible().get();
        View bottom = page.findViewById(R.id.ll_bottom);
        FeedSession.await(() -> bottom.getVisibility() == View.VISIBLE);
        TextView commit = page.findViewById(R.id.tv_commit);
        View agreement = page.findViewById(R.id.mRlTip);
        assertEquals(View.VISIBLE, agreement.getVisibility());
        String text = ((TextView) page.findViewById(R.id.mTvRightTip)).getText().toString();
        // The agreement's title appears inside book-title marks in the tip text.
        assertTrue(text, text.contains("《Goods sale agreement》"));
        // Commit starts out disabled while the agreement is unticked.
        assertFalse(commit.isEnabled());

        // Tapping the tip row ticks the agreement and enables commit right away, with no wait
        // needed.
        agreement.performClick();
        assertTrue(commit.isEnabled());
        commit.performClick();
        // The page finishes after creating the order and starting payment.
        FeedSession.await(page::isFinishing);

        Intent pay = shadowOf(page).getNextStartedActivity();
        assertNotNull(pay);
        PayParams params = (PayParams) pay.getSerializableExtra("pay_params");
        // The new goods order's id starts with G, and the order is left unpaid for the payment
        // screen.
        assertTrue(params.getOrderId(), params.getOrderId().startsWith("G"));
        assertFalse(BackendServer.orderPaid(params.getOrderId()));
    }
}
