/*
 * Base activity for map screens built on the AMap SDK: a subclass hands over its map wrapper
 * through bindMapView, after which aMap is usable and the three add-marker methods place city,
 * check-in and avatar markers on it. Each marker carries its response object through setObject, so
 * it can be read back from the marker later. The wrapped MapView follows the activity's Lifecycle
 * as an observer, while onCreate and onSaveInstanceState pass their Bundle to it directly. Every
 * method first calls PatchProxy.proxy with its arguments and runs its own body only when the
 * returned result is not isSupported.
 */
package com.velveria.oc.m01.view.gui.map;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalsania.base.utils.LocaleUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.user.entity.responsebody.MapNearByRes;
import com.jalsania.user.entity.responsebody.MapSearchRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * Abstract base; aMap stays null until bindMapView runs, so subclasses must bind before calling
 * any of the marker methods.
 */
public abstract class BaseMapActivity extends BaseActivity {
    /**
     * Set only by bindMapView, and protected so subclasses work on the same map the marker methods
     * draw on.
     */
    protected AMap aMap;
    private MapView mapView;

    /**
     * Passed to every PatchProxy.proxy call in this class; the Glide target and the info window
     * adapter each declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    BaseMapActivity() {
    }

    /**
     * Stores the raw MapView from the wrapper, registers the wrapper as an observer of this
     * activity's Lifecycle so it receives later lifecycle events, and caches the AMap used by
     * every marker method.
     */
    public void bindMapView(M01MapView mapView2) {
        if (!PatchProxy.proxy(new Object[]{mapView2}, this, changeQuickRedirect, false, 5009572, new Class[]{M01MapView.class}, Void.TYPE).isSupported) {
            this.mapView = mapView2.getMapView();
            getLifecycle().addObserver(mapView2);
            this.aMap = this.mapView.getMap();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5009570, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // mapView is non-null here only if bindMapView ran before this call; otherwise the
            // map's onCreate is not forwarded from this method.
            MapView boundMapView = this.mapView;
            if (boundMapView != null) {
                boundMapView.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5009573, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onSaveInstanceState(outState);
            // Passes the outgoing Bundle on so the map's own state is saved alongside the
            // activity's.
            this.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void setStatusBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009571, new Class[0], Void.TYPE).isSupported) {
            // The base status bar setup runs first and is then overridden to be transparent and
            // translucent.
            super.setStatusBar();
            StatusBarUtils.setTransparent(this, null);
            StatusBarUtils.setTranslucent(this);
        }
    }

