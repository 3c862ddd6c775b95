/*
 * Declares a keyed store of RxJava disposables: entries pair a string key with a Disposable, and
 * implementations add them, remove them by entry or by key, and clear them all. DisposableEntry is
 * itself a Disposable that forwards dispose and isDisposed to the wrapped one, so an entry can be
 * disposed directly or through the holder.
 */
package app.disposable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import io.reactivex.disposables.Disposable;

public interface DisposableHolder {

    void clearAll();

    void removeByKey(String str);

    void remove(DisposableEntry disposableEntry);

    void add(DisposableEntry disposableEntry);

    /**
     * The key is fixed at construction and has no setter; a null disposable makes dispose and
     * isDisposed throw NullPointerException.
     */
    public static class DisposableEntry implements Disposable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Disposable disposable;
        private String key;

        public DisposableEntry(String str, Disposable disposableVar) {
            this.key = str;
            this.disposable = disposableVar;
        }

        public String getKey() {
            return this.key;
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020185, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.disposable.dispose();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020186, new Class[0], Boolean.TYPE);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.disposable.isDisposed();
        }
    }
}
