/*
 * Shows one image stretched over a latitude/longitude rectangle as an AMap ground overlay, with
 * bearing, opacity, z-index and an optional press event. The image string is fetched through
 * Fresco when it has a URL, file or data scheme, and is otherwise looked up as an app drawable
 * name. All paths end in createOrUpdateOverlay, which does nothing until both a map and bounds are
 * present, adds the overlay hidden while no image has loaded, and later only swaps in the image
 * and shows it. Setters update a live overlay directly and keep their values for when it is
 * created.
 */
package com.solmevio.provider.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.MapEventConstants;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AMapOverlayView extends AMapFeature {
    /**
     * Static, so all instances share one background thread for their Fresco callbacks.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GroundOverlay overlay;
    /**
     * Set from the setImage paths on the calling thread and, for Fresco loads, from a runnable
     * posted to the main looper.
     */
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private float bearing;
    private float opacity = 1.0f;
    private float zIndex;
    private boolean tappable;
    private DataSource<CloseableReference<CloseableImage>> dataSource;
    private AMap map;

    public AMapOverlayView(Context context) {
        super(context);
    }

    @Override
    public void addToMap(AMap map) {
        this.map = map;
        createOrUpdateOverlay();
    }

    @Override
    public void removeFromMap() {
        // The map is nulled last, so a load callback posted later reaches createOrUpdateOverlay
        // and returns there without adding a new overlay.
        if (overlay != null) {
            overlay.remove();
            overlay = null;
        }
        cancelImageLoad();
        map = null;
    }

    public void setBearing(float newBearing) {
        bearing = newBearing;
        if (overlay != null) overlay.setBearing(bearing);
    }

    public void setBounds(@Nullable LatLngBounds newBounds) {
        bounds = newBounds;
        // A live overlay is moved in place; otherwise this is the path that creates the overlay
        // once a map and bounds are both present.
        if (overlay != null && newBounds != null) {
            overlay.setPositionFromBounds(newBounds);
        } else {
            createOrUpdateOverlay();
        }
    }

    public void setImage(@Nullable String uri) {
        // Any earlier load is closed first, so only one data source is held at a time.
        cancelImageLoad();
        // An existing overlay keeps its current image, because createOrUpdateOverlay only changes
        // it when image is non-null.
        if (uri == null) {
            image = null;
            createOrUpdateOverlay();
            return;
        }
        // Only these schemes go through Fresco; any other string is taken as a drawable name in
        // the app package.
        if (uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("file://") || uri.startsWith("data:")) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).build();
            dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);
            BaseDataSubscriber<CloseableReference<CloseableImage>> callback = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> ds) {
                    if (!ds.isFinished()) return;
                    CloseableReference<CloseableImage> result = ds.getResult();
                    BitmapDescriptor loaded = null;
                    if (result != null) {
                        try {
                            CloseableImage imageObj = result.get();
                            // The descriptor is made straight from the decoded bitmap before the
                            // reference is closed in the finally block.
                            if (imageObj instanceof com.facebook.imagepipeline.image.d_2) {
                                Bitmap bitmap = ((com.facebook.imagepipeline.image.d_2) imageObj).q3();
                                if (bitmap != null) {
                                    loaded = BitmapDescriptorFactory.fromBitmap(bitmap);
                                }
                            }
                        } finally { CloseableReference.closeSafely(result); }
                    }
                    // Posted even when no bitmap was produced; the image assignment and overlay
                    // work then run on the main looper, and only for the current load.
                    final BitmapDescriptor descriptor = loaded;
                    mainHandler.post(() -> {
                        if (ds != dataSource) return;
                        if (descriptor != null) image = descriptor;
                        createOrUpdateOverlay();
                    });
                }
                @Override protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> ds) {}
            };
            dataSource.subscribe(callback, executor);
        } else {
            image = BitmapDescriptorFactory.fromResource(getResources().getIdentifier(uri, "drawable", getContext().getPackageName()));
            createOrUpdateOverlay();
        }
    }

    public void setOpacity(float newOpacity) {
        opacity = newOpacity;
        // Opacity is stored as its complement: opacity 0.25 gives transparency 0.75.
        if (overlay != null) overlay.setTransparency(1.0f - opacity);
    }

    /**
     * Only consulted by handlePress.
     */
    public void setTappable(boolean value) { tappable = value; }
    public void setZIndex(float newZIndex) {
        zIndex = newZIndex;
        if (overlay != null) overlay.setZIndex(zIndex);
    }

    public void collectLatLngs(List<LatLng> out) {
        // Adds the southwest and northeast corners, or nothing while bounds are unset.
        if (bounds == null) return;
        out.add(bounds.southwest);
        out.add(bounds.northeast);
    }

    public boolean handlePress(LatLng point) {
        // The hit test uses the stored bounds rectangle, so bearing has no effect on which points
        // count as inside.
        if (!tappable || bounds == null || !bounds.contains(point)) return false;
        if (!(getContext() instanceof ThemedReactContext)) return false;
        MapEventConstants.emitEvent((ThemedReactContext) getContext(), this, point.latitude, point.longitude, "overlay-press");
        return true;
    }

    private void createOrUpdateOverlay() {
        if (map == null || bounds == null) return;
        if (overlay == null) {
            // Until an image is available the overlay is added hidden with a placeholder.
            BitmapDescriptor descriptor = image != null ? image : BitmapDescriptorFactory.defaultMarker();
            // Bearing, z-index and transparency come from the stored fields, so setters called
            // before the map was attached apply here.
            overlay = map.addGroundOverlay(new GroundOverlayOptions()
                    .image(descriptor)
                    .positionFromBounds(bounds)
                    .bearing(bearing)
                    .zIndex(zIndex)
                    .transparency(1.0f - opacity)
                    .visible(image != null));
        } else if (image != null) {
            // Later calls only replace the image and show the overlay; bounds, bearing, opacity
            // and z-index are kept up to date by their setters.
            overlay.setImage(image);
            overlay.setVisible(true);
        }
    }

    private void cancelImageLoad() {
        if (dataSource != null) {
            dataSource.close();
            dataSource = null;
        }
    }
}
