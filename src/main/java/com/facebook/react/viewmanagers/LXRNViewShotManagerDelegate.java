/*
 * Maps this component's two capture commands and its props onto its view manager. receiveCommand
 * chooses the method by name. setProperty converts each untyped value to the setter's parameter
 * type, supplying false or 0.0 when a boolean or number is null.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import androidx.annotation.Nullable;

public class LXRNViewShotManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & LXRNViewShotManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXRNViewShotManagerDelegate(U viewManager) {
    super(viewManager);
  }
  /**
   * Unmatched command names fall through without effect. captureWithTargetId needs a string at
   * index 0.
   */
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    switch (commandName) {
      case "capture": {
        mViewManager.capture(view);
        break;
      }
      case "captureWithTargetId": {
        mViewManager.captureWithTargetId(view, args.getString(0));
        break;
      }
    }
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "handleGLSurfaceViewOnAndroid": {
        mViewManager.setHandleGLSurfaceViewOnAndroid(view, value == null ? false : (boolean) value);
        break;
      }
      // There is no null check here because casting null to String yields null, so a missing
      // format reaches the setter as null; result works the same way.
      case "format": {
        mViewManager.setFormat(view, (String) value);
        break;
      }
      // The cast unboxes a Double, so the value must be a Double; null becomes 0.0.
      case "quality": {
        mViewManager.setQuality(view, value == null ? 0.0 : (double) value);
        break;
      }
      case "useRenderInContext": {
        mViewManager.setUseRenderInContext(view, value == null ? false : (boolean) value);
        break;
      }
      case "fileName": {
        mViewManager.setFileName(view, value == null ? null : (String) value);
        break;
      }
      case "snapshotContentContainer": {
        mViewManager.setSnapshotContentContainer(view, value == null ? false : (boolean) value);
        break;
      }
      case "result": {
        mViewManager.setResult(view, (String) value);
        break;
      }
      // Width and height follow the same rule as quality: a Double is unboxed, and null becomes
      // 0.0.
      case "width": {
        mViewManager.setWidth(view, value == null ? 0.0 : (double) value);
        break;
      }
      case "height": {
        mViewManager.setHeight(view, value == null ? 0.0 : (double) value);
        break;
      }
      default: {
        super.setProperty(view, propName, value);
      }
    }
  }
}
