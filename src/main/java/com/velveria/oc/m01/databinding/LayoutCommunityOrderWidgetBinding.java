/*
 * Binds layout_community_order_widget, whose root is an RCRelativeLayout holding four TextViews
 * and a UniversalView. Inflation goes through the inflate overloads into bind, and bind resolves
 * the five children by id, failing with the name of the first absent one. The root appears both as
 * the private rootView_ behind getRoot and as the public rootView field. Every static entry first
 * asks PatchProxy and returns its result when the call is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutCommunityOrderWidgetBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RCRelativeLayout rootView_;

  @NonNull
  public final RCRelativeLayout rootView;

  @NonNull
  public final TextView tvCarDes;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvMainButton;

  @NonNull
  public final TextView tvSubButton;

  @NonNull
  public final UniversalView uvCar;

  /**
   * Takes the root twice, first for rootView_ and then for rootView, and bind passes the same
   * object in both places.
   */
  private LayoutCommunityOrderWidgetBinding(@NonNull RCRelativeLayout rootView_,
      @NonNull RCRelativeLayout rootView, @NonNull TextView tvCarDes, @NonNull TextView tvCarName,
      @NonNull TextView tvMainButton, @NonNull TextView tvSubButton,
      @NonNull UniversalView uvCar) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvCarDes = tvCarDes;
    this.tvCarName = tvCarName;
    this.tvMainButton = tvMainButton;
    this.tvSubButton = tvSubButton;
    this.uvCar = uvCar;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutCommunityOrderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005610, new Class[] {LayoutInflater.class}, LayoutCommunityOrderWidgetBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutCommunityOrderWidgetBinding)proxyResult.result;
    }
    // With no parent, the root's layout params are not derived from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityOrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005611, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutCommunityOrderWidgetBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutCommunityOrderWidgetBinding)proxyResult.result;
    }
    // The flag is not handed to the inflater, so root is the RCRelativeLayout and not the parent;
    // layout params still come from the parent when it is non-null.
    View root = inflater.inflate(R.layout.layout_community_order_widget, parent, false);
    // A true flag demands a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityOrderWidgetBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005612, new Class[]{View.class}, LayoutCommunityOrderWidgetBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutCommunityOrderWidgetBinding)proxyResult.result;
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // if every child exists.
      RCRelativeLayout rcRel = (RCRelativeLayout) rootView;

      // The order of these checks decides which id the exception names when several are missing.
      id = R.id.tv_car_des;
      TextView tvCarDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDes == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_main_button;
      TextView tvMainButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMainButton == null) {
        break missingId;
      }

      id = R.id.tv_sub_button;
      TextView tvSubButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSubButton == null) {
        break missingId;
      }

      id = R.id.uv_car;
      // UniversalView is the only child that is not a TextView; a view with this id of another
      // type fails the implicit cast with ClassCastException.
      UniversalView uvCar = ViewBindings.findChildViewById(rootView, id);
      if (uvCar == null) {
        break missingId;
      }

      // The explicit cast and rcRel yield the same object, so rootView_ and rootView share one
      // instance.
      return new LayoutCommunityOrderWidgetBinding((RCRelativeLayout) rootView, rcRel, tvCarDes,
          tvCarName, tvMainButton, tvSubButton, uvCar);
    }
    // Only reached after a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.velveria.oc.m01:id/uv_car".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
