/*
 * Gives typed access to the views of the activity_my_applaud layout: a toolbar, a loading view and
 * an XRecyclerView under a RelativeLayout root. Both inflate overloads end in bind, which looks up
 * every required child and builds the immutable holder. The one-argument inflate delegates to the
 * other with no parent. Each static factory first hands its arguments to PatchProxy.proxy and
 * returns the proxy's value instead whenever that result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityMyApplaudBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmToolBar amToolBar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child, so this field never differs from getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final XRecyclerView rvNotification;

  private ActivityMyApplaudBinding(@NonNull RelativeLayout rootView, @NonNull AmToolBar amToolBar,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rootLayout,
      @NonNull XRecyclerView rvNotification) {
    this.rootView = rootView;
    this.amToolBar = amToolBar;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyApplaudBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 5004344, new Class[]{LayoutInflater.class},
        ActivityMyApplaudBinding.class);
    if (result.isSupported) {
      return (ActivityMyApplaudBinding) result.result;
    }

    // With a null parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyApplaudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5004345, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityMyApplaudBinding.class);
    if (result.isSupported) {
      return (ActivityMyApplaudBinding) result.result;
    }

    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_applaud, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyApplaudBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 5004346, new Class[]{View.class},
        ActivityMyApplaudBinding.class);
    if (result.isSupported) {
      return (ActivityMyApplaudBinding) result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.am_applaud;
      AmToolBar amToolBar = ViewBindings.findChildViewById(rootView, id);
      if (amToolBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast runs before rv_notification is checked, so a root that is not a RelativeLayout
      // throws ClassCastException even when that later child is also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_notification;
      XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      return new ActivityMyApplaudBinding((RelativeLayout) rootView, amToolBar, loadingView,
          rootLayout, rvNotification);
    }
    // id holds the last id tried, which is the one that failed; for example, a layout without
    // rv_notification names that resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
