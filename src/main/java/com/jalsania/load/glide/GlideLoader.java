package com.jalsania.load.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * The screens' short forms of GlideImageLoader's loads: a url into a view, with the loader's
 * default placeholder or a given one (0 takes the default).
 */
public class GlideLoader {
    private static final GlideLoader INSTANCE = new GlideLoader();

    protected GlideLoader() {
    }

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView imageView) {
        GlideImageLoader.getInstance().loadDefault(context, url, imageView);
    }

    public void load(Context context, String url, int placeholder, ImageView imageView) {
        if (placeholder == 0) {
            load(context, url, imageView);
        } else {
            GlideImageLoader.getInstance().loadTransformed(context, url, placeholder, imageView);
        }
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        load(context, url, placeholder, imageView);
    }
}
