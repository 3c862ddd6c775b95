package com.velveria.oc.m01.view.gui.car.pay.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * The down/final payment cashier: PayLauncher opens it (by class name, as the manifest declares it)
 * for a down payment; it offers online and store payment, the online page lists the bill's channels;
 * leaving without paying cancels the new order, after which its cashier no longer opens; e-CNY without its
 * wallet app offers the wallet's download instead of a payment, and the channel chosen is the next default.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class DownOrFinalPaymentCheckoutTest {

    @Test
    public void downPaymentOffersOnlineChannelsAndTheStore() throws Exception {
        FeedSession.signIn("13800138181");
        BackendServer.billOrder("13800138181", "D8001", "Down payment", 3000000);

        DownOrFinalPaymentCheckoutCounterActivity page = open("D8001");
        LinearLayout methods = page.findViewById(R.id.ll_pay_channel);
        FeedSession.await(() -> methods.getChildCount() == 2);
        assertEquals(page.getString(R.string.online_pay), ((TextView) methods.getChildAt(0)).getText().toString());
        assertEquals(page.getString(R.string.shop_pay), ((TextView) methods.getChildAt(1)).getText().toString());
        assertEquals("Down payment", ((TextView) page.findViewById(R.id.tv_type)).getText().toString());

        OnlinePayFragment online = (OnlinePayFragment) page.getSupportFragmentManager()
                .findFragmentByTag(OnlinePayFragment.class.getSimpleName());
        LinearLayout channels = online.getView().findViewById(R.id.ll_pay_type);
        FeedSession.await(() -> channels.getChildCount() == 3);
        assertEquals("WeChat Pay", ((TextView) channels.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertFalse(BackendServer.orderPaid("D8001"));
    }

    @Test
    public void leavingWithoutPayingCancelsTheOrder() throws Exception {
        FeedSession.signIn("13800138182");
        BackendServer.billOrder("13800138182", "D8002", "Final payment", 2000000);

        DownOrFinalPaymentCheckoutCounterActivity page = open("D8002");
        LinearLayout methods = page.findViewById(R.id.ll_pay_channel);
        FeedSession.await(() -> methods.getChildCount() == 2);
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_back).performClick();
        FeedSession.await(() -> BackendServer.orderCancelled("D8002"));
        assertTrue(BackendServer.orderCancelled("D8002"));

        // The cancelled order's cashier is refused: the page tells so and closes.
        DownOrFinalPaymentCheckoutCounterActivity again = open("D8002");
        FeedSession.await(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void eCnyWithoutItsWalletOffersTheDownloadPaysNothingAndStaysTheChoice() throws Exception {
        FeedSession.signIn("13800138183");
        BackendServer.billOrder("13800138183", "D8003", "Down payment", 1000000);
        LinearLayout channels = onlineChannels(open("D8003"));
        tap(channels.getChildAt(2));
        tap(((Activity) channels.getContext()).findViewById(R.id.tv_confirm_online));

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(FeedSession.texts(offer.getWindow().getDecorView())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.decp_install_alert)));
        assertFalse(BackendServer.orderPaid("D8003"));
        // The channel tapped is the one the cashier opens on next time, paid or not.
        LinearLayout again = onlineChannels(open("D8003"));
        assertEquals(R.drawable.comm_icon_selected, shadowOf(((ImageView) again.getChildAt(2).findViewById(R.id.iv_choice))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.comm_icon_unselected, shadowOf(((ImageView) again.getChildAt(0).findViewById(R.id.iv_choice))
                .getDrawable()).getCreatedFromResId());
    }

    /** The online page's channel rows, once the bill's three channels are listed. */
    private static LinearLayout onlineChannels(DownOrFinalPaymentCheckoutCounterActivity page) throws Exception {
        OnlinePayFragment online = (OnlinePayFragment) page.getSupportFragmentManager()
                .findFragmentByTag(OnlinePayFragment.class.getSimpleName());
        LinearLayout channels = online.getView().findViewById(R.id.ll_pay_type);
        FeedSession.await(() -> channels.getChildCount() == 3);
        return channels;
    }

    /** A tap as the user makes it: the click guards of ButterKnife and ClickUtils let it through. */
    private static void tap(View view) {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DownOrFinalPaymentCheckoutCounterActivity open(String orderId) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams params = new PayParams();
        params.setPayType(PayParams.TYPE_PAY_PERSONAL_DOWN_PAYMENT);
        params.setOrderId(orderId);
        params.setTransactionId("TX-" + orderId);
        PayLauncher.startPay(host, params);
        // Only PayLauncher's start must find its page in the manifest; the pages the cashier opens next are not followed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DownOrFinalPaymentCheckoutCounterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DownOrFinalPaymentCheckoutCounterActivity.class, next).setup().visible().get();
    }
}
