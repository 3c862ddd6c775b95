/*
 * Registers SolmeVioAMapLocalTile, a view manager that creates one AMapLocalTileView per mount and
 * forwards its three tile props to it unchanged. pathTemplate arrives as null when removed, while
 * tileSize falls back to 256 and useAssets to false.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.amap.AMapLocalTileView;

@ReactModule(name = AMapLocalTileManager.REACT_CLASS)
public class AMapLocalTileManager extends ViewGroupManager<AMapLocalTileView> {

    public static final String REACT_CLASS = "SolmeVioAMapLocalTile";

    public AMapLocalTileManager(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected AMapLocalTileView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new AMapLocalTileView(reactContext);
    }

    @ReactProp(name = "pathTemplate")
    public void setPathTemplate(AMapLocalTileView view, @Nullable String pathTemplate) {
        view.setPathTemplate(pathTemplate);
    }

    /**
     * React passes this default of 256 whenever JS omits or clears tileSize, so the view always
     * receives a concrete size.
     */
    @ReactProp(name = "tileSize", defaultInt = 256)
    public void setTileSize(AMapLocalTileView view, int tileSize) {
        view.setTileSize(tileSize);
    }

    @ReactProp(name = "useAssets", defaultBoolean = false)
    public void setUseAssets(AMapLocalTileView view, boolean useAssets) {
        view.setUseAssets(useAssets);
    }
}
