/*
 * Bridges a SurfaceView's holder lifecycle to a WebGPUSurfaceListener, passing only the holder's
 * Surface on creation and on every change and dropping the format and size.
 */
package com.shopify.reactnative.skia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

@SuppressLint("ViewConstructor")
public class WebGPUSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    WebGPUSurfaceListener surfaceListener;

    public WebGPUSurfaceView(
            Context context,
            WebGPUSurfaceListener surfaceListener) {
        super(context);
        this.surfaceListener = surfaceListener;
        // Registering in the constructor means the holder callbacks below fire as soon as the view
        // gets a surface.
        getHolder().addCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window reports surfaceDestroyed, which is separate from the release
        // call made when the holder itself is destroyed, so the listener may receive both.
        surfaceListener.surfaceDestroyed();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        surfaceListener.surfaceChanged(holder.getSurface());
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceListener.surfaceCreated(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceListener.release();
    }
}
