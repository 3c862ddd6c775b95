/*
 * Maps the props of the AMap URL tile component onto an AMapUrlTileView, with each setter
 * forwarding one value. Defaults come from the ReactProp annotations: zoom from 0 to 100, tile
 * size 256, opacity 1 and flipY off. AMapWMSTileManager extends this class and reuses these
 * setters.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.solmevio.provider.amap.AMapUrlTileView;

@ReactModule(name = AMapUrlTileManager.REACT_CLASS)
public class AMapUrlTileManager extends ViewGroupManager<AMapUrlTileView> {

  public static final String REACT_CLASS = "SolmeVioAMapUrlTile";

  public AMapUrlTileManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @ReactProp(defaultBoolean = false, name = "flipY")
  public void setFlipY(AMapUrlTileView view, boolean flipY) {
    view.setFlipY(flipY);
  }

  @ReactProp(defaultInt = 100, name = "maximumZ")
  public void setMaximumZ(AMapUrlTileView view, int maximumZ) {
    view.setMaximumZ(maximumZ);
  }

  @ReactProp(defaultInt = 0, name = "minimumZ")
  public void setMinimumZ(AMapUrlTileView view, int minimumZ) {
    view.setMinimumZ(minimumZ);
  }

  @Override
  @ReactProp(defaultFloat = 1f, name = "opacity")
  public void setOpacity(AMapUrlTileView view, float opacity) {
    view.setOpacity(opacity);
  }

  @ReactProp(defaultInt = 256, name = "tileSize")
  public void setTileSize(AMapUrlTileView view, int tileSize) {
    view.setTileSize(tileSize);
  }

  @ReactProp(name = "urlTemplate")
  public void setUrlTemplate(AMapUrlTileView view, @Nullable String urlTemplate) {
    // The template string is passed through unchanged, including null when the prop is cleared.
    view.setUrlTemplate(urlTemplate);
  }

  /**
   * Subclasses override this to return a subtype of AMapUrlTileView, which the inherited setters
   * still accept.
   */
  @Override
  @NonNull
  protected AMapUrlTileView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new AMapUrlTileView(reactContext);
  }
}
