package com.velveria.oc.m01.widget.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.velveria.oc.m01.start.AppTestRunner;

import privacy.PrivacyProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Widget click transit: a widget or car-card tap opens WidgetExportActivity, which hands
 * the tap's extras to the app's launcher screen; a phone-vendor card's tap needs a usable car first.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class WidgetTransitTest {

    /** The user accepted the privacy agreement on first run (otherwise every tap goes to the launcher). */
    @Before
    public void agreed() {
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
    }

    @Test
    public void widgetTapOpensTheLauncherWithItsExtras() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), WidgetExportActivity.class)
                .putExtra("router", "m01://vehicle/home");
        WidgetExportActivity transit = Robolectric.buildActivity(WidgetExportActivity.class, tap).create().get();
        Intent next = shadowOf(transit).getNextStartedActivity();
        assertEquals("com.velveria.oc.m01.business.home.LoginActivity", next.getComponent().getClassName());
        assertEquals("m01://vehicle/home", next.getStringExtra("router"));
        assertTrue(transit.isFinishing());
    }

    @Test
    public void vendorCardTapWithoutACarOpensNothing() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), WidgetExportActivity.class)
                .setData(Uri.parse("m01://widget?source=vivo&vin=LW433B10XN1000001&code=9005"));
        ActivityController<WidgetExportActivity> transit = Robolectric.buildActivity(WidgetExportActivity.class, tap).create();
        assertNull(shadowOf(transit.get()).getNextStartedActivity());
        assertTrue(transit.get().isFinishing());
    }
}
