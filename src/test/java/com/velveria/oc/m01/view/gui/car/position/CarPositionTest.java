package com.velveria.oc.m01.view.gui.car.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadow.api.Shadow.extract;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.ShadowTextureMapView;
import com.amap.api.maps.TextureMapView;
import com.jalsania.base.AppContext;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.start.Screens;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import privacy.PrivacyProtocol;
import stubs.backend.BackendServer;

/**
 * Car position (route /vehicle/position, opened by CarPositionActivity.launch with the car's vin, city, address
 * and last known coordinates): the page puts the parked car on the map where the vehicle cloud says it is and
 * shows its latest parking photo; the owner asks the car for a new photo, the page follows the car taking it and
 * then shows the new one; with the phone located, it shows how far the phone is from the car.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CarPositionTest {

    @Test
    public void ownerSeesTheParkedCarAndHasItTakeANewPhoto() throws Exception {
        String mobile = "13800138702";
        String vin = "LVINPOS0000000702";
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        BackendServer.parkCar(vin, 39.9087, 116.3975, 90f, "Beijing", "1 East Chang'an Avenue");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPositionActivity.class)
                .putExtra("car_vin", vin).putExtra("car_city", "Beijing").putExtra("car_address", "1 East Chang'an Avenue")
                .putExtra("car_vehiceName", "Velveria L9").putExtra("mLatLng", 39.9087).putExtra("mLatLng1", 116.3975);
        CarPositionActivity page = Robolectric.buildActivity(CarPositionActivity.class, intent).setup().get();
        ShadowTextureMapView map = extract((TextureMapView) page.findViewById(R.id.mMapView));
        View takePhoto = page.findViewById(R.id.tv_car_take_photo);
        FeedSession.await(() -> map.getMarkers().size() == 1 && takePhoto.getVisibility() == View.VISIBLE);

        // the car's GPS position, moved onto the map's (GCJ-02) grid
        double lat = map.getMarkers().get(0).getPosition().latitude;
        double lon = map.getMarkers().get(0).getPosition().longitude;
        assertTrue(lat > 39.9087 && lat < 39.9187 && lon > 116.3975 && lon < 116.4075);
        assertEquals("Beijing 1 East Chang'an Avenue", ((TextView) page.findViewById(R.id.tv_car_address)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_car_photo).getVisibility());

        takePhoto.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_car_photo_taking).getVisibility());
        FeedSession.await(() -> BackendServer.parkingPhotoCount(vin) == 2
                && page.findViewById(R.id.tv_car_photo_taking).getVisibility() == View.GONE
                && takePhoto.getVisibility() == View.VISIBLE);

        assertEquals(2, BackendServer.parkingPhotoCount(vin));
        assertEquals(View.GONE, page.findViewById(R.id.tv_car_photo_taking).getVisibility());
        assertEquals(View.VISIBLE, takePhoto.getVisibility());
    }

    @Test
    public void thePageShowsHowFarThePhoneIsFromTheCar() throws Exception {
        String mobile = "13800138703";
        String vin = "LVINPOS0000000703";
        FeedSession.signIn(mobile);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        BackendServer.parkCar(vin, 39.9087, 116.3975, 90f, "Beijing", "1 East Chang'an Avenue");
        // The user accepted the privacy protocol; location is on and permitted; the phone's GPS has a fix 10 km north of the car.
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        Location fix = Screens.gpsFix(39.9987, 116.3975);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPositionActivity.class)
                .putExtra("car_vin", vin).putExtra("car_city", "Beijing").putExtra("car_address", "1 East Chang'an Avenue")
                .putExtra("car_vehiceName", "Velveria L9").putExtra("mLatLng", 39.9087).putExtra("mLatLng1", 116.3975);
        CarPositionActivity page = Robolectric.buildActivity(CarPositionActivity.class, intent).setup().get();
        TextView distance = page.findViewById(R.id.tv_car_distance);
        Screens.feedFix(fix, () -> distance.getText().toString().contains("km"));
        assertTrue(distance.getText().toString(), distance.getText().toString().contains("10.0km"));
    }
}
