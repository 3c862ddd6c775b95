/*
 * Binder that fills seven view fields of TopicDetailActivity by id lookup and clears them again on
 * unbind. The fields include the topic header widget, the tabs, the pager and the toolbar. Each
 * lookup uses findRequiredViewAsType, so a layout missing one of these ids, or holding a view of
 * another type, fails when binding rather than later.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private com.velveria.oc.m01.view.gui.detail.topic.TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(
      com.velveria.oc.m01.view.gui.detail.topic.TopicDetailActivity target) {
    // Searching from the window's decor view covers the activity's whole window, so views anywhere
    // in its layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(
      com.velveria.oc.m01.view.gui.detail.topic.TopicDetailActivity target, View source) {
    this.target = target;

    // The header is looked up as a DetailTopicHeaderWidget, so the layout must declare that class
    // at this id. The widget binds its own children separately, when it is constructed.
    target.mDetailTopicHeaderWidget = Utils.findRequiredViewAsType(source, R.id.detail_topic_header, "field 'mDetailTopicHeaderWidget'", DetailTopicHeaderWidget.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_detail_topic, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mUnScrollViewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_topic, "field 'mUnScrollViewPager'", UnScrollViewPager.class);
    target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.tb_homepage, "field 'mAmToolBar'", AmToolBar.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mParticipationTopic = Utils.findRequiredViewAsType(source, R.id.participation_topic, "field 'mParticipationTopic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008403, new Class[0], void.class).isSupported) {
      return;
    }
    com.velveria.oc.m01.view.gui.detail.topic.TopicDetailActivity target = this.target;
    // Unbinding twice throws, because target was set to null the first time. The fields are
    // cleared afterward, so the activity holds no view references after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailTopicHeaderWidget = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mUnScrollViewPager = null;
    target.mAmToolBar = null;
    target.mRootView = null;
    target.mParticipationTopic = null;
  }
}
