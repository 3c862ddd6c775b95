/*
 * Registers the WMS tile component. It reuses every prop setter of AMapUrlTileManager except
 * flipY, which is overridden to do nothing, and it creates AMapWMSTileView instances.
 */
package com.solmevio.fabric;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.solmevio.provider.amap.AMapUrlTileView;
import com.solmevio.provider.amap.AMapWMSTileView;

@ReactModule(name = AMapWMSTileManager.REACT_CLASS)
public class AMapWMSTileManager extends AMapUrlTileManager {

  public static final String REACT_CLASS = "SolmeVioAMapWMSTile";

  public AMapWMSTileManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * The separate name registers this as its own component, even though it shares the base
   * manager's props.
   */
  @NonNull
  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  public void setFlipY(AMapUrlTileView view, boolean flipY) {
    // The flipY prop is ignored for WMS tiles.
  }

  /**
   * The narrowed return type is legal because AMapWMSTileView is an AMapUrlTileView, so the
   * inherited setters apply to it.
   */
  @Override
  @NonNull
  protected AMapWMSTileView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new AMapWMSTileView(reactContext);
  }
}
