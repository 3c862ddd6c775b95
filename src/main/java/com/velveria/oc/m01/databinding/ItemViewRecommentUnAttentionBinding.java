/*
 * Gives typed access to the views of item_view_recomment_un_attention, a RelativeLayout root with
 * eleven required views found beneath it, among them a UniversalView, a LabelWidget, a
 * ShimmerLayout and an AttentionButton. The inflate overloads build the view tree and pass it to
 * bind, and bind can also be called alone on a tree inflated elsewhere. bind walks the ids in a
 * fixed sequence, stops at the first one absent and throws with its resource name; otherwise it
 * builds an object whose fields never change. A PatchProxy check leads each static method and can
 * return its result in place of the body.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.android.view.EllipsizeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ItemViewRecommentUnAttentionBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UniversalView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final EllipsizeLayout llNickName;

  @NonNull
  public final LabelWidget lwLabel;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlUserImg;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final AttentionButton tvAttention;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvContentCount2;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View vMid;

  /**
   * After the root, arguments follow the field order, which is alphabetical by field name, so
   * rlRoot sits between lwLabel and rlUserImg.
   */
  private ItemViewRecommentUnAttentionBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalView ivAvatar, @NonNull ImageView ivBadge,
      @NonNull EllipsizeLayout llNickName, @NonNull LabelWidget lwLabel,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlUserImg,
      @NonNull ShimmerLayout shimmerLayout, @NonNull AttentionButton tvAttention,
      @NonNull TextView tvContentCount, @NonNull TextView tvContentCount2,
      @NonNull TextView tvNickName, @NonNull View vMid) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.llNickName = llNickName;
    this.lwLabel = lwLabel;
    this.rlRoot = rlRoot;
    this.rlUserImg = rlUserImg;
    this.shimmerLayout = shimmerLayout;
    this.tvAttention = tvAttention;
    this.tvContentCount = tvContentCount;
    this.tvContentCount2 = tvContentCount2;
    this.tvNickName = tvNickName;
    this.vMid = vMid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRecommentUnAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned as is; otherwise the call behaves as inflate(inflater,
    // null, false).
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005534, new Class[] {LayoutInflater.class}, ItemViewRecommentUnAttentionBinding.class);
    if (proxyResult.isSupported) {
      return (ItemViewRecommentUnAttentionBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRecommentUnAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005535, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemViewRecommentUnAttentionBinding.class);
    if (proxyResult.isSupported) {
      return (ItemViewRecommentUnAttentionBinding)proxyResult.result;
    }
    // Inflating with false returns the layout's own root even when a parent is given, which the
    // RelativeLayout cast in bind depends on; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_view_recomment_un_attention, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRecommentUnAttentionBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005536, new Class[]{View.class}, ItemViewRecommentUnAttentionBinding.class);
    if (proxyResult.isSupported) {
      return (ItemViewRecommentUnAttentionBinding)proxyResult.result;
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in this order and the first null ends the block, so once one view is missing,
      // the later views are never looked up.
      id = R.id.iv_avatar;
      UniversalView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      EllipsizeLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.lw_label;
      LabelWidget lwLabel = ViewBindings.findChildViewById(rootView, id);
      if (lwLabel == null) {
        break missingId;
      }

      // The cast is placed after four lookups, so a wrong root type with those four views present
      // throws ClassCastException instead of the missing-view exception.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_user_img;
      RelativeLayout rlUserImg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImg == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // If a view with this id exists but is not a ShimmerLayout, the implicit cast on assignment
      // throws ClassCastException.
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AttentionButton tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_content_count2;
      TextView tvContentCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount2 == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.v_mid;
      // Typed as plain View, so only the presence of this id matters.
      View vMid = ViewBindings.findChildViewById(rootView, id);
      if (vMid == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and rlRoot.
      return new ItemViewRecommentUnAttentionBinding((RelativeLayout) rootView, ivAvatar, ivBadge,
          llNickName, lwLabel, rlRoot, rlUserImg, shimmerLayout, tvAttention, tvContentCount,
          tvContentCount2, tvNickName, vMid);
    }
    // Reached only by a break, when id holds the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.velveria.oc.m01:id/v_mid".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
