package com.jalsania.base.utils;

import android.content.Context;
import android.view.Choreographer;

/**
 * Counts the frames the UI thread draws between start and stop. currentFps is the rate of the
 * frames seen so far (0 before two frames). Call start and stop on the UI thread. The context is
 * the view's; the frames are the whole UI thread's.
 */
public class FrameRateMonitor implements Choreographer.FrameCallback {
    private boolean running;
    private long firstFrameNanos;
    private long lastFrameNanos;
    private int frames;

    public FrameRateMonitor(Context context) {
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        frames = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stop() {
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    public float currentFps() {
        if (frames < 2 || lastFrameNanos <= firstFrameNanos) {
            return 0f;
        }
        return (frames - 1) * 1_000_000_000f / (lastFrameNanos - firstFrameNanos);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (frames == 0) {
            firstFrameNanos = frameTimeNanos;
        }
        lastFrameNanos = frameTimeNanos;
        frames++;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
