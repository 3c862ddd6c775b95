/*
 * A Glide target built for one car position and heading. When its bitmap arrives, it swaps the
 * activity's car marker for a new one and stores both the icon and the marker back on the activity
 * through the activity's static accessors.
 */
package com.velveria.oc.m01.view.gui.car.position;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** The car's picture is loaded: it becomes the car's marker, turned to the car's heading (dir), in place of the last one. */
class CarPositionActivity$CarIconTarget extends CustomTarget<Bitmap> {
    private final CarPositionActivity activity;
    private final float dir;
    private final LatLng carLatLng;

    CarPositionActivity$CarIconTarget(CarPositionActivity activity, float dir, LatLng carLatLng) {
        this.activity = activity;
        this.dir = dir;
        this.carLatLng = carLatLng;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        AMap aMap = CarPositionActivity.getAMap(activity);
        // The image can finish loading after the map is gone or the activity is destroyed; in that
        // case the marker is left alone.
        if (aMap == null || activity.isDestroyed()) {
            return;
        }
        Marker old = CarPositionActivity.getMarker(activity);
        // Removing the old marker first keeps a single car marker on the map, and the isRemoved
        // check avoids removing one twice.
        if (old != null && !old.isRemoved()) {
            old.remove();
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(resource);
        CarPositionActivity.setCarIcon(activity, icon);
        // AMap turns markers counter-clockwise, so a heading of 90 becomes a rotateAngle of 270.
        // The centred anchor turns the icon about the car's point, and zIndex -1 keeps it below
        // any marker with a higher zIndex.
        CarPositionActivity.setMarker(activity, aMap.addMarker(new MarkerOptions().rotateAngle(360 - dir).position(carLatLng)
                .icon(icon).zIndex(-1.f).draggable(false).anchor(0.5f, 0.5f)));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
