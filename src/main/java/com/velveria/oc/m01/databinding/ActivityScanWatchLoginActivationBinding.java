/*
 * Holds typed references to the five views of the activity_scan_watch_login_activation layout and
 * builds them from either a LayoutInflater or an already inflated view. Both inflate overloads end
 * in bind, which looks up each child by id and creates the binding only when every child is found.
 * When a view is missing, bind throws and names the first missing id. Each static factory first
 * offers the call to PatchProxy.proxy with the shared changeQuickRedirect, and returns that result
 * instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityScanWatchLoginActivationBinding implements ViewBinding {
  /**
   * Static and shared by all three factories in the class. As a static reference it starts as
   * null, and here it is only passed along to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmToolBar amToolBar;

  @NonNull
  public final ImageView ivImgActivate;

  @NonNull
  public final TextView tvScanOperation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked to be
   * non-null.
   */
  private ActivityScanWatchLoginActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull AmToolBar amToolBar, @NonNull ImageView ivImgActivate,
      @NonNull TextView tvScanOperation, @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.amToolBar = amToolBar;
    this.ivImgActivate = ivImgActivate;
    this.tvScanOperation = tvScanOperation;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanWatchLoginActivationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004423, new Class[]{LayoutInflater.class}, ActivityScanWatchLoginActivationBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityScanWatchLoginActivationBinding)proxyResult.result;
    }
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanWatchLoginActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004424, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityScanWatchLoginActivationBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityScanWatchLoginActivationBinding)proxyResult.result;
    }
    // Inflation always passes false and attaches by hand afterwards, so parent is used here only
    // for layout params. When attachToParent is true, a non-null parent is required or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_scan_watch_login_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanWatchLoginActivationBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004425, new Class[]{View.class}, ActivityScanWatchLoginActivationBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityScanWatchLoginActivationBinding)proxyResult.result;
    }
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id left on that
    // view. For example, if tv_scan_operation is absent, the toolbar and image are found, id
    // becomes R.id.tv_scan_operation, and no later view is checked.
    missingId: {
      id = R.id.am_tool_bar;
      AmToolBar amToolBar = ViewBindings.findChildViewById(rootView, id);
      if (amToolBar == null) {
        break missingId;
      }

      id = R.id.iv_img_activate;
      ImageView ivImgActivate = ViewBindings.findChildViewById(rootView, id);
      if (ivImgActivate == null) {
        break missingId;
      }

      id = R.id.tv_scan_operation;
      TextView tvScanOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvScanOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // RelativeLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityScanWatchLoginActivationBinding((RelativeLayout) rootView, amToolBar,
          ivImgActivate, tvScanOperation, tvTitle, tvTitleInfo);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in a form like
    // :id/tv_scan_operation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
