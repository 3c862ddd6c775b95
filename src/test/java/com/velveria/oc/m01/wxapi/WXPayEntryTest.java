package com.velveria.oc.m01.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.home.LoginActivity;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.pay.PayOrderActivity;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * WeChat's pay result entry (.wxapi.WXPayEntryActivity): WeChat opens it with the payment's answer, which the page
 * hands on to the open cashier and closes; a cancelled payment leaves the bill unpaid and the cashier asks to pay again.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        instrumentedPackages = "com.tencent.mm.opensdk")
@RunWith(AppTestRunner.class)
public class WXPayEntryTest {

    @Test
    public void cancelledPaymentIsHandedToTheCashier() throws Exception {
        FeedSession.signIn("13800138201");
        BackendServer.billOrder("13800138201", "G3001", "Gift box", 19900);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayLauncher.launchGiftPay(host, "G3001");
        Intent cashier = next(host);
        Robolectric.buildActivity(PayOrderActivity.class, cashier).setup().visible().get();

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertTrue(entry.isFinishing());
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("支付尚未成功，请重新支付", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_toast_msg)).getText().toString());
        assertFalse(BackendServer.orderPaid("G3001"));
    }

    /**
     * The next screen started. A screen made without the launcher first also sends the app to its start
     * (ActivityLifecycleTracker): that reroute is no part of this job.
     */
    private static Intent next(android.content.Context from) {
        Intent intent;
        do {
            intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                    : shadowOf((Application) from).getNextStartedActivity();
        } while (intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The intent WeChat sends the app's pay entry with a pay answer, through the SDK's own channel. */
    private static Intent fromWeChat(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = next(app);
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
