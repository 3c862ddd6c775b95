/*
 * Forwards this component's commands and props to its view manager. receiveCommand chooses the
 * method by command name and reads each argument from the array at a fixed index. setProperty
 * chooses the setter by prop name and turns the untyped value into the parameter type,
 * substituting false, null or 0 when the value is null. Prop names with no case go to the base
 * delegate, and command names with no case are ignored.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNVideoViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNVideoViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNVideoViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  /**
   * Each case reads only the indices it needs, so extra arguments are ignored, while missing or
   * wrongly typed ones make the read fail.
   */
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "initVideoWithJsonString": {
        mViewManager.initVideoWithJsonString(view, args.getString(0));
        break;
      }
      // Takes two strings then an int: indices 0 and 1 are read with getString and index 2 with
      // getInt.
      case "initVideo": {
        mViewManager.initVideo(view, args.getString(0), args.getString(1), args.getInt(2));
        break;
      }
      // Here speed is a command, not a prop, and its double argument is narrowed to float.
      case "setSpeed": {
        mViewManager.setSpeed(view, (float) args.getDouble(0));
        break;
      }
      case "showVideo": {
        mViewManager.showVideo(view, args.getString(0), args.getString(1));
        break;
      }
      // Reads four strings at indices 0 to 3, two more than showVideo.
      case "showVideo1": {
        mViewManager.showVideo1(view, args.getString(0), args.getString(1), args.getString(2), args.getString(3));
        break;
      }
      case "pauseVideo": {
        mViewManager.pauseVideo(view, args.getString(0));
        break;
      }
      case "textFunc": {
        mViewManager.textFunc(view, args.getString(0));
        break;
      }
      case "seekTo": {
        mViewManager.seekTo(view, args.getInt(0));
        break;
      }
      case "stopVideo": {
        mViewManager.stopVideo(view, args.getString(0));
        break;
      }
      case "resumeVideo": {
        mViewManager.resumeVideo(view, args.getString(0));
        break;
      }
    }
  }

  /**
   * A non-null value of the wrong type throws ClassCastException before any setter runs.
   */
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "muted": {
        mViewManager.setMuted(view, value == null ? false : (boolean) value);
        break;
      }
      case "loop": {
        mViewManager.setLoop(view, value == null ? false : (boolean) value);
        break;
      }
      case "url": {
        mViewManager.setUrl(view, value == null ? null : (String) value);
        break;
      }
      case "cover": {
        mViewManager.setCover(view, value == null ? null : (String) value);
        break;
      }
      case "autoPlay": {
        mViewManager.setAutoPlay(view, value == null ? false : (boolean) value);
        break;
      }
      // Numbers arrive as Double and intValue truncates toward zero, so 120.7 becomes 120 and -0.5
      // becomes 0; null becomes 0.
      case "height": {
        mViewManager.setHeight(view, value == null ? 0 : ((Double) value).intValue());
        break;
      }
      case "isCellularNetworkAutoPlay": {
        mViewManager.setIsCellularNetworkAutoPlay(view, value == null ? false : (boolean) value);
        break;
      }
      case "isCircle": {
        mViewManager.setIsCircle(view, value == null ? false : (boolean) value);
        break;
      }
      case "useCustomOrientation": {
        mViewManager.setUseCustomOrientation(view, value == null ? false : (boolean) value);
        break;
      }
      case "continuePlayAfterViewAppear": {
        mViewManager.setContinuePlayAfterViewAppear(view, value == null ? false : (boolean) value);
        break;
      }
      case "useCardMode": {
        mViewManager.setUseCardMode(view, value == null ? false : (boolean) value);
        break;
      }
      case "ignoreUserGesture": {
        mViewManager.setIgnoreUserGesture(view, value == null ? false : (boolean) value);
        break;
      }
      default: {
        super.setProperty(view, propName, value);
      }
    }
  }
}
