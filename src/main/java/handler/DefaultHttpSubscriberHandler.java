package handler;

import com.jalsania.apigetway.listener.HttpDisposableManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a screen's in-flight requests (RxJava 2 disposables and RxJava 1 subscriptions) so they
 * can be cancelled together when the screen goes away.
 */
public class DefaultHttpSubscriberHandler implements HttpDisposableManager {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void addHttpDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void addHttpDisposable(Subscription subscriber) {
        if (subscriber != null) {
            subscriptions.add(subscriber);
        }
    }

    /** Cancels the request and forgets it. */
    @Override
    public void remoteHttpDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

    /** Cancels the request and forgets it. */
    @Override
    public void remoteHttpDisposable(Subscription subscriber) {
        if (subscriber != null) {
            subscriptions.remove(subscriber);
        }
    }

    /** Cancels every request still held; the handler stays usable. */
    @Override
    public void clearAllHttpDisposable() {
        disposables.clear();
        subscriptions.clear();
    }
}
