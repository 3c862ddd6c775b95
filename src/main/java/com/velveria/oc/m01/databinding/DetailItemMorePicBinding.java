package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import f.l0_2;
import f.n0_2;
import q0.c_2;
import q0.d_2;

/**
 * Binds detail_item_more_pic. Its root must be a RelativeLayout holding iv_more_pic and
 * rl_one_pic_root.
 */
public final class DetailItemMorePicBinding implements c_2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  @l0_2
  private final RelativeLayout rootLayout;

  @l0_2
  public final UniversalView moreImage;

  @l0_2
  public final RCRelativeLayout onePicLayout;

  private DetailItemMorePicBinding(@l0_2 RelativeLayout rootView,
      @l0_2 UniversalView ivMorePic, @l0_2 RCRelativeLayout rlOnePicRoot) {
    this.rootLayout = rootView;
    this.moreImage = ivMorePic;
    this.onePicLayout = rlOnePicRoot;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static DetailItemMorePicBinding inflate(@l0_2 LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004775, new Class[]{LayoutInflater.class}, DetailItemMorePicBinding.class);
    if (result.isSupported) {
      return (DetailItemMorePicBinding) result.result;
    }
    // Same as inflateWithParent with no parent and no attaching, so the root gets no container
    // layout params.
    return inflateWithParent(inflater, null, false);
  }

  @l0_2
  public static DetailItemMorePicBinding inflateWithParent(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004776, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DetailItemMorePicBinding.class);
    if (result.isSupported) {
      return (DetailItemMorePicBinding) result.result;
    }
    // Passing parent with false gives layout params without attaching. If attachToParent is true
    // and parent is null, addView fails.
    View root = inflater.inflate(R.layout.detail_item_more_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DetailItemMorePicBinding bind(@l0_2 View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004777, new Class[]{View.class}, DetailItemMorePicBinding.class);
    if (result.isSupported) {
      return (DetailItemMorePicBinding) result.result;
    }
    int id;
    // On the first null lookup, break carries that view's id to the throw. iv_more_pic is checked
    // before rl_one_pic_root.
    missingId: {
      id = R.id.iv_more_pic;
      UniversalView ivMorePic = (UniversalView) d_2.a(rootView, id);
      if (ivMorePic == null) {
        break missingId;
      }

      id = R.id.rl_one_pic_root;
      RCRelativeLayout rlOnePicRoot = (RCRelativeLayout) d_2.a(rootView, id);
      if (rlOnePicRoot == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the missing-view error.
      return new DetailItemMorePicBinding((RelativeLayout) rootView, ivMorePic, rlOnePicRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
