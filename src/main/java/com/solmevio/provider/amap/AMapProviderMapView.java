/*
 * Embeds an AMap texture map in a React Native view, translates the map's touch, camera, marker,
 * overlay, indoor and location callbacks into events sent through MapEventConstants and
 * CoordinateUtils, and applies props and commands coming back from JavaScript. Child overlays are
 * kept in the ordered features list, which decides hit-test priority for map taps, and marker
 * views are also attached under attacherGroup. Camera events depend on shared gesture state:
 * onMapTouch sets dragging, and the camera listener reads it to tag region changes as gestures.
 * The native map's create, resume, pause and destroy calls are driven from window attachment and
 * the owning Lifecycle, with flags that make each step idempotent. Work can be queued to run after
 * the next GL frame, and a user-location icon is loaded through Fresco on a background thread and
 * applied on the main thread.
 */
package com.solmevio.provider.amap;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.IndoorBuildingInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.d_2;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.Callback2;
import com.solmevio.provider.MapEventConstants;
import com.solmevio.provider.ProviderViewAttacherGroup;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMapProviderMapView extends TextureMapView implements DefaultLifecycleObserver, Callback2 {
  private static final String TAG = "AMapProviderMapView";
  /**
   * One single-thread executor shared by every instance; icon decode callbacks run on it, so
   * scaling never blocks the main thread, and callbacks from different maps run one after another.
   */
  private static final Executor executor = Executors.newSingleThreadExecutor();
  private final ThemedReactContext reactContext;
  /**
   * Posts results from the executor thread back to the main thread, where map and style state is
   * touched.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final AMap aMap;
  private final ProviderViewAttacherGroup attacherGroup;
  private final int touchSlop;
  private final GestureDetector gestureDetector;
  private final List<AMapFeature> features = new ArrayList<>();
  /**
   * Guards pendingRunnables, which is filled on the calling thread and drained on the GL render
   * thread in onDrawFrame.
   */
  private final Object lock = new Object();
  private final List<Runnable> pendingRunnables = new ArrayList<>();
  private final MyLocationStyle locationStyle = new MyLocationStyle();
  /**
   * Captured from a fresh MyLocationStyle before any change, so updateLocationStyle can turn the
   * accuracy circle back on after it was set to 0.
   */
  private final int defaultStrokeColor = locationStyle.getStrokeColor();
  private final int defaultFillColor = locationStyle.getRadiusFillColor();
  /**
   * True between the native onCreate and onDestroy; guards against destroying twice and tells
   * async icon loads whether the map still exists.
   */
  private boolean created;
  private String mapType;
  private String userInterfaceStyle;
  private boolean initialCameraApplied;
  private boolean moveOnMarkerPress = true;
  private boolean handlePanDrag;
  private boolean mapInitialized;
  /**
   * Set once a touch moves past the slop or on a double tap; the camera listener reports it as the
   * gesture flag of region events.
   */
  private boolean dragging;
  /**
   * True from the first onCameraChange until onCameraChangeFinish, so region-change-start fires
   * once per camera movement.
   */
  private boolean cameraMoving;
  private float touchDownX;
  private float touchDownY;
  /**
   * Screen position, in pixels, of the last ACTION_UP; used to place marker taps and to find the
   * pressed point on a polyline.
   */
  private Point lastTouchPoint;
  /**
   * Last known region span; buildCameraData falls back to it when the visible region cannot be
   * measured, and setRegion and animateToRegion overwrite it.
   */
  private double latitudeDelta = 0.08;
  private double longitudeDelta = 0.08;
  /**
   * Integer.MIN_VALUE is a sentinel that no real center matches, so the first updateCenterPoint
   * after construction or resize always calls setPointToCenter.
   */
  private int centerX = Integer.MIN_VALUE;
  private int centerY = Integer.MIN_VALUE;
  private ReadableMap mapPadding;
  private boolean resumed;
  private boolean showsUserLocation;
  private boolean userLocationRequested;
  private boolean showsAccuracyCircle = true;
  private boolean userLocationRotationEnabled;
  private boolean followsUserLocation;
  private Bitmap userLocationBitmap;
  private IndoorBuildingInfo indoorBuildingInfo;
  /**
   * Incremented for every icon request and on destroy; an async load applies its bitmap only if
   * its id is still the latest.
   */
  private int iconRequestId;
  private AMapMarkerView selectedMarkerView;

  public AMapProviderMapView(final ThemedReactContext context) {
    super(context, new AMapOptions());
    reactContext = context;
    // The native map must be created before getMap can be used below, so onCreate runs here
    // instead of waiting for attachment.
    onCreate(null);
    created = true;
    aMap = getMap();
    aMap.setMapTextZIndex(0);
    // The renderer exists only to drain queued runnables after a frame is drawn; the other
    // callbacks are left empty.
    aMap.setCustomRenderer(new CustomRenderer() {
      @Override
      public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
      }

      @Override
      public void OnMapReferencechanged() {
      }

      @Override
      public void onSurfaceChanged(GL10 gl10, int i, int i1) {
      }

      @Override
      public void onDrawFrame(GL10 gl10) {
        // Runs on the GL thread: the queue is copied and cleared under the lock, then the copy is
        // posted to the UI thread so the runnables never execute on the render thread.
        final List<Runnable> executeList;
        synchronized (lock) {
          if (pendingRunnables.isEmpty()) return;
          executeList = new ArrayList<>(pendingRunnables);
          pendingRunnables.clear();
        }
        AMapProviderMapView.this.post(() -> {
          for (Runnable r : executeList) {
            r.run();
          }
        });
      }
    });
    attacherGroup = new ProviderViewAttacherGroup(context);
    // A zero-size child that hosts marker views so they are laid out and can be rendered into
    // marker icons without taking space on the map.
    addView(attacherGroup, new ViewGroup.LayoutParams(0, 0));
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        // A double tap counts as a gesture, so the zoom it triggers is reported with the gesture
        // flag set.
        dragging = true;
        LatLng c = aMap.getProjection().fromScreenLocation(new Point(Math.round(e.getX()), Math.round(e.getY())));
        MapEventConstants.emitDoublePress(context, AMapProviderMapView.this, c.latitude, c.longitude, e.getX(), e.getY());
        // Returning false leaves the double tap unconsumed by the detector.
        return false;
      }
    });

    aMap.getUiSettings().setZoomControlsEnabled(false);
    aMap.setOnMapLoadedListener(() -> onMapLoaded(context));
    aMap.setOnMarkerClickListener(this::onMarkerClick);
    // Multi-point items carry their owning view as the item object; items with any other object
    // are reported as not handled.
    aMap.setOnMultiPointClickListener(item -> {
      Object tag = item.getObject();
      if (tag instanceof AMapMultiPointView) {
        return ((AMapMultiPointView) tag).handleItemPress(item);
      }
      return false;
    });
    aMap.setOnMapTouchListener(event -> onMapTouch(context, event));
    aMap.setOnMapClickListener(latLng -> onMapClick(context, latLng));
    aMap.setOnMapLongClickListener(latLng -> onMapLongClick(context, latLng));
    aMap.setOnPOIClickListener(poi -> onPoiClick(context, poi));
    aMap.setOnIndoorBuildingActiveListener(info -> onIndoorBuildingActive(context, info));
    aMap.setOnPolylineClickListener(this::onPolylineClick);
    aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
      @Override
      public void onMarkerDrag(Marker marker) {
        AMapMarkerView markerView = markerViewForMarker(marker);
        if (markerView != null) markerView.onDrag(marker.getPosition());
      }

      @Override
      public void onMarkerDragEnd(Marker marker) {
        AMapMarkerView markerView = markerViewForMarker(marker);
        if (markerView != null) markerView.onDragEnd(marker.getPosition());
      }

      @Override
      public void onMarkerDragStart(Marker marker) {
        AMapMarkerView markerView = markerViewForMarker(marker);
        if (markerView != null) markerView.onDragFinish(marker.getPosition());
      }
    });
    aMap.setOnMyLocationChangeListener(location -> onMyLocationChange(context, location));
    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
        // Emits region-change-start only for the first change of a movement, then region-change
        // for every change including the first.
        if (!cameraMoving) {
          cameraMoving = true;
          MapEventConstants.emitRegionChangeStart(context, AMapProviderMapView.this, buildCameraData(cameraPosition, dragging));
        }
        MapEventConstants.emitRegionChange(context, AMapProviderMapView.this, buildCameraData(cameraPosition, dragging));
      }

      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // dragging is read before being reset, so the completion event still reports whether this
        // movement came from a gesture.
        boolean finishedFromDrag = dragging;
        cameraMoving = false;
        dragging = false;
        MapEventConstants.emitRegionChangeComplete(context, AMapProviderMapView.this, buildCameraData(cameraPosition, finishedFromDrag));
      }
    });
  }

  private void updateCenterPoint() {
    // Skipped until the view is measured; onSizeChanged calls it again once a real size exists.
    if (getWidth() <= 0 || getHeight() <= 0) return;
    double density = getResources().getDisplayMetrics().density;
    // Padding comes from JavaScript in density-independent units and is converted to pixels;
    // missing sides count as 0.
    double left = (mapPadding != null && mapPadding.hasKey("left") ? mapPadding.getDouble("left") : 0) * density;
    double top = (mapPadding != null && mapPadding.hasKey("top") ? mapPadding.getDouble("top") : 0) * density;
    double right = (mapPadding != null && mapPadding.hasKey("right") ? mapPadding.getDouble("right") : 0) * density;
    double bottom = (mapPadding != null && mapPadding.hasKey("bottom") ? mapPadding.getDouble("bottom") : 0) * density;
    // The center shifts by half the padding difference. With width 1080, height 1920, density 3
    // and top padding 100, top is 300 and the center becomes (540, round((1920 + 300) / 2) =
    // 1110).
    int nextCenterX = (int) Math.round((getWidth() + left - right) / 2.0);
    int nextCenterY = (int) Math.round((getHeight() + top - bottom) / 2.0);

    // setPointToCenter is called only when the center actually changed, so repeated padding
    // updates with equal values do nothing on the map.
    if (nextCenterX != centerX || nextCenterY != centerY) {
      centerX = nextCenterX;
      centerY = nextCenterY;
      aMap.setPointToCenter(nextCenterX, nextCenterY);
    }
  }

  private void updateMapType() {
    // The dark interface style takes priority over mapType, and both satellite and hybrid use the
    // satellite layer; any other value, including null, falls back to normal.
    if ("dark".equals(userInterfaceStyle)) {
      aMap.setMapType(AMap.MAP_TYPE_NIGHT);
    } else if ("satellite".equals(mapType) || "hybrid".equals(mapType)) {
      aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
    } else {
      aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }
  }

  private void updateLocationStyle() {
    // Rotation wins over following: rotation with follow rotates and centers, rotation alone
    // rotates without centering, follow alone follows, and neither just shows the location.
    int type = MyLocationStyle.LOCATION_TYPE_SHOW;
    if (userLocationRotationEnabled) {
      type = followsUserLocation
        ? MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
        : MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER;
    } else if (followsUserLocation) {
      type = MyLocationStyle.LOCATION_TYPE_FOLLOW;
    }
    locationStyle.myLocationType(type);
    locationStyle.myLocationIcon(
      userLocationBitmap == null ? null : BitmapDescriptorFactory.fromBitmap(userLocationBitmap)
    );
    // A color of 0 is fully transparent, which hides the accuracy circle without removing the
    // location dot.
    locationStyle.strokeColor(showsAccuracyCircle ? defaultStrokeColor : 0);
    locationStyle.radiusFillColor(showsAccuracyCircle ? defaultFillColor : 0);
    aMap.setMyLocationStyle(locationStyle);
  }

  private void reattachMarkerView(AMapMarkerView markerView) {
    // A view may have only one parent, so the marker view is detached from any previous parent
    // before joining attacherGroup.
    ViewParent parent = markerView.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(markerView);
    }
    // The view is kept invisible while it is added and then given back its own visibility, so
    // adding never changes what the caller set.
    int visibility = markerView.getVisibility();
    markerView.setVisibility(View.INVISIBLE);
    attacherGroup.addView(markerView);
    markerView.setVisibility(visibility);
  }

  private void moveCameraToBounds(List<LatLng> coords, @Nullable JSONObject edgeInsets, boolean animated) {
    // An empty list leaves the camera where it is, since bounds cannot be built from no points.
    if (coords.isEmpty()) return;
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (LatLng coord : coords) builder.include(coord);
    CameraUpdate update;
    if (edgeInsets == null) {
      // Without insets a fixed padding of 50 pixels is used on all sides.
      update = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);
    } else {
      double density = getResources().getDisplayMetrics().density;
      // Insets are in density-independent units, clamped to at least 0, then scaled; left 16 at
      // density 3 becomes 48 pixels and a negative value becomes 0.
      int left = (int) Math.round(Math.max(0, edgeInsets.optDouble("left", 0)) * density);
      int right = (int) Math.round(Math.max(0, edgeInsets.optDouble("right", 0)) * density);
      int top = (int) Math.round(Math.max(0, edgeInsets.optDouble("top", 0)) * density);
      int bottom = (int) Math.round(Math.max(0, edgeInsets.optDouble("bottom", 0)) * density);
      update = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), left, right, top, bottom);
    }
    if (animated) {
      aMap.animateCamera(update);
    } else {
      aMap.moveCamera(update);
    }
  }

  private WritableMap buildCameraData(CameraPosition cameraPosition, boolean isGesture) {
    // Derive the center and deltas from the visible region; fall back to the camera target and
    // the last known deltas when the region cannot be read.
    LatLng target = cameraPosition.target;
    double centerLatitude = target.latitude;
    double centerLongitude = target.longitude;
    try {
      LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;
      double measuredLatitudeDelta = Math.abs(
        bounds.northeast.latitude - bounds.southwest.latitude);
      // Longitude span is measured west to east, so a region across the antimeridian gives a
      // negative difference that is wrapped by adding 360.
      double measuredLongitudeDelta = bounds.northeast.longitude - bounds.southwest.longitude;
      if (measuredLongitudeDelta < 0) measuredLongitudeDelta += 360;
      // Only positive spans replace the stored deltas, so a degenerate region keeps the previous
      // values.
      if (measuredLatitudeDelta > 0) latitudeDelta = measuredLatitudeDelta;
      if (measuredLongitudeDelta > 0) longitudeDelta = measuredLongitudeDelta;
      centerLatitude = (bounds.northeast.latitude + bounds.southwest.latitude) / 2.0;
      // The center is taken from the southwest edge plus half the span, then wrapped. With
      // southwest 178 and northeast -172 the span is -350 + 360 = 10 and the center is 183,
      // reported as -177.
      centerLongitude = bounds.southwest.longitude + measuredLongitudeDelta / 2.0;
      if (centerLongitude > 180) centerLongitude -= 360;
    } catch (RuntimeException throwable) {
      Log.w(TAG, "Unable to read visible region; falling back to the last region delta", throwable);
    }
    return MapEventConstants.buildRegionMap(centerLatitude, centerLongitude, latitudeDelta, longitudeDelta, isGesture);
  }

  private void onMapLoaded(ThemedReactContext context) {
    MapEventConstants.emitMapLoaded(context, this);
  }

  /**
   * Returns true only for markers backed by a marker view, consuming the click; other markers are
   * left to AMap's default handling.
   */
  private boolean onMarkerClick(Marker marker) {
    AMapMarkerView markerView = markerViewForMarker(marker);
    if (markerView == null) return false;
    markerView.onTap(lastTouchPoint);
    return true;
  }

  private void onMapTouch(ThemedReactContext context, MotionEvent event) {
    gestureDetector.onTouchEvent(event);

    // A touch that moves past the slop marks the following camera change as a gesture.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // A new touch clears the gesture flag only while the camera is idle, so a movement still
      // running from the previous gesture keeps its flag.
      if (!cameraMoving) dragging = false;
      touchDownX = event.getX();
      touchDownY = event.getY();
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      float deltaX = event.getX() - touchDownX;
      float deltaY = event.getY() - touchDownY;
      // Compared as squared distances to avoid a square root. With touchSlop 24, a move of (15,
      // 20) gives 225 + 400 = 625, which reaches 576 and marks a drag.
      if (deltaX * deltaX + deltaY * deltaY >= touchSlop * touchSlop) {
        dragging = true;
      }
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      lastTouchPoint = new Point(Math.round(event.getX()), Math.round(event.getY()));
    }
    // After the finger lifts, the flag is cleared unless the camera is still moving, in which case
    // onCameraChangeFinish clears it.
    if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      && !cameraMoving) {
      dragging = false;
    }
    // Pan-drag events are sent for every move while enabled, with the touch converted to a
    // coordinate.
    if (handlePanDrag && event.getAction() == MotionEvent.ACTION_MOVE) {
      LatLng c = aMap.getProjection().fromScreenLocation(new Point(Math.round(event.getX()), Math.round(event.getY())));
      MapEventConstants.emitPanDrag(context, this, c.latitude, c.longitude, event.getX(), event.getY());
    }
  }

  private void onMapClick(ThemedReactContext context, LatLng latLng) {
    // Filled shapes are tested first in features order, and the first one that handles the press
    // stops all further handling, including the press event.
    for (AMapFeature feature : features) {
      if (feature instanceof AMapOverlayView && ((AMapOverlayView) feature).handlePress(latLng)) {
        return;
      }
      if (feature instanceof AMapPolygonView && ((AMapPolygonView) feature).handlePress(latLng)) {
        return;
      }
      if (feature instanceof AMapCircleView && ((AMapCircleView) feature).handlePress(latLng)) {
        return;
      }
    }
    // If no shape took the press, a marker with a callout near the tapped point updates its
    // callout and consumes the tap.
    for (AMapFeature feature : features) {
      if (feature instanceof AMapMarkerView) {
        AMapMarkerView markerView = (AMapMarkerView) feature;
        if (markerView.hasCallout() && markerView.isNearCoordinate(latLng)) {
          markerView.updateCallout();
          return;
        }
      }
    }
    MapEventConstants.emitPress(context, this, latLng.latitude, latLng.longitude, "press");
    // A press on empty map also clears the selected marker.
    setSelectedMarkerView(null);
  }

  private void onMapLongClick(ThemedReactContext context, LatLng latLng) {
    MapEventConstants.emitLongPress(context, this, latLng.latitude, latLng.longitude);
  }

  private void onPoiClick(ThemedReactContext context, Poi poi) {
    LatLng position = poi.getCoordinate();
    MapEventConstants.emitPoiClick(context, this, position.latitude, position.longitude, poi.getName(), poi.getPoiId());
  }

  private void onIndoorBuildingActive(ThemedReactContext context, IndoorBuildingInfo info) {
    // Kept so setIndoorActiveLevelIndex can later switch floors on this building.
    indoorBuildingInfo = info;
    CoordinateUtils.emitIndoorBuildingFocus(context, this, info);
    CoordinateUtils.emitIndoorLevelActivation(context, this, info);
  }

  private void onPolylineClick(Polyline polyline) {
    for (AMapFeature feature : features) {
      if (!(feature instanceof AMapPolylineView)) continue;
      AMapPolylineView polylineView = (AMapPolylineView) feature;
      // The press is placed at the point on the clicked line nearest to the last touch, and only
      // the view that owns this polyline is asked to handle it.
      if (polylineView.isOwnPolyline(polyline)
        && polylineView.handlePress(polyline.getNearestLatLng(getLastTouchLatLng()))) {
        break;
      }
    }
  }

  private void onMyLocationChange(ThemedReactContext context, Location location) {
    MapEventConstants.emitUserLocationChange(context, this, location);
  }

  private void notifyMapReady() {
    // mapInitialized is never reset, so the ready event fires at most once per instance even after
    // detaching and reattaching.
    if (mapInitialized) return;
    mapInitialized = true;
    MapEventConstants.emitMapReady(reactContext, this);
  }

  private LatLng getLastTouchLatLng() {
    if (lastTouchPoint != null) {
      return aMap.getProjection().fromScreenLocation(lastTouchPoint);
    }
    // Before any touch has been recorded, the camera target stands in for the touch location.
    return aMap.getCameraPosition().target;
  }

  @Nullable
  private AMapMarkerView markerViewForMarker(Marker marker) {
    // Marker views store themselves as the marker's object, so any marker with a different or
    // missing object yields null.
    Object tag = marker.getObject();
    if (tag instanceof AMapMarkerView) {
      return (AMapMarkerView) tag;
    }
    return null;
  }

  public void addFeatureAt(View child, int index) {
    // Children that are not features are ignored and never enter the list, so indexes passed here
    // and to getFeatureAt and removeFeatureAt count features only.
    if (!(child instanceof AMapFeature)) return;
    AMapFeature feature = (AMapFeature) child;
    // The index is clamped into the list; with 3 features an index of 7 appends at 3 and an index
    // of -1 inserts at 0.
    int clamped = Math.max(0, Math.min(index, features.size()));
    features.add(clamped, feature);
    if (feature instanceof AMapMarkerView) {
      AMapMarkerView markerView = (AMapMarkerView) feature;
      markerView.setMapView(this);
      reattachMarkerView(markerView);
    }
    // Marker views are attached to the view tree before being added to the map.
    feature.addToMap(aMap);
  }

  public void animateToRegion(JSONObject region, int duration) throws JSONException {
    // Missing deltas keep the previous values, and the zoom is derived from the longitude span
    // only; a missing latitude or longitude makes getDouble throw JSONException before the camera
    // moves.
    latitudeDelta = region.optDouble("latitudeDelta", latitudeDelta);
    longitudeDelta = region.optDouble("longitudeDelta", longitudeDelta);
    LatLng target = new LatLng(region.getDouble("latitude"), region.getDouble("longitude"));
    aMap.animateCamera(
      CameraUpdateFactory.newLatLngZoom(target, MapEventConstants.zoomForLongitudeDelta(longitudeDelta, 14)),
      duration,
      null
    );
  }

  public LatLng toLatLng(Point point) {
    return aMap.getProjection().fromScreenLocation(point);
  }

  public void destroyMap() {
    // Iterates over a copy so the loop does not depend on the features list, which is cleared
    // after every feature has been removed from the map.
    List<AMapFeature> snapshot = new ArrayList<>(features);
    for (AMapFeature feature : snapshot) {
      feature.removeFromMap();
    }
    features.clear();
    attacherGroup.removeAllViews();
    indoorBuildingInfo = null;
    aMap.setOnIndoorBuildingActiveListener(null);
    if (created) {
      // Bumping the request id makes any icon load still in flight discard its bitmap instead of
      // touching a destroyed map.
      iconRequestId += 1;
      onDestroy();
      created = false;
    }
    // Recycled after the map is destroyed, so the location style no longer uses this bitmap when
    // it is released.
    if (userLocationBitmap != null) {
      userLocationBitmap.recycle();
      userLocationBitmap = null;
    }
  }

  public void fitToCoordinates(JSONArray coordinates, @Nullable JSONObject edgeInsets, boolean animated)
    throws JSONException {
    moveCameraToBounds(CoordinateUtils.toLatLngList(coordinates), edgeInsets, animated);
  }

  public void fitToMarkers(@Nullable JSONObject edgeInsets, boolean animated) {
    ArrayList<LatLng> coords = new ArrayList<>();
    // Collects coordinates only from marker views, in features order; with no markers the camera
    // stays put.
    for (AMapFeature feature : features) {
      if (feature instanceof AMapMarkerView) {
        ((AMapMarkerView) feature).collectCoordinate(coords);
      }
    }
    moveCameraToBounds(coords, edgeInsets, animated);
  }

  public void fitToIdentifiers(JSONArray identifiers, @Nullable JSONObject edgeInsets, boolean animated) {
    List<LatLng> coords = new ArrayList<>();
    // Null entries are skipped, and an identifier shared by several markers adds each of their
    // coordinates.
    for (int i = 0; i < identifiers.length(); i++) {
      String identifier = identifiers.optString(i, null);
      if (identifier == null) continue;
      for (AMapFeature feature : features) {
        if (feature instanceof AMapMarkerView) {
          AMapMarkerView markerView = (AMapMarkerView) feature;
          if (identifier.equals(markerView.getIdentifier())) {
            coords.add(markerView.getCoordinate());
          }
        }
      }
    }
    moveCameraToBounds(coords, edgeInsets, animated);
  }

  public View getFeatureAt(int index) {
    // Throws IndexOutOfBoundsException for an index outside the features list.
    return features.get(index);
  }

  @Override
  public void captureMapScreenshot(Callback2.ScreenshotCallback callback) {
    // AMap may invoke both screenshot callbacks; deliver only the first result.
    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
      private boolean done;

      @Override
      public void onMapScreenShot(Bitmap bitmap) {
        deliver(bitmap);
      }

      @Override
      public void onMapScreenShot(Bitmap bitmap, int status) {
        deliver(bitmap);
      }

      private void deliver(Bitmap bitmap) {
        if (done) return;
        done = true;
        callback.onResult(bitmap);
      }
    });
  }

  /**
   * Converts using the current projection, so the result follows the camera at the moment of the
   * call.
   */
  public Point toScreenLocation2(LatLng latLng) {
    return aMap.getProjection().toScreenLocation(latLng);
  }

  @Override
  public Point toScreenPoint(double latitude, double longitude) {
    return toScreenLocation2(new LatLng(latitude, longitude));
  }

  @Override
  public double[] toCoordinate(Point point) {
    LatLng position = toLatLng(point);
    return new double[]{position.latitude, position.longitude};
  }

  public void moveCameraToMarker(AMapMarkerView markerView) {
    // When disabled, marker presses leave the camera where it is.
    if (!moveOnMarkerPress) return;
    aMap.animateCamera(CameraUpdateFactory.newLatLng(markerView.getCoordinate()));
  }

  @Override
  public double[] getCameraData() {
    CameraPosition cameraPosition = getCameraPosition();
    LatLng target = cameraPosition.target;
    // Order is latitude, longitude, bearing, tilt, zoom.
    return new double[]{
      target.latitude,
      target.longitude,
      cameraPosition.bearing,
      cameraPosition.tilt,
      cameraPosition.zoom
    };
  }

  public CameraPosition getCameraPosition() {
    return aMap.getCameraPosition();
  }

  public int getFeatureCount() {
    return features.size();
  }

  public double[][] getMapBoundaries() {
    LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;
    // Each pair is longitude first, then latitude, with northeast before southwest.
    return new double[][]{
      {bounds.northeast.longitude, bounds.northeast.latitude},
      {bounds.southwest.longitude, bounds.southwest.latitude}
    };
  }

  @Override
  public double[][] getMapBoundariesData() {
    return getMapBoundaries();
  }

  public void removeFeatureAt(int index) {
    // Throws IndexOutOfBoundsException for a bad index before anything is changed.
    AMapFeature feature = features.remove(index);
    // The selection is cleared before the marker leaves the map, so no selection points at a
    // removed view.
    if (feature == selectedMarkerView) {
      setSelectedMarkerView(null);
    }
    feature.removeFromMap();
    // Only marker views were added to attacherGroup in addFeatureAt, so only they are removed from
    // it.
    if (feature instanceof AMapMarkerView) {
      attacherGroup.removeView(feature);
    }
  }

  public void queueOnDrawFrame(Runnable runnable) {
    synchronized (lock) {
      pendingRunnables.add(runnable);
    }
    // Requests a draw so onDrawFrame runs and drains the queue even while the map is otherwise
    // idle.
    aMap.runOnDrawFrame();
  }

  public void setSelectedMarkerView(@Nullable AMapMarkerView markerView) {
    AMapMarkerView previous = selectedMarkerView;
    if (previous == markerView) return;
    // Release the previously selected marker before selecting the new one.
    if (previous != null) {
      previous.onDragStart();
    }
    selectedMarkerView = markerView;
    if (markerView != null) {
      markerView.emitDragComplete();
    }
  }

  public void applyCameraFromMap(@Nullable ReadableMap camera, boolean animated, int duration) {
    // A camera without a center is ignored entirely; other missing keys keep the current zoom,
    // heading and pitch.
    if (camera == null || !camera.hasKey("center")) return;
    ReadableMap center = camera.getMap("center");
    CameraPosition current = aMap.getCameraPosition();
    CameraPosition update = new CameraPosition.Builder()
      .target(new LatLng(
        MapEventConstants.readLatitude(center, current.target.latitude),
        MapEventConstants.readLongitude(center, current.target.longitude)
      ))
      .zoom(camera.hasKey("zoom") ? (float) camera.getDouble("zoom") : current.zoom)
      .bearing(camera.hasKey("heading") ? (float) camera.getDouble("heading") : current.bearing)
      .tilt(camera.hasKey("pitch") ? (float) camera.getDouble("pitch") : current.tilt)
      .build();
    if (animated) {
      aMap.animateCamera(CameraUpdateFactory.newCameraPosition(update), duration, null);
    } else {
      aMap.moveCamera(CameraUpdateFactory.newCameraPosition(update));
    }
  }

  public void applyCameraFromJson(JSONObject camera, boolean animated, int duration)
    throws JSONException {
    // Here the center must contain latitude and longitude, otherwise getDouble throws
    // JSONException; missing zoom, heading and pitch keep current values.
    JSONObject center = camera.optJSONObject("center");
    if (center == null) return;
    CameraPosition update = new CameraPosition.Builder()
      .target(new LatLng(center.getDouble("latitude"), center.getDouble("longitude")))
      .zoom((float) camera.optDouble("zoom", aMap.getCameraPosition().zoom))
      .bearing((float) camera.optDouble("heading", aMap.getCameraPosition().bearing))
      .tilt((float) camera.optDouble("pitch", aMap.getCameraPosition().tilt))
      .build();
    if (animated) {
      aMap.animateCamera(CameraUpdateFactory.newCameraPosition(update), duration, null);
    } else {
      aMap.moveCamera(CameraUpdateFactory.newCameraPosition(update));
    }
  }

  public void setMapLimits(@Nullable JSONObject northEast, @Nullable JSONObject southWest) {
    // Passing null for either corner removes any existing limits.
    if (northEast == null || southWest == null) {
      aMap.setMapStatusLimits(null);
      return;
    }
    // LatLngBounds takes the southwest corner first, then the northeast.
    LatLngBounds bounds = new LatLngBounds(
      new LatLng(MapEventConstants.readJsonLatitude(southWest, 0), MapEventConstants.readJsonLongitude(southWest, 0)),
      new LatLng(MapEventConstants.readJsonLatitude(northEast, 0), MapEventConstants.readJsonLongitude(northEast, 0))
    );
    aMap.setMapStatusLimits(bounds);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
    // Registering with the view tree's lifecycle lets activity pause, resume and destroy reach the
    // map while it is attached.
    if (owner != null) owner.getLifecycle().addObserver(this);
    // A view that was destroyed and is attached again gets a new native map instance before
    // resuming.
    if (!created) {
      onCreate(null);
      created = true;
    }
    resumeMap();
    // Posted so the ready event is sent on a later pass of the main loop, after attachment has
    // completed.
    post(this::notifyMapReady);
  }

  @Override
  protected void onDetachedFromWindow() {
    // The observer is removed first, so no lifecycle callback can resume the map after it is
    // paused here.
    LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
    if (owner != null) owner.getLifecycle().removeObserver(this);
    pauseMap();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Resizes that keep the same size are ignored; otherwise the sentinel forces updateCenterPoint
    // to reapply the padded center for the new size.
    if (aMap == null || (width == oldWidth && height == oldHeight)) return;
    centerX = Integer.MIN_VALUE;
    centerY = Integer.MIN_VALUE;
    updateCenterPoint();
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    resumeMap();
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    pauseMap();
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    destroyMap();
  }

  public void setShowsUserLocation(boolean showsUserLocation) {
    // The first call always applies, even for false, so the native setting is set at least once;
    // later calls apply only on change.
    if (userLocationRequested && this.showsUserLocation == showsUserLocation) return;
    userLocationRequested = true;
    this.showsUserLocation = showsUserLocation;
    try {
      aMap.setMyLocationEnabled(showsUserLocation);
      updateLocationIfNeeded();
    } catch (SecurityException exception) {
      Log.e("AMapProviderMapView", "setMyLocationEnabled requires location permission " + exception);
    }
  }

  public void setShowsUserLocationAccuracyCircle(boolean showsAccuracyCircle) {
    if (this.showsAccuracyCircle == showsAccuracyCircle) return;
    this.showsAccuracyCircle = showsAccuracyCircle;
    updateLocationStyle();
  }

  public void setUserLocationRotationEnabled(boolean userLocationRotationEnabled) {
    if (this.userLocationRotationEnabled == userLocationRotationEnabled) return;
    this.userLocationRotationEnabled = userLocationRotationEnabled;
    updateLocationStyle();
  }

  public void setFollowsUserLocation(boolean followsUserLocation) {
    // Unlike the other location setters there is no equality check, so every call reapplies the
    // style.
    this.followsUserLocation = followsUserLocation;
    updateLocationStyle();
  }

  public void setUserLocationIcon(@Nullable ReadableMap source) {
    int requestId = ++iconRequestId;
    // Missing or null keys leave uri null and sizes 0, which fail validation below.
    String uri = source != null && source.hasKey("uri") && !source.isNull("uri")
      ? source.getString("uri")
      : null;
    double width = source != null && source.hasKey("width") && !source.isNull("width")
      ? source.getDouble("width")
      : 0;
    double height = source != null && source.hasKey("height") && !source.isNull("height")
      ? source.getDouble("height")
      : 0;
    // An icon is loaded only with a non-empty uri and finite sizes in the range (0, 512]
    // density-independent units.
    boolean isValidSize = uri != null && !uri.isEmpty()
      && Double.isFinite(width) && Double.isFinite(height)
      && width > 0 && height > 0
      && width <= 512 && height <= 512;
    // An invalid source clears a current icon and does nothing when there is none, so repeated
    // invalid props cost no style update.
    boolean isClearing = !isValidSize && userLocationBitmap != null;
    if (!isValidSize && !isClearing) return;

    Bitmap oldBitmap = userLocationBitmap;
    // The current icon is removed from the style before its bitmap is recycled, so the map never
    // draws a recycled bitmap; a new icon appears only once its load completes.
    userLocationBitmap = null;
    updateLocationStyle();
    if (oldBitmap != null) {
      oldBitmap.recycle();
    }
    if (!isValidSize) return;

    float density = getResources().getDisplayMetrics().density;
    // Sizes become pixels with a minimum of 1; 24 units at density 2.75 give 66 pixels.
    int pixelWidth = Math.max(1, Math.round((float) width * density));
    int pixelHeight = Math.max(1, Math.round((float) height * density));
    Fresco.getImagePipeline()
      .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).build(), this)
      .subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
        private void applyBitmap(int requestId, @Nullable Bitmap bitmap) {
          // A result is dropped, and its bitmap recycled, if the map was destroyed or a newer
          // request has started since.
          if (!created || requestId != iconRequestId) {
            if (bitmap != null) bitmap.recycle();
            return;
          }
          Bitmap oldBitmap = userLocationBitmap;
          userLocationBitmap = bitmap;
          updateLocationStyle();
          if (oldBitmap != null) {
            oldBitmap.recycle();
          }
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
          // On failure only a log is written; the previous icon was already cleared, so the
          // default icon stays.
          Log.w("AMapProviderMapView", "Unable to load user location icon", dataSource.getFailureCause());
        }

        @Override
        protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
          // Only the final result is used, so intermediate results from a progressive load are
          // ignored.
          if (!dataSource.isFinished()) return;
          CloseableReference<CloseableImage> reference = dataSource.getResult();
          Bitmap bitmap = null;
          try {
            if (reference != null && reference.get() instanceof d_2) {
              Bitmap source = ((d_2) reference.get()).q3();
              if (source != null) {
                // Scale to the requested size in pixels.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                  source,
                  pixelWidth,
                  pixelHeight,
                  true
                );
                // The scaled bitmap is copied so the kept bitmap is independent of the pipeline's,
                // whose reference is closed in the finally block.
                bitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, false);
                if (scaledBitmap != source) scaledBitmap.recycle();
              }
            }
          } finally {
            CloseableReference.closeSafely(reference);
          }
          Bitmap loadedBitmap = bitmap;
          // The bitmap is handed to the main thread with the request id captured when the load
          // started.
          mainHandler.post(() -> applyBitmap(requestId, loadedBitmap));
        }
      }, executor);
  }

  private void updateLocationIfNeeded() {
    // The style is refreshed only while the location layer is shown and some option differs from
    // the default style.
    if (!showsUserLocation) return;
    if (userLocationBitmap != null || userLocationRotationEnabled || !showsAccuracyCircle) {
      updateLocationStyle();
    }
  }

  private void resumeMap() {
    // The resumed flag keeps window attachment and lifecycle callbacks from resuming or pausing
    // the native map twice in a row.
    if (resumed) return;
    onResume();
    resumed = true;
    updateLocationIfNeeded();
  }

  private void pauseMap() {
    if (!resumed) return;
    onPause();
    resumed = false;
  }

  public void setShowsPointsOfInterests(boolean showsMapText) {
    aMap.showMapText(showsMapText);
  }

  public void setShowsBuildings(boolean showsBuildings) {
    aMap.showBuildings(showsBuildings);
  }

  public void setShowsTraffic(boolean showsLiveMap) {
    aMap.setTrafficEnabled(showsLiveMap);
  }

  public void setShowsCompass(boolean showsCompass) {
    aMap.getUiSettings().setCompassEnabled(showsCompass);
  }

  public void setShowsScale(boolean showsScaleControls) {
    aMap.getUiSettings().setScaleControlsEnabled(showsScaleControls);
  }

  public void setShowsIndoors(boolean showsIndoorMap) {
    aMap.showIndoorMap(showsIndoorMap);
  }

  public void setShowsMyLocationButton(boolean showsMylocation) {
    aMap.getUiSettings().setMyLocationButtonEnabled(showsMylocation);
  }

  public void setShowsIndoorLevelPicker(boolean showsIndoorSwitch) {
    aMap.getUiSettings().setIndoorSwitchEnabled(showsIndoorSwitch);
  }

  public void setIndoorActiveLevelIndex(int levelIndex) {
    if (indoorBuildingInfo == null) return;
    String[] floorNames = indoorBuildingInfo.floor_names;
    // A level index outside the floor names, or no active building yet, leaves the map unchanged.
    if (floorNames == null || levelIndex < 0 || levelIndex >= floorNames.length) return;
    int[] floorIndexes = indoorBuildingInfo.floor_indexs;
    // The position is mapped to the building's floor index when available. With names ["B1", "F1"]
    // and indexes [-1, 1], level 0 sets floor -1 named B1; if the index array is missing or too
    // short, the position itself is used.
    if (floorIndexes != null && levelIndex < floorIndexes.length) {
      indoorBuildingInfo.activeFloorIndex = floorIndexes[levelIndex];
    } else {
      indoorBuildingInfo.activeFloorIndex = levelIndex;
    }
    indoorBuildingInfo.activeFloorName = floorNames[levelIndex];
    aMap.setIndoorBuildingInfo(indoorBuildingInfo);
    CoordinateUtils.emitIndoorLevelActivation(reactContext, this, indoorBuildingInfo);
  }

  public void setPoiClickEnabled(boolean poiClickEnabled) {
    aMap.setTouchPoiEnable(poiClickEnabled);
  }

  public void setInitialCamera(@Nullable ReadableMap camera) {
    // Only the first non-null camera is applied, with no animation; later values are ignored and a
    // null does not use up the one chance.
    if (initialCameraApplied || camera == null) return;
    initialCameraApplied = true;
    applyCameraFromMap(camera, false, 0);
  }

  public void setRegion(@Nullable ReadableMap region) {
    if (region == null) return;
    // Missing deltas keep the stored values, and the camera jumps without animation.
    latitudeDelta = region.hasKey("latitudeDelta") ? region.getDouble("latitudeDelta") : latitudeDelta;
    longitudeDelta = region.hasKey("longitudeDelta") ? region.getDouble("longitudeDelta") : longitudeDelta;
    LatLng center = new LatLng(
      MapEventConstants.readLatitude(region, 0),
      MapEventConstants.readLongitude(region, 0)
    );
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, MapEventConstants.zoomForRegion(region, 14)));
  }

  public void setMapPadding(@Nullable ReadableMap mapPadding) {
    this.mapPadding = mapPadding;
    updateCenterPoint();
  }

  public void setZoomEnabled(boolean zoomEnabled) {
    aMap.getUiSettings().setZoomGesturesEnabled(zoomEnabled);
  }

  public void setScrollEnabled(boolean scrollEnabled) {
    aMap.getUiSettings().setScrollGesturesEnabled(scrollEnabled);
  }

  public void setRotateEnabled(boolean rotateEnabled) {
    aMap.getUiSettings().setRotateGesturesEnabled(rotateEnabled);
  }

  public void setPitchEnabled(boolean pitchEnabled) {
    aMap.getUiSettings().setTiltGesturesEnabled(pitchEnabled);
  }

  public void setUserInterfaceStyle(@Nullable String userInterfaceStyle) {
    this.userInterfaceStyle = userInterfaceStyle;
    updateMapType();
  }

  public void setZoomControlEnabled(boolean zoomControlsEnabled) {
    aMap.getUiSettings().setZoomControlsEnabled(zoomControlsEnabled);
  }

  public void setMapType(@Nullable String mapType) {
    this.mapType = mapType;
    updateMapType();
  }

  public void setMaxZoom(float maxZoom) {
    aMap.setMaxZoomLevel(maxZoom);
  }

  public void setMinZoom(float minZoom) {
    aMap.setMinZoomLevel(minZoom);
  }

  public void setScrollDuringRotateOrZoomEnabled(boolean scrollDuringRotateOrZoomEnabled) {
    // The flag is inverted: allowing scroll during rotate or zoom turns off scaling around the map
    // center.
    aMap.getUiSettings().setGestureScaleByMapCenter(!scrollDuringRotateOrZoomEnabled);
  }

  public void setMoveOnMarkerPress(boolean moveOnMarkerPress) {
    this.moveOnMarkerPress = moveOnMarkerPress;
  }

  public void setHandlePanDrag(boolean handlePanDrag) {
    this.handlePanDrag = handlePanDrag;
  }

  public void setCustomMapStyleString(@Nullable String mapStyle) {
    // Null or empty style text disables the custom style; otherwise its UTF-8 bytes are passed as
    // style data.
    boolean enabled = mapStyle != null && !mapStyle.isEmpty();
    aMap.setCustomMapStyle(new CustomMapStyleOptions()
      .setEnable(enabled)
      .setStyleData(enabled ? mapStyle.getBytes(StandardCharsets.UTF_8) : null));
  }

  public void takeSnapshot(AMap.OnMapScreenShotListener callback) {
    // The listener is passed as is, so unlike captureMapScreenshot it may receive both screenshot
    // callbacks.
    aMap.getMapScreenShot(callback);
  }
}
