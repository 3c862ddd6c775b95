/*
 * Tests SelectServiceLocationActivity.onLocationSelected directly, without tapping list rows. A
 * PlaceHeard subscriber registered on the default EventBus records what the page posts. The main
 * looper is then idled so the post and the finish are processed. Picks are made on separate
 * activity instances, and LocationCache then shows the newest pick first. Every test unregisters
 * its subscriber in finally, so a failed assertion does not leave it receiving other tests' posts.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Service location picker (route /car/service_location): a picked place is posted to the booking
 * screen, kept on top of the cached picks, and the screen closes; the location row without a fix
 * can't be picked.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SelectServiceLocationTest {

    /**
     * Receives the LocationInfo posted under the booking screen's tag; null means nothing was
     * posted.
     */
    public static class PlaceHeard {
        LocationInfo place;

        @Subscriber(tag = "event_select_service_location")
        public void onPlace(LocationInfo place) {
            this.place = place;
        }
    }

    /**
     * Builds a search-result row in Beijing; the address is derived from the name, e.g. "国贸" gives
     * "国贸 1号".
     */
    private static ServiceLocationInfo hit(String name, double lat, double lng) {
        ServiceLocationInfo info = new ServiceLocationInfo();
        info.setName(name);
        info.setAddress(name + " 1号");
        info.setLatitude(lat);
        info.setLongitude(lng);
        info.setCityName("北京市");
        info.setSource(ServiceLocationInfo.Source.SEARCH);
        return info;
    }

    @Test
    public void pickedPlaceIsPostedCachedOnTopAndTheScreenCloses() {
        FeedSession.signIn("13800138300");
        PlaceHeard heard = new PlaceHeard();
        EventBus.getDefault().register(heard);
        try {
            // Picking on a first instance puts an earlier entry in the cache, so the second pick's
            // position can be checked against it.
            SelectServiceLocationActivity first = Robolectric.buildActivity(SelectServiceLocationActivity.class).setup().get();
            first.onLocationSelected(hit("国贸", 39.909, 116.458));
            SelectServiceLocationActivity page = Robolectric.buildActivity(SelectServiceLocationActivity.class).setup().get();
            page.onLocationSelected(hit("望京", 39.996, 116.481));
            // Idling the main looper runs the queued post and finish before the assertions.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("望京", heard.place.getName());
            // The service row's latitude is carried into the LocationInfo's current latitude,
            // compared within 1e-9.
            assertEquals(39.996, heard.place.getCurrentLat(), 1e-9);
            assertEquals("北京市", heard.place.getCity());
            assertTrue(page.isFinishing());
            // Newest pick first: 望京, then the earlier 国贸.
            assertEquals("望京", LocationCache.getCachedLocations().get(0).getName());
            assertEquals("国贸", LocationCache.getCachedLocations().get(1).getName());
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }

    @Test
    public void locationRowWithoutAFixCannotBePicked() {
        FeedSession.signIn("13800138301");
        PlaceHeard heard = new PlaceHeard();
        EventBus.getDefault().register(heard);
        try {
            SelectServiceLocationActivity page = Robolectric.buildActivity(SelectServiceLocationActivity.class).setup().get();
            // A LOCATION row with no name and no coordinates set, i.e. the current-location row
            // before a fix.
            ServiceLocationInfo noFix = new ServiceLocationInfo();
            noFix.setSource(ServiceLocationInfo.Source.LOCATION);
            page.onLocationSelected(noFix);
            shadowOf(Looper.getMainLooper()).idle();

            // Nothing is posted and the page stays open, so the row cannot be picked.
            assertNull(heard.place);
            assertFalse(page.isFinishing());
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }
}
