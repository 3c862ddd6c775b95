package com.velveria.oc.m01.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.common.service.IWidgetService;

import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widgets. The Honor assistant's vehicle card (YOYOWidgetProvider): an update while signed out builds the
 * card's views and finds no vehicle to show, so the card stays in its not-logged-in state. The vehicle card
 * (VehicleLargeAppWidget) placed from the manifest's providers: the app's widget refresh reaches it and it shows its
 * signed-out state.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class YOYOWidgetProviderTest {

    @Test
    public void signedOutUpdateBuildsTheCardWithoutAVehicle() {
        Application app = RuntimeEnvironment.getApplication();
        YOYOWidgetProvider provider = new YOYOWidgetProvider();

        provider.onUpdate(app, AppWidgetManager.getInstance(app), new int[]{7});

        assertNotNull(provider.views);
        assertFalse(provider.isVehicleReady());
    }

    @Test
    public void placedVehicleCardIsRefreshedThroughTheWidgetRoute() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // the launcher offers the providers the app's manifest declares; the user places the vehicle card
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name);
            launcher.addInstalledProvidersForProfile(null, info); // the current user's, as the app asks
        }
        launcher.bindAppWidgetId(8, new ComponentName(app, VehicleLargeAppWidget.class));

        ((IWidgetService) ARouter.getInstance().build("/widget/utils").navigation()).refreshWidgets(app);
        shadowOf(Looper.getMainLooper()).idle();

        TextView error = launcher.getViewFor(8).findViewById(R.id.tv_error);
        assertEquals(app.getString(R.string.widget_un_login), error.getText().toString());
    }
}
