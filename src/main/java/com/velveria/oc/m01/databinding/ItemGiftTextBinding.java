/*
 * Holds typed references to the views of the item_gift_text layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind. bind checks the three TextView children and builds the
 * object, or throws naming the first missing id. Every static entry point first offers its call to
 * PatchProxy through changeQuickRedirect, and returns that result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemGiftTextBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind fills both by casting the root.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvGiftTypeName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private; bind is the only caller and passes the root in twice.
   */
  private ItemGiftTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llRoot,
      @NonNull TextView tvGiftTitle, @NonNull TextView tvGiftTypeName,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvGiftTitle = tvGiftTitle;
    this.tvGiftTypeName = tvGiftTypeName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005067, new Class[]{LayoutInflater.class}, ItemGiftTextBinding.class);
    if (proxyResult.isSupported) {
      return (ItemGiftTextBinding) proxyResult.result;
    }
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : 0}, null, changeQuickRedirect, true, 5005068, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGiftTextBinding.class);
    if (proxyResult.isSupported) {
      return (ItemGiftTextBinding) proxyResult.result;
    }
    // Passing false keeps the inflated view as the return value, which bind needs. A given parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.item_gift_text, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005069, new Class[]{View.class}, ItemGiftTextBinding.class);
    if (proxyResult.isSupported) {
      return (ItemGiftTextBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself, so the root's own view is taken by casting. A root that is not a FrameLayout
      // throws ClassCastException here, before any lookup.
      FrameLayout llRoot = (FrameLayout) rootView;

      // If tv_gift_title is found but tv_gift_type_name is not, id still holds tv_gift_type_name
      // when the block exits, and tv_quantity is never looked up.
      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_type_name;
      TextView tvGiftTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTypeName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all three TextView lookups returned a view.
      return new ItemGiftTextBinding((FrameLayout) rootView, llRoot, tvGiftTitle, tvGiftTypeName,
          tvQuantity);
    }
    // The message carries the package:type/entry resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
