/*
 * Opens AMapNavigateActivity with a sent place and checks the map's markers through ShadowMapView:
 * the place first, then the user's position once a GPS fix is fed. Only one map package is
 * installed, so the navigation chooser lists one entry. Tapping that entry must start an
 * androidamap route Intent toward the place.
 */
package com.velveria.oc.m01.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.ShadowMapView;
import com.amap.api.maps.model.Marker;
import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.start.Screens;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.List;

import org.junit.Test;
import privacy.PrivacyProtocol;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Navigate to a location sent in chat (a tapped location message opens AMapNavigateActivity): the map marks the
 * place and the user's own position, and navigation offers the installed map app, which opens with a route to the place.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AMapNavigateTest {

    @Test
    public void sentPlaceIsMarkedAndNavigationOpensTheMapApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The user accepted the privacy protocol; the phone's GPS has a fix.
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        // The fix is built here but only delivered later through feedFix, after the place marker
        // has been checked.
        Location fix = Screens.gpsFix(39.9990, 116.3270);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // This is the only map package installed, and the one-entry check below depends on that.
        shadowOf(app.getPackageManager()).installPackage(amap);

        // as ChatMessageClickHelper opens it for a location message
        Intent intent = new Intent(app, AMapNavigateActivity.class).putExtra("lat", 39.9087).putExtra("lng", 116.3975)
                .putExtra("address", "Dongcheng, Beijing").putExtra("buildName", "Tiananmen");
        AMapNavigateActivity page = Robolectric.buildActivity(AMapNavigateActivity.class, intent).setup().visible().get();
        // The shadow exposes the map engine's markers, which the waits below poll.
        ShadowMapView map = Shadow.extract(page.findViewById(R.id.map_view));
        FeedSession.await(() -> !map.engine().getMarkers().isEmpty());
        List<Marker> markers = map.engine().getMarkers();
        // A 1e-9 tolerance means the place's coordinates go onto the marker unchanged.
        assertEquals(39.9087, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(116.3975, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("Tiananmen", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // the user's own position (AMap's GCJ-02, a few hundred metres off the GPS fix) gets a marker too
        Screens.feedFix(fix, () -> map.engine().getMarkers().size() == 2);
        // 0.01 degrees is about 1.1 km of latitude, wide enough for the shift the user's marker
        // gets.
        assertEquals(39.9990, map.engine().getMarkers().get(1).getPosition().latitude, 0.01);
        assertEquals(116.3270, map.engine().getMarkers().get(1).getPosition().longitude, 0.01);

        // Zeroing the last click time keeps the navigate tap from being dropped as too soon after
        // an earlier click.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.iv_navigate).performClick();
        PopupWindow[] chooser = new PopupWindow[1];
        // The lambda stores the popup it sees, so the chooser can be used after the wait.
        FeedSession.await(() -> (chooser[0] = shadowOf(app).getLatestPopupWindow()) != null);
        assertNotNull(chooser[0]);
        ViewGroup apps = chooser[0].getContentView().findViewById(R.id.ll_map);
        assertEquals(1, apps.getChildCount());
        assertEquals(page.getString(R.string.hd_gaode), ((TextView) apps.getChildAt(0).findViewById(R.id.tv_map_title)).getText().toString());
        apps.getChildAt(0).performClick();

        Intent route = shadowOf(page).getNextStartedActivity();
        assertNotNull(route);
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route"));
        // The destination's latitude must appear in the route URI.
        assertTrue(route.getDataString(), route.getDataString().contains("39.9087"));
    }
}
