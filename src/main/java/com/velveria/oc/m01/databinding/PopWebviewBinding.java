/*
 * Binds the pop_webview layout, a FrameLayout root with six required children, to typed fields.
 * inflate and inflateWithParent inflate the layout and finish in bind, which may also be called on
 * a root inflated elsewhere. Each static factory first consults PatchProxy.proxy with the shared
 * changeQuickRedirect and returns the proxy's object when it is marked supported. A missing child
 * makes bind throw a NullPointerException carrying that child's resource name.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopWebviewBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call made by this class's static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final M01WebView amWebLoading;

  /**
   * Looked up among the root's children by R.id.frameLayout, so it is a different view from root
   * even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontImageView ivBack;

  @NonNull
  public final IconFontImageView ivClose;

  /**
   * This LoadingView is the library type imported here, not the app widget class of the same
   * simple name used by the notification-list binding. The view at R.id.loading_view must be an
   * instance of it, or the cast in bind fails.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout webLayout;

  private PopWebviewBinding(@NonNull FrameLayout rootView, @NonNull M01WebView amWebLoading,
      @NonNull FrameLayout frameLayout, @NonNull IconFontImageView ivBack,
      @NonNull IconFontImageView ivClose, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout webLayout) {
    this.root = rootView;
    this.amWebLoading = amWebLoading;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to inflateWithParent(inflater, null, false) when the proxy result is not
    // supported.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005916, new Class[]{LayoutInflater.class}, PopWebviewBinding.class);
    return result.isSupported ? (PopWebviewBinding)result.result : inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PopWebviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005917, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopWebviewBinding.class);
    if (result.isSupported) {
      return (PopWebviewBinding)result.result;
    }
    // attachToRoot is false here. A non-null parent still supplies layout params, and attaching
    // happens only through addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWebviewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005918, new Class[]{View.class}, PopWebviewBinding.class);
    if (result.isSupported) {
      return (PopWebviewBinding)result.result;
    }
    int id;
    // id is reassigned before every lookup, so leaving the block by break carries the id of the
    // first missing child. For example, a null iv_back stops the search before iv_close is tried.
    missingId: {
      id = R.id.am_web_loading;
      M01WebView amWebLoading = (M01WebView) ViewBindings.findChildViewById(rootView, id);
      if (amWebLoading == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontImageView ivBack = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontImageView ivClose = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webLayout;
      RelativeLayout webLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a wrong root type
      // surfaces here as a ClassCastException rather than as the missing-view error.
      return new PopWebviewBinding((FrameLayout) rootView, amWebLoading, frameLayout, ivBack,
          ivClose, loadingView, webLayout);
    }
    // The message ends in the entry name of the missing id, such as id/webLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
