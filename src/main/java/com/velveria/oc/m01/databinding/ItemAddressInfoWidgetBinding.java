/*
 * Inflates or binds R.layout.item_address_info_widget, whose root is a RelativeLayout, and exposes
 * a ConstraintLayout, a LinearLayout and two text views from it. The one-argument inflate passes a
 * null parent and false to the three-argument form, which inflates without attaching, adds the
 * view to the parent only on request, and hands the view to bind. bind resolves the four children
 * in a fixed order and fails fast on the first one it cannot find. Each public static method first
 * calls PatchProxy.proxy and returns that result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemAddressInfoWidgetBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final LinearLayout layoutAddressDistance;

  @NonNull
  public final TextView tvAddressDistance;

  @NonNull
  public final TextView tvAddressInfo;

  /**
   * Private: only bind constructs it, after all four lookups have succeeded.
   */
  private ItemAddressInfoWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull LinearLayout layoutAddressDistance,
      @NonNull TextView tvAddressDistance, @NonNull TextView tvAddressInfo) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.layoutAddressDistance = layoutAddressDistance;
    this.tvAddressDistance = tvAddressDistance;
    this.tvAddressInfo = tvAddressInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004919, new Class[]{LayoutInflater.class}, ItemAddressInfoWidgetBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemAddressInfoWidgetBinding)patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, for the proxy argument array, while the Class
    // array lists boolean.class.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004920, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAddressInfoWidgetBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemAddressInfoWidgetBinding)patchProxyResult.result;
    }
    // Inflating with attachToRoot false still lets parent supply the LayoutParams, and it returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_address_info_widget, parent, false);
    // A true flag with a null parent would throw on addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressInfoWidgetBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004921, new Class[]{View.class}, ItemAddressInfoWidgetBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemAddressInfoWidgetBinding)patchProxyResult.result;
    }
    int id;
    // Lookup order is cl_user, layout_address_distance, tv_address_distance, then tv_address_info;
    // id is set before each search, so if only tv_address_info is absent the break leaves id equal
    // to R.id.tv_address_info.
    missingId: {
      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser != null) {
        id = R.id.layout_address_distance;
        LinearLayout layoutAddressDistance = ViewBindings.findChildViewById(rootView, id);
        if (layoutAddressDistance != null) {
          id = R.id.tv_address_distance;
          TextView tvAddressDistance = ViewBindings.findChildViewById(rootView, id);
          if (tvAddressDistance != null) {
            id = R.id.tv_address_info;
            TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressInfo != null) {
              // Casting the root assumes the layout's top view is a RelativeLayout; any other type
              // throws ClassCastException.
              return new ItemAddressInfoWidgetBinding((RelativeLayout) rootView, clUser, layoutAddressDistance, tvAddressDistance, tvAddressInfo);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
