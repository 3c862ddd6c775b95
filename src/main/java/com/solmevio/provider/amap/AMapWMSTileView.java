/*
 * Builds tile URLs from a bounding box instead of tile indices. It turns column, row and zoom into
 * projected coordinates ranging from minus to plus ORIGIN_SHIFT on both axes, and fills {minX},
 * {minY}, {maxX}, {maxY}, {width} and {height}.
 */
package com.solmevio.provider.amap;

import android.content.Context;

public class AMapWMSTileView extends AMapUrlTileView {
    private static final double ORIGIN_SHIFT = 20037508.34789244;
    private static final double EARTH_CIRCUMFERENCE = 2.0 * ORIGIN_SHIFT;

    public AMapWMSTileView(Context context) {
        super(context);
    }

    @Override
    protected String buildTileUrl(int x, int y, int zoom) {
        if (urlTemplate == null) return null;
        if (minimumZ > 0 && zoom < minimumZ) return null;
        if (maximumZ > 0 && zoom > maximumZ) return null;

        // Each zoom level halves the tile side, and row 0 is the top edge. At zoom 1, tile x 0, y
        // 0 spans minX -ORIGIN_SHIFT to maxX 0 and minY 0 to maxY ORIGIN_SHIFT.
        double tileWorldSize = EARTH_CIRCUMFERENCE / Math.pow(2.0, zoom);
        double minX = x * tileWorldSize - ORIGIN_SHIFT;
        double maxX = (x + 1) * tileWorldSize - ORIGIN_SHIFT;
        double minY = ORIGIN_SHIFT - (y + 1) * tileWorldSize;
        double maxY = ORIGIN_SHIFT - y * tileWorldSize;

        return urlTemplate
            .replace("{minX}", Double.toString(minX))
            .replace("{minY}", Double.toString(minY))
            .replace("{maxX}", Double.toString(maxX))
            .replace("{maxY}", Double.toString(maxY))
            .replace("{width}", Integer.toString(tileSize))
            .replace("{height}", Integer.toString(tileSize));
    }
}
