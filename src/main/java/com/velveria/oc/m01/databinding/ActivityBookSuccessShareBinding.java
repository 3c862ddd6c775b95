/*
 * Turns the activity_book_success_share layout into an object with one typed field per child view,
 * so callers reach those views without repeated lookups. Both inflate methods create the view tree
 * and end in bind, and bind can also be given a root that was inflated elsewhere. bind looks up
 * ten children by id in a fixed order and throws on the first one that is absent. The root
 * FrameLayout fills both rootView and container. Each static method first offers its call to
 * PatchProxy.proxy and returns that result unchanged when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityBookSuccessShareBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SubsamplingScaleImageView ivA;

  @NonNull
  public final IconFontImageView ivBack;

  @NonNull
  public final IconFontImageView ivKefu;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvEndChangeTime;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * all lookups succeed.
   */
  private ActivityBookSuccessShareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull SubsamplingScaleImageView ivA,
      @NonNull IconFontImageView ivBack, @NonNull IconFontImageView ivKefu,
      @NonNull LoadingView loadingView, @NonNull TextView tvEndChangeTime,
      @NonNull TextView tvFinished, @NonNull TextView tvName, @NonNull TextView tvShare,
      @NonNull TextView tvTipMsg, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivA = ivA;
    this.ivBack = ivBack;
    this.ivKefu = ivKefu;
    this.loadingView = loadingView;
    this.tvEndChangeTime = tvEndChangeTime;
    this.tvFinished = tvFinished;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTipMsg = tvTipMsg;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSuccessShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument is boxed into an array for the proxy; when isSupported is true its result
    // replaces the whole method, otherwise the call falls through.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004233, new Class[]{LayoutInflater.class}, ActivityBookSuccessShareBinding.class);

    if (__result.isSupported) {
      return (ActivityBookSuccessShareBinding) __result.result;
    }

    // Delegates with a null parent and no attaching, so the root is inflated without parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSuccessShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004234, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityBookSuccessShareBinding.class);

    if (__result.isSupported) {
      return (ActivityBookSuccessShareBinding) __result.result;
    }

    // With attachToRoot false, inflate returns the layout's own root and uses parent only to build
    // its layout parameters; attaching is done separately so bind always receives that root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_book_success_share, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSuccessShareBinding bind(@NonNull View rootView) {
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004235, new Class[]{View.class}, ActivityBookSuccessShareBinding.class);

    if (__result.isSupported) {
      return (ActivityBookSuccessShareBinding) __result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    missingId: {
      // The root is cast rather than searched, so a root of another type fails here with a
      // ClassCastException before any lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_a;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type, so a view of another class under this id fails with a cast error rather
      // than a null.
      SubsamplingScaleImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      IconFontImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_end_change_time;
      TextView tvEndChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip_msg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root is cast again for the rootView
      // field.
      return new ActivityBookSuccessShareBinding(
          (FrameLayout) rootView,
          container,
          ivA,
          ivBack,
          ivKefu,
          loadingView,
          tvEndChangeTime,
          tvFinished,
          tvName,
          tvShare,
          tvTipMsg,
          tvTipTitle);
    }
    // Example: if iv_a and iv_back exist but iv_kefu does not, id still holds R.id.iv_kefu. The
    // message then names that resource, and the later views are never checked, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
