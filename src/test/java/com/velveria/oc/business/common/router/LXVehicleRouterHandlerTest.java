package com.velveria.oc.business.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.ble.BleSelfDiagnosisActivity;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The vehicle routes (LXVehicleRouterHandler) as the router runs a configured route method, from the app's start. */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class LXVehicleRouterHandlerTest {

    private static boolean route(Activity from, String method, Map<String, String> params) {
        String url = "m01app://vehicle/" + method;
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(from, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("vehicle", null, LXVehicleRouterHandler.class.getName(), method, "", null, null, null)));
        return interceptor.onInterceptor(url, null);
    }

    @Test
    public void faultDiagnosisOpensTheSelfCheckFromTheTopScreen() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(route(top, "startFaultDiagnosis", new HashMap<>()));
        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(BleSelfDiagnosisActivity.class.getName(), started.getComponent().getClassName());

        BleSelfDiagnosisActivity check = Robolectric.buildActivity(BleSelfDiagnosisActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, check.findViewById(R.id.cl_pre_diagnosis).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.cl_diagnosing).getVisibility());
    }

    @Test
    public void mapRouteWithoutALocationOnlyTellsTheUser() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(route(top, "vehicleGoBaiduPage", new HashMap<>()));
        assertEquals("无效的位置信息", AppToast.latest());
    }
}
