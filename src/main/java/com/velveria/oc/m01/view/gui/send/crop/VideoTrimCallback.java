/*
 * Receives the trim start, cancellation on failure, and readiness of the extracted frames.
 */
package com.velveria.oc.m01.view.gui.send.crop;

/**
 * 通知回调
 */
public interface VideoTrimCallback {

    void onCancel();

    void onStart();

    void onFramesReady(String sourcePath);
}
