/*
 * Serves map tiles from local storage. The overlay asks the TileProvider for each x/y/z, and the
 * provider fills in the path template and reads bytes from a file or an asset. The template,
 * source and size are read from fields at fetch time, so setters don't rebuild the overlay; they
 * clear its tile cache so tiles are requested again. Unreadable tiles become NO_TILE rather than
 * errors.
 */
package com.solmevio.provider.amap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.TileProvider;
import com.solmevio.provider.AMapFeature;
import com.solmevio.provider.MapEventConstants;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Renders a local tile source as an AMap {@link TileOverlay} whose {@link TileProvider} reads the
 * requested tile from a file on disk or from the APK's {@code assets/}. The path supports
 * {@code {x}} / {@code {y}} / {@code {z}} substitution and is resolved at fetch time.
 */
public class AMapLocalTileView extends AMapFeature {

    private String pathTemplate;
    private boolean useAssets;
    /**
     * Read by both size getters and by every Tile.obtain call; setTileSize keeps it positive.
     */
    private int tileSize = 256;

    private TileOverlay tileOverlay;

    public AMapLocalTileView(Context context) {
        super(context);
    }

    // Serves tiles read from the resolved path; a missing or unreadable file yields NO_TILE.
    private final TileProvider tileProvider =
            new TileProvider() {
                @Override
                public Tile getTile(int x, int y, int z) {
                    byte[] bytes = loadTileBytes(x, y, z);
                    if (bytes == null) return TileProvider.NO_TILE;
                    // The declared dimensions come from tileSize, not from the image bytes.
                    return Tile.obtain(tileSize, tileSize, bytes);
                }

                @Override
                public int getTileWidth() {
                    return tileSize;
                }

                @Override
                public int getTileHeight() {
                    return tileSize;
                }
            };

    // Drop the overlay's cached tiles so they are requested again with the current settings.
    private void refreshOverlay() {
        // Before addToMap there is no cache, and the settings simply apply to the first fetches.
        if (tileOverlay != null) {
            tileOverlay.clearTileCache();
        }
    }

    // Substitute the {x}/{y}/{z} placeholders into the template and read the file (or asset)
    // at the resolved path. Returns null if there is no template or the read fails.
    private byte[] loadTileBytes(int x, int y, int z) {
        if (pathTemplate == null) return null;
        // For example, "tiles/{z}/{x}/{y}.png" with x=3, y=5, z=4 becomes "tiles/4/3/5.png". A
        // template without a placeholder ignores that coordinate.
        String path =
                pathTemplate
                        .replace("{x}", Integer.toString(x))
                        .replace("{y}", Integer.toString(y))
                        .replace("{z}", Integer.toString(z));
        try {
            InputStream stream;
            if (useAssets) {
                stream = getContext().getAssets().open(path);
            } else {
                stream = new FileInputStream(path);
            }
            // The inner finally closes the stream even if reading throws, before the outer catch
            // turns the failure into null.
            try {
                return MapEventConstants.readAllBytes(stream);
            } finally {
                stream.close();
            }
        } catch (IOException | OutOfMemoryError e) {
            // An OutOfMemoryError from a large file is caught as well, so a bad tile becomes
            // NO_TILE instead of ending the fetch with an error.
            return null;
        }
    }

    @Override
    public void addToMap(AMap map) {
        // The same provider instance is reused on every re-add. It reads live fields, so no
        // settings are copied into the options.
        tileOverlay =
                map.addTileOverlay(
                        new TileOverlayOptions().tileProvider(tileProvider));
    }

    @Override
    public void removeFromMap() {
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
    }

    public void setPathTemplate(@Nullable String value) {
        // A null template makes every later fetch return NO_TILE.
        pathTemplate = value;
        refreshOverlay();
    }

    // When true, the path template is an asset name opened through the Context asset manager;
    // when false, it is a file path opened as a FileInputStream.
    public void setUseAssets(boolean value) {
        useAssets = value;
        refreshOverlay();
    }

    // Square pixel size of every tile this overlay serves; non-positive values fall back to 256.
    public void setTileSize(int value) {
        // For example, 0 or -1 become 256.
        tileSize = value > 0 ? value : 256;
        refreshOverlay();
    }
}
