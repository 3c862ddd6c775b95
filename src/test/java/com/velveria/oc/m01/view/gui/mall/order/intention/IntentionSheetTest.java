package com.velveria.oc.m01.view.gui.mall.order.intention;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * The intention sheet, opened with its variant extra: it loads the account's latest intention order and shows it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class IntentionSheetTest {

    @Test
    public void showsTheLatestIntention() throws Exception {
        FeedSession.signIn("13800138091");
        BackendServer.placeIntentionOrder("13800138091");
        String latest = BackendServer.placeIntentionOrder("13800138091");

        Intent intent = new Intent().putExtra("optional_select_variantId", "V1");
        IntentionSheetActivity page = Robolectric.buildActivity(IntentionSheetActivity.class, intent).setup().visible().get();
        FeedSession.await(() -> IntentionSheetActivity.getIntentionId(page) != null);

        assertEquals(latest, IntentionSheetActivity.getIntentionId(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_root).getVisibility());
    }
}
