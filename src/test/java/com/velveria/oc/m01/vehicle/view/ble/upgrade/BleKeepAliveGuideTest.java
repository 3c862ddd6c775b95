package com.velveria.oc.m01.vehicle.view.ble.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.view.ble.bgsetting.BleBgSettingWebActivity;
import com.velveria.oc.m01.vehicle.view.ble.opensuccess.BleOpenSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The BLE key's keep-alive guide (the RN key page's upgrade in the opening flow opens CalreNiaBgActivity): on a
 * phone of no known brand it lists the location row and the three background settings; a setting's row opens its
 * guide page, which shows the guide and closes; the success page it leads to closes on its finish button.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class BleKeepAliveGuideTest {

    @Test
    public void settingRowOpensItsGuidePage() {
        Application app = RuntimeEnvironment.getApplication();
        CalreNiaBgActivity page = Robolectric.buildActivity(CalreNiaBgActivity.class, new Intent(app, CalreNiaBgActivity.class))
                .setup().visible().get();
        LinearLayout rows = page.findViewById(R.id.ble_ll_upgrade_container);
        assertEquals(4, rows.getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.ble_upgrade_next).getVisibility());

        ((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
        Intent guide = shadowOf(page).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(BleBgSettingWebActivity.class.getName(), guide.getComponent().getClassName());
        String url = "https://www.carmaker.example/manual/sign/tongyong_23120602.html";
        assertEquals(url, guide.getStringExtra("url"));

        BleBgSettingWebActivity web = Robolectric.buildActivity(BleBgSettingWebActivity.class, guide).setup().get();
        WebView shown = (WebView) ((ViewGroup) web.findViewById(R.id.ble_scroll)).getChildAt(0);
        assertEquals(url, shadowOf(shown).getLastLoadedUrl());
        web.findViewById(R.id.ble_close).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void successPageShowsTheSuccessAndFinishCloses() {
        Application app = RuntimeEnvironment.getApplication();
        BleOpenSuccessActivity page = Robolectric.buildActivity(BleOpenSuccessActivity.class,
                new Intent(app, BleOpenSuccessActivity.class)).setup().visible().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ble_cl_upgrade_success).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cl_support).getVisibility());
        // the button takes its taps from touches
        View finish = page.findViewById(R.id.ble_vlb_upgrade_finish);
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(page.isFinishing());
    }
}
