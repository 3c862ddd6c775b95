/*
 * Wraps a RelativeLayout item view and keeps direct references to its image view, its rounded
 * container and three text views, so callers need no repeated lookups. inflate creates the tree
 * from its layout resource and passes the root to bind. bind resolves each child by id in a fixed
 * order and either builds the binding or throws an exception naming the first id it could not
 * find. Each public static method first consults PatchProxy.proxy and, when isSupported is set,
 * returns that result instead. getRoot returns the RelativeLayout that was bound.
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
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemNewsRightImgBinding implements ViewBinding {
  /**
   * Static and unassigned here; its value is forwarded to every PatchProxy.proxy call in this
   * class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UniversalView ivRightImg;

  @NonNull
  public final RCRelativeLayout rcImg;

  /**
   * Refers to the same object that getRoot returns; bind casts the root for it and makes no
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsRightImgBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalView ivRightImg, @NonNull RCRelativeLayout rcImg,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvNickName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRightImg = ivRightImg;
    this.rcImg = rcImg;
    this.rlRoot = rlRoot;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRightImgBinding bind(@NonNull View rootView) {;
    // When the proxy reports isSupported, its result is returned as the binding and none of the
    // child lookups run.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005222, new Class[]{View.class}, ItemNewsRightImgBinding.class) ;
    if (result.isSupported) {
      return (ItemNewsRightImgBinding) result.result;
    }

    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the absent view.
    // Lookups run in field order, so only the first missing view is reported, even if later ones
    // are also absent.
    missingId: {
      id = R.id.iv_right_img;
      UniversalView ivRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.rc_img;
      RCRelativeLayout rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below
      // rootView. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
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

      return new ItemNewsRightImgBinding((RelativeLayout) rootView, ivRightImg, rcImg, rlRoot,
          tvNickName, tvTime, tvTitle);
    }
    // Example: if tv_time is absent but the views before it exist, id still holds R.id.tv_time.
    // The message then ends with its full resource name, in the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemNewsRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005220, new Class[]{LayoutInflater.class}, ItemNewsRightImgBinding.class) ;
    if (result.isSupported) {
      return (ItemNewsRightImgBinding) result.result;
    }

    // Passes no parent and no attach, so the inflated root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005221, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemNewsRightImgBinding.class) ;
    if (result.isSupported) {
      return (ItemNewsRightImgBinding) result.result;
    }

    // The view is attached separately after a detached inflate, so the root handed to bind is the
    // layout's root and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_news_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
