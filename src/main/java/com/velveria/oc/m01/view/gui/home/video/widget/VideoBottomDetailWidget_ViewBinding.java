/*
 * Binds the widget's @BindView fields to views looked up by id, in the ButterKnife pattern, and
 * clears them again on unbind. The constructor finds each required view in the source view, checks
 * its type and stores it on the target; unbind nulls the same fields. One binding instance can be
 * unbound only once.
 */
package com.velveria.oc.m01.view.gui.home.video.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class VideoBottomDetailWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private VideoBottomDetailWidget target;

  @Keep2
  public VideoBottomDetailWidget_ViewBinding(VideoBottomDetailWidget target) {
    // With no separate source, the widget itself is searched, which works because initView has
    // already inflated the layout into it.
    this(target, target);
  }

  @Keep2
  public VideoBottomDetailWidget_ViewBinding(VideoBottomDetailWidget target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mLlInfoLocation =
        Utils.findRequiredViewAsType(
            source, R.id.ll_info_location, "field 'mLlInfoLocation'", LinearLayout.class);
    target.mLlTopicCircle =
        Utils.findRequiredViewAsType(source, R.id.ll_topic_circle, "field 'mLlTopicCircle'", LinearLayout.class);
    target.mTopicWidget =
        Utils.findRequiredViewAsType(
            source, R.id.topic_widget, "field 'mTopicWidget'", RecommendTopicWidget.class);
    target.mReClose =
        Utils.findRequiredViewAsType(source, R.id.re_close, "field 'mReClose'", RelativeLayout.class);
    target.mTvCloseContent =
        Utils.findRequiredViewAsType(
            source, R.id.tv_close_content, "field 'mTvCloseContent'", TextView.class);
    target.mExpandDetail =
        Utils.findRequiredViewAsType(
            source, R.id.expand_bottom, "field 'mExpandDetail'", ExpandableLayout.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009217, new Class[0], Void.TYPE).isSupported) return;
    VideoBottomDetailWidget target = this.target;
    // A second unbind on the same instance throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the widget's references to its child views, so the widget must not
    // use them after unbind.
    target.mLlInfoLocation = null;
    target.mLlTopicCircle = null;
    target.mTopicWidget = null;
    target.mReClose = null;
    target.mTvCloseContent = null;
    target.mExpandDetail = null;
    target.mTvExpand = null;
    target.mTvClose = null;
    target.mTvContent = null;
    target.mTvCircle = null;
    target.mTvLocation = null;
  }
}
