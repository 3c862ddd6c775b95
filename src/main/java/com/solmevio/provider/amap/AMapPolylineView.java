/*
 * Keeps one map polyline in step with properties set from React Native. Each setter stores its
 * value in a field, and if the line is already on the map it also pushes the value to the live
 * Polyline. addToMap builds the line from the stored fields through createOptions. A stroke
 * texture loads either at once from a drawable resource or later through the Fresco pipeline on a
 * shared executor, and the result is posted back to the main thread. A version counter ties each
 * load to its request, so only the newest result is applied and older bitmaps are recycled.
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
import android.util.Log;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.MapEventConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AMapPolylineView extends AMapFeature {
    /**
     * Added to or subtracted from zIndex by computeZIndex, so an overlay level puts the line far
     * above or below lines that have no level.
     */
    private static final float Z_INDEX_OFFSET = 100000.0f;
    /**
     * Shared by every instance, so Fresco result callbacks from all polylines run one at a time
     * off the main thread.
     */
    private static final Executor imageExecutor = Executors.newSingleThreadExecutor();

    /**
     * Brings decoded textures back to the main thread before they touch the polyline or the
     * texture fields.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until addToMap and again after removeFromMap; setters forward values only while it is
     * non-null.
     */
    private Polyline polyline;
    private List<LatLng> coordinates = new ArrayList<>();
    private int strokeColor = 0xff000000;
    private List<Integer> strokeColors = new ArrayList<>();
    private float strokeWidth = 1;
    private float zIndex;
    private boolean tappable;
    private boolean geodesic;
    private boolean dottedLine;
    private String strokeTexture;
    private String overlayLevel;
    /**
     * Descriptor built from the last applied bitmap; it is recycled before it is replaced and on
     * removal.
     */
    private BitmapDescriptor customTexture;
    private DataSource<CloseableReference<CloseableImage>> imageDataSource;
    /**
     * Incremented on every release and every new load. A load remembers the value it started with,
     * and its result is dropped if the counter has moved on since then.
     */
    private int textureVersion;

    public AMapPolylineView(Context context) {
        super(context);
    }

    @Override
    public void addToMap(AMap map) {
        // A named texture that has not been applied yet starts loading before the line is added. A
        // drawable resource is applied synchronously, so createOptions already sees it.
        if (strokeTexture != null && customTexture == null) {
            loadTexture(strokeTexture);
        }
        polyline = map.addPolyline(createOptions());
    }

    @Override
    public void removeFromMap() {
        // Bumping the version first means any Fresco result still in flight is recycled instead of
        // being applied to a removed line.
        releaseImageRequest();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        recycleTexture();
    }

    public void setCoordinates(@Nullable ReadableArray value) {
        // Kept even while detached, so addToMap and copyCoordinates use the latest list.
        coordinates = CoordinateUtils.toLatLngList(value);
        if (polyline != null) {
            polyline.setPoints(coordinates);
        }
    }

    public void setGeodesic(boolean value) {
        geodesic = value;
        if (polyline != null) polyline.setGeodesic(value);
    }

    public void setLineDashPattern(@Nullable ReadableArray value) {
        // Only whether a non-empty pattern was given matters. The dash lengths are never read, and
        // createOptions always uses dotted type 0.
        dottedLine = value != null && value.size() > 0;
        if (polyline != null) {
            polyline.setDottedLine(dottedLine);
            updatePolyline();
        }
    }

    public void setLineDashPhase(float value) {
        // 此属性仅为兼容保留，不生效。
    }

    public void setOverlayLevel(@Nullable String value) {
        overlayLevel = value;
        if (polyline != null) polyline.setZIndex(computeZIndex());
    }

    public void setStrokeColor(@Nullable Integer value) {
        strokeColor = MapEventConstants.colorOrDefault(value, 0xff000000);
        if (polyline != null) polyline.setColor(strokeColor);
    }

    public void setStrokeColors(@Nullable ReadableArray value) {
        // A new list on every call. A null or empty array leaves it empty, which turns the
        // gradient off on the next rebuild.
        strokeColors = new ArrayList<>();
        if (value != null) {
            for (int i = 0; i < value.size(); i++) strokeColors.add(value.getInt(i));
        }
        // Applied through a full options rebuild, which does nothing while detached.
        updatePolyline();
    }

    public void setStrokeTexture(@Nullable String value) {
        // Null-safe equality check: an unchanged value returns early, so the current texture is
        // not loaded again.
        if (value == null ? strokeTexture == null : value.equals(strokeTexture)) return;
        strokeTexture = value;
        updatePolyline();
        loadTexture(value);
    }

    public void setStrokeWidth(float value) {
        strokeWidth = value;
        if (polyline != null) polyline.setWidth(value);
    }

    public void setTappable(boolean value) {
        tappable = value;
    }

    public void setZIndex(float value) {
        zIndex = value;
        if (polyline != null) polyline.setZIndex(computeZIndex());
    }

    public void copyCoordinates(List<LatLng> target) {
        target.addAll(coordinates);
    }

    public boolean handlePress(LatLng position) {
        // Emits the press event only for tappable lines in a React context. Otherwise it returns
        // false and sends nothing.
        if (tappable && getContext() instanceof ThemedReactContext) {
            MapEventConstants.emitEvent(
                (ThemedReactContext) getContext(), this,
                position.latitude, position.longitude, "polyline-press");
            return true;
        }
        return false;
    }

    public boolean isOwnPolyline(Polyline target) {
        // Compares with equals against the live line, so it returns false while detached.
        return polyline != null && polyline.equals(target);
    }

    /**
     * Built only from stored fields, so the same method serves both first creation and every later
     * rebuild through updatePolyline.
     */
    private PolylineOptions createOptions() {
        int color = strokeColor;
        // 纹理尚未加载完成时先隐藏线条颜色
        if (strokeTexture != null && customTexture == null) color = 0x00000000;
        PolylineOptions options = new PolylineOptions()
            .addAll(coordinates)
            .color(color)
            .width(strokeWidth)
            .zIndex(computeZIndex())
            .geodesic(geodesic)
            .setDottedLine(dottedLine)
            .setDottedLineType(0);
        // A non-empty colour list turns the gradient on, and its values are passed in order.
        if (!strokeColors.isEmpty()) {
            options.colorValues(strokeColors).useGradient(true);
        }
        // Set only once a texture has been applied; until then the plain or gradient colours are
        // used.
        if (customTexture != null) options.setCustomTexture(customTexture);
        return options;
    }

    private float computeZIndex() {
        // With zIndex 5, aboveRoads gives 5 - 100000 = -99995 and aboveLabels gives 100005. Any
        // other level, or null, keeps 5.
        if ("aboveRoads".equals(overlayLevel)) return zIndex - Z_INDEX_OFFSET;
        if ("aboveLabels".equals(overlayLevel)) return zIndex + Z_INDEX_OFFSET;
        return zIndex;
    }

    private void updatePolyline() {
        // setOptions replaces the whole option set on the live line.
        if (polyline != null) polyline.setOptions(createOptions());
    }

    private void recycleTexture() {
        if (customTexture != null) {
            customTexture.recycle();
            customTexture = null;
        }
    }

    private void releaseImageRequest() {
        // Incremented even when no request is outstanding, so a result already posted to the main
        // handler fails the version check.
        textureVersion++;
        if (imageDataSource != null) {
            imageDataSource.close();
            imageDataSource = null;
        }
    }

    // 只应用最新一次请求的结果，过期的位图直接回收
    private void applyTexture(@Nullable Bitmap bitmap, int version) {
        // The result belongs to an older load, so its bitmap is freed and not shown.
        if (version != textureVersion) {
            if (bitmap != null) bitmap.recycle();
            return;
        }
        // Frees the old texture first. A null bitmap clears the texture, and while strokeTexture
        // is still set, createOptions then draws the line transparent.
        recycleTexture();
        customTexture = bitmap == null ? null : BitmapDescriptorFactory.fromBitmap(bitmap);
        updatePolyline();
    }

    private void loadTexture(@Nullable String value) {
        // Closes any earlier request and claims a new version number for this load.
        releaseImageRequest();
        int version = ++textureVersion;
        // A null or empty name clears the texture at once.
        if (value == null || value.isEmpty()) {
            applyTexture(null, version);
            return;
        }

        // The name is tried first as a drawable resource of the app package. getIdentifier returns
        // 0 when no such resource exists, and the name then goes to Fresco as a URI.
        int resourceId = getResources().getIdentifier(value, "drawable", getContext().getPackageName());
        if (resourceId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            // decodeResource returns null for drawables that are not bitmap files, such as XML
            // drawables, so those are drawn onto a canvas instead.
            if (bitmap == null) {
                Drawable drawable = getResources().getDrawable(resourceId);
                // Intrinsic sizes are -1 for drawables that have none, and clamping to 1 keeps
                // createBitmap from rejecting the size.
                int width = Math.max(drawable.getIntrinsicWidth(), 1);
                int height = Math.max(drawable.getIntrinsicHeight(), 1);
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(bitmap));
            }
            applyTexture(bitmap, version);
            return;
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(value)).build();
        // Stored so releaseImageRequest can close it if the view is removed or the texture changes
        // before the load ends.
        imageDataSource = Fresco.getImagePipeline().o(request, this);
        BaseDataSubscriber<CloseableReference<CloseableImage>> callback =
            new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Intermediate results are skipped; only the final one is used.
                if (!dataSource.isFinished()) return;
                Bitmap bitmap = null;
                CloseableReference<CloseableImage> source = dataSource.getResult();
                try {
                    if (source != null) {
                        CloseableImage image = source.get();
                        // Only an image of type d_2 yields a bitmap here. Any other type, or a
                        // null result, leaves the bitmap null, and that clears the texture.
                        if (image instanceof com.facebook.imagepipeline.image.d_2) {
                            Bitmap pooled = ((com.facebook.imagepipeline.image.d_2) image).q3();
                            // Copied so the bitmap stays valid after the reference is closed in
                            // the finally block.
                            if (pooled != null) bitmap = pooled.copy(Bitmap.Config.ARGB_8888, false);
                        }
                    }
                } finally {
                    // Runs even if reading the image throws.
                    CloseableReference.closeSafely(source);
                }
                Bitmap finalBitmap = bitmap;
                // This runs on the image executor, so the result goes to the main thread together
                // with the version captured when the request started.
                mainHandler.post(() -> applyTexture(finalBitmap, version));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Log.w("AMapPolylineView", "Stroke texture failed to load", dataSource.getFailureCause());
                // Drops the texture name for this load so the line falls back to its stroke colour.
                mainHandler.post(() -> {
                    if (version != textureVersion) return;
                    strokeTexture = null;
                    updatePolyline();
                });
            }
        };
        // Callbacks arrive on the shared single-thread executor, not on the main thread.
        imageDataSource.subscribe(callback, imageExecutor);
    }
}
