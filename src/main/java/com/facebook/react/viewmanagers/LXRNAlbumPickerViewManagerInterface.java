/*
 * Setters the album picker view manager must implement so its delegate can apply props; only
 * active is a primitive, and the four string props accept null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNAlbumPickerViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setActive(T view, boolean value);
  void setSessionId(T view, @Nullable String value);
  void setOperationId(T view, @Nullable String value);
  void setPhase(T view, @Nullable String value);
  void setConfig(T view, @Nullable String value);
}
