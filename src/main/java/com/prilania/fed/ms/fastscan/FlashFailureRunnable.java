/*
 * Runs on the scan view's UI thread after a torch change fails. It tells the callback about the
 * failure, then reports the torch state the camera gives now.
 */
package com.prilania.fed.ms.fastscan;

/** 切换手电筒失败
 */
public class FlashFailureRunnable implements Runnable {
    final FlashToggleFuture future;

    FlashFailureRunnable(FlashToggleFuture future) {
        this.future = future;
    }

    @Override
    public void run() {
        if (this.future.callback != null) {
            this.future.callback.onFailure3();
            this.future.callback.onFlashState(future.scanView.isFlashOn());
        }
    }
}
