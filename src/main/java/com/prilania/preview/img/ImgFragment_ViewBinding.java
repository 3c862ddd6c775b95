/*
 * Fills ImgFragment's view fields from a layout root and clears them again; ButterKnife.bind in
 * ImgFragment creates it and returns it as the Unbinder that onDestroyView calls.
 */
package com.prilania.preview.img;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.prilania.preview.R;

import app.annotation.Keep2;
import annotation.MustCallSuper;

public class ImgFragment_ViewBinding implements Unbinder {
  private ImgFragment target;

  @Keep2
  public ImgFragment_ViewBinding(ImgFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; findRequiredViewAsType throws if the view
    // is missing or of another class, and names the field in the message.
    target.mSubsamplingScaleImageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mSubsamplingScaleImageView'", SubsamplingScaleImageView.class);
    target.mIvContentOr = Utils.findRequiredViewAsType(source, R.id.iv_content_or, "field 'mIvContentOr'", PhotoView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_content, "field 'mProgressBar'", ProgressBar.class);
    target.mRcLongRoot = Utils.findRequiredViewAsType(source, R.id.rc_long_root, "field 'mRcLongRoot'", RelativeLayout.class);
    target.mRlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'mRlBlackBg'", RelativeLayout.class);
    target.mMNGestureView2 = Utils.findRequiredViewAsType(source, R.id.mnGestureView, "field 'mMNGestureView2'", MNGestureView2.class);
  }

  @MustCallSuper
  @Override
  public void unbind() {
    ImgFragment target = this.target;
    // One-shot: the target is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubsamplingScaleImageView = null;
    target.mIvContentOr = null;
    target.mProgressBar = null;
    target.mRcLongRoot = null;
    target.mRlBlackBg = null;
    target.mMNGestureView2 = null;
  }
}
