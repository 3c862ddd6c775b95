/*
 * Bridges JS to an AMapProviderMapView. React creates one view per mounted map, applies props
 * through the @ReactProp setters, routes child features through the addView and getChildAt
 * overrides, and sends imperative commands through receiveCommand. Commands carry their structured
 * arguments as JSON strings, which each handler parses with org.json before calling the view. A
 * parse error is logged under TAG and the command is dropped without reaching the view. When React
 * drops the view, the map is destroyed before the base cleanup runs, and map events come from
 * MapEventConstants as both bubbling and direct tables.
 */
package com.solmevio.fabric;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.MapEventConstants;
import com.solmevio.provider.amap.AMapProviderMapView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = AMapMapViewManager.REACT_CLASS)
public class AMapMapViewManager extends ViewGroupManager<AMapProviderMapView> {

    public static final String REACT_CLASS = "SolmeVioAMapMapView";
    /**
     * Every command handler logs under this tag when its JSON argument fails to parse.
     */
    private static final String TAG = "AMapMapViewManager";

    private final Set<AMapProviderMapView> initialRegionApplied =
            Collections.newSetFromMap(new WeakHashMap<AMapProviderMapView, Boolean>());

    public AMapMapViewManager(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return MapEventConstants.getMapBubblingEvents();
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Unlike circles, maps also register direct events, which are delivered to the emitting
        // view's own handler without bubbling.
        return MapEventConstants.getMapDirectEvents();
    }

