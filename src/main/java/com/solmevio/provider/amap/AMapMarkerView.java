/*
 * Shows one React Native map marker on an AMap map and keeps the native Marker in step with the
 * props and child views set on it. Each setter stores its value and, once addToMap has created the
 * marker, pushes it to the marker at once; otherwise buildMarkerOptions applies the stored values
 * when the marker is created. The icon is picked by resolveIconBitmap: a snapshot of a non-callout
 * child view first, then an image loaded from a drawable resource or through Fresco, then a drawn
 * default pin. While the callout is shown, the callout and icon are composed into one bitmap, with
 * matching anchor and hit rectangle. A load generation counter drops stale async image results,
 * and a pending flag with pre-draw hooks merges child redraws into one icon refresh per frame.
 */
package com.solmevio.provider.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.d_2;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.solmevio.fabric.event.MarkerEvent;
import com.solmevio.fabric.event.SurfaceMapEvent;
import com.solmevio.maps.MapCallout;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.CustomMediaDialogModel;
import com.solmevio.provider.MapEventConstants;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AMapMarkerView extends AMapFeature {

  /**
   * Shared by every marker; being single-threaded, Fresco results are copied one after another,
   * off the main thread.
   */
  private static final Executor loadExecutor = Executors.newSingleThreadExecutor();

  /**
   * Built with onFeatureReady as its callback; started, stopped and scheduled from
   * updateRefreshState, setTracksViewChanges, removeFromMap and scheduleRedraw.
   */
  private final CustomMediaDialogModel iconRefresher;

  /**
   * Async image results are posted through this handler so that applyLoadedIcon and the marker
   * calls run on the main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private LatLng coordinate = new LatLng(0, 0);
  /**
   * Default anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate.
   */
  private float anchorX = 0.5f;
  private float anchorY = 1.0f;

  private String title;
  private String snippet;
  private float opacity = 1.0f;
  private float rotation = 0.0f;
  private float zIndex = 0.0f;
  private boolean flat = false;
  private boolean draggable = false;
  private boolean tappable = true;
  private boolean preselected;

  private String identifier;
  private String imageUrl;

  private Bitmap iconBitmap;
  private DataSource<CloseableReference<CloseableImage>> imageDataSource;
  /**
   * Bumped by cancelPendingLoad and loadImage; a result whose captured value no longer matches is
   * thrown away.
   */
  private int loadGeneration;

  /**
   * Pixel size of the icon last given to the marker (the composite while a callout shows).
   */
  private int iconWidth;
  private int iconHeight;
  /**
   * Capture size for a child view; set by setIconSize or the last plain icon render, never by the
   * callout composite.
   */
  private int captureWidth;
  private int captureHeight;
  /**
   * Anchor actually sent to the marker; equals anchorX/anchorY unless the callout composite moved
   * the icon inside a larger bitmap.
   */
  private float activeAnchorX = 0.5f;
  private float activeAnchorY = 1.0f;
  private boolean tracksViewChanges = true;

  private MapCallout callout;
  private boolean calloutVisible;
  /**
   * Callout rectangle in pixels, relative to the composite bitmap's top-left; all zero when no
   * callout is shown.
   */
  private int calloutX;
  private int calloutY;
  private int calloutWidth;
  private int calloutHeight;
  /**
   * True while updateRunnable is posted and has not yet run, so many invalidations cause one
   * refresh.
   */
  private boolean updatePending;
  /**
   * One shared instance, so removeCallbacks can cancel exactly what scheduleCalloutUpdate posted.
   */
  private final Runnable updateRunnable = this::runDeferredUpdate;

  private Marker marker;
  private AMapProviderMapView mapView;
  private AMap map;

  public AMapMarkerView(Context context) {
    super(context);
    iconRefresher =
        new CustomMediaDialogModel(this::onFeatureReady);
  }

  // =========================================================================
  // Coordinate
  // =========================================================================

  public void collectCoordinate(List<LatLng> out) {
    // Adds the current coordinate to the caller's list, for example for fitting bounds over
    // several markers.
    out.add(coordinate);
  }

  public void setCoordinate(@Nullable ReadableMap value) {
    // The current latitude and longitude are passed as fallbacks to the readers, so a null map or
    // a missing field can leave that part unchanged.
    coordinate =
        new LatLng(
            MapEventConstants.readLatitude(value, coordinate.latitude),
            MapEventConstants.readLongitude(value, coordinate.longitude));
    if (marker != null) {
      marker.setPosition(coordinate);
    }
  }

  public void setLatLng(double lat, double lng) {
    coordinate = new LatLng(lat, lng);
    if (marker != null) {
      marker.setPosition(coordinate);
    }
  }

  public LatLng getCoordinate() {
    return coordinate;
  }

  // =========================================================================
  // Anchor
  // =========================================================================

  public void setAnchor(double x, double y) {
    anchorX = (float) x;
    anchorY = (float) y;
    // Re-rendered rather than only setAnchor on the marker, since the callout composite derives
    // activeAnchorX/Y from anchorX/Y.
    if (marker != null) {
      updateMarkerIcon();
    }
  }

  // =========================================================================
  // Properties
  // =========================================================================

  public void setTitle(@Nullable String title) {
    this.title = title;
    if (marker != null) {
      marker.setTitle(title);
    }
  }

  public void setSnippet(@Nullable String snippet) {
    this.snippet = snippet;
    if (marker != null) {
      marker.setSnippet(snippet);
    }
  }

  public void setOpacity(double opacity) {
    this.opacity = (float) opacity;
    if (marker != null) {
      marker.setAlpha(this.opacity);
    }
  }

  public void setRotation(double rotation) {
    this.rotation = (float) rotation;
    if (marker != null) {
      marker.setRotateAngle(this.rotation);
    }
  }

  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
    if (marker != null) {
      marker.setZIndex(this.zIndex);
    }
  }

  public void setDraggable(boolean draggable) {
    this.draggable = draggable;
    if (marker != null) {
      marker.setDraggable(draggable);
    }
  }

  public void setFlat(boolean flat) {
    this.flat = flat;
    if (marker != null) {
      marker.setFlat(flat);
    }
  }

  public void setTappable(boolean tappable) {
    // Only read in onMarkerPress; selection, camera move and callout toggling in onTap still
    // happen when this is false.
    this.tappable = tappable;
  }

  public void setPinColor(@Nullable Integer pinColor) {
    this.pinColor = pinColor;
    // Re-renders at once so a default pin is redrawn in the new colour; does nothing until the
    // marker exists.
    onFeatureReady();
  }

  public void setIdentifier(@Nullable String identifier) {
    this.identifier = identifier;
  }

  public void setIsPreselected(boolean preselected) {
    this.preselected = preselected;
    // Before the marker and map view exist this only records the flag; addToMap and setMapView
    // apply the selection later.
    if (preselected && marker != null && mapView != null) {
      mapView.setSelectedMarkerView(this);
    }
  }

  public void setTracksViewChanges(boolean val) {
    tracksViewChanges = val;
    // Turning tracking off drops any queued refresh and stops the refresher, so the icon stays at
    // its last snapshot.
    if (!tracksViewChanges) {
      removeCallbacks(updateRunnable);
      updatePending = false;
      iconRefresher.stop(true);
    } else {
      updateRefreshState();
    }
  }

  // =========================================================================
  // Image
  // =========================================================================

  public void setImage(@Nullable String imageUrl) {
    // Same URL, or null both times, returns early so a repeated prop does not reload or flash the
    // icon.
    if ((imageUrl == null && this.imageUrl == null) || (imageUrl != null && imageUrl.equals(this.imageUrl))) {
      return;
    }
    this.imageUrl = imageUrl;
    loadImage(imageUrl);
  }

  private void loadImage(@Nullable String imageUrl) {
    // cancelPendingLoad bumps the counter and the pre-increment bumps it again; e.g. from 3,
    // cancel makes 4 and this load captures 5, so a late result tagged 3 fails the check.
    cancelPendingLoad();
    int generation = ++loadGeneration;

    // Null or empty clears the loaded image; resolveIconBitmap then falls back to a child view or
    // the default pin.
    if (imageUrl == null || imageUrl.isEmpty()) {
      applyLoadedIcon(null, generation);
      return;
    }

    // The string is first tried as a drawable resource name in the app package; getIdentifier
    // gives 0 when there is none.
    int resId = getResources().getIdentifier(imageUrl, "drawable", getContext().getPackageName());
    if (resId != 0) {
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
      // decodeResource gives null for resources that are not bitmaps, so the drawable is drawn
      // into a canvas instead; its size is clamped to at least 1x1 because
      // getIntrinsicWidth/Height give -1 when there is no intrinsic size.
      if (bitmap == null) {
        Drawable drawable = getResources().getDrawable(resId);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
      }
      // Resource images apply synchronously; if the marker does not exist yet, onFeatureReady
      // returns early and buildMarkerOptions picks up iconBitmap later.
      applyLoadedIcon(bitmap, generation);
      return;
    }

    // Anything else is parsed as a URI and fetched through Fresco; the data source is kept so
    // cancelPendingLoad can close it.
    imageDataSource =
        Fresco.getImagePipeline().o(
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build(),
            this);

    BaseDataSubscriber<CloseableReference<CloseableImage>> callback = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
      @Override
      protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Intermediate results, such as progressive frames, are skipped; only the final result is
        // used.
        if (!dataSource.isFinished()) {
          return;
        }

        CloseableReference<CloseableImage> ref = dataSource.getResult();
        Bitmap bitmap = null;
        try {
          if (ref != null) {
            CloseableImage closeableImage = ref.get();
            // Only d_2 images give a bitmap here; any other image type leaves bitmap null, and the
            // loaded image is cleared.
            if (closeableImage instanceof d_2) {
              Bitmap source = ((d_2) closeableImage).q3();
              if (source != null) {
                // copy() creates an independent bitmap; the original is closed
                // by Fresco and must not be reused after closing.
                bitmap = source.copy(Bitmap.Config.ARGB_8888, false);
              }
            }
          }
        } finally {
          // The Fresco reference is always closed, even if reading it throws, and the copy made
          // above does not depend on it.
          CloseableReference.closeSafely(ref);
        }

        Bitmap finalBitmap = bitmap;
        // The generation captured when the load started travels with the bitmap so applyLoadedIcon
        // can spot a superseded load.
        handler.post(() -> applyBitmap(finalBitmap, generation));
      }

      @Override
      protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        handler.post(() -> applyFailedLoad(generation));
      }
    };
    imageDataSource.subscribe(callback, loadExecutor);
  }


  private void applyBitmap(Bitmap bitmap, int generation) {
    applyLoadedIcon(bitmap, generation);
  }

  private void applyFailedLoad(int generation) {
    if (generation != loadGeneration) {
      return;
    }
    // Forgetting the URL lets the same value be set again to load it anew.
    imageUrl = null;
    applyLoadedIcon(null, generation);
  }

  private void cancelPendingLoad() {
    // Bumping the counter here alone invalidates results still in flight, even those already
    // queued on the handler.
    loadGeneration++;
    if (imageDataSource != null) {
      imageDataSource.close();
      imageDataSource = null;
    }
  }

  private void applyLoadedIcon(@Nullable Bitmap bitmap, int generation) {
    // Results of superseded loads are discarded.
    if (generation != loadGeneration) {
      // A discarded result is recycled at once, since nothing else holds it.
      if (bitmap != null) {
        bitmap.recycle();
      }
      return;
    }

    Bitmap previous = iconBitmap;
    iconBitmap = bitmap;
    // The new bitmap reaches the marker before the old one is recycled, and the old one is skipped
    // when it is the same object.
    onFeatureReady();

    if (previous != null && previous != bitmap) {
      previous.recycle();
    }
  }

  // =========================================================================
  // Interaction
  // =========================================================================

  private void onMarkerPress() {
    // A press event needs a React context and a map view; a marker that is not tappable sends
    // none.
    if (!tappable || mapView == null || !(getContext() instanceof ThemedReactContext)) {
      return;
    }

    ThemedReactContext reactCtx = (ThemedReactContext) getContext();
    MapEventConstants.emitMarkerPress(reactCtx, mapView, this, coordinate.latitude, coordinate.longitude, identifier);
  }

  public void onDragStart() {
    if (!(getContext() instanceof ThemedReactContext) || mapView == null) {
      return;
    }
    ThemedReactContext reactCtx = (ThemedReactContext) getContext();
    MapEventConstants.emitDragStart(reactCtx, mapView, this, coordinate.latitude, coordinate.longitude, identifier);
  }

  public void onDrag(LatLng newCoordinate) {
    // The coordinate is updated before the guard, so the position stays current even when no event
    // can be sent.
    coordinate = newCoordinate;
    if (!(getContext() instanceof ThemedReactContext) || mapView == null) {
      return;
    }
    ThemedReactContext reactCtx = (ThemedReactContext) getContext();
    MapEventConstants.emitDrag(reactCtx, mapView, this, coordinate.latitude, coordinate.longitude, identifier);
  }

  public void onDragEnd(LatLng newCoordinate) {
    coordinate = newCoordinate;
    if (!(getContext() instanceof ThemedReactContext) || mapView == null) {
      return;
    }
    ThemedReactContext reactCtx = (ThemedReactContext) getContext();
    MapEventConstants.emitDragEnd(reactCtx, mapView, this, coordinate.latitude, coordinate.longitude, identifier);
  }

  public void onDragFinish(LatLng newCoordinate) {
    coordinate = newCoordinate;
    if (!(getContext() instanceof ThemedReactContext) || mapView == null) {
      return;
    }
    ThemedReactContext reactCtx = (ThemedReactContext) getContext();
    MapEventConstants.emitDragFinish(reactCtx, mapView, this, coordinate.latitude, coordinate.longitude, identifier);
  }

  public void emitDragComplete() {
    if (!(getContext() instanceof ThemedReactContext) || mapView == null) {
      return;
    }
    ThemedReactContext reactCtx = (ThemedReactContext) getContext();
    MapEventConstants.sendDragComplete(reactCtx, mapView, this, coordinate.latitude, coordinate.longitude, identifier);
  }

  public void onTap(@Nullable Point screenPoint) {
    // A tap inside the shown callout counts only as a callout press; it does not reselect or
    // toggle.
    if (isPointInCallout(screenPoint)) {
      onCalloutPress();
      return;
    }

    onMarkerPress();
    if (mapView != null) {
      mapView.setSelectedMarkerView(this);
      mapView.moveCameraToMarker(this);
    }
    // Toggles the callout, so a second tap on the marker hides a callout the first tap showed.
    updateCallout();
  }

  public boolean hasCallout() {
    return callout != null;
  }

  public void onCalloutPress() {
    if (!(getContext() instanceof ThemedReactContext)) {
      return;
    }
    ThemedReactContext reactCtx = (ThemedReactContext) getContext();
    // When a callout view is set, the callout itself gets a callout-press event; the marker always
    // gets its own below.
    if (callout != null) {
      int surfaceId = UIManagerHelper.getSurfaceId(reactCtx);
      MapEventConstants.dispatchEvent(reactCtx,
          new SurfaceMapEvent(surfaceId, callout.getId(),
              MapEventConstants.buildCoordinateParams(coordinate.latitude, coordinate.longitude, "callout-press")));
    }
    int surfaceId = UIManagerHelper.getSurfaceId(reactCtx);
    MapEventConstants.dispatchEvent(reactCtx,
        new MarkerEvent(surfaceId, getId(),
            MapEventConstants.buildCoordinateParams(coordinate.latitude, coordinate.longitude, "callout-press")));
  }

  // =========================================================================
  // Hit testing
  // =========================================================================

  public boolean isNearPoint(Point point) {
    if (map == null || marker == null || mapView == null) {
      return false;
    }

    Point markerPoint = getScreenPosition();
    float dx = markerPoint.x - point.x;
    float dy = markerPoint.y - point.y;
    // Hit radius is 56dp, compared as squared distances; e.g. at density 2 it is 112px, so a tap
    // 80px right and 80px down (12800 <= 12544 fails) misses.
    float touchRadius = 56f * getResources().getDisplayMetrics().density;
    return dx * dx + dy * dy <= touchRadius * touchRadius;
  }

  public boolean isNearCoordinate(LatLng point) {
    if (map == null || marker == null) {
      return false;
    }
    // Projects the coordinate to a screen point and reuses the pixel radius test.
    return isNearPoint(map.getProjection().toScreenLocation(point));
  }

  public void scheduleUpdate(int surfaceId) {
    // Waits for the map view's next pre-draw before handing off to the refresher, so child layout
    // is done before any capture.
    runAfterPreDraw(() -> scheduleRedraw(surfaceId));
  }

  // =========================================================================
  // Hierarchy
  // =========================================================================

  @Override
  public void removeFromMap() {
    // Order matters: stop the refresher, invalidate loads, drop the queued refresh, then remove
    // the marker, so no late callback touches a removed marker or a recycled bitmap.
    iconRefresher.stop(false);
    cancelPendingLoad();
    removeCallbacks(updateRunnable);
    updatePending = false;
    if (marker != null) {
      marker.remove();
      marker = null;
    }
    map = null;
    mapView = null;
    if (iconBitmap != null) {
      iconBitmap.recycle();
      iconBitmap = null;
    }
  }

  @Override
  public void onFeatureReady() {
    // Props set before addToMap are only stored; buildMarkerOptions renders them later.
    if (marker == null) {
      return;
    }

    updateMarkerIcon();
  }

  public void setMapView(AMapProviderMapView mapView) {
    this.mapView = mapView;
    if (preselected && marker != null) {
      mapView.setSelectedMarkerView(this);
    }
  }

  @Override
  public void addToMap(AMap map) {
    this.map = map;
    // Reloads when a URL is known but no bitmap is held, as after removeFromMap recycled it.
    if (imageUrl != null && iconBitmap == null) {
      loadImage(imageUrl);
    }
    MarkerOptions options = buildMarkerOptions();
    marker = map.addMarker(options);
    // The view is attached to the marker so map-level listeners can find this view from a Marker.
    marker.setObject(this);
    if (preselected && mapView != null) {
      mapView.setSelectedMarkerView(this);
    }
  }

  @Override
  public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
    ViewParent parent = super.invalidateChildInParent(location, dirty);
    // Any child redraw can change the snapshot icon, so each invalidation asks for a merged
    // refresh.
    scheduleCalloutUpdate();
    return parent;
  }

  @Override
  public void onDescendantInvalidated(@NonNull View child, @NonNull View target) {
    super.onDescendantInvalidated(child, target);
    scheduleCalloutUpdate();
  }

  @Nullable
  private View getIconChildView() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // Callout children are left out, so a callout alone never counts as a custom icon view.
      if (!(child instanceof MapCallout)) {
        return child;
      }
    }
    return null;
  }

  private boolean isPointInCallout(@Nullable Point screenPoint) {
    // Needs a visible callout with laid-out size and a bound map; any missing piece means "not in
    // callout".
    if (!calloutVisible || screenPoint == null || iconWidth <= 0 || iconHeight <= 0 || calloutWidth <= 0
        || map == null || mapView == null) {
      return false;
    }

    Point markerPoint = getScreenPosition();
    // Works back from the anchor to the composite's top-left; e.g. marker at (500, 800), a 200x190
    // composite and anchor (0.5, 1.0) give top-left (400, 610), so a 200x100 callout at offset (0,
    // 0) covers x 400..600, y 610..710.
    float iconLeft = markerPoint.x - iconWidth * activeAnchorX;
    float iconTop = markerPoint.y - iconHeight * activeAnchorY;

    float calloutLeft = iconLeft + calloutX;
    float calloutTop = iconTop + calloutY;
    return screenPoint.x >= calloutLeft
        && screenPoint.x <= calloutLeft + calloutWidth
        && screenPoint.y >= calloutTop
        && screenPoint.y <= calloutTop + calloutHeight;
  }

  private void runDeferredUpdate() {
    // The flag is cleared first so later invalidations can queue a new refresh even if tracking
    // was turned off meanwhile.
    updatePending = false;
    if (!tracksViewChanges) {
      return;
    }
    onFeatureReady();
  }

  private void runIfStillBound(AMapProviderMapView target, Runnable action) {
    // Drops the action if the marker was removed or moved to another map view while waiting.
    if (mapView == target && marker != null) {
      action.run();
    }
  }

  private void runAfterPreDraw(Runnable action) {
    AMapProviderMapView map = this.mapView;
    if (map == null) return;
    // Runs only while this marker is still attached to the same map view.
    Runnable guarded = () -> runIfStillBound(map, action);
    // When the map view is not in a window no pre-draw will come, so the step is posted on this
    // view's next animation frame instead.
    if (!map.isAttachedToWindow()) {
      postOnAnimation(guarded);
      return;
    }
    ViewTreeObserver observer = map.getViewTreeObserver();
    observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      // The listener may be called again before removal takes effect; the flag makes the action
      // run once.
      private boolean fired = false;

      @Override
      public boolean onPreDraw() {
        if (fired) {
          return true;
        }
        fired = true;

        ViewTreeObserver currentObserver = map.getViewTreeObserver();
        // The map view's observer may have been replaced since registration; the listener is
        // removed from whichever one is still alive.
        if (currentObserver.isAlive()) {
          currentObserver.removeOnPreDrawListener(this);
        } else if (observer.isAlive()) {
          observer.removeOnPreDrawListener(this);
        }
        
        guarded.run();
        return true;
      }
    });
    // Forces a draw pass so the pre-draw listener fires soon even if nothing else is redrawing.
    map.invalidate();
  }

  private void scheduleRedraw(int surfaceId) {
    iconRefresher.schedule(
      this,
      () -> scheduleIconUpdate(surfaceId)
    );
  }

  private void scheduleIconUpdate(int surfaceId) {
    runAfterPreDraw(() -> postIconUpdate(surfaceId));
  }

  private void postIconUpdate(int surfaceId) {
    // postIconUpdate is only reached through runIfStillBound, so mapView and marker were non-null
    // when it started.
    Bitmap resolvedBitmap = updateMarkerIcon();
    int bitmapWidth = resolvedBitmap == null ? 0 : resolvedBitmap.getWidth();
    int bitmapHeight = resolvedBitmap == null ? 0 : resolvedBitmap.getHeight();
    // Success requires a marker and a bitmap with positive size; otherwise zeros are reported as
    // the size.
    boolean success =
        marker != null && resolvedBitmap != null
            && bitmapWidth > 0 && bitmapHeight > 0;
    // The event is sent from the map view's draw-frame queue, after the new icon was handed to the
    // marker.
    mapView.queueOnDrawFrame(
        () -> sendIconUpdate(surfaceId, success, bitmapWidth, bitmapHeight));
  }

  private void scheduleCalloutUpdate() {
    // Nothing is queued when tracking is off, there is no marker, no icon child view exists, or a
    // refresh is already pending.
    if (!tracksViewChanges
        || marker == null
        || getIconChildView() == null
        || updatePending) {
      return;
    }
    updatePending = true;
    postOnAnimation(updateRunnable);
  }

  private void resetCalloutLayout() {
    calloutX = 0;
    calloutY = 0;
    calloutWidth = 0;
    calloutHeight = 0;
  }

  private void sendIconUpdate(int surfaceId, boolean success, int bitmapWidth, int bitmapHeight) {
    if (getContext() instanceof ThemedReactContext) {
      MapEventConstants.sendIconUpdateEvent(
          (ThemedReactContext) getContext(), this, surfaceId, success, bitmapWidth, bitmapHeight);
    }
  }

  @Nullable
  private Bitmap updateMarkerIcon() {
    if (marker == null) {
      return null;
    }

    // While the callout shows, the composite uses activeAnchorX/Y so the icon's own anchor point,
    // not the composite's, stays on the coordinate.
    if (calloutVisible && callout != null) {
      Bitmap bitmap = buildCalloutIconBitmap();
      marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
      marker.setAnchor(activeAnchorX, activeAnchorY);
      return bitmap;
    }

    // The plain icon path restores the prop anchor directly.
    Bitmap bitmap = resolveIconBitmap();
    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    marker.setAnchor(anchorX, anchorY);
    return bitmap;
  }

  public void hideCallout() {
    calloutVisible = false;
    // Clearing the rectangle keeps isPointInCallout from matching an old area.
    resetCalloutLayout();
    updateMarkerIcon();
  }

  private Point getScreenPosition() {
    Point markerPoint = map.getProjection().toScreenLocation(coordinate);
    // A projected point inside the map view's bounds is used as is; one outside is shifted by the
    // map view's on-screen location.
    if (markerPoint.x >= 0
        && markerPoint.x <= mapView.getWidth()
        && markerPoint.y >= 0
        && markerPoint.y <= mapView.getHeight()) {
      return markerPoint;
    }

    int[] mapLocation = new int[2];
    mapView.getLocationOnScreen(mapLocation);
    return new Point(
        markerPoint.x - mapLocation[0], markerPoint.y - mapLocation[1]);
  }

  // =========================================================================
  // Icon bitmap
  // =========================================================================

  private Bitmap resolveIconBitmap() {
    Bitmap bitmap;
    View iconChild = getIconChildView();
    if (iconChild != null) {
      // Captures this view at captureWidth/captureHeight, which setIconSize or the last plain
      // render set.
      bitmap = MapEventConstants.captureViewBitmap(this, captureWidth, captureHeight);
    } else if (iconBitmap != null) {
      bitmap = iconBitmap;
    } else {
      bitmap = createDefaultPinBitmap();
    }
    // Records the plain icon's size and anchors; buildCalloutIconBitmap overwrites them when it
    // composes.
    iconWidth = bitmap.getWidth();
    iconHeight = bitmap.getHeight();
    captureWidth = iconWidth;
    captureHeight = iconHeight;
    activeAnchorX = anchorX;
    activeAnchorY = anchorY;
    return bitmap;
  }

  private Bitmap buildCalloutIconBitmap() {
    Bitmap iconBitmap = resolveIconBitmap();
    Bitmap calloutBitmap = MapEventConstants.renderCallout(callout);
    float density = getResources().getDisplayMetrics().density;
    // Callout sits 4dp above the icon; e.g. at density 2 with a 62x82 icon and a 200x100 callout:
    // spacing 8, composite 200x190, icon drawn at (69, 108), callout at (0, 0).
    int spacing = Math.round(4f * density);
    int composedWidth = Math.max(iconBitmap.getWidth(), calloutBitmap.getWidth());
    int composedHeight = calloutBitmap.getHeight() + spacing + iconBitmap.getHeight();
    int iconDrawX = Math.round((composedWidth - iconBitmap.getWidth()) / 2f);
    int iconDrawY = calloutBitmap.getHeight() + spacing;
    int calloutDrawX = Math.round((composedWidth - calloutBitmap.getWidth()) / 2f);

    Bitmap composed = Bitmap.createBitmap(composedWidth, composedHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(composed);

    canvas.drawBitmap(calloutBitmap, calloutDrawX, 0, null);
    canvas.drawBitmap(iconBitmap, iconDrawX, iconDrawY, null);

    iconWidth = composedWidth;
    iconHeight = composedHeight;
    // The anchor is mapped into composite fractions; in that example (69 + 31) / 200 = 0.5 and
    // (108 + 82) / 190 = 1.0, so the pin tip stays on the coordinate.
    activeAnchorX = (iconDrawX + iconBitmap.getWidth() * anchorX) / composedWidth;
    activeAnchorY = (iconDrawY + iconBitmap.getHeight() * anchorY) / composedHeight;
    // Stored for isPointInCallout; the callout is always drawn at the top of the composite.
    calloutX = calloutDrawX;
    calloutY = 0;
    calloutWidth = calloutBitmap.getWidth();
    calloutHeight = calloutBitmap.getHeight();
    return composed;
  }

  public void setCalloutView(MapCallout callout) {
    this.callout = callout;
    // A new callout view replaces the shown one at once; when hidden it is only stored.
    if (calloutVisible) {
      refreshCallout();
    }
  }

  public void showCallout() {
    // The callout stays hidden while unbound; calloutVisible is set only when the composite can be
    // built.
    if (callout == null || map == null || mapView == null) {
      return;
    }
    calloutVisible = true;
    updateMarkerIcon();
  }


  public void updateCallout() {
    if (calloutVisible) {
      hideCallout();
    } else {
      showCallout();
    }
  }

  // =========================================================================
  // Callout
  // =========================================================================

  public void refreshCallout() {
    // Rebuilds the composite only while shown; showCallout re-renders the callout view.
    if (calloutVisible) {
      showCallout();
    }
  }

  // =========================================================================
  // Internal
  // =========================================================================

  private MarkerOptions buildMarkerOptions() {
    MarkerOptions options =
        new MarkerOptions()
            .position(coordinate)
            .anchor(anchorX, anchorY)
            .alpha(opacity)
            .draggable(draggable)
            .setFlat(flat)
            .infoWindowEnable(false)
            .rotateAngle(rotation)
            .zIndex(zIndex);

    if (title != null) {
      options.title(title);
    }
    if (snippet != null) {
      options.snippet(snippet);
    }

    // The icon is resolved at creation time, so a snapshot, loaded image or default pin shows from
    // the first frame.
    options.icon(BitmapDescriptorFactory.fromBitmap(resolveIconBitmap()));
    return options;
  }

  @Nullable
  public String getIdentifier() {
    return identifier;
  }

  @Nullable
  private Integer pinColor;

  public void setIconSize(int width, int height) {
    // Non-positive sizes are ignored so a pending layout never sets a zero capture size.
    if (width <= 0 || height <= 0) {
      return;
    }
    iconWidth = width;
    iconHeight = height;
    captureWidth = width;
    captureHeight = height;
    onFeatureReady();
    updateRefreshState();
  }

  public void updateRefreshState() {
    // Starts the refresher only when tracking is on and a custom icon child exists; every other
    // case stops it.
    if (tracksViewChanges) {
      View child = getIconChildView();
      if (child != null) {
        iconRefresher.start(this);
        return;
      }
    }
    iconRefresher.stop(false);
  }

  private Bitmap createDefaultPinBitmap() {
    float density = getResources().getDisplayMetrics().density;
    // Default pin is 31x41dp; e.g. at density 2 it is 62x82 with the head centred at y 28 and the
    // tip at y 76, matching the default bottom-centre anchor.
    int width = Math.round(31f * density);
    int height = Math.round(41f * density);
    float centerX = width / 2f;
    float circleCenterY = 14f * density;
    float tipY = height - 3f * density;
    // Falls back to red when no pin colour prop was set.
    int pinColorValue = pinColor != null ? pinColor : Color.RED;

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);

    Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    pinPaint.setColor(pinColorValue);

    Path pinPath = new Path();
    // Outline runs from the tip up the left side, over the round head and back down the right side
    // to the tip.
    pinPath.moveTo(centerX, tipY);
    pinPath.cubicTo(centerX - 2f * density, tipY - 5f * density, centerX - 6f * density, circleCenterY + 17f * density, centerX - 7.2f * density, circleCenterY + 11.5f * density);
    pinPath.cubicTo(centerX - 10.8f * density, circleCenterY + 8.3f * density, centerX - 12.8f * density, circleCenterY + 4f * density, centerX - 12.8f * density, circleCenterY - 1.5f * density);
    pinPath.cubicTo(centerX - 12.8f * density, circleCenterY - 8.5f * density, centerX - 7f * density, circleCenterY - 13f * density, centerX, circleCenterY - 13f * density);
    pinPath.cubicTo(centerX + 7f * density, circleCenterY - 13f * density, centerX + 12.8f * density, circleCenterY - 8.5f * density, centerX + 12.8f * density, circleCenterY - 1.5f * density);
    pinPath.cubicTo(centerX + 12.8f * density, circleCenterY + 4f * density, centerX + 10.8f * density, circleCenterY + 8.3f * density, centerX + 7.2f * density, circleCenterY + 11.5f * density);
    pinPath.cubicTo(centerX + 6f * density, circleCenterY + 17f * density, centerX + 2f * density, tipY - 5f * density, centerX, tipY);
    pinPath.close();
    canvas.drawPath(pinPath, pinPaint);

    Paint centerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // A translucent dark dot marks the head's centre over the pin colour.
    centerCirclePaint.setColor(Color.argb(145, 0, 0, 0));
    canvas.drawCircle(centerX, circleCenterY, 4.5f * density, centerCirclePaint);

    return bitmap;
  }
}
