/*
 * Binds R.layout.item_location_list, a RelativeLayout root holding a select ImageView and two
 * TextViews for address text. Either inflate overload creates the tree and calls bind. bind looks
 * up the three child views in order, stops at the first one missing and throws with its resource
 * name. The root itself is exposed twice, as getRoot and as itemLocation. Each static method first
 * consults PatchProxy.proxy and returns that result whenever it reports isSupported.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLocationListBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView itemSelect;

  /**
   * Same object as root: bind takes it from rootView rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout itemLocation;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressInfo;

  private ItemLocationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemSelect, @NonNull RelativeLayout rlItemLocation,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressInfo) {
    this.root = rootView;
    this.itemSelect = ivItemSelect;
    this.itemLocation = rlItemLocation;
    this.address = tvAddress;
    this.addressInfo = tvAddressInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005184, new Class[]{LayoutInflater.class}, ItemLocationListBinding.class);
    if (result.isSupported) {
      return (ItemLocationListBinding) result.result;
    }

    // Equivalent to inflate(inflater, null, false); the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005185, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLocationListBinding.class);
    if (result.isSupported) {
      return (ItemLocationListBinding) result.result;
    }

    View root = inflater.inflate(R.layout.item_location_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationListBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005186, new Class[]{View.class}, ItemLocationListBinding.class);
    if (result.isSupported) {
      return (ItemLocationListBinding) result.result;
    }

    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.iv_item_select;
      // Returns null if no view below rootView has the id; rootView's own id is not checked.
      ImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      // No lookup is needed here, so id is not changed; the cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      RelativeLayout rlItemLocation = (RelativeLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Lookups run in field order, so if both address views are missing the message names
      // tv_address, the earlier one.
      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      return new ItemLocationListBinding((RelativeLayout) rootView, ivItemSelect,
          rlItemLocation, tvAddress, tvAddressInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
