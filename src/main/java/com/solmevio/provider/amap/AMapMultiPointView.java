/*
 * Manages one set of point items drawn as a single AMap multi-point overlay, with an optional
 * shared icon and a press event that reports which item was hit. The icon comes from a string that
 * is first tried as an app drawable name and otherwise fetched and decoded through Fresco on a
 * background executor. Every load result goes through applyBitmap, which rebuilds the overlay, and
 * requestId makes sure only the newest load wins. Setters may be called before or after addToMap:
 * the overlay is built only while a map is attached and the item list is non-empty.
 */
package com.solmevio.provider.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.solmevio.fabric.event.SurfaceMapEvent;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.MapEventConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AMapMultiPointView extends AMapFeature {
    /**
     * Static, so all instances share one background thread and their Fresco callbacks run one at a
     * time, off the main thread.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The overlay is always given a new ArrayList built from this list, never the list itself, so
     * the clear in setItems leaves what the overlay holds untouched.
     */
    private final List<MultiPointItem> items = new ArrayList<>();
    private MultiPointOverlay overlay;
    private AMap map;

    private String image;
    private float width;
    private float height;
    private float anchorX = 0.5f;
    private float anchorY = 0.5f;

    /**
     * Null until a load produces a bitmap; addToMap uses it to tell whether the current image
     * still has to be loaded.
     */
    private BitmapDescriptor icon;
    private DataSource<CloseableReference<CloseableImage>> dataSource;
    /**
     * Load generation counter: every load and every cancel bumps it, and a result is applied only
     * if its captured value still matches.
     */
    private int requestId;

    public AMapMultiPointView(Context context) {
        super(context);
    }

    @Override
    public void addToMap(AMap map) {
        this.map = map;
        // The load ends in applyBitmap, which builds the overlay itself; without an image, or with
        // the icon ready, the overlay is built right away.
        if (image != null && icon == null) {
            loadImage(image);
        } else {
            refreshOverlay();
        }
    }

    @Override
    public void removeFromMap() {
        // Cancelling first bumps requestId, so a result still in flight is recycled instead of
        // being applied to a detached view; the overlay goes before the icon it was built with is
        // recycled.
        cancelPendingLoad();
        clearOverlay();
        clearIcon();
        map = null;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        if (overlay != null) {
            overlay.setAnchor(anchorX, anchorY);
        }
    }

    public void setSize(float width, float height) {
        // Exact float comparison, so resending the same size does not restart the image load.
        if (this.width == width && this.height == height) {
            return;
        }
        this.width = width;
        this.height = height;
        // Scaling happens only when a bitmap is applied, so the image is reloaded to get an icon
        // at the new size.
        if (image != null) {
            loadImage(image);
        }
    }

    public void setImage(@Nullable String uri) {
        // Null to null and equal strings count as unchanged; for example, going from "pin" to null
        // is a change and loads with a null uri, which clears the icon.
        boolean changed = uri == null ? image != null : !uri.equals(image);
        if (!changed) {
            return;
        }
        image = uri;
        loadImage(uri);
    }

    public void setItems(List<MultiPointItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }

        // An existing overlay is updated in place, even with an empty list, and is not rebuilt.
        if (overlay != null) {
            overlay.setItems(new ArrayList<>(items));
            return;
        }

        // With no overlay yet, one is built only when a map is attached and there is something to
        // draw.
        if (map != null && !items.isEmpty()) {
            refreshOverlay();
        }
    }

    /**
     * Appends to out without clearing it, so several features can add to one list.
     */
    public void collectLatLngs(List<LatLng> out) {
        for (MultiPointItem item : items) {
            out.add(item.getLatLng());
        }
    }

    public boolean handleItemPress(MultiPointItem clickedItem) {
        // Only items whose object is this very view are handled, so a press on another view's
        // overlay returns false and can be offered elsewhere.
        if (clickedItem.getObject() != this || !(getContext() instanceof ThemedReactContext)) {
            return false;
        }

        int index;
        try {
            // The customer id must be a decimal index: "3" yields index 3, while a non-numeric id
            // returns false and the press is not consumed.
            index = Integer.parseInt(clickedItem.getCustomerId());
        } catch (NumberFormatException e) {
            return false;
        }

        WritableMap payload = Arguments.createMap();
        payload.putInt("index", index);
        ThemedReactContext context = (ThemedReactContext) getContext();
        MapEventConstants.dispatchEvent(context, new SurfaceMapEvent(UIManagerHelper.getSurfaceId(context), getId(), payload));
        return true;
    }

    private void clearOverlay() {
        if (overlay != null) {
            // Taken off the map, then destroyed, and the field is nulled so refreshOverlay and
            // setItems treat the view as having no overlay.
            overlay.remove();
            overlay.destroy();
            overlay = null;
        }
    }

    private void clearIcon() {
        if (icon != null) {
            icon.recycle();
            icon = null;
        }
    }

    private void cancelPendingLoad() {
        // The bump alone invalidates any callback already posted to the main handler, even after
        // the data source is closed.
        requestId++;
        if (dataSource != null) {
            dataSource.close();
            dataSource = null;
        }
    }

    private void loadImage(@Nullable String uri) {
        cancelPendingLoad();
        // Each load gets a new value: starting at 0, the cancel above makes it 1 and this makes it
        // 2; a later setImage before that result arrives moves it to 4, so the result carrying 2
        // is dropped.
        requestId++;
        final int currentRequestId = requestId;

        // No image source: applied at once on the calling thread, which clears the icon and
        // rebuilds the overlay without one.
        if (uri == null || uri.isEmpty()) {
            applyBitmap(null, currentRequestId);
            return;
        }

        // The string is first taken as the name of a drawable in the app package; 0 means no such
        // resource, and the string is then treated as a URI.
        int resourceId = getResources().getIdentifier(uri, "drawable", getContext().getPackageName());
        if (resourceId != 0) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), resourceId);
            // decodeResource yields null for drawables that are not bitmap files, so the drawable
            // is drawn onto a new bitmap of its intrinsic size; a size of -1, meaning none, is
            // clamped to 1.
            if (bmp == null) {
                Drawable drawable = getResources().getDrawable(resourceId);
                int bitmapWidth = Math.max(drawable.getIntrinsicWidth(), 1);
                int bitmapHeight = Math.max(drawable.getIntrinsicHeight(), 1);
                bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
                drawable.draw(new Canvas(bmp));
            }
            applyBitmap(bmp, currentRequestId);
            return;
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).build();
        dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);
        BaseDataSubscriber<CloseableReference<CloseableImage>> callback = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Intermediate results are skipped; only the finished result is used.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableImage> result = dataSource.getResult();
                Bitmap bitmap = null;
                if (result != null) {
                    try {
                        CloseableImage image = result.get();
                        // Any other image kind leaves bitmap null, which clears the icon when
                        // applied.
                        if (image instanceof com.facebook.imagepipeline.image.d_2) {
                            Bitmap imageBitmap = ((com.facebook.imagepipeline.image.d_2) image).q3();
                            if (imageBitmap != null) {
                                // The copy belongs to this view and stays valid after closeSafely
                                // below releases the pipeline's reference.
                                bitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, false);
                            }
                        }
                    } finally {
                        CloseableReference.closeSafely(result);
                    }
                }

                Bitmap finalBitmap = bitmap;
                // Posted to the main looper, so the requestId check and the overlay changes run
                // there rather than on the executor thread.
                mainHandler.post(() -> applyBitmap(finalBitmap, currentRequestId));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                mainHandler.post(() -> applyBitmap(null, currentRequestId));
            }
        };

        dataSource.subscribe(callback, executor);
    }

    private void applyBitmap(@Nullable Bitmap bitmap, int currentRequestId) {
        // Results of superseded loads are dropped.
        if (currentRequestId != requestId) {
            // The bitmap was created by this load and nothing else uses it, so it is freed here.
            if (bitmap != null) bitmap.recycle();
            return;
        }

        Bitmap scaledBitmap = scaleBitmap(bitmap);
        // When scaling made a new bitmap, the unscaled one is no longer needed.
        if (scaledBitmap != bitmap && bitmap != null) {
            bitmap.recycle();
        }

        // The old icon is recycled before the replacement is made; refreshOverlay then rebuilds
        // the overlay so it uses the new icon.
        clearIcon();
        icon = scaledBitmap == null ? null : BitmapDescriptorFactory.fromBitmap(scaledBitmap);
        refreshOverlay();
    }

    @Nullable
    private Bitmap scaleBitmap(@Nullable Bitmap bitmap) {
        // A width or height of zero or less, including the initial 0, keeps the bitmap at its own
        // size.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }

        // Size is taken in dp: width 24 at density 2.75 gives 66 px, and a width of 0.2 at density
        // 2 rounds to 0 and is clamped to 1.
        float density = getResources().getDisplayMetrics().density;
        int targetWidth = Math.max(1, Math.round(width * density));
        int targetHeight = Math.max(1, Math.round(height * density));
        if (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight) {
            return bitmap;
        }

        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }

    private void refreshOverlay() {
        // The overlay is always torn down and rebuilt, since the icon is only set through the
        // creation options here.
        clearOverlay();
        if (map == null || items.isEmpty()) {
            return;
        }

        MultiPointOverlayOptions options = new MultiPointOverlayOptions()
                .anchor(anchorX, anchorY);
        // Without an icon the options carry none.
        if (icon != null) {
            options.icon(icon);
        }

        overlay = map.addMultiPointOverlay(options);
        overlay.setItems(new ArrayList<>(items));
    }
}
