// Stand-in for react-native-skia's WebGPUSurfaceListener (npm only, not on Maven): what the WebGPU surface and
// texture views tell Skia's native canvas about their Surface.
package com.shopify.reactnative.skia;

import android.view.Surface;

public interface WebGPUSurfaceListener {
    void surfaceCreated(Surface surface);

    void surfaceChanged(Surface surface);

    void surfaceDestroyed();

    void release();
}
