/*
 * Binds the pop_pdf_webview layout, whose root must be a FrameLayout, to typed fields: a nested
 * FrameLayout, back and close icons, a loading view, a RelativeLayout and a web view. inflate
 * calls inflateWithParent with no parent, and that calls bind. bind looks the six children up by
 * id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. Each of the three static methods first asks PatchProxy.proxy and
 * returns its result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPdfWebviewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by its own id; it is a different object from rootView, even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontImageView backIcon;

  @NonNull
  public final IconFontImageView closeIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout webLayout;

  @NonNull
  public final M01WebView webView;

  private PopPdfWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull IconFontImageView backIcon, @NonNull IconFontImageView closeIcon,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout webLayout,
      @NonNull M01WebView webView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.loadingView = loadingView;
    this.webLayout = webLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPdfWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005889, new Class[]{LayoutInflater.class}, PopPdfWebviewBinding.class);
    if (patchProxyResultObj.isSupported) return (PopPdfWebviewBinding)patchProxyResultObj.result;
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PopPdfWebviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent
  ) {
    // The boolean goes into the argument array as a Byte of 1 or 0, while the class array still
    // lists boolean.class.
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater, parentViewGroup, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005890, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopPdfWebviewBinding.class);
    if (patchProxyResultObj.isSupported) return (PopPdfWebviewBinding)patchProxyResultObj.result;
    // With attach false, inflate returns the layout root itself, so bind always receives the
    // FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.pop_pdf_webview, parentViewGroup, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parentViewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPdfWebviewBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005891, new Class[]{View.class}, PopPdfWebviewBinding.class);
    if (patchProxyResultObj.isSupported) return (PopPdfWebviewBinding)patchProxyResultObj.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups search only below the root, in the order of the constructor's parameters. If
      // webview alone is missing, the first five succeed, and id is R.id.webview when the block is
      // left.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webLayout;
      RelativeLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      M01WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
      // here.
      return new PopPdfWebviewBinding((FrameLayout) rootView, frameLayout, backIcon, closeIcon,
          loadingView, webLayout, webView);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

     /**
      * The same static field is passed to every proxy call in this class.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
 }
