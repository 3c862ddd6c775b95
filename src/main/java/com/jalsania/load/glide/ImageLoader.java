/*
 * Turns a Glide bitmap request into ImageLoadCallback calls. The caller gets one shared instance
 * from getInstance. It calls loadImage, which can show a placeholder on the view and then passes
 * the url to GlideImageLoader with a RequestListener. That listener forwards the failure or the
 * bitmap to the callback, tagged with the url that was asked for.
 */
package com.jalsania.load.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * GlideLoader's loads, plus a bitmap load whose result goes to an ImageLoadCallback.
 */
public class ImageLoader extends GlideLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** The placeholder shows until the callback has the bitmap; 0 shows none. */
    public void loadImage(Context context, String url, int placeholder, ImageLoadCallback callback,
                          ImageView imageView) {
        // The placeholder is set only for a nonzero resource id on a non-null view, so a null view
        // is allowed.
        if (placeholder != 0 && imageView != null) {
            imageView.setImageResource(placeholder);
        }
        GlideImageLoader.getInstance().loadBitmapWithCallback(context, url, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                        boolean isFirstResource) {
                // The callback is called without a null check, so callers must pass one.
                callback.onFail(url, e);
                // Returning true tells Glide the failure is handled, so Glide puts no error
                // drawable on the target itself.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                           DataSource dataSource, boolean isFirstResource) {
                callback.onResourceReady(resource, url);
                // Returning true keeps Glide from setting the bitmap on the target itself; only
                // the callback receives it.
                return true;
            }
        }, imageView);
    }
}
