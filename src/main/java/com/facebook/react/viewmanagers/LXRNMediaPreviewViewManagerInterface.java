/*
 * Contract for the media preview view manager. setIndex is overloaded: the one-argument form
 * serves the index prop, and the page-plus-animated form serves the setIndex command.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNMediaPreviewViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setIndex(T view, int value);
  void setInitialIndex(T view, int value);
  void setAssetsJSON(T view, @Nullable String value);
  void setIndex(T view, int page, boolean animated);
  void play(T view);
  void pause(T view);
  void seekTo(T view, double value);
}
