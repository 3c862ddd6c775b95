/*
 * Opens the car settings page and checks what it shows for the owner and for another account's
 * car. The first test fills the stub backend with a car, a plus membership and a lifetime
 * warranty. It navigates by route with a dynamic-info object carrying an upgrade, catches the
 * started intent, and builds the activity from it. The second test starts the page with the vin
 * only and waits for the loading view's exception state. Both tests poll with FeedSession.await
 * until the loaded data is on screen.
 */
package com.velveria.oc.m01.view.gui.car.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * Car settings (route /vehicle/setting, opened by VehicleManagerActivity.launch with the car's vin and its latest
 * dynamic info): the page shows the car's name, plate and vin from the account service, the plus membership and
 * lifetime warranty rows from the rights service, and the software version the car waits for; another's car only
 * shows the load error.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VehicleManagerTest {

    /**
     * Reads a TextView's text by id as a String for the assertions.
     */
    private static String text(VehicleManagerActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerSeesTheCarsProfileRightsAndWaitingUpgrade() throws Exception {
        String mobile = "13800138701";
        String vin = "LVINSET0000000701";
        FeedSession.signIn(mobile);
        // Sign-in alone does not set the stored logged-in flag, so both tests set it as well.
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        // A plus right whose end time is checked later through its date part.
        BackendServer.grantPlus(vin, "Plus member", "P100", "V100", "2027-06-30 23:59:59");
        BackendServer.grantLifetimeWarranty(vin, "Lifetime warranty, first owner");

        DynamicinfoRes info = new DynamicinfoRes();
        DynamicinfoRes.OtaUpgradeInfo ota = new DynamicinfoRes.OtaUpgradeInfo();
        ota.baseVersion = "2.3.1";
        ota.targetVersion = "2.4.0";
        // Upgrade event and trigger codes are passed as given; with them the page shows the target
        // version and the red point.
        ota.upgradeEventTypeCode = 40;
        ota.upgradeTriggerType = 4;
        info.setOtaUpgradeInfo(ota);
        // The dynamic info goes along as a Serializable extra, keyed as the page reads it.
        ARouter.getInstance().build("/vehicle/setting").withString("car_vin", vin)
                .withSerializable("temp_dynamicinfoRes", info).navigation(RuntimeEnvironment.getApplication());
        Intent intent = null;
        // ARouter may start the page later, so this polls up to 100 times, idling the main looper
        // 20 ms each time and sleeping 20 ms, until an intent has been started.
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        // If no intent came within the loop, intent is null here and this line fails with an
        // exception.
        assertEquals(VehicleManagerActivity.class.getName(), intent.getComponent().getClassName());
        VehicleManagerActivity page = Robolectric.buildActivity(VehicleManagerActivity.class, intent).setup().get();
        // The name and the lifetime row come from separate requests; the wait covers both.
        FeedSession.await(() -> "Velveria L9".equals(text(page, R.id.tv_manger_name))
                && page.findViewById(R.id.rl_manger_lifetime).getVisibility() == View.VISIBLE);

        // The number row shows the setting label and the version-update row shows the vin, as laid
        // out by this page.
        assertEquals(page.getString(R.string.setting), text(page, R.id.tv_manger_number));
        assertEquals(vin, text(page, R.id.tv_manger_version_update));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_manger_plus).getVisibility());
        assertEquals("Plus member", text(page, R.id.tv_number_plus));
        assertTrue(text(page, R.id.tv_manger_plus).contains("2027-06-30"));
        assertEquals("Lifetime warranty, first owner", text(page, R.id.tv_number_lifetime));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mViewPlus).getVisibility());
        // The target version is shown with a "V" prefix: "2.4.0" gives "V2.4.0".
        assertEquals("V2.4.0", text(page, R.id.tv_manger_version));
        assertEquals(View.VISIBLE, page.findViewById(R.id.red_point).getVisibility());
    }

    @Test
    public void anotherOwnersCarShowsTheLoadError() throws Exception {
        String vin = "LVINSET0000000704";
        FeedSession.signIn("13800138704");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        // The car is delivered to a different mobile than the one signed in, so the account lookup
        // for this vin fails.
        BackendServer.deliverVehicle("13800138705", vin, "Velveria L7");
        BackendServer.grantPlus(vin, "Plus member", "P100", "V100", "2027-06-30 23:59:59");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleManagerActivity.class).putExtra("car_vin", vin);
        VehicleManagerActivity page = Robolectric.buildActivity(VehicleManagerActivity.class, intent).setup().get();
        LoadingView loading = page.findViewById(R.id.loadingView);
        // The wait ends when the loading view reports ERROR_TYPE_EXCEPTION.
        FeedSession.await(() -> loading.getState() == LoadingView.ERROR_TYPE_EXCEPTION);

        assertEquals(LoadingView.ERROR_TYPE_EXCEPTION, loading.getState());
        // After the error, no profile or rights are filled: the name stays empty and the plus row
        // stays hidden.
        assertEquals("", text(page, R.id.tv_manger_name));
        assertEquals(View.GONE, page.findViewById(R.id.rl_manger_plus).getVisibility());
    }
}
