/*
 * Feeds a TextureView's SurfaceTexture lifecycle to a WebGPUSurfaceListener, wrapping the texture
 * in a new Surface each time it becomes available or changes size, and reporting destruction
 * without a Surface.
 */
package com.shopify.reactnative.skia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

@SuppressLint("ViewConstructor")
public class WebGPUTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    WebGPUSurfaceListener surfaceListener;

    public WebGPUTextureView(
            Context context,
            WebGPUSurfaceListener surfaceListener
    ) {
        super(context);
        this.surfaceListener = surfaceListener;
        // Marked non-opaque so that transparent pixels rendered into the texture let the content
        // behind the view show through.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        Surface s = new Surface(surface);
        surfaceListener.surfaceCreated(s);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        Surface s = new Surface(surface);
        surfaceListener.surfaceChanged(s);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        surfaceListener.surfaceDestroyed();
        // Returning true tells TextureView that it may release the SurfaceTexture itself once this
        // callback returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        // Do nothing
    }
}
