/*
 * Tests the family car name bar widget on a themed BaseSupportActivity. The account's two cars are
 * written to the vehicle cache before the widget is built, so the picker can list them. The widget
 * is bound with a car count of 1 and then 2, and each time the name text, the indicator and the
 * tap result are checked. The name, indicator and tap target are found by child position inside
 * the widget's first child, and the picker fragment by the widget's simple class name used as its
 * tag.
 */
package com.velveria.oc.m01.vehicle.li.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cache.CacheKeys;

import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.utils.ClickUtils;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.vehicle.helper.VehicleCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import stubs.backend.BackendServer;

/**
 * The family car's name bar: a long alias is cut to nine characters, and a tap opens the car picker
 * (with the account's cars) only when the account has more than one car.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LiVehicleFamilySelectCarWidgetTest {

    /**
     * One mobile is used for both the sign-in and the deliveries.
     */
    private static final String MOBILE = "13800138471";

    /**
     * Only the VIN and alias are set; every other field keeps its default.
     */
    private static VehiclesBaseBean car(String vin, String alias) {
        VehiclesBaseBean bean = new VehiclesBaseBean();
        bean.setVin(vin);
        bean.setAlias(alias);
        return bean;
    }

    /**
     * Clicks the first child of the widget's first child, which is the bar's tap target.
     */
    private static void tap(LiVehicleFamilySelectCarWidget widget) {
        // the click guard lets one tap through per 500 ms of wall-clock time: each tap here stands for a later one
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ((ViewGroup) widget.getChildAt(0)).getChildAt(0).performClick();
        // Idling after the click runs any picker commit, so the findFragmentByTag that follows
        // sees it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickerOpensOnlyWithMoreThanOneCar() throws Exception {
        FeedSession.signIn(MOBILE);
        BackendServer.deliverVehicle(MOBILE, "LVIN0000000000471", "L9");
        BackendServer.deliverVehicle(MOBILE, "LVIN0000000000472", "L9");
        // the account's cars as the vehicle list loader keeps them
        VehicleCache.getInstance().saveVehicleList(Arrays.asList(car("LVIN0000000000471", "My car"),
                car("LVIN0000000000472", "Second")), CacheKeys.VEHICLE_LIST);
        // The theme is set on the controller's activity before setup(), because setup runs
        // onCreate, and views inflated there need the app theme.
        ActivityController<BaseSupportActivity> controller = Robolectric.buildActivity(BaseSupportActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        BaseSupportActivity activity = controller.setup().get();
        LiVehicleFamilySelectCarWidget widget = new LiVehicleFamilySelectCarWidget(activity);
        activity.setContentView(widget);
        // The views are found by index: 1 is the name and 2 is the indicator. Reordering the
        // layout breaks these casts.
        TextView name = (TextView) ((ViewGroup) widget.getChildAt(0)).getChildAt(1);
        View indicator = ((ViewGroup) widget.getChildAt(0)).getChildAt(2);
        String tag = LiVehicleFamilySelectCarWidget.class.getSimpleName();

        // The 12-character alias is cut to its first nine characters plus "...". With a count of 1
        // the indicator is gone and a tap opens no picker.
        widget.bindVehicle(car("LVIN0000000000471", "ABCDEFGHIJKL"), 1);
        assertEquals("ABCDEFGHI...", name.getText().toString());
        assertEquals(View.GONE, indicator.getVisibility());
        tap(widget);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));

        // With a count of 2 the short alias is shown whole, the indicator is visible and a tap
        // opens the picker.
        widget.bindVehicle(car("LVIN0000000000471", "My car"), 2);
        assertEquals("My car", name.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        tap(widget);
        Fragment picker = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The picker is looked up once; the await only waits until its view has been created.
        FeedSession.await(() -> picker != null && picker.getView() != null);
        RecyclerView list = picker.getView().findViewById(com.velveria.oc.m01.vehicle.R.id.rv_select_car);
        // Two items, matching the two cars written to the cache.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
