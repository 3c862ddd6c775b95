/*
 * Declares the view manager contract for this component: two commands, then one setter per prop.
 * format, fileName and result are the only setters that accept null, and numeric props are taken
 * as double.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface LXRNViewShotManagerInterface<T extends View> {
  void capture(T view);
  void captureWithTargetId(T view, String value);
  void setHandleGLSurfaceViewOnAndroid(T view, boolean value);
  void setFormat(T view, @Nullable String value);
  void setQuality(T view, double value);
  void setUseRenderInContext(T view, boolean value);
  void setFileName(T view, @Nullable String value);
  void setSnapshotContentContainer(T view, boolean value);
  void setResult(T view, @Nullable String value);
  void setWidth(T view, double value);
  void setHeight(T view, double value);
}
