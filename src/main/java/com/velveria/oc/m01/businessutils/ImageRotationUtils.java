package com.velveria.oc.m01.businessutils;

import android.graphics.BitmapFactory;

/**
 * Scales of a stored picture for the zoomable image views.
 */
public class ImageRotationUtils {

    /**
     * The scale that fits the picture at path to the screen's default width less margin on each
     * side; 1 when the picture's size can't be read.
     */
    public static float getScale(String path, int margin) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            return 1f;
        }
        return (ScreenUtils.getDefaultScreenWidth() - 2f * margin) / options.outWidth;
    }
}
