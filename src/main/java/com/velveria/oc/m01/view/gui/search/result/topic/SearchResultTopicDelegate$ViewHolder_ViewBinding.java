/*
 * Fills the six view fields of a topic result row by resource id, and unbind clears them again.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong class; the quoted
 * field names only label that error. If PatchProxy.proxy reports the unbind call as supported,
 * unbind returns at once and clears nothing. Otherwise the holder can be unbound once, and a
 * second call throws.
 */
package com.velveria.oc.m01.view.gui.search.result.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SearchResultTopicDelegate$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SearchResultTopicDelegate.ViewHolder viewHolder;

  @UiThread
  public SearchResultTopicDelegate$ViewHolder_ViewBinding(SearchResultTopicDelegate.ViewHolder viewHolder,
      View v) {
    // Kept so unbind can reach the same holder; it also serves as the already-unbound marker.
    this.viewHolder = viewHolder;
    viewHolder.pIvAvatar = Utils.findRequiredViewAsType(v, R.id.iv_avatar, "field 'pIvAvatar'", ImageView.class);
    viewHolder.pRlAvatar = Utils.findRequiredViewAsType(v, R.id.rl_avatar, "field 'pRlAvatar'", RCRelativeLayout.class);
    viewHolder.pTvTitle = Utils.findRequiredViewAsType(v, R.id.tv_title, "field 'pTvTitle'", TextView.class);
    viewHolder.pLlTitle = Utils.findRequiredViewAsType(v, R.id.ll_title, "field 'pLlTitle'", LinearLayout.class);
    viewHolder.pTvParticipate = Utils.findRequiredViewAsType(v, R.id.tv_participate, "field 'pTvParticipate'", TextView.class);
    viewHolder.pRootView = Utils.findRequiredViewAsType(v, R.id.rootView, "field 'pRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009841,
        new Class[0], void.class).isSupported) {
      return;
    }
    SearchResultTopicDelegate.ViewHolder viewHolder = this.viewHolder;
    // A null holder means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views so any later unbind hits the exception above.
    this.viewHolder = null;
    viewHolder.pIvAvatar = null;
    viewHolder.pRlAvatar = null;
    viewHolder.pTvTitle = null;
    viewHolder.pLlTitle = null;
    viewHolder.pTvParticipate = null;
    viewHolder.pRootView = null;
  }
}
