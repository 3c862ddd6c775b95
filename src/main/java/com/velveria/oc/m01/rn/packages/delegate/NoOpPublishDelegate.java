/*
 * Accepts all four draft calls and does nothing with them, so loadDraft never invokes its callback
 * and any saved or published map is dropped.
 */
package com.velveria.oc.m01.rn.packages.delegate;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.shield.ChangeQuickRedirect;

public class NoOpPublishDelegate implements PublishDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadDraft(Callback callback) {
    }

    @Override
    public void saveDraft(ReadableMap map) {
    }

    @Override
    public void publishDraft(ReadableMap map) {
    }

    @Override
    public void clearDraft() {
    }

}
