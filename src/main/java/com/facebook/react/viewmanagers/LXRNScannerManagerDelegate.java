/*
 * Routes this component's commands and props to a view manager that implements both the base view
 * manager interface and this component's interface. receiveCommand matches the command name and
 * reads its arguments from the array by position. setProperty matches the prop name, casts the
 * untyped value and calls the matching setter.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNScannerManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNScannerManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNScannerManagerDelegate(U viewManager) {
    super(viewManager);
  }
  /**
   * A name with no case falls through the switch and is ignored. pauseScan and resume need a
   * boolean at index 0, or reading it fails.
   */
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "pauseScan": {
        mViewManager.pauseScan(view, args.getBoolean(0));
        break;
      }
      case "destroy": {
        mViewManager.destroy(view);
        break;
      }
      case "resume": {
        mViewManager.resume(view, args.getBoolean(0));
        break;
      }
    }
  }

  /**
   * A null boolean becomes false and a null ratio stays null. A value of another type throws
   * ClassCastException, and unmatched names go to the base delegate.
   */
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "ratio": {
        mViewManager.setRatio(view, value == null ? null : (String) value);
        break;
      }
      case "flashOn": {
        mViewManager.setFlashOn(view, value == null ? false : (boolean) value);
        break;
      }
      case "captureAudio": {
        mViewManager.setCaptureAudio(view, value == null ? false : (boolean) value);
        break;
      }
      default: {
        super.setProperty(view, propName, value);
      }
    }
  }
}
