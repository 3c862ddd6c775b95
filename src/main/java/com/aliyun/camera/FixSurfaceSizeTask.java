/*
 * Posted to the UI thread by initNativePreview, it fixes the GL view's surface buffer at the
 * even-height size computed there.
 */
package com.aliyun.camera;

public class FixSurfaceSizeTask implements Runnable{

    final CameraPreview.PreviewRenderer renderer;

    FixSurfaceSizeTask(CameraPreview.PreviewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.cameraPreview.glView.getHolder().setFixedSize(renderer.cameraPreview.surfaceWidth, renderer.cameraPreview.surfaceHeight);
    }

}