    @NonNull
    @Override
    protected AMapProviderMapView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // A fresh provider view is created per mounted map, and its map stays alive until
        // onDropViewInstance.
        return new AMapProviderMapView(reactContext);
    }

    @Override
    public void onDropViewInstance(@NonNull AMapProviderMapView view) {
        // The map is destroyed before the base class drops the view, because nothing else in this
        // manager calls destroyMap once React lets go of the view.
        view.destroyMap();
        super.onDropViewInstance(view);
    }

    /**
     * initialRegion and region both call view.setRegion, so they move the map the same way, but
     * initialRegion is applied only for the first non-null value each view receives.
     */
    @ReactProp(name = "initialRegion")
    public void setInitialRegion(AMapProviderMapView view, @Nullable ReadableMap region) {
        if (region != null && initialRegionApplied.add(view)) {
            view.setRegion(region);
        }
    }

    @ReactProp(name = "initialCamera")
    public void setInitialCamera(AMapProviderMapView view, @Nullable ReadableMap camera) {
        view.setInitialCamera(camera);
    }

    @ReactProp(name = "region")
    public void setRegion(AMapProviderMapView view, @Nullable ReadableMap region) {
        view.setRegion(region);
    }

    /**
     * The camera prop is applied without animation (false, 0), while the animateCamera command is
     * the animated path.
     */
    @ReactProp(name = "camera")
    public void setCamera(AMapProviderMapView view, @Nullable ReadableMap camera) {
        view.applyCameraFromMap(camera, false, 0);
    }

    @ReactProp(name = "mapType")
    public void setMapType(AMapProviderMapView view, @Nullable String mapType) {
        view.setMapType(mapType);
    }

    @ReactProp(name = "customMapStyleString")
    public void setCustomMapStyleString(AMapProviderMapView view, @Nullable String styleString) {
        view.setCustomMapStyleString(styleString);
    }

    @ReactProp(name = "userInterfaceStyle")
    public void setUserInterfaceStyle(AMapProviderMapView view, @Nullable String style) {
        view.setUserInterfaceStyle(style);
    }

    /**
     * React passes the declared default whenever JS omits or removes a boolean prop. For example,
     * moveOnMarkerPress, scroll, zoom, pitch and rotate all revert to true.
     */
    @ReactProp(name = "moveOnMarkerPress", defaultBoolean = true)
    public void setMoveOnMarkerPress(AMapProviderMapView view, boolean moveOnMarkerPress) {
        view.setMoveOnMarkerPress(moveOnMarkerPress);
    }

    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    public void setScrollEnabled(AMapProviderMapView view, boolean scrollEnabled) {
        view.setScrollEnabled(scrollEnabled);
    }

    @ReactProp(name = "zoomEnabled", defaultBoolean = true)
    public void setZoomEnabled(AMapProviderMapView view, boolean zoomEnabled) {
        view.setZoomEnabled(zoomEnabled);
    }

    @ReactProp(name = "pitchEnabled", defaultBoolean = true)
    public void setPitchEnabled(AMapProviderMapView view, boolean pitchEnabled) {
        view.setPitchEnabled(pitchEnabled);
    }

    @ReactProp(name = "rotateEnabled", defaultBoolean = true)
    public void setRotateEnabled(AMapProviderMapView view, boolean rotateEnabled) {
        view.setRotateEnabled(rotateEnabled);
    }

    @ReactProp(name = "zoomControlEnabled", defaultBoolean = false)
    public void setZoomControlEnabled(AMapProviderMapView view, boolean enabled) {
        view.setZoomControlEnabled(enabled);
    }

    /**
     * Zoom limits default to 0 and 20 when unset. The two setters run independently, so nothing
     * here checks that minZoom is at most maxZoom.
     */
    @ReactProp(name = "minZoom", defaultFloat = 0)
    public void setMinZoom(AMapProviderMapView view, float minZoom) {
        view.setMinZoom(minZoom);
    }

    @ReactProp(name = "maxZoom", defaultFloat = 20)
    public void setMaxZoom(AMapProviderMapView view, float maxZoom) {
        view.setMaxZoom(maxZoom);
    }

    @ReactProp(name = "handlePanDrag", defaultBoolean = false)
    public void setHandlePanDrag(AMapProviderMapView view, boolean enabled) {
        view.setHandlePanDrag(enabled);
    }

    @ReactProp(name = "scrollDuringRotateOrZoomEnabled", defaultBoolean = true)
    public void setScrollDuringRotateOrZoomEnabled(AMapProviderMapView view, boolean enabled) {
        view.setScrollDuringRotateOrZoomEnabled(enabled);
    }

    @ReactProp(name = "followsUserLocation", defaultBoolean = false)
    public void setFollowsUserLocation(AMapProviderMapView view, boolean enabled) {
        view.setFollowsUserLocation(enabled);
    }

    @ReactProp(name = "mapPadding")
    public void setMapPadding(AMapProviderMapView view, @Nullable ReadableMap mapPadding) {
        view.setMapPadding(mapPadding);
    }

    @ReactProp(name = "showsUserLocation", defaultBoolean = false)
    public void setShowsUserLocation(AMapProviderMapView view, boolean enabled) {
        view.setShowsUserLocation(enabled);
    }

    @ReactProp(name = "showsMyLocationButton", defaultBoolean = false)
    public void setShowsMyLocationButton(AMapProviderMapView view, boolean enabled) {
        view.setShowsMyLocationButton(enabled);
    }

    @ReactProp(name = "showsUserLocationAccuracyCircle", defaultBoolean = true)
    public void setShowsUserLocationAccuracyCircle(AMapProviderMapView view, boolean show) {
        view.setShowsUserLocationAccuracyCircle(show);
    }

    @ReactProp(name = "userLocationIcon")
    public void setUserLocationIcon(AMapProviderMapView view, @Nullable ReadableMap icon) {
        view.setUserLocationIcon(icon);
    }

    @ReactProp(name = "userLocationRotationEnabled", defaultBoolean = false)
    public void setUserLocationRotationEnabled(AMapProviderMapView view, boolean enabled) {
        view.setUserLocationRotationEnabled(enabled);
    }

    @ReactProp(name = "showsIndoors", defaultBoolean = true)
    public void setShowsIndoors(AMapProviderMapView view, boolean enabled) {
        view.setShowsIndoors(enabled);
    }

    public void setIndoorActiveLevelIndex(AMapProviderMapView view, int levelIndex) {
        view.setIndoorActiveLevelIndex(levelIndex);
    }

    @ReactProp(name = "showsIndoorLevelPicker", defaultBoolean = false)
    public void setShowsIndoorLevelPicker(AMapProviderMapView view, boolean show) {
        view.setShowsIndoorLevelPicker(show);
    }

    @ReactProp(name = "showsBuildings", defaultBoolean = true)
    public void setShowsBuildings(AMapProviderMapView view, boolean enabled) {
        view.setShowsBuildings(enabled);
    }

    @ReactProp(name = "poiClickEnabled", defaultBoolean = false)
    public void setPoiClickEnabled(AMapProviderMapView view, boolean enabled) {
        view.setPoiClickEnabled(enabled);
    }

    @ReactProp(name = "showsTraffic", defaultBoolean = false)
    public void setShowsTraffic(AMapProviderMapView view, boolean enabled) {
        view.setShowsTraffic(enabled);
    }

    @ReactProp(name = "showsCompass", defaultBoolean = true)
    public void setShowsCompass(AMapProviderMapView view, boolean show) {
        view.setShowsCompass(show);
    }

    @ReactProp(name = "showsScale", defaultBoolean = false)
    public void setShowsScale(AMapProviderMapView view, boolean show) {
        view.setShowsScale(show);
    }

    @ReactProp(name = "showsPointsOfInterests", defaultBoolean = true)
    public void setShowsPointsOfInterests(AMapProviderMapView view, boolean show) {
        view.setShowsPointsOfInterests(show);
    }

    /**
     * React's child list maps to the view's feature list by index. Adding, counting, reading and
     * removing children all go through the feature methods, so React's indices must match the
     * view's feature order.
     */
    @Override
    public void addView(AMapProviderMapView parent, View child, int index) {
        parent.addFeatureAt(child, index);
    }

    @Override
    public int getChildCount(AMapProviderMapView view) {
        return view.getFeatureCount();
    }

    @Override
    public View getChildAt(AMapProviderMapView view, int index) {
        return view.getFeatureAt(index);
    }

    @Override
    public void removeViewAt(AMapProviderMapView parent, int index) {
        parent.removeFeatureAt(index);
    }

    @Override
    public void receiveCommand(
            @NonNull AMapProviderMapView view,
            String commandId,
            @Nullable ReadableArray args
    ) {
        // Commands are ignored when args is null, so every command needs an args array even if it
        // carries nothing.
        if (args == null) {
            return;
        }

        // Unknown command ids fall through the switch and do nothing. Arguments are positional:
        // animateToRegion expects the region JSON string at index 0 and an integer duration at
        // index 1, so a duration of 500 is passed as args[1].
        switch (commandId) {
            case "animateToRegion":
                animateToRegion(view, args.getString(0), args.getInt(1));
                break;
            case "fitToElements":
                fitToElements(view, args.getString(0), args.getBoolean(1));
                break;
            case "fitToSuppliedMarkers":
                // fitToSuppliedMarkers takes the marker ids JSON, the edge padding JSON and the
                // animated flag, in that order. The ids string must parse as a JSON array.
                fitToSuppliedMarkers(
                        view,
                        args.getString(0),
                        args.getString(1),
                        args.getBoolean(2)
                );
                break;
            case "fitToCoordinates":
                fitToCoordinates(view, args.getString(0), args.getString(1), args.getBoolean(2));
                break;
            // Either corner string may be null, and the handler below forwards a null corner to
            // the view as null.
            case "setMapBoundaries":
                setMapBoundaries(view, args.getString(0), args.getString(1));
                break;
            case "setIndoorActiveLevelIndex":
                setIndoorActiveLevelIndex(view, args.getInt(0));
                break;
            case "animateCamera":
                animateCamera(view, args.getString(0), args.getInt(1));
                break;
            case "setCamera":
                setCamera(view, args.getString(0));
                break;
        }
    }

    /**
     * The region string is parsed and the resulting object is handed to the view. A malformed
     * string is caught and logged, so JS receives no error.
     */
    public void animateToRegion(AMapProviderMapView view, String regionJSON, int duration) {
        try {
            JSONObject region = new JSONObject(regionJSON);
            view.animateToRegion(region, duration);
        } catch (JSONException e) {
            Log.e(TAG, "parse regionJSON exception " + e);
        }
    }

    public void animateCamera(AMapProviderMapView view, String cameraJSON, int duration) {
        try {
            JSONObject camera = new JSONObject(cameraJSON);
            // animated is true here and the duration comes from the command, whereas setCamera
            // below calls the same view method with false and 0.
            view.applyCameraFromJson(camera, true, duration);
        } catch (JSONException e) {
            Log.e(TAG, "parse cameraJSON exception " + e);
        }
    }

    public void setCamera(AMapProviderMapView view, String cameraJSON) {
        try {
            JSONObject camera = new JSONObject(cameraJSON);
            view.applyCameraFromJson(camera, false, 0);
        } catch (JSONException e) {
            Log.e(TAG, "parse cameraJSON exception " + e);
        }
    }

    /**
     * Fits the view's own markers. Edge padding is optional, and a null string reaches the view as
     * a null JSONObject.
     */
    public void fitToElements(AMapProviderMapView view, String edgePadding, boolean animated) {
        try {
            view.fitToMarkers(parseEdgePadding(edgePadding), animated);
        } catch (JSONException e) {
            Log.e(TAG, "parse edgePaddingJSON exception " + e);
        }
    }

    public void fitToSuppliedMarkers(
            AMapProviderMapView view,
            String markerIDsJSON,
            String edgePadding,
            boolean animated
    ) {
        try {
            // Both strings are parsed before the view is called, so a malformed padding string
            // also aborts the fit and is logged with the markers message.
            view.fitToSuppliedMarkers(new JSONArray(markerIDsJSON), parseEdgePadding(edgePadding), animated);
        } catch (JSONException e) {
            Log.e(TAG, "parse markersJSON exception " + e);
        }
    }

    public void fitToCoordinates(
            AMapProviderMapView view,
            String coordinatesJSON,
            String edgePadding,
            boolean animated
    ) {
        try {
            // The coordinates array is parsed first, and if either it or the padding fails to
            // parse, the view is never called.
            JSONArray coordinates = new JSONArray(coordinatesJSON);
            view.fitToCoordinates(coordinates, parseEdgePadding(edgePadding), animated);
        } catch (JSONException e) {
            Log.e(TAG, "parse coordinatesJSON exception " + e);
        }
    }

    public void setMapBoundaries(
            AMapProviderMapView view,
            @Nullable String southWestJSON,
            @Nullable String northEastJSON
    ) {
        try {
            // Each corner is parsed only when present. If either string is malformed, the
            // exception skips setMapLimits entirely, so neither corner is applied.
            view.setMapLimits(
                    southWestJSON != null ? new JSONObject(southWestJSON) : null,
                    northEastJSON != null ? new JSONObject(northEastJSON) : null
            );
        } catch (JSONException e) {
            Log.e(TAG, "parse map boundaries exception " + e);
        }
    }

    @Nullable
    private JSONObject parseEdgePadding(@Nullable String edgePaddingJSON) throws JSONException {
        // A null string means no padding and returns null instead of throwing. A non-null string
        // that is not a JSON object throws JSONException to the caller's catch.
        return edgePaddingJSON == null ? null : new JSONObject(edgePaddingJSON);
    }
}
