/*
 * Tests sharing plain text into the app. It signs in, delivers two cars and sets the second as
 * current through VehicleBasicDataManager. An ACTION_SEND text/plain intent limited to the app's
 * package must resolve to ShareLocationActivity, which is then launched with it. The test waits
 * for the result dialog and checks its title and a message naming the current car's model. The
 * stub backend must have recorded the shared text as that car's destination only.
 */
package com.velveria.oc.m01.vehicle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * Send a place to the car (the system share sheet's plain-text target): the text shared from a map app goes to the
 * account's current car as a navigation destination and the page tells the user which car got it.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ShareLocationTest {

    @Test
    public void sharedPlaceGoesToTheCurrentCar() throws Exception {
        String vin = "LVIN0000000000331";
        FeedSession.signIn("13800138331");
        // The logged-in flag is also set on the user preferences.
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        BackendServer.deliverVehicle("13800138331", "LVIN0000000000330", "Velveria L7");
        BackendServer.deliverVehicle("13800138331", vin, "Velveria L9");
        // the car the app has current (the vehicle tab keeps it)
        VehiclesBaseBean current = new VehiclesBaseBean();
        current.setVin(vin);
        current.setType("VEHICLE");
        // The bean carries no name, yet the message must name "Velveria L9", the name delivered
        // for this VIN, so the page takes the name from the account's cars.
        VehicleBasicDataManager.getInstance().setVehiclesBaseBean(current);
        Application app = RuntimeEnvironment.getApplication();
        String text = "Sanlitun Taikoo Li https://surl.amap.com/2xQ8aBc";
        // setPackage limits resolution to this app, so only its own share target can match.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setPackage(app.getPackageName());
        // Resolution goes through the manifest's intent filters; null here would mean no activity
        // accepts the share.
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertNotNull(target);
        assertEquals(ShareLocationActivity.class.getName(), target.activityInfo.name);

        // The same intent, made explicit with setClassName, becomes the launch intent, so the page
        // reads EXTRA_TEXT from it.
        ShareLocationActivity page = Robolectric.buildActivity(ShareLocationActivity.class,
                share.setClassName(app, target.activityInfo.name)).setup().get();
        // The page shows the dialog asynchronously, so the test waits until the latest dialog is
        // up.
        FeedSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(page.getString(R.string.share_location_success), ((TextView) shown.findViewById(R.id.tvTile)).getText().toString());
        assertEquals(page.getString(R.string.share_location_to_car_msg, "Velveria L9"),
                ((TextView) shown.findViewById(R.id.tvMessage)).getText().toString());
        // Exactly one destination: the full shared text, unchanged.
        assertEquals(Collections.singletonList(text), BackendServer.carDestinations(vin));
        // The other car must receive nothing.
        assertTrue(BackendServer.carDestinations("LVIN0000000000330").isEmpty());
    }
}
