/*
 * Binds a popup layout with a FrameLayout root that holds back and close icons, a LoadingView, a
 * PDFView and a RelativeLayout. inflate passes a null parent to inflateWithParent, which inflates
 * R.layout.pop_big_pdf_view, optionally attaches it, and calls bind. bind resolves six required
 * children by id in a fixed order. Construction succeeds only when all six are found; otherwise
 * the first absent id is reported by name. Each static method first asks PatchProxy.proxy, using
 * the shared changeQuickRedirect field, and returns that result whenever isSupported is true.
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
import com.velveria.oc.m01.view.widget.LoadingView;
import com.github.barteksc.pdfviewer.PDFView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopBigPdfViewBinding implements ViewBinding {
  /**
   * Shared redirect argument for the PatchProxy.proxy calls in bind, inflate and
   * inflateWithParent.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Only reachable through getRoot(); it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's children, so this field and the root are separate fields, each
   * filled by its own lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontImageView ivBack;

  @NonNull
  public final IconFontImageView ivClose;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout webLayout;

  private PopBigPdfViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull IconFontImageView ivBack, @NonNull IconFontImageView ivClose,
      @NonNull LoadingView loadingView, @NonNull PDFView pdfView,
      @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.pdfView = pdfView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBigPdfViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005873, new Class[]{View.class}, PopBigPdfViewBinding.class);
    if (proxyResult.isSupported ) {
      return (PopBigPdfViewBinding) proxyResult.result;
    }
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call and jumps to the throw, with id still
    // set to the lookup that failed.
    missingId: {
      // Lookup order sets which id is reported: if iv_close and webLayout are both missing,
      // iv_close is checked first and named.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The last required child; reaching the constructor means all six lookups returned non-null.
      id = R.id.webLayout;
      RelativeLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found, so a wrong root type shows up
      // as ClassCastException instead of a missing-view error.
      return new PopBigPdfViewBinding((FrameLayout) rootView, frameLayout, ivBack, ivClose,
          loadingView, pdfView, webLayout);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopBigPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005871, new Class[]{LayoutInflater.class}, PopBigPdfViewBinding.class);
    if (proxyResult.isSupported ) {
      return (PopBigPdfViewBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PopBigPdfViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005872, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, PopBigPdfViewBinding.class);
    if (proxyResult.isSupported ) {
      return (PopBigPdfViewBinding) proxyResult.result;
    }
    // attachToRoot stays false so that the inflater returns the popup root itself; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_big_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
