/*
 * Gives typed access to the views of the activity_video_list layout: a LoadingView, an
 * XRecyclerView, a TipDataView and a TipView under a LinearLayout root, which is also exposed as
 * mainLayout. The three-argument inflate inflates the layout detached, adds it to the parent if
 * asked, and passes the root to bind. bind looks up the four children by ID and constructs the
 * instance, or throws naming the first one missing. Each static entry point can have its result
 * supplied by PatchProxy.proxy through the shared changeQuickRedirect.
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
import com.velveria.oc.m01.view.widget.TipDataView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class VideoListBinding implements ViewBinding {
  /**
   * Passed to all three PatchProxy.proxy calls, so one static value controls every entry point.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final XRecyclerView notificationList;

  @NonNull
  public final TipDataView tipDataView;

  @NonNull
  public final TipView tipView;

  private VideoListBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
      @NonNull LinearLayout mainLayout, @NonNull XRecyclerView notificationList,
      @NonNull TipDataView tipDataView, @NonNull TipView tipView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.notificationList = notificationList;
    this.tipDataView = tipDataView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy result reports isSupported, it is cast and returned and no delegation
    // happens.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004555, new Class[]{LayoutInflater.class}, VideoListBinding.class);
    if (proxy.isSupported) {
      return (VideoListBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5004556, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoListBinding.class);
    if (proxy.isSupported) {
      return (VideoListBinding) proxy.result;
    }
    // The false flag keeps the returned view as the layout root, which bind casts to LinearLayout,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since this runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004557, new Class[]{View.class}, VideoListBinding.class);
    if (proxy.isSupported) {
      return (VideoListBinding) proxy.result;
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding that view's ID for the error message. If
    // loadingView and rv_notification are found but tip_data_view is not, the message names
    // tip_data_view and tipview is never looked up.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup, so it can never be the reported missing
      // view; the cast throws if the root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rv_notification;
      XRecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.tip_data_view;
      TipDataView tipDataView = ViewBindings.findChildViewById(rootView, id);
      if (tipDataView == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // rootView and mainLayout both receive the root, so the same LinearLayout is stored twice.
      return new VideoListBinding((LinearLayout) rootView, loadingView, mainLayout, notificationList,
          tipDataView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
