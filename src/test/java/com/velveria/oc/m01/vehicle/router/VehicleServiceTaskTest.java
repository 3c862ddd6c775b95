package com.velveria.oc.m01.vehicle.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Quick claim filing (the maintenance route's claim task) from the app's start: with no VIN passed and none
 * stored, the task tells the user and stops without a request.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VehicleServiceTaskTest {

    @Test
    public void withoutAnyVinTheTaskTellsTheUserAndStops() {
        ServiceManager.getInstance().getSettings().setVin("");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleServiceTask task = new VehicleServiceTask(activity);
        task.getClaimFiling(null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.jalsania.base.R.id.tv_toast_msg);
        assertEquals("VIN is null", toast.getText().toString());
        assertFalse(task.getLoadingDialog().isShowing());
    }
}
