/*
 * Receives the outcome of the torch future that ScanView.setTorch registers, on the executor
 * passed there. It posts a success or failure runnable to the view so that the FlashCallback runs
 * on the UI thread. Both runnables read back isFlashOn instead of assuming the requested state.
 */
package com.prilania.fed.ms.fastscan;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import androidx.annotation.Nullable;

/** 闪光灯切换结果回调
 */
public class FlashToggleFuture implements FutureCallback<Void> {
    final ScanView.FlashCallback callback;
    final ScanView      scanView;

    FlashToggleFuture(ScanView view, ScanView.FlashCallback callback) {
        this.scanView = view;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final @Nullable Void aVoid) {
        scanView.post(new FlashSuccessRunnable(this));
    }

    @Override
    public void onFailure(Throwable t) {
        // 处理异常
        scanView.post(new FlashFailureRunnable(this));
    }
}
