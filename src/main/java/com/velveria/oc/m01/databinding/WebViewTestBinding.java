/*
 * Binds activity_webview_test, a LinearLayout root with one required M01WebView exposed as
 * webView. inflate(inflater) calls inflate(inflater, null, false), which inflates the layout,
 * attaches it to parent only on request and then calls bind. bind finds the web view by id or
 * throws naming it. Each static method first passes its arguments to PatchProxy.proxy and returns
 * that result in place of the body when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewTestBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;

  /** web_view */
  @NonNull
  public final M01WebView webView;

  private WebViewTestBinding(@NonNull LinearLayout rootView, @NonNull M01WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a supported proxy result this becomes inflate(inflater, null, false), so the
    // returned root has no parent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004570,
        new Class[]{LayoutInflater.class}, WebViewTestBinding.class);
    if (result.isSupported) {
      return (WebViewTestBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004571,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WebViewTestBinding.class);
    if (result.isSupported) {
      return (WebViewTestBinding) result.result;
    }
    // Inflating with attachToRoot false keeps root as the layout's own view for bind.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_webview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewTestBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004572,
        new Class[]{View.class}, WebViewTestBinding.class);
    if (result.isSupported) {
      return (WebViewTestBinding) result.result;
    }
    int id;
    missingId: {
      id = R.id.web_view;
      // The lookup casts to M01WebView, so a view with id web_view of another class throws
      // ClassCastException rather than reaching the missing-view path.
      M01WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewTestBinding((LinearLayout) rootView, webView);
    }
    // Reached only when web_view is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
