/*
 * Binds the item_city_list layout, whose RelativeLayout root is exposed both through getRoot and
 * as rlItemLocation, together with one required text view, tvAddress. Both inflate methods inflate
 * the layout and give its root to bind. bind looks up only the address view and throws a
 * NullPointerException naming its ID when that view is missing. Each static method first consults
 * PatchProxy and returns its result instead when the proxy reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemCityListBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Shared static value that bind and both inflate methods pass to PatchProxy.proxy on every call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout rlItemLocation;

  @androidx.annotation.NonNull
  public final TextView tvAddress;

  private ItemCityListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout rlItemLocation, @androidx.annotation.NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.rlItemLocation = rlItemLocation;
    this.tvAddress = tvAddress;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemCityListBinding bind(@androidx.annotation.NonNull View rootView) {
    // A supported proxy result is returned directly, so neither the cast of the root nor the
    // tv_address lookup runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004987,
        new Class[]{View.class}, ItemCityListBinding.class);
    if (result.isSupported) {
      return (ItemCityListBinding) result.result;
    }
    int id;
    missingId: {
      // rlItemLocation needs no lookup because it is the root; the cast throws ClassCastException
      // if the root is not a RelativeLayout, before tv_address is searched.
      RelativeLayout rlItemLocation = (RelativeLayout) rootView;

      // tv_address is the only lookup that can fail, so a break here is the only way to reach the
      // exception below.
      id = R.id.tv_address;
      TextView tvAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ItemCityListBinding((RelativeLayout) rootView, rlItemLocation, tvAddress);
    }
    // getResourceName turns the ID of tv_address into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ItemCityListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004985,
        new Class[]{LayoutInflater.class}, ItemCityListBinding.class);
    if (result.isSupported) {
      return (ItemCityListBinding) result.result;
    }
    // With a null parent and attachToParent false, the list item root comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCityListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it fits the proxy's
    // Object argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004986,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCityListBinding.class);
    if (result.isSupported) {
      return (ItemCityListBinding) result.result;
    }
    // Inflating without attaching keeps the item root as the view given to bind; a supplied parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
