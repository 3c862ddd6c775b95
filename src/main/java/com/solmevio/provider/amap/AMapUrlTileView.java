/*
 * Shows a tile overlay whose tile URLs come from a template, with the tile column, row and zoom
 * filled in. addToMap wraps buildTileUrl in a UrlTileProvider sized by tileSize. Setters that
 * change how URLs are built clear the overlay's tile cache so tiles are fetched again, while
 * zIndex is pushed to the overlay directly. Subclasses override buildTileUrl to use other
 * placeholders.
 */
package com.solmevio.provider.amap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.solmevio.provider.AMapFeature;

import java.net.MalformedURLException;
import java.net.URL;

public class AMapUrlTileView extends AMapFeature {
    protected TileOverlay tileOverlay;
    protected String urlTemplate;
    protected boolean flipY;
    protected int tileSize = 256;
    protected int maximumZ = 100;
    protected int minimumZ;
    protected float opacity = 1.0f;
    protected float zIndex;

    public AMapUrlTileView(Context context) {
        super(context);
    }

    @Override
    public void addToMap(AMap map) {
        tileOverlay = map.addTileOverlay(new TileOverlayOptions()
            .tileProvider(createTileProvider())
            .zIndex(zIndex)
            .visible(true));
    }

    @Override
    public void removeFromMap() {
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
    }

    public void setFlipY(boolean value) {
        flipY = value;
        clearTileCache();
    }

    public void setMaximumZ(int value) {
        maximumZ = value;
        clearTileCache();
    }

    public void setMinimumZ(int value) {
        minimumZ = value;
        clearTileCache();
    }

    public void setOpacity(float value) {
        // 仅为兼容 API 保留，透明度不会应用到瓦片。
        opacity = value;
    }

    public void setTileSize(int value) {
        // Zero or negative sizes fall back to 256 pixels.
        tileSize = value > 0 ? value : 256;
        clearTileCache();
    }

    public void setUrlTemplate(@Nullable String value) {
        urlTemplate = value;
        clearTileCache();
    }

    public void setZIndex(float value) {
        zIndex = value;
        if (tileOverlay != null) tileOverlay.setZIndex(value);
    }

    protected UrlTileProvider createTileProvider() {
        return new UrlTileProvider(tileSize, tileSize) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                String tileUrl = buildTileUrl(x, y, zoom);
                // A null URL, from a filtered zoom or a missing template, or a malformed URL makes
                // the provider return null for this tile.
                if (tileUrl == null) return null;
                try {
                    return new URL(tileUrl);
                } catch (MalformedURLException error) {
                    return null;
                }
            }
        };
    }

    protected String buildTileUrl(int x, int y, int zoom) {
        if (urlTemplate == null) return null;
        // A limit of 0 or less turns that bound off. With the defaults, minimum 0 and maximum 100,
        // only zooms above 100 are dropped.
        if (minimumZ > 0 && zoom < minimumZ) return null;
        if (maximumZ > 0 && zoom > maximumZ) return null;

        // Counts rows from the opposite edge: zoom 3 has 8 rows, so y 2 becomes 8 - 2 - 1 = 5.
        int tileY = flipY ? (1 << zoom) - y - 1 : y;
        // Every occurrence of each placeholder is replaced, and any other braces in the template
        // are left as they are.
        return urlTemplate
            .replace("{x}", Integer.toString(x))
            .replace("{y}", Integer.toString(tileY))
            .replace("{z}", Integer.toString(zoom));
    }

    protected void clearTileCache() {
        if (tileOverlay != null) tileOverlay.clearTileCache();
    }
}
