package com.aliyun.camera;

import android.hardware.Camera;

/**
 * Restarts the preview after a capture and hands the picture data to a {@link CaptureCallback}.
 */
public class PictureCallbackAdapter implements Camera.PictureCallback {
    final CameraPreview2 preview;
    final CaptureCallback callback;

    PictureCallbackAdapter(CameraPreview2 preview, CaptureCallback callback) {
        this.preview = preview;
        this.callback = callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Cleared first, so takePicture accepts a new request even if the callback throws.
        preview.taking = false;
        // The camera stops its preview to capture, so it is restarted here.
        camera.startPreview();
        if (callback != null) {
            callback.onPictureTaken(data);
        }
        Camera.Parameters params = camera.getParameters();
        params.setRotation(0);
        camera.setParameters(params);
    }
}
