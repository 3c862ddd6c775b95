/*
 * Declares what a view manager for this component must implement: three commands that the delegate
 * dispatches by name, then one setter per prop.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface LXRNScannerManagerInterface<T extends View> {
  void pauseScan(T view, boolean value);
  void destroy(T view);
  void resume(T view, boolean value);
  void setRatio(T view, @Nullable String value);
  void setFlashOn(T view, boolean value);
  void setCaptureAudio(T view, boolean value);
}
