/*
 * Defines the overlay lifecycle hooks for AMap-backed map children. Both hooks default to no-ops,
 * so a subclass that overrides only addToMap never detaches what it added.
 */
package com.solmevio.provider;

import android.content.Context;

import com.amap.api.maps.AMap;

/**
 * Base class for a child view that owns a native AMap overlay. Subclasses create the overlay in
 * {@link #addToMap(AMap)} and release it in {@link #removeFromMap()}.
 */
public abstract class AMapFeature extends ProviderMapFeature {

    public AMapFeature(Context context) {
        super(context);
    }

    /** Create and attach the native AMap overlay using the current config. */
    public void addToMap(AMap map) {}

    /** Detach and release the native AMap overlay, if any. */
    public void removeFromMap() {}
}
