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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalsania.data.bean.LXLatLng;

/**
 * Map drawing shared by the maintenance pick-up map and the service order map: coordinate
 * conversion, titled marker icons, the route line between two points and the camera fit.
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
}
