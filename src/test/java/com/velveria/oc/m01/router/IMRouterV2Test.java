/*
 * Runs IMRouterV2.openMap through MethodRouterInterceptor under AppTestRunner with the real
 * MainApplication, as the router runs a configured route method. With both coordinates given and a
 * map app installed, a popup chooser appears; the test finds that app's row by its localized
 * title, clicks it, and checks that the started navigation URI carries lat as dlat, lng as dlon
 * and address as dname. With lat missing, neither a popup nor a toast appears. find walks the
 * popup's view tree to locate the clickable row.
 */
package com.velveria.oc.m01.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The IM map route (IMRouterV2.openMap): a location shared in a chat opens the map chooser, and the picked map app
 * navigates to that place. */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class IMRouterV2Test {

    /**
     * No callback is passed, so the route's effects are only seen as UI: the popup shown and the
     * activity started.
     */
    private static boolean route(Activity from, Map<String, String> params) {
        String url = "m01app://im/openMap";
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(from, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("im", null, IMRouterV2.class.getName(), "openMap", "", null, null, null)));
        return interceptor.onInterceptor(url, null);
    }

    @Test
    public void sharedLocationNavigatesWithThePickedMapApp() {
        // A map app package is installed so the chooser offers its row, titled R.string.hd_gaode.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("lng", "116.397");
        params.put("lat", "39.908");
        params.put("address", "Tiananmen");
        assertTrue(route(chat, params));

        // The most recent popup shown in the application; the chooser is looked up here rather
        // than through the chat activity.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(chooser);
        View row = find(chooser.getContentView(), chat.getString(R.string.hd_gaode));
        assertNotNull(row);
        // Clicking the row starts the navigation intent from the chat activity, read from its
        // shadow below.
        row.performClick();
        Intent nav = shadowOf(chat).getNextStartedActivity();
        Uri uri = nav.getData();
        assertEquals("androidamap", uri.getScheme());
        // Coordinates change names on the way: lat 39.908 becomes dlat and lng 116.397 becomes
        // dlon.
        assertEquals("39.908", uri.getQueryParameter("dlat"));
        assertEquals("116.397", uri.getQueryParameter("dlon"));
        assertEquals("Tiananmen", uri.getQueryParameter("dname"));
    }

    @Test
    public void locationWithoutCoordinatesShowsNoChooser() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("lng", "116.397");
        params.put("address", "Tiananmen");
        assertTrue(route(chat, params));
        // Null means no popup was shown at all, and the null toast below means the missing
        // coordinate produced no message either.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(null, AppToast.latest());
    }

    /** The map row whose title is the text (its row view is the clickable one). */
    private static View find(View view, String text) {
        // contentEquals compares characters with any CharSequence, so styled text still matches
        // the plain title string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are searched depth-first in order, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for leaf views without the text and for groups where no child matched.
        return null;
    }
}
