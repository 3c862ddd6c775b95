/*
 * Binds view_progress, whose FrameLayout root holds a ProgressImageView. bind looks up only
 * iv_progress; the loading container field is set to the root itself, so getRoot() and
 * loadingContainer return the same object. Both inflate overloads end in bind, and each static
 * method first returns the PatchProxy.proxy result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.ProgressImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  /**
   * Passed as-is to PatchProxy.proxy by all three static methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the ID iv_progress.
   */
  @NonNull
  public final ProgressImageView progressImage;

  /**
   * Not found by ID: bind sets it to the root view, the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Only bind constructs this, passing the root for both the first and third arguments.
   */
  private ProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressImageView ivProgress,
      @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.progressImage = ivProgress;
    this.loadingContainer = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // When isSupported is true the proxy's result is returned and no inflation happens.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5006015, new Class[] {LayoutInflater.class}, ProgressBinding.class);
    if (proxyResult.isSupported) {
      return (ProgressBinding) proxyResult.result;
    }
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is wrapped as Byte 1 or 0 for the argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006016, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, ProgressBinding.class);
    if (proxyResult.isSupported) {
      return (ProgressBinding) proxyResult.result;
    }
    // attachToRoot stays false so the inflater returns the layout root; a given parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5006017, new Class[] {View.class}, ProgressBinding.class);
    if (proxyResult.isSupported) {
      return (ProgressBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Only one child is required, so iv_progress is the only ID this method can report.
      id = R.id.iv_progress;
      ProgressImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast; this runs
      // after iv_progress is found, so a non-FrameLayout root fails here with ClassCastException
      // rather than the missing-view exception.
      FrameLayout viewLoading = (FrameLayout) rootView;

      return new ProgressBinding((FrameLayout) rootView, ivProgress, viewLoading);
    }
    // Resolves iv_progress to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
