/*
 * Posted to the UI thread by onSurfaceCreated, it opens the camera at the current view size with
 * the renderer's beauty level.
 */
package com.aliyun.camera;

public class ApplyCameraSizeTask implements Runnable {

    final CameraPreview.PreviewRenderer renderer;

    ApplyCameraSizeTask(CameraPreview.PreviewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.cameraPreview.cameraController.openCamera(renderer.cameraPreview.viewWidth,
                renderer.cameraPreview.viewHeight, renderer.beautyLevel);
    }

}
