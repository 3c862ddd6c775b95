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
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    // Unrecognized command names have no effect. initUnity reads a string and two ints at
    // positions 0, 1 and 2.
    switch (commandName) {
      case "pause": {
        mViewManager.pause(view, args.getBoolean(0));
        break;
      }
      case "initUnity": {
        mViewManager.initUnity(view, args.getString(0), args.getInt(1), args.getInt(2));
        break;
      }
      case "sendMsg": {
        mViewManager.sendMsg(view, args.getString(0), args.getString(1), args.getString(2));
        break;
      }
    }
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // This view declares no props of its own, so every name goes to the base delegate.
    switch (propName) {
      default: {
        super.setProperty(view, propName, value);
      }
    }
  }
}
