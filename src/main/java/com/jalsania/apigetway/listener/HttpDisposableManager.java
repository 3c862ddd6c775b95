/*
 * Declares add, remote and clear operations for request handles, each overloaded for RxJava 2
 * Disposable and RxJava 1 Subscription.
 */
package com.jalsania.apigetway.listener;

import io.reactivex.disposables.Disposable;

import rx.Subscription;

public interface HttpDisposableManager {
    void addHttpDisposable(Disposable disposable);

    void addHttpDisposable(Subscription subscriber);

    void remoteHttpDisposable(Disposable disposable);

    void remoteHttpDisposable(Subscription subscriber);

    void clearAllHttpDisposable();
}
