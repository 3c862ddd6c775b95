/*
 * Binds the item_notification_have_img layout, a RelativeLayout root with an image view, a title
 * row, a content area and four text views, and exposes the root a second time as rlRoot. The
 * inflate overloads create the tree and pass it to bind. bind looks up each child by ID in a fixed
 * order, returning the binding only when all are present and otherwise throwing with the first
 * missing ID. Each static entry first asks PatchProxy.proxy and returns its result when it reports
 * the call supported.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemNotificationHaveImgBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UniversalView ivImg;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Same object as rootView: bind assigns it from the cast root, so it never triggers a missing-ID
   * error.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rvContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, with every field already checked non-null.
   */
  private ItemNotificationHaveImgBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalView ivImg, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rvContent, @NonNull TextView tvContent, @NonNull TextView tvDetail,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llTitle = llTitle;
    this.rlRoot = rlRoot;
    this.rvContent = rvContent;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHaveImgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005226, new Class[]{LayoutInflater.class}, ItemNotificationHaveImgBinding.class);
    if (proxy.isSupported) {
      return (ItemNotificationHaveImgBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static ItemNotificationHaveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005227, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemNotificationHaveImgBinding.class);
    if (proxy.isSupported) {
      return (ItemNotificationHaveImgBinding) proxy.result;
    }
    View root = inflater.inflate(R.layout.item_notification_have_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast for rlRoot throws ClassCastException only after
   * iv_img and ll_title were found.
   */
  @NonNull
  public static ItemNotificationHaveImgBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005228, new Class[]{View.class}, ItemNotificationHaveImgBinding.class);
    if (proxy.isSupported) {
      return (ItemNotificationHaveImgBinding) proxy.result;
    }
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Lookups run in a fixed order: iv_img, ll_title, rv_content, tv_content, tv_detail, tv_time,
    // tv_title; the first null stops the block.
    missingId: {
      id = R.id.iv_img;
      UniversalView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Not looked up, so it cannot cause a break and leaves id unchanged between the ll_title and
      // rv_content checks.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_content;
      RelativeLayout rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlRoot passed here are the same view, so both fields point to it.
      return new ItemNotificationHaveImgBinding((RelativeLayout) rootView, ivImg, llTitle, rlRoot,
          rvContent, tvContent, tvDetail, tvTime, tvTitle);
    }
    // id still holds the ID whose lookup returned null; for example, a missing tv_time yields its
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
