package com.qiyukf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.ImageLoaderListener;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). Loads the images of the customer-service chat (cards, picked media) into bitmaps with Glide, with the context
 * the app gave Unicorn.init; before that, every load fails.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(String url, ImageLoaderListener listener) {
        load(url, 0, 0, listener);
    }

    /** Loads at the given size in pixels (0 or less: the image's own size). */
    public static void load(String url, int width, int height, ImageLoaderListener listener) {
        Context context = UnicornManager.getContext();
        if (context == null) {
            listener.onLoadFailed(new IllegalStateException("customer service not initialised"));
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        CustomTarget<Bitmap> target = width > 0 && height > 0 ? new Target(width, height, listener) : new Target(listener);
        request.into(target);
    }

    private static final class Target extends CustomTarget<Bitmap> {
        private final ImageLoaderListener listener;

        Target(ImageLoaderListener listener) {
            this.listener = listener;
        }

        Target(int width, int height, ImageLoaderListener listener) {
            super(width, height);
            this.listener = listener;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            listener.onLoadComplete(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            listener.onLoadFailed(new IllegalStateException("image could not be loaded"));
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}
