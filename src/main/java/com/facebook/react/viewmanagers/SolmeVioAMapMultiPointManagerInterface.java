/*
 * Lists the four setters a multi-point view manager implements. Every parameter is a nullable
 * reference type, so each implementation must handle null, which the delegate forwards unchanged
 * when a prop value is null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SolmeVioAMapMultiPointManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setAnchor(T view, @Nullable ReadableMap value);
  void setIcon(T view, @Nullable ReadableMap value);
  void setItems(T view, @Nullable ReadableArray value);
  void setPointSize(T view, @Nullable ReadableMap value);
}
