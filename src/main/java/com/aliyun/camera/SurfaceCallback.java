/*
 * Acts only on surface destruction, queueing a ReleaseTask onto the GL thread so the native
 * preview is released there rather than on the thread making the callback.
 */
package com.aliyun.camera;

import android.view.SurfaceHolder;

public class SurfaceCallback implements SurfaceHolder.Callback {

    final CameraPreview owner;

    SurfaceCallback(CameraPreview preview) {
        this.owner = preview;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        owner.glView.queueEvent(new ReleaseTask(this));
    }

}
