package com.velveria.oc.m01.business.vehicle.service;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The vehicle task page (/moduleApp/vehicle/selectVehicle bindVehicle): without a current car whose
 * software has the task list, the page does not open and the user is told the version is too old.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class VehicleSelectImplTest {

    @Test
    public void taskPageWithoutSupportingCarShowsTheVersionHint() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        new VehicleSelectImpl().bindVehicle("LVIN0000000000009", "X01");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.jalsania.base.R.id.tv_toast_msg);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vehicle_task_version),
                toast.getText().toString());
    }
}
