package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging3.AppLogger;

/**
 * An Observer that only wants the values: subclasses implement onNext; an error is logged and
 * ends the stream.
 */
public abstract class ResultObserver<T> implements Observer<T> {
    private static final String TAG = "ResultObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.errorThrowable(TAG, "stream failed", e);
    }

    @Override
    public void onComplete() {
    }
}
