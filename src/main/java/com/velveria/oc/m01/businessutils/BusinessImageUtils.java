package com.velveria.oc.m01.businessutils;

import android.graphics.Bitmap;

/**
 * Prepares share images for the square thumbnails WeChat shows.
 */
public final class BusinessImageUtils {

    private BusinessImageUtils() {
    }

    /**
     * The centred square of the bitmap, so that scaling it to a square thumbnail keeps its
     * proportions. With recycle, the source is recycled when a new bitmap was cut from it.
     */
    public static Bitmap processBitmap(Bitmap source, boolean recycle) {
        if (source == null || source.getWidth() == source.getHeight()) {
            return source;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        if (recycle && square != source) {
            source.recycle();
        }
        return square;
    }
}
