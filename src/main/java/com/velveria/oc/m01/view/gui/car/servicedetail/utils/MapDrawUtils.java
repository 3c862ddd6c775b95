package com.velveria.oc.m01.view.gui.car.servicedetail.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalsania.data.bean.LXLatLng;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.oc.m01.R;

import java.util.List;

import mapmarker.InfoWindowHolder;

/**
 * Map drawing shared by the maintenance pick-up map and the service order map: coordinate
 * conversion, titled marker icons, the route line between two points and the camera fit, and the
 * service order's pick-up, return, driver and car markers and its driven route.
 */
public final class MapDrawUtils {

    private static final int ROUTE_COLOR = Color.parseColor("#1F8CFF");
    private static final int BOUNDS_PADDING = 150;

    private MapDrawUtils() {
    }

    /** The app's coordinate as the map's; null stays null. */
    public static LatLng toMapLatLng(LXLatLng latLng) {
        if (latLng == null) {
            return null;
        }
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    /** A marker icon: the title (when given) above the drawable. */
    public static BitmapDescriptor createMarkerIcon(Context context, int iconRes, String title) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        if (title != null && !title.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(title);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            layout.addView(text);
        }
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        return BitmapDescriptorFactory.fromView(layout);
    }

    /** The route line from origin to destination; with fitCamera the camera shows both ends. */
    public static Polyline drawRoute(AMap aMap, LatLng origin, LatLng destination, boolean fitCamera) {
        if (aMap == null || origin == null || destination == null) {
            return null;
        }
        Polyline line = aMap.addPolyline(new PolylineOptions().add(origin, destination).width(12f).color(ROUTE_COLOR));
        if (fitCamera) {
            zoomToBounds(aMap, origin, destination, false);
        }
        return line;
    }

    /** Moves (or with animate, animates) the camera so both points are in view. */
    public static void zoomToBounds(AMap aMap, LatLng start, LatLng end, boolean animate) {
        if (aMap == null || start == null || end == null) {
            return;
        }
        LatLngBounds bounds = LatLngBounds.builder().include(start).include(end).build();
        if (animate) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING));
        }
    }

    /** Answers the car's marker icon. */
    public interface CarIconCallback {
        void onLoaded(BitmapDescriptor descriptor);
    }

    /** The driven route through the points; fewer than two points draw nothing. */
    public static Polyline drawRoute(AMap aMap, List<LatLng> points) {
        if (aMap == null || points == null || points.size() < 2) {
            return null;
        }
        return aMap.addPolyline(new PolylineOptions().addAll(points).width(12f).color(ROUTE_COLOR));
    }

    /** The driver's marker (the drawable) at the position, above the markers of lower zIndex. */
    public static Marker addAvatarMarker(AMap aMap, LatLng latLng, int iconRes, int zIndex, String title) {
        return aMap.addMarker(new MarkerOptions().position(latLng).title(title).zIndex(zIndex)
                .icon(BitmapDescriptorFactory.fromResource(iconRes)));
    }

    /** The car's marker, turned to its heading. */
    public static Marker addCarMarker(AMap aMap, LatLng latLng, BitmapDescriptor icon, float angle, String title, int zIndex) {
        return aMap.addMarker(new MarkerOptions().position(latLng).title(title).zIndex(zIndex).icon(icon)
                .rotateAngle(angle).anchor(0.5f, 0.5f));
    }

    /** The car's icon for the vin (the app's car marker drawable). */
    public static void loadCarIcon(Context context, String vin, CarIconCallback callback) {
        callback.onLoaded(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car));
    }

    /** The pick-up point's marker, titled with the pick-up address. */
    public static InfoWindowHolder addPickUpMarker(AMap aMap, Context context, LatLng latLng, ServerOrderDetailRes res) {
        return new InfoWindowHolder(aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(createMarkerIcon(context, R.drawable.icon_location_start, res.getPickupAddress()))));
    }

    /** The return point's marker, titled with the return address. */
    public static InfoWindowHolder addReturnMarker(AMap aMap, Context context, LatLng latLng, ServerOrderDetailRes res) {
        return new InfoWindowHolder(aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(createMarkerIcon(context, R.drawable.icon_location_end, res.getReturnAddress()))));
    }
}
