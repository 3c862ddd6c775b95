/*
 * Binds the item_view_attention layout: a ConstraintLayout root with an avatar UniversalView, a
 * badge ImageView, a LabelWidget, a ShimmerLayout, a BlackListButton and a name TextView. bind
 * looks up six children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its resource. Otherwise it returns a holder whose contentLayout
 * field is the root itself. Both inflate overloads funnel into bind, and every static method first
 * lets the patch proxy answer the call, skipping the body when the proxy reports it supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.BlackListButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ItemViewAttentionBinding implements ViewBinding {
  // Hotfix redirect hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UniversalView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LabelWidget label;

  /**
   * Same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final BlackListButton attentionButton;

  @NonNull
  public final TextView nameText;

  private ItemViewAttentionBinding(@NonNull ConstraintLayout rootView, @NonNull UniversalView avatar,
      @NonNull ImageView badge, @NonNull LabelWidget label,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerLayout shimmerLayout,
      @NonNull BlackListButton attentionButton, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.label = label;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.attentionButton = attentionButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005525, new Class[]{LayoutInflater.class}, ItemViewAttentionBinding.class);
    if (proxyResult.isSupported) {
      return (ItemViewAttentionBinding) proxyResult.result;
    }
    // Passes a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, while the matching
    // type entry stays boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005526,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemViewAttentionBinding.class);
    if (proxyResult.isSupported) {
      return (ItemViewAttentionBinding) proxyResult.result;
    }
    // attachToRoot is always false so that the inflated root itself reaches bind. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_view_attention, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAttentionBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005527, new Class[]{View.class}, ItemViewAttentionBinding.class);
    if (proxyResult.isSupported) {
      return (ItemViewAttentionBinding) proxyResult.result;
    }
    int id;
    // Lookups run top to bottom, and id is overwritten before each one. When several views are
    // missing, only the first in this order is reported: iv_avatar, iv_badge, lw_label,
    // shimmer_layout, tv_attention, tv_name.
    missingId: {
      id = R.id.iv_avatar;
      UniversalView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.lw_label;
      LabelWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three children have already been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      // The generic result is cast to BlackListButton on assignment, so a view of another class
      // under tv_attention throws ClassCastException rather than reaching the null check.
      BlackListButton attentionButton = ViewBindings.findChildViewById(rootView, id);
      if (attentionButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemViewAttentionBinding((ConstraintLayout) rootView, avatar, badge, label,
          contentLayout, shimmerLayout, attentionButton, nameText);
    }
    // Reached only through break, so id then names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
