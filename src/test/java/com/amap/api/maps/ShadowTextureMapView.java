/*
 * A Robolectric shadow for TextureMapView that answers the engine delegate with dynamic proxies,
 * built on the first request. The fragment delegate hands out a map proxy. The map proxy records
 * camera updates, markers and my-location settings in this shadow's fields. A layer proxy removes
 * markers from the same list. Tests read that state back through the getters. Nothing is drawn,
 * and onCreateView returns an empty View.
 */
package com.amap.api.maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IMapFragmentDelegate;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map view engine (the 3dmap SDK draws through its native engine, libAMapSDK_MAP, which a
 * JVM can't load), installed for every Robolectric run through robolectric.properties: a TextureMapView's engine
 * delegate keeps the map's state in memory (the last camera update, the markers added and not removed, the
 * my-location layer and its style) and draws nothing (a blank view stands where the map would be).
 */
@Implements(TextureMapView.class)
public class ShadowTextureMapView extends ShadowViewGroup {

    /**
     * Markers added and not yet removed. Each marker's id is "Marker" plus the list size at the
     * moment it was added.
     */
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    /**
     * Set by setContext. When present, it is used in preference to the inflater's context to
     * create the view.
     */
    private Context context;
    /**
     * Built once and then reused, so every caller works on the same map state.
     */
    private IMapFragmentDelegate fragment;

    @Implementation
    protected IMapFragmentDelegate getMapFragmentDelegate() {
        if (fragment == null) {
            // Passed to each new Marker. A removeOverlay call drops the markers whose id equals
            // its first argument; any other layer call returns null or a zero default.
            IGlOverlayLayer layer = proxy(IGlOverlayLayer.class, (m, a) -> {
                if ("removeOverlay".equals(m.getName())) {
                    return markers.removeIf(marker -> marker.getId().equals(a[0]));
                }
                return null;
            });
            IAMap map = proxy(IAMap.class, (m, a) -> {
                switch (m.getName()) {
                    // All four camera calls keep only their first argument. Durations and
                    // callbacks are dropped, so no animation callback ever runs.
                    case "moveCamera":
                    case "animateCamera":
                    case "animateCameraWithCallback":
                    case "animateCameraWithDurationAndCallback":
                        camera = (CameraUpdate) a[0];
                        return null;
                    case "addMarker":
                        // The first marker gets the id Marker0 and the second Marker1.
                        Marker marker = new Marker(layer, (MarkerOptions) a[0], "Marker" + markers.size());
                        markers.add(marker);
                        return marker;
                    case "setMyLocationEnabled":
                        myLocationEnabled = (Boolean) a[0];
                        return null;
                    case "isMyLocationEnabled":
                        return myLocationEnabled;
                    case "getAMapUiSettings":
                        // the map's controls and gestures: turning them on or off changes nothing drawn here
                        return new UiSettings(proxy(IUiSettings.class, (um, ua) -> null));
                    case "setMyLocationStyle":
                        myLocationStyle = (MyLocationStyle) a[0];
                        return null;
                    default:
                        return null;
                }
            });
            fragment = proxy(IMapFragmentDelegate.class, (m, a) -> {
                switch (m.getName()) {
                    case "setContext":
                        context = (Context) a[0];
                        return null;
                    case "getMap":
                        return map;
                    case "onCreateView":
                        // Needs a context: the one from setContext if one was given, otherwise the
                        // first argument cast to LayoutInflater.
                        return new View(context != null ? context : ((LayoutInflater) a[0]).getContext());
                    case "isReady":
                        // Reports ready on every call.
                        return true;
                    default:
                        return null;
                }
            });
        }
        return fragment;
    }

    /** The markers on the map now. */
    public List<Marker> getMarkers() {
        // Returns a copy, so the caller's list does not follow later adds or removals, and
        // changing the copy does not touch the shadow's list.
        return new ArrayList<>(markers);
    }

    /** The last camera move or animation, or null. */
    public CameraUpdate getCamera() {
        return camera;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * Like InvocationHandler, but without the proxy argument, so the handlers above can be short
     * lambdas.
     */
    private interface Call {
        Object invoke(Method method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Call call) {
        InvocationHandler handler = (self, method, args) -> {
            // Object's methods never reach the call. equals uses identity, hashCode uses the
            // identity hash, and the remaining case, toString, returns the type's simple name with
            // a suffix.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName() + " stand-in";
                }
            }
            // A no-argument method gets an empty array instead of null, so each lambda receives an
            // array.
            Object result = call.invoke(method, args == null ? new Object[0] : args);
            Class<?> r = method.getReturnType();
            // Returning null for a primitive return type would make the proxy throw when unboxing.
            // So a null result is turned into that type's zero value; for example, an unhandled
            // boolean method returns false.
            if (result != null || !r.isPrimitive() || r == void.class) {
                return result;
            }
            if (r == boolean.class) return false;
            if (r == char.class) return (char) 0;
            if (r == byte.class) return (byte) 0;
            if (r == short.class) return (short) 0;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            return 0d;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
