/*
 * Keeps DisposableEntry objects in a list created on first add or remove, and disposes each one as
 * it leaves the list. All public methods are synchronized on the manager, so calls from different
 * threads do not interleave; the private ensureList is only called from inside them.
 */
package app.disposable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

public class DisposableManager implements DisposableHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until add or remove runs; clearAll and removeByKey return early while it is null.
     */
    private ArrayList<DisposableEntry> disposables;

    private ArrayList<DisposableEntry> ensureList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020184, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        if (disposables == null) {
            disposables = new ArrayList<>();
        }
        return disposables;
    }

    @Override
    public synchronized void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020183, new Class[0], Void.TYPE).isSupported || disposables == null) {
            return;
        }
        Iterator<DisposableEntry> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            DisposableEntry next = iterator.next();
            // Each entry leaves the list before it is disposed, so the list ends up empty but
            // still allocated, and later adds reuse it.
            iterator.remove();
            next.dispose();
        }
    }

    @Override
    public synchronized void removeByKey(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5020182, new Class[]{String.class}, Void.TYPE).isSupported || disposables == null) {
            return;
        }
        Iterator<DisposableEntry> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            DisposableEntry next = iterator.next();
            // Only the first entry with a matching key is removed and disposed; with duplicate
            // keys, later ones stay. Matching uses case-sensitive String.equals, and an entry with
            // a null key would throw here.
            if (next.getKey().equals(str)) {
                iterator.remove();
                next.dispose();
                return;
            }
        }
    }

    @Override
    public synchronized void remove(DisposableEntry disposableEntry) {
        if (PatchProxy.proxy(new Object[]{disposableEntry}, this, changeQuickRedirect, false, 5020181, new Class[]{DisposableEntry.class}, Void.TYPE).isSupported) {
            return;
        }
        this.disposables = ensureList();
        // The entry is disposed even when it was not in the list.
        this.disposables.remove(disposableEntry);
        disposableEntry.dispose();
    }

    @Override
    public synchronized void add(DisposableEntry disposableEntry) {
        if (PatchProxy.proxy(new Object[]{disposableEntry}, this, changeQuickRedirect, false, 5020180, new Class[]{DisposableEntry.class}, Void.TYPE).isSupported) {
            return;
        }
        this.disposables = ensureList();
        this.disposables.add(disposableEntry);
    }
}
