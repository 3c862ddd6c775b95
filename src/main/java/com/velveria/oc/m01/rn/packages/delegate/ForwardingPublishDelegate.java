/*
 * Passes each of the four draft calls unchanged to the PublishDelegate given at construction, so
 * callers can hold this wrapper while the wrapped delegate does the work. Each method first asks
 * PatchProxy and returns early when it reports the call as supported.
 */
package com.velveria.oc.m01.rn.packages.delegate;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ForwardingPublishDelegate implements PublishDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    PublishDelegate delegate;

    /**
     * The delegate is not checked here, so a null argument makes every forwarded call throw
     * NullPointerException unless PatchProxy takes the call first.
     */
    public ForwardingPublishDelegate(PublishDelegate postSubject){
        this.delegate = postSubject;
    }

    @Override
    public void loadDraft(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5006620,
                new Class[]{Callback.class}, void.class).isSupported) {
            return;
        }
        delegate.loadDraft(callback);
    }

    @Override
    public void saveDraft(ReadableMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 5006618,
                new Class[]{ReadableMap.class}, void.class).isSupported) {
            return;
        }
        delegate.saveDraft(map);
    }

    @Override
    public void publishDraft(ReadableMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 5006619,
                new Class[]{ReadableMap.class}, void.class).isSupported) {
            return;
        }
        delegate.publishDraft(map);
    }

    @Override
    public void clearDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006621,
                new Class[0], void.class).isSupported) {
            return;
        }
        delegate.clearDraft();
    }
}
