/*
 * Relays the camera shutter moment to the CaptureCallback given to CameraPreview2.takePicture, and
 * does nothing when that callback is null.
 */
package com.aliyun.camera;

import android.hardware.Camera;

/**
 * Forwards the shutter event to a {@link CaptureCallback}.
 */
public class ShutterCallbackAdapter implements Camera.ShutterCallback {
    final CameraPreview2 preview;
    final CaptureCallback callback;

    ShutterCallbackAdapter(CameraPreview2 preview, CaptureCallback callback) {
        this.preview = preview;
        this.callback = callback;
    }

    @Override
    public void onShutter() {
        if (callback != null) {
            callback.onShutter();
        }
    }
}
