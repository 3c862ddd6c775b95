/*
 * Dispatches this component's commands and props to its view manager. receiveCommand picks a
 * method by command name and unpacks its arguments from the array by index. setProperty picks a
 * setter by prop name and converts the untyped value. The view manager type must implement both
 * the base interface and this component's interface, so every forwarded call is checked at compile
 * time.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNUnityViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNUnityViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNUnityViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  /**
   * A command name with no case is dropped without error. The argument array must hold the type
   * each case reads at each index, or the read fails.
   */
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "pause": {
        mViewManager.pause(view, args.getBoolean(0));
        break;
      }
      // Arguments are positional: a string at index 0 and ints at 1 and 2, so the JavaScript side
      // must send them in that order.
      case "initUnity": {
        mViewManager.initUnity(view, args.getString(0), args.getInt(1), args.getInt(2));
        break;
      }
      // Reads three strings, at indices 0, 1 and 2, and passes them on in that order.
      case "sendMsg": {
        mViewManager.sendMsg(view, args.getString(0), args.getString(1), args.getString(2));
        break;
      }
    }
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // Each of the view's props goes to its setter on the view manager; a null boolean reads as
    // false. Any other name goes to the base delegate.
    switch (propName) {
      case "paused": {
        mViewManager.setPaused(view, value == null ? false : (boolean) value);
        break;
      }
      case "resourceRevision": {
        mViewManager.setResourceRevision(view, value == null ? null : (String) value);
        break;
      }
      case "baseResourceUrl": {
        mViewManager.setBaseResourceUrl(view, value == null ? null : (String) value);
        break;
      }
      case "baseResourceChecksum": {
        mViewManager.setBaseResourceChecksum(view, value == null ? null : (String) value);
        break;
      }
      case "sceneResourceUrl": {
        mViewManager.setSceneResourceUrl(view, value == null ? null : (String) value);
        break;
      }
      case "sceneResourceChecksum": {
        mViewManager.setSceneResourceChecksum(view, value == null ? null : (String) value);
        break;
      }
      case "sceneName": {
        mViewManager.setSceneName(view, value == null ? null : (String) value);
        break;
      }
      case "downloadBaseResource": {
        mViewManager.setDownloadBaseResource(view, value == null ? false : (boolean) value);
        break;
      }
      case "forceResourceDownload": {
        mViewManager.setForceResourceDownload(view, value == null ? false : (boolean) value);
        break;
      }
      default: {
        super.setProperty(view, propName, value);
      }
    }
  }
}
