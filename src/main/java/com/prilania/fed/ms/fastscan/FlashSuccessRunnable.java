/*
 * Runs on the scan view's UI thread after a torch change succeeds, calling onSuccess and then
 * reporting the torch state read back from the camera.
 */
package com.prilania.fed.ms.fastscan;

/** 闪光灯切换成功
 */
public class FlashSuccessRunnable implements Runnable {
    final FlashToggleFuture future;

    FlashSuccessRunnable(FlashToggleFuture future) {
        this.future = future;
    }

    @Override
    public void run() {
        if (this.future.callback != null) {
            this.future.callback.onSuccess();
            this.future.callback.onFlashState(future.scanView.isFlashOn());
        }
    }
}
