/*
 * Gives typed access to the item_price_info_cell layout: a LinearLayout root, two TextViews and a
 * plain View. inflate inflates the layout, optionally adds it to a parent and hands it to bind.
 * bind checks the three children by id and returns the binding, or throws naming the first missing
 * one. Each static method lets PatchProxy.proxy answer first and runs its own body only when the
 * result is not supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemPriceInfoCellBinding implements ViewBinding {
  /**
   * Static redirect passed to every PatchProxy.proxy call of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;
  
  /**
   * Alias of root, because bind assigns rootView itself here.
   */
  @NonNull
  public final LinearLayout totalCommentLayout;
  
  @NonNull
  public final TextView keyText;
  
  @NonNull
  public final TextView valueText;
  
  /**
   * Typed as a plain View, so a view of any class with id view_bottom satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  /**
   * Private; bind is the only caller.
   */
  private ItemPriceInfoCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTotalComment, @NonNull TextView tvKey,
      @NonNull TextView tvValue, @NonNull View viewBottom) {
    this.root = rootView;
    this.totalCommentLayout = llTotalComment;
    this.keyText = tvKey;
    this.valueText = tvValue;
    this.bottomView = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPriceInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005283, new Class[]{LayoutInflater.class}, ItemPriceInfoCellBinding.class);
    if (proxyResult.isSupported) {
      return (ItemPriceInfoCellBinding) proxyResult.result;
    } else {
      // Delegates with a null parent and attachToParent false.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ItemPriceInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte) 1: (byte) 0)}, null, changeQuickRedirect, true, 5005284, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPriceInfoCellBinding.class);
    if (proxyResult.isSupported) {
      return (ItemPriceInfoCellBinding) proxyResult.result;
    } else {
      // attachToRoot stays false, so parent only supplies layout params. Attaching is done by hand
      // so that the root view, not parent, goes to bind.
      View root = inflater.inflate(R.layout.item_price_info_cell, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // If a child is missing, bind throws after the root has already been added to parent when
      // attachToParent was true.
      return bind(root);
    }
  }

  @NonNull
  public static ItemPriceInfoCellBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005285, new Class[]{View.class}, ItemPriceInfoCellBinding.class);
    if (proxyResult.isSupported) {
      return (ItemPriceInfoCellBinding) proxyResult.result;
    } else {
      int id;
      missingId: {
        // Needs no null check since this is the root. The cast throws ClassCastException for a
        // root that is not a LinearLayout, before any lookup runs.
        LinearLayout totalCommentLayout = (LinearLayout) rootView;

        // The order tv_key, tv_value, view_bottom decides which id is reported when several are
        // missing.
        id = R.id.tv_key;
        TextView keyText = ViewBindings.findChildViewById(rootView, id);
        if (keyText == null) {
          break missingId;
        }

        id = R.id.tv_value;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = R.id.view_bottom;
        View bottomView = ViewBindings.findChildViewById(rootView, id);
        if (bottomView == null) {
          break missingId;
        }

        return new ItemPriceInfoCellBinding((LinearLayout) rootView, totalCommentLayout, keyText,
            valueText, bottomView);
      }
      // Reached only through break; id still holds the id of the failed lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
