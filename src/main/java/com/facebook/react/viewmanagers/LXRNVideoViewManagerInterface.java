/*
 * Declares what a view manager for this component must implement. The first ten methods are
 * commands that receive their arguments already unpacked from the command array, in the same
 * order. The remaining twelve are prop setters, where only url and cover may receive null and
 * height is a whole number.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface LXRNVideoViewManagerInterface<T extends View> {
  void initVideoWithJsonString(T view, String value);
  void initVideo(T view, String value1, String value2, int value3);
  /**
   * Dispatched as a command, not as a prop, despite the setter-style name.
   */
  void setSpeed(T view, float value);
  void showVideo(T view, String value1, String value2);
  void showVideo1(T view, String value1, String value2, String value3, String value4);
  void pauseVideo(T view, String value);
  void textFunc(T view, String value);
  void seekTo(T view, int value);
  void stopVideo(T view, String value);
  void resumeVideo(T view, String value);
  void setMuted(T view, boolean value);
  void setLoop(T view, boolean value);
  void setUrl(T view, @Nullable String value);
  void setCover(T view, @Nullable String value);
  void setAutoPlay(T view, boolean value);
  void setHeight(T view, int value);
  void setIsCellularNetworkAutoPlay(T view, boolean value);
  void setIsCircle(T view, boolean value);
  void setUseCustomOrientation(T view, boolean value);
  void setContinuePlayAfterViewAppear(T view, boolean value);
  void setUseCardMode(T view, boolean value);
  void setIgnoreUserGesture(T view, boolean value);
}
