/*
 * Runs on the GL thread after the surface is destroyed. It releases the native preview under
 * GlLock.LOCK, sets the handle to -1 and tells the effect listener.
 */
package com.aliyun.camera;

import com.aliyun.common.gl.GlLock;
import com.qu.preview.NativePreview;

public class ReleaseTask implements Runnable{

    final SurfaceCallback callback;

    ReleaseTask(SurfaceCallback surfaceCallback) {
        this.callback = surfaceCallback;
    }

    @Override
    public void run() {
        synchronized (GlLock.LOCK) {
            if (callback.owner.nativeHandle != -1) {
                NativePreview.release(callback.owner.nativeHandle);
                callback.owner.nativeHandle = -1;

                if (callback.owner.effectListener != null) {
                    callback.owner.effectListener.onPreviewReleased();
                }
            }
        }
        // Reset even when no handle existed, so the next onSurfaceChanged builds a fresh preview
        // without a second release.
        callback.owner.textureState = 0;
        callback.owner.needsRecreate = false;
    }

}
