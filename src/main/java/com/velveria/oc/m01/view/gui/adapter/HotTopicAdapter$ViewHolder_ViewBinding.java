/*
 * Binds and releases the two views of a HotTopicAdapter.ViewHolder. The constructor looks up the
 * root FrameLayout and the hot-topic widget by id, checks their classes and stores them on the
 * holder. unbind clears both fields and the stored target, so a second unbind throws.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHotTopicWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class HotTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set to null by unbind; the null check there makes a repeated unbind fail.
   */
  private HotTopicAdapter.ViewHolder target;

  @UiThread
  public HotTopicAdapter$ViewHolder_ViewBinding(HotTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", FrameLayout.class);
    target.mRecommendHotTopicWidget = Utils.findRequiredViewAsType(source, R.id.recommend_hot_topic_widget, "field 'mRecommendHotTopicWidget'", RecommendHotTopicWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports isSupported, unbind returns without clearing anything.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007287, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    HotTopicAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a second call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.mRecommendHotTopicWidget = null;
  }
}