    /**
     * Builds a city marker from layout_map_city showing the name, the POI count and a check-in
     * line, renders that view into the marker icon and attaches the MapSearchRes as the marker
     * object.
     */
    public void addCityMarker(LatLng latLng, MapSearchRes mapSearchRes, String snippet) {
        if (!PatchProxy.proxy(new Object[]{latLng, mapSearchRes, snippet}, this, changeQuickRedirect, false, 5009576, new Class[]{LatLng.class, MapSearchRes.class, String.class}, Void.TYPE).isSupported) {
            // A new marker is only added when none on screen already has the same coordinates
            boolean isExist = false;
            // Only markers returned by getMapScreenMarkers are checked for a coordinate match.
            List<Marker> marks = this.aMap.getMapScreenMarkers();
            Iterator<Marker> it = marks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Marker marker = it.next();
                Object data = marker.getObject();
                // Markers holding any other object type are skipped; a match needs both latitude
                // and longitude equal by equals.
                if (data instanceof MapSearchRes) {
                    MapSearchRes objData = (MapSearchRes) data;
                    if (objData.getLatitude().equals(mapSearchRes.getLatitude()) && objData.getLongitude().equals(mapSearchRes.getLongitude())) {
                        marker.setObject(data);
                        isExist = true;
                    }
                }
            }
            if (!isExist) {
                View inflate = getLayoutInflater().inflate(R.layout.layout_map_city, null);
                TextView tvCity = (TextView) inflate.findViewById(R.id.tv_city);
                TextView tvNumPostion = (TextView) inflate.findViewById(R.id.tv_num_postion);
                TextView tvNumPunch = (TextView) inflate.findViewById(R.id.tv_num_punch);
                tvNumPostion.setText(getString(R.string.map_postion_num, new Object[]{Integer.valueOf(mapSearchRes.getPoiInNum())}));
                // A check-in count of 0 shows the not_punch text and a negative count hides the
                // line. For a positive count, 3 on an overseas build uses map_punch_nums, while 1
                // there, or any positive count on other builds, uses map_punch_num.
                if (mapSearchRes.getCheckInNum() == 0) {
                    tvNumPunch.setVisibility(View.VISIBLE);
                    tvNumPunch.setText(getString(R.string.not_punch));
                } else if (mapSearchRes.getCheckInNum() < 0) {
                    tvNumPunch.setVisibility(View.GONE);
                } else {
                    tvNumPunch.setVisibility(View.VISIBLE);
                    if (LocaleUtils.isOverseasBuild()) {
                        if (mapSearchRes.getCheckInNum() > 1) {
                            tvNumPunch.setText(getString(R.string.map_punch_nums, new Object[]{Integer.valueOf(mapSearchRes.getCheckInNum())}));
                        } else {
                            tvNumPunch.setText(getString(R.string.map_punch_num, new Object[]{Integer.valueOf(mapSearchRes.getCheckInNum())}));
                        }
                    } else {
                        tvNumPunch.setText(getString(R.string.map_punch_num, new Object[]{Integer.valueOf(mapSearchRes.getCheckInNum())}));
                    }
                }
                tvCity.setText(mapSearchRes.getName());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.setFlat(true);
                markerOptions.draggable(false);
                // fromView turns the inflated view into the icon at this point, so every text has
                // to be set before this line.
                markerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
                markerOptions.snippet(snippet);
                // Attaching the MapSearchRes here is what lets the coordinate check above
                // recognise this marker on a later call.
                this.aMap.addMarker(markerOptions).setObject(mapSearchRes);
            }
        }
    }

    /**
     * Status 1 gets the icon_map_punch image and the you_not_punch title; 0 gets the no-punch
     * image and the no_punch_in title; any other value gets the no-punch image and no title.
     */
    public void addPunchMarker(LatLng latLng, int status, MapNearByRes nearByRes) {
        if (!PatchProxy.proxy(new Object[]{latLng, new Integer(status), nearByRes}, this, changeQuickRedirect, false, 5009574, new Class[]{LatLng.class, Integer.TYPE, MapNearByRes.class}, Void.TYPE).isSupported) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.draggable(false);
            if (status == 1) {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_punch)));
            } else {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_no_punch)));
            }
            markerOption.setFlat(true);
            if (status == 1) {
                markerOption.title(getString(R.string.you_not_punch));
            } else if (status == 0) {
                markerOption.title(getString(R.string.no_punch_in));
            }
            this.aMap.addMarker(markerOption).setObject(nearByRes);
        }
    }

    /**
     * Adds a marker showing the current user's avatar, circle-cropped by Glide, inside
     * layout_map_punch_head. The marker is added only in onResourceReady, so it appears after the
     * image loads and is not added at all if that callback never runs.
     */
    public void addPunchHeadMarker(LatLng latLng, int status, MapNearByRes nearByRes) {
        if (!PatchProxy.proxy(new Object[]{latLng, new Integer(status), nearByRes}, this, changeQuickRedirect, false, 5009575, new Class[]{LatLng.class, Integer.TYPE, MapNearByRes.class}, Void.TYPE).isSupported) {
            View inflate = getLayoutInflater().inflate(R.layout.layout_map_punch_head, null);
            ImageView headerImage = (ImageView) inflate.findViewById(R.id.iv_header);
            ImageView statusImage = (ImageView) inflate.findViewById(R.id.iv_status);
            // The avatar URL comes from the stored user preferences, not from nearByRes.
            String headUrl = UserManager.getInstance().getUserPreferences().getAvatar();
            CircleCrop imageTransform = new CircleCrop();
            // Final copies so the anonymous target can read the arguments when Glide calls back
            // later.
            final int i = status;
            final LatLng markerLatLng = latLng;
            final MapNearByRes mapNearByRes = nearByRes;
            SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                    if (!PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 5009567, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
                        // The avatar must be in the view before fromView below renders the layout
                        // into the icon.
                        headerImage.setImageDrawable(resource);
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(markerLatLng);
                        markerOption.setFlat(true);
                        markerOption.draggable(false);
                        // Status 3 gives the you_are_lanlord title and the landlord badge. Status
                        // 2 shows the has-checked-in badge. Any other value keeps the
                        // have_punch_in title but makes the badge INVISIBLE, which still keeps its
                        // space in the layout.
                        if (i == 3) {
                            markerOption.title(BaseMapActivity.this.getString(R.string.you_are_lanlord));
                        } else {
                            markerOption.title(BaseMapActivity.this.getString(R.string.have_punch_in));
                        }
                        if (i == 3) {
                            statusImage.setVisibility(View.VISIBLE);
                            statusImage.setImageResource(R.drawable.icon_landlord);
                        } else if (i == 2) {
                            statusImage.setVisibility(View.VISIBLE);
                            statusImage.setImageResource(R.drawable.icon_has_punch_in);
                        } else {
                            statusImage.setVisibility(View.INVISIBLE);
                        }
                        markerOption.icon(BitmapDescriptorFactory.fromView(inflate));
                        BaseMapActivity.this.aMap.addMarker(markerOption).setObject(mapNearByRes);
                    }
                }
            };
            // Glide.with ties the request to this.activity, and the cropped result is delivered to
            // the target above.
            Glide.with(this.activity).load(headUrl).apply(RequestOptions.bitmapTransform(imageTransform)).into(target);
        }
    }

    /**
     * Supplies info window content for markers. getInfoWindow returns null, so AMap keeps its
     * default window frame and asks getInfoContents for the inner view.
     */
    class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Inflated on first use and then reused for every marker; each call only rewrites its
         * text.
         */
        View infoWindow = null;

        MarkerInfoWindowAdapter() {
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // When the proxy reports isSupported, its result view is returned instead of the one
            // built below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 5009568, new Class[]{Marker.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            if (this.infoWindow == null) {
                this.infoWindow = LayoutInflater.from(BaseMapActivity.this).inflate(R.layout.custom_info_window, null);
            }
            fillInfoWindow(marker, this.infoWindow);
            return this.infoWindow;
        }

        /**
         * Shows the marker's title, which addPunchMarker and addPunchHeadMarker set, while
         * addCityMarker sets only a snippet.
         */
        public void fillInfoWindow(Marker marker, View view) {
            if (!PatchProxy.proxy(new Object[]{marker, view}, this, changeQuickRedirect, false, 5009569, new Class[]{Marker.class, View.class}, Void.TYPE).isSupported) {
                ((TextView) view.findViewById(R.id.tv_infowindow)).setText(marker.getTitle());
            }
        }
    }

    /**
     * One adapter per activity instance; this class never passes it to aMap, so subclasses decide
     * where it is used.
     */
    protected AMap.InfoWindowAdapter infoWindowAdapter = new MarkerInfoWindowAdapter();
}
