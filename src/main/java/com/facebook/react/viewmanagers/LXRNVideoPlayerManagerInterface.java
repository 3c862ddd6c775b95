/*
 * Declares the view manager contract for this component. The first eleven methods are commands
 * that take their arguments directly. The last seven are prop setters, in which only url and
 * resizeMode may receive null, while the booleans and speed are primitives.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface LXRNVideoPlayerManagerInterface<T extends View> {
  void play(T view);
  void replay(T view);
  void pause(T view);
  void stop(T view);
  void resume(T view);
  void changeAutoPlay(T view, boolean value);
  void changeResizeMode(T view, String value);
  void changeMuted(T view, boolean value);
  void changeLoop(T view, boolean value);
  void changeSpeed(T view, float value);
  void seekTo(T view, int value);
  void setUrl(T view, @Nullable String value);
  void setAutoPlay(T view, boolean value);
  void setCache(T view, boolean value);
  void setResizeMode(T view, @Nullable String value);
  void setMuted(T view, boolean value);
  void setLoop(T view, boolean value);
  void setSpeed(T view, float value);
}
