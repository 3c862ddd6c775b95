/*
 * Supplies the React view base for map features, with drawing enabled and an empty readiness hook.
 */
package com.solmevio.provider;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

/** Base view for a map child feature managed by a provider. */
public abstract class ProviderMapFeature extends ReactViewGroup {

    public ProviderMapFeature(Context context) {
        super(context);
        // Clears the will-not-draw flag so Android calls this ViewGroup's onDraw.
        setWillNotDraw(false);
    }

    public void onFeatureReady() {}
}
