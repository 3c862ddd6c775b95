/*
 * Connects this component's commands and props to its view manager by name. Commands arrive as a
 * name plus an argument array and map one to one onto interface methods. Props arrive as a name
 * plus an untyped value, get a default when null and go to the matching setter. Several settings,
 * such as muted and loop, exist both as a change command and as a prop setter.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNVideoPlayerManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNVideoPlayerManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNVideoPlayerManagerDelegate(U viewManager) {
    super(viewManager);
  }
  /**
   * There is no default case, so an unmatched command name does nothing.
   */
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "play": {
        mViewManager.play(view);
        break;
      }
      case "replay": {
        mViewManager.replay(view);
        break;
      }
      case "pause": {
        mViewManager.pause(view);
        break;
      }
      case "stop": {
        mViewManager.stop(view);
        break;
      }
      case "resume": {
        mViewManager.resume(view);
        break;
      }
      case "changeAutoPlay": {
        mViewManager.changeAutoPlay(view, args.getBoolean(0));
        break;
      }
      case "changeResizeMode": {
        mViewManager.changeResizeMode(view, args.getString(0));
        break;
      }
      case "changeMuted": {
        mViewManager.changeMuted(view, args.getBoolean(0));
        break;
      }
      case "changeLoop": {
        mViewManager.changeLoop(view, args.getBoolean(0));
        break;
      }
      // The JavaScript number arrives as a double and is narrowed to float: 1.25 stays exact, but
      // digits beyond float precision are lost.
      case "changeSpeed": {
        mViewManager.changeSpeed(view, (float) args.getDouble(0));
        break;
      }
      case "seekTo": {
        mViewManager.seekTo(view, args.getInt(0));
        break;
      }
    }
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "url": {
        mViewManager.setUrl(view, value == null ? null : (String) value);
        break;
      }
      case "autoPlay": {
        mViewManager.setAutoPlay(view, value == null ? false : (boolean) value);
        break;
      }
      case "cache": {
        mViewManager.setCache(view, value == null ? false : (boolean) value);
        break;
      }
      case "resizeMode": {
        mViewManager.setResizeMode(view, value == null ? null : (String) value);
        break;
      }
      case "muted": {
        mViewManager.setMuted(view, value == null ? false : (boolean) value);
        break;
      }
      case "loop": {
        mViewManager.setLoop(view, value == null ? false : (boolean) value);
        break;
      }
      // Null maps to Float.NaN instead of 0, which a setter can test with Float.isNaN to tell no
      // speed from a zero speed. A set value arrives as a Double, so 1.5 becomes 1.5f.
      case "speed": {
        mViewManager.setSpeed(view, value == null ? Float.NaN : ((Double) value).floatValue());
        break;
      }
      default: {
        super.setProperty(view, propName, value);
      }
    }
  }
}
