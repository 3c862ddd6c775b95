/*
 * Signs in, navigates to /pay/freepay with the application context and builds the started intent
 * as a visible FreePasswordPayActivity. The test waits until the channel list holds three items.
 * It then gathers the shown texts of the first row and expects exactly "[Alipay, unsigned]".
 */
package com.velveria.oc.m01.business.evvarex.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Password-free pay (route /pay/freepay): the page lists the mall's pay channels with the
 * account's signing state (the payment stand-in never confirms a signing: all unsigned).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class FreePasswordPayTest {

    @Test
    public void routeListsThePayChannelsWithTheirSigningState() throws Exception {
        FeedSession.signIn("13800138099");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/pay/freepay").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        FreePasswordPayActivity page = Robolectric.buildActivity(FreePasswordPayActivity.class, opened).setup().visible().get();

        // The channels arrive asynchronously, so the test waits for the count of three before
        // reading rows.
        FeedSession.await(() -> page.mPayChannelList.getAdapter().getItemCount() == 3);
        assertEquals(3, page.mPayChannelList.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        collect(page.mPayChannelList.getChildAt(0), texts);
        assertEquals("[Alipay, unsigned]", texts.toString());
    }

    private static void collect(View v, List<String> texts) {
        // Only shown TextViews are collected, in depth-first pre-order, so hidden labels are left
        // out and the texts follow layout order.
        if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
