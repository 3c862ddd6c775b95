package com.amap.api.maps;

import com.autonavi.amap.mapcore.interfaces.IMapFragmentDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-in for the engine of AMap's MapView (the GL surface kind of the map view; its native engine, libAMapSDK_MAP,
 * can't load on a JVM), installed for every Robolectric run through robolectric.properties: the same in-memory
 * engine as ShadowTextureMapView's (camera, markers, my-location layer; nothing drawn).
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {

    private final ShadowTextureMapView engine = new ShadowTextureMapView();

    @Implementation
    protected IMapFragmentDelegate getMapFragmentDelegate() {
        return engine.getMapFragmentDelegate();
    }

    /** The map's state: markers, camera, my-location layer. */
    public ShadowTextureMapView engine() {
        return engine;
    }
}
