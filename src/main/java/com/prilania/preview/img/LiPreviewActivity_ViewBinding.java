/*
 * Connects LiPreviewActivity's layout to its fields and click handlers with ButterKnife, and later
 * undoes that. The binding constructor finds each view by id, assigns it to a field of the
 * activity and attaches debounced click listeners that forward to the activity's onViewClicked
 * methods. unbind then nulls those fields and detaches the listeners. Between the two calls this
 * object holds the activity and the four clickable views, and unbind may be called only once.
 */
package com.prilania.preview.img;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilania.preview.R;

public class LiPreviewActivity_ViewBinding implements Unbinder {
  private LiPreviewActivity target;

  private View downloadView;

  private View deleteView;

  private View videoFrameView;

  private View backView;

  @Keep2
  public LiPreviewActivity_ViewBinding(LiPreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Keep2
  public LiPreviewActivity_ViewBinding(final LiPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails here rather than later.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MNViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onViewClicked4'");
    target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
    // Kept so unbind can remove the listener, since the activity's own field is cleared
    // separately.
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked5'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked5(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mLayout'", RelativeLayout.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_framelayout, "field 'mVideoFramelayout' and method 'onViewClicked2'");
    target.mVideoFramelayout = Utils.castView(view, R.id.video_framelayout, "field 'mVideoFramelayout'", FrameLayout.class);
    videoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.mPreviewOperationWidget = Utils.findRequiredViewAsType(source, R.id.widget_preview, "field 'mPreviewOperationWidget'", PreviewOperationWidget.class);
    target.mFlWater = Utils.findRequiredViewAsType(source, R.id.fl_water, "field 'mFlWater'", ViewGroup.class);
    // The back view gets only a click handler and no activity field, so unbind only needs to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked3'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiPreviewActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvTitle = null;
    target.mIvDownload = null;
    target.mIvDelete = null;
    target.mLayout = null;
    target.mBar = null;
    target.mVideoFramelayout = null;
    target.mPreviewOperationWidget = null;
    target.mFlWater = null;

    // Listeners are removed because each one captures the activity, which would otherwise stay
    // reachable through these views.
    downloadView.setOnClickListener(null);
    downloadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    videoFrameView.setOnClickListener(null);
    videoFrameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
