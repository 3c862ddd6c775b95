/*
 * Wraps the item_at_price_info_tips layout: a RelativeLayout root and two required TextViews for
 * price info and a price title. bind casts the root first, then looks up both texts by id and
 * throws NullPointerException with the resource name of the first one missing. The two inflate
 * overloads build the view tree and pass it to bind. Each public static method yields
 * PatchProxy.proxy's result instead whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemAtPriceInfoTipsBinding implements ViewBinding {
  /**
   * Static, not assigned in this class, and passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a child, so this field and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  /**
   * Found under the id tv_price_info.
   */
  @NonNull
  public final TextView priceInfoView;

  /**
   * Found under the id tv_price_title.
   */
  @NonNull
  public final TextView priceTitleView;

  private ItemAtPriceInfoTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mConstraintLayout, @NonNull TextView tvPriceInfo,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.constraintLayout = mConstraintLayout;
    this.priceInfoView = tvPriceInfo;
    this.priceTitleView = tvPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtPriceInfoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5004946, new Class[]{LayoutInflater.class}, ItemAtPriceInfoTipsBinding.class);
    if (result.isSupported) {
      return (ItemAtPriceInfoTipsBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtPriceInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004947,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemAtPriceInfoTipsBinding.class);
    if (result.isSupported) {
      return (ItemAtPriceInfoTipsBinding) result.result;
    }
    // attachToRoot false makes inflate return the layout's root rather than parent, so bind casts
    // the right view.
    View root = inflater.inflate(R.layout.item_at_price_info_tips, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtPriceInfoTipsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5004948, new Class[]{View.class}, ItemAtPriceInfoTipsBinding.class);
    if (result.isSupported) {
      return (ItemAtPriceInfoTipsBinding) result.result;
    }
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException even when both texts are present, and before a missing text could be
      // reported.
      RelativeLayout mConstraintLayout = (RelativeLayout) rootView;

      // tv_price_info is checked first, so if both texts are absent the message names
      // tv_price_info.
      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as constraintLayout.
      return new ItemAtPriceInfoTipsBinding((RelativeLayout) rootView, mConstraintLayout,
          tvPriceInfo, tvPriceTitle);
    }
    // getResourceName gives the id's resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
