/*
 * Declares the props and commands that a web view manager must implement for its generated
 * delegate. Each method takes the target view first, followed by the prop value or command
 * arguments.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface LXReactWebViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setAllowParentScrollWhenDisabled(T view, boolean value);
  void setJsBridgeAllowedDomains(T view, @Nullable ReadableArray value);
  void setAllowsBackForwardNavigationGestures(T view, boolean value);
  void injectJavaScript(T view, String javascript,  String guid);
  void completeJavaScriptHandler(T view, String guid,  String result);
  void setScrollEnabled(T view, boolean value);
  void loadUrl(T view, String url);
  void setAlgorithmicDarkeningEnabled(T view, boolean value);
  void setUrl(T view, @Nullable String value);
  void goForward(T view);
  void goBack(T view);
  void setMediaTypesRequiringUserActionForPlayback(T view, @Nullable String value);
  void stopLoading(T view);
  void reload(T view);
  void setHtml(T view, @Nullable String value);
  void setSecureInputEnabled(T view, boolean value);
}
