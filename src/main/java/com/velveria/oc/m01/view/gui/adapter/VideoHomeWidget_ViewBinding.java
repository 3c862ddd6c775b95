/*
 * Copies VideoHomeWidget's eight child views into its fields when constructed and nulls them again
 * on unbind. The widget is its own view root, so every lookup runs inside it. Any missing id or
 * mismatched view class makes the constructor throw, and unbind may run only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.sunbinqiang.iconcountview.FavorWidgetView;
import com.velveria.oc.m01.R;

/** ButterKnife's binding of VideoHomeWidget's @BindView fields (ButterKnife.bind(this) looks it up by name). */
public class VideoHomeWidget_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the widget; it is null once unbound, which is how a second
   * unbind is detected.
   */
  private VideoHomeWidget target;

  @UiThread
  public VideoHomeWidget_ViewBinding(VideoHomeWidget target) {
    // The widget passes itself as the source because its children live under it.
    this(target, target);
  }

  @UiThread
  public VideoHomeWidget_ViewBinding(VideoHomeWidget target, View source) {
    this.target = target;

    // Each lookup needs the id present in the inflated layout and the view to be of the named
    // class; otherwise the exception quotes the field string given here.
    target.mClVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'mClVideo'", ConstraintLayout.class);
    target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'mIvVideoPic'", UniversalView.class);
    target.llFavor = Utils.findRequiredViewAsType(source, R.id.ll_favor, "field 'llFavor'", LinearLayout.class);
    target.mIvVideoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_video_avatar, "field 'mIvVideoAvatar'", UniversalView.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvFavourCount = Utils.findRequiredViewAsType(source, R.id.tv_favor_count, "field 'mTvFavourCount'", TextView.class);
    target.mFavorWidgetView = Utils.findRequiredViewAsType(source, R.id.favor_widget, "field 'mFavorWidgetView'", FavorWidgetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHomeWidget target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the widget.
    this.target = null;

    target.mClVideo = null;
    target.mIvVideoPic = null;
    target.llFavor = null;
    target.mIvVideoAvatar = null;
    target.mTvVideoName = null;
    target.mTvVideoTitle = null;
    target.mTvFavourCount = null;
    target.mFavorWidgetView = null;
  }
}
