/*
 * Declares the draft save, load, clear and publish operations a React Native bridge module hands
 * off.
 */
package com.velveria.oc.m01.rn.packages.delegate;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public interface PublishDelegate {
    void saveDraft(ReadableMap draft);

    void loadDraft(Callback callback);

    void clearDraft();

    void publishDraft(ReadableMap iwom);
}
