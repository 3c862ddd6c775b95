/*
 * Lists the two boolean setters that a callout view manager must provide for its delegate to call.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapCalloutManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setTooltip(T view, boolean value);
  void setAlphaHitTest(T view, boolean value);
}
