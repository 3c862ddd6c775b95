/*
 * Connects the seven view fields of a DetailNineImgAdapter.GridViewHolder to views found by id
 * under a source view, and later releases them. The constructor does the lookup and keeps the
 * holder. unbind nulls every field and can run only once: a second call finds the holder already
 * gone and throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class DetailNineImgAdapter$GridViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private DetailNineImgAdapter.GridViewHolder holder;

  @Keep2
  public DetailNineImgAdapter$GridViewHolder_ViewBinding(DetailNineImgAdapter.GridViewHolder target, View source) {
    this.holder = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name goes into that error message.
    target.ivMorePic = Utils.findRequiredViewAsType(source, R.id.iv_more_pic, "field 'ivMorePic'", UniversalView.class);
    target.rlOnePicRoot = Utils.findRequiredViewAsType(source, R.id.rl_one_pic_root, "field 'rlOnePicRoot'", RCRelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_richtext_img, "field 'mImageView'", UniversalView.class);
    target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.sv_richtext_img, "field 'mScaleImageView'", SubsamplingScaleImageView.class);
    target.iv_place_holder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'iv_place_holder'", ImageView.class);
    target.mRlSmallRoot = Utils.findRequiredViewAsType(source, R.id.rl_small_root, "field 'mRlSmallRoot'", RelativeLayout.class);
    target.mRcLongRoot = Utils.findRequiredViewAsType(source, R.id.rc_long_root, "field 'mRcLongRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported, unbinding is skipped entirely and the
    // holder's fields stay set.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007924, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    DetailNineImgAdapter.GridViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any repeat call fails at the check
    // above instead of touching the holder again.
    this.holder = null;

    holder.ivMorePic = null;
    holder.rlOnePicRoot = null;
    holder.mImageView = null;
    holder.mScaleImageView = null;
    holder.iv_place_holder = null;
    holder.mRlSmallRoot = null;
    holder.mRcLongRoot = null;
  }
}
