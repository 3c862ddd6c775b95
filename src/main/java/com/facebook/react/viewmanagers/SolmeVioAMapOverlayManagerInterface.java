/*
 * Setters an overlay view manager must provide. Opacity, tappable and bearing are primitives
 * because the delegate always supplies a default (1, false, 0) before calling them. Bounds and
 * image are nullable maps passed through as given.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapOverlayManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setBounds(T view, @Nullable ReadableMap value);
  void setOpacity(T view, float value);
  void setTappable(T view, boolean value);
  void setBearing(T view, float value);
  void setImage(T view, @Nullable ReadableMap value);
}
