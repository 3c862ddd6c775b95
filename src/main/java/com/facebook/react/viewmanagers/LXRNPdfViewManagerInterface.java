/*
 * Setters for the PDF view's props. The string parameters are marked nullable, though
 * LXRNPdfViewManagerDelegate always substitutes a default before calling them.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNPdfViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setSource(T view, @Nullable String value);
  void setSpacing(T view, int value);
  void setCanvasColor(T view, @Nullable String value);
  void setFitPolicy(T view, @Nullable String value);
}
