/*
 * Binds the item_gift_view layout, whose FrameLayout root is also exposed as llRoot, to four
 * TextView children found by ID. inflate creates the tree and passes its root to bind, which looks
 * up the four text views in order and throws, naming the first one absent. Each static entry first
 * goes through PatchProxy.proxy and returns that result when it reports the call supported.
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

public final class ItemGiftViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a lookup, so it can never
   * be the missing view.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvGiftDes;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvGiftTypeName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ItemGiftViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llRoot,
      @NonNull TextView tvGiftDes, @NonNull TextView tvGiftTitle,
      @NonNull TextView tvGiftTypeName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvGiftDes = tvGiftDes;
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
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005070, new Class[]{LayoutInflater.class}, ItemGiftViewBinding.class);
    if (proxy.isSupported) {
      return (ItemGiftViewBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so bind always receives the item
   * root; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005071, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemGiftViewBinding.class);
    if (proxy.isSupported) {
      return (ItemGiftViewBinding) proxy.result;
    }
    View root = inflater.inflate(R.layout.item_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; otherwise the cast for llRoot throws ClassCastException before
   * any lookup runs.
   */
  @NonNull
  public static ItemGiftViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005072, new Class[]{View.class}, ItemGiftViewBinding.class);
    if (proxy.isSupported) {
      return (ItemGiftViewBinding) proxy.result;
    }
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Taken from the root itself, so no ID check is needed, and no break can happen before id is
      // first assigned below.
      FrameLayout llRoot = (FrameLayout) rootView;

      // Lookups run in this order; for example, a missing tv_gift_title is reported only after
      // tv_gift_des has been found.
      id = R.id.tv_gift_des;
      TextView tvGiftDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDes == null) {
        break missingId;
      }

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

      // rootView is cast again here; it and llRoot refer to the same view.
      return new ItemGiftViewBinding((FrameLayout) rootView, llRoot, tvGiftDes, tvGiftTitle,
          tvGiftTypeName, tvQuantity);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
