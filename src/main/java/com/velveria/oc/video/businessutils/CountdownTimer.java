/*
 * Wraps RxJava timers that deliver ticks to a TimerListener on the Android main thread: a one-shot
 * delay, two endless intervals and a bounded range that also reports completion. Each start method
 * subscribes a new anonymous Observer, and its onSubscribe stores the Disposable in the shared
 * field. The instance therefore tracks only the latest timer, and dispose() cancels that one.
 * Every public method first calls PatchProxy.proxy and skips its own body when the result reports
 * isSupported. All delays and periods are in milliseconds.
 */
package com.velveria.oc.video.businessutils;

import androidx.annotation.NonNull;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onSubscribe by whichever start method ran last, so starting a second timer replaces
     * the reference and dispose() can then reach only the newer subscription.
     */
    private Disposable disposable;

    /**
     * onTick receives the value the Observable emitted; onFinish is invoked only by startRange,
     * when its range completes.
     */
    public interface TimerListener {
        void onFinish();

        void onTick(long tick);
    }

    /**
     * Fires once after the given number of milliseconds and reports it through onTick; the
     * listener's onFinish is not called here.
     */
    public void startCountdown(long second, final TimerListener listener) {
        if (!PatchProxy.proxy(new Object[]{new Long(second), listener}, this, changeQuickRedirect, false, 5004104, new Class[]{Long.TYPE, TimerListener.class}, Void.TYPE).isSupported) {
            // Observable.timer emits a single 0L after the delay and then completes, so onTick
            // always receives 0; observeOn moves the callbacks onto the main thread.
            Observable.timer(second, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onComplete() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004099, new Class[0], Void.TYPE).isSupported) {
                        // Cancels the stored subscription once the single value has been
                        // delivered; dispose() ignores a disposable that is already disposed.
                        CountdownTimer.this.dispose();
                    }
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    CountdownTimer.this.disposable = disposable;
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    // A null listener is allowed; the tick is then dropped but the timer still
                    // runs.
                    if (!PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5004097, new Class[]{Long.class}, Void.TYPE).isSupported && listener != null) {
                        listener.onTick(aLong.longValue());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5004098, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        // Unlike the other start methods, an error here also disposes the stored
                        // subscription.
                        CountdownTimer.this.dispose();
                    }
                }
            });
        }
    }

    public void startPeriodic(long period, long interval, final TimerListener listener) {
        if (!PatchProxy.proxy(new Object[]{new Long(period), new Long(interval), listener}, this, changeQuickRedirect, false, 5004106, new Class[]{Long.TYPE, Long.TYPE, TimerListener.class}, Void.TYPE).isSupported) {
            // First value after period ms, then one every interval ms, counting 0, 1, 2, and so
            // on; interval never completes, so ticks continue until dispose() is called. Example:
            // period=0, interval=1000 gives 0 at once, 1 after one second, 2 after two.
            Observable.interval(period, interval, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    CountdownTimer.this.disposable = disposable;
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    if (!PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5004101, new Class[]{Long.class}, Void.TYPE).isSupported && listener != null) {
                        listener.onTick(aLong.longValue());
                    }
                }

                // Errors are ignored and the stored disposable is left unchanged.
                @Override
                public void onError(@NonNull Throwable e) {
                }
            });
        }
    }

    public void startDelayed(long delay, final TimerListener listener) {
        if (!PatchProxy.proxy(new Object[]{new Long(delay), listener}, this, changeQuickRedirect, false, 5004105, new Class[]{Long.TYPE, TimerListener.class}, Void.TYPE).isSupported) {
            // The single-argument interval uses delay both as the initial wait and as the period:
            // delay=500 gives 0 at 500 ms, 1 at 1000 ms, and so on without end.
            Observable.interval(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    CountdownTimer.this.disposable = disposable;
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    if (!PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5004100, new Class[]{Long.class}, Void.TYPE).isSupported && listener != null) {
                        listener.onTick(aLong.longValue());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }
            });
        }
    }

    public void startRange(long start, long end, long interval, final TimerListener listener) {
        if (!PatchProxy.proxy(new Object[]{new Long(start), new Long(end), new Long(interval), listener}, this, changeQuickRedirect, false, 5004107, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, TimerListener.class}, Void.TYPE).isSupported) {
            // intervalRange is called with 0 as the first value, interval as the count, start as
            // the initial delay and end as the period. Example: start=0, end=1000, interval=5
            // emits 0 to 4 one second apart and then completes. A count of 0 completes without any
            // tick.
            Observable.intervalRange(0L, interval, start, end, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onComplete() {
                    // This is the only path that reaches onFinish; it runs after the last value of
                    // the range.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004103, new Class[0], Void.TYPE).isSupported && listener != null) {
                        listener.onFinish();
                    }
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    CountdownTimer.this.disposable = disposable;
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    if (!PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5004102, new Class[]{Long.class}, Void.TYPE).isSupported && listener != null) {
                        listener.onTick(aLong.longValue());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }
            });
        }
    }

    public void dispose() {
        // Does nothing if no timer was ever started or the current one is already disposed, so
        // repeated calls have no further effect.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004108, new Class[0], Void.TYPE).isSupported && this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }
}
