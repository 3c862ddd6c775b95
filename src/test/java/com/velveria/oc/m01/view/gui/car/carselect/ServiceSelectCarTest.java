/*
 * Signs in an account, delivers one car to it on the stub backend, and opens the picker with that
 * VIN and the service-selection flag. It then waits for the list to fill, checks that its single
 * row shows the model name, and checks that tapping the row finishes the page.
 */
package com.velveria.oc.m01.view.gui.car.carselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Select car for service/feedback: the account's cars are listed by model and VIN, and a
 * tap hands the chosen car back and closes the page.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ServiceSelectCarTest {

    @Test
    public void accountsCarIsListedAndPickingItClosesThePage() throws Exception {
        FeedSession.signIn("13800138071");
        BackendServer.deliverVehicle("13800138071", "LVIN0000000000071", "Velveria L7");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceSelectCarActivity.class)
                .putExtra("car_vin", "LVIN0000000000071").putExtra("select_service_car", true);
        ServiceSelectCarActivity page = Robolectric.buildActivity(ServiceSelectCarActivity.class, intent).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.rv_order_list);
        // Vehicles load asynchronously, so the test waits for a first item before asserting there
        // is exactly one.
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080×1920 makes the list bind its rows as child views, which
        // getChildAt(0) needs.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Velveria L7", ((TextView) list.getChildAt(0).findViewById(R.id.tv_car_name)).getText().toString());

        // The tap must land on the row's item layout, rl_item_order; the page then finishes.
        list.getChildAt(0).findViewById(R.id.rl_item_order).performClick();
        assertTrue(page.isFinishing());
    }
}
