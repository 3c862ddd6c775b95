/*
 * Bridges a web view component to its view manager. receiveCommand turns named imperative calls
 * into method calls with positional arguments. setProperty converts each prop value and applies a
 * default when it is null. Names that match nothing are ignored for commands but passed to the
 * base delegate for props.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class LXReactWebViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & LXReactWebViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public LXReactWebViewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void receiveCommand(T view, String commandName, ReadableArray args) {
    // Navigation commands take no arguments. loadUrl reads one string, while injectJavaScript and
    // completeJavaScriptHandler each read two strings at indices 0 and 1, so callers must send
    // them in that order.
    switch (commandName) {
      case "goBack":
        mViewManager.goBack(view);
        break;
      case "goForward":
        mViewManager.goForward(view);
        break;
      case "reload":
        mViewManager.reload(view);
        break;
      case "stopLoading":
        mViewManager.stopLoading(view);
        break;
      case "loadUrl":
        mViewManager.loadUrl(view, args.getString(0));
        break;
      case "injectJavaScript":
        mViewManager.injectJavaScript(view, args.getString(0), args.getString(1));
        break;
      case "completeJavaScriptHandler":
        mViewManager.completeJavaScriptHandler(view, args.getString(0), args.getString(1));
        break;
    }
  }

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // On null, scrollEnabled defaults to true while the other boolean props default to false, and
    // the string props stay null.
    switch (propName) {
      case "url":
        mViewManager.setUrl(view, value == null ? null : (String) value);
        break;
      case "html":
        mViewManager.setHtml(view, value == null ? null : (String) value);
        break;
      case "scrollEnabled":
        mViewManager.setScrollEnabled(view, value == null ? true : (boolean) value);
        break;
      case "allowParentScrollWhenDisabled":
        mViewManager.setAllowParentScrollWhenDisabled(view, value == null ? false : (boolean) value);
        break;
      case "secureInputEnabled":
        mViewManager.setSecureInputEnabled(view, value == null ? false : (boolean) value);
        break;
      case "mediaTypesRequiringUserActionForPlayback":
        mViewManager.setMediaTypesRequiringUserActionForPlayback(view, value == null ? null : (String) value);
        break;
      case "jsBridgeAllowedDomains":
        // The domain list is cast directly, so a null value reaches the manager as null rather
        // than as an empty array.
        mViewManager.setJsBridgeAllowedDomains(view, (ReadableArray) value);
        break;
      case "allowsBackForwardNavigationGestures":
        mViewManager.setAllowsBackForwardNavigationGestures(view, value == null ? false : (boolean) value);
        break;
      case "algorithmicDarkeningEnabled":
        mViewManager.setAlgorithmicDarkeningEnabled(view, value == null ? false : (boolean) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
