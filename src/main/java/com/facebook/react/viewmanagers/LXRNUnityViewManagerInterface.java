/*
 * Contract for the Unity view manager. It has setters for a paused flag, the resource revision,
 * base and scene resource URLs with their checksums, the scene name and two download flags. It
 * also declares sendControlCommand, taking type, action and payload strings, and
 * clearResourceCache, taking only the view.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXRNUnityViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setPaused(T view, boolean value);
  void setResourceRevision(T view, @Nullable String value);
  void setBaseResourceUrl(T view, @Nullable String value);
  void setBaseResourceChecksum(T view, @Nullable String value);
  void setSceneResourceUrl(T view, @Nullable String value);
  void setSceneResourceChecksum(T view, @Nullable String value);
  void setSceneName(T view, @Nullable String value);
  void setDownloadBaseResource(T view, boolean value);
  void setForceResourceDownload(T view, boolean value);
  void sendControlCommand(T view, String type, String action, String payload);
  void clearResourceCache(T view);
}
