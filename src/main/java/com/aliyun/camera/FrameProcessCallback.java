/*
 * Lets the native preview hand a texture index to the Java texture processor for in-place
 * processing at surface size, using the renderer's latest transform matrix.
 */
package com.aliyun.camera;

import com.qu.preview.NativePreview;

public class FrameProcessCallback implements NativePreview.TextureCallback {

    final CameraPreview.PreviewRenderer renderer;

    FrameProcessCallback(CameraPreview.PreviewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public int mapIndex(int texIndex) {
        int processed;
        if (renderer.cameraPreview.textureProcessor != null) {
            processed = renderer.cameraPreview.textureProcessor.processFrameInPlace(texIndex, renderer.cameraPreview.surfaceWidth,
                    renderer.cameraPreview.surfaceHeight, renderer.transformMatrix);
        } else {
            processed = texIndex;
        }
        // A result of 0 means no output, so the input texture is passed back unchanged.
        if (processed == 0)
            return texIndex;
        return processed;
    }

}
