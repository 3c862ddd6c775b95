/*
 * Binds the comon_recycler_view layout: a LinearLayout root containing a LoadingView, an
 * XRecyclerView and a TipView. bind finds those three by id and reuses the root itself as
 * mainView, so only three lookups can fail. The inflate overloads reach bind after optional
 * attachment to a parent. Every factory first returns PatchProxy.proxy's result when it reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComonRecyclerViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Refers to the same object that getRoot() returns; it is not looked up separately.
   */
  @NonNull
  public final LinearLayout mainView;

  /**
   * Bound from R.id.rv_notification, the second id checked in bind.
   */
  @NonNull
  public final XRecyclerView rvNotification;

  @NonNull
  public final TipView tipview;

  private ComonRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull LinearLayout mainView,
      @NonNull XRecyclerView rvNotification, @NonNull TipView tipview) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.rvNotification = rvNotification;
    this.tipview = tipview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004733, new Class[]{LayoutInflater.class}, ComonRecyclerViewBinding.class);
    if (proxyResult.isSupported) {
      return (ComonRecyclerViewBinding)proxyResult.result;
    }
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004734, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ComonRecyclerViewBinding.class);
    if (proxyResult.isSupported) {
      return (ComonRecyclerViewBinding)proxyResult.result;
    }
    // The root is attached by addView below only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.comon_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComonRecyclerViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004735, new Class[]{View.class}, ComonRecyclerViewBinding.class);
    if (proxyResult.isSupported) {
      return (ComonRecyclerViewBinding)proxyResult.result;
    }
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookup order is loadingView, rv_notification, then tipview. The first one that returns null
    // stops the block and is the one reported.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root doubles as mainView, so no lookup or null check is needed. This cast throws
      // ClassCastException before rv_notification is searched if the root is not a LinearLayout.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rv_notification;
      XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      // mainView and the root argument are the same object, stored in two fields.
      return new ComonRecyclerViewBinding((LinearLayout) rootView, loadingView, mainView,
          rvNotification, tipview);
    }
    // Example: with loadingView present but rv_notification absent, id holds R.id.rv_notification
    // and its entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
