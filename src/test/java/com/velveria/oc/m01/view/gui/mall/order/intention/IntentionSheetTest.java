/*
 * Builds the intention sheet directly with Robolectric and polls getIntentionId, which reads the
 * intention the page has loaded, to tell when loading is done. One test places two intention
 * orders and expects the later one. The other opens the sheet with no active network, restores the
 * network and taps retry in the error view.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        // Two orders are placed so that choosing the latest is actually tested; latest holds the
        // second one.
        String latest = BackendServer.placeIntentionOrder("13800138091");

        Intent intent = new Intent().putExtra("optional_select_variantId", "V1");
        IntentionSheetActivity page = Robolectric.buildActivity(IntentionSheetActivity.class, intent).setup().visible().get();
        FeedSession.await(() -> IntentionSheetActivity.getIntentionId(page) != null);

        assertEquals(latest, IntentionSheetActivity.getIntentionId(page));
        // The root view is visible once the intention has loaded.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_root).getVisibility());
    }

    @Test
    public void retryAfterOpeningOfflineLoadsTheIntention() throws Exception {
        FeedSession.signIn("13800138092");
        String latest = BackendServer.placeIntentionOrder("13800138092");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is cleared before the page is built, so its first load runs offline; the
        // saved network info is put back before retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // No variant extra is given here, and the expected intention is still the account's
        // latest.
        IntentionSheetActivity page = Robolectric.buildActivity(IntentionSheetActivity.class, new Intent()).setup().visible().get();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        page.findViewById(R.id.ll_error_retry).performClick();
        FeedSession.await(() -> IntentionSheetActivity.getIntentionId(page) != null);
        assertEquals(latest, IntentionSheetActivity.getIntentionId(page));
    }
}
