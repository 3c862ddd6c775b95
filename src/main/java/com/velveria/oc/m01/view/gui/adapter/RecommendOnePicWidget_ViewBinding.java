/*
 * Fills RecommendOnePicWidget's four view fields by id from a source view and nulls them again on
 * unbind. One instance binds one target, once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

/** ButterKnife's binding of RecommendOnePicWidget's @BindView fields (ButterKnife.bind(this) looks it up by name). */
public class RecommendOnePicWidget_ViewBinding implements Unbinder {
  private RecommendOnePicWidget target;

  @UiThread
  public RecommendOnePicWidget_ViewBinding(RecommendOnePicWidget target) {
    // The widget itself is the view that is searched.
    this(target, target);
  }

  @UiThread
  public RecommendOnePicWidget_ViewBinding(RecommendOnePicWidget target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type. A layout change therefore fails here instead of later.
    target.mIvOneCopyPic = Utils.findRequiredViewAsType(source, R.id.iv_one_copy_pic, "field 'mIvOneCopyPic'", UniversalView.class);
    target.mIvOnePic = Utils.findRequiredViewAsType(source, R.id.iv_one_pic, "field 'mIvOnePic'", UniversalView.class);
    target.mRlOnePicRoot = Utils.findRequiredViewAsType(source, R.id.rl_one_pic_root, "field 'mRlOnePicRoot'", RCRelativeLayout.class);
    target.mTvLongPicMark = Utils.findRequiredViewAsType(source, R.id.tv_recom_long_pic, "field 'mTvLongPicMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOnePicWidget target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the widget's references to the views.
    target.mIvOneCopyPic = null;
    target.mIvOnePic = null;
    target.mRlOnePicRoot = null;
    target.mTvLongPicMark = null;
  }
}
