/*
 * Wraps RxJava's Observable.interval, intervalRange and timer into one-at-a-time timers whose
 * ticks reach a TimerListener on the Android main thread. Every start method subscribes a new
 * Observer that stores its Disposable in the shared field. Each start method refuses to start,
 * logging a warning, while that Disposable is still active, so a running timer must be disposed
 * before another one is started on the same instance. Only startIntervalRange calls onFinished,
 * and only startTimer disposes itself when it ends.
 */
package com.velveria.car.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import logging3.AppLogger;

import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;

/**
 * ******************(^_^)***********************<br>
 * Description: 基于 RxJava 的计时器
 * ******************(^_^)***********************<br>
 */

public class RxTimer {
    private static final String TAG = "j";

    /**
     * Subscription of the most recent timer; set in onSubscribe and checked by every start method.
     */
    private Disposable disposable;

    /**
     * dispose
     */
    public void dispose() {
        // Does nothing when no timer was started or it is already disposed; afterwards a new timer
        // can be started.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 无限计时器，一直循环回调，直到 dispose
     *
     * @param period 回调间隔值，单位: 毫秒
     */
    public void startInterval(long period, final TimerListener listener) {
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.warnFormat("call interval() with unDisposed");
            return;
        }

        // The first tick also waits one period: with period 1000 the listener gets 0 at about 1 s,
        // 1 at about 2 s, and so on until dispose.
        Observable.interval(period, TimeUnit.MILLISECONDS)
                // 在主线程中回调
                .observeOn(AndroidSchedulers.mainThread())
                // 切换到IO线程进行间隔时间轮询
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long count) {
                        if (listener != null) {
                            listener.onTick(count);
                        }
                    }

                    // Errors are not passed on to the listener.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * 无限计时器，一直循环回调，直到 dispose
     *
     * @param period 回调间隔值，单位: 毫秒
     */
    public void startIntervalWithDelay(long initialDelay, long period, final TimerListener listener) {
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.warnFormat("call interval() with unDisposed");
            return;
        }

        // Unlike startInterval, the first tick comes after initialDelay: with 0 and 500, counts 0,
        // 1 and 2 arrive at about 0, 500 and 1000 ms.
        Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                // 在主线程中回调
                .observeOn(AndroidSchedulers.mainThread())
                // 切换到IO线程进行间隔时间轮询
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long count) {
                        if (listener != null) {
                            listener.onTick(count);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * 循环计时器，会在指定次数后自动结束
     *
     * @param initialDelay 延迟时间，单位: 毫秒
     * @param period       回调间隔时间，单位: 毫秒
     * @param count        计时循环计数
     */
    public void startIntervalRange(long initialDelay, long period, long count, final TimerListener listener) {
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.warnFormat("call intervalRange() with unDisposed");
            return;
        }

        // Emits count values starting at 0, then completes. Example: initialDelay 500, period 1000
        // and count 3 give ticks 0, 1 and 2 at about 0.5 s, 1.5 s and 2.5 s, then onFinished.
        Observable.intervalRange(0, count, initialDelay, period, TimeUnit.MILLISECONDS)
                // 在主线程中回调
                .observeOn(AndroidSchedulers.mainThread())
                // 切换到IO线程进行间隔时间轮询
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    // This count is the emitted tick value, not the count parameter it shadows.
                    @Override
                    public void onNext(@NonNull Long count) {
                        if (listener != null) {
                            listener.onTick(count);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onFinished();
                        }
                    }
                });
    }

    /**
     * 简单计时器，延迟指定值后回调一次
     *
     * @param delay 延迟后进行回调，单位：毫秒
     */
    public void startTimer(long delay, final TimerListener listener) {
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.warnFormat("call timer() with unDisposed");
            return;
        }

        // Emits a single 0 after delay and then completes. onComplete and onError both dispose the
        // stored subscription, so a new timer can start, and onFinished is never called.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                // 在主线程中回调
                .observeOn(AndroidSchedulers.mainThread())
                // 切换到IO线程进行间隔时间轮询
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long count) {
                        if (listener != null) {
                            listener.onTick(count);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxTimer.this.dispose();
                    }

                    @Override
                    public void onComplete() {
                        RxTimer.this.dispose();
                    }
                });
    }

    /**
     * onTick receives the emitted sequence number; onFinished is called only by
     * startIntervalRange.
     */
    public interface TimerListener {
        void onTick(long count);

        void onFinished();
    }

}
