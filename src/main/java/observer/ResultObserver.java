package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer for callers that only want the emitted values: subscription and completion are
 * ignored, and an error is printed instead of being thrown to RxJava's global handler.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
