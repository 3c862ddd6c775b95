package com.prilania.fed.sdk.track.anr;

import android.os.Handler;
import android.os.Looper;

/**
 * Watchdog thread for the main thread: it posts a tick to the main looper and, when the tick has not
 * run after the timeout, reports an ANRError to the listener (unless the interceptor postpones it).
 */
public class ANRMonitor extends Thread {

    public interface ANRListener {
        void onAppNotResponding(ANRError error);
    }

    public interface ANRInterceptor {
        /** Returns how many more ms to wait before reporting; 0 or less reports now. */
        long intercept(long duration);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final int mTimeoutInterval;
    private ANRListener mListener;
    private ANRInterceptor mInterceptor;
    private volatile long mTick;
    private volatile boolean mReported;
    private final Runnable mTicker = () -> {
        mTick = 0;
        mReported = false;
    };

    public ANRMonitor(int timeoutInterval) {
        super("|ANR-Monitor|");
        mTimeoutInterval = timeoutInterval;
        setDaemon(true);
    }

    public ANRMonitor setANRListener(ANRListener listener) {
        mListener = listener;
        return this;
    }

    public ANRMonitor setANRInterceptor(ANRInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    @Override
    public void run() {
        long interval = mTimeoutInterval;
        while (!isInterrupted()) {
            boolean needPost = mTick == 0;
            mTick += interval;
            if (needPost) {
                mMainHandler.post(mTicker);
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
            if (mTick != 0 && !mReported) {
                long postpone = mInterceptor == null ? 0 : mInterceptor.intercept(mTick);
                if (postpone > 0) {
                    interval = postpone;
                    continue;
                }
                if (mListener != null) {
                    mListener.onAppNotResponding(ANRError.onMainThread(mTick));
                }
                interval = mTimeoutInterval;
                mReported = true;
            }
        }
    }
}
