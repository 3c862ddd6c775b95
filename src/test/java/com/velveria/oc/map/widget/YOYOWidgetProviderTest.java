package com.velveria.oc.map.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The Honor assistant's vehicle card (YOYOWidgetProvider): an update while signed out builds the
 * card's views and finds no vehicle to show, so the card stays in its not-logged-in state.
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
}
