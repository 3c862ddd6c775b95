package com.jalsania.load.glide;

import android.graphics.Bitmap;

/**
 * Hears the bitmap of one image load, or why it failed; path is the requested url.
 */
public interface ImageLoadCallback {
    void onResourceReady(Bitmap resource, String path);

    void onFail(String path, Throwable e);
}
