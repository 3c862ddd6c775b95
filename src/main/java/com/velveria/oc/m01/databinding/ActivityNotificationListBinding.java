/*
 * Binds the notification list layout: it inflates the layout or takes an existing root, finds the
 * loading view, the recycler list and the tip view by id, and keeps them with the root
 * LinearLayout in final fields. The one-argument inflate forwards to the three-argument one, which
 * inflates and then calls bind, so every path through this class ends in the same lookups. Each of
 * the three static methods first calls PatchProxy.proxy and returns that result whenever
 * isSupported is set.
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
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout file "{@code activity_notification_list.xml}".
 */
public final class ActivityNotificationListBinding implements ViewBinding {
  /**
   * Passed unchanged as the third argument of each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This is the same object as rootView, because bind stores the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final XRecyclerView rvNotification;

  @NonNull
  public final TipView tipview;

  private ActivityNotificationListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument goes in as an Object array, together with a matching Class array and a number.
    // When the result reports isSupported, its result is returned and the rest of the method is
    // skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004365, new Class[]{LayoutInflater.class}, ActivityNotificationListBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityNotificationListBinding) proxyResult.result;
    }
    // With a null parent and no attach, the inflated root comes back detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004366, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityNotificationListBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityNotificationListBinding) proxyResult.result;
    }
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs. Parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004367, new Class[]{View.class}, ActivityNotificationListBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityNotificationListBinding) proxyResult.result;
    }
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.loadingView;
      // The checks run in field order and stop at the first null. If both rv_notification and
      // tipview were absent, the error would name rv_notification.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this entry can never be the missing id. A root
      // that is not a LinearLayout throws ClassCastException here.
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

      return new ActivityNotificationListBinding((LinearLayout) rootView, loadingView, mainView,
          rvNotification, tipview);
    }
    // getResourceName turns the last id assigned before the break into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
