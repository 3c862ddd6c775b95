/*
 * Binds the item_list_search_keyword layout, a LinearLayout root holding an ImageView and a
 * TextView, so a list item can reach both without repeated lookups. The inflate overloads build
 * the tree and pass it to bind. bind finds the two children by ID and either returns the binding
 * or throws, naming the missing one. Every static entry first asks PatchProxy.proxy and returns
 * its result when it reports the call supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemListSearchKeywordBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as LinearLayout; bind casts the given root to this type, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Private, so instances exist only after both lookups in bind succeeded.
   */
  private ItemListSearchKeywordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHot,
      @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no layout params from a container
   * until the caller adds it.
   */
  @NonNull
  public static ItemListSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005148, new Class[]{LayoutInflater.class}, ItemListSearchKeywordBinding.class);
    if (proxy.isSupported) {
      return (ItemListSearchKeywordBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false even when attaching, and addView is done here, so bind
   * always receives the item root and never parent.
   */
  @NonNull
  public static ItemListSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005149, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListSearchKeywordBinding.class);
    if (proxy.isSupported) {
      return (ItemListSearchKeywordBinding) proxy.result;
    }
    View root = inflater.inflate(R.layout.item_list_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children by ID under the given root; the root itself supplies the LinearLayout
   * field.
   */
  @NonNull
  public static ItemListSearchKeywordBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005150, new Class[]{View.class}, ItemListSearchKeywordBinding.class);
    if (proxy.isSupported) {
      return (ItemListSearchKeywordBinding) proxy.result;
    }
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // If iv_hot is found and tv_keyword is not, id is R.id.tv_keyword when the block is left, so
    // the message names tv_keyword.
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new ItemListSearchKeywordBinding((LinearLayout) rootView, ivHot, tvKeyword);
    }
    // Only reached through a break; getResourceName gives the readable name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
