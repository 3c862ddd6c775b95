/*
 * Binds the notification-list layout to typed fields, so callers reach its toolbar, loading view,
 * recycler list and tip view without doing their own lookups. inflate delegates to
 * inflateWithParent, which inflates R.layout.activity_notification_lists and hands the result to
 * bind. Callers that already hold an inflated root may call bind directly. Each static factory
 * first passes its arguments to PatchProxy.proxy with the shared changeQuickRedirect, and returns
 * that result's object instead of running its own body when the result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityNotificationListsBinding implements ViewBinding {
  /**
   * Read by all three static factories and passed to each PatchProxy.proxy call; it is the class's
   * only mutable state.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Same object as mainView, since bind casts the one root view into both fields.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AmToolBar amNotification;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final XRecyclerView rvNotification;

  @NonNull
  public final TipView tipView;

  /**
   * Private, so instances come only from bind, after each required child has passed its null
   * check.
   */
  private ActivityNotificationListsBinding(@NonNull LinearLayout rootView,
      @NonNull AmToolBar amNotification, @NonNull LoadingView loadingView,
      @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification,
      @NonNull TipView tipView) {
    this.root = rootView;
    this.amNotification = amNotification;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.rvNotification = rvNotification;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNotificationListsBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the method; otherwise this is inflateWithParent with no
    // parent and no attaching.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004368, new Class[]{LayoutInflater.class}, ActivityNotificationListsBinding.class);
    return result.isSupported ? (ActivityNotificationListsBinding)result.result : inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, while boolean.class in the
    // type array keeps its declared type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004369, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityNotificationListsBinding.class);
    if (result.isSupported) {
      return (ActivityNotificationListsBinding)result.result;
    }
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // attaching is done below by hand. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_notification_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004370, new Class[]{View.class}, ActivityNotificationListsBinding.class);
    if (result.isSupported) {
      return (ActivityNotificationListsBinding)result.result;
    }
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view and
    // skips the lookups after it.
    missingId: {
      id = R.id.am_notification;
      AmToolBar amNotification = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
      if (amNotification == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root view itself is the main view.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rv_notification;
      XRecyclerView rvNotification = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipView = (TipView) ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new ActivityNotificationListsBinding((LinearLayout) rootView, amNotification,
          loadingView, mainView, rvNotification, tipView);
    }
    // getResourceName turns the id into its package:type/entry name, so a missing toolbar yields a
    // message ending in id/am_notification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
